package com.as.interfaces;

import com.as.common.messages.VoucherResponse;

/** A window told that a purchase it modified was saved. */
public interface PurchaseUpdatedListener {

    void purchaseUpdatedSucessfullReceived(VoucherResponse response);
}
