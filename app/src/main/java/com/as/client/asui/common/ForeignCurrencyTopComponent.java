package com.as.client.asui.common;

import java.awt.BorderLayout;
import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * The foreign currency voucher window, in the editor area (the Data Input menu's foreign currency
 * action opens it). No foreign currency form is in the first commit: the window keeps the party's
 * invoices the finance context hands it (invoice information reply "FR"/"FP").
 */
public final class ForeignCurrencyTopComponent extends TopComponent {

    private static ForeignCurrencyTopComponent instance;

    private static final String PREFERRED_ID = "ForeignCurrencyTopComponent";

    private com.as.common.messages.InvoiceInfoResponse invoicesInfo;

    ForeignCurrencyTopComponent() {
        setLayout(new BorderLayout());
        setName("Foreign Currency Voucher");
        setToolTipText("This is Foreign Currency Voucher");
    }

    /** Gets default instance. Do not use directly: use {@link #findInstance}. */
    public static synchronized ForeignCurrencyTopComponent getDefault() {
        if (instance == null) {
            instance = new ForeignCurrencyTopComponent();
        }
        return instance;
    }

    public static synchronized ForeignCurrencyTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win == null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find Foreign Currency Voucher component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof ForeignCurrencyTopComponent) {
            return (ForeignCurrencyTopComponent) win;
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

    /** The invoices of the party a foreign currency receipt ("FR") or payment ("FP") adjusts. */
    public void setInvoicesInfo(com.as.common.messages.InvoiceInfoResponse invoicesInfo) {
        this.invoicesInfo = invoicesInfo;
    }

    public com.as.common.messages.InvoiceInfoResponse getInvoicesInfo() {
        return invoicesInfo;
    }
}
