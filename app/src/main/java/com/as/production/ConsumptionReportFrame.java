/*
 * A dialog owned by the client's main frame that holds the latest JobCardMessage2 reply passed to
 * setResponse, each call replacing the one before.
 */
package com.as.production;

import com.as.common.messages.JobCardMessage2;
/** Production window ConsumptionReportFrame of DataService. */
public class ConsumptionReportFrame extends javax.swing.JDialog {

    public ConsumptionReportFrame() {
        super(com.as.client.asui.common.ClientDataCache.getInstance().getFrame());
    }

    private JobCardMessage2 response;

    public void setResponse(JobCardMessage2 a0) {
        this.response = a0;
    }
}
