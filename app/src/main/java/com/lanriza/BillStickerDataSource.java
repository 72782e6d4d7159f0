/*
 * Supplies field values to a JasperReports fill of bill stickers. Each row is an Integer index
 * drawn from the vector given to the constructor, and next() advances it. getFieldValue answers by
 * field name, reading the bill, the show flags and the identifier from the BillStickerPrinter it
 * was built with rather than from the row. Only the "numofprints" field depends on the current
 * index.
 */
package com.lanriza;

import com.as.client.asui.common.ValueFormatter;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class BillStickerDataSource
  implements JRDataSource

{
	
	
    private Iterator iterator;
    /**
     * Index of the current row; it stays null until next() first returns true, so "numofprints"
     * must not be asked for before then.
     */
    private Integer currentIndex;
    private BillStickerPrinter printer;
 
    public final Object getFieldValue(JRField jrfield)
    {
        if(jrfield.getName().equals("date")) {
            return printer.facade.session.getFormatter().formatDate(printer.bill.getDate());
        }
        if(jrfield.getName().equals("invoiceno")) {
            return ValueFormatter.formatInvoiceNo(printer.bill.getInvoiceNo(),printer.bill.getChallanNo(),false);
                
        }
        if(jrfield.getName().equals("partyname"))
        {
            // Party fields return null when the printer's matching flag is off, which leaves the
            // report field empty; otherwise the party is looked up by the bill's party id.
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
            return (new StringBuilder()).append(currentIndex.intValue() + 1).append("/").append(0).toString();
        } else
        {
            return null;
        }
    }
 
    public final boolean next()
    {
        BillStickerDataSource _this = this;
        if(_this.iterator.hasNext()){
			
        	_this.currentIndex = (Integer)_this.iterator.next();
        	return true;
			}
        	return false;
    }

    public BillStickerDataSource(BillStickerPrinter pr, Vector bills)
    {
        printer = pr;
        currentIndex = null;
        iterator = bills.listIterator();
    }
}
