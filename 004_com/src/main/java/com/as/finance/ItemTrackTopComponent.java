package com.as.finance;

import java.awt.BorderLayout;
import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * The item track window, in the editor area.
 */
public final class ItemTrackTopComponent extends TopComponent {

    private static ItemTrackTopComponent instance;

    private static final String PREFERRED_ID = "ItemTrackTopComponent";

    ItemTrackTopComponent() {
        setLayout(new BorderLayout());
        setName("Item Track");
        setToolTipText("This is an Item Track");
    }

    /** Gets default instance. Do not use directly: use {@link #findInstance}. */
    public static synchronized ItemTrackTopComponent getDefault() {
        if (instance == null) {
            instance = new ItemTrackTopComponent();
        }
        return instance;
    }

    public static synchronized ItemTrackTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win == null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find Item Track component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof ItemTrackTopComponent) {
            return (ItemTrackTopComponent) win;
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
