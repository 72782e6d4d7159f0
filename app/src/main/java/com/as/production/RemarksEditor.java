package com.as.production;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.LotMessage;

import java.util.Vector;

/** Changes the remarks of the selected lots: asks the new remarks and sends them with the lots' ids. */
public final class RemarksEditor {

    private static final RemarksEditor instance = new RemarksEditor();
    private Vector lotIds = new Vector();
    private Vector lots = new Vector();

    public static RemarksEditor getInstance() {
        return instance;
    }

    public void setLotIds(Vector lotIds) {
        this.lotIds = lotIds;
    }

    public void setLots(Vector lots) {
        this.lots = lots;
    }

    /** Asks the remarks and sends the change under this key ("TRemarks"). */
    public void open(String key) {
        String remarks = MessageDialogs.promptInput(ClientDataCache.getInstance().getFrame(), "Remarks", "Change Remarks");
        if (remarks == null) {
            return;
        }
        LotMessage message = new LotMessage();
        message.setModuleName("PRD");
        message.setMsg_key(key);
        message.setLotIds(lotIds);
        message.setOldName(remarks);
        ClientDataCache.getInstance().submitRequest(message);
    }
}
