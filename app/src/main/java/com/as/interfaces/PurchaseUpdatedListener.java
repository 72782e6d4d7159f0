package com.as.interfaces;

import com.as.common.messages.VoucherResponse;

/** A window told that a purchase it modified was saved (the finance context tells it as a PurchaseUpdateListener). */
public interface PurchaseUpdatedListener extends PurchaseUpdateListener {

    void purchaseUpdatedSucessfullReceived(VoucherResponse response);

    @Override
    default void purchaseUpdatedSucessfullReceived(com.as.common.messages.ServerResponse response) {
        purchaseUpdatedSucessfullReceived((VoucherResponse) response);
    }
}
