/*
 * Adapts a Vector of BatchRecord objects into a JasperReports data source. The engine calls next()
 * to step to each record in list order, then getFieldValue() for each report field, which reads
 * the matching getter on the current record.
 */
package com.as.report;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

import com.as.common.BatchRecord;

public final class BatchDataSource implements JRDataSource {

    /**
     * Iterator over the Vector given to the constructor. Vector iterators are fail-fast, so adding
     * or removing elements while a report fills makes the next step throw.
     */
    private Iterator rows;
    /**
     * Record set by the last successful next(). It is null until then, so fields may be read only
     * after next() has returned true.
     */
    private BatchRecord currentBatch;

    public final Object getFieldValue(JRField field) {
        if (field.getName().equals("date")) {
            return currentBatch.getDate();
        } else if (field.getName().equals("dept")) {
            return currentBatch.getDept();
        } else if (field.getName().equals("batch")) {
            return currentBatch.getBatch();
        } else if (field.getName().equals("worker")) {
            return currentBatch.getWorker();
        } else if (field.getName().equals("ItemName")) {
            return currentBatch.getItemName();
        } else if (field.getName().equals("remarks")) {
            return currentBatch.getRemarks();
        } else if (field.getName().equals("InQty")) {
            return currentBatch.getInQty();
        } else if (field.getName().equals("Slip_type")) {
            return currentBatch.getSlipType();
        } else if (field.getName().equals("From")) {
            return currentBatch.getFrom();
        } else if (field.getName().equals("artNo")) {
            return currentBatch.getArtNo();
        } else if (field.getName().equals("BalQty")) {
            return currentBatch.getBalQty();
        } else if (field.getName().equals("lot")) {
            // The report field "lot" is served from getOldName(), not from a getter named after
            // lot.
            return currentBatch.getOldName();
        }else if (field.getName().equals("lotid")) {
            return currentBatch.getLotId();
        }
        // Any field name not matched above yields null.
        return null;
    }

    public final boolean next() {
        if (rows.hasNext()) {
            currentBatch = (BatchRecord) rows.next();
            return true;
        } else {
            return false;
        }
    }

    public BatchDataSource(Vector items) {
        rows = items.listIterator();
    }
}
