package com.as.client.asui.common;

import com.as.common.BatchNumber;
/**
 * A production report dialog. It is the report dialog AsuiDialog: the name it is given
 * (setReportName: "Print Job Card Details", "getCostSheetReport", DWPW...) is the report type
 * DataService.createReport builds the window's model for, and the reply it is handed fills it.
 */
public class ReportWindow extends AsuiDialog {


    public void load(BatchNumber a0) {
    }
    private String messageKey;

    public void setMessageKey(String a0) {
        this.messageKey = a0;
    }
    private String reportName;

    public void setReportName(String a0) {
        this.reportName = a0;
        setDialogType(a0);
        setTitle(a0);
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
