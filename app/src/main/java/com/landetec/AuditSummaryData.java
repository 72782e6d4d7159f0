/*
 * Serves a Vector of VoucherEntry rows to a JasperReports fill as a forward-only data source: the
 * constructor opens an iterator over the vector, next() moves currentRow to the following entry,
 * and getFieldValue maps the field names "name", "month", "year" and "sum" to that entry's values.
 */
package com.landetec;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.VoucherEntry;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class AuditSummaryData implements JRDataSource
{

    public final Object getFieldValue(JRField jrfield)
    {
            if(jrfield.getName().equals("name"))
                return currentRow.getName();
            if(jrfield.getName().equals("month"))
                return currentRow.getMonth();
            if(jrfield.getName().equals("year"))
                return (new StringBuilder(String.valueOf(currentRow.getYear()))).toString();
            // The first else belongs to the inner null test and the second to the "sum" test, so
            // any field name outside the four gives null, and "sum" gives the formatter's result
            // or, with no amount, a BigDecimal built from getTotal().
            if(jrfield.getName().equals("sum"))
                if(currentRow.getAmount() != null) {
                    BigDecimal sum = currentRow.getAmount();
                   return  AdcNumberFormatter.getDefault().setAmount(sum);
                }
                else
                    return new BigDecimal(currentRow.getTotal());
            else
                return null;
    }

    public final boolean next()
    {
        if(rowIterator.hasNext())
        {
            // The fill calls next() before reading any field; until then currentRow is null.
            currentRow = (VoucherEntry)rowIterator.next();
            return true;
        } else
        {
            return false;
        }
    }

    public AuditSummaryData(AuditSummaryReport r, Vector rows)
    {
        owner = r;
        rowIterator = rows.listIterator();
    }

    private Iterator rowIterator;
    private VoucherEntry currentRow;
    private AuditSummaryReport owner;
}
