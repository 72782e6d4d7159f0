/*
 * Feeds Challan records from a Vector into a JasperReports fill, one report row per element.
 * next() advances a list iterator and keeps the element as the current row, and getFieldValue maps
 * each report field name to a getter on that row. Fields can be read only after next() has
 * returned true, because no current row exists before that.
 */
package com.as.report;

import com.as.common.messages.Challan;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class ChallanDataSource implements JRDataSource {
    /**
     * Walks the caller's Vector in order. Each element must be a Challan, or the cast in next()
     * throws ClassCastException.
     */
    private Iterator iterator;
    private Challan current;

    public ChallanDataSource(Vector dataRecords) {
        this.iterator = dataRecords.listIterator();
    }

    @Override
    public final Object getFieldValue(JRField field) {
        switch (field.getName()) {
            case "challan_no": {
                // Six spaces are put in front of the number, so challan number 42 comes out as "
                // 42".
                return new StringBuilder().append("      ").append(this.current.getChallanNo()).toString();
            }
            case "v_date": {
                // The date's own toString() text is used here, not AppSettings formatting.
                return this.current.getDate().toString();
            }
            case "name": {
                return this.current.getPartyName();
            }
            case "boy": {
                return this.current.getDeliveryBoy();
            }
            case "amount": {
                return this.current.getAmount();
            }
            case "del_by": {
                return this.current.getDeliveredBy().getName();
            }
        }
        // A field name with no matching case yields null.
        return null;
    }

    @Override
    public final boolean next() {
        if (this.iterator.hasNext()) {
            this.current = (Challan)this.iterator.next();
            return true;
        }
        return false;
    }
}
