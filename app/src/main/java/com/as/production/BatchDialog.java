/*
 * A dialog owned by the frame ClientDataCache supplies at construction; it keeps the parent name
 * last passed to setParentName.
 */
package com.as.production;

/** Production window BatchDialog of DataService. */
public class BatchDialog extends javax.swing.JDialog {

    public BatchDialog() {
        super(com.as.client.asui.common.ClientDataCache.getInstance().getFrame());
    }

    private String parentName;

    public void setParentName(String a0) {
        this.parentName = a0;
    }
}
