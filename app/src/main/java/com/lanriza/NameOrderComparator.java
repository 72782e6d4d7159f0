/*
 * Orders ledger entries by name using case-sensitive String.compareTo; the protected constructor
 * on this final class limits creation to the package, and both arguments must be LedgerEntry2.
 */
package com.lanriza;

import com.as.common.LedgerEntry2;

import java.util.Comparator;

public final class NameOrderComparator implements Comparator {

    protected NameOrderComparator () {}

    public final int compare (Object obj1, Object obj2) {
        LedgerEntry2 ledgerEntry1 = (LedgerEntry2) obj1;
        LedgerEntry2 ledgerEntry2 = (LedgerEntry2) obj2;

        return ledgerEntry1.getName().compareTo (ledgerEntry2.getName());
    }
}
