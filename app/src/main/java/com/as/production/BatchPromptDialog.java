package com.as.production;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.LotMessage;

import java.util.Vector;

/**
 * The batch register's small change dialogs (challan no., remarks, gross weight, delivery mode,
 * worker): each asks one value for the selected batches and sends it with their detail ids under
 * the dialog's key.
 */
public abstract class BatchPromptDialog {

    protected Vector detailIds = new Vector();
    protected String value = "";
    private final String label;

    protected BatchPromptDialog(String label) {
        this.label = label;
    }

    public void setDetailIds(Vector detailIds) {
        this.detailIds = detailIds;
    }

    public void setDetailId(long detailId) {
        this.detailIds = new Vector();
        this.detailIds.add(Long.valueOf(detailId));
    }

    /** Asks the value (the present one shown) and sends it under this key; nothing is sent when the user cancels. */
    public void showDialog(String key) {
        Object answer = javax.swing.JOptionPane.showInputDialog(ClientDataCache.getInstance().getFrame(), label, value);
        if (answer == null) {
            return;
        }
        String text = answer.toString();
        LotMessage message = new LotMessage();
        message.setModuleName("PRD");
        message.setMsg_key(key);
        message.setLotIds(detailIds);
        message.setOldName(text.trim());
        ClientDataCache.getInstance().submitRequest(message);
    }

    /** The detail id as the batch row holds it. */
    public void setDetailId(Object detailId) {
        setDetailId(detailId == null ? 0L : Long.parseLong(detailId.toString()));
    }
}
