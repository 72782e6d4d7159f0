package com.as.interfaces;

import com.as.common.messages.VoucherResponse;

/**
 * Window told of the server's answer to a sale (purchase return) it entered or deleted. The finance
 * replies tell every member of the "Sales" listener set so, and tell the same set of orders
 * (SalePurchaseListener): a member takes what it implements.
 */
public interface SalesEntryListener {

    default void salesSucessfullReceived(VoucherResponse response) {
    }

    default void salesEnteredFailed(VoucherResponse response) {
    }

    default void setDeletionSuccess(VoucherResponse response) {
    }

    default void setDeletionFailed(VoucherResponse response) {
    }
}
