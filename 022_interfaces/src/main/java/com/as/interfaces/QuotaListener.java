package com.as.interfaces;

/**
 * Callbacks of the quota listener, implemented by PersonalInfoFundDialog.
 */
public interface QuotaListener {

    void onQuotaCreated();

    void onQuotaFailed();

    void onQuotaDuplicate();
}
