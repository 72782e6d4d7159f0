/*
 * Supplies the Auto Return Slip window as a single instance, looked up in the window system by its
 * ID, with a lazily created default as the fallback. It begins as an empty border-layout panel
 * titled for the form. Its setters keep the latest cost sheet reply and button state, and each
 * call overwrites the value from the one before.
 */
package com.as.production;

import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.LotMessage;
import java.awt.BorderLayout;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window of the production Auto Return Slip form; DataService hands it the replies of the form while it is open.
 */
@TopComponent.Description(preferredID = "AutoReturnSlipTopComponent",
persistenceType = TopComponent.PERSISTENCE_NEVER)
public final class AutoReturnSlipTopComponent extends TopComponent {

    private static AutoReturnSlipTopComponent instance;
    private final DataService service = DataService.getInstance();

    public AutoReturnSlipTopComponent() {
        setLayout(new BorderLayout());
        setName("Auto Return Slip");
        setToolTipText("Auto Return Slip");
    }

    /**
     * Synchronized so that two first calls made at the same time cannot each create a default
     * window.
     */
    public static synchronized AutoReturnSlipTopComponent getDefault() {
        if (instance == null) {
            instance = new AutoReturnSlipTopComponent();
        }
        return instance;
    }

    /** The copy the window system holds, else the default instance. */
    public static synchronized AutoReturnSlipTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent("AutoReturnSlipTopComponent");
        if (win instanceof AutoReturnSlipTopComponent) {
            return (AutoReturnSlipTopComponent) win;
        }
        if (win != null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'AutoReturnSlipTopComponent' ID.");
        }
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        // PERSISTENCE_NEVER stops the window system from storing this window between sessions, so
        // a new default is made the first time one is requested.
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return "AutoReturnSlipTopComponent";
    }


    public void clear() {
    }

    public void loadResponse(LotMessage a0) {
    }
    private boolean checkedButton;

    public void setCheckedButton(boolean a0) {
        this.checkedButton = a0;
    }
    private CostSheetMessage response;

    public void setResponse(CostSheetMessage a0) {
        this.response = a0;
    }
}
