package com.daltavo.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.InvoiceInfoResponse;
import com.as.common.messages.PenaltyResponse;
import com.as.common.messages.ServerResponse;
import com.as.common.messages.VoucherMessage;
import com.as.finance.AppContext;
import com.as.interfaces.VoucherCreatedListener;
import java.awt.BorderLayout;
import java.util.Date;
import java.util.Vector;
import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * The journal voucher window, in the editor area. The finance context opens a saved journal in it
 * for modify or duplicate (the voucher, its date and number), hands it the invoices of a party, the
 * rows a report sends to it, the penalty entries of the society module, the recent journal entries
 * ("Journal_entries") and re-enables Submit when a journal is refused. Its form (JournalVoucherPanel)
 * sends a journal as the payment form sends a payment; the created reply (22, entry type J) reaches it
 * as a voucher-created listener.
 */
public final class Fin_JournalTopComponent extends TopComponent implements VoucherCreatedListener {

    private static Fin_JournalTopComponent instance;

    private static final String PREFERRED_ID = "Fin_JournalTopComponent";

    private boolean submitEnabled = true;

    private VoucherMessage voucher;

    private boolean modify;

    private Date voucherDate;

    private String voucherNo;

    private InvoiceInfoResponse invoiceInfo;

    private Vector rows;

    private boolean updateTds;

    private PenaltyResponse societyResponse;

    private ServerResponse lastSaved;

    private Vector lastEntries = new Vector();

    private final JournalVoucherPanel voucherPanel;

    Fin_JournalTopComponent() {
        setLayout(new BorderLayout());
        setName("Journal Voucher");
        setToolTipText("This is a Journal Voucher");
        voucherPanel = new JournalVoucherPanel("J", "Journal Voucher");
        add(voucherPanel, BorderLayout.CENTER);
    }

    /** Gets default instance. Do not use directly: use {@link #findInstance}. */
    public static synchronized Fin_JournalTopComponent getDefault() {
        if (instance == null) {
            instance = new Fin_JournalTopComponent();
        }
        return instance;
    }

    public static synchronized Fin_JournalTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win == null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find Journal component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof Fin_JournalTopComponent) {
            return (Fin_JournalTopComponent) win;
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

    @Override
    public void componentOpened() {
        updateLastEntry();
        voucherPanel.refreshAccountLookups();
        voucherPanel.focusDateField();
        AppContext.getInstance().addVoucherCreatedListener("Journal", this);
    }

    @Override
    public void componentClosed() {
        voucherPanel.resetForm();
        AppContext.getInstance().removeVoucherCreatedListener("Journal");
    }

    /** The entry was refused: Submit may be pressed again. */
    public void setSubmitButton(boolean enabled) {
        submitEnabled = enabled;
        voucherPanel.setSubmitEnabled(enabled);
    }

    /** A journal saved from this client (reply 22, entry type J): its number shown, the form cleared. */
    @Override
    public void clientvouchercreatedrecieved(ServerResponse response) {
        if (response.isOriginalClient() && "J".equals(response.getEntryType() == null ? null : response.getEntryType().trim())) {
            voucherPanel.voucherSaved(response.getVoucherNo());
        }
    }

    public JournalVoucherPanel getVoucherPanel() {
        return voucherPanel;
    }

    public boolean isSubmitEnabled() {
        return submitEnabled;
    }

    public void setVoucherDetail(VoucherMessage voucher) {
        this.voucher = voucher;
    }

    public VoucherMessage getVoucher() {
        return voucher;
    }

    public void setVoucherModify(boolean modify) {
        this.modify = modify;
    }

    public boolean isVoucherModify() {
        return modify;
    }

    /** The date and number of the journal opened or just saved. */
    public void setVoucherDate(Date date, String voucherNo) {
        this.voucherDate = date;
        this.voucherNo = voucherNo;
    }

    public void setVoucherDate(Date date, long voucherNo) {
        setVoucherDate(date, String.valueOf(voucherNo));
    }

    public Date getVoucherDate() {
        return voucherDate;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    /** The invoices of the party the journal adjusts (invoice information reply, request type "J"). */
    public void setInvoiceInfo(InvoiceInfoResponse invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public InvoiceInfoResponse getInvoiceInfo() {
        return invoiceInfo;
    }

    /** Rows a report hands to the journal; the flag says whether they carry TDS lines. */
    public void setResponse(Vector rows, boolean updateTds) {
        this.rows = rows;
        this.updateTds = updateTds;
    }

    public Vector getRows() {
        return rows;
    }

    public boolean isUpdateTds() {
        return updateTds;
    }

    /** The penalty entries of unpaid society bills ("Generate_Penalty", "Generate_Penalty__Unpaid_Bills"). */
    public void setSocietyResponse(PenaltyResponse response) {
        this.societyResponse = response;
    }

    public PenaltyResponse getSocietyResponse() {
        return societyResponse;
    }

    /** The reply of a journal saved from this client. */
    public void handleLastDataEntries(ServerResponse response) {
        this.lastSaved = response;
    }

    public ServerResponse getLastSaved() {
        return lastSaved;
    }

    /** The recent journal entries, as the finance context keeps them under "Journal_entries". */
    public void updateLastEntry() {
        Vector entries = ClientDataCache.getInstance().get("Journal_entries");
        lastEntries = entries == null ? new Vector() : entries;
    }

    public Vector getLastEntries() {
        return lastEntries;
    }
}
