package com.as.interfaces;

public interface SummaryLedgerListener {
}
