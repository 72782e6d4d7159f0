package com.as.production;

import java.util.Vector;

/**
 * Production window JobEntryDialog of DataService: the output entries of a job, opened from the
 * job item relation table for entry (setEntries) or modification (setEntriesForModify).
 */
public class JobEntryDialog extends javax.swing.JDialog {

    public JobEntryDialog() {
        super(com.as.client.asui.common.ClientDataCache.getInstance().getFrame());
    }

    private long jobId;

    public void setJobId(long a0) {
        this.jobId = a0;
    }

    private Vector entries;
    private boolean modify;

    public void setEntries(Vector a0) {
        this.entries = a0;
        this.modify = false;
    }

    public void setEntriesForModify(Vector a0) {
        this.entries = a0;
        this.modify = true;
    }

    private boolean addMode;

    public void setAddMode(boolean a0) {
        this.addMode = a0;
    }
}
