/*
 * A dialog owned by the ClientDataCache frame that keeps the JobCardMessage2 reply passed to
 * setResponse in its response field.
 */
package com.as.production;

import com.as.common.messages.JobCardMessage2;
/** Production window JobRateReportFrame of DataService. */
public class JobRateReportFrame extends javax.swing.JDialog {

    public JobRateReportFrame() {
        super(com.as.client.asui.common.ClientDataCache.getInstance().getFrame());
    }

    private JobCardMessage2 response;

    public void setResponse(JobCardMessage2 a0) {
        this.response = a0;
    }
}
