/*
 * Supplies one row per CityWiseReportRequest to a JasperReports fill for a bill-wise statement.
 * The engine calls next() to set currentRecord and then reads fields from it. Account names,
 * addresses and balances are looked up through the BillWiseStatementPrinter context, AppCache2 and
 * the context's formatter. The "detail" and "pdc" fields return new nested data sources over the
 * current row's receivables and cheque entries, for use as subreports.
 */
package com.lanriza;

import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.common.messages.CityWiseReportRequest;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class ChequeDataSource2 implements JRDataSource
{
    // <editor-fold defaultstate="collapsed" desc="Variable Declaration">
    private Iterator rows;
    /**
     * Set only by next(), and read by every field case.
     */
    private CityWiseReportRequest currentRecord;
    private BillWiseStatementPrinter context;
    // </editor-fold>

    public final Object getFieldValue(JRField field)
    {
        // <editor-fold defaultstate="collapsed" desc="Return Values">
        switch (field.getName())
        {
            case "detail":

                // A new source is built on every call, so each subreport reads its receivables
                // from the start.
                return new BillWiseDataSource(context, currentRecord.getReceivables());

            case "desc_WithAccount":

                // An account id below 1 is treated as no account and gives empty text without any
                // lookup.
                if (currentRecord.getAccountId() < 1)
                {
                    return "";
                }
                else
                {
                    return AppCache2.getInstance().buildAddress(currentRecord.getAccountId(), true);
                }

            case "account":

                if (currentRecord.getAccountId() < 1)
                {
                    return "";
                }
                else
                {
                    return context.locator.getParty(currentRecord.getAccountId()).getName();
                }

            case "payment":

                // The text stored in this getter is parsed into a number by context.formatter.
                return context.formatter.parseAmount(currentRecord.getOldName());

            case "c_bal":

                return context.formatter.parseAmount(currentRecord.getUserName());

            case "pdc":

                return new ChequeDataSource(context, currentRecord.getChequeEntries());

            case "l_bal":

                // Without a positive account id the balance is BigDecimal.ZERO, not null.
                if (currentRecord.getAccountId() > 0)
                {
                    return context.locator.getAccount(currentRecord.getAccountId()).getBalance();
                }
                else
                {
                    return BigDecimal.ZERO;
                }

            case "grand_total":

                BigDecimal grand_total = currentRecord.getTotalAmount();
                // The total is run through the default AdcNumberFormatter before it is returned.
                grand_total = AdcNumberFormatter.getDefault().setAmount(grand_total);
                return grand_total;

            case "pdc_amt":

                return context.formatter.parseAmount(currentRecord.getChequeTotal());

            default:

                // Field names not handled here give null.
                return null;
        }
        // </editor-fold>

    }

    public final boolean next()
    {
        // <editor-fold defaultstate="collapsed" desc="Next">
        if (rows.hasNext())
        {
            currentRecord = (CityWiseReportRequest) rows.next();

            return true;
        }
        else
        {
            return false;
        }

        // </editor-fold>
    }

    public ChequeDataSource2(BillWiseStatementPrinter context, Vector v)
    {
        this.context = context;
        rows = v.listIterator();
    }
}
