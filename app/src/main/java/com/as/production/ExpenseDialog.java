package com.as.production;

/** Production window ExpenseDialog of DataService. */
public class ExpenseDialog extends javax.swing.JDialog {

    public ExpenseDialog() {
        super(com.as.client.asui.common.ClientDataCache.getInstance().getFrame());
    }

}
