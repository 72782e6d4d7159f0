package com.as.interfaces;

import com.as.common.messages.VoucherResponse;

/**
 * Window told of the server's answer to a sale (purchase return) it modified.
 */
public interface SalesUpdateListener {

    void salesUpdatedSucessfullReceived(VoucherResponse response);

    void salesEnteredFailed(VoucherResponse response);
}
