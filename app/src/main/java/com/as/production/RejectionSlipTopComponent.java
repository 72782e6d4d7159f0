/*
 * Holds a single Rejection Slip window. findInstance returns the component the window manager
 * knows under "RejectionSlipTopComponent" when it is of this class, else the lazily built default,
 * and the received item vector is stored through setItemsInfo. The window is never persisted, so
 * the window system does not restore it in a later session.
 */
package com.as.production;

import java.util.Vector;
import java.awt.BorderLayout;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window of the production Rejection Slip form; DataService hands it the replies of the form while it is open.
 */
@TopComponent.Description(preferredID = "RejectionSlipTopComponent",
persistenceType = TopComponent.PERSISTENCE_NEVER)
public final class RejectionSlipTopComponent extends TopComponent {

    private static RejectionSlipTopComponent instance;
    private final DataService service = DataService.getInstance();

    public RejectionSlipTopComponent() {
        setLayout(new BorderLayout());
        setName("Rejection Slip");
        setToolTipText("Rejection Slip");
    }

    public static synchronized RejectionSlipTopComponent getDefault() {
        if (instance == null) {
            instance = new RejectionSlipTopComponent();
        }
        return instance;
    }

    /** The copy the window system holds, else the default instance. */
    public static synchronized RejectionSlipTopComponent findInstance() {
        // Null when the window manager knows no component with this ID, which leads straight to
        // getDefault.
        TopComponent win = WindowManager.getDefault().findTopComponent("RejectionSlipTopComponent");
        if (win instanceof RejectionSlipTopComponent) {
            return (RejectionSlipTopComponent) win;
        }
        if (win != null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'RejectionSlipTopComponent' ID.");
        }
        return getDefault();
    }

    /**
     * Agrees with the annotation's PERSISTENCE_NEVER; changing only one of the two leaves them
     * contradicting each other.
     */
    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return "RejectionSlipTopComponent";
    }


    public void setBatch_info(Vector a0, Vector a1) {
    }
    private Vector itemsInfo;

    public void setItemsInfo(Vector a0) {
        this.itemsInfo = a0;
    }

    public void setLots_info(Vector a0, Vector a1) {
    }
}
