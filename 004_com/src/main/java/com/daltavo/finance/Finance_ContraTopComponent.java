package com.daltavo.finance;

import java.awt.BorderLayout;
import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * The contra voucher window, in the editor area.
 */
public final class Finance_ContraTopComponent extends TopComponent {

    private static Finance_ContraTopComponent instance;

    private static final String PREFERRED_ID = "Finance_ContraTopComponent";

    Finance_ContraTopComponent() {
        setLayout(new BorderLayout());
        setName("Contra Voucher");
        setToolTipText("This is a Contra Voucher");
    }

    /** Gets default instance. Do not use directly: use {@link #findInstance}. */
    public static synchronized Finance_ContraTopComponent getDefault() {
        if (instance == null) {
            instance = new Finance_ContraTopComponent();
        }
        return instance;
    }

    public static synchronized Finance_ContraTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win == null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find Contra Voucher component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof Finance_ContraTopComponent) {
            return (Finance_ContraTopComponent) win;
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
