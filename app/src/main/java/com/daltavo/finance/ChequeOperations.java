package com.daltavo.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ChequeCancelResponse;

import java.util.Vector;

/**
 * Operations on chosen cheques (004 cheque book detail): setEntries takes the ChequeEntry rows,
 * perform("cancel_cheque") asks and sends them as a "SET_CHEQUE_CANCEL" request; the context
 * tells the reply (788 cancelled, 789 failed).
 */
final class ChequeOperations {
    private static ChequeOperations instance;
    private Vector entries = new Vector();

    private ChequeOperations() {
    }

    static ChequeOperations getInstance() {
        if (instance == null) {
            instance = new ChequeOperations();
        }
        return instance;
    }

    void setEntries(Vector entries) {
        this.entries = entries;
    }

    void perform(String operation) {
        if ("cancel_cheque".equals(operation)) {
            if (MessageDialogs.confirmWithStyle(ClientDataCache.getInstance().getFrame(), "Do you want to cancel the selected cheque?", "Cancel Cheque") != 0) {
                return;
            }
            ChequeCancelResponse request = new ChequeCancelResponse();
            request.setModuleName("FIN");
            request.setMsg_key("SET_CHEQUE_CANCEL");
            request.setEntries(entries);
            ClientDataCache.getInstance().submitRequest(request);
        }
    }
}
