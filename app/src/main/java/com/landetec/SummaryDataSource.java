/*
 * Feeds a Jasper fill one production record per row from the vector that SummaryPrinter holds.
 * Each call to next moves the iterator forward and keeps the current record in item. getFieldValue
 * then reads that record and looks up names through the printer's app. Field names other than the
 * three handled give null.
 */
package com.landetec;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.ProductionRecord;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

    /**
     * Supplies cross-tab cells. xValues is the department, yValues is the item group, and CSL is
     * the formatted amount.
     */
    final class SummaryDataSource implements JRDataSource {
        private Iterator rows;
        private ProductionRecord item;
        private SummaryPrinter summaryPrinter;
        public SummaryDataSource(SummaryPrinter summaryPrinter,Vector v) {
            this.summaryPrinter=summaryPrinter;
            rows=v.listIterator();
        }

        public final Object getFieldValue(JRField fld)
        {
            if ((fld.getName()).equals("xValues"))
            	if(this.item.getWorkerId()==0){
            		return "Store";
            	}else{
            		return summaryPrinter.app.getDepartment(summaryPrinter.app.getStore(this.item.getWorkerId()).getDepartmentId()).getDepartmentName();
            	}
            else if ((fld.getName()).equals("yValues"))
                return summaryPrinter.app.getItemGroup(summaryPrinter.app.getStockItem(this.item.getItemId()).getGroupId()).getGroupName();
            else if ((fld.getName()).equals("CSL")){
                BigDecimal amt=(this.item.getCslAmount());
                return AdcNumberFormatter.getDefault().setAmount(amt);
             }
            else return null;
        }

        public final boolean next()
        {
            // getFieldValue relies on item, so it must only be called after next has returned
            // true.
            if (rows.hasNext()) {
                item=(ProductionRecord)rows.next();
                return true;
            }
            return false;
        }
    }
