/*
 * A dialog owned by the frame that ClientDataCache returns when the dialog is built, so it stays
 * above that main window.
 */
package com.as.production;

import com.as.common.messages.ActionMessage;
/** Production window BatchCardDialog of DataService. */
public class BatchCardDialog extends javax.swing.JDialog {

    public BatchCardDialog() {
        super(com.as.client.asui.common.ClientDataCache.getInstance().getFrame());
    }


    public void batchUpdateFailed() {
    }

    public void batchUpdated() {
    }

    public void refresh() {
    }

    public void showBatch(ActionMessage a0, String a1) {
    }
}
