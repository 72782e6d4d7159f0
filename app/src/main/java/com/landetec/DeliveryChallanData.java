/*
 * Serves a Vector of ProductionRecord entries to a JasperReports fill for the delivery challan:
 * next() steps through the vector and getFieldValue returns the current record's value for each
 * known field name, and null for any other.
 */
package com.landetec;

import com.as.common.ProductionRecord;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class DeliveryChallanData implements JRDataSource {
    private Iterator rowIterator;
    private ProductionRecord currentRecord;
    private DeliveryChallanReport owner;

    public final Object getFieldValue(JRField jRField) {
        if (jRField.getName().equals("date"))
            return currentRecord.getDate();
        if (jRField.getName().equals("dept"))
            return currentRecord.getDepartmentName();
        if (jRField.getName().equals("worker"))
            return currentRecord.getWorker();
        if (jRField.getName().equals("ItemName"))
            return currentRecord.getItemName();
        if (jRField.getName().equals("remarks"))
            return currentRecord.getRemarks();
        if (jRField.getName().equals("InQty"))
            return currentRecord.getQuantity();
        if (jRField.getName().equals("Job")) {
            // A job id of zero or less gives an empty string without a lookup; a positive id is
            // resolved to a job card through the owning report's ServiceLocator.
            return currentRecord.getJobId() > 0 ? owner.services.getJob(currentRecord.getJobId()).getName() : "";

        } else if (jRField.getName().equals("m_remarks"))
            return currentRecord.getMainRemarks();
        else if (jRField.getName().equals("artNo"))
            return currentRecord.getArtNo();
        else if (jRField.getName().equals("lot"))
            return currentRecord.getOldName();

        return null;
    }

    public final boolean next() {
        if (rowIterator.hasNext()) {
            // The cast requires every element of the vector to be a ProductionRecord; another type
            // throws ClassCastException during the fill.
            currentRecord = (ProductionRecord) rowIterator.next();
            return true;
        }
        return false;
    }

    public DeliveryChallanData(DeliveryChallanReport ar, Vector vector) {
        owner = ar;
        rowIterator = vector.listIterator();
    }
}
