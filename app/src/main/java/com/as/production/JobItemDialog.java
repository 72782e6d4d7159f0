/*
 * A dialog owned by the ClientDataCache frame. setAddMode records the mode flag, and
 * setModificationInfo accepts a flag with a BatchInfo.
 */
package com.as.production;

import com.as.common.messages.BatchInfo;
/** Production window JobItemDialog of DataService. */
public class JobItemDialog extends javax.swing.JDialog {

    public JobItemDialog() {
        super(com.as.client.asui.common.ClientDataCache.getInstance().getFrame());
    }

    private boolean addMode;

    public void setAddMode(boolean a0) {
        this.addMode = a0;
    }

    public void setModificationInfo(boolean a0, BatchInfo a1) {
    }
}
