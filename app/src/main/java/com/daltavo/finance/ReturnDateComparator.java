package com.daltavo.finance;

import java.util.Comparator;

/**
 * Orders rows by getLastDate() in descending order. The report passed to the constructor is not kept.
 */
final class ReturnDateComparator implements Comparator {

    ReturnDateComparator(ReturnStatusReport returnStatusReport) {
    }

    @Override
    public final int compare(Object o, Object o1) {

        com.as.common.admin.AdminResponse arOne = (com.as.common.admin.AdminResponse) o;
        com.as.common.admin.AdminResponse arTwo = (com.as.common.admin.AdminResponse) o1;

        // Newest last date first
        if (arOne.getLastDate() != null && arTwo.getLastDate() != null) {

            return -arOne.getLastDate().compareTo(arTwo.getLastDate());
        }

        // A null getLastDate() sorts after any non-null date; two nulls are equal.
        if (arOne.getLastDate() == null) {
            return arTwo.getLastDate() == null ? 0 : 1;
        }
        return -1;
    }

}
