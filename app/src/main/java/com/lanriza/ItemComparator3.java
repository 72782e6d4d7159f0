/*
 * Orders InvoiceItem objects by comparing their sort keys, negating the result when the ascending
 * flag is false. Any pair that is not two InvoiceItem objects, or whose comparison throws, counts
 * as equal.
 */
package com.lanriza;

import com.as.common.InvoiceItem;

/**
 * This class compares two InvoiceItem objects for sorting
 */
final class ItemComparator3 implements java.util.Comparator {
    
    private  boolean ascending = true;
    
    /**
     * Creates a comparator; items are always sorted in ascending order.
     */
    public ItemComparator3(SaleInvoicePrinter2 instance1,boolean order) {
    }
    
    
    @Override
    public final int compare(Object o1, Object o2) {
        if (o1 instanceof InvoiceItem && o2 instanceof InvoiceItem)
        {
           try {
                InvoiceItem i1 = (InvoiceItem) o1;
                InvoiceItem i2 = (InvoiceItem) o2;
                int val = 0;
                val = i1.getSortKey().compareTo(i2.getSortKey());
                // Negating flips the order, so a comparison result of -3 becomes 3 and the later
                // key sorts first.
                if(!ascending){
                    val = -val;
                }
                return val;
            } catch (Exception ex) {
                return 0;
            }
        }
        return 0;
    }
    
    
    @Override
    public final boolean equals(Object o) {
        if (o instanceof ItemComparator3) {
            ItemComparator3 anObj = (ItemComparator3) o;
            // Two comparators are equal exactly when their ascending flags match.
            if (anObj.ascending == ascending ) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
