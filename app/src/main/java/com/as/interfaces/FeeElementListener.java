package com.as.interfaces;

/**
 * Callbacks of the fee element listener.
 */
public interface FeeElementListener {

    void onFeeElementSaved();

    void onFeeElementFailed();
}
