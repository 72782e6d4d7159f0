package com.landetec;

import com.as.common.OrderItem;

import java.util.Comparator;

/**
 * Compares two order items by their serial number.
 */
final class SortKeyComparator implements Comparator {

    /** Order flag */
    private boolean ascending = true;

    /**
     * Constructs SortKeyComparator
     * @param nothing owning printer (not used).
     * @param aboolean order (not used).
     */
    public SortKeyComparator(WorkOrderPrinter2 nothing, boolean aboolean) {

    }

    /**
     * Compares its two object (OrderItem) for orders.
     * @param a first object.
     * @param b second object.
     * @return -1 if the serial number of a is not greater than that of b,
     * 1 otherwise; 0 for other objects or on error.
     */
    public final int compare(Object a, Object b) {

        // Non-OrderItem arguments compare as 0, so they stay where the stable sort leaves them.
        if (a instanceof OrderItem && b instanceof OrderItem) {

            // sorted by Serial Number
            try {
                // Equal serial numbers give 0, so such items keep their order.
                return Long.compare(((OrderItem) a).getSerialNo(), ((OrderItem) b).getSerialNo());
            } catch (Exception ex) {
                return 0;
            }

        } else {
            return 0;
        }
    }

    /**
     * Test for the equality between SortKeyComparator and specified object comparison order.
     * @return true if both sortkey are equals, false otherwise.
     */
    public final boolean equals(Object b) {
        // Always true for another SortKeyComparator, because ascending is never changed from true.
        // hashCode is not overridden to match.
        if (b instanceof SortKeyComparator) {
            return (((SortKeyComparator) b).ascending == this.ascending);
        } else {
            return false;
        }
    }
}
