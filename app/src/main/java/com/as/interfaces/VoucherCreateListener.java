package com.as.interfaces;

/**
 * Voucher create listener (004 AppContext: getVoucherCreateListeners by window key).
 */
public interface VoucherCreateListener {

    /** The server's answer to a saved voucher of the listener's type. */
    default void clientvouchercreatedrecieved(com.as.common.messages.ServerResponse response) { }
}
