package com.as.interfaces;

import com.as.common.messages.SalesMessage;
import com.as.common.messages.VoucherResponse;

/**
 * Registered with the central client context (ClientDataCache); it is reached through the
 * implementing window's own public members; a member of the "Sales" set the sale and order replies tell.
 * 001's Item Sale takes the sale reply as a SalesMessage (VoucherResponse is one).
 */
public interface SalesListener extends CacheListener, SalePurchaseListener {

    default void salesSucessfullReceived(SalesMessage message) {
    }

    @Override
    default void salesSucessfullReceived(VoucherResponse response) {
        salesSucessfullReceived((SalesMessage) response);
    }
}
