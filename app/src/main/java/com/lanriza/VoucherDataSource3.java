/*
 * Supplies charge items to the voucher slip report. next steps an iterator over the charge vector.
 * getFieldValue returns the item name for i_name, with null becoming an empty string, and the
 * formatted amount for total_amount. Field names are trimmed before comparison, and unknown names
 * give null.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.messages.ChargeItem;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class VoucherDataSource3 implements JRDataSource
{

    private ChargesVoucherPrinter parent;
    private Iterator<ChargeItem> items;
    private ChargeItem currentItem;


    public VoucherDataSource3(ChargesVoucherPrinter charges, Vector entry_nme)
    {
        this.parent = charges;
        // The iterator is created at construction, so each instance makes a single pass over the
        // vector, blank padding items included.
        this.items = entry_nme.iterator();                
    }

    public Object getFieldValue(JRField field)
    {
        if (field.getName().trim().equals("i_name"))
        {
            // A null name is returned as an empty string, so such a row prints a blank label.
            if
                (currentItem.getName()!=null)
                return currentItem.getName();
            else
            return "";          
        }
        else if (field.getName().trim().equals("total_amount"))
        {
            // The amount is passed through AdcNumberFormatter.setAmount, the same formatting the
            // voucher totals use.
            BigDecimal val1 =currentItem.getAmount();
            return AdcNumberFormatter.getDefault().setAmount(val1);
        }
        return null;
    }

    public boolean next()
    {
        if (this.items.hasNext())
        {
            currentItem = (ChargeItem) this.items.next();
            return true;
        }
        else
        {
            return false;
        }
    }
}
