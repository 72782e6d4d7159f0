/*
 * Feeds JasperReports one ReportItemRecord per row from a Vector. next advances the iterator, and
 * getFieldValue maps report field names to getters on the record under the cursor.
 */
package com.as.report;

import com.as.common.messages.ReportItemRecord;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class StockDataSource implements JRDataSource {

    private Iterator rowIterator;
    private ReportItemRecord currentRecord;

    /**
     * Names must match exactly, including case, and any other name returns null. A known name read
     * before next first returns true throws NullPointerException.
     */
    public final Object getFieldValue(JRField jrf) {
        if (jrf.getName().equals("name")) {
            return currentRecord.getName();
        } else if (jrf.getName().equals("GroupName")) {
            return currentRecord.getGroupName();
        } else if (jrf.getName().equals("unit")) {
            return currentRecord.getUnit();
        } else if (jrf.getName().equals("reordlevel")) {
            return currentRecord.getReorderLevel();
        } else if (jrf.getName().equals("maxlevel")) {
            return currentRecord.getMaxLevel();
        } else if (jrf.getName().equals("qty")) {
            return currentRecord.getQuantity();
        } else if (jrf.getName().equals("conInputType")) {
            return currentRecord.getConInputType();
        } else {
            return null;
        }
    }

    public final boolean next() {

        if (rowIterator.hasNext()) {
            // An element that is not a ReportItemRecord throws ClassCastException here.
            currentRecord = (ReportItemRecord) rowIterator.next();
            return true;
        }        
        return false;
    }

    public StockDataSource(Vector datas) {
        // The iterator is made once and never reset, so filling a second report needs a new
        // instance.
        this.rowIterator = datas.listIterator();
    }
}
