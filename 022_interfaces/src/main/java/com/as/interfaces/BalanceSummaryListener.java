package com.as.interfaces;

public interface BalanceSummaryListener {
}
