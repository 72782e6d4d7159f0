/*
 * Orders ledger entries by name using case-sensitive String.compareTo, and for equal names falls
 * back to the code comparison of the printer's formatter; both arguments must be LedgerEntry2.
 */
package com.lanriza;

import com.as.common.LedgerEntry2;

import java.util.Comparator;

final class ItemComparator implements Comparator {

    private AccountStatementPrinter printer;
    ItemComparator(AccountStatementPrinter printer) {

        this.printer = printer;
    }

    public final int compare (Object obj1, Object obj2) {
        LedgerEntry2 ledgerEntry1 = (LedgerEntry2) obj1;
        LedgerEntry2 ledgerEntry2 = (LedgerEntry2) obj2;

        // Example: two entries both named "Cash" are ordered by compareCodes on their codes, while
        // "Bank" sorts before "Cash" whatever the codes.
        return ledgerEntry1.getName().compareTo(ledgerEntry2.getName()) == 0 ? printer.formatter.compareCodes(ledgerEntry1.getCode(), ledgerEntry2.getCode()) : ledgerEntry1.getName().compareTo(ledgerEntry2.getName());
    }
}
