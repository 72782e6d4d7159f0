package com.as.interfaces;

/**
 * Callbacks of the voucher update listener, implemented by Fin_PaymentTopComponent.
 */
public interface VoucherUpdateListener {

    void setAddVoucherUpdate(boolean status);
}
