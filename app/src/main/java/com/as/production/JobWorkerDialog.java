/*
 * A dialog owned by the application frame from ClientDataCache; its setters record a modification
 * flag and a parent name.
 */
package com.as.production;

/** Production window JobWorkerDialog of DataService. */
public class JobWorkerDialog extends javax.swing.JDialog {

    public JobWorkerDialog() {
        // The owner frame comes from the shared ClientDataCache, so the dialog is tied to the main
        // window.
        super(com.as.client.asui.common.ClientDataCache.getInstance().getFrame());
    }

    private boolean modificationMode;

    public void setModificationMode(boolean a0) {
        this.modificationMode = a0;
    }
    private String parentName;

    public void setParentName(String a0) {
        this.parentName = a0;
    }


    public void setJobWorker(long a0, long a1) {
    }
}
