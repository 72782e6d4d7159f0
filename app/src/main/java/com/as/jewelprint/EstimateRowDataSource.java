/*
 * Feeds JasperReports one StockEntry per report row by walking the given vector with an iterator.
 * next moves to the following entry and getFieldValue reads from that entry, so the engine must
 * call next first.
 */
package com.as.jewelprint;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.StockEntry;
import com.as.common.messages.Item;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class EstimateRowDataSource implements JRDataSource {
    private StockEntry currentRow;
    private Iterator iterator;
    /**
     * Item names and quantity formatting come from the ClientDataCache singleton, not from the
     * printer passed to the constructor.
     */
    private final ClientDataCache context = ClientDataCache.getInstance();
    private final ValueFormatter calc = context.getMenuState();
    
    public EstimateRowDataSource(EstimatePrinter owner, Vector vItems) {
        iterator = vItems.listIterator();
    }

    @Override
    public Object getFieldValue(JRField jrField) {
       // Names other than the four handled fall through and give null; an item id missing from the
       // item map also gives null for i_name.
       switch(jrField.getName()) {
           case "i_name":
               if (context.getItemsById().get(currentRow.getItemId()) == null)
                   return null;
               return context.getItemsById().
                   get(currentRow.getItemId()).getName();

           case "qty":          
               return calc.formatQuantity(currentRow.getItemId(),  currentRow.getQuantity());

           case "rate":          
               return AdcNumberFormatter.getDefault().setAmount(currentRow.getRate());

           // The row amount is quantity times rate, built the same way as each addition to the
           // printer's running total.
           case "amount":          
               return AdcNumberFormatter.getDefault().setAmount(ValueFormatter.toDecimal(currentRow.getQuantity()).multiply(ValueFormatter.toDecimal(currentRow.getRate())));                
       }
        return null;
    }    
    
    @Override
    public boolean next() {
        if (iterator.hasNext()) {
            // The cast requires every element of the vector to be a StockEntry.
            currentRow = (StockEntry) iterator.next();
            return true;
        }
        return false;
    }        
    
}
