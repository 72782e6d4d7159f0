package com.as.client.asui.common;

/** Client-wide services the printers reach: the store of company print texts. */
public final class ClientServices {

    private static ClientServices instance;

    private final MessageStore messageStore = new MessageStore();

    public static ClientServices getInstance() {
        if (instance == null) {
            instance = new ClientServices();
        }
        return instance;
    }

    public final MessageStore getMessageStore() {
        return messageStore;
    }
}
