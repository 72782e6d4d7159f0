/*
 * Supplies field values for the invoice indicator report, one row per Integer index in the vector
 * it is given; InvoiceIndicatorPrinter passes indexes 0 to copies−1. Every field except
 * "numofprints" reads the same bill, flags and identifier from that printer, so each row repeats
 * the same data with its own copy number.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class InvoiceIndicatorDataSource
  implements JRDataSource

{
    private Iterator iterator;
    /**
     * Null until the first successful next(); "numofprints" unboxes it, so that field must not be
     * read any earlier.
     */
    private Integer currentIndex;
    private InvoiceIndicatorPrinter printer;

    public final Object getFieldValue(JRField jrfield)
    {
        if(jrfield.getName().equals("date")) {
            return printer.facade.session.getFormatter().formatDate(printer.bill.getDate());
        }
        if(jrfield.getName().equals("invoiceno")) {
            return ValueFormatter.formatInvoiceNo(printer.bill.getInvoiceNo(),printer.bill.getChallanNo(),false);
        }
        // Party fields come back null when the printer's matching show flag is off.
        if(jrfield.getName().equals("partyname"))
        {
            if(printer.showPartyName)
            {
                return printer.facade.getParty(printer.bill.getPartyId()).getName();
            } else
            {
                return null;
            }
        }
        if(jrfield.getName().equals("partyaddress"))
        {
            if(printer.showPartyAddress)
            {
                return printer.facade.getParty(printer.bill.getPartyId()).getAddress();
            } else
            {
                return null;
            }
        }
        if(jrfield.getName().equals("identifier"))
        {
            if(printer.identifier != null)
            {
                return printer.identifier;
            } else
            {
                return "";
            }
        }
        if(jrfield.getName().equals("numofprints"))
        {
            // Copy label built as a one-based index over the total; with 3 copies the rows read
            // "1/3", "2/3" and "3/3".
            return (new StringBuilder()).append(currentIndex.intValue() + 1).append("/").append(printer.noOfCopies).toString();
        } else
        {
            return null;
        }
    }

    public final boolean next()
    {
        InvoiceIndicatorDataSource _this = this;
        if(_this.iterator.hasNext()){
			_this.currentIndex = (Integer)_this.iterator.next();
			return true;
			}
        return false;

    }

    public InvoiceIndicatorDataSource(InvoiceIndicatorPrinter pr, Vector bills)
    {
        printer = pr;
        currentIndex = null;
        iterator = bills.listIterator();
    }
}
