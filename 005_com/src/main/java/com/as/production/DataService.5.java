package com.as.production;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.DateFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.LocalDataStore;
import com.as.client.asui.common.LotInfoDialog;
import com.as.client.asui.common.ReportWindow;
import com.as.interfaces.ResponseListener;
import com.as.common.JobRateEntry;
import com.as.common.messages.ActionMessage;
import com.as.common.messages.DateMessage;
import com.as.common.messages.DisallowMessage;
import com.as.common.messages.FilterMessage;
import com.as.common.messages.ItemListMessage;
import com.as.common.messages.LotInfoMessage;
import com.as.common.messages.LotMessage2;
import com.as.common.messages.ProcessRecord;
import com.as.common.messages.StockMessage;
import com.as.common.messages.UserMasterSetting;
import com.as.landetec.JobCardDetailPrinter;
import com.as.landetec.ProductionReportPrinter;
import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import javax.swing.SwingUtilities;

@SuppressWarnings("unchecked")
public final class DataService implements ResponseListener
{

    /**
     * Supplies the production dialogs. Passing true to its getters creates a dialog if needed,
     * while false returns only one that already exists.
     */
    private ReportFactory reportFactory;
    public String label = "";
    
    /**
     * Holds a snapshot of all cached process records, rebuilt after each job-rate change.
     */
    private Vector<ProcessRecord> pendingMessages = null;
    
    /**
     * itemsById and itemsByName index the same ProcessRecord objects, one by id and one by trimmed
     * name.
     */
    public Hashtable<Long, ProcessRecord> itemsById = new Hashtable<Long, ProcessRecord>();
    public Hashtable<String, ProcessRecord> itemsByName = new Hashtable<String, ProcessRecord>();
    private Hashtable<String, com.as.common.messages.ItemRecord2> itemsByCode;
    private Hashtable<Long, com.as.common.messages.ItemRecord2> itemsById3;
    public Hashtable<Long, com.as.common.messages.BatchInfo> itemsById2;
    private BigDecimal amount;
    
    private Vector pendingItems;
    private Hashtable pendingRequests;
    private Hashtable cachedPanelsB;

    private Vector pendingList;
    private Vector csList;

  private void handleChangeResponse(DisallowMessage ac)
  {
    if (ac != null)
    {

      // Change responses are broadcast to all clients. Shared state such as an open register is
      // updated for everyone, while dialogs are shown only when isOriginalClient() is true.
      if (ac.getChangeType() != null && ac.getChangeType().equals("RQChange"))
      {
        if (ac.getResponse_id() == 605)
        {
          AsuiReportPanelTopComponent AwtWindow;
          // The Job Wages Register is refreshed only if it has already been created and is
          // currently open; no window is created for this change.
          if ((AwtWindow = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent("Job Wages Register")) != null)
          {
              if(AwtWindow.isOpened())
                  AwtWindow.getPanel().applyChange(ac);
          }
          // On success the method returns here, so a successful RQChange never reaches the challan
          // or job-rate checks below.
          if (ac.isOriginalClient()) {
            MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Change Successful");
            return;
          }
        } else if (ac.getResponse_id() == 700 && 
          ac.isOriginalClient()) {
          MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Change Failed");
          return;
        }
      }
      // Change types are compared exactly, with no trimming, so a type with surrounding spaces
      // matches no branch and the response is ignored.
      if (ac.getChangeType() != null && ac.getChangeType().equals("UPDATE_CHALLAN_NO"))
      {
        if (ac.getResponse_id() == 20)
        {
          if (!ac.isOriginalClient()) {
            return;
          }
          MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Challan no.  change Successful");
        } else if (ac.getResponse_id() == 21 && 
          ac.isOriginalClient()) {
          MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Challan no. change Failed");
        }
      } else if (ac.getChangeType() != null && ac.getChangeType().equals("JOBRTChange"))
      {
        if (ac.getResponse_id() == 605)
        {
          // The server sends the changed job-rate entries; each one is matched by its own id
          // against the rates cached on its process, and the new rate and rate basis are copied
          // onto every cached entry with that id.
          for (JobRateEntry rateEntry : (Vector<JobRateEntry>) (Vector) ac.getJobRates())
          {
            ProcessRecord processRec = this.itemsById.get(rateEntry.getProcessId());
            for (int i = 0; i < processRec.getJobRates().size(); ++i) {
              JobRateEntry existing;
              if ((existing = (JobRateEntry)processRec.getJobRates().get(i)).getId() == rateEntry.getId()) {
                existing.setRate(ac.getNewRate());
                existing.setRateBasis(ac.getNewRateBasis());
              }
            }
            // Both caches are written back with the same record, so lookups by id and by trimmed
            // name stay consistent after a rate change.
            this.itemsById.put(processRec.getId(), processRec);
            this.itemsByName.put(processRec.getName().trim(), processRec);
          }
          if (this.pendingMessages == null) {
            this.pendingMessages = new Vector<ProcessRecord>();
          }
          // pendingMessages is rebuilt from scratch as a snapshot of every process in itemsByName,
          // so it holds each process exactly once, in the hashtable's iteration order rather than
          // any sorted order.
          this.pendingMessages.clear();
          for (Map.Entry<String, ProcessRecord> entry : this.itemsByName.entrySet())
            this.pendingMessages.add(entry.getValue());

          // The cache update above runs for every client that receives the broadcast; only the
          // client that sent the change gets the success dialog.
          if (!ac.isOriginalClient()) return;
          MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Change Successful");
        }
        else if (ac.getResponse_id() == 700 && 
                ac.isOriginalClient())
        {
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Change Failed");
        }
      }
    }
  }

  /**
   * Report type codes are trimmed before comparison. AAS and AVS both go to the production report
   * printer, and both cost-sheet types go to the job-card printer. Other types, or a null type,
   * print nothing.
   */
  private static void printReport(FilterMessage AiFilterMessage) {
    if (AiFilterMessage.getReportType() != null && AiFilterMessage.getReportType().trim().equals("AAS")) {
      ProductionReportPrinter AsLandeTec;
      (AsLandeTec = new ProductionReportPrinter(AiFilterMessage)).print();
    }
    else if (AiFilterMessage.getReportType() != null && AiFilterMessage.getReportType().trim().equals("AVS")) {
      ProductionReportPrinter AsLandeTec;
      (AsLandeTec = new ProductionReportPrinter(AiFilterMessage)).print();
    }
    else if (AiFilterMessage.getReportType() != null && (AiFilterMessage.getReportType().trim().equals("GET_JOB_COST_SHEET") || AiFilterMessage.getReportType().trim().equals("GET_JOB_COST_SHEET_ITEMWISE"))) {
      JobCardDetailPrinter prJobCardPage;
      (prJobCardPage = new JobCardDetailPrinter()).print(AiFilterMessage);
    }
  }

  private void handleJobRateResponse(ItemListMessage pm)
  {
    if (pm.getResponse_id() == 709) {
      // Every successful job-rate entry is kept in pendingList, for all clients, so a later delete
      // response (714) can find it by job-rate id.
      this.pendingList.add(pm);
      if (pm.isOriginalClient()) {
        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "JobRate entered success");
        JobRate_MasterTopComponent jrMasterTominCom;
        (jrMasterTominCom = JobRate_MasterTopComponent.findInstance()).Clear();
        jrMasterTominCom.EnableAddBtn(true);
        jrMasterTominCom.setTableInfo();
      }
    }
    else if (pm.getResponse_id() == 710) {
      if (pm.isOriginalClient()) {
        JobRate_MasterTopComponent jrMasterTominCom = JobRate_MasterTopComponent.findInstance();
        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "JobRate entered failed");
        jrMasterTominCom.EnableAddBtn(true);
      }
    } else if (pm.getResponse_id() == 714) {
      if (this.pendingList != null && this.pendingList.size() > 0)
      {
        // Only the first entry with a matching job-rate id is removed; the loop stops there, so
        // any duplicate ids remain in the list.
        for (int i = 0; i < this.pendingList.size(); ++i)
        {
          ItemListMessage entry;
          if ((entry = (ItemListMessage)this.pendingList.elementAt(i)).getJobRateId() == pm.getJobRateId())
          {
            this.pendingList.removeElementAt(i);
            break;
          }
        }

      }

      if (pm.isOriginalClient()) {
        JobRate_MasterTopComponent jrMasterTominCom = JobRate_MasterTopComponent.findInstance();
        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "JobRate deleted successfully");
        jrMasterTominCom.setTableInfo();
        jrMasterTominCom.EnableDeleteBtn(true);
      }
    } else if (pm.getResponse_id() == 713) {
      if (pm.isOriginalClient()) {
        JobRate_MasterTopComponent jrMasterTominCom = JobRate_MasterTopComponent.findInstance();
        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "JobRate deletion failed");
        jrMasterTominCom.EnableDeleteBtn(true);
      }
    } else if (pm.getResponse_id() == 712) {
      if (pm.isOriginalClient()) {
        JobRate_MasterTopComponent jrMasterTominCom = JobRate_MasterTopComponent.findInstance();
        MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "JobRate modifed successfully");
        jrMasterTominCom.setTableInfo();
        jrMasterTominCom.EnableDeleteBtn(true);
      }
    } else if (pm.getResponse_id() == 713) {
      if (pm.isOriginalClient()) {
        JobRate_MasterTopComponent jrMasterTominCom = JobRate_MasterTopComponent.findInstance();
        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "JobRate modification failed");
        jrMasterTominCom.EnableDeleteBtn(true);
      }
    }
    else {
      // For example, code 999 with message "x" shows "Error code:999 " on the first line and "x"
      // on the next.
      String str = "Error code:" + pm.getResponse_id() + " \n";
      str = str.concat(pm.getFailMessage() != null ? pm.getFailMessage() : "");
      MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), str);
    }
  }

  private void handleLotInfoResponse(DateMessage sx)
  {
    if (sx.getInfoType().trim().equals("LInfo")) {
      LotInfoWindow AwtReportWindow2;
      (AwtReportWindow2 = LotInfoWindow.getInstance()).setLotInfo(sx);
      AwtReportWindow2.setMode("LInfoD");
    } else if (sx.getInfoType().trim().equals("LInfo_AUTO_QUALITY")) {
      AutoQualitySlipTopComponent ItemQualitySlip;
      (ItemQualitySlip = AutoQualitySlipTopComponent.findInstance()).setLotInfoDetail(sx);
    }
    else if (sx.getInfoType().trim().equals("LINFO_FOR_PRD_MANAGER")) {
      // The user setting is read and then removed from the local store, so it is passed to the
      // lot-info dialog only once; a second response of this kind finds nothing stored.
      UserMasterSetting userSetting = (UserMasterSetting)LocalDataStore.getInstance().get("USER_MST_SETTING");
      LocalDataStore.getInstance().remove("USER_MST_SETTING");
      LotInfoDialog AsuiSetBatch;
      (AsuiSetBatch = ClientDataCache.getInstance().getWindowFactory().getLotInfoDialog(true)).setVisible(true);
      AsuiSetBatch.setUserSetting(userSetting);
      AsuiSetBatch.setLots(sx.getLots());
    }
    else if ((sx.getInfoType().trim().equals("LInfoD")) || (sx.getInfoType().trim().equals("LInfoIP")))
    {
      // The lot report is opened only when lots are present; an empty or null list shows an
      // information message instead.
      if ((sx.getLots() != null) && (sx.getLots().size() > 0))
      {
        AsuiReportPanelTopComponent AwtWindow;
        // An existing Lot Information Report component is reused if found, so repeated requests
        // replace its content instead of opening a second window.
        if ((AwtWindow = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent("Lot Information Report")) == null)
        {
          AwtWindow = new AsuiReportPanelTopComponent();
          AwtWindow.setReportType("Lot Information Report");
        }
        AwtWindow.setResponse(sx);
        AwtWindow.open();
        AwtWindow.requestActive();
        AwtWindow.setVisible(true);
      }
      else
      {
        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "There is no data to show");
      }
    }
  }

  private void handleIssueResponse(LotMessage2 ts)
  {
    if (ts != null)
    {
      if ((ts.getIssues() != null) && (ts.getIssues().size() > 0))
      {
        // Issue windows are filled later on the Swing event thread through invokeLater. Issue
        // types other than MT and PT are silently ignored.
        if (ts.getIssueType().trim().equals("MT"))
        {
          SwingUtilities.invokeLater(new MtIssueTask(this, ts));
        }
        else if (ts.getIssueType().trim().equals("PT"))
        {
          SwingUtilities.invokeLater(new PtIssueTask(this, ts));
        }

      }
      else
      {
        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "There is no data to show");
      }
    }
    else
    {
      MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "No issue for this item found");
    }
  }

  private void handleWorkOrderResponse(LotInfoMessage lotinfo) {
    // For the two lot-info request types, status 319 means data was found and 320 means no sale
    // order exists. Both results are acted on only by the requesting client.
    if ((lotinfo.getRequestType() != null) && (lotinfo.getRequestType().trim().equals("Lot_Info") || lotinfo.getRequestType().equals("Lot_Info_Multi")))
    {
      if (lotinfo.getStatus() == 319L) {
        if (!lotinfo.isOriginalClient()) return;
        // The mode string set on each window is the same as the request type, so each window knows
        // which request produced the data.
        if (lotinfo.getRequestType().equals("Lot_Info")) {
          MergeBatchReport mrg_outerw;
          (mrg_outerw = MergeBatchReport.getInstance()).setMode("Lot_Info");
          mrg_outerw.setLotInfo(lotinfo);

        } else if (lotinfo.getRequestType().equals("Lot_Info_Multi")) {
          SoMultiDetailSender SoDetailSender;
          (SoDetailSender = reportFactory.getSoMultiDetailSender(true)).setMode("Lot_Info_Multi");
          SoDetailSender.setLotInfo(lotinfo);
          SoDetailSender.setVisible(true);
        }

      }
      else if (lotinfo.getStatus() == 320L) {
        if (!lotinfo.isOriginalClient()) return;
        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "No Sale Order found.");
      }
    }
    else if ((lotinfo.getStatus() == 319L) && (lotinfo.getRequestType().trim().equals("WVoucher")))
    {
      WorkOrdersTopComponent AsuiCreateOrderWindow;
      if ((AsuiCreateOrderWindow = WorkOrdersTopComponent.findInstance()).isOpened())
        AsuiCreateOrderWindow.setAvblOrdersDetails(lotinfo);
    }
    else if ((lotinfo.getStatus() == 319L) && (lotinfo.getRequestType().trim().equals("ODS")))
    {
      WorkOrdersTopComponent AsuiCreateOrderWindow;
      if ((AsuiCreateOrderWindow = WorkOrdersTopComponent.findInstance()).isOpened())
      {
        AsuiCreateOrderWindow.setAvblOrdersDetails(lotinfo);
      }
    }
    else if ((lotinfo.getStatus() == 319L) && (lotinfo.getRequestType().trim().equals("OIS")))
    {
      IssueSlipTopComponent ii;
      if ((ii = IssueSlipTopComponent.findInstance()).isOpened())
        ii.setWorkOrders(lotinfo);
    }
    else if ((lotinfo.getStatus() == 319L) && ((lotinfo.getRequestType().trim().equals("OPIS")) || (lotinfo.getRequestType().trim().equals("OPISN"))))
    {
      IssueSlipTopComponent ii;
      if ((ii = IssueSlipTopComponent.findInstance()).isOpened()) {
        ii.setWorkOrderProcess(lotinfo);
      }
    }
    else if ((lotinfo.getStatus() == 319L) && (lotinfo.getRequestType().trim().equals("ODIS")))
    {
      IssueSlipTopComponent ii;
      if ((ii = IssueSlipTopComponent.findInstance()).isOpened())
        ii.setWorkOrderDetail(lotinfo);
    }
    else if (lotinfo.getRequestType().trim().equals("FINISHED"))
    {
      IssueSlipTopComponent ii;
      if ((ii = IssueSlipTopComponent.findInstance()).isOpened())
        ii.setIssueSlipDetail(lotinfo);
    }
  }

  /**
   * Fills the job-worker master dialog with the worker and its details from the stock message,
   * then centres the dialog on screen before showing it.
   */
  private void openJobWorkerMaster(StockMessage messageobj)
  {
    JobWorkerMasterDialog AsProductionJobWorkerMasterSetting;
    (AsProductionJobWorkerMasterSetting = this.reportFactory.getJobWorkerMasterDialog(true)).load(messageobj.getJobWorker(), messageobj.getDetails());
    AsProductionJobWorkerMasterSetting.setLocation(DateFormatter.centeredLocation(AsProductionJobWorkerMasterSetting.getSize()));
    AsProductionJobWorkerMasterSetting.setTitle("Job-Worker Master Modification : SampleBooks.example");
    AsProductionJobWorkerMasterSetting.setVisible(true);
  }

  private void handleBatchResponse(ActionMessage ActionMessage)
  {
    // Batch responses are ignored completely by every client except the one that sent the request.
    if (ActionMessage.isOriginalClient())
    {
      // Result 316 only refreshes a batch card dialog that already exists; passing false does not
      // ask the factory to create one.
      if (ActionMessage.getResultCode() == 316) {
        BatchCardDialog AsProductionBatchCard;
        if ((AsProductionBatchCard = this.reportFactory.getBatchCardDialog(false)) != null) {
          AsProductionBatchCard.refresh();
        }
      }
      if (ActionMessage.getAction() != null) {
        if (ActionMessage.getAction().trim().equals("BCF"))
        {
          // For BCF, result 289 means the clearance succeeded. Balances and transactions are
          // applied before any window is updated, so the windows show the new figures.
          if (ActionMessage.getResultCode() == 289)
          {
            applyBalanceMessage(ActionMessage);
            // Sub-code 454 adds a generic success message on top of the specific handling that
            // follows.
            if(ActionMessage.getSubCode() == 454)
              MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Success...");
            applyTransactions(ActionMessage.getTransactions(), ActionMessage.getFy_from_date());
            BatchReconcileDialog AsProductionBatchReconsileSetting2 = this.reportFactory.getBatchReconcileDialog(true);
            BatchRegisterTopComponent registerWindow = BatchRegisterTopComponent.findInstance();
            // A final clearance is reported to the batch register. Otherwise the reconcile dialog
            // is closed, but only if it is the active window.
            if (ActionMessage.isFinalClearance())
            {
              if (registerWindow.isOpened()) {
                registerWindow.batchClearedFinally(ActionMessage);
              }
            }
            else if (AsProductionBatchReconsileSetting2.isActive()) {
              MessageDialogs.showSuccess(AsProductionBatchReconsileSetting2, "Batch cleared successfully");
              AsProductionBatchReconsileSetting2.dispose();
            }
          }
          else
          {
            BatchReconcileDialog AsProductionBatchReconsileSetting;
            if ((AsProductionBatchReconsileSetting = this.reportFactory.getBatchReconcileDialog(true)).isActive())
            {
              ActionMessage ActionMessage1 = ActionMessage;
              BatchReconcileDialog AsProductionBatchReconsileSetting1 = AsProductionBatchReconsileSetting;
              // A fail message from the server takes priority over the text that would be chosen
              // from the result code.
              if ((ActionMessage1.getFailMessage() != null) && (!ActionMessage1.getFailMessage().isEmpty()))
              {
                MessageDialogs.showError(AsProductionBatchReconsileSetting1, ActionMessage1.getFailMessage());
              } else {
                // Each BCF failure code maps to its own message; any code not listed gets the
                // generic "cannot be cleared" text.
                switch (ActionMessage1.getResultCode()) {
                  case 288:
                    MessageDialogs.showError(AsProductionBatchReconsileSetting1, "Sorry! Batch clearence failed due to data not available");
                    break;
                  case 291:
                    MessageDialogs.showError(AsProductionBatchReconsileSetting1, "Sorry! Batch clearence failed as Material consumption not found");
                    break;
                  case 292:
                    MessageDialogs.showError(AsProductionBatchReconsileSetting1, "Sorry! Batch clearence failed ");
                    break;
                  case 293:
                    MessageDialogs.showError(AsProductionBatchReconsileSetting1, "Sorry! Batch clearence failed due to Disallow to worker is not done");
                    break;
                  case 294:
                    MessageDialogs.showError(AsProductionBatchReconsileSetting1, "Sorry! Batch clearence failed due to consumption not updated");
                    break;
                  case 295:
                    MessageDialogs.showError(AsProductionBatchReconsileSetting1, "Sorry! Batch clearence failed due to closing balance not updated");
                    break;
                  case 296:
                    MessageDialogs.showError(AsProductionBatchReconsileSetting1, "Sorry! Batch clearence failed as total Job Rate not updated");
                    break;
                  case 297:
                    MessageDialogs.showError(AsProductionBatchReconsileSetting1, "Sorry! Batch clearence failed as material rate not updated");
                    break;
                  case 298:
                    MessageDialogs.showError(AsProductionBatchReconsileSetting1, "Sorry! batch cannot be cleared due to Master data updation failed");
                    break;
                  case 299:
                    MessageDialogs.showError(AsProductionBatchReconsileSetting1, "Sorry! batch cannot be cleared due to Output data updation failed");
                    break;
                  case 300:
                    MessageDialogs.showError(AsProductionBatchReconsileSetting1, "Sorry! batch cannot be cleared due to Input data updation failed");
                    break;
                  case 212:
                      MessageDialogs.showError(AsProductionBatchReconsileSetting1, "Sorry! Batch clearence failed due to Data not found");
                      break;    
                  default:
                    MessageDialogs.showError(AsProductionBatchReconsileSetting1, "Sorry! batch cannot be cleared");
                }

              }

            }
            else
            {
              // If the reconcile dialog is not active, the failure goes to the batch register
              // instead, and only when the register is open.
              BatchRegisterTopComponent registerWindow;
              if ((registerWindow = BatchRegisterTopComponent.findInstance()).isOpened())
                registerWindow.batchClearFailed(ActionMessage.getFailMessage());
            }
          }
        }
        else if (ActionMessage.getAction().trim().equals("DBW"))
        {
          // For DBW, 462 is the only success code. Every other listed code shows the same failure
          // alert, and unlisted codes also show the server's fail message.
          switch (ActionMessage.getResultCode()) {
            case 283:
              if (ActionMessage.isOriginalClient())
                MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Disallowed failed.");
              break;
            case 288:
              if (ActionMessage.isOriginalClient())
                MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Disallowed failed.");
              break;
            case 291:
              if (ActionMessage.isOriginalClient())
                MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Disallowed failed.");
              break;
            case 293:
              if (ActionMessage.isOriginalClient())
                MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Disallowed failed.");
              break;
            case 295:
              if (ActionMessage.isOriginalClient())
                MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Disallowed failed.");
              break;
            case 298:
              if (ActionMessage.isOriginalClient())
                MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Disallowed failed.");
              break;
            case 300:
              if (ActionMessage.isOriginalClient())
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Disallowed failed.");
              break;
            case 462:
              if (ActionMessage.isOriginalClient())
                MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), "Disallowed successfully.");
              break;
            default:
              if (ActionMessage.isOriginalClient()) {
                DateFormatter.prepare();
                DateFormatter.showFailure("Disallowed failed.  \n", ActionMessage.getFailMessage());
              }
              break;
          }
          // The DBW window is closed whatever the result, after the user has been told the
          // outcome.
          String str = "DBW";
          ReportWindow AwtWindow2;
          if ((AwtWindow2 = (ReportWindow)ClientDataCache.getInstance().findWindow(str)) != null)
            AwtWindow2.dispose();
        }
        else {
          switch (ActionMessage.getResultCode()) {
            case 278:
            {
              BatchCardDialog AsProductionBatchCard2;
              if ((AsProductionBatchCard2 = this.reportFactory.getBatchCardDialog(true)) != null)
                AsProductionBatchCard2.showBatch(ActionMessage, label);
              AsProductionBatchCard2.setLocation(DateFormatter.centeredLocation(AsProductionBatchCard2.getSize()));
              AsProductionBatchCard2.setVisible(true);
              break;
            }
            case 279:
            {
              BatchRegisterTopComponent registerWindow;
              if ((registerWindow = BatchRegisterTopComponent.findInstance()).isOpened()) {
                registerWindow.MaterialInfoFailed();
              }
              break;
            }
            case 280:
            {
              AsuiReportPanelTopComponent AwtWindow2;
              if ((AwtWindow2 = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent("Supply Report")) == null)
              {
                AwtWindow2 = new AsuiReportPanelTopComponent();
                AwtWindow2.setReportType("Supply Report");
              }
              // The current label is copied onto the message before it is handed to the Supply
              // Report, so the report shows it.
              ActionMessage.setLabel(label);
              AwtWindow2.setResponse(ActionMessage);
              AwtWindow2.open();
              AwtWindow2.requestActive();
              AwtWindow2.setVisible(true);
              break;
            }
            case 281:
            {
              BatchRegisterTopComponent registerWindow;
              if ((registerWindow = BatchRegisterTopComponent.findInstance()).isOpened()) {
                registerWindow.SupplyInfoFailed();
              }
              break;
            }
            case 282:
            {
              // Result 282 is a successful batch update. Balances and transactions are applied
              // first, and only then is the batch card told it was updated.
              applyBalanceMessage(ActionMessage);
              applyTransactions(ActionMessage.getTransactions(), ActionMessage.getFy_from_date());
              BatchCardDialog AsProductionBatchCard1;
              if ((AsProductionBatchCard1 = this.reportFactory.getBatchCardDialog(true)) != null)
                AsProductionBatchCard1.batchUpdated();
              break;
            }
            case 283:
            {
              BatchCardDialog AsProductionBatchCard1;
              if ((AsProductionBatchCard1 = this.reportFactory.getBatchCardDialog(true)) != null)
                AsProductionBatchCard1.batchUpdateFailed();
              break;
            }
            case 289:
            {
              BatchReconcileDialog AsProductionBatchReconsileSetting1 = this.reportFactory.getBatchReconcileDialog(true);
              // The reconcile dialog is shown only when the batch has items; an empty batch shows
              // an information message instead.
              if ((ActionMessage.getBatchItems() != null) && (!ActionMessage.getBatchItems().isEmpty()))
              {
                if (AsProductionBatchReconsileSetting1 != null)
                  AsProductionBatchReconsileSetting1.setBatchItems(ActionMessage.getBatchItems(), label);
                AsProductionBatchReconsileSetting1.setLocation(DateFormatter.centeredLocation(AsProductionBatchReconsileSetting1.getSize()));
                AsProductionBatchReconsileSetting1.setMessage(ActionMessage);
                AsProductionBatchReconsileSetting1.setVisible(true);
              }
              else
              {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "There is no data to show for this batch");
              }

              break;
            }
            // Results 288 and 290 are both sent to the open batch register as a clearance failure,
            // together with the server's message.
            case 288:
            {
              BatchRegisterTopComponent registerWindow;
              if ((registerWindow = BatchRegisterTopComponent.findInstance()).isOpened())
              {
                registerWindow.batchClearFailed(ActionMessage.getFailMessage());
              }
              break;
            }
            case 290:
            {
              BatchRegisterTopComponent registerWindow;
              if ((registerWindow = BatchRegisterTopComponent.findInstance()).isOpened()) {
                registerWindow.batchClearFailed(ActionMessage.getFailMessage());
              }
              break;
            }
            default:
              if (ActionMessage.isOriginalClient()) {
                DateFormatter.prepare();
                DateFormatter.showFailure("Failed.  \n", ActionMessage.getFailMessage());
              }
          }
        }
      }
    }
  }

}
