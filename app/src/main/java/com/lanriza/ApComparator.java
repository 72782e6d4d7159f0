/*
 * Sorts report rows by the toString text of their group keys, and rows in one group by the text of
 * their sort keys. The order is lexical, so sort keys "10" and "9" put "10" first.
 */
package com.lanriza;

import java.util.Comparator;

/**
 * Rows are ordered by group key, and rows in the same group are ordered by sort key.
 */
final class ApComparator implements Comparator {

    protected boolean ascending = true;

    /**
     * The asc argument sets the sort key direction.
     */
    public ApComparator(boolean asc) {
        ascending = asc;
    }

    @Override
    public int compare(Object ot1, Object ot2) {
        if (ot1 instanceof com.as.common.ReportRow && ot2 instanceof com.as.common.ReportRow) {
            try {
                // Groups are always in ascending order; the direction flag reverses only the sort
                // key comparison below.
                final int groupCompare = ((com.as.common.ReportRow) ot1).getGroupKey().toString()
                        .compareTo(((com.as.common.ReportRow) ot2).getGroupKey().toString());
                if (groupCompare != 0) {
                    return groupCompare;
                } else {
                    final int compareTo = ((com.as.common.ReportRow) ot1).getSortKey().toString()
                            .compareTo(((com.as.common.ReportRow) ot2).getSortKey().toString());
                    return ascending ? compareTo : -compareTo;
                }
            } catch (Exception e) {
            }
        }
        // Pairs that are not both ReportRow, or whose key access throws, compare as equal.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Two comparators are equal when they sort in the same direction.
        if (obj instanceof ApComparator) {
            final ApComparator compObj = (ApComparator) obj;
            if (compObj.ascending == ascending) {
                return true;
            }
        }
        return false;
    }

}
