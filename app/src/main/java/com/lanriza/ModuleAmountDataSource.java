package com.lanriza;

import com.as.common.messages.FlagRecord;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Feeds FlagRecord rows to Jasper: the module name and its formatted amount.
 */
final class ModuleAmountDataSource implements JRDataSource
{
    private final Iterator iterator;
    // Current element of the list being processed
    private FlagRecord currentEntry;
    //parent receiving report
    private PurchaseOrderPrinter owner;

    public ModuleAmountDataSource(PurchaseOrderPrinter printer, Vector records)
    {
        owner = printer;
        // records must not be null; the iterator only reads from it.
        iterator = records.listIterator();
    }

    /**
     * Moves the cursor to the next row
     */
    public final boolean next()
    {
        //NB:it is used to iterate while calling getFieldValue()
        if (iterator.hasNext() == true)
        {
            currentEntry = (FlagRecord) iterator.next();
            return true;
        }

        return false;
    }

    /**
     * Returns the value of the given field for the current entry, or null
     * for an unknown field
     */
    public final Object getFieldValue(JRField field)
    {
        if (field.getName().equals("Module") == true)
            return currentEntry.getModule();
        else
        {
            if (field.getName().equals("Amt") == true)
                return owner.context.session.getFormatter().formatAmount("" + currentEntry.getAmount());
            else
                return null;
        }
    }
}
