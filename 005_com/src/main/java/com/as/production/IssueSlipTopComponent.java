package com.as.production;

import java.util.Vector;
import com.as.common.BatchNumber;
import com.as.common.messages.AlertMessage;
import com.as.common.messages.ConfirmMessage;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.JobCardMessage2;
import com.as.common.messages.LotInfoMessage;
import com.as.common.messages.OptionalItemsMessage;
import com.as.common.messages.OrderSlipMessage;
import com.as.common.messages.ListMessage;
import java.awt.BorderLayout;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window of the production Issue Slip form; DataService hands it the replies of the form while it is open.
 */
@TopComponent.Description(preferredID = "IssueSlipTopComponent",
persistenceType = TopComponent.PERSISTENCE_NEVER)
public final class IssueSlipTopComponent extends TopComponent {

    private static IssueSlipTopComponent instance;
    private final DataService service = DataService.getInstance();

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


    public void handleGetIssueSlipInfo(AlertMessage a0) {
    }

    public void handleGetLotInfo(ConfirmMessage a0) {
    }
    private Vector adjustBatchitems;

    public void setAdjustBatchitems(Vector a0) {
        this.adjustBatchitems = a0;
    }
    private OptionalItemsMessage getOptionalItems;

    public void setGetOptionalItems(OptionalItemsMessage a0) {
        this.getOptionalItems = a0;
    }
    private LotInfoMessage issueSlipDetail;

    public void setIssueSlipDetail(LotInfoMessage a0) {
        this.issueSlipDetail = a0;
    }
    private BatchNumber issueSlipFromBatchRegister;

    public void setIssueSlipFromBatchRegister(BatchNumber a0) {
        this.issueSlipFromBatchRegister = a0;
    }
    private CostSheetMessage response;

    public void setResponse(CostSheetMessage a0) {
        this.response = a0;
    }
    private JobCardMessage2 wODetailByProcessBatch;

    public void setWODetailByProcessBatch(JobCardMessage2 a0) {
        this.wODetailByProcessBatch = a0;
    }
    private LotInfoMessage workOrderDetail;

    public void setWorkOrderDetail(LotInfoMessage a0) {
        this.workOrderDetail = a0;
    }
    private LotInfoMessage workOrderProcess;

    public void setWorkOrderProcess(LotInfoMessage a0) {
        this.workOrderProcess = a0;
    }
    private LotInfoMessage workOrders;

    public void setWorkOrders(LotInfoMessage a0) {
        this.workOrders = a0;
    }
    private OrderSlipMessage workerStrict;

    public void setWorkerStrict(OrderSlipMessage a0) {
        this.workerStrict = a0;
    }

    private boolean submitButton;

    public void setSubmitButton(boolean a0) {
        this.submitButton = a0;
    }

    private Vector jobsQualityChkInfo;

    public void setJobsQualityChkInfo(Vector a0) {
        this.jobsQualityChkInfo = a0;
    }


    public void slipSaved(ListMessage a0) {
    }
}
