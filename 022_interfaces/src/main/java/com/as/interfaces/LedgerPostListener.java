package com.as.interfaces;

public interface LedgerPostListener {
}
