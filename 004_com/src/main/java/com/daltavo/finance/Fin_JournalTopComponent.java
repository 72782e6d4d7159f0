package com.daltavo.finance;

import java.awt.BorderLayout;
import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * The journal voucher window, in the editor area.
 */
public final class Fin_JournalTopComponent extends TopComponent {

    private static Fin_JournalTopComponent instance;

    private static final String PREFERRED_ID = "Fin_JournalTopComponent";

    Fin_JournalTopComponent() {
        setLayout(new BorderLayout());
        setName("Journal Voucher");
        setToolTipText("This is a Journal Voucher");
    }

    /** Gets default instance. Do not use directly: use {@link #findInstance}. */
    public static synchronized Fin_JournalTopComponent getDefault() {
        if (instance == null) {
            instance = new Fin_JournalTopComponent();
        }
        return instance;
    }

    public static synchronized Fin_JournalTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win == null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find Journal Voucher component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof Fin_JournalTopComponent) {
            return (Fin_JournalTopComponent) win;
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
