/*
 * Supplies report rows from a vector of JewelItemMessage objects for a JasperReports fill, one
 * element per row. next advances an iterator over the vector and keeps the current element.
 * getFieldValue maps each requested field name to one of that element's values. Every numeric
 * field, including quantity, weights and purity, passes through the same AdcNumberFormatter amount
 * formatting before reaching the template.
 */
package com.as.jewelprint;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.Item;
import com.as.common.messages.ItemMessage;
import com.as.common.messages.JewelItemMessage;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class JewelItemDataSource implements JRDataSource {
    private ClientDataCache context = ClientDataCache.getInstance();   
    private final ValueFormatter calc = context.getMenuState();
    private Iterator iterator;
    /**
     * Null until the first next call; getFieldValue relies on next having returned true.
     */
    private JewelItemMessage currentItem;
    
    /**
     * The owning printer is accepted but not kept; only the vector's iterator is stored.
     */
    public JewelItemDataSource(IssueReceiptPrinter owner, Vector vItems) {
        iterator = vItems.listIterator();
    }

    @Override
    public Object getFieldValue(JRField jrField) {
        // Field names are matched with case-sensitive equals, so the template must spell them
        // exactly as here, for example C_wt and Lab; a name not listed returns null.
        if (jrField.getName().equals("i_name")) {
            // An item id that is not in the context's item map gives no name.
            if (context.getItemsById().get(currentItem.getItemId()) == null)
                return null;
            return context.getItemsById().get(currentItem.getItemId()).getName();
        } else if (jrField.getName().equals("d_qty")) {
            BigDecimal qty = currentItem.getQuantity();
            return AdcNumberFormatter.getDefault().setAmount(qty);
        } else if (jrField.getName().equals("d_rate")) {
            BigDecimal dRate = currentItem.getRate();
            return AdcNumberFormatter.getDefault().setAmount(dRate);
        } else if (jrField.getName().equals("d_amt")) {
            // The amount is read from the message as stored, not worked out from quantity and rate
            // as the estimate rows do.
            BigDecimal dAmt = currentItem.getAmount();
            return AdcNumberFormatter.getDefault().setAmount(dAmt);
        } else if (jrField.getName().equals("C_wt")) {
            BigDecimal dAmt = currentItem.getCWeight();
            return AdcNumberFormatter.getDefault().setAmount(dAmt);
        } else if (jrField.getName().equals("C_Amt")) {
            BigDecimal dAmt = currentItem.getCAmount();
            return AdcNumberFormatter.getDefault().setAmount(dAmt);
        } else if (jrField.getName().equals("Lab")) {
            BigDecimal dAmt = currentItem.getLabour();
            return AdcNumberFormatter.getDefault().setAmount(dAmt);
        } else if (jrField.getName().equals("Amt")) {
            BigDecimal dAmt = currentItem.getTotalAmount();
            return AdcNumberFormatter.getDefault().setAmount(dAmt);
        } else if (jrField.getName().equals("gross_wt")) {
            BigDecimal gWt = currentItem.getGrossWeight();
            return AdcNumberFormatter.getDefault().setAmount(gWt);
        } else if (jrField.getName().equals("Purity")) {
            BigDecimal purity = currentItem.getPurity();
            return AdcNumberFormatter.getDefault().setAmount(purity);
        } else if (jrField.getName().equals("fine_wt")) {
            BigDecimal fWt = currentItem.getFineWeight();
            return AdcNumberFormatter.getDefault().setAmount(fWt);
        }
        return null;
    }    
    
    @Override
    public boolean next() {
        if (iterator.hasNext()) {
            // Elements must be JewelItemMessage objects; any other type makes this cast throw
            // ClassCastException during the fill.
            currentItem = (JewelItemMessage) iterator.next();
            return true;
        }
        return false;
    }    
}
