package com.app.coordinator;

import com.as.common.messages.DemoOrderMessage;

/**
 * Demo order entry: the company and its contact, sent as a DemoOrderMessage; the handler enables,
 * clears and closes it on the reply.
 */
public final class DemoOrderDialog extends CoordinatorEntryDialog {

    private static DemoOrderDialog instance;

    public static DemoOrderDialog getInstance(CoordinatorMessageHandler handler) {
        if (instance == null) {
            instance = new DemoOrderDialog(handler);
        }
        return instance;
    }

    private DemoOrderDialog(CoordinatorMessageHandler handler) {
        super(handler, "Demo Order", "Company", "Contact Person", "Mobile");
    }

    @Override
    protected void send() {
        DemoOrderMessage request = new DemoOrderMessage();
        request.setCompanyName(text(0));
        request.setContactPerson(text(1));
        request.setMobile(text(2));
        request.setMsg_key("CREATE_COMP_ORDER");
        handler.sendMessage(request);
    }
}
