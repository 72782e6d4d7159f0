package com.daltavo.finance;

import java.awt.BorderLayout;
import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * The challan window, in the editor area, with the challan form (ChallanEntryPanel) as content.
 */
public final class ChallanTopComponent extends TopComponent {

    private static ChallanTopComponent instance;

    private static final String PREFERRED_ID = "ChallanTopComponent";

    ChallanTopComponent() {
        setLayout(new BorderLayout());
        setName("Challan");
        setToolTipText("This is a Challan");
    }

    /** Gets default instance. Do not use directly: use {@link #findInstance}. */
    public static synchronized ChallanTopComponent getDefault() {
        if (instance == null) {
            instance = new ChallanTopComponent();
        }
        return instance;
    }

    public static synchronized ChallanTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win == null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find Challan component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof ChallanTopComponent) {
            return (ChallanTopComponent) win;
        }
        ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the '" + PREFERRED_ID + "' ID. That is a potential source of errors and unexpected behavior.");
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return PREFERRED_ID;
    }
}
