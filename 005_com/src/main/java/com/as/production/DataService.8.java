package com.as.production;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ListCache;
import com.as.client.asui.common.ModuleService;
import com.as.common.Message;
import com.as.common.CostSheet;
import com.as.common.DepartmentRecord;
import com.as.common.messages.AlertMessage;
import com.as.common.messages.BalanceRecord;
import com.as.common.messages.BatchInfo;
import com.as.common.messages.ConfirmMessage;
import com.as.common.messages.ListMessage;
import com.as.common.messages.ListingMessage;
import com.as.common.LotRecord;
import com.as.common.messages.OrderSlipMessage;
import com.as.common.messages.ProcessRecord;
import com.as.common.UnitRecord;
import com.as.interfaces.DepartmentListener;
import com.as.interfaces.ModifyListener;
import com.as.interfaces.SlipListener;
import com.as.landetec.SlipPrinter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import javax.swing.SwingUtilities;

public final class DataService implements ModuleService {
    private BigDecimal amount;
    public String label = "";
private ArrayList<String> activeNames = null;
    private Vector<com.as.common.messages.ProcessRecord> pendingMessages = null;
    private Hashtable pendingRequests;
    private Hashtable cachedPanelsB;
    private Hashtable accountsByKey;
    private Vector pendingItems;
    private Hashtable<Long, UnitRecord> unitsById;
    public Hashtable<Long, BatchInfo> itemsById2;
    public Hashtable<Long, ProcessRecord> itemsById = new Hashtable<>();
    public Hashtable<String, ProcessRecord> itemsByName = new Hashtable<>();
    public Hashtable<Long, com.as.interfaces.cellRenderer.RenderedCell> renderersById;
    private ReportFactory reportFactory;

    /**
     * Handles slip replies. Code 322 first writes the returned lot quantities, balances,
     * transactions and period totals into the local caches. The switch below then handles the
     * outcome of slip creation, printing and merging.
     */
    private void handleSlipResponse(ListMessage message) {
        OrderReceiptTopComponent receiptComponent = null;
        if (message.getResponseCode() == 322) {
            if (message.getLotRecords() != null) {
                for (LotRecord update : (Vector<LotRecord>) message.getLotRecords()) {
                    LotRecord existing;
                    // A lot id that is not in the lot cache is looked up as an order slip instead.
                    // A quantity that is null leaves the existing value unchanged in both cases.
                    if ((existing = getLotRecord(update.getId())) != null) {
                        if (update.getQuantity() != null) {
                            existing.setQuantity(update.getQuantity());
                        }
                    } else {
                        // If the id is found in neither cache, orderSlip is null and the call
                        // below would throw.
                        OrderSlipMessage orderSlip = getOrderSlip(update.getId());
                        if (update.getQuantity() != null) {
                            orderSlip.setQuantity(update.getQuantity());
                        }
                    }
                }
            }
            if (message.getBalanceRecords() != null) {
                for (BalanceRecord balance : (Vector<BalanceRecord>) message.getBalanceRecords()) {
                    BalanceRecord target = getBalanceRecord(balance.getId());
                    // A balance that comes back null is stored as zero with scale two, "0.00",
                    // rather than being left unchanged.
                    if (balance.getAmount() != null) {
                        target.setAmount(balance.getAmount());
                    } else {
                        target.setAmount(new BigDecimal("0.00"));
                    }
                }
            }
            // Transactions are applied before the period totals, and both use the financial-year
            // start date from the same reply.
            applyTransactions(message.getTransactions(), message.getFy_from_date());
            applyPeriodTotals(message.getFy_from_date(), message.getTotals());
            if ((receiptComponent = OrderReceiptTopComponent.findInstance()).isOpened()) {
                receiptComponent.receiptEnteredSuccessfully();
            }
        } else if (message.getSlipType() != null && message.getSlipType().equals("W")) {
            if ((receiptComponent = OrderReceiptTopComponent.findInstance()).isOpened()) {
                receiptComponent.receiptEntranceFailed(message);
            }
        }
        // This switch runs for every reply, including after the 322 branch above. Because 322 has
        // no case of its own, it also reaches the default and fires Slip_Created_Failed on the
        // slip listeners.
        switch (message.getResponseCode()) {
            case 168:
                applyTransactions(message.getSlipTransactions(), message.getFy_from_date());        
                applyPeriodTotals(message.getFy_from_date(), message.getTotals());
               // The slip type is trimmed before the comparison. A null slip type would throw
               // here.
               if(message.getSlipType().trim().equals("C")){
                    ConversionSlipTopComponent conversionSlip=ConversionSlipTopComponent.findInstance();                    
                    if(conversionSlip.isOpened()){
                        conversionSlip.clear();
                    }
                }
                Enumeration ena4;
                for (ena4 = ClientDataCache.getInstance().getSlipListeners().elements(); ena4.hasMoreElements();) {
                    SlipListener listener = (SlipListener) ena4.nextElement();
                    listener.Slip_Created_Successfully(message);
                }
                // The follow-up work is queued on the Swing event thread so that it runs after the
                // listener calls above have returned.
                SlipCreatedTask task = new SlipCreatedTask(this, message);
                SwingUtilities.invokeLater(task);
                break;
            case 34:
                if (message.isOriginalClient()) { 
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Shift Slip transaction Failed.");                   
                }
                break;
            case 371:
                // Each print request gets its own printer. The reply decides whether printing goes
                // straight to the printer.
                SlipPrinter printer = new SlipPrinter();
                printer.setDirectPrint(message.isDirectPrintRequest());
                printer.print(message);
                break;
            case 167:
                // The submit controls are turned back on so the user can retry after a slip lookup
                // found no data.
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Data not found for this Slip.");
                QualitySlipTopComponent qualityTC;
                if ((qualityTC = QualitySlipTopComponent.findInstance()).isOpened()) {
                    qualityTC.setCheckedButton(true);                   
                }
                TransferSlipTopComponent tstc;
                if ((tstc = TransferSlipTopComponent.findInstance()).isOpened()) {
                    tstc.setSubmitEnable(true);
                }
                break;
            case 378:
             // Only the client that sent the request sees the error. The submit control of the
             // matching screen is turned back on so the slip can be sent again.
             if (message.isOriginalClient()) {
                 MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Issue slip date cannot be smaller than existing slip.");
                 if (message.getSlipType().equalsIgnoreCase("Q")) {
                     QualitySlipDetailFrame detailFrame;
                            detailFrame = this.reportFactory.getQualitySlipDetailFrame(false);
                                detailFrame.setSubmitEnabled(true);
                 }else if (message.getSlipType().equalsIgnoreCase("I")) {
                     IssueSlipTopComponent issueSlip;
                        (issueSlip = IssueSlipTopComponent.findInstance()).setSubmitButton(true);
                        }
                 }
                break;
            case 382:
                if (message.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Batches Merged Successfully.");
                }
                break;
            case 385:
                if (message.isOriginalClient()) {
                    // The server's failure text is shown when it is present and not empty.
                    // Otherwise a generic message is shown.
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), message.getFailMessage() != null && !message.getFailMessage().isEmpty() ? message.getFailMessage() : "Batches Merged Failed.");
                }
                break;
            default:
                Enumeration ena1;
                for (ena1 = ClientDataCache.getInstance().getSlipListeners().elements(); ena1.hasMoreElements();) {
                    SlipListener listener = (SlipListener) ena1.nextElement();
                    listener.Slip_Created_Failed(message);
                }
                break;
        }
    }
    private ArrayList<String> jobNames;

    // Lot information replies are routed to the screen or report named by the request type.
    private void handleLotInfoResponse(ConfirmMessage message) {
        IssueSlipTopComponent issueSlip;
        QualitySlipTopComponent qualitySlip = null;
        ConversionSlipTopComponent conversionSlip = null;
        switch (message.getResponseCode()) {
            case 178:
                if (message.getRequestType().trim().equals("IssueSlip") || message.getRequestType().trim().equals("JobsForProcess")) {
                    IssueSlipTopComponent issueSlip2;
                    if ((issueSlip2 = IssueSlipTopComponent.findInstance()).isOpened()) {
                        issueSlip2.handleGetLotInfo(message);
                    }
                } else if (message.getRequestType().trim().equals("IssueSlipO")) {
                    IssueSlipTopComponent issueSlip3;
                    if ((issueSlip3 = IssueSlipTopComponent.findInstance()).isOpened()) {
                        issueSlip3.handleGetLotInfo(message);
                    }
                } else if (message.getRequestType().trim().equals("TransferSlip")) {
                    TransferSlipTopComponent transferSlip;
                    if ((transferSlip = TransferSlipTopComponent.findInstance()).isOpened()) {
                        transferSlip.setLots_info(message.getLotsInfo(), message.getLotsDetail());
                    }
                } else if (message.getRequestType().trim().equals("RejectionSlip")) {
                    RejectionSlipTopComponent rejectionSlip;
                    if ((rejectionSlip = RejectionSlipTopComponent.findInstance()).isOpened()) {
                        rejectionSlip.setLots_info(message.getLotsInfo(), message.getLotsDetail());
                    }
                } else if (message.getRequestType().trim().equals("ReturnSlip")) {
                    ReturnSlipTopComponent returnSlip;
                    if ((returnSlip = ReturnSlipTopComponent.findInstance()).isOpened()) {
                        returnSlip.setLots_info(message.getLotsInfo(), message.getLotsDetail());
                    }
                } else if (message.getRequestType().trim().equals("QualitySlip")) {
                    // Unlike the other screens, the quality slip is checked only for null, not for
                    // being open.
                    if ((qualitySlip = QualitySlipTopComponent.findInstance()) != null) {
                        qualitySlip.handleGetLotInfo(message);
                    }
                } else if (message.getRequestType().trim().equals("JobsForQuality")) {
                    QualitySlipDetailFrame detailFrame;
                    // The detail frame is tried first, without creating it. If it does not exist,
                    // the reply falls back to the quality slip screen.
                    if ((detailFrame = reportFactory.getQualitySlipDetailFrame(false)) != null) {
                        detailFrame.handleLotInfo(message);
                    } else {
                        if ((qualitySlip = QualitySlipTopComponent.findInstance()) != null) {
                            qualitySlip.setLotInfoResponse(message);
                        }
                    }
                } else if (message.getRequestType().trim().equals("JobsForAutoQuality")) {
                    AutoQualitySlipTopComponent autoQualitySlip;
                    if ((autoQualitySlip = AutoQualitySlipTopComponent.findInstance()).isOpened()) {
                        autoQualitySlip.setLotInfoResponse(message);
                    }
                } else if (message.getRequestType().trim().equals("ConversionSlip")) {
                    if ((conversionSlip = ConversionSlipTopComponent.findInstance()).isOpened()) {
                        conversionSlip.setLots_info(message.getLotsInfo(), message.getLotsDetail());

                    }
                } else if (message.getRequestType().trim().equals("LotsForStore") || message.getRequestType().trim().equals("LotsForStoreO")) {
                    if ((issueSlip = IssueSlipTopComponent.findInstance()).isOpened()) {
                        issueSlip.handleGetLotInfo(message);
                    }
                } else if (message.getRequestType().trim().equals("BR")) {
                    MergeBatchReport mergeReport;
                    if ((mergeReport = MergeBatchReport.getInstance()) != null) {
                        mergeReport.setLotsInfo(message.getLotsInfo());
                    }
                } else if (message.getRequestType().trim().equals("BM_ORDER")) {
                    ProcessWiseReport frProcessWise;
                    (frProcessWise = ProcessWiseReport.getInstance()).setReportCode("BM_ORDER");
                    frProcessWise.setResponse(message);
                } else if (message.getRequestType().trim().equals("BM") || message.getRequestType().trim().equals("WMR") || message.getRequestType().trim().equals("BA_ALL")) {
                    LotWiseReport frLotWise;
                    if ((frLotWise = LotWiseReport.getInstance()) != null) {
                        // "BM" and "WMR" replace the selected lots, while "BA_ALL" loads the full
                        // lot list.
                        if (message.getRequestType().trim().equals("BM") || message.getRequestType().trim().equals("WMR")) {
                            frLotWise.setLotsInfo(message.getLotsInfo());
                        } else {
                            frLotWise.setAllLotsInfo(message.getLotsInfo());
                        }
                    }
                } else if (message.getRequestType().trim().equals("IRL")) {
                    Object frLotWise;
                    if ((frLotWise = EntryReport.getInstance()) != null) {
                        ((EntryReport) frLotWise).setLotsInfo(message.getLotsInfo());
                    }
                } else if (message.getRequestType().trim().equals("DR")) {
                    Object frItemWise;
                    if ((frItemWise = ItemWiseReport.getInstance()) != null) {
                        ((ItemWiseReport) frItemWise).setLotsInfo(message.getLotsInfo());
                    }
                } else if (message.getRequestType().trim().equals("BMC")) {
                    Object frItemWise;
                    if ((frItemWise = ItemSummaryReport.getInstance()) != null) {
                        ((ItemSummaryReport) frItemWise).setLotsInfo(message.getLotsInfo());
                    }
                } 
                else if (message.getRequestType().trim().equals("ShiftSlip")) {
                    ShiftSlipTopComponent shftc;
                    if ((shftc = ShiftSlipTopComponent.findInstance()).isOpened()) {
                        shftc.setLots_info(message.getLotsInfo(), message.getLotsDetail());
                    }
                } 
                else if (message.getRequestType().trim().equals("AL")) {
                    EntryReport elotWise2;
                    (elotWise2 = EntryReport.getInstance()).setReportCode("ES");
                    elotWise2.loadLots(message.getLotsInfo());
                } else if (message.getRequestType().trim().equals("ES")) {
                    EntryReport elotWise2;
                    if ((elotWise2 = EntryReport.getInstance()) != null) {
                        elotWise2.setLotsInfo(message.getLotsInfo());
                    }
                } else if (message.getRequestType().trim().equals("LJC")) {
                    JobCardReport eiojcLotWise;
                    (eiojcLotWise = JobCardReport.getInstance()).setReportCode("EC");
                    if (eiojcLotWise != null) {
                        eiojcLotWise.setLotsInfo(message.getLotsInfo());
                    }                    
                }else if (message.getRequestType().trim().equals("REMOVE_ATTACHED_LOT")) {
                    if (message.isOriginalClient()) {                               
                    MessageDialogs.showInfo(null, "Lot No. Removed Successfully");
                }
                } else if (message.getRequestType().trim().equals("MAND_ITEMS")) {
                    // The report tab is looked up by its title and created if it is absent. It is
                    // then opened, filled with the reply and brought to the front.
                    AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Mandatory Item Report");
                   if (report == null) {
                            report = new AsuiReportPanelTopComponent();
                                report.setReportType("Mandatory Item Report");                            
                            }
                            report.open();
                            report.setResponse(message);
                            report.requestActive();
                            report.setVisible(true);                
                }
                break;
        }
    }

    /**
     * Routes batch-number replies with id 179 to the screen named by the request type. Screens
     * that are not open are skipped.
     */
    private void handleBatchInfoResponse(AlertMessage message) {
        WorkOrdersTopComponent woCombo;

        switch (message.getResponse_id()) {
            case 179:
                if (message.getRequestType().trim().equals("BatchNosForDep") || message.getRequestType().trim().equals("BatchNosForStore")) {
                    IssueSlipTopComponent isTopCombo;
                    if ((isTopCombo = IssueSlipTopComponent.findInstance()).isOpened()) {
                        isTopCombo.handleGetIssueSlipInfo(message);
                    }
                } else if (message.getRequestType().trim().equals("BatchNosForSpecify")) {

                    BatchSpecifyView specifyView;
                    // The batch view is fetched without creating it, so a view that is absent
                    // simply drops the reply.
                    if ((specifyView = reportFactory.getBatchSpecifyView(false)) != null) {
                        specifyView.setBatchInfo(message);
                    }
                } else if (message.getRequestType().trim().equals("BatchNosForWOrder")) {
                    if ((woCombo = WorkOrdersTopComponent.findInstance()) != null) {
                        woCombo.setIssueSlipInfo(message);
                    }
                } else if (message.getRequestType().trim().equals("OS")) {
                    OrderSlipTopComponent osTopCombo;
                    if ((osTopCombo = OrderSlipTopComponent.findInstance()).isOpened()) {

                        osTopCombo.setItemOpTranId(message.getItemOpTranId());
                        osTopCombo.setBal_qty(message.getBalQty());
                        osTopCombo.setBatch_info(message.getBatchInfo());
                    }
                } else if (message.getRequestType().trim().equals("TransferSlip")) {
                    TransferSlipTopComponent tstc2;
                    if ((tstc2 = TransferSlipTopComponent.findInstance()).isOpened()) {
                        tstc2.setBatch_info(message.getBatchInfo(), message.getBatchDetail());
                    }
                } else if (message.getRequestType().trim().equals("RejectionSlip")) {
                    RejectionSlipTopComponent rs1;
                    if ((rs1 = RejectionSlipTopComponent.findInstance()).isOpened()) {
                        rs1.setBatch_info(message.getBatchInfo(), message.getBatchDetail());
                    }
                } else if (message.getRequestType().trim().equals("ReturnSlip")) {
                    ReturnSlipTopComponent rs2;
                    if ((rs2 = ReturnSlipTopComponent.findInstance()).isOpened()) {
                        rs2.setBatch_info(message.getBatchInfo(), message.getBatchDetail());
                    }
                } else if (message.getRequestType().trim().equals("QualitySlip")) {
                    QualitySlipTopComponent qstc;
                    if ((qstc = QualitySlipTopComponent.findInstance()) != null) {
                        qstc.setBatch_info(message.getBatchInfo());
                    }
                } else if (message.getRequestType().trim().equals("ConversionSlip")) {
                    ConversionSlipTopComponent dhBatchTopCombo;
                    if ((dhBatchTopCombo = ConversionSlipTopComponent.findInstance()).isOpened()) {
                        dhBatchTopCombo.setBatch_info(message.getBatchInfo(), message.getBatchDetail());
                    }
                }  else if (message.getRequestType().trim().equals("ShiftSlip")) {
                    ShiftSlipTopComponent shftc;
                    if ((shftc = ShiftSlipTopComponent.findInstance()).isOpened()) {
                        shftc.setBatch_info(message.getBatchInfo(), message.getBatchDetail());
                    }
                } 
                break;
            default:
                break;
        }

        // This check runs for every reply id. It tells the user there is nothing waiting for the
        // warehouse when a "WhItems" request returns id 0. A null request type would throw here.
        if (message.getRequestType().equals("WhItems") && message.getResponse_id() == 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No waiting for this warehouse");
        }
    }

    
    /**
     * Applies a process-master reply to the local caches and notifies listeners. Code 163 is a
     * create failure, 164 is a successful create, and 221 is a successful modify. Any other code
     * is a create failure or a modify failure, depending on the request.
     */
    private void handleProcessMasterResponse(ProcessRecord col) {
        Enumeration ena1;
        switch (col.getResponseCode()) {
            case 163:
                for (ena1 = cachedPanelsB.elements(); ena1.hasMoreElements();) {
                    ProcessMasterListener listener = (ProcessMasterListener) ena1.nextElement();
                    listener.process_Master_created_failed(col);
                }
                break;
            case 164:
                // Setting activeNames to null discards the derived name list, so it has to be
                // rebuilt after the cache changes.
                activeNames = null;
                // The pending list is created lazily, so the first successful create may find it
                // null.
                if (pendingMessages == null) {
                    pendingMessages = new Vector<com.as.common.messages.ProcessRecord>();
                }
                pendingMessages.addElement(col);
                // The record is indexed both by id and by trimmed name. Both maps must be kept in
                // step, or a lookup by one key will disagree with a lookup by the other.
                itemsById.put(col.getId(), col);
                itemsByName.put(col.getName().trim(), col);
                for (ena1 = cachedPanelsB.elements(); ena1.hasMoreElements();) {
                    ProcessMasterListener listener = (ProcessMasterListener) ena1.nextElement();
                    listener.process_Master_created_successfully(col);
                }
                break;
            case 221:
                activeNames = null;
                String msg2 = "";
                // This loop assumes pendingMessages is already non-null. A modify reply that
                // arrives before any create or load has filled the list would fail here.
                for (int i = 0; i < pendingMessages.size(); i++) {
                    ProcessRecord msg = pendingMessages.elementAt(i);
                    if (msg.getId() == col.getId()) {
                        // The old entries are removed under the old name before the rename.
                        // Without this, the map by name would keep a stale key pointing at the
                        // record.
                        itemsById.remove(msg.getId());
                        itemsByName.remove(msg.getName());
                        // The old trimmed name is kept so modify listeners can be told both the
                        // old and the new name.
                        msg2 = msg.getName().trim();
                        msg.setName(col.getName());
                        msg.setDescription(col.getDescription());
                        itemsById.put(col.getId(), col);
                        itemsByName.put(col.getName().trim(), col);

                        if (pendingMessages == null) {
                            pendingMessages = new Vector<com.as.common.messages.ProcessRecord>();
                        }
                        // The pending list is rebuilt from the map by name, so it ends up holding
                        // one record per name in hash order. The order of the earlier list is not
                        // kept. The break that follows is needed because the list being looped
                        // over has just been replaced.
                        pendingMessages.clear();

                        for (Map.Entry<String, ProcessRecord> entry : itemsByName.entrySet()) {
                            pendingMessages.add(entry.getValue());
                        }
                        break;
                    }
                }

                // Modify listeners are notified even when no cached record matched the id. In that
                // case the old name passed to them is the empty string.
                for (ena1 = ClientDataCache.getInstance().getModifyListeners().elements(); ena1.hasMoreElements();) {
                    ModifyListener propertyRegister;
                    (propertyRegister = (ModifyListener) ena1.nextElement()).prd_modify_sucessfully(col.isOriginalClient(), col.getName().trim(), 176L, msg2.trim(),
                            140L);
                }
                break;
            default:
                // A failed reply to a create request goes to the process-master panels. A failed
                // reply to a modify request goes to the modify listeners together with the
                // response code.
                if (!col.isModifyRequest()) {
                    for (ena1 = cachedPanelsB.elements(); ena1.hasMoreElements();) {
                        ProcessMasterListener listener = (ProcessMasterListener) ena1.nextElement();
                        listener.process_Master_created_failed(col);
                    }
                    break;
                }
                for (ena1 = ClientDataCache.getInstance().getModifyListeners().elements(); ena1.hasMoreElements();) {
                    ModifyListener propertyRegister;
                    (propertyRegister = (ModifyListener) ena1.nextElement()).prd_modify_failed(col.isOriginalClient(), col.getName().trim(), col.getResponseCode(),
                            176L);
                }
                break;
        }

    }

    /**
     * Handles department delete replies. On success, code 144, the department list cache is
     * reloaded, listeners are notified, and the department is removed from the list and from both
     * maps.
     */
    private void handleDepartmentDeleteResponse(ListingMessage message) {       
        Enumeration ena1;
        switch (message.getResponseCode()) {
            case 144:
                 ListCache.getInstance().reload("DepartmentsList");
                if (message.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Department deleted sucessfully.");
                }

                for (ena1 = ClientDataCache.getInstance().getDepartmentListeners().elements(); ena1.hasMoreElements();) {
                    DepartmentListener listener = (DepartmentListener) ena1.nextElement();
                    listener.DepartmentDeletedSucessfully(message);
                }
                // Only the first department with the matching id is removed. The break keeps
                // removeElementAt from shifting the index while the loop is still running.
                for (int i = 0; i < ClientDataCache.getInstance().getDepartments().size(); i++) {
                    DepartmentRecord department;
                    if ((department = (DepartmentRecord) ClientDataCache.getInstance().getDepartments().elementAt(i)) != null) {
                        if (department.getId() == message.getDepartmentId()) {
                            department.getName();
                            ClientDataCache.getInstance().getDepartments().removeElementAt(i);
                            ClientDataCache.getInstance().getDepartmentsById().remove(department.getId());
                            // The name map is keyed by trimmed name, so the name is trimmed here
                            // to match that key.
                            ClientDataCache.getInstance().getDepartmentsByName().remove(department.getName().trim());
                            break;
                        }
                    }
                }

                break;
            case 194:
                if (message.isOriginalClient()) {
                    String msgNew = "Department cannot be deleted\nDue to selected department not found. \n";
                    // The server's failure text, when there is one, is added after the fixed
                    // explanation. When it is null, only the fixed text is shown.
                    msgNew = msgNew.concat(message.getFailMessage() != null ? message.getFailMessage() : "");                    
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msgNew);
                }

                break;
            case 275:
                if (message.isOriginalClient()) {
                    String msgNew = "Department cannot be deleted because job exist.  \n";
                    msgNew = msgNew.concat(message.getFailMessage() != null ? message.getFailMessage() : "");

                   MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msgNew);
                }

                break;
            default:
                if (message.isOriginalClient()) {
                    String msgNew = "Department cannot be deleted because job " + "" + " .  \n";
                    msgNew = msgNew.concat(message.getFailMessage() != null ? message.getFailMessage() : "");
                     MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msgNew);
                }
                break;

        }
    }

    
    /**
     * Sends a message to the server through the shared client context. A message with no module
     * name is tagged "PRD" first, and a name that is already set is kept.
     */
    public final void dispatchMessage(Message message) {
        if (message.getModuleName() == null) {
            message.setModuleName("PRD");
        }
        ClientDataCache.getInstance().submitRequest(message);
    }

    
    /**
     * The flag parameter is never read. The send always goes out in the forced form, with true
     * passed to the client context.
     */
    public final void dispatchMessageForced(Message message, boolean flag) {
        if (message.getModuleName() == null) {
            message.setModuleName("PRD");
        }
        ClientDataCache.getInstance().send(message, true);
    }

    
    /**
     * Listeners are keyed by the given object, and removeListener takes the same key.
     */
    public final void addListener(Object jobNo, DepartmentListener listener) {
        ClientDataCache.getInstance().addDepartmentListener(jobNo, listener);
    }

    
    public final void removeListener(Object jobNo) {
        ClientDataCache.getInstance().getDepartmentListeners().remove(jobNo);
    }

    
    /**
     * The lot entry is resolved to its lot number, and the cost sheet for that number gives the
     * balance. A lot with no entry or no cost sheet throws a NullPointerException.
     */
    public final int getLotBalance(long lngLotNo) {
        CostSheet costSheet = getLotById(getLotEntry(lngLotNo).getLotNo());
        return costSheet.getBalance();
    }

    
    /**
     * The cost sheet is read from the client's shared map, keyed by the boxed lot number. The
     * result is null when there is no sheet for that lot.
     */
    public final CostSheet getLotById(long lngLotNo) {
        return (CostSheet) ClientDataCache.getInstance().getCostSheetsByLot().get(lngLotNo);
    }
    
     
}
