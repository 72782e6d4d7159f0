/*
 * Feeds gate-pass items from a Vector to a JasperReports fill, one item per report row, and maps
 * each named report field to a value taken from the current item. The report engine calls next()
 * to move to the following item and then getFieldValue() for each field, so currentRecord is the
 * state the two share and must be set by a successful next() before any field is read. Labels,
 * codes and formatting come from helpers reached through the ChallanReport context. A field name
 * not handled here yields null.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.GatePassItem;
import com.as.common.utils.AppHelper;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class ChallanDataSource implements JRDataSource
{
    /**
     * Created once in the constructor and only moved forward, so the rows are read a single time
     * and cannot be rewound.
     */
    private Iterator rows;
    private GatePassItem currentRecord;
    /**
     * Supplies the reportType, request, utils and app lookups that the challan_no, amount, packs
     * and time fields depend on.
     */
    private ChallanReport context;

    @Override
    public final Object getFieldValue(JRField field)
    {
        if (field.getName().equals("v_date"))
        {
            return AppHelper.formatDate(currentRecord.getDate());
        }
        else if (field.getName().equals("name"))
        {
            return currentRecord.getPartyName();
        }
        else if (field.getName().equals("boy"))
        {
            return currentRecord.getDeliveryBoy();
        }
        else if (field.getName().equals("del_by"))
        {
            // The dispatch and GR number are merged into one text value by ValueFormatter.
            return ValueFormatter.combineThrough(currentRecord.getDispatch(), currentRecord.getGrNo());
        }
        else if (field.getName().equals("challan_no"))
        {
            // Report type 22 passes null as the second argument, so the challan number from getChallanNo() is
            // left out of this label; other types include it.
            if (context.reportType == 22)
            {
                // The series id is turned into its code through context.app and prefixed to the
                // invoice number, for example code "SR" and invoice 15 give "SR 15".
                return context.utils.combineText(context.app.getCode(currentRecord.getSeriesId()) + " " + currentRecord.getInvoiceNo(), null, false);
            }
            else
            {
                return context.utils.combineText(context.app.getCode(currentRecord.getSeriesId()) + " " + currentRecord.getInvoiceNo(), (String) currentRecord.getChallanNo(), false);
            }
        }
        else if (field.getName().equals("ch_no"))
        {
            return currentRecord.getChallanNo();
        }
        else if (field.getName().equals("amount"))
        {
            // The quantity replaces getAmount() only for a print request whose type is "SD_QTY";
            // a null request always falls back to getAmount().
            if (context.request != null && context.request.isPrintRequest() && context.request.getRequestType().equals("SD_QTY"))
            {
                return currentRecord.getQuantity();
            }
            else
            {
                return currentRecord.getAmount();
            }
        }
        else if (field.getName().equals("qty"))
        {
            BigDecimal quantity = currentRecord.getQuantity();

            // Unlike amount, qty is passed through the default AdcNumberFormatter before it is
            // returned.
            return AdcNumberFormatter.getDefault().setAmount(quantity);
        }
        else if (field.getName().equals("remarks"))
        {
            return currentRecord.getRemarks();
        }
        else if (field.getName().equals("packs"))
        {
            // getNumOfCases() is turned into text and parsed back, so the field is always an Integer.
            return context.utils.parseAmount(currentRecord.getNumOfCases() + "").intValue();
        }
        else if (field.getName().equals("time"))
        {
            // The time text is built from the same date as v_date, by way of utils.formatTime.
            return context.utils.formatTime(5, currentRecord.getDate(), 0L);
        }
        else
        {
            return null;
        }
    }

    @Override
    public final boolean next()
    {
        // When the iterator runs out the fill ends, and currentRecord still holds the last item.
        if (rows.hasNext())
        {
            this.currentRecord = (GatePassItem) rows.next();

            return true;
        }
        else
        {
            return false;
        }
    }

    public ChallanDataSource(ChallanReport context, Vector v)
    {
        this.context = context;
        rows = v.listIterator();
    }
}
