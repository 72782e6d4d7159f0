/*
 * A single lazily created entry dialog with three fields that send reads by index: 0 is the name,
 * 1 the mobile and 2 the e-mail.
 */
package com.app.coordinator;

import com.as.common.messages.SupportGuysMessage;

/**
 * Support staff entry: name, mobile and e-mail, sent as a SupportGuysMessage (ADD_SUPPORT_GUYS);
 * the success reply (1314) closes it.
 */
public final class SupportGuysDialog extends CoordinatorEntryDialog {

    private static SupportGuysDialog instance;

    public static SupportGuysDialog getInstance() {
        if (instance == null) {
            instance = new SupportGuysDialog(CoordinatorMessageHandler.getInstance());
        }
        return instance;
    }

    private SupportGuysDialog(CoordinatorMessageHandler handler) {
        super(handler, "Support Guys", "Name", "Mobile", "Email");
    }

    @Override
    protected void send() {
        SupportGuysMessage request = new SupportGuysMessage();
        request.setName(text(0));
        request.setMobile(text(1));
        request.setEmail(text(2));
        request.setMsg_key("ADD_SUPPORT_GUYS");
        handler.sendMessage(request);
        // No field is checked, so blank values go out as they are; the buttons come back on right
        // after sending, before any reply arrives.
        setButtonsEnabled(true);
    }
}
