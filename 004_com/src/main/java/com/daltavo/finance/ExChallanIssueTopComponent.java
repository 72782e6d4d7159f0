package com.daltavo.finance;

import java.awt.BorderLayout;
import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * The stock issue window, in the editor area, with the stock issue form (ExChallanIssuePanel) as content.
 */
public final class ExChallanIssueTopComponent extends TopComponent {

    private static ExChallanIssueTopComponent instance;

    private static final String PREFERRED_ID = "ExChallanIssueTopComponent";

    ExChallanIssueTopComponent() {
        setLayout(new BorderLayout());
        setName("Stock Issue");
        setToolTipText("This is a Stock Issue");
    }

    /** Gets default instance. Do not use directly: use {@link #findInstance}. */
    public static synchronized ExChallanIssueTopComponent getDefault() {
        if (instance == null) {
            instance = new ExChallanIssueTopComponent();
        }
        return instance;
    }

    public static synchronized ExChallanIssueTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win == null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find Stock Issue component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof ExChallanIssueTopComponent) {
            return (ExChallanIssueTopComponent) win;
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
