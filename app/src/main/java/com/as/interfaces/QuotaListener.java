package com.as.interfaces;

/**
 * Callbacks of the quota listener, implemented by PersonalInfoFundDialog.
 */
public interface QuotaListener {

    default void onQuotaCreated() { }

    default void onQuotaFailed() { }

    default void onQuotaDuplicate() { }
}
