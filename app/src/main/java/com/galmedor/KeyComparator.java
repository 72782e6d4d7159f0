/*
 * Orders SaleRow objects by item code, negating the String comparison when built for descending
 * order.
 */
package com.galmedor;

import com.as.common.SaleRow;

import java.util.Comparator;

/**
 * Sort voucher bullets according to their keys.
 */
final class KeyComparator implements Comparator
{

    /**
     * True keeps compareTo's sign; false flips it, so codes "A" and "B" give a negative result
     * ascending and a positive one descending.
     */
    private boolean ascending;

    /**
     * The printer argument is not stored; only the direction is kept.
     */
    public KeyComparator(InvoicePrinter2 invoiceprinter2, boolean flag)
    {
        ascending = flag;
    }

    /**
     * Non-SaleRow pairs, and any exception such as a null key, compare as equal.
     */
    @Override
    public final int compare(Object first, Object second)
    {
        if (!(first instanceof SaleRow) || !(second instanceof SaleRow))
        {
            return 0;
        }
        int i = 0;
        try
        {
            i = ((SaleRow) first).getItemCode().compareTo(((SaleRow) second).getItemCode());
            if (!ascending)
            {
                i = -i;
            }
        } catch (Exception exception)
        {
            i = 0;
        }
        return i;
    }

    @Override
    public final boolean equals(Object obj)
    {
        // Equal only to another KeyComparator with the same direction.
        if (obj instanceof KeyComparator)
        {
            KeyComparator vdc = (KeyComparator) obj;
            if (vdc.ascending == ascending)
            {
                return true;
            }
        }
        return false;
    }
}
