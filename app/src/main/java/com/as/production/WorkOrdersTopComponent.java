/*
 * Keeps one Work Orders window and stores on it what it receives: the available orders' lot
 * information, an issue slip alert, a work order job card and a submit button flag. getDefault
 * builds the instance on first use under the class lock, and findInstance prefers the component
 * the window manager registers as "WorkOrdersTopComponent" when it is of this class. The window
 * has persistence type never, so it is not saved by the window system.
 */
package com.as.production;

import com.as.common.messages.AlertMessage;
import com.as.common.messages.JobCardMessage;
import com.as.common.messages.LotInfoMessage;
import java.awt.BorderLayout;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window of the production Work Orders form; DataService hands it the replies of the form while it is open.
 */
@TopComponent.Description(preferredID = "WorkOrdersTopComponent",
persistenceType = TopComponent.PERSISTENCE_NEVER)
public final class WorkOrdersTopComponent extends TopComponent {

    private static WorkOrdersTopComponent instance;
    private final DataService service = DataService.getInstance();

    public WorkOrdersTopComponent() {
        setLayout(new BorderLayout());
        setName("Work Orders");
        setToolTipText("Work Orders");
    }

    public static synchronized WorkOrdersTopComponent getDefault() {
        // Checked under the class lock, so concurrent first calls still build only one window.
        if (instance == null) {
            instance = new WorkOrdersTopComponent();
        }
        return instance;
    }

    /** The copy the window system holds, else the default instance. */
    public static synchronized WorkOrdersTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent("WorkOrdersTopComponent");
        if (win instanceof WorkOrdersTopComponent) {
            return (WorkOrdersTopComponent) win;
        }
        // A component of another class holds the ID; this is logged as a warning and the default
        // is returned.
        if (win != null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'WorkOrdersTopComponent' ID.");
        }
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return "WorkOrdersTopComponent";
    }

    private LotInfoMessage avblOrdersDetails;

    public void setAvblOrdersDetails(LotInfoMessage a0) {
        this.avblOrdersDetails = a0;
    }
    private AlertMessage issueSlipInfo;

    public void setIssueSlipInfo(AlertMessage a0) {
        this.issueSlipInfo = a0;
    }
    /**
     * A primitive field, so it reads false until setSubmitButton is called.
     */
    private boolean submitButton;

    public void setSubmitButton(boolean a0) {
        this.submitButton = a0;
    }
    private JobCardMessage workOrderResponse;

    public void setWorkOrderResponse(JobCardMessage a0) {
        this.workOrderResponse = a0;
    }
}
