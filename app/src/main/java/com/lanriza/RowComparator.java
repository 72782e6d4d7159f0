/*
 * Sorts material report rows by date, then by bill number, then by item name, comparing the text
 * fields through the printer's ValueFormatter.
 */
package com.lanriza;

import com.as.common.LedgerEntry;

import java.util.Comparator;

//jasper row comparator
final class RowComparator implements Comparator
{
    private StockReportPrinter invrepprinter;

    public RowComparator( StockReportPrinter obj)
    {
        invrepprinter = obj;
    }
    
    private int compareRows(LedgerEntry obj, LedgerEntry obj1)
    {
        try
        {
            int order = 0;

            if(obj.getDate().equals(obj1.getDate()))
            {
                order = invrepprinter.amountformatter.compareText(obj.getBillNo(),obj1.getBillNo());

                // Item names are looked up only to break a tie on both date and bill number.
                if(order == 0)
                {
                    order = invrepprinter.amountformatter.compareText(invrepprinter.amountformatter.getItemName(obj.getItemId(),obj.getTypeId(), obj.getStyleId()), invrepprinter.amountformatter.getItemName(obj1.getItemId(),obj1.getTypeId(), obj1.getStyleId()));
                }   
            }
            else
            {
                order = obj.getDate().compareTo(obj1.getDate());
            }

            return order;
        }
        catch (Exception _ex)
        {
        }

            // Any exception, such as one from a null date, makes the two rows compare as equal
            // instead of failing the sort.
            return 0;
    }
	
	public final int compare(Object obj, Object obj1)
	{
            return compareRows((LedgerEntry)obj, (LedgerEntry)obj1);
        }
};
