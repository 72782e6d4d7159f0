/*
 * A dialog owned by the application frame from ClientDataCache, with onFailed, which takes a
 * BatchInfo, and onSaved as callbacks.
 */
package com.as.production;

import com.as.common.messages.BatchInfo;
/** Production window IoDialog of DataService. */
public class IoDialog extends javax.swing.JDialog {

    public IoDialog() {
        super(com.as.client.asui.common.ClientDataCache.getInstance().getFrame());
    }


    public void onFailed(BatchInfo a0) {
    }

    public void onSaved() {
    }
}
