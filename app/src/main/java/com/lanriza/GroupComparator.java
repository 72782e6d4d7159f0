/*
 * Orders groups of ledger entries, each group held in a Vector, by party name. Only the group's
 * first element is read: its party id is resolved to a name through the model's context, and those
 * names are compared. The ascending flag flips the sign of the result for descending order.
 */
package com.lanriza;

import com.as.common.LedgerEntry2;

import java.util.Comparator;
import java.util.Vector;

final class GroupComparator implements Comparator {

    /**
     * Used in compare to turn party ids into party names.
     */
    private ReportModel model;
    private boolean ascending;

    public GroupComparator(final ReportModel model, final boolean ascending) {
        this.model = model;
        // The constructor argument selects ascending or descending order.
        this.ascending = ascending;
    }

    /**
     * Several cases all end with a result of 0: non-Vector arguments, an empty Vector
     * (elementAt(0) throws), a first element that is not a LedgerEntry2, or a failed party lookup.
     * Example: parties "Alpha" and "Beta" give a negative result in ascending order and a positive
     * one in descending order.
     */
    @Override
    public final int compare(final Object o1, final Object o2) {
        if ((o1 instanceof Vector) && (o2 instanceof Vector)) {

            try {

                final LedgerEntry2 entry1 = (LedgerEntry2) ((Vector) o1).elementAt(0);

                final LedgerEntry2 entry2 = (LedgerEntry2) ((Vector) o2).elementAt(0);

                int result = model.context.getParty(entry1.getPartyId()).getName().compareTo(model.context.getParty(entry2.getPartyId()).getName());

                if (!ascending) {
                    result = -result;
                }
                return result;

            } catch (final Exception e) {
            }

        }
        return 0;
    }

    @Override
    public final boolean equals(final Object object) {
        if (object instanceof GroupComparator) {
            final GroupComparator eObj = (GroupComparator) object;
            return (eObj.ascending == this.ascending);
        }
        return false;
    }
}
