package com.as.interfaces;

import com.as.common.messages.VoucherResponse;

/**
 * A purchase window registered with the central client context: told when its purchase was
 * saved, refused or modified. Also registered as the context's change observer (registerListener).
 */
public interface PurchaseListener extends ChangeObserver {

    void purchaseEnteredSucessfullReceived(VoucherResponse response);

    void purchaseEnteredFailed(VoucherResponse response);

    void purchaseUpdatedSucessfullReceived(VoucherResponse response);
}
