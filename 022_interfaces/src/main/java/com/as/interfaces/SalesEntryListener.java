package com.as.interfaces;

import com.as.common.messages.VoucherResponse;

/**
 * Window told of the server's answer to a sale (purchase return) it entered or deleted.
 */
public interface SalesEntryListener {

    void salesSucessfullReceived(VoucherResponse response);

    void salesEnteredFailed(VoucherResponse response);

    void setDeletionSuccess(VoucherResponse response);

    void setDeletionFailed(VoucherResponse response);
}
