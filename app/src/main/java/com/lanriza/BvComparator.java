/*
 * Orders report entries by the text of their sort keys, ascending or reversed, but only when both
 * entries have the same group key text. Entries from different groups compare as equal. So do
 * values that are not ReportEntry, and pairs whose key access throws.
 */
package com.lanriza;

import java.util.Comparator;

final class BvComparator implements Comparator {

    private boolean ascending = true;

    /**
     * The asc argument sets whether entries are sorted ascending or descending.
     */
    public BvComparator(boolean asc) {
        ascending = asc;
    }

    @Override
    public int compare(Object ot1, Object ot2) {
        if (ot1 instanceof com.as.common.messages.ReportEntry && ot2 instanceof com.as.common.messages.ReportEntry) {
            try {
                if (((com.as.common.messages.ReportEntry) ot1).getGroupKey().toString()
                        .compareTo(((com.as.common.messages.ReportEntry) ot2).getGroupKey().toString()) != 0) {
                    // Different group keys give 0 rather than an order, so this comparator does
                    // not separate groups.
                    return 0;
                } else {
                    final int compareTo = ((com.as.common.messages.ReportEntry) ot1).getSortKey().toString()
                            .compareTo(((com.as.common.messages.ReportEntry) ot2).getSortKey().toString());
                    return ascending ? compareTo : -compareTo;
                }
            } catch (Exception e) {
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality depends only on the sort direction.
        if (obj instanceof BvComparator) {
            final BvComparator compObj = (BvComparator) obj;
            if (compObj.ascending == ascending) {
                return true;
            }
        }
        return false;
    }

}
