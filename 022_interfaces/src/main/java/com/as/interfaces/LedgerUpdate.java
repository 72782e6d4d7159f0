package com.as.interfaces;

public interface LedgerUpdate {
}
