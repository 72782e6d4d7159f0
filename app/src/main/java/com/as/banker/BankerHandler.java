/*
 * Client-side handling for the banker module: outgoing requests are tagged with the module name
 * "BANKER" and handed to the shared ClientDataCache, and incoming server replies are dispatched
 * here. Dispatch goes first by message class, then by action or type string, then by numeric
 * response id. The result is an info, warning or error dialog, plus a reset or re-enable of an
 * entry dialog obtained from the DialogManager. Report replies open or refresh
 * AsuiReportPanelTopComponent windows by name, and createReport maps those same name strings to
 * table models. The remaining methods are thin lookups of ledger accounts, account groups and
 * workers held in the cache.
 */
package com.as.banker;

import com.as.client.asui.common.ModuleHandler;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.utils.AppHelper;
import com.as.common.Message;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.CollectionMessage;
import com.as.common.messages.DocumentMessage;
import com.as.common.messages.JobMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.WorkerMessage;
import com.as.common.messages.ReportResponse;
import com.as.common.messages.TransactionMessage;
import com.as.common.messages.WorkingMessage;
import com.as.interfaces.DataListener;
import com.as.interfaces.UiFiles.ReportTableModel;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Single shared handler for the banker module; all dialog and report state it touches lives in its
 * DialogManager or in the ClientDataCache singleton, not in fields of its own.
 */
public final class BankerHandler implements ModuleHandler {

    /**
     * Holds the one handler created lazily by getInstance; it stays null until the first call.
     */
    private static BankerHandler instance;
    /**
     * Built once per handler with a reference back to it, so dialogs fetched later through
     * getWindows are the same objects that handleMessage resets or re-enables.
     */
    private DialogManager windows = new DialogManager(this);

    /**
     * Creates the handler on the first call and returns that same object on every later call, so
     * its DialogManager and the dialogs it holds persist for the life of the client.
     */
    public static BankerHandler getInstance() {
        if (instance == null) {
            instance = new BankerHandler();
        }
        return instance;
    }

    /**
     * Gives other banker classes the same DialogManager this handler uses, so a dialog opened
     * elsewhere is the one later cleared or re-enabled when a reply arrives.
     */
    public final DialogManager getWindows() {
        return this.windows;
    }

    /**
     *  To Send Messages goes to server from client use APP Context here
     */
    public final void send(Message m) {
        // Fills in the module name only when it is missing, so a message already tagged for
        // another module keeps that tag; handleMessage accepts only messages whose name is
        // "BANKER".
        if (m.getModuleName() == null) {
            m.setModuleName("BANKER");
        }
        // Goes through the cache's submitRequest, whereas sendFlagged uses sendRequest with an
        // extra flag; both paths tag the module name the same way first.
        ClientDataCache.getInstance().submitRequest(m);
    }

    /**
     *  To Send Messages goes to server from client use APP Context here
     */
    public final void sendFlagged(Message m, boolean modified) {
        if (m.getModuleName() == null) {
            m.setModuleName("BANKER");
        }
        // Passes the caller's modified flag through to the cache unchanged; this handler does not
        // read it.
        ClientDataCache.getInstance().sendRequest(m, modified);
    }

    @Override
    public final boolean handleMessage(Message m) {
        // Shared by the TransactionMessage and DocumentMessage branches, which both drive the edit
        // dialog returned by getEditDialog(false).
        ChequeEntryDialog ced;
        if (!m.getModuleName().equals("BANKER")) {
            return false;
        }
        // Custom Messages
        if (m instanceof JobMessage) {
            JobMessage jm = (JobMessage) m;
            // Both return actions share one set of outcomes. Ids 153 and 517 give success texts,
            // 177 an error with the server's fail message, and 185 a warning. This branch only
            // shows dialogs and changes no dialog state.
            if ((jm.getAction() != null) && ((jm.getAction().equals("RETURN_PRINCIPAL")) || (jm.getAction().equals("RETURN_PRINCIPAL_ONLY")))) {
                if (jm.getResponse_id() == 153) {
                    if (jm.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Banker Principal Entered Successfully.");
                    }
                } else if (jm.getResponse_id() == 177) {
                    if (jm.isOriginalClient()) {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Return Entry Failed. \n" + ((jm.getFailMessage() != null) ? jm.getFailMessage() : ""));
                    }
                } else if (jm.getResponse_id() == 517) {
                    if (jm.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Banker Principal Returned Successfully.");
                    }
                } else if (jm.getResponse_id() == 185) {
                    if (jm.isOriginalClient()) {
                        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Unable to Process Cheque Collection Entry.");
                    }
                }
            } else if ((jm.getAction() != null) && (jm.getAction().equals("RENEW"))) {
                if (jm.getResponse_id() == 153) {
                    if (jm.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Principal Entry Renewed Successfully.");
                    }
                    // A successful renewal clears the assign dialog's fields. The failure ids 177
                    // and 181 instead call enableSubmit and leave the fields as they are, so the
                    // entry can be corrected and resent.
                    NewTransactionDialog btd = windows.getAssignDialog(false);
                    btd.clearFields();

                } else if (jm.getResponse_id() == 177) {
                    if (jm.isOriginalClient()) {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Principal Entry Failed.\n" + ((jm.getFailMessage() != null) ? jm.getFailMessage() : ""));
                    }
                    NewTransactionDialog btd = windows.getAssignDialog(false);
                    btd.enableSubmit();
                } else if (jm.getResponse_id() == 181) {
                    if (jm.isOriginalClient()) {
                        // Issuer and payee names are resolved through findById only when their id
                        // is positive; an id of zero or below is printed as empty text. The date
                        // comes from getFy_from_date, formatted with AppHelper's shared date
                        // format.
                        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "This Cheque No. is already issued \n by " + ((jm.getIssuerId() > 0) ? findById(jm.getIssuerId()).getDisplayName() : "") + "\n in favour of " + ((jm.getPayeeId() > 0) ? findById(jm.getPayeeId()).getDisplayName() : "") + "\n on " + AppHelper.getDateFormat().format(jm.getFy_from_date()));
                    }
                    NewTransactionDialog btd = windows.getAssignDialog(false);
                    btd.enableSubmit();
                }
            } else if (jm.getResponse_id() == 321) {
                if (jm.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Banker Interest Entry Sucess.");
                }
                NewTransactionDialog tdd = windows.getAssignDialog(false);
                tdd.clearFields();
            } else if (jm.getResponse_id() == 317) {
                if (jm.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Banker Interest Entry Failed. \n" + ((jm.getFailMessage() != null) ? jm.getFailMessage() : ""));
                }
                NewTransactionDialog tdd = windows.getAssignDialog(false);
                tdd.enableSubmit();
            } else if (jm.getResponse_id() == 264) {
                if (jm.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Banker Principal Entry Failed. \n" + ((jm.getFailMessage() != null) ? jm.getFailMessage() : ""));
                }
                NewTransactionDialog tdd = windows.getAssignDialog(false);
                tdd.enableSubmit();
            } else if (jm.getResponse_id() == 185) {
                if (jm.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Boy Name Update Failed. \n" + ((jm.getFailMessage() != null) ? jm.getFailMessage() : ""));
                }
                NewTransactionDialog tdd = windows.getAssignDialog(false);
                tdd.enableSubmit();
            } else if (jm.getResponse_id() == 153) {
                if (jm.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Banker Principal Entered Successfully.");
                }
                NewTransactionDialog tdd = windows.getAssignDialog(false);
                tdd.clearFields();
            } else if (jm.getResponse_id() == 177) {
                if (jm.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Banker Principal Entered Failed. \n" + ((jm.getFailMessage() != null) ? jm.getFailMessage() : ""));
                }
                NewTransactionDialog tdd = windows.getAssignDialog(false);
                tdd.enableSubmit();
            } else if (jm.getResponse_id() == 181) {
                //This Cheque no. is already Issued by B in favour of A on 12/12/12
                if (jm.isOriginalClient()) {
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "This Cheque No. is already issued \n by " + ((jm.getIssuerId() > 0) ? findById(jm.getIssuerId()).getDisplayName() : "") + "\n in favour of " + ((jm.getPayeeId() > 0) ? findById(jm.getPayeeId()).getDisplayName() : "") + "\n on " + AppHelper.getDateFormat().format(jm.getFy_from_date()));
                }
                NewTransactionDialog tdd = windows.getAssignDialog(false);
                tdd.enableSubmit();
            } else if (jm.getResponse_id() == 246) {
                if (jm.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Deleted Successfully.");
                }
            } else if (jm.getResponse_id() == 186) {
                if (jm.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Delete Failed. \n" + ((jm.getFailMessage() != null) ? jm.getFailMessage() : ""));
                }
            } else if (jm.getResponse_id() == 92) {
                if (jm.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Unable to Delete Financial Voucher. \n" + ((jm.getFailMessage() != null) ? jm.getFailMessage() : ""));
                }
            } else if (jm.getResponse_id() == 22) {
                // Voucher Entered Successfully
                if (jm.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Voucher Enter Successfully");
                }
                // A successful voucher entry (id 22) disposes the cash entry dialog rather than
                // clearing it, so a later getMainDialog call is what supplies the next one.
                CashEntryDialog ccd = windows.getMainDialog();
                ccd.dispose();
            } else if (jm.getResponse_id() == 23) {
                // Voucher Entery Failed
                if (jm.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Voucher Entery Failed. \n" + ((jm.getFailMessage() != null) ? jm.getFailMessage() : ""));
                }
                CashEntryDialog ccd = windows.getMainDialog();
                // The voucher failures 23, 388 and 463 re-enable submit by calling enableSubmit
                // statically on CashEntryDialog, not on the instance fetched just above.
                CashEntryDialog.enableSubmit();
            } else if (jm.getResponse_id() == 388) {
                if (jm.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Future Date Entry Not Allowed. \n" + ((jm.getFailMessage() != null) ? jm.getFailMessage() : ""));
                }
                CashEntryDialog ccd = windows.getMainDialog();
                CashEntryDialog.enableSubmit();
            } else if (jm.getResponse_id() == 463) {
                if (jm.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Error in creating Payment Voucher \n confirm and try again . \n" + ((jm.getFailMessage() != null) ? jm.getFailMessage() : ""));
                }
                CashEntryDialog ccd = windows.getMainDialog();
                CashEntryDialog.enableSubmit();
            }
            // Returns true for every JobMessage, whether or not a response id matched.
            return true;
        }
        if (m instanceof TransactionMessage) {
            TransactionMessage tm = (TransactionMessage) m;
            // Actions in TransactionMessage are compared after trim, so surrounding spaces still
            // match; the JobMessage and WorkingMessage branches compare the raw action text.
            if ((tm.getAction() != null) && (tm.getAction().trim().equals("DEFINE_WORKING"))) {

                if (tm.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "");
                }
                //Assign Dialog
                NewTransactionDialog btd = windows.getAssignDialog(false);
                // DEFINE_WORKING re-enables the assign dialog's submit whatever the response id
                // is.
                btd.enableSubmit();
            } else if ((tm.getAction() != null) && (tm.getAction().trim().equals("MODIFY_DATE"))) {
                // MODIFY_DATE, MODIFY_AMOUNT and DELETE_DOCUMENT each handle one success id and
                // one failure id (184/185, or 246/186) and only show dialogs.
                if (tm.getResponse_id() == 184) {
                    if (tm.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Date Modify Successfully.");
                    }
                } else if (tm.getResponse_id() == 185) {
                    if (tm.isOriginalClient()) {
                        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Date Modify Failed.");
                    }
                }
            } else if ((tm.getAction() != null) && (tm.getAction().trim().equals("MODIFY_AMOUNT"))) {
                if (tm.getResponse_id() == 184) {
                    if (tm.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Amount Modify Successfully.");
                    }
                } else if (tm.getResponse_id() == 185) {
                    if (tm.isOriginalClient()) {
                        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Amount Modify Failed.");
                    }
                }
            } else if ((tm.getAction() != null) && (tm.getAction().trim().equals("DELETE_DOCUMENT"))) {
                if (tm.getResponse_id() == 246) {
                    if (tm.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Documents deleted Successfully.");
                    }
                } else if (tm.getResponse_id() == 186) {
                    if (tm.isOriginalClient()) {
                        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Documents Deleted Failed.");
                    }
                }
            } else if ((tm.getAction() != null) && (tm.getAction().trim().equals("MODIFY_DATA")) && tm.isModifyRequest()) {
                if (tm.getResponse_id() == 184) {
                    if (tm.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Modify Data Success.");
                    }
                    ced = windows.getEditDialog(false);
                    ced.dispose();
                } else if (tm.getResponse_id() == 185) {
                    if (tm.isOriginalClient()) {
                        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Modify Data Failed.");
                    }
                    ced = windows.getEditDialog(false);
                    ced.enableSubmit();
                } else if (tm.getResponse_id() == 181) {
                    if (tm.isOriginalClient()) {
                        // The cheque number is concatenated directly between the two literals, and
                        // the server's fail message, if any, is added on a new line.
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "This Check Number" + tm.getChequeNo() + "is Already Defined \n" + ((tm.getFailMessage() != null) ? tm.getFailMessage() : ""));
                    }
                    ced = windows.getEditDialog(false);
                    ced.enableSubmit();
                } else if (tm.getResponse_id() == 386) {
                    if (tm.isOriginalClient()) {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Worker Already Assigned \n" + ((tm.getFailMessage() != null) ? tm.getFailMessage() : ""));
                    }
                    ced = windows.getEditDialog(false);
                    ced.enableSubmit();
                }
            } else if (tm.getResponse_id() == 303) {
                if (tm.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Recovery Enter Success.");
                }
            } else if (tm.getResponse_id() == 304) {
                if (tm.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), " Recovery Enter Failed. \n" + ((tm.getFailMessage() != null) ? tm.getFailMessage() : ""));
                }
            }
            return true;
        }

        if (m instanceof WorkingMessage) {
            WorkingMessage wm = (WorkingMessage) m;
            // PRINT_WORKING builds a WorkingPrint from the message and prints it. There is no
            // response-id or isOriginalClient check, so every client that receives this reply
            // prints it.
            if ((wm.getAction() != null) && (wm.getAction().equals("PRINT_WORKING"))) {
                com.as.bankerprint.WorkingPrint wpb = new com.as.bankerprint.WorkingPrint(wm);
                wpb.print();
            } else if ((wm.getAction() != null) && (wm.getAction().equals("CLEAR_DOC"))) {
                if (wm.getResponse_id() == 184) {
                    if (wm.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Cheque Cleared Successfully.");
                    }
                } else if (wm.getResponse_id() == 185) {
                    if (wm.isOriginalClient()) {
                        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Cheque Clearance Failed.");
                    }
                }
            } else if ((wm.getAction() != null) && (wm.getAction().equals("MODIFY_WORKER"))) {
                if (wm.getResponse_id() == 184) {
                    if (wm.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Worker Modify Successfully.");
                    }
                } else if (wm.getResponse_id() == 185) {
                    if (wm.isOriginalClient()) {
                        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Worker Modify Failed.");
                    }
                }
            }
            return true;
        }
        if (m instanceof ReportResponse) {
            ReportResponse om = (ReportResponse) m;
            // RECOVERY is tested before the empty-rows check, so an empty recovery report still
            // opens its panel. Every other type with a non-null, empty row list shows "no data"
            // instead. A null row list skips that message and goes on to the type checks.
            if ((om.getReportType() != null) && (om.getReportType().trim().equals("RECOVERY"))) {
                String name = "Recovery Report";
                /* Show the Recovery Report*/
                AsuiReportPanelTopComponent w;
                // Reuses the component registered in the cache under this name. Only a newly built
                // component gets its report type set, and that string must match a name handled in
                // createReport.
                if ((w = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(name)) == null) {
                    w = new AsuiReportPanelTopComponent();
                    w.setReportType("Recovery Report");
                }
                // The panel is opened and activated before setResponse loads the rows, and it is
                // made visible last.
                w.open();
                w.requestActive();
                w.setResponse(om);
                w.setVisible(true);

            } else if ((om.getRows() != null) && (om.getRows().isEmpty())) {
                MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "There is no data to Show");
            } else if ((om.getReportType() != null) && (om.getReportType().trim().equals("CHEQUE"))) {
                String name = "Cheque Collection Report";

                /* Show the Cheque Collection Report*/
                AsuiReportPanelTopComponent w;
                if ((w = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(name)) == null) {
                    w = new AsuiReportPanelTopComponent();
                    w.setReportType("Cheque Collection Report");
                }
                w.open();
                w.requestActive();
                w.setResponse(om);
                w.setVisible(true);

            } else if ((om.getReportType() != null) && (om.getReportType().trim().equals("PRINCIPAL"))) {
                String name = "Principal Report";

                /* Show the Principal Report*/
                AsuiReportPanelTopComponent w;
                if ((w = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(name)) == null) {
                    w = new AsuiReportPanelTopComponent();
                    w.setReportType("Principal Report");
                }
                w.open();
                w.requestActive();
                w.setResponse(om);
                w.setVisible(true);

            } else if ((om.getReportType() != null) && (om.getReportType().trim().equals("INTEREST"))) {
                String name = "Interest Report";

                /* Show the Interest Report*/
                AsuiReportPanelTopComponent w;
                if ((w = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(name)) == null) {
                    w = new AsuiReportPanelTopComponent();
                    w.setReportType("Interest Report");
                }
                w.open();
                w.requestActive();
                w.setResponse(om);
                w.setVisible(true);

            } else if ((om.getReportType() != null) && (om.getReportType().trim().equals("SColl"))) {
                if (om.isModifyRequest()) {
                }

            } else if ((om.getReportType() != null) && (om.getReportType().trim().equals("COLLECTION"))) {
                String name = "Drop Box Report";

                /* Show the Drop Box Report*/
                AsuiReportPanelTopComponent w;
                if ((w = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(name)) == null) {
                    w = new AsuiReportPanelTopComponent();
                    w.setReportType("Drop Box Report");
                }
                w.open();
                w.requestActive();
                w.setResponse(om);
                w.setVisible(true);

            } else if ((om.getReportType() != null) && (om.getReportType().trim().equals("TRACK"))) {
                String name = "Drop Box Report";

                /* Refresh the Drop Box Report only if it is already open*/
                AsuiReportPanelTopComponent w;
                if ((w = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(name)) != null) {
                    w.requestActive();
                    w.setResponse(om);
                    w.setVisible(true);
                }

            }
            return true;
        }
        // Custom Messages for Documents add Edit Delete Related
        if (m instanceof DocumentMessage) {
            DocumentMessage dbm = (DocumentMessage) m;
            if ((dbm.getDocumentType() != null) && (dbm.getDocumentType().trim().equals("CHEQUE"))) {
                if (dbm.getResponse_id() == 153) {
                    if (dbm.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Document Entered Successfully");
                    }
                    ced = windows.getEditDialog(false);
                    ced.reset();
                } else if (dbm.getResponse_id() == 177) {
                    if (dbm.isOriginalClient()) {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Document Entered Failed \n" + ((dbm.getFailMessage() != null) ? dbm.getFailMessage() : ""));
                    }
                    ced = windows.getEditDialog(false);
                    ced.enableSubmit();
                } else if (dbm.getResponse_id() == 181) {
                    if (dbm.isOriginalClient()) {
                        // The fail message is used as the cheque number text, so a missing message
                        // prints as "null" through string concatenation.
                        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Cheque No. " + dbm.getFailMessage() + " already exist.");
                    }
                    ced = windows.getEditDialog(false);
                    ced.enableSubmit();
                }

            } else if ((dbm.getDocumentType() != null) && (dbm.getDocumentType().trim().equals("COLLECTION"))) {
                if (dbm.getResponse_id() == 153) {
                    if (dbm.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Document Entered Successfully");
                    }
                    ced = windows.getEditDialog(false);
                    ced.reset();
                } else if (dbm.getResponse_id() == 177) {
                    if (dbm.isOriginalClient()) {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Document Entered Failed \n" + ((dbm.getFailMessage() != null) ? dbm.getFailMessage() : ""));
                    }
                    ced = windows.getEditDialog(false);
                    ced.enableSubmit();
                } else if (dbm.getResponse_id() == 181) {
                    if (dbm.isOriginalClient()) {
                        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Cheque No. " + dbm.getFailMessage() + " already exist.");
                    }
                    ced = windows.getEditDialog(false);
                    ced.enableSubmit();
                }
            }
            return true;
        }
        // Collection replies are judged by getStatus, not getResponse_id. Status 303 is reported
        // only for type BColl. Status 304 is checked only when the type is not BColl, so a BColl
        // reply with 304 shows nothing.
        if (m instanceof CollectionMessage) {
            CollectionMessage pr = (CollectionMessage) m;
            if ((pr.getType() != null) && (pr.getType().equals("BColl"))) {
                if (pr.getStatus() == 303) {
                    if (pr.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Worker Modify Successfully.");
                    }
                }
            } else if (pr.getStatus() == 304) {
                if (pr.isOriginalClient()) {
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Worker Modify Failed.");
                }
            }
            return true;
        }

        // Any other message class belonging to this module is declined.
        return false;
    }

    /**
     * Returns null for every table and id, so callers get no object from this module by name.
     */
    @Override
    public final Object invokeByName(String table, int id) {
        return null;
    }

    /**
     * Also returns null for every id and table number.
     */
    @Override
    public final Object invokeById(Long id, int tableName) {
        return null;
    }

    /**
     * Matches the exact report name, sets the panel component's name and tooltip, then builds a
     * model bound to this handler and the panel. Interest and Principal share
     * BankerReportTableModel. An unknown name returns null and leaves the component unchanged, and
     * a null name throws at equals.
     */
    @Override
    public final ReportTableModel createReport(String name, AsuiReportPanelTopComponent idv) {
        if (name.equals("Cheque Collection Report")) {
            idv.getComponent().setName("Cheque Collection Report");
            idv.getComponent().setToolTipText("This is Cheque Collection Report ");
            return new ChequeCollectionReport(this, idv);
        } else if (name.equals("Interest Report")) {
            idv.getComponent().setName("Interest Report");
            idv.getComponent().setToolTipText("This is Interest Report");
            return new BankerReportTableModel(this, idv);
        } else if (name.equals("Principal Report")) {
            idv.getComponent().setName("Principal Report");
            idv.getComponent().setToolTipText("This is Principal Report");
            return new BankerReportTableModel(this, idv);
        } else if (name.equals("Drop Box Report")) {
            idv.getComponent().setName("Drop Box Report");
            idv.getComponent().setToolTipText("This is Drop Box Report ");
            return new DropBoxReportPanel(this, idv);
        } else if (name.equals("Recovery Report")) {
            idv.getComponent().setName("Recovery Report");
            idv.getComponent().setToolTipText("This is Recovery Report ");
            return new RecoveryReportView(this, idv);
        }
        return null;
    }

    /**
     * Looks up a ledger account in the cache's by-name collection; the result depends on that
     * collection holding the exact display key.
     */
    public final LedgerAccount findByName(String n) {
        return ClientDataCache.getInstance().getLedgerAccountsByName().get(n);
    }

    /**
     * Same lookup keyed by id; handleMessage uses it to turn issuer and payee ids into display
     * names.
     */
    public final LedgerAccount findById(long id) {
        return ClientDataCache.getInstance().getLedgerAccountsById().get(id);
    }

    /**
     * Delegates to the cache's own account-group search, so its behaviour for an unknown id is the
     * cache's.
     */
    public final AccountGroup findRecordById(long mid) {
        return ClientDataCache.getInstance().findAccountGroupById(mid);
    }

    /**
     * Builds a titled border with the look-and-feel's default outline (null border), default
     * justification and position, a bold 14-point Tahoma title (style 1 is Font.BOLD) and dark
     * blue text (RGB 0, 0, 102).
     */
    public static Border createTitledBorder(String title) {
        return BorderFactory.createTitledBorder(null, title, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 102));
    }

    /// Registers a reference with the data listener interface.
    public final void registerListener(Object o, DataListener n) {
        // Delegates straight to the shared cache; the handler keeps no listener state of its own.
        ClientDataCache.getInstance().registerListener(o, n);
    }

    /**
     * Looks up a worker in the cache's by-name collection and casts the result to WorkerMessage;
     * an entry of any other type throws ClassCastException here.
     */
    public final WorkerMessage findLookupByName(String retname) {
        return (WorkerMessage) ClientDataCache.getInstance().getWorkersByName().get(retname);
    }

    /**
     * Same worker lookup keyed by id, with the same cast.
     */
    public final WorkerMessage findLookupById(long id) {
        return (WorkerMessage) ClientDataCache.getInstance().getWorkersById().get(id);
    }
}
