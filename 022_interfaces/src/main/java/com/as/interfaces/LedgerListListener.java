package com.as.interfaces;

public interface LedgerListListener {
}
