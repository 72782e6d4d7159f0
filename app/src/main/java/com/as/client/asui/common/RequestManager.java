package com.as.client.asui.common;

import com.as.common.Message;

import java.util.Hashtable;

/**
 * The requests sent to the server, kept by their message key, so that a report can ask for its
 * data again (004 ConsumptionReport's refresh: the reply carries the key of the request it answers).
 * ClientDataCache keeps each request with a message key as it sends it; the last one sent under a
 * key stands for it. PendingResponseTracker keeps requests only until their answer arrives, so it
 * can't serve a refresh after the answer.
 */
public final class RequestManager {

    private static final RequestManager instance = new RequestManager();

    private final Hashtable<String, Message> requestsByKey = new Hashtable<>();

    private RequestManager() {
    }

    public static RequestManager getInstance() {
        return instance;
    }

    /** Keeps the request under its message key (requests without one are not kept). */
    public void keep(Message request) {
        if (request != null && request.getMsg_key() != null) {
            requestsByKey.put(request.getMsg_key(), request);
        }
    }

    /**
     * Sends again the request kept under the message key, through ClientDataCache.send with the
     * flag as given; nothing is sent when no request was kept under that key.
     */
    public void refresh(boolean originalOnly, String msgKey) {
        Message request = msgKey == null ? null : requestsByKey.get(msgKey);
        if (request != null) {
            ClientDataCache.getInstance().send(request, originalOnly);
        }
    }
}
