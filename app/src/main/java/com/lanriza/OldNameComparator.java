/*
 * Orders LedgerEntry rows by their old name, which printItemTypeStyleList fills with the formatted
 * item name before sorting; the constructor argument is not kept.
 */
package com.lanriza;

import com.as.common.LedgerEntry;

import java.util.Comparator;

final class OldNameComparator implements Comparator
{
    OldNameComparator(StockReportPrinter invreportprinter)
    {
    }

    @Override
    public final int compare(Object obj, Object obj1)
    {
        LedgerEntry data = (LedgerEntry)obj;
        LedgerEntry data1 = (LedgerEntry)obj1;
        int i = 0;
        LedgerEntry data2 = data;
        // Both entries need a non-null old name, or the call throws.
        if(data.getOldName().compareTo(data1.getOldName()) == 0)
            i = (new StringBuilder()).append(data2.getOldName()).toString().compareToIgnoreCase((new StringBuilder()).append(data1.getOldName()).toString());
        else
        {
            i = data2.getOldName().compareTo(data1.getOldName());
        }
        return i;
    }
}
