package com.as.common.messages;

import com.as.common.Message;

/** Production message: the reply to a delivery mode update. */
public class DeliveryModeMessage extends Message {

    private static final long serialVersionUID = 1L;

    private String actionKey;

    public String getActionKey() {
        return actionKey;
    }
}
