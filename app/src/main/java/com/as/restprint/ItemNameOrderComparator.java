/*
 * Compares sale lines by item name, ascending because the order flag is never changed from true.
 * Any pair where either object is not a sale line compares as equal.
 */
package com.as.restprint;

import com.as.common.SaleLine;

import java.util.Comparator;

final class ItemNameOrderComparator implements Comparator {

    private boolean ascending = true;

    // The order flag keeps its default; the arguments are not used.
    public ItemNameOrderComparator( InvoicePrinter printer, boolean ascending) {
    }

    @Override
    public final int compare(Object o1, Object o2) {

        if (o1 instanceof SaleLine && o2 instanceof SaleLine) {

            // A null item name throws inside the try, and the pair then compares as 0, equal.
            try {
                int result = ((SaleLine) o1).getItemName().compareTo(((SaleLine) o2).getItemName());
                if (!this.ascending) {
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
        if (obj instanceof ItemNameOrderComparator) {
            ItemNameOrderComparator comp = (ItemNameOrderComparator) obj;
            // Instances are equal when their order flags match; with the fixed default that holds
            // for any two.
            return (comp.ascending == this.ascending);
        }else {
            return false;
        }
    }
}
