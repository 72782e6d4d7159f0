package com.daltavo.finance;

import com.as.common.PurchaseEntry;

import java.util.Comparator;

/** Orders the purchase register's consolidated rows (one per ledger) by ledger name, ignoring case. */
final class ConsolidateRowComparator implements Comparator {
    ConsolidateRowComparator(PurchaseRegisterModel owner) {
    }

    @Override
    public int compare(Object first, Object second) {
        String a = ((PurchaseEntry) first).getLedgerName();
        String b = ((PurchaseEntry) second).getLedgerName();
        return (a == null ? "" : a).compareToIgnoreCase(b == null ? "" : b);
    }
}
