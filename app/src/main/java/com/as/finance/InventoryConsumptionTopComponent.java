package com.as.finance;

import java.awt.BorderLayout;
import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * The inventory consumption window, in the editor area. No consumption form is in the first
 * commit: the window keeps the Submit state the finance context sets when an adjustment is refused
 * (reply 80).
 */
public final class InventoryConsumptionTopComponent extends TopComponent {

    private static InventoryConsumptionTopComponent instance;

    private boolean submitEnabled = true;

    private static final String PREFERRED_ID = "InventoryConsumptionTopComponent";

    InventoryConsumptionTopComponent() {
        setLayout(new BorderLayout());
        setName("Inventory Consumption");
        setToolTipText("This is an Inventory Consumption");
    }

    /** Gets default instance. Do not use directly: use {@link #findInstance}. */
    public static synchronized InventoryConsumptionTopComponent getDefault() {
        if (instance == null) {
            instance = new InventoryConsumptionTopComponent();
        }
        return instance;
    }

    public static synchronized InventoryConsumptionTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win == null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find Inventory Consumption component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof InventoryConsumptionTopComponent) {
            return (InventoryConsumptionTopComponent) win;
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
