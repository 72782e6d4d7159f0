package com.as.client.asui.common;

import com.as.common.messages.PurchaseInfoMessage;
import com.as.common.messages.ResponseMessage;
import java.awt.BorderLayout;
import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * The package sale window, in the editor area. The finance context opens a saved package sale in it
 * for modify or duplicate (the sale, its id, prefix, invoice number, key and book), hands it the
 * batches of an item and re-enables Submit when a sale is refused. No package sale form is in the
 * first commit: the window keeps what it is handed.
 */
public final class PackageSalesTopComponent extends TopComponent {

    private static PackageSalesTopComponent instance;

    private static final String PREFERRED_ID = "PackageSalesTopComponent";

    private boolean submitEnabled = true;

    private ResponseMessage sale;

    private boolean modify;

    private long saleId;

    private String prefix;

    private String invoiceNo;

    private long primaryKey;

    private long bookNo;

    private PurchaseInfoMessage batchInfo;

    PackageSalesTopComponent() {
        setLayout(new BorderLayout());
        setName("Package Sale");
        setToolTipText("This is Package Sale");
    }

    /** Gets default instance. Do not use directly: use {@link #findInstance}. */
    public static synchronized PackageSalesTopComponent getDefault() {
        if (instance == null) {
            instance = new PackageSalesTopComponent();
        }
        return instance;
    }

    public static synchronized PackageSalesTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win == null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find Package Sale component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof PackageSalesTopComponent) {
            return (PackageSalesTopComponent) win;
        }
        ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the '" + PREFERRED_ID + "' ID. That is a potential source of errors and unexpected behavior.");
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return PREFERRED_ID;
    }

    /** The entry was refused: Submit may be pressed again. */
    public void setSubmitButton(boolean enabled) {
        submitEnabled = enabled;
    }

    public boolean isSubmitEnabled() {
        return submitEnabled;
    }

    public void setCreateSale(ResponseMessage sale) {
        this.sale = sale;
    }

    public ResponseMessage getSale() {
        return sale;
    }

    public void setSaleModify(boolean modify) {
        this.modify = modify;
    }

    public boolean isSaleModify() {
        return modify;
    }

    public void setsale_id(long saleId) {
        this.saleId = saleId;
    }

    public long getSaleId() {
        return saleId;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getInvoiceLabel() {
        return (prefix == null ? "" : prefix) + (invoiceNo == null ? "" : invoiceNo);
    }

    public void setPrimaryKey(long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    public void setBookNo(long bookNo) {
        this.bookNo = bookNo;
    }

    public long getBookNo() {
        return bookNo;
    }

    /** The purchase information of an item for the package ("PacPurInfo", status 327). */
    public void setBatchInfo(PurchaseInfoMessage info) {
        this.batchInfo = info;
    }

    public PurchaseInfoMessage getBatchInfo() {
        return batchInfo;
    }
}
