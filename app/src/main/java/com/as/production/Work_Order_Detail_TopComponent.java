/*
 * Holds a single NetBeans window for the Work Order Detail form and keeps the latest job card
 * replies passed to its setters. findInstance first asks the window manager for a component
 * registered under the preferred ID, and falls back to the lazily created static instance only
 * when none is found. The window is never persisted between sessions, as both the annotation and
 * getPersistenceType declare.
 */
package com.as.production;

import com.as.common.messages.JobCardMessage2;
import com.as.common.messages.JobCardMessage;
import java.awt.BorderLayout;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window of the production Work Order Detail form; DataService hands it the replies of the form while it is open.
 */
@TopComponent.Description(preferredID = "Work_Order_Detail_TopComponent",
persistenceType = TopComponent.PERSISTENCE_NEVER)
public final class Work_Order_Detail_TopComponent extends TopComponent {

    /**
     * Created by getDefault on first use; it can differ from the copy the window manager holds,
     * which is why findInstance checks the manager first.
     */
    private static Work_Order_Detail_TopComponent instance;
    private final DataService service = DataService.getInstance();

    public Work_Order_Detail_TopComponent() {
        setLayout(new BorderLayout());
        setName("Work Order Detail");
        setToolTipText("Work Order Detail");
    }

    /**
     * Synchronized so that two threads cannot both see null and create two instances.
     */
    public static synchronized Work_Order_Detail_TopComponent getDefault() {
        if (instance == null) {
            instance = new Work_Order_Detail_TopComponent();
        }
        return instance;
    }

    /** The copy the window system holds, else the default instance. */
    public static synchronized Work_Order_Detail_TopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent("Work_Order_Detail_TopComponent");
        if (win instanceof Work_Order_Detail_TopComponent) {
            return (Work_Order_Detail_TopComponent) win;
        }
        // A component found under this ID but of another class gets a logged warning and is not
        // returned.
        if (win != null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'Work_Order_Detail_TopComponent' ID.");
        }
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        // Must match the annotation's preferredID and the string findInstance looks up, or the
        // registered window is not found.
        return "Work_Order_Detail_TopComponent";
    }


    public void EnablePrintButton(boolean a0) {
    }
    private JobCardMessage2 detailResponse;

    /**
     * Each call replaces the previous reply.
     */
    public void setDetailResponse(JobCardMessage2 a0) {
        this.detailResponse = a0;
    }
    private JobCardMessage workOrderResponse;

    public void setWorkOrderResponse(JobCardMessage a0) {
        this.workOrderResponse = a0;
    }
}
