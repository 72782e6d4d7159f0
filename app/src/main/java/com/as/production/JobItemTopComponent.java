/*
 * Provides the Job Item Relation window, built around one JobItemRelationPanel that the
 * constructor wires to the shared DataService. Callers reach it through findInstance, which
 * prefers the copy the window system registered under the preferred ID and falls back to the
 * lazily made default. setJobId then records the job and has the panel load it. The window is
 * never written to or restored from saved window layout.
 */
package com.as.production;

import java.awt.BorderLayout;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window of the production Job Item Relation form; DataService hands it the replies of the form while it is open.
 */
@TopComponent.Description(preferredID = "JobItemTopComponent",
persistenceType = TopComponent.PERSISTENCE_NEVER)
public final class JobItemTopComponent extends TopComponent {

    private static JobItemTopComponent instance;
    /**
     * Field initializers run before the constructor body, so service is already set when the panel
     * is built below.
     */
    private final DataService service = DataService.getInstance();

    public JobItemTopComponent() {
        setLayout(new BorderLayout());
        setName("Job Item Relation");
        setToolTipText("Job Item Relation");
        panel = new com.app.production.JobItemRelationPanel(service, this);
        add(panel, BorderLayout.CENTER);
    }

    /**
     * Being final, it must be assigned exactly once, and the constructor does that.
     */
    private final com.app.production.JobItemRelationPanel panel;

    public com.app.production.JobItemRelationPanel getPanel() {
        return panel;
    }

    public static synchronized JobItemTopComponent getDefault() {
        if (instance == null) {
            instance = new JobItemTopComponent();
        }
        return instance;
    }

    /** The copy the window system holds, else the default instance. */
    public static synchronized JobItemTopComponent findInstance() {
        // The lookup string must stay equal to preferredID() and the annotation, or this always
        // falls back to getDefault.
        TopComponent win = WindowManager.getDefault().findTopComponent("JobItemTopComponent");
        if (win instanceof JobItemTopComponent) {
            return (JobItemTopComponent) win;
        }
        // A component of another type under the same ID is only logged, and the default instance
        // is still returned.
        if (win != null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'JobItemTopComponent' ID.");
        }
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return "JobItemTopComponent";
    }

    private Long jobId;

    /** Shows the input/output relations of this job (0 = all jobs). */
    public void setJobId(Long a0) {
        // Stored before loading, so jobId matches what the panel was last asked to show.
        this.jobId = a0;
        panel.loadJob(a0);
    }
}
