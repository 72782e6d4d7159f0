/*
 * Hosts the production Conversion Slip window as a NetBeans TopComponent kept as one shared
 * instance. getDefault builds it lazily, and findInstance first asks the window manager for the
 * component registered under the preferred ID, so callers reach the copy that is actually open.
 * The ID string must match in the annotation, in preferredID and in findInstance, or the lookup
 * falls back to a separate default copy. Persistence is NEVER, so the window is not restored
 * between sessions.
 */
package com.as.production;

import java.util.Vector;
import java.awt.BorderLayout;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window of the production Conversion Slip form; DataService hands it the replies of the form while it is open.
 */
@TopComponent.Description(preferredID = "ConversionSlipTopComponent",
persistenceType = TopComponent.PERSISTENCE_NEVER)
public final class ConversionSlipTopComponent extends TopComponent {

    private static ConversionSlipTopComponent instance;
    private final DataService service = DataService.getInstance();

    public ConversionSlipTopComponent() {
        setLayout(new BorderLayout());
        setName("Conversion Slip");
        setToolTipText("Conversion Slip");
    }

    public static synchronized ConversionSlipTopComponent getDefault() {
        if (instance == null) {
            instance = new ConversionSlipTopComponent();
        }
        return instance;
    }

    /** The copy the window system holds, else the default instance. */
    public static synchronized ConversionSlipTopComponent findInstance() {
        // A component of another class registered under this ID is logged as a warning and passed
        // over in favour of the default instance.
        TopComponent win = WindowManager.getDefault().findTopComponent("ConversionSlipTopComponent");
        if (win instanceof ConversionSlipTopComponent) {
            return (ConversionSlipTopComponent) win;
        }
        if (win != null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'ConversionSlipTopComponent' ID.");
        }
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return "ConversionSlipTopComponent";
    }


    public void clear() {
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
