/*
 * Compares sale items by item code, ascending because the order flag is never changed from true.
 * Any pair where either object is not a sale item compares as equal.
 */
package com.as.restprint;

import com.as.common.SaleItem;

import java.util.Comparator;

final class ItemCodeComparator implements Comparator {

    private boolean ascending = true;

    // The order flag keeps its default; the arguments are not used.
    public ItemCodeComparator( SaleInvoicePrinter printer, boolean ascending) {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        if (o1 instanceof SaleItem && o2 instanceof SaleItem) {
            // A null item code throws inside the try, and the pair then compares as 0, equal.
            try {
                int result = ((SaleItem) o1).getItemCode().compareTo(((SaleItem) o2).getItemCode());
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
        if (obj instanceof ItemCodeComparator) {
            ItemCodeComparator comp = (ItemCodeComparator) obj;
            // Instances are equal when their order flags match; with the fixed default that holds
            // for any two.
            return (comp.ascending == this.ascending);
        }else {
            return false;
        }
    }

}
