/*
 * Orders sale lines by rate, highest first, because the descending flag stays true. A null rate,
 * or any argument that is not a sale line, makes the pair compare equal.
 */
package com.as.restprint;

import com.as.common.SaleLine;

import java.util.Comparator;

final class ItemRateComparator implements Comparator {

    private boolean descending = true;

    // The order flag keeps its default; the arguments are not used.
    public ItemRateComparator( InvoicePrinter printer, boolean descending) {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        if (o1 instanceof SaleLine && o2 instanceof SaleLine) {
            try {
                int result = ((SaleLine) o1).getRate().compareTo(((SaleLine) o2).getRate());
                // Example: rates 5 and 8 give a negative result, which is negated to positive, so
                // the line at 8 sorts before the line at 5.
                if (this.descending) {
                    result = -result;
                }
                return result;
            } catch (Exception e) {
                return 0;
            }
        }else {
            return 0;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ItemRateComparator) {
            ItemRateComparator comp = (ItemRateComparator) obj;
            // Instances are equal when their descending flags match; with the fixed default that
            // holds for any two.
            return (comp.descending == this.descending);
        }else {
            return false;
        }
    }
}
