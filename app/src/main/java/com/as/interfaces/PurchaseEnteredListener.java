package com.as.interfaces;

import com.as.common.messages.VoucherResponse;

/** A window told that a purchase it entered was saved: one of the purchase listeners the finance replies tell (registered in that set). */
public interface PurchaseEnteredListener extends PurchaseListener {

    void purchaseEnteredSucessfullReceived(VoucherResponse response);
}
