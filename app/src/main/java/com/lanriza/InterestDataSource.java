/*
 * Feeds the interest report fill with one LedgerAccount per row, taken from the vector that
 * InterestReportPrinter built. next() walks that vector. getFieldValue resolves names and groups
 * through InterestReportPrinter's static facade, and takes interest amounts from BillCalculator's
 * interest map, keyed by account id.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.BillCalculator;
import com.as.common.messages.LedgerAccount;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class InterestDataSource
    implements JRDataSource
{

    public final Object getFieldValue(JRField jrfield)
    {
        if(jrfield.getName().equals("name"))
            return InterestReportPrinter.facade.getParty(currentRow.getAccountId()).getName();
        if(jrfield.getName().equals("group"))
        {
            // A group id of 0 or less gives an empty group name instead of a lookup.
            if(currentRow.getGroupId() > 0L)
                return InterestReportPrinter.facade.getPrimaryItem(currentRow.getGroupId()).getName();
            else
                return "";
        }
        if(jrfield.getName().equals("interest"))
        {
            BigDecimal bigdecimal = BillCalculator.getInstance().getInterestMap().get(currentRow.getAccountId());
            return AdcNumberFormatter.getDefault().setAmount(bigdecimal);
        }
        // Balance less interest: both values pass through the formatter's setAmount before the
        // subtraction, and the difference passes through it again, so the result is built from the
        // adjusted values rather than the raw ones.
        if(jrfield.getName().equals("balance"))
        {
            BigDecimal bigdecimal1 = currentRow.getBalance();
            BigDecimal bigdecimal2 = AdcNumberFormatter.getDefault().setAmount(bigdecimal1);
            BigDecimal bigdecimal3 = BillCalculator.getInstance().getInterestMap().get(currentRow.getAccountId());
            BigDecimal bigdecimal4 = bigdecimal2.subtract(AdcNumberFormatter.getDefault().setAmount(bigdecimal3));
            return AdcNumberFormatter.getDefault().setAmount(bigdecimal4);
        }
        // netBal is the balance with no interest taken off.
        if(jrfield.getName().equals("netBal"))
        {
            BigDecimal bigdecimal5 = currentRow.getBalance();
            return AdcNumberFormatter.getDefault().setAmount(bigdecimal5);
        } else
        {
            return null;
        }
    }

    public final boolean next()
    {
        InterestDataSource _this = this;
        if(_this.iterator.hasNext()){
			
        	_this.currentRow = (LedgerAccount)_this.iterator.next();
                         
        	return true;
			}
        	
        return false;
    }

    public InterestDataSource(InterestReportPrinter profitlossprinter, Vector vector)
    {
        iterator = vector.listIterator();
    }

    private Iterator iterator;
    /**
     * Row last returned by next(); getFieldValue reads it, so next() must have returned true
     * first.
     */
    private LedgerAccount currentRow;
}
