/*
 * Orders ledger accounts by their sort key for the account list report.
 */
package com.lanriza;

import com.as.common.messages.LedgerAccount;

import java.util.Comparator;

final class LedgerEntryComparator implements Comparator {

    private boolean ascending = true;

    // the direction argument is not applied; entries are always sorted ascending
    public LedgerEntryComparator(LedgerAccountListReport report, boolean direction) {
    }

    public final int compare(Object o1, Object o2) {
        int result = 0;
        // Anything that is not a LedgerAccount compares as equal to everything.
        if (!(o1 instanceof LedgerAccount) || !(o2 instanceof LedgerAccount)) {
            return result;
        }

        try {
            // Any exception from the sort keys, such as a null key on the first account, becomes
            // 0, so that pair compares as equal.
            result = ((LedgerAccount) o1).getSortKey().compareTo(((LedgerAccount) o2).getSortKey());
            if (!this.ascending) {
                result = -result;
            }
        } catch (Exception npe) {
            result = 0;
        }

        return result;
    }

    /**
     * Two instances are equal when they share the same direction flag.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof LedgerEntryComparator) {
            return ((LedgerEntryComparator) obj).ascending == this.ascending;
        } else {
            return false;
        }
    }
}
