package com.as.production;

import com.app.production.IssueSlipPanel;
import com.as.common.BatchNumber;
import com.as.common.messages.AlertMessage;
import com.as.common.messages.ConfirmMessage;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.JobCardMessage2;
import com.as.common.messages.ListMessage;
import com.as.common.messages.LotInfoMessage;
import com.as.common.messages.OptionalItemsMessage;
import com.as.common.messages.OrderSlipMessage;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JScrollPane;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window of the production issue slip: its content is the IssueSlipPanel form; DataService hands
 * the form's replies (lots, batches, lot details, work orders, the saved slip) to it while it is
 * open.
 */
@TopComponent.Description(preferredID = "IssueSlipTopComponent",
persistenceType = TopComponent.PERSISTENCE_NEVER)
public final class IssueSlipTopComponent extends TopComponent {

    private static IssueSlipTopComponent instance;
    private IssueSlipPanel panel;
    private BatchNumber batchFromRegister;

    public IssueSlipTopComponent() {
        setLayout(new BorderLayout());
        setName("Issue Slip");
        setToolTipText("Issue Slip");
    }

    public static synchronized IssueSlipTopComponent getDefault() {
        if (instance == null) {
            instance = new IssueSlipTopComponent();
        }
        return instance;
    }

    /** The copy the window system holds, else the default instance. */
    public static synchronized IssueSlipTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent("IssueSlipTopComponent");
        if (win instanceof IssueSlipTopComponent) {
            return (IssueSlipTopComponent) win;
        }
        if (win != null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'IssueSlipTopComponent' ID.");
        }
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return "IssueSlipTopComponent";
    }

    /** The form, made when the window first opens. */
    public IssueSlipPanel getPanel() {
        if (panel == null) {
            panel = new IssueSlipPanel(DataService.getInstance(), this);
            add(new JScrollPane(panel), BorderLayout.CENTER);
        }
        return panel;
    }

    @Override
    protected void componentOpened() {
        getPanel().focusDate();
    }

    /** The batches of the job (stock info of the lot). */
    public void handleGetIssueSlipInfo(AlertMessage message) {
        if (message.getBatchInfo() != null) {
            getPanel().setBatches(message.getBatchInfo());
        }
    }

    /** The lot details of the lot picked in the form. */
    public void handleGetLotInfo(ConfirmMessage message) {
        getPanel().handleMessage(message);
    }

    /** The batch rows to adjust the issue from. */
    public void setAdjustBatchitems(Vector entries) {
        getPanel().setAdjustEntries(entries);
    }

    /** The optional items of the process. */
    public void setGetOptionalItems(OptionalItemsMessage message) {
        getPanel().setOptionalData(message.getItems());
    }

    /** The lots of the department. */
    public void setIssueSlipDetail(LotInfoMessage message) {
        getPanel().setLots(message.getRecords());
    }

    /** The batch the batch register opens the issue slip for. */
    public void setIssueSlipFromBatchRegister(BatchNumber batch) {
        this.batchFromRegister = batch;
    }

    /** A barcode, purchase or composition reply of the form. */
    public void setResponse(CostSheetMessage message) {
        getPanel().handleMessage(message);
    }

    /** The work order details of the process batch. */
    public void setWODetailByProcessBatch(JobCardMessage2 message) {
        getPanel().handleJc(message);
    }

    public void setWorkOrderDetail(LotInfoMessage message) {
        getPanel().handleQueryReply(message);
    }

    public void setWorkOrderProcess(LotInfoMessage message) {
        getPanel().handleQueryEvent(message);
    }

    public void setWorkOrders(LotInfoMessage message) {
        getPanel().handleQueryUpdate(message);
    }

    /** The worker's material limit. */
    public void setWorkerStrict(OrderSlipMessage worker) {
        getPanel().showMaterialLimit(worker);
    }

    /** Turns the Issue button back on (after the server answered). */
    public void setSubmitButton(boolean enabled) {
        getPanel().setIssueEnabled(enabled);
    }

    /** The quality checks pending for the jobs. */
    public void setJobsQualityChkInfo(Vector pending) {
        getPanel().setPendingCodes(pending, null);
    }

    /** The slip was saved (reply 168): it is printed (the print preview) and the form cleared for the next slip. */
    public void slipSaved(ListMessage slip) {
        getPanel().printIssueSlip(slip);
        getPanel().clearForm();
    }

    private com.as.common.BatchItem batchItemFromRegister;

    /** The batch the batch register opens this slip for. */
    public void setIssueSlipFromBatchRegister(com.as.common.BatchItem batch) {
        this.batchItemFromRegister = batch;
    }
}
