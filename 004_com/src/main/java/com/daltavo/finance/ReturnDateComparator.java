package com.daltavo.finance;

import java.util.Comparator;

/**
 * Orders rows by k() in descending order. The report passed to the constructor is not kept.
 */
final class ReturnDateComparator implements Comparator {

    ReturnDateComparator(ReturnStatusReport returnStatusReport) {
    }

    @Override
    public final int compare(Object o, Object o1) {

        com.as.common.admin.AdminResponse arOne = (com.as.common.admin.AdminResponse) o;
        com.as.common.admin.AdminResponse arTwo = (com.as.common.admin.AdminResponse) o1;

        // Newest last date first
        if (arOne.k() != null && arTwo.k() != null) {

            return -arOne.k().compareTo(arTwo.k());
        }

        // When either k() is null, the first argument sorts after the second.
        return 1;
    }

}
