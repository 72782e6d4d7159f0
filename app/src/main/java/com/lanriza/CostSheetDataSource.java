/*
 * Supplies cost-sheet rows to JasperReports. next advances an iterator over the BillAdjustment
 * vector built by CostSheetPrinter, and getFieldValue maps the fields particulars, calculation and
 * amount from the current row.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.BillAdjustment;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class CostSheetDataSource implements JRDataSource
{
    private BillAdjustment currentRow;
    private Iterator rows;
    private CostSheetPrinter parent;

    public boolean next()
    {
        if (rows.hasNext())
        {
            currentRow = (BillAdjustment) rows.next();
            return true;
        }
        else
            return false;
    }

    public Object getFieldValue(JRField field)
    {
        // particulars joins the prefix and the text, e.g. "Less : " followed by the party name. A
        // field name not matched below returns null.
        if (field.getName().equals("particulars"))
            return (currentRow.getPrefix() + currentRow.getParticulars());
        else if (field.getName().equals("calculation"))
            return (currentRow.getCalculation());
        else if (field.getName().equals("amount"))
        {
            // The amount is passed through AdcNumberFormatter.setAmount before it reaches the
            // report.
            BigDecimal val = currentRow.getAmount();
            return AdcNumberFormatter.getDefault().setAmount(val);
        }
        return null;
    }

    CostSheetDataSource(CostSheetPrinter costsheet, Vector items)
    {
        parent = costsheet;
        // The iterator is created once, so an instance can be read through only once.
        rows = items.iterator();
    }
}
