/*
 * A dialog over the frame held by ClientDataCache that keeps the lot information and a mode string
 * set on it; ReportFactory builds it once and returns it from getSoMultiDetailSender and
 * getSender.
 */
package com.as.production;

import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.LotInfoMessage;
import com.as.common.messages.LotMessage;
/** Production window SoMultiDetailSender of DataService. */
public class SoMultiDetailSender extends javax.swing.JDialog {

    public SoMultiDetailSender() {
        super(com.as.client.asui.common.ClientDataCache.getInstance().getFrame());
    }


    public void handleResponse(LotMessage a0) {
    }
    private LotInfoMessage lotInfo;

    public void setLotInfo(LotInfoMessage a0) {
        this.lotInfo = a0;
    }

    public void showDetail(CostSheetMessage a0) {
    }

    private String mode;

    public void setMode(String a0) {
        this.mode = a0;
    }
}
