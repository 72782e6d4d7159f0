package com.as.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ServerResponse;

/**
 * The sale rate modification (the "IRSM" / "UPDATE_SALE_RATE" rates sent from the rate modify
 * form) as the finance context's rate modify replies reach it: the replies of the purchase (PUR)
 * and excise (EXCISE) rates are reported by the context itself, the others are handed here
 * (DialogFactory.getRateModifyPanel): 596 done, 597 failed with the server's detail.
 */
public final class RateModifyPanel {

    private final AppContext context;

    public RateModifyPanel(AppContext context) {
        this.context = context;
    }

    public final void setResponse(ServerResponse response) {
        if (response.getResponse_id() == 596) {
            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Sale Rate Modify success");
        } else if (response.getResponse_id() == 597) {
            String failMessage = "Sale Rate Modify failed";
            if (response.getDetailMessage() != null && !response.getDetailMessage().isEmpty()) {
                failMessage += "\n" + response.getDetailMessage();
            }
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), failMessage);
        }
    }
}
