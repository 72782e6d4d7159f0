package com.app.coordinator;

import com.as.common.messages.HsnMessage;

/**
 * HSN code entry: an HSN code with its description and tax rate, sent as an HsnMessage; the reply
 * (1208 submitted, 1209 failed, 1210 duplicated) clears it.
 */
public final class HsnDialog extends CoordinatorEntryDialog {

    private static HsnDialog instance;

    public static HsnDialog getInstance(CoordinatorMessageHandler handler) {
        if (instance == null) {
            instance = new HsnDialog(handler);
        }
        return instance;
    }

    private HsnDialog(CoordinatorMessageHandler handler) {
        super(handler, "HSN Code", "HSN Code", "Description", "Tax Rate");
    }

    @Override
    protected void send() {
        HsnMessage request = new HsnMessage();
        request.setHsnCode(text(0));
        request.setDescription(text(1));
        request.setRate(text(2));
        request.setMsg_key("ADD_HSN");
        handler.sendMessage(request);
        setButtonsEnabled(true);
    }
}
