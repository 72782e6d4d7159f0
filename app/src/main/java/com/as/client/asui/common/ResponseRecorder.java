package com.as.client.asui.common;

import com.as.common.messages.ServerResponse;

/**
 * Keeps the voucher replies (payment, receipt, sale and purchase changes) the client that sent the
 * request received, as the finance context records them before prompting the user. Nothing in the
 * client reads them back yet.
 */
public final class ResponseRecorder {

    private static ResponseRecorder instance;

    private ServerResponse lastResponse;

    public static ResponseRecorder getInstance() {
        if (instance == null) {
            instance = new ResponseRecorder();
        }
        return instance;
    }

    private ResponseRecorder() {
    }

    public void record(ServerResponse response) {
        lastResponse = response;
    }
}
