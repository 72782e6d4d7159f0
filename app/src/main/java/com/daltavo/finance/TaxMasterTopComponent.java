package com.daltavo.finance;

import java.awt.BorderLayout;
import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * The tax master window, in the editor area (opened from the tax list's Add button and the
 * finance context's menu 90). No tax master form is in the first commit: the window keeps the
 * Submit state the finance context sets when a tax entry is refused.
 */
public final class TaxMasterTopComponent extends TopComponent {

    private static TaxMasterTopComponent instance;

    private boolean submitEnabled = true;

    private static final String PREFERRED_ID = "TaxMasterTopComponent";

    TaxMasterTopComponent() {
        setLayout(new BorderLayout());
        setName("Tax Master");
        setToolTipText("This is a Tax Master");
    }

    /** Gets default instance. Do not use directly: use {@link #findInstance}. */
    public static synchronized TaxMasterTopComponent getDefault() {
        if (instance == null) {
            instance = new TaxMasterTopComponent();
        }
        return instance;
    }

    public static synchronized TaxMasterTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win == null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find Tax Master component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof TaxMasterTopComponent) {
            return (TaxMasterTopComponent) win;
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

    /** The entry was refused: Submit may be pressed again. */
    public void setSubmitButton(boolean enabled) {
        submitEnabled = enabled;
    }

    public boolean isSubmitEnabled() {
        return submitEnabled;
    }
}
