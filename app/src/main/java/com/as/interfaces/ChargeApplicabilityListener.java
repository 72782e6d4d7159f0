package com.as.interfaces;

/**
 * Callbacks of the charge applicability listener.
 */
public interface ChargeApplicabilityListener {

    void onChargesApplied();

    void onChargesApplyFailed();
}
