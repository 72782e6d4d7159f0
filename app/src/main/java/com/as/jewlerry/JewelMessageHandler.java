/*
 * Dispatches server replies for the JEWEL module and gives the module's windows and report models
 * one access point to shared client data. handleMessage first rejects replies from other modules.
 * It then picks a branch by the concrete message class, and inside that by a request type, action,
 * key or status string, and hands the reply to a dialog from the WindowRegistry, a docked report
 * panel, a printer or the cached item type map. Outgoing requests take the reverse path through
 * sendMessage into the ClientDataCache. Most other public methods are thin pass-throughs to that
 * same cache. The two public slip number fields are the only reply data stored on the handler
 * itself.
 */
package com.as.jewlerry;

import com.as.client.asui.common.ModuleHandler;

import com.as.actions.JewelAllocationAction;
import com.as.actions.JewelBarcodeEstimateAction;
import com.as.actions.JewelCurrentRateAction;
import com.as.actions.JewelPurchaseAction;
import com.as.actions.JewelRecieptAtion;
import com.as.actions.JewelRepairIssueAction;
import com.as.actions.JewelRepairRecieptAction;
import com.as.actions.JewelSaleAction;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.common.StockEntry;
import com.as.common.ItemTypeMessage;
import com.as.common.Message;
import com.as.common.RepairSlipMessage;
import com.as.common.messages.ErpRequest;
import com.as.common.messages.BookMessage;
import com.as.common.messages.IssueSlipMessage;
import com.as.common.messages.ItemListMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.ReportRecordMessage;
import com.as.common.messages.AllocationSummaryRequest;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.SlipActionMessage;
import com.as.common.messages.TransactionRecord;
import com.as.common.messages.WholesaleMessage;
import com.as.interfaces.ModuleListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.jewelprint.BarcodePrinter;
import com.as.jewelprint.AllocationReportPrinter;
import com.as.jewelprint.IssueReceiptPrinter;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import org.openide.util.actions.SystemAction;
import org.openide.windows.TopComponent;

/**
 * Routes server messages for the "JEWEL" module to windows, dialogs and printers, and passes
 * outgoing messages and data lookups through to the ClientDataCache.
 */
public final class JewelMessageHandler implements ModuleHandler {

    /**
     * Set once in the constructor and never reassigned here. sendMessage, every lookup getter and
     * several branches of handleMessage read it, so they all see the same shared cache.
     */
    private ClientDataCache CMM;
    /**
     * Filled only by getInstance. The constructor is public, so a handler created with new is
     * never stored here.
     */
    private static JewelMessageHandler instance;
    /**
     * Built with a back reference to this handler. handleMessage asks it for the allocation,
     * repair slip and item type dialogs, and the boolean argument decides whether a missing dialog
     * is created.
     */
    private WindowRegistry winFactory;
    private Vector<ModuleListener> listeners;
    public long issueSlipNo = 0;
    /**
     * Receipt counterpart of issueSlipNo, filled from R records of the same reply and also 0 until
     * one arrives.
     */
    public long receiptSlipNo = 0;

    /**
     * Builds its own ClientDataCache reference and WindowFactory. Callers normally reach the handler
     * through getInstance() so that every window shares one factory.
     */
    public JewelMessageHandler() {
        new Hashtable();
        listeners = new Vector<ModuleListener>();
        CMM = ClientDataCache.getInstance();
        // The registry gets this object directly because the static instance field is assigned
        // only after the constructor returns.
        winFactory = new WindowRegistry(this);
    }

    /**
     * Lazily creates the shared handler. The check is not synchronized, so two threads calling
     * this at the same time before the first call finishes could each build an instance.
     */
    public static JewelMessageHandler getInstance() {
        if (instance == null) {
            instance = new JewelMessageHandler();
        }
        return instance;
    }

    /**
     * Supplies the allocation rows that getAllocationRows scans and copies by allocation id.
     */
    public final Vector<StockEntry> getItemList() {
        return this.CMM.getItemAllocations();
    }

    public final ValueFormatter getFormatter() {
        return this.CMM.getFormatter();
    }

    /**
     * Parent window for almost every dialog raised in handleMessage. The item type notices are the
     * exception and pass null.
     */
    public final Frame getFrame() {
        return this.CMM.getFrame();
    }

    /**
     * A module name that is already set is kept, so a message tagged for another module goes out
     * unchanged. Only an unset name is filled with JEWEL, the one name handleMessage accepts on
     * the way back.
     */
    public final void sendMessage(Message type) {
        if (type.getModuleName() == null) {
            type.setModuleName("JEWEL");
        }
        this.CMM.submitRequest(type);

    }

    /**
     * Returns false for messages of another module or of an unhandled type, and true otherwise,
     * even when a known type matched no branch. A null module name throws here, because equals is
     * called on it.
     */
    public final boolean handleMessage(Message message) {
        boolean result = false;
        if (!message.getModuleName().equals("JEWEL")) {
            return result;
        }
        result = true;
        // The chain is tested in order and the first matching class wins. A message class that
        // extends another listed class is therefore handled by whichever of the two appears first.
        if (message instanceof BookMessage) {
            BookMessage book = (BookMessage) message;
            // Only these two book names are printed. Other BookMessages are still reported as
            // handled.
            if (book.getBookName() != null && (book.getBookName().trim().equals("JwSaleDetail") || book.getBookName().trim().equals("JwPurDetail"))) {
                // The sale detail book and the purchase detail book both go to the same printer
                // call, built from the whole book message.
                AllocationReportPrinter p = new AllocationReportPrinter(book);
                p.printSaleSummary();
            }

        } else if (message instanceof AllocationSummaryRequest) {
            AllocationSummaryRequest response = (AllocationSummaryRequest) message;
            // Several branches call equals or trim on the request type without a null check, so a
            // null request type throws at the first such test, before the later null-guarded
            // branches are reached.
            if (response.getRequestType().equals("GET_ALLOC_FOR_MOD")) {
                // The modify path sets mode and calls applyMode before loadEstimate, so the dialog
                // is switched to modification before the reply's rows are loaded into it.
                AllocationDialog t = this.winFactory.getAllocationDialog(true);
                t.mode = "GET_ALLOC_FOR_MOD";
                t.applyMode("GET_ALLOC_FOR_MOD");
                t.loadEstimate(response);
                // The position is computed from the dialog's size at this moment. It is centred
                // for its size after loading, not for any later resize.
                t.setLocation(ClientUtils.centerLocation(t.getSize()));
                t.setTitle("Modify Allocation: www.vendor.example");
                t.setVisible(true);
            } else if (response.getRequestType().equals("MOD_JEWEL_ALLOC")) {
                // Result dialogs appear only on the client that sent the request, so other clients
                // receiving the broadcast stay silent. Response ids other than 72 and 71 show
                // nothing.
                if (response.isOriginalClient()) {
                    if (response.getResponse_id() == 72) {
                        MessageDialogs.showInfo(getFrame(), "Allocation Modification done successfully");
                    } else if (response.getResponse_id() == 71) {
                        MessageDialogs.showError(getFrame(), "Allocation Modification failed");
                    }
                }
            } else if (response.getRequestType() != null && response.getRequestType().trim().equals("JEWEL_STOCK_REPORT")) {
                // If a window with this identifier is already open, it is reused and only its
                // response is replaced. Otherwise a new panel gets the same string as its report
                // type, and createReport later matches that string after trimming.
                AsuiReportPanelTopComponent comp = (AsuiReportPanelTopComponent) this.CMM.findWindow("Stock Detail Report");
                if (comp == null) {
                    comp = new AsuiReportPanelTopComponent();
                    comp.setReportType("Stock Detail Report");
                }
                // open runs before setResponse, so a newly created panel is already open when the
                // data arrives. Here requestActive precedes setVisible, while the repair and
                // wholesale report branches call them the other way round.
                comp.open();
                comp.setResponse(response);
                comp.requestActive();
                comp.setVisible(true);
            } else if (response.getRequestType() != null && response.getRequestType().trim().equals("JEWEL_STOCK_BALANCE")) {
                // Same reuse-or-create sequence as the stock detail branch, keyed by the Balance
                // Summary identifier.
                AsuiReportPanelTopComponent comp = (AsuiReportPanelTopComponent) this.CMM.findWindow("Balance Summary");
                if (comp == null) {
                    comp = new AsuiReportPanelTopComponent();
                    comp.setReportType("Balance Summary");
                }
                comp.open();
                comp.setResponse(response);
                comp.requestActive();
                comp.setVisible(true);
            } else if (response.getRequestType().equals("JEWEL_ALLOC_DETAIL") || response.getRequestType().equals("JEWEL_ALLOC_SUMMARY") || response.getRequestType().equals("REPAIR_ALLOC_SUMMARY")) {
                // Only the two jewel allocation types re-enable the action buttons of the purchase
                // item report windows, the plain one and the taxation one, and only for windows
                // that exist. REPAIR_ALLOC_SUMMARY skips this and goes straight to printing.
                if (response.getRequestType().equals("JEWEL_ALLOC_DETAIL") || response.getRequestType().equals("JEWEL_ALLOC_SUMMARY")) {
                    AsuiReportPanelTopComponent comp = (AsuiReportPanelTopComponent) this.CMM.findWindow("Purchase Item Report");
                    if (comp != null) {
                        comp.getActionButton().setEnabled(true);
                    }
                    comp = (AsuiReportPanelTopComponent) this.CMM.findWindow("Purchase Item Report (Taxation)");
                    if (comp != null) {
                        comp.getActionButton().setEnabled(true);
                    }
                }
                // All three allocation request types reach this same printer, constructed from the
                // full response.
                AllocationReportPrinter ob = new AllocationReportPrinter(response);
                ob.printAllocationReport();
            } else if (response.getRequestType().equals("JEWEL_ESTIMATE")) {
                // This path calls loadEstimate before setting mode and applyMode, the reverse of
                // the modify branch. The mode field is set to Sale while applyMode receives
                // JEWEL_ESTIMATE.
                final AllocationDialog frame = this.winFactory.getAllocationDialog(true);
                frame.loadEstimate(response);
                frame.mode = "Sale";
                frame.applyMode("JEWEL_ESTIMATE");
                frame.setLocation(ClientUtils.centerLocation(frame.getSize()));
                frame.setTitle("Estimate: www.vendor.example");
                frame.setVisible(true);
            } else if (response.getRequestType().equals("JEWEL_BAR")) {
                // A barcode lookup opens the estimate dialog only when records exist and the stock
                // balance is above zero. For example, a balance of 2.5 opens the dialog, while 0
                // or -1 gives the consumed notice.
                if (response.getRecords() != null && response.getRecords().size() > 0) {
                    // getStockBalance must be non-null whenever records are present, or this
                    // comparison throws.
                    if (response.getStockBalance().compareTo(BigDecimal.ZERO) <= 0) {
                        MessageDialogs.showMessage(this.getFrame(), "Stock already consumed");
                    } else {
                        // Same dialog setup as the JEWEL_ESTIMATE branch, in the same order.
                        final AllocationDialog frame = this.winFactory.getAllocationDialog(true);
                        frame.loadEstimate(response);
                        frame.mode = "Sale";
                        frame.applyMode("JEWEL_ESTIMATE");
                        frame.setLocation(ClientUtils.centerLocation(frame.getSize()));
                        frame.setTitle("Estimate: www.vendor.example");
                        frame.setVisible(true);
                    }
                } else {
                    MessageDialogs.showMessage(this.getFrame(), "There is no data to show");
                }
            } else if (response.getRequestType().equals("J_BARCODE")) {
                // The barcode printer receives the whole response, not only its records vector.
                BarcodePrinter barele = new BarcodePrinter();
                barele.printBarcodes(response);
            } else if (response.getRequestType().trim().equals("Jewl_ExPrs")) {
                if (response.isOriginalClient()) {
                    Jewel_RepairIssueTopComponent d = Jewel_RepairIssueTopComponent.findInstance();
                    if (d.isOpened()) {
                        d.setBookResponse(response);
                    }
                }
            } else if (response.getRequestType().trim().equals("JEWEL_REPAIR_REPORT")) {
                // createReport matches Repair Slip Report exactly without trimming, so this
                // identifier and report type must stay unpadded.
                AsuiReportPanelTopComponent comp = (AsuiReportPanelTopComponent) this.CMM.findWindow("Repair Slip Report");
                if (comp == null) {
                    comp = new AsuiReportPanelTopComponent();
                    comp.setReportType("Repair Slip Report");
                }
                comp.open();
                comp.setResponse(response);
                comp.setVisible(true);
                comp.requestActive();
            } else if (response.getRequestType() != null && response.getRequestType().equals("GET_WHOLESALE_SLIPNO")) {
                // Records are expected to be WholesaleMessage instances. The last record of each
                // slip type wins, for example records I:10 then I:12 leave issueSlipNo at 12.
                // Other slip types are ignored.
                if (response.getRecords() != null) {
                    for (int i = 0; i < response.getRecords().size(); i++) {
                        WholesaleMessage msg = (WholesaleMessage) response.getRecords().elementAt(i);
                        if (msg.getType().equals("I")) {
                            issueSlipNo = msg.getSlipNo();
                        } else if (msg.getType().equals("R")) {
                            receiptSlipNo = msg.getSlipNo();
                        }
                    }
                }
            } else if (response.getRequestType() != null && response.getRequestType().equals("JEWEL_WHOLESALE_ISSUE")) {
                // The wholesale issue reply goes to the receipt window's handler, and the ledger
                // balance reply below goes to the issue window. Both windows are obtained through
                // getDefault, and a reply is forwarded only when its records vector is non-null.
                if (response.getRecords() != null) {
                    WholeSaleReceiptTopComponent wintop = WholeSaleReceiptTopComponent.getDefault();
                    wintop.handIReceiptSlipData(response);
                }
            } else if (response.getRequestType() != null && response.getRequestType().equals("LED_JEWEL_BAL")) {
                if (response.getRecords() != null) {
                    WholeSaleTopComponent top = WholeSaleTopComponent.getDefault();
                    top.handIssueSlipData(response);
                }
            } else if (response.getRequestType().trim().equals("WHOLESALE_ISSUE_REPORT")) {
                // A null records vector throws here. Only an empty vector gets the dialog.
                if (response.getRecords().size() == 0) {
                    MessageDialogs.showInfo(this.CMM.getFrame(), "No data to Show");
                } else {
                    // The wholesale report windows repeat the reuse-or-create pattern. Their
                    // identifiers must equal createReport's exact, untrimmed strings to get a
                    // report model.
                    AsuiReportPanelTopComponent comp = (AsuiReportPanelTopComponent) this.CMM.findWindow("Whole Sale Issue Report");
                    if (comp == null) {
                        comp = new AsuiReportPanelTopComponent();
                        comp.setReportType("Whole Sale Issue Report");
                    }
                    comp.open();
                    comp.setResponse(response);
                    comp.setVisible(true);
                    comp.requestActive();
                }
            } else if (response.getRequestType().trim().equals("WHOLESALE_RECEIPT_REPORT")) {
                if (response.getRecords().size() == 0) {
                    MessageDialogs.showInfo(this.CMM.getFrame(), "No data to Show");
                } else {
                    // The receipt report differs from the issue report only in its window
                    // identifier. createReport still gives it the same WholeSaleSlipReport model.
                    AsuiReportPanelTopComponent comp = (AsuiReportPanelTopComponent) this.CMM.findWindow("Whole Sale Receipt Report");
                    if (comp == null) {
                        comp = new AsuiReportPanelTopComponent();
                        comp.setReportType("Whole Sale Receipt Report");
                    }
                    comp.open();
                    comp.setResponse(response);
                    comp.setVisible(true);
                    comp.requestActive();
                }
            } else if (response.getRequestType().trim().equals("WHOLESALE_STMT_REPORT")) {
                if (response.getRecords().size() == 0) {
                    MessageDialogs.showInfo(this.CMM.getFrame(), "No data to Show");
                } else {
                    // The statement identifier makes createReport build a WholeSaleReportModel
                    // instead of the slip report model.
                    AsuiReportPanelTopComponent comp = (AsuiReportPanelTopComponent) this.CMM.findWindow("Whole Sale Statement Report");
                    if (comp == null) {
                        comp = new AsuiReportPanelTopComponent();
                        comp.setReportType("Whole Sale Statement Report");
                    }
                    comp.open();
                    comp.setResponse(response);
                    comp.setVisible(true);
                    comp.requestActive();
                }
            } else if (response.getRequestType().trim().equals("WHOLESALE_ISSUE_PRINT")) {
                // Issue and receipt printing take identical steps: a new IssueReceiptPrinter is
                // given only the records vector.
                IssueReceiptPrinter ob = new IssueReceiptPrinter();
                ob.printSlips(response.getRecords());
            } else if (response.getRequestType().trim().equals("WHOLESALE_RECEIPT_PRINT")) {
                IssueReceiptPrinter ob = new IssueReceiptPrinter();
                ob.printSlips(response.getRecords());
            }
        } else if (message instanceof SlipActionMessage) {
            // Each action is null-checked and trimmed before comparison, so an action with
            // surrounding spaces still matches. Result dialogs appear only on the requesting
            // client.
            SlipActionMessage clear = (SlipActionMessage) message;
            if (clear.getAction() != null && clear.getAction().trim().equals("SLIP_CLEAR")) {
                if (clear.isOriginalClient()) {
                    // Response ids come in pairs, success then failure: 396/397 for clear,
                    // 1048/1049 for a repair delete, and 325/324 for an issue delete. Any other id
                    // is ignored.
                    if (clear.getResponse_id() == 396) {
                        MessageDialogs.showInfo(this.CMM.getFrame(), "Clear Successfully");
                    } else if (clear.getResponse_id() == 397) {
                        MessageDialogs.showError(this.CMM.getFrame(), "Clear Failed");
                    }
                }
            } else if (clear.getAction() != null && clear.getAction().trim().equals("DELETE_REPAIR_SLIP")) {
                if (clear.isOriginalClient()) {
                    if (clear.getResponse_id() == 1048) {
                        MessageDialogs.showInfo(this.CMM.getFrame(), "Delete Repair Slip Successfully.");
                    } else if (clear.getResponse_id() == 1049) {
                        MessageDialogs.showError(this.CMM.getFrame(), "Repair Slip Deletion Failed.");
                    }
                }
            } else if (clear.getAction() != null && clear.getAction().trim().equals("DELETE_ISSUE_SLIP")) {
                if (clear.isOriginalClient()) {
                    if (clear.getResponse_id() == 325) {
                        MessageDialogs.showInfo(this.CMM.getFrame(), "Delete Issue Slip Successfully.");
                    } else if (clear.getResponse_id() == 324) {
                        MessageDialogs.showError(this.CMM.getFrame(), "Issue Slip Deletion Failed.");
                    }
                }
            }
        } else if (message instanceof ReportRecordMessage) {
            ReportRecordMessage record = (ReportRecordMessage) message;
            // Shared by both no-data paths so the empty case always shows the same text.
            String errmsg = "There is no data to show.";

            // The outer check already guarantees at least one record, so the inner size test
            // always passes and its else branch cannot run. Report codes other than RJIR produce
            // no output at all.
            if ((record.getReportCode() != null) && (record.getRecords() != null) && (record.getRecords().size() > 0)) {
                if (record.getReportCode().trim().equals("RJIR")) {
                    if (record.getRecords().size() != 0) {
                        // Looked up through this.findWindow, which simply delegates to the
                        // ClientDataCache. The window identifier has to match the type string that
                        // createReport recognises.
                        AsuiReportPanelTopComponent icomp = (AsuiReportPanelTopComponent) this.findWindow("RepairIssueReportClass");
                        if (icomp == null) {
                            icomp = new AsuiReportPanelTopComponent();
                            icomp.setReportType("RepairIssueReportClass");
                        }
                        // Here setResponse runs before open, unlike the AllocationSummaryRequest
                        // report branches. The records are therefore already attached when the
                        // panel opens.
                        icomp.setResponse(record);
                        icomp.open();
                        icomp.requestActive();
                        icomp.setVisible(true);
                    } else {
                        MessageDialogs.showMessage(this.getFrame(), errmsg);
                    }
                }

            } else {
                // A null report code, a null records vector or an empty one all end here with the
                // same no-data message.
                MessageDialogs.showMessage(this.getFrame(), errmsg);
            }

        } else if (message instanceof ErpRequest) {
            ErpRequest response = (ErpRequest) message;
            // Only the Jewl_ExChallan key is acted on. There is no original-client check, so every
            // client with the repair issue window open receives the batch info.
            if (response.getRequestKey().equals("Jewl_ExChallan")) {
                Jewel_RepairIssueTopComponent d = Jewel_RepairIssueTopComponent.findInstance();
                if (d.isOpened()) {
                    d.setBatchInfo(response);
                }
            }
        } else if (message instanceof IssueSlipMessage) {
            IssueSlipMessage response = (IssueSlipMessage) message;
            // Only status "A" issue slips are forwarded, and only when the repair issue window is
            // open.
            if ((response.getStatus() != null) && (response.getStatus().equals("A"))) {
                Jewel_RepairIssueTopComponent d = Jewel_RepairIssueTopComponent.findInstance();
                if (d.isOpened()) {
                    d.setCreateIssueSlipResponse(response);
                }
            }
        } else if (message instanceof RepairSlipMessage) {
            RepairSlipMessage response = (RepairSlipMessage) message;
            // The modify and insert replies use different id pairs: 1044/1045 and 1042/1043. A
            // successful insert resets and closes the repair slip frame if it exists, with false
            // meaning no new frame is created.
            if (response.isModifyRequest()) {
                if (response.getResponse_id() == 1044) {
                    MessageDialogs.showInfo(getFrame(), "Repair Slip Record has modified.");
                } else if (response.getResponse_id() == 1045) {
                    MessageDialogs.showError(getFrame(), "Repair Slip Record hasn't modified.");
                }
            } else if (!response.isModifyRequest()) {
                if (response.getResponse_id() == 1042) {
                    MessageDialogs.showInfo(getFrame(), "Repair Slip Record has inserted.");
                    RepairSlipDialog ob = this.winFactory.getRepairSlipDialog(false);
                    if (ob != null) {
                        ob.clearForm();
                        ob.dispose();
                    }
                } else if (response.getResponse_id() == 1043) {
                    // A null fail message adds nothing after the line break, so the text never
                    // shows the word null. For example, a fail message of duplicate is shown on
                    // the line below the failure notice.
                    MessageDialogs.showError(getFrame(), "Repair Slip Record has failed.\n " + (response.getFailMessage() != null ? response.getFailMessage() : ""));
                }
            }
        } else if (message instanceof ItemListMessage) {
            ItemListMessage response = (ItemListMessage) message;
            // A full item list message replaces the whole item type map. Single add or remove
            // updates arrive as ItemTypeMessage in the next branch.
            handleItemTypeMessage(response);
        } else if (message instanceof ItemTypeMessage) {
            ItemTypeMessage record = (ItemTypeMessage) message;
            if (!record.isDeletionRequest()) {
                // Adding and removing both use the item id as the key. The removal explicitly
                // boxes the id to a Long, so it matches the autoboxed key used by put.
                this.CMM.getItemTypes().put(record.getItemId(), record.getItemType());
                if (record.isOriginalClient()) {
                    // These notices pass a null parent, unlike the other result dialogs, which use
                    // the module frame.
                    MessageDialogs.showMessage(null, "Item type specified successfully.");
                }
            } else {
                this.CMM.getItemTypes().remove(new Long(record.getItemId()));
                if (record.isOriginalClient()) {
                    MessageDialogs.showMessage(null, "Item type removed.");
                }

            }
            // After any add or delete, an open item type frame is refreshed. Passing false means
            // no frame is created if none exists.
            JewelItemTypeDialog frame = this.winFactory.getJewelItemTypeDialog(false);
            if (frame != null) {
                frame.onRecordChanged(record);
            }
        } else if (message instanceof WholesaleMessage) {
            WholesaleMessage type = (WholesaleMessage) message;
            // Wholesale add replies are routed by msg_key, issue to the issue window and receipt
            // to the receipt window. Any other key is ignored. Neither route checks
            // isOriginalClient, so every client forwards them.
            if ((type.getMsg_key() != null) && (type.getMsg_key().equals("ADD_WHOLESALE_ISSUE"))) {
                WholeSaleTopComponent top = WholeSaleTopComponent.getDefault();
                top.handleWholeSaleData(type);
            } else if ((type.getMsg_key() != null) && (type.getMsg_key().equals("ADD_WHOLESALE_RECEIPT"))) {
                WholeSaleReceiptTopComponent top = WholeSaleReceiptTopComponent.getDefault();
                top.handleWholeSaleData(type);
            }
        } else {

            // Message classes not listed above are reported as not handled, the same answer as for
            // a reply from another module.
            return false;
        }
        return result;
    }

    /**
     * Shared section-title border: bold Tahoma 14 in dark blue, RGB 0, 0, 102.
     */
    public static Border createTitledBorder(String title) {
        Color color = new Color(0, 0, 102);
        return BorderFactory.createTitledBorder(null, title, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma",
                Font.BOLD, 14), color);
    }

    /**
     * Gives report models and dialogs direct access to the same cache that every getter here
     * delegates to.
     */
    public final ClientDataCache getCommonManager() {
        return CMM;
    }

    /**
     * Returns the registry built in the constructor, so windows opened elsewhere share the dialogs
     * that handleMessage reuses.
     */
    public final WindowRegistry getWindowFactory() {
        return winFactory;
    }

    private void handleItemTypeMessage(ItemListMessage mcr) {
        // The whole item type map is replaced, not merged. A new table is installed first and then
        // filled, so ids missing from the list are dropped. A null items vector throws.
        if (mcr.getListType() != null && mcr.getListType().equals("JEWEL_ITEM_TYPE")) {
            Hashtable types = new Hashtable();
            this.CMM.setItemTypes(types);
            Vector tmp = mcr.getItems();
            for (int i = 0; i < tmp.size(); i++) {
                ItemTypeMessage itemRecord = (ItemTypeMessage) tmp.elementAt(i);
                // Each list entry adds one item id to item type pair. If an id appears twice, the
                // later entry's type is the one kept.
                this.CMM.getItemTypes().put(itemRecord.getItemId(), itemRecord.getItemType());
            }
        }
    }

    public final void addListener(ModuleListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Always returns null, whatever name or type is given.
     */
    public final Object invokeByName(String name, int type) {
        return null;
    }

    /**
     * Only type 69 turns on the jewel menu actions. Nothing here ever disables them, and the
     * returned Boolean only reports whether type 69 matched.
     */
    public final Object invokeById(Long pid, int type) {
        boolean status = false;
        switch (type) {
            case 69:
                // SystemAction.get returns the shared instance of each action class, so enabling
                // it here enables that action wherever it is presented.
                SystemAction.get(JewelAllocationAction.class).setEnabled(true);
                SystemAction.get(JewelBarcodeEstimateAction.class).setEnabled(true);
                SystemAction.get(JewelCurrentRateAction.class).setEnabled(true);
                SystemAction.get(JewelPurchaseAction.class).setEnabled(true);
                SystemAction.get(JewelRecieptAtion.class).setEnabled(true);
                SystemAction.get(JewelRepairIssueAction.class).setEnabled(true);
                SystemAction.get(JewelRepairRecieptAction.class).setEnabled(true);
                SystemAction.get(JewelSaleAction.class).setEnabled(true);
                status = true;
                break;
            default:
                status = false;
                break;
        }
        return status;
    }

    public final ReportTableModel createReport(String type, AsuiReportPanelTopComponent panel) {
        // Some types are trimmed and others are compared exactly, so a padded name only matches
        // the trimmed branches. Unknown types return null. The same report class serves more than
        // one type, and the panel name tells them apart.
        if (type.trim().equals("Allocation Report")) {
            panel.getComponent().setName("Allocation Report");
            panel.getComponent().setToolTipText("This is Allocation Report.");
            // These three types pass getInstance() rather than this. A handler created with new
            // still gives these models the shared singleton, while the other types receive this
            // handler.
            return new JewelAllocationReportModel(getInstance(), panel);

        } else if (type.trim().equals("Balance Summary")) {
            panel.getComponent().setName("Balance Summary");
            panel.getComponent().setToolTipText("This is Balance Summary Report.");
            return new JewelAllocationReportModel(getInstance(), panel);
        } else if (type.trim().equals("Stock Detail Report")) {
            panel.getComponent().setName("Stock Detail Report");
            panel.getComponent().setToolTipText("This is Stock Detail Report.");
            return new JewelAllocationReportModel(getInstance(), panel);
        } else if (type.equals("RepairIssueReportClass")) {
            // The panel name differs from the type string: RepairIssueReportClass is displayed as
            // Repair Issue Report.
            panel.getComponent().setName("Repair Issue Report");
            panel.getComponent().setToolTipText("This is Repair Issue Report");
            return new IssueReportTable(this, panel);
        } else if (type.trim().equals("Current Rate")) {
            panel.getComponent().setName("Current Rate");
            panel.getComponent().setToolTipText("This is Current Rate.");
            // Current Rate is matched after trimming and uses AllocationItemReport, a model no
            // other type uses.
            return new AllocationItemReport(this, panel);
        } else if (type.equals("Repair Slip Report")) {
            panel.getComponent().setName("Repair Slip Report");
            panel.getComponent().setToolTipText("This is Repair Slip Report");
            return new RepairSlipReportModel(this, panel);
        } else if (type.equals("Whole Sale Issue Report")) {
            panel.getComponent().setName("Whole Sale Issue Report");
            panel.getComponent().setToolTipText("This is Whole Sale Issue Report");
            return new WholeSaleSlipReport(this, panel);
        } else if (type.equals("Whole Sale Receipt Report")) {
            panel.getComponent().setName("Whole Sale Receipt Report");
            panel.getComponent().setToolTipText("This is Whole Sale Receipt Report");
            return new WholeSaleSlipReport(this, panel);
        } else if (type.equals("Whole Sale Statement Report")) {
            panel.getComponent().setName("Whole Sale Statement Report");
            panel.getComponent().setToolTipText("This is Whole Sale Statement Report");
            return new WholeSaleReportModel(this, panel);
        } else if (type.equals("Account Gold Limit Report")) {
            panel.getComponent().setName("Account Gold Limit Report");
            panel.getComponent().setToolTipText("This is Account Gold Limit Report");
            // Account Gold Limit Report is matched exactly. None of the handleMessage branches
            // shown here opens a window with this identifier.
            return new GoldLimitReport(this, panel);
        }
        return null;
    }

    public final CompanyInfo getSettings() {
        return this.CMM.getSettings();
    }

    /**
     * Delegates to the cache's getItemStatus with the product id unchanged.
     */
    public final int getStockStatus(long product) {
        return this.CMM.getItemStatus(product);
    }

    /**
     * Delegates to the cache's getUnitCode with the given account id.
     */
    public final int getBalanceStatus(long account) {
        return this.CMM.getUnitCode(account);
    }

    /**
     * Reads from AppCache2 rather than the ClientDataCache and returns its worker names, called
     * with false.
     */
    public final ArrayList getStockList() {
        return AppCache2.getInstance().getWorkerNames(false);
    }

    public final Vector getAccountList() {
        return this.CMM.getAccountList();
    }

    /**
     * The long id is autoboxed to a Long key. An id not in the Hashtable gives null after the
     * cast.
     */
    public final ItemRecord getProductById(long id) {
        return (ItemRecord) this.CMM.getProductsById().get(id);
    }

    /**
     * Lookup is by exact name, so case and spaces must match. A null name throws, because
     * Hashtable does not accept null keys.
     */
    public final ItemRecord getProductByName(String name) {
        return (ItemRecord) this.CMM.getProductsByName().get(name);
    }

    public final Hashtable<Long, ItemRecord> getProductsById() {
        return this.CMM.getProductsById();
    }

    public final Hashtable<String, ItemRecord> getProductsByName() {
        return this.CMM.getProductsByName();
    }

    public final TopComponent findWindow(String id) {
        return this.CMM.findWindow(id);
    }

    /**
     * Reads the same ledger-account-by-id table as getPartyById, so equal ids return the same
     * record.
     */
    public final LedgerAccount getPriceById(long type) {
        return this.CMM.getLedgerAccountsById().get(type);
    }

    public final LedgerAccount getPartyById(long id) {
        return this.CMM.getLedgerAccountsById().get(id);
    }

    public final Hashtable<Long, LedgerAccount> getPartiesById() {
        return this.CMM.getLedgerAccountsById();
    }

    /**
     * Exact-name lookup in the ledger accounts table. As with products, a null name throws and an
     * unknown name gives null.
     */
    public final LedgerAccount getPartyByName(String name) {
        return this.CMM.getLedgerAccountsByName().get(name);
    }

    public final Hashtable<String, LedgerAccount> getPartiesByName() {
        return this.CMM.getLedgerAccountsByName();
    }

    public final Hashtable<Long, TransactionRecord> getTransactionsById() {
        return this.CMM.getTransactionsById();
    }

    public final Hashtable<Long, ItemGroup> getGroupsById() {
        return this.CMM.getGroupsById();
    }

    /**
     * Returns fresh copies of the cached allocation rows for one allocation id, so callers can
     * edit them without touching the shared item list. An id of zero or below, or an empty list,
     * gives an empty vector.
     */
    public final Vector getAllocationRows(long id) {
        Vector<StockEntry> rows = new Vector<StockEntry>();
        if ((id > 0) && (this.getItemList() != null) && (this.getItemList().size() > 0)) {
            // getItemList is called again at every check and step, so each pass reads whatever
            // vector the cache holds at that moment.
            for (int i = 0; i < this.getItemList().size(); i++) {
                StockEntry origRow = this.getItemList().elementAt(i);
                if (id == origRow.getAllocationId()) {
                    // Only product id, allocation id, quantity and unit value are set on the copy.
                    // Any other StockEntry fields keep their defaults. For example, id 7 against
                    // rows with allocation ids 7, 3 and 7 returns two copies in list order.
                    StockEntry copy = new StockEntry();
                    copy.setProductId(origRow.getProductId());
                    copy.setAllocationId(origRow.getAllocationId());
                    // Quantity comes from the stored row, passed through ValueFormatter.toAmount.
                    copy.setQuantity(ValueFormatter.toAmount(origRow.getQuantity()));
                    // The unit value comes from the current product record, not from the stored
                    // row, and a product id missing from the cache throws a NullPointerException.
                    copy.setUnitValue(ValueFormatter.toAmount(this.getProductsById().get(copy.getProductId()).getUnitValue()));
                    rows.add(copy);
                }
            }
        }
        return rows;
    }

    /**
     * Every argument is ignored. The call always runs the fixed query 0L, 57, 5001.
     */
    public final Object runQuery(long id, String comp, int type, int qid) {
        return CMM.invokeById(0L, 57, 5001);
    }

    /**
     * The same map that handleItemTypeMessage rebuilds and the ItemTypeMessage branch edits, keyed
     * by item id.
     */
    public final Hashtable<Long, Long> getItemTypes() {
        return this.CMM.getItemTypes();
    }
}
