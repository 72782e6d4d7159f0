package com.as.interfaces;

import com.as.common.messages.Invoice;

/** An order window told when its sale / purchase order was saved, modified or refused; a member of
 * the "Sales" listener set, which the sale replies tell too (SalesEntryListener). */
public interface SalePurchaseListener extends SalesEntryListener {

    default void salePurchaseCreatedSuccessfully(Invoice invoice) {
    }

    default void salePurchaseUpdatedSuccessfully(Invoice invoice) {
    }

    default void salePurchaseCreatedFailed(Invoice invoice) {
    }
}
