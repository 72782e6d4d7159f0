package com.as.interfaces;

public interface ChargeApplicabilityListener {
}
