/*
 * Streams stock entries to the stock summary report, one entry per row, looking up group names
 * through the owning printer's shared data. next moves to the following entry and getFieldValue
 * reads fields from it; unknown field names give null.
 */
package com.galmedor;

import com.as.common.StockEntry;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * JRDataSource for Stock Printer. Feeds the report's generator.
 */
final class StockSummaryDataSource implements JRDataSource
{

    private Iterator iterator;
    private StockEntry current;
    private StockSummaryPrinter owner;

    public final Object getFieldValue(JRField jrfield)
    {
        if (jrfield.getName().equals("name"))
        {
            return current.getName();
        }
        if (jrfield.getName().equals("GroupName"))
        {
            // Two lookups: the entry's name is used as an item code to find its group id, then
            // that id in the groups map; if either returns null the call throws
            // NullPointerException.
            return owner.data.client.getGroupsById().get(owner.data.client.getItemsByCode().get(current.getName()).getGroupId()).getName();
        }
        if (jrfield.getName().equals("qty"))
        {
            return current.getQuantity();
        }
        if (jrfield.getName().equals("iType"))
        {
            return current.getItemType();
        } else
        {
            return null;
        }
    }

    public final boolean next()
    {
        if (iterator.hasNext())
        {
            current = (StockEntry) iterator.next();
            return true;
        } else
        {
            return false;
        }
    }

    public StockSummaryDataSource(StockSummaryPrinter stockprinter, Vector vector)
    {
        owner = stockprinter;
        // This is the same vector the printer has already filled with display text.
        iterator = vector.listIterator();
    }
}
