package com.as.client.asui.common;

import com.as.common.BatchNumber;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.JobCardMessage2;
/** A production report dialog. */
public class ReportWindow extends javax.swing.JDialog {


    public void load(BatchNumber a0) {
    }
    private String messageKey;

    public void setMessageKey(String a0) {
        this.messageKey = a0;
    }
    private String reportName;

    public void setReportName(String a0) {
        this.reportName = a0;
    }
    private com.as.common.Message response;

    public void setResponse(CostSheetMessage a0) {
        this.response = a0;
    }

    public void setResponse(JobCardMessage2 a0) {
        this.response = a0;
    }

    private String windowKey;
    private com.as.common.BatchItem batch;

    /** The key the window is registered under ("DBW"). */
    public void setWindowKey(String key) {
        this.windowKey = key;
        setMessageKey(key);
    }

    /** The batch the window shows the details of. */
    public void setBatch(com.as.common.BatchItem batch) {
        this.batch = batch;
    }
}
