package com.as.interfaces;

/**
 * Callbacks of a purchase update listener (windows the finance context tells of its replies).
 */
public interface PurchaseUpdateListener {

    /** A purchase was updated (the finance context's reply to the update). */
    void purchaseUpdatedSucessfullReceived(com.as.common.messages.ServerResponse response);
}
