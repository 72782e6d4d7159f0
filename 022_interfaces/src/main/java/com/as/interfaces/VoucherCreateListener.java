package com.as.interfaces;

/**
 * Marker: voucher create listener.
 */
public interface VoucherCreateListener {
}
