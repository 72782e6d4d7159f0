/*
 * Compares two academic year messages by name for sorting, and checks for null names before any
 * string comparison.
 */
package com.as.client.institute;

import com.as.common.messages.AcademicYearMessage;

import java.util.Comparator;

/** Orders academic years by name ("2023-24" before "2024-25"); descending when ascending is false. */
final class AcademicYearComparator implements Comparator {

    private final boolean ascending;

    AcademicYearComparator(AcademicYearDialog dialog, boolean ascending) {
        this.ascending = ascending;
    }

    @Override
    public int compare(Object o1, Object o2) {
        String n1 = ((AcademicYearMessage) o1).getName();
        String n2 = ((AcademicYearMessage) o2).getName();
        // Null names sort first in ascending order: null against "2023-24" gives -1.
        int result = n1 == null ? (n2 == null ? 0 : -1) : (n2 == null ? 1 : n1.compareTo(n2));
        // Negating reverses the order, which also moves null names last.
        return ascending ? result : -result;
    }
}
