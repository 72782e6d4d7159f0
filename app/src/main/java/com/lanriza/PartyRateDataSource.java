/*
 * Feeds PartyItemRate records from a Vector to a JasperReports fill, one row for each next() call.
 * next() advances the iterator and stores the current rate. getFieldValue then resolves fields for
 * that rate by looking up item and party details through the owning report's session. The rate is
 * returned only when the report's showRate flag is set.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;
import com.as.common.messages.PartyItemRate;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Data source for the party item rate list report
 */
public final class PartyRateDataSource implements JRDataSource {
    
    /**
     * Created once in the constructor, so the data source can be read through only once.
     */
    private Iterator iterator;
    private PartyItemRate currentItem;
    private PartyRateReport report;
    
    public final Object getFieldValue(JRField field) {
        
        // Field names must match the layout's field names exactly; any other name yields null.
        if (field.getName().equals("i_name") ) {
            return
                    report.session.getBillSummary(currentItem.getItemId()).getName();
        } else if (field.getName().equals("LedgerName")) {
            return  report.session.getParty(currentItem.getPartyId()).getName();
        }
        else if (field.getName().equals("rate")) {
            // With rates hidden, the field gets null instead of a formatted amount.
            if (report.showRate){
                
                
                BigDecimal b = 	currentItem.getRate();
                AdcNumberFormatter bdf = AdcNumberFormatter.getDefault();
                return bdf.setAmount(b);
                
            }
            else{
                
                return null;
            }
        }
        else if (field.getName().equals("Description")) {
            return report.session.getBillSummary(currentItem.getItemId()).getDescription();
        }
        return null;
    }
    
    public final boolean next() {
        
        // Returning false ends the fill, so an empty Vector gives no rows.
        if (iterator.hasNext()) {
            
            currentItem = (PartyItemRate) iterator.next();
            return true;
        } else {
            
            return false;
        }
    }
    
    /**
     * Constructor
     * @param items Items in the dataSource
     */
    public PartyRateDataSource(PartyRateReport report,Vector items) {
        // The items Vector must not be null; iteration starts at its first element.
        this.report = report;
        iterator = items.listIterator();
    }
    
}
