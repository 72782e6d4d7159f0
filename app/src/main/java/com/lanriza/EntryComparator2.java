/*
 * Orders LedgerEntry2 objects by their sort key. When the ascending flag is false, the sign of the
 * result is flipped to give descending order.
 */
package com.lanriza;

import com.as.common.LedgerEntry2;

import java.util.Comparator;

final class EntryComparator2 implements Comparator {

    private boolean ascending;

    public EntryComparator2(final ReportModel model, final boolean ascending) {
        this.ascending = ascending;
    }

    /**
     * If either argument is not a LedgerEntry2, or the key comparison throws (for example on a
     * null key), the pair compares as 0, meaning equal.
     */
    @Override
    public final int compare(final Object o1, final Object o2) {
        if ((o1 instanceof LedgerEntry2) && (o2 instanceof LedgerEntry2)) {

            try {
                int result = ((LedgerEntry2) o1).getSortKey().compareTo(((LedgerEntry2) o2).getSortKey());

                if (!ascending) {
                    result = -result;
                }
                return result;

            } catch (final Exception e) {
            }

        }
        return 0;
    }

    /**
     * Equality depends only on the direction flag, so any two instances with the same flag are
     * equal.
     */
    @Override
    public final boolean equals(final Object object) {
        if (object instanceof EntryComparator2) {
            final EntryComparator2 eObj = (EntryComparator2) object;
            return (eObj.ascending == this.ascending);
        }
        return false;
    }
}
