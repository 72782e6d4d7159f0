package com.daltavo.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.ServerResponse;
import com.as.finance.AppContext;
import com.as.interfaces.VoucherCreatedListener;
import java.awt.BorderLayout;
import java.util.Date;
import java.util.Vector;
import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * The contra voucher window, in the editor area. The finance context opens a saved contra in it
 * for modify or duplicate (its number, detail rows, date, bank/cash side and voucher id), tells it
 * the number of a contra just saved, the recent contra entries ("contra_entries") and re-enables
 * Submit when a contra is refused. Its form (JournalVoucherPanel, lines of cash and bank ledgers)
 * sends a contra as the payment form sends a payment; the created reply (22, entry type C) reaches it
 * as a voucher-created listener.
 */
public final class Finance_ContraTopComponent extends TopComponent implements VoucherCreatedListener {

    private static Finance_ContraTopComponent instance;

    private static final String PREFERRED_ID = "Finance_ContraTopComponent";

    private boolean submitEnabled = true;

    private String voucherNo;

    private Vector details;

    private Date voucherDate;

    private boolean modify;

    private String bankCash;

    private long vmId;

    private ServerResponse lastSaved;

    private Vector lastEntries = new Vector();

    private final JournalVoucherPanel voucherPanel;

    Finance_ContraTopComponent() {
        setLayout(new BorderLayout());
        setName("Contra Voucher");
        setToolTipText("This is a Contra Voucher");
        voucherPanel = new JournalVoucherPanel("C", "Contra Voucher");
        add(voucherPanel, BorderLayout.CENTER);
    }

    /** Gets default instance. Do not use directly: use {@link #findInstance}. */
    public static synchronized Finance_ContraTopComponent getDefault() {
        if (instance == null) {
            instance = new Finance_ContraTopComponent();
        }
        return instance;
    }

    public static synchronized Finance_ContraTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win == null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find Contra component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof Finance_ContraTopComponent) {
            return (Finance_ContraTopComponent) win;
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
        AppContext.getInstance().addVoucherCreatedListener("Contra", this);
    }

    @Override
    public void componentClosed() {
        voucherPanel.resetForm();
        AppContext.getInstance().removeVoucherCreatedListener("Contra");
    }

    /** The entry was refused: Submit may be pressed again. */
    public void setSubmitButton(boolean enabled) {
        submitEnabled = enabled;
        voucherPanel.setSubmitEnabled(enabled);
    }

    /** A contra saved from this client (reply 22, entry type C): its number shown, the form cleared. */
    @Override
    public void clientvouchercreatedrecieved(ServerResponse response) {
        if (response.isOriginalClient() && "C".equals(response.getEntryType() == null ? null : response.getEntryType().trim())) {
            voucherPanel.voucherSaved(response.getVoucherNo());
        }
    }

    public JournalVoucherPanel getVoucherPanel() {
        return voucherPanel;
    }

    public boolean isSubmitEnabled() {
        return submitEnabled;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public void setVoucherNo(long voucherNo) {
        setVoucherNo(String.valueOf(voucherNo));
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    /** The detail rows of the contra opened for modify or duplicate. */
    public void setVoucherDetail(Vector details) {
        this.details = details;
    }

    public Vector getVoucherDetail() {
        return details;
    }

    public void setVoucherDate(Date date) {
        this.voucherDate = date;
    }

    public Date getVoucherDate() {
        return voucherDate;
    }

    public void setVoucherModify(boolean modify) {
        this.modify = modify;
    }

    public boolean isVoucherModify() {
        return modify;
    }

    /** The bank/cash side of the contra opened. */
    public void setBankcash(String bankCash) {
        this.bankCash = bankCash;
    }

    public String getBankcash() {
        return bankCash;
    }

    /** The id of the contra opened, sent back with its modification. */
    public void setVm_id(long vmId) {
        this.vmId = vmId;
    }

    public long getVm_id() {
        return vmId;
    }

    /** The reply of a contra saved from this client. */
    public void handleLastDataEntries(ServerResponse response) {
        this.lastSaved = response;
    }

    public ServerResponse getLastSaved() {
        return lastSaved;
    }

    /** The recent contra entries, as the finance context keeps them under "contra_entries". */
    public void updateLastEntry() {
        Vector entries = ClientDataCache.getInstance().get("contra_entries");
        lastEntries = entries == null ? new Vector() : entries;
    }

    public Vector getLastEntries() {
        return lastEntries;
    }
}
