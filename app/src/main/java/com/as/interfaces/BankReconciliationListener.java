package com.as.interfaces;

/**
 * Callbacks of a bank reconciliation listener (windows the finance context tells of its replies).
 */
public interface BankReconciliationListener {

    /** A voucher was saved from bank reconciliation (reply 110). */
    void voucherSaved(com.as.common.messages.ServerResponse response);
}
