package com.as.interfaces;

import com.as.common.messages.VoucherResponse;

/** A window told that a purchase it entered was refused. */
public interface PurchaseFailedListener {

    void purchaseEnteredFailed(VoucherResponse response);
}
