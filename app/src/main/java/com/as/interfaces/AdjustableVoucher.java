package com.as.interfaces;

/**
 * A voucher entry panel whose item table may carry adjustments (handed to the item table).
 */
public interface AdjustableVoucher {
}
