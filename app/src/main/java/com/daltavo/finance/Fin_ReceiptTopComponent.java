package com.daltavo.finance;

import com.as.finance.AppContext;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.VoucherEntry;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.InvoiceInfoResponse;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LedgerEntryEvent;
import com.as.common.messages.SaveResult;
import com.as.common.messages.ServerResponse;
import com.as.common.messages.VoucherMessage;
import com.as.interfaces.AgentListener;
import com.as.interfaces.LedgerListener;
import com.as.interfaces.LedgerUpdateListener;
import com.as.interfaces.VoucherCreatedListener;
import com.as.interfaces.VoucherUpdateListener;
import java.awt.BorderLayout;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * The receipt voucher window, in the editor area, with the receipt form (ReceiptVoucherPanel) as
 * content. Built as the payment window (Fin_PaymentTopComponent): the finance context and the
 * dispatcher hand it vouchers, invoice lists and replies, and it passes them to the form; it takes
 * the ledger, agent and voucher broadcasts under the key "Receipt" while it is open.
 */
public final class Fin_ReceiptTopComponent extends TopComponent implements
        LedgerUpdateListener,
        LedgerListener,
        VoucherCreatedListener,
        VoucherUpdateListener,
        AgentListener {

    private static Fin_ReceiptTopComponent instance;

    private static final String PREFERRED_ID = "Fin_ReceiptTopComponent";

    /** The vouchers this window sent, by the account they were sent for (the form fills it on submit). */
    Hashtable<Long, VoucherMessage> sentData = new Hashtable<Long, VoucherMessage>();

    private final ReceiptVoucherPanel voucherPanel;

    Fin_ReceiptTopComponent() {
        setLayout(new BorderLayout());
        setName("Receipt Voucher");
        setToolTipText("This is a Receipt Voucher");
        voucherPanel = new ReceiptVoucherPanel(AppContext.getInstance(), this);
        JScrollPane scroller = new JScrollPane();
        scroller.setViewportView(voucherPanel);
        add(scroller, BorderLayout.CENTER);
    }

    /** Gets default instance. Do not use directly: use {@link #findInstance}. */
    public static synchronized Fin_ReceiptTopComponent getDefault() {
        if (instance == null) {
            instance = new Fin_ReceiptTopComponent();
        }
        return instance;
    }

    public static synchronized Fin_ReceiptTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win == null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find Receipt component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof Fin_ReceiptTopComponent) {
            return (Fin_ReceiptTopComponent) win;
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
    protected void componentActivated() {
        voucherPanel.focusDate();
    }

    @Override
    public void componentOpened() {
        voucherPanel.refreshFields();
        voucherPanel.reloadRecentEntries();
        voucherPanel.focusDate();
        AppContext.getInstance().addLedgerListener("Receipt", (LedgerListener) this);
        AppContext.getInstance().addLedgerUpdateListener("Receipt", (LedgerUpdateListener) this);
        AppContext.getInstance().addAgentListener("Receipt", (AgentListener) this);
    }

    @Override
    public void componentClosed() {
        voucherPanel.clearForm();
        AppContext.getInstance().removeLedgerListener("Receipt");
        AppContext.getInstance().removeLedgerUpdateListener("Receipt");
        AppContext.getInstance().removeVoucherCreatedListener("Receipt");
        AppContext.getInstance().removeVoucherUpdateListener("Receipt");
        AppContext.getInstance().removeAgentListener("Receipt");
    }

    /** The argument is not read; the account fields are reloaded. */
    @Override
    public void updateLedgerList(LedgerAccount ledgerAccount) {
        voucherPanel.reloadAccountFields();
    }

    @Override
    public void agentCreatedSuccessfully(LedgerAccount agent) {
        voucherPanel.refreshFields();
    }

    // ---- what the finance context and the dispatcher hand the window ----

    /** A saved receipt opened for modify or duplicate. */
    @Override
    public void setVoucherDetail(VoucherMessage voucherMessage) {
        voucherPanel.loadVoucher(voucherMessage);
    }

    @Override
    public void setVoucherModify(boolean status) {
        voucherPanel.setModifyMode(status);
    }

    public void setSubmitButton(boolean status) {
        voucherPanel.setSubmitEnabled(status);
    }

    /**
     * The answer to a refused receipt (cheque already issued, or a warning the user may pass):
     * true sends the voucher again with the server's message, false lets Submit be pressed again.
     */
    public void sendRequest(boolean resend, ServerResponse response) {
        voucherPanel.onSaveResult(resend, response.getDetailMessage());
    }

    /** The invoices of the party ("R"/"RM" invoice information reply) the receipt may adjust. */
    public void setInvoiceInfo(InvoiceInfoResponse response) {
        voucherPanel.loadInvoiceAdjustments(response);
    }

    /** Rows handed from a report: sale invoices (true) or plain entries. */
    public void setResponse(Vector rows, boolean invoiceEntries) {
        voucherPanel.loadEntries(rows, invoiceEntries);
    }

    /** The banker receipt entries (command "BANKER_RECEIPT"). */
    public void setResponse(AttribRelRequest response) {
        voucherPanel.onMessage(response);
    }

    /**
     * The bills verified for receipt (command "OPEN_RECEIPT_ENTRIES") of the account with the
     * given id. The reply's extra table carries the verification date as its date value.
     */
    public void setReceiptData(Vector bills, long accountId, Hashtable<String, Object> extra) {
        java.util.Date date = null;
        if (extra != null) {
            for (Object value : extra.values()) {
                if (value instanceof java.util.Date) {
                    date = (java.util.Date) value;
                    break;
                }
            }
        }
        voucherPanel.loadBillEntries(bills, accountId, date);
    }

    /** The cash or bank account the receipt is made into (the receipt mode); null when none is chosen. */
    public LedgerAccount getDebitLedger() {
        return voucherPanel.getSelectedAccount();
    }

    /** The receipts saved from this window: added to the recent entries shown below the form. */
    public void handleLastDataEntries(ServerResponse response) {
        VoucherMessage sent = sentData == null ? null : sentData.get(response.getAccountId());
        long cashBankId = sent == null ? 0L : sent.getCashBankAccountId();
        voucherPanel.addRecentEntries(new SaveResult((int) cashBankId, response.getVoucherNo(), (int) response.getAccountId()), sent);
    }

    /** The recent entries were changed (a receipt deleted or saved): shown again. */
    public void updateLastEntry() {
        voucherPanel.reloadRecentEntries();
    }

    // ---- one-shot voucher listeners (the form registers them on submit) ----

    @Override
    public void setAddCreateVoucher(boolean status) {
        if (status) {
            AppContext.getInstance().addVoucherCreatedListener("Receipt", (VoucherCreatedListener) this);
        }
    }

    @Override
    public void setAddVoucherUpdate(boolean status) {
        if (status) {
            AppContext.getInstance().addVoucherUpdateListener("Receipt", (VoucherUpdateListener) this);
        }
    }

    /**
     * Only the client that sent the receipt prints it as the receipt print setting ("R") says and
     * clears its form. Every client drops its created listener once no requests are pending.
     */
    @Override
    public void clientvouchercreatedrecieved(LedgerEntryEvent ledgerEntryEvent) {
        AppContext ac = AppContext.getInstance();
        // AppContext case 22 hands every saved voucher to each window still registered: this one takes receipts
        VoucherMessage saved = ledgerEntryEvent.getVoucher();
        if (ledgerEntryEvent.isOriginalClient() && (saved == null || "R".equals(saved.getVoucherType()))) {
            if (ledgerEntryEvent.getVoucherNo() instanceof Number) { // the saved number, which the print shows
                voucherPanel.setVoucherNo(((Number) ledgerEntryEvent.getVoucherNo()).longValue());
            }
            VoucherEntry voucherEntry = null;
            if (ac.getPrintSettings() != null) {
                for (int i = 0; i < ac.getPrintSettings().size(); i++) {
                    VoucherEntry setting = (VoucherEntry) ac.getPrintSettings().elementAt(i);
                    if (setting.getTypeCode().equals("R")) {
                        voucherEntry = setting;
                    }
                }
            }
            // Print option 0 asks first, 3 prints without asking, 2 prints with the advanced
            // print, 1 prints nothing.
            if (voucherEntry != null) {
                if (voucherEntry.getPrintOption() == 0) {
                    String msg = "Voucher no : " + ledgerEntryEvent.getVoucherNo() + " entered successfully.";
                    msg += "\nDo you want to have print of this Form.";
                    if (MessageDialogs.showConfirm(this, msg, "Success") == JOptionPane.YES_OPTION) {
                        voucherPanel.printVoucher(false);
                    }
                } else if (voucherEntry.getPrintOption() == 3) {
                    voucherPanel.printVoucher(false);
                } else if (voucherEntry.getPrintOption() == 2) {
                    voucherPanel.printVoucher(true);
                }
            }
            // the saved receipt goes to the recent entries below the form: the voucher this window sent, its new number
            java.util.Iterator<Long> sent = sentData.keySet().iterator();
            if (sent.hasNext()) {
                long accountId = sent.next();
                VoucherMessage voucher = sentData.remove(accountId);
                voucherPanel.addRecentEntries(new SaveResult((int) voucher.getCashBankAccountId(), ledgerEntryEvent.getVoucherNo(), (int) accountId), voucher);
            }
            voucherPanel.clearForm();
        }
        if (!ac.getRequestTracker().hasPendingRequests()) {
            ac.removeVoucherCreatedListener("Receipt");
        }
    }

    /** A one-shot listener: the originating client removes it and clears the form. */
    @Override
    public void clientvoucherupdaterecieved(LedgerEntryEvent ledgerEntryEvent) {
        if (ledgerEntryEvent.isOriginalClient()) {
            AppContext.getInstance().removeVoucherUpdateListener("Receipt");
            voucherPanel.clearForm();
            voucherPanel.reloadRecentEntries();
        }
    }
}
