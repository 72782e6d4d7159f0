package com.as.finance;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.MessageDialogs;
import com.as.interfaces.ResponseListener;
import com.as.client.asui.common.TokenDialog;
import com.as.client.asui.common.WindowPlacement;
import com.as.client.asui.common.UserListDialog;
import com.as.common.messages.GroupComparisonData;
import com.as.common.messages.GroupRecord;
import com.as.common.messages.TransportGrRequest;
import com.as.common.VoucherEntry;
import com.lanriza.GroupCompareReport;
import java.awt.Component;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Handles server responses for the finance client and routes them
 * to the matching dialogs, reports and client-side caches.
 */
public final class AppContext implements ResponseListener {

    // ── Source of the finance dialogs ──────────────────────────────────────
    private DialogFactory windowManager;

    private Hashtable entryTable;

    // Handles the responses for adding, updating, deleting and attaching
    // purchase invoices to a goods-receipt transport record, as well as
    // token/profile responses and the detail report responses.
    private void handleResponse(TransportGrRequest msg) {
        // These three action blocks return on 362 and 363, so the chain below never sees those
        // actions with those ids. Other response ids for these actions fall through to the checks
        // below.
        if (msg.getAction() != null && msg.getAction().equals("REMOVE_PUR_TO_GR")) {
            if (msg.getResponse_id() == 362) {
                // Dialogs are shown only on the client that sent the request, so other clients
                // receive the response without a popup.
                if (msg.isOriginalClient())
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Purchase remove Successfully");
                return;
            }
            if (msg.getResponse_id() == 363) {
                if (msg.isOriginalClient())
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), new StringBuilder("Purchase remove Failed").append(msg.getFailMessage() != null ? msg.getFailMessage() : "").toString());
                return;
            }
        }
        if (msg.getAction() != null && msg.getAction().equals("REMOVE_TRANSPORT_GR")) {
            if (msg.getResponse_id() == 362) {
                if (msg.isOriginalClient())
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Deleted Successfully");
                return;
            }
            if (msg.getResponse_id() == 363) {
                if (msg.isOriginalClient())
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), new StringBuilder("Deletion Failed \n").append(msg.getFailMessage() != null ? msg.getFailMessage() : "").toString());
                return;
            }
        }
        if (msg.getAction() != null && msg.getAction().equals("SWITCH_BAL_TO_PUR")) {
            if (msg.getResponse_id() == 362) {
                if (msg.isOriginalClient())
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Switched Successfully");
                return;
            }
            if (msg.getResponse_id() == 363) {
                if (msg.isOriginalClient())
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), new StringBuilder("Switched Failed \n").append(msg.getFailMessage() != null ? msg.getFailMessage() : "").toString());
                return;
            }
        }
        // Response 18 is checked before any action name, so it opens the token or profile dialog
        // whatever the action is.
        if (msg.getResponse_id() == 18) {
            if (msg.getMsg_key() != null && msg.getMsg_key().equals("Token")) {
                TokenDialog token = ClientDataCache.getInstance().getDialogs().getTokenDialog(true);
                token.setMode("Token");
                token.setTitle("Token Id : ledgerhub.example");
                token.setLocation(WindowPlacement.locationFor(token.getSize()));
                token.setVisible(true);
            } else {
                UserListDialog usr = ClientDataCache.getInstance().getDialogs().getProfileDialog(true);
                usr.setTitle("Profile Modification: ledgerhub.example");
                usr.setEditable(true);
                // The user name comes from the message text and is trimmed before display.
                usr.setUserName(msg.getText().trim());
                usr.setLocation(WindowPlacement.locationFor(usr.getSize()));
                usr.setVisible(true);
            }
        } else if (msg.getResponse_id() == 17) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Authentication Fail");
        } else if (msg.getAction() != null && msg.getAction().equals("ADD_TRANSPORT_GR")) {
            if (msg.getResponse_id() == 362) {
                if (msg.isOriginalClient()) {
                    int close = MessageDialogs.showConfirm((Component) ClientDataCache.getInstance().getFrame(),
                            (Object) "Gr Transport Details Entered Successfully \n Do you want to close this dialog", "Conformation");
                    GoodsInformationDialog dlg = GoodsInformationDialog.getInstance(this);
                    // A confirm result of 1 resets the dialog so another record can be entered.
                    // Any other answer closes the dialog.
                    if (close == 1) dlg.reset(); else dlg.close();
                }
            } else if (msg.getResponse_id() == 363) {
                String text = new StringBuilder("Gr Transport Details submission Failed \n")
                        .append(msg.getFailMessage() != null ? msg.getFailMessage() : "").toString();
                if (msg.isOriginalClient())
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), text);
            }
        } else if (msg.getAction() != null && msg.getAction().equals("UPDATE_TRANSPORT_GR")) {
            if (msg.getResponse_id() == 362) {
                if (msg.isOriginalClient()) {
                    int close = MessageDialogs.showConfirm((Component) ClientDataCache.getInstance().getFrame(),
                            (Object) "Gr Transport Details Modify Successfully \n Do you want to close this dialog", "Conformation");
                    GoodsInformationDialog dlg = GoodsInformationDialog.getInstance(this);
                    if (close == 1) dlg.reset(); else dlg.close();
                }
            } else if (msg.getResponse_id() == 363) {
                String text = new StringBuilder("Gr Transport Details Modify Failed \n")
                        .append(msg.getFailMessage() != null ? msg.getFailMessage() : "").toString();
                if (msg.isOriginalClient())
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), text);
            }
        } else if (msg.getAction() != null && msg.getAction().equals("ATTACH_PUR_TO_GR")) {
            if (msg.getResponse_id() == 362) {
                if (msg.isOriginalClient())
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Invoice attached Successfully");
            } else if (msg.getResponse_id() == 363) {
                String text = new StringBuilder("Invoice attachment failed\n")
                        .append(msg.getFailMessage() != null ? msg.getFailMessage() : "").toString();
                if (msg.isOriginalClient())
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), text);
            }
        } else {
            // This branch covers any action not matched above, including a null action. For 362,
            // the message key chooses which detail report is shown.
            switch (msg.getResponse_id()) {
                case 362:
                    if (msg.isOriginalClient()) {
                        AsuiReportPanelTopComponent rpc;
                        if (msg.getMsg_key() != null && msg.getMsg_key().equals("DMode_despatch")) {
                            // An already opened report of the same type is reused, so a repeated
                            // response refreshes that panel instead of creating another one. A new
                            // panel is created only when none is open.
                            rpc = (AsuiReportPanelTopComponent) (Object) ClientDataCache.getInstance().getOpenedReport("Sale Despatch Report");
                            if (rpc == null) { rpc = new AsuiReportPanelTopComponent(); rpc.setReportType("Sale Despatch Report"); }
                        } else if (msg.getMsg_key() != null && msg.getMsg_key().equals("DMode_Pur")) {
                            rpc = (AsuiReportPanelTopComponent) (Object) ClientDataCache.getInstance().getOpenedReport("Purchase Detail Report");
                            if (rpc == null) { rpc = new AsuiReportPanelTopComponent(); rpc.setReportType("Purchase Detail Report"); }
                        } else if (msg.getMsg_key() != null && msg.getMsg_key().equals("DMode_PR")) {
                            rpc = (AsuiReportPanelTopComponent) (Object) ClientDataCache.getInstance().getOpenedReport("Purchase Return Detail Report");
                            if (rpc == null) { rpc = new AsuiReportPanelTopComponent(); rpc.setReportType("Purchase Return Detail Report"); }
                        } else {
                            rpc = (AsuiReportPanelTopComponent) (Object) ClientDataCache.getInstance().getOpenedReport("Sale Detail Report");
                            if (rpc == null) { rpc = new AsuiReportPanelTopComponent(); rpc.setReportType("Sale Detail Report"); }
                        }
                        // The panel is opened before it receives the response and before it is
                        // brought to the front.
                        if (!rpc.isOpened()) rpc.open();
                        rpc.setResponse(msg);
                        rpc.requestActive();
                        rpc.setVisible(true);
                    }
                    break;
                case 363:
                    // Responses 363 and 364 show the same message, and only for the three listed
                    // actions. For any other action they are ignored.
                    if ("DMode".equals(msg.getAction()) || "DMode_Pur".equals(msg.getAction()) || "Multi_DMode_Pur".equals(msg.getAction()))
                        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Not authorised to modify existing data.");
                    break;
                case 364:
                    if ("DMode".equals(msg.getAction()) || "DMode_Pur".equals(msg.getAction()) || "Multi_DMode_Pur".equals(msg.getAction()))
                        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Not authorised to modify existing data.");
                    break;
            }
        }
    }

    /**
     * Applies the server's reply to a book configuration request. Code 307 updates the cached book
     * list and the book map. Code 308 reports the failure.
     */
    private void handleBookConfig(VoucherEntry vr) {
        if (vr.getMessageCode() == 307L) {
            InvoiceNumberDialog dlg = windowManager.getSearchWindow(true);
            // Closes the invoice number window on success before the confirmation message is
            // shown.
            if (dlg.isActive()) dlg.close();

            if (vr.isOriginalClient())
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Book Configured successfully");

            // Replace the cached configuration of the same book type with the new one
            if (ClientDataCache.getInstance().getBookList() != null && ClientDataCache.getInstance().getBookList().size() > 0) {
                for (int i = 0; i < ClientDataCache.getInstance().getBookList().size(); i++) {
                    VoucherEntry existing = (VoucherEntry) ClientDataCache.getInstance().getBookList().elementAt(i);
                    // Entries with no book type, and messages with no book type, never replace
                    // anything in the list.
                    if (existing.getBookType() == null || vr.getBookType() == null) continue;
                    // A matching "R" entry is dropped from the cache, and auto refresh is switched
                    // on unless the new configuration's mode is 8. The other book types below are
                    // dropped without touching auto refresh.
                    if (existing.getBookType().equals("R") && vr.getBookType().equals("R")) {
                        ClientDataCache.getInstance().getBookList().removeElementAt(i);
                        WindowPlacement.getInstance().setAutoRefresh(vr.getMode() != 8);
                    } else if (existing.getBookType().equals("H") && vr.getBookType().equals("H")) {
                        ClientDataCache.getInstance().getBookList().removeElementAt(i);
                    } else if (existing.getBookType().equals("P") && vr.getBookType().equals("P")) {
                        ClientDataCache.getInstance().getBookList().removeElementAt(i);
                    } else if (existing.getBookType().equals("OS") && vr.getBookType().equals("OS")) {
                        ClientDataCache.getInstance().getBookList().removeElementAt(i);
                    } else if (existing.getBookType().equals("A") && vr.getBookType().equals("A")) {
                        ClientDataCache.getInstance().getBookList().removeElementAt(i);
                    } else if (existing.getBookType().equals("PR") && vr.getBookType().equals("PR")) {
                        ClientDataCache.getInstance().getBookList().removeElementAt(i);
                    }
                }
                // The new configuration is appended only when the cached list already held
                // entries, so a null or empty book list stays unchanged here. The book map below
                // is updated in both cases.
                ClientDataCache.getInstance().getBookList().add(vr);
            }

            // "PO" configurations are always stored under the key -1, so a new "PO" configuration
            // replaces the previous one whatever its id. Every other type is keyed by its own id.
            if (vr.getBookType() != null && vr.getBookType().equals("PO"))
                ClientDataCache.getInstance().getBookMap().put(-1L, vr);
            else
                ClientDataCache.getInstance().getBookMap().put(vr.getId(), vr);

        } else if (vr.getMessageCode() == 308L) {
            InvoiceNumberDialog dlg = windowManager.getSearchWindow(true);
            // The failure warning appears only while the invoice number window is active, and it
            // is shown over that window. Otherwise a 308 reply is silent.
            if (dlg.isActive()) {
                // A null fail message becomes an empty string, so the warning shows only the fixed
                // text.
                String desc = vr.getFailMessage() != null ? vr.getFailMessage() : "";
                MessageDialogs.showWarning(dlg, new StringBuilder("Sorry! Book Configuration failed \n").append(desc).toString());
            }
        }
    }

    // ── Book configurations cache accessor ──
    public final Vector<GroupRecord> getBookConfigs() {
        // Returns the group list cached in the client context.
        return ClientDataCache.getInstance().getCachedGroups();
    }

    // ── Group Comparison Report presenter ──
    private void showGroupComparison(GroupComparisonData msg) {
        // Null or empty data stops here, before any report window or printer is created.
        if (msg.getData() == null || msg.getData().isEmpty()) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "There is no data to show.");
            return;
        }
        // Data marked on screen goes to the report panel. All other data is sent straight to the
        // printer.
        if (msg.isOnScreen()) {
            AsuiReportPanelTopComponent win = (AsuiReportPanelTopComponent) (Object) ClientDataCache.getInstance().getOpenedReport("Group Comparison Report");
            if (win == null) {
                win = new AsuiReportPanelTopComponent();
                win.setReportType("Group Comparison Report");
            }
            if (!win.isOpened()) win.open();
            win.setResponse(msg);
            win.requestActive();
            win.setVisible(true);
        } else {
            GroupCompareReport pr = new GroupCompareReport(msg.getData());
            pr.buildTitle(msg);
            pr.showReport();
        }
    }

}
