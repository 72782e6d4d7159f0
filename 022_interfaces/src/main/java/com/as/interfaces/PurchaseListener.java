package com.as.interfaces;

import com.as.common.messages.VoucherResponse;

/**
 * A purchase window registered with the central client context: told when its purchase was
 * saved, refused or modified.
 */
public interface PurchaseListener {

    void purchaseEnteredSucessfullReceived(VoucherResponse response);

    void purchaseEnteredFailed(VoucherResponse response);

    void purchaseUpdatedSucessfullReceived(VoucherResponse response);
}
