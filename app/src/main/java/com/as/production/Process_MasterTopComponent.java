/*
 * A NetBeans window for the process master form, made once and found through the window system by
 * its ID; it is never saved between sessions. Its two setModificationInfo overloads each take a
 * flag together with either a ProcessMessage or a ProcessRecord.
 */
package com.as.production;

import com.as.common.messages.ProcessMessage;
import com.as.common.messages.ProcessRecord;
import java.awt.BorderLayout;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window of the production Process Master form; DataService hands it the replies of the form while it is open.
 */
@TopComponent.Description(preferredID = "Process_MasterTopComponent",
persistenceType = TopComponent.PERSISTENCE_NEVER)
public final class Process_MasterTopComponent extends TopComponent {

    private static Process_MasterTopComponent instance;
    private final DataService service = DataService.getInstance();

    public Process_MasterTopComponent() {
        setLayout(new BorderLayout());
        setName("Process Master");
        setToolTipText("Process Master");
    }

    public static synchronized Process_MasterTopComponent getDefault() {
        if (instance == null) {
            instance = new Process_MasterTopComponent();
        }
        return instance;
    }

    /** The copy the window system holds, else the default instance. */
    public static synchronized Process_MasterTopComponent findInstance() {
        // The ID is the same as in preferredID and the annotation, so the window system's own copy
        // is returned whenever it exists.
        TopComponent win = WindowManager.getDefault().findTopComponent("Process_MasterTopComponent");
        if (win instanceof Process_MasterTopComponent) {
            return (Process_MasterTopComponent) win;
        }
        // A component of another class under this ID is only logged as a warning, and the default
        // instance is returned.
        if (win != null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'Process_MasterTopComponent' ID.");
        }
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        // This matches the annotation's persistenceType, so the window is left out of the saved
        // layout.
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return "Process_MasterTopComponent";
    }


    public void setModificationInfo(boolean a0, ProcessMessage a1) {
    }

    public void setModificationInfo(boolean a0, ProcessRecord a1) {
    }
}
