/*
 * Provides the Job Rate Master window as a TopComponent with a BorderLayout and a DataService
 * reference. Callers reach it through findInstance. That method returns the component the window
 * system registered under the preferred ID when it has this type, and otherwise the default that
 * getDefault creates once under the class lock.
 */
package com.as.production;

import java.awt.BorderLayout;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window of the production Job Rate Master form; DataService hands it the replies of the form while it is open.
 */
@TopComponent.Description(preferredID = "JobRate_MasterTopComponent",
persistenceType = TopComponent.PERSISTENCE_NEVER)
public final class JobRate_MasterTopComponent extends TopComponent {

    private static JobRate_MasterTopComponent instance;
    /**
     * Taken from DataService.getInstance(), the same object Installer registers under module id
     * 5002.
     */
    private final DataService service = DataService.getInstance();

    public JobRate_MasterTopComponent() {
        setLayout(new BorderLayout());
        setName("Job Rate Master");
        setToolTipText("Job Rate Master");
    }

    public static synchronized JobRate_MasterTopComponent getDefault() {
        if (instance == null) {
            instance = new JobRate_MasterTopComponent();
        }
        return instance;
    }

    /** The copy the window system holds, else the default instance. */
    public static synchronized JobRate_MasterTopComponent findInstance() {
        // This must match preferredID() and the annotation's ID, or the lookup never finds the
        // open window.
        TopComponent win = WindowManager.getDefault().findTopComponent("JobRate_MasterTopComponent");
        if (win instanceof JobRate_MasterTopComponent) {
            return (JobRate_MasterTopComponent) win;
        }
        // A mismatched component under this ID only produces a warning, and the default is used
        // instead.
        if (win != null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'JobRate_MasterTopComponent' ID.");
        }
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        // Agrees with the annotation's persistenceType, so the window is never saved with or
        // restored from the window layout.
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return "JobRate_MasterTopComponent";
    }


    public void EnableAddBtn(boolean a0) {
    }

    public void EnableDeleteBtn(boolean a0) {
    }

    public void setTableInfo() {
    }


    public void Clear() {
    }
}
