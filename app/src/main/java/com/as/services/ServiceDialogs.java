package com.as.services;

/**
 * Holds the windows of com.as.services that callers ask for by getter (004 ContactPersonDialog:
 * getInstance().getTaxIdDialog(true)): each window is made once, on a request with create set, and
 * dropped when it closes, as DialogFactory holds its windows.
 */
public final class ServiceDialogs {

    private static ServiceDialogs instance;

    private TaxIdDialog taxIdDialog;

    private ServiceDialogs() {
    }

    public static ServiceDialogs getInstance() {
        if (instance == null) {
            instance = new ServiceDialogs();
        }
        return instance;
    }

    public TaxIdDialog getTaxIdDialog(boolean create) {
        if (taxIdDialog == null && create) {
            taxIdDialog = new TaxIdDialog();
            taxIdDialog.addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowClosed(java.awt.event.WindowEvent e) {
                    taxIdDialog = null;
                }
            });
        }
        return taxIdDialog;
    }
}
