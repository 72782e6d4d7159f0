/*
 * A NetBeans window for the production work order form, created once and located through the
 * window system by its ID; it is never kept across sessions. It records the WorkOrderResponse
 * given to setResponse and offers callbacks for an entry's success or failure.
 */
package com.as.production;

import com.as.common.messages.WorkOrderResponse;
import java.awt.BorderLayout;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window of the production Work Order form; DataService hands it the replies of the form while it is open.
 */
@TopComponent.Description(preferredID = "PrdWorkOrderTopComponent",
persistenceType = TopComponent.PERSISTENCE_NEVER)
public final class PrdWorkOrderTopComponent extends TopComponent {

    private static PrdWorkOrderTopComponent instance;
    private final DataService service = DataService.getInstance();

    public PrdWorkOrderTopComponent() {
        setLayout(new BorderLayout());
        setName("Work Order");
        setToolTipText("Work Order");
    }

    /**
     * The method is synchronized, so two threads asking at the same time share one instance.
     */
    public static synchronized PrdWorkOrderTopComponent getDefault() {
        if (instance == null) {
            instance = new PrdWorkOrderTopComponent();
        }
        return instance;
    }

    /** The copy the window system holds, else the default instance. */
    public static synchronized PrdWorkOrderTopComponent findInstance() {
        // The ID matches preferredID and the annotation, so a copy the window system holds is
        // chosen over the default instance.
        TopComponent win = WindowManager.getDefault().findTopComponent("PrdWorkOrderTopComponent");
        if (win instanceof PrdWorkOrderTopComponent) {
            return (PrdWorkOrderTopComponent) win;
        }
        // A warning is logged when the ID belongs to a component of another class.
        if (win != null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'PrdWorkOrderTopComponent' ID.");
        }
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return "PrdWorkOrderTopComponent";
    }

    private WorkOrderResponse response;

    public void setResponse(WorkOrderResponse a0) {
        this.response = a0;
    }

    public void workOrderEnteredFailed() {
    }

    public void workOrderEnteredSuccessfully() {
    }
}
