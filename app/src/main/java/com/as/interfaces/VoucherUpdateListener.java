package com.as.interfaces;

/**
 * Callbacks of the voucher update listener, implemented by Fin_PaymentTopComponent.
 */
public interface VoucherUpdateListener {

    void setAddVoucherUpdate(boolean status);

    /** The finance context's updated-voucher event (AppContext: the server saved a modified voucher). */
    default void clientvoucherupdaterecieved(com.as.common.messages.LedgerEntryEvent event) { }

    /** The finance context's save answer of an updated voucher: as its LedgerEntryEvent. */
    default void clientvoucherupdaterecieved(com.as.common.messages.ServerResponse response) {
        clientvoucherupdaterecieved(com.as.common.messages.LedgerEntryEvent.of(response));
    }
}
