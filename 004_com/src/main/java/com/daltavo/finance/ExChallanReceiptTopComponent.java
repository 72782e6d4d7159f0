package com.daltavo.finance;

import java.awt.BorderLayout;
import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * The stock receipt window, in the editor area, with the stock issue form (ExChallanIssuePanel) in receipt mode as content.
 */
public final class ExChallanReceiptTopComponent extends TopComponent {

    private static ExChallanReceiptTopComponent instance;

    private static final String PREFERRED_ID = "ExChallanReceiptTopComponent";

    ExChallanReceiptTopComponent() {
        setLayout(new BorderLayout());
        setName("Stock Receipt");
        setToolTipText("This is a Stock Receipt");
    }

    /** Gets default instance. Do not use directly: use {@link #findInstance}. */
    public static synchronized ExChallanReceiptTopComponent getDefault() {
        if (instance == null) {
            instance = new ExChallanReceiptTopComponent();
        }
        return instance;
    }

    public static synchronized ExChallanReceiptTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win == null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find Stock Receipt component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof ExChallanReceiptTopComponent) {
            return (ExChallanReceiptTopComponent) win;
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
