/*
 * A dialog owned by the frame ClientDataCache returns at construction. It keeps the ActionMessage
 * last passed to setMessage, and each call replaces the earlier one.
 */
package com.as.production;

import java.util.Vector;
import com.as.common.messages.ActionMessage;
/** Production window BatchReconcileDialog of DataService. */
public class BatchReconcileDialog extends javax.swing.JDialog {

    public BatchReconcileDialog() {
        super(com.as.client.asui.common.ClientDataCache.getInstance().getFrame());
    }

    private ActionMessage message;

    public void setMessage(ActionMessage a0) {
        this.message = a0;
    }


    public void setBatchItems(Vector a0, String a1) {
    }
}
