/*
 * Walks a bill's sale items for the invoice report and answers each field request from the current
 * item. Most fields are direct getters; v_date uses the invoice printer's formatter, and pRate
 * keeps state across rows so the template can mark where the rate changes.
 */
package com.galmedor;

import com.as.common.SaleItem;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * JRDataSource for sale bill items, fed to the report generator.
 */
public final class SaleItemDataSource implements JRDataSource
{

    private Iterator iterator;
    private SaleItem current;
    /**
     * Rate recorded by the last pRate change; starts at zero, so a first item priced at zero
     * reports no change.
     */
    private BigDecimal lastRate;
    private InvoicePrinter printer;

    public final Object getFieldValue(JRField jrfield)
    {
        if (jrfield.getName().equals("i_name"))
        {
            return current.getItemName();
        }
        if (jrfield.getName().equals("symbol"))
        {
            return current.getSymbol();
        }
        if (jrfield.getName().equals("packs"))
        {
            return current.getPacks();
        }
        if (jrfield.getName().equals("rate"))
        {
            return current.getRate();
        }
        if (jrfield.getName().equals("mrp"))
        {
            return current.getMrp();
        }
        // True only when the current rate differs in value from the recorded one, which it then
        // records: rates 0, 5, 5, 7 give false, true, false, true. A null rate gives false and
        // keeps the record. Since the field changes state, evaluating pRate twice on one row gives
        // true then false.
        if (jrfield.getName().equals("pRate"))
        {
            if (lastRate != null && current.getRate() != null)
            {
                if (current.getRate().compareTo(lastRate) == 0)
                {
                    return false;
                }
                lastRate = current.getRate();
                return true;
            } else
            {
                return false;
            }
        }
        if (jrfield.getName().equals("amount"))
        {
            return current.getAmount();
        }
        if (jrfield.getName().equals("aValue"))
        {
            return current.getAssessableValue();
        }
        if (jrfield.getName().equals("excise_amount"))
        {
            return current.getExciseAmount();
        }
        if (jrfield.getName().equals("tax_amount"))
        {
            return current.getTaxAmount();
        }
        if (jrfield.getName().equals("quotes"))
        {
            return current.getQuotes();
        }
        if (jrfield.getName().equals("qty"))
        {
            return current.getQuantity();
        }
        if (jrfield.getName().equals("remarks"))
        {
            return current.getRemarks();
        }
        if (jrfield.getName().equals("gName"))
        {
            return current.getGroupName();
        }

        if (jrfield.getName().equals("gRate"))
        {
            return current.getGroupRate();
        }
        if (jrfield.getName().equals("con_item"))
        {
            return current.getConItem();
        }
        if (jrfield.getName().equals("v_date"))
        {
            // Uses the printer's formatter field, so the printer must have it set before the
            // report is filled.
            return printer.formatter.formatDate(current.getDate());
        }
        if (jrfield.getName().equals("v_no"))
        {
            // The voucher number field is always blank.
            return "";
        } else
        {
            return null;
        }
    }

    public final boolean next()
    {
        if (iterator.hasNext())
        {
            current = (SaleItem) iterator.next();
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Items are read in vector order; lastRate is reset for each new data source.
     */
    public SaleItemDataSource(InvoicePrinter printer, Vector vector)
    {
        this.printer = printer;
        lastRate = new BigDecimal(0);
        iterator = vector.listIterator();
    }
}
