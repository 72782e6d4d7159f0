package com.as.interfaces;

public interface AdjustmentProvider {
}
