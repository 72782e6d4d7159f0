/*
 * Orders SaleItem rows for InvoicePrintParamsBuilder by comparing their keys with the owner's
 * calculator.
 */
package com.as.client.asui.common;

import java.util.Comparator;

import com.as.common.SaleItem;

final class RowComparator implements Comparator {

    private int mode;
    private InvoicePrintParamsBuilder owner;

    RowComparator(InvoicePrintParamsBuilder view, int aMode) {
        this.owner = view;
        mode = aMode;
    }

    @Override
    public final int compare(Object obj, Object obj1) {
        int retVal;
        // modes 48 and 66 fall back to the second key on ties
        if (mode == 48 || mode == 66) {
            // For example, in mode 66 two items with equal sort keys are ordered by their
            // tie-break keys; in any other mode the same pair compares as 0.
            if (owner.calculator.compareValues(((SaleItem) obj).getSortKey(),
                    ((SaleItem) obj1).getSortKey()) == 0) {
                retVal = owner.calculator.compareValues(((SaleItem) obj).getTieBreakKey(),
                        ((SaleItem) obj1).getTieBreakKey());
            } else {
                retVal = owner.calculator.compareValues(((SaleItem) obj).getSortKey(),
                        ((SaleItem) obj1).getSortKey());
            }
        } else {
            retVal = owner.calculator.compareValues(((SaleItem) obj).getSortKey(),
                    ((SaleItem) obj1).getSortKey());
        }

        return retVal;
    }
}
