package com.lanriza;

import java.util.Comparator;

/**
 * Rows with different group keys compare as 0, so only rows in the same group get ordered by sort
 * key. That breaks transitivity, and a general sort may give inconsistent order.
 */
final class ApComparator implements Comparator {

    protected boolean ascending = true;

    /**
     * The asc argument is ignored, so ascending always stays true.
     */
    public ApComparator(boolean asc) {
    }

    @Override
    public int compare(Object ot1, Object ot2) {
        if (ot1 instanceof com.as.common.ReportRow && ot2 instanceof com.as.common.ReportRow) {
            try {
                if (((com.as.common.ReportRow) ot1).getGroupKey().toString()
                        .compareTo(((com.as.common.ReportRow) ot2).getGroupKey().toString()) != 0) {
                    return 0;
                } else {
                    final int compareTo = ((com.as.common.ReportRow) ot1).getSortKey().toString()
                            .compareTo(((com.as.common.ReportRow) ot2).getSortKey().toString());
                    return ascending ? compareTo : -compareTo;
                }
            } catch (Exception e) {
            }
        }
        return 0;
    }

    /**
     * Equality depends only on direction. hashCode is not overridden, so equal instances may have
     * different hash codes.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ApComparator) {
            final ApComparator compObj = (ApComparator) obj;
            if (compObj.ascending == ascending) {
                return true;
            }
        }
        return false;
    }

}
