/*
 * Feeds a sale bill's item lines to the packing slip report one row at a time, using the owning
 * printer's shared data for names, item status and formatting. The report engine calls next to
 * move the cursor, then getFieldValue for each field of the current item.
 */
package com.galmedor;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.SaleItem;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class PackingSlipDataSource implements JRDataSource
{

    private Iterator iterator;
    private SaleItem current;
    private PackingSlipPrinter printer;

    /**
     * Call only after next has returned true, since current starts null; unknown field names give
     * null.
     */
    public final Object getFieldValue(JRField jrfield)
    {
        if (jrfield.getName().equals("Item"))
        {
            // The name comes from the item map through getGroupById, so each item id must be
            // present there.
            return printer.data.getGroupById(current.getItemId()).getName();
        }
        if (jrfield.getName().equals("Qty"))
        {
            // The packs count is formatted according to the item's status from the cache.
            return printer.data.client.getMenuState().formatQuantity(printer.data.getItemType(current.getItemId()), current.getPacks());
        }
        if (jrfield.getName().equals("Rate"))
        {
            BigDecimal number = current.getRate();
            // Rate and Amount are both passed through the default number formatter.
            return AdcNumberFormatter.getDefault().setAmount(number);
        }
        if (jrfield.getName().equals("Amount"))
        {
            BigDecimal number = current.getAmount();
            return AdcNumberFormatter.getDefault().setAmount(number);
        }
        if (jrfield.getName().equals("date"))
        {
            return printer.data.client.getMenuState().formatDate(current.getDate());
        } else
        {
            return null;
        }
    }

    public final boolean next()
    {
        // The iterator comes from the bill's item vector, so rows follow its order.
        if (iterator.hasNext())
        {
            current = (SaleItem) iterator.next();
            return true;
        } else
        {
            return false;
        }
    }

    public PackingSlipDataSource(PackingSlipPrinter printer, Vector vector)
    {
        this.printer = printer;
        iterator = vector.listIterator();
    }
}
