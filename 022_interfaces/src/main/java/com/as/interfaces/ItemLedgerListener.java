package com.as.interfaces;

public interface ItemLedgerListener {
}
