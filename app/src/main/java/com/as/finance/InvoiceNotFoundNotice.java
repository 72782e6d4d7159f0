package com.as.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.TransactionResponse;

/**
 * Tells the user, on the Swing event thread, that the purchase invoice asked for is not valid: the
 * finance context hands it an invoice reply (88) whose status is not "0". The server's fail message
 * follows the notice when it gives one.
 */
public final class InvoiceNotFoundNotice implements Runnable {

    private final TransactionResponse response;

    /** @param context the finance context that received the reply */
    public InvoiceNotFoundNotice(Object context, TransactionResponse response) {
        this.response = response;
    }

    @Override
    public void run() {
        String msg = "Invoice not valid. \n";
        msg += (response.getFailMessage() != null) ? response.getFailMessage() : "";
        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), msg);
    }
}
