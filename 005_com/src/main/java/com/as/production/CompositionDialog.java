package com.as.production;

/** Production window CompositionDialog of DataService. */
public class CompositionDialog extends javax.swing.JDialog {

    public CompositionDialog() {
        super(com.as.client.asui.common.ClientDataCache.getInstance().getFrame());
    }

}
