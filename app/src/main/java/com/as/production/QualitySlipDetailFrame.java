/*
 * A dialog owned by the frame that ClientDataCache holds, which keeps the slip items reply and a
 * submit flag that callers set on it; ReportFactory builds one on demand and hands back the same
 * one afterwards.
 */
package com.as.production;

import com.as.common.messages.ConfirmMessage;
import com.as.common.messages.SlipItemsMessage;
/** Production window QualitySlipDetailFrame of DataService. */
public class QualitySlipDetailFrame extends javax.swing.JDialog {

    public QualitySlipDetailFrame() {
        super(com.as.client.asui.common.ClientDataCache.getInstance().getFrame());
    }


    public void handleLotInfo(ConfirmMessage a0) {
    }
    private SlipItemsMessage response;

    public void setResponse(SlipItemsMessage a0) {
        this.response = a0;
    }
    private boolean submitEnabled;

    public void setSubmitEnabled(boolean a0) {
        this.submitEnabled = a0;
    }
}
