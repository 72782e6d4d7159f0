package com.as.interfaces;

import com.as.common.messages.VoucherResponse;

/** A window told that a purchase it entered was saved. */
public interface PurchaseEnteredListener {

    void purchaseEnteredSucessfullReceived(VoucherResponse response);
}
