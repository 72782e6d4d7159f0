/*
 * Orders ledger entries by name alone using case-sensitive String.compareTo; the printer passed to
 * the constructor is not kept, and both arguments must be LedgerEntry2.
 */
package com.lanriza;

import com.as.common.LedgerEntry2;

import java.util.Comparator;

final class ItemNameComparator implements Comparator {

    ItemNameComparator (AccountStatementPrinter type) {
    }

    public final int compare (Object obj1, Object obj2) {
        LedgerEntry2 le1 = (LedgerEntry2) obj1;
        LedgerEntry2 le2 = (LedgerEntry2) obj2;

        return le1.getName().compareTo (le2.getName());
    }
}
