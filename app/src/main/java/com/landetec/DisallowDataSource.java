/*
 * JRDataSource over ProductionRecord rows built by DisallowPrinter. next() advances an iterator
 * over the given Vector, and getFieldValue() formats the current record's item name, quantity,
 * rate and amount through the printer's formatter and service locator.
 */
package com.landetec;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.ProductionRecord;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class DisallowDataSource implements JRDataSource {
    private Iterator rows;
    private ProductionRecord item;
    private DisallowPrinter disallowPrinter;
    public DisallowDataSource(DisallowPrinter disallowPrinter,Vector custs) {
          this.disallowPrinter=disallowPrinter;
            rows=custs.iterator();
    }

    public final Object getFieldValue(JRField fld)
    {
        if ((fld.getName()).trim().equals("item"))
        	return disallowPrinter.formatter.getItemName(item.getItemId(),item.getTypeId(),item.getStyleId());
        else if((fld.getName()).trim().equals("amount")){
        	BigDecimal qty=item.getQty();
        	BigDecimal rate=item.getRate();
        	BigDecimal grossAmt=qty.multiply(rate);
        	return AdcNumberFormatter.getDefault().setAmount(grossAmt);
        }else if((fld.getName()).trim().equals("qty")){
        	final BigDecimal qty=item.getQty();
        	// The quantity is formatted with the item's own number of decimals, fetched from the
        	// service locator.
        	return disallowPrinter.formatter.formatQuantity(disallowPrinter.app.getItemDecimals(item.getItemId()),qty);
        }else if((fld.getName()).trim().equals("rate")){
        	final BigDecimal rate=item.getRate();
        	return AdcNumberFormatter.getDefault().setAmount(rate);
        }
        
       	// Any other field name gives null, which prints empty.
       	return null;
    }
    public final boolean next()
    {
        if (rows.hasNext())
        {
            item=(ProductionRecord)rows.next();
            return true;
        }
        return false;
    }
}
