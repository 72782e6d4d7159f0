package com.daltavo.finance;

import java.awt.BorderLayout;
import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * The receipt voucher window, in the editor area, with the receipt form (ReceiptVoucherPanel) as content.
 */
public final class Fin_ReceiptTopComponent extends TopComponent {

    private static Fin_ReceiptTopComponent instance;

    private static final String PREFERRED_ID = "Fin_ReceiptTopComponent";

    Fin_ReceiptTopComponent() {
        setLayout(new BorderLayout());
        setName("Receipt Voucher");
        setToolTipText("This is a Receipt Voucher");
    }

    /** Gets default instance. Do not use directly: use {@link #findInstance}. */
    public static synchronized Fin_ReceiptTopComponent getDefault() {
        if (instance == null) {
            instance = new Fin_ReceiptTopComponent();
        }
        return instance;
    }

    public static synchronized Fin_ReceiptTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win == null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find Receipt Voucher component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof Fin_ReceiptTopComponent) {
            return (Fin_ReceiptTopComponent) win;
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
