package com.galmedor;

import com.as.common.SaleRow;

import java.util.Comparator;

/**
 * Sort voucher bullets according to their names.
 */
final class NameComparator implements Comparator
{

    private boolean ascending;

    public NameComparator(InvoicePrinter2 invoiceprinter2, boolean flag)
    {
        ascending = flag;
    }

    /**
     * Non-SaleRow pairs, and any exception such as a null name, compare as equal, so those
     * items keep no fixed order.
     */
    @Override
    public final int compare(Object obj, Object obj1)
    {
        if (!(obj instanceof SaleRow) || !(obj1 instanceof SaleRow))
        {
            return 0;
        }
        int i = 0;
        try
        {
            i = ((SaleRow) obj).getDescription().compareTo(((SaleRow) obj1).getDescription());
            // Negating the result reverses the order when ascending is false.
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

    /**
     * Equal whenever the direction matches. hashCode is not overridden.
     */
    @Override
    public final boolean equals(Object obj)
    {
        if (obj instanceof NameComparator)
        {
            NameComparator vdc = (NameComparator) obj;
            if (vdc.ascending == ascending)
            {
                return true;
            }
        }
        return false;
    }
}
