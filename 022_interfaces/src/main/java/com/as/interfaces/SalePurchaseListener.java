package com.as.interfaces;

import com.as.common.messages.Invoice;

/** An order window told when its sale / purchase order was saved, modified or refused. */
public interface SalePurchaseListener {

    void salePurchaseCreatedSuccessfully(Invoice invoice);

    void salePurchaseUpdatedSuccessfully(Invoice invoice);

    void salePurchaseCreatedFailed(Invoice invoice);
}
