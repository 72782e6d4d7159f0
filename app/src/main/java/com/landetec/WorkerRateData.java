/*
 * Serves ProductionRecord entries to a JasperReports fill as worker rate rows: next() steps
 * through the vector and getFieldValue maps four field names to the current record's worker, job
 * rate, pay-for quantity and quantity, returning null for any other name.
 */
package com.landetec;

import com.as.common.ProductionRecord;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class WorkerRateData implements JRDataSource {
    public final Object getFieldValue(JRField jRField) {
        // Field names are trimmed first, so a name with surrounding spaces such as " job_rate "
        // still matches.
        if(jRField.getName().trim().equals("worker_id")) {
            return currentRecord.getWorker();
        }else if(jRField.getName().trim().equals("job_rate")) {
            return currentRecord.getJobRate();
        }else if(jRField.getName().trim().equals("pay_for_qty")) {
            return currentRecord.getPayForQty();
        }
        else if(jRField.getName().trim().equals("rate_qty")) {
            return currentRecord.getQuantity();
        }

        return null;
    }

    public final boolean next() {
        if(rowIterator.hasNext()) {
            currentRecord = rowIterator.next();
            return true;
        } else {
            return false;
        }
    }

    public WorkerRateData(Vector vector) {
        rowIterator = vector.iterator();
    }

    private Iterator<ProductionRecord> rowIterator;
    private ProductionRecord currentRecord;
}
