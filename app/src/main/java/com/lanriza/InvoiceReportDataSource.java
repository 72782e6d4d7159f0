/*
 * Feeds invoice rows from a vector of GatePassItem objects to a JasperReports fill. The
 * constructor takes an iterator over the vector. Each call to next advances currentInvoice, and
 * getFieldValue maps a field name to a value taken from that item. Values are only valid after
 * next has returned true.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.GatePassItem;
import com.as.common.utils.AppHelper;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Report data source over invoice entries
 */
final class InvoiceReportDataSource implements JRDataSource {
    private Iterator entries;
    private GatePassItem currentInvoice;
    /**
     * Gives access to the series code lookup used for the invoice number.
     */
    private TaxPendingReport owner;

    /**
     * Map dataset fields with jasper fields based on the field name
     *
     * @param jrField
     * @return field value
     */
    public final Object getFieldValue(JRField jrField) {
        if (jrField.getName().equals("i_date")) {
           return AppHelper.formatDate(currentInvoice.getDate());
        } else if(jrField.getName().equals("invoice_no")) {
            // Joins the series code looked up through the owner with the invoice number, separated
            // by one space.
            return owner.context.getCode(currentInvoice.getSeriesId()) + " " + currentInvoice.getNumber();
        }
        else if(jrField.getName().equals("acname")) {
            return currentInvoice.getAccountName();
        }
        else if(jrField.getName().equals("total_amount")) {
            BigDecimal val = currentInvoice.getAmount();
            return AdcNumberFormatter.getDefault().setAmount(val);
        }
        else if(jrField.getName().equals("pending_amt")) {
            // Reads the same amount as "total_amount".
            BigDecimal val = currentInvoice.getAmount();
            return AdcNumberFormatter.getDefault().setAmount(val);
        }else if(jrField.getName().equals("form_no")) {
            return currentInvoice.getFormNo();
        }else if(jrField.getName().equals("track_no")) {
            return currentInvoice.getTrackNo();
        }else if(jrField.getName().equals("quarter")) {

            // Date.getMonth is zero-based, so adding 1 gives 1 to 12. For example, a date in May
            // gives 4 + 1 = 5, which falls in 4 to 6 and yields "First Quarter", while January to
            // March yield "Fourth Quarter".
            if(currentInvoice.getDate().getMonth() + 1 > 0 && currentInvoice.getDate().getMonth() + 1 < 4) {
                return "Fourth Quarter";

            }else if(currentInvoice.getDate().getMonth() + 1 > 3 && currentInvoice.getDate().getMonth() + 1 < 7) {

                return "First Quarter";
            }else if(currentInvoice.getDate().getMonth() + 1 > 6 && currentInvoice.getDate().getMonth() + 1 < 10) {

                return "Second Quarter";
            }else if(currentInvoice.getDate().getMonth() + 1 > 9 && currentInvoice.getDate().getMonth() + 1 < 13) {

                return "Third Quarter";
            }else {

                return "";
            }
        }else {
            // A field name with no branch gets null.
            return null;
        }
    }

    /**
     * Load next record from the dataset
     *
     * @return loading status
     */
    public final boolean next() {
        if (entries.hasNext()) {
            currentInvoice = (GatePassItem) entries.next();
            return true;
        }
        else
            return false;
    }

    /**
     * Class constructor
     *
     * @param owner
     * @param entries
     */
    public InvoiceReportDataSource(TaxPendingReport owner, Vector entries) {
        this.owner = owner;
        // The iterator is created here, so the vector's contents at fill time decide which rows
        // appear.
        this.entries = entries.listIterator();
    }
}
