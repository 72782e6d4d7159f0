/*
 * Feeds a Jasper report one IssuedStock row at a time from a Vector, turning each row's ids and
 * amounts into display text. The report engine calls next to move the shared iterator on, then
 * getFieldValue for each field, so getFieldValue always reads the row that next stored last. Job,
 * worker and process names are looked up through the printer's services, and numbers and lot names
 * go through its formatter.
 */
package com.landetec;

import com.as.common.IssuedStock;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class IssuedStockDataSource implements JRDataSource {

    /**
     * Iterator over the vector given at construction. It is used up in one pass, so filling a
     * report again needs a new instance.
     */
    private Iterator dissuedStock;
    /**
     * Row set by next. It is null until the first successful next call, so getFieldValue must not
     * run before that.
     */
    private IssuedStock currentColor;
    private JobCardPrinter2 context;

    public IssuedStockDataSource(final JobCardPrinter2 context, final Vector dissuedStock) {
        this.context = context;
        this.dissuedStock = dissuedStock.listIterator();
    }

    public Object getFieldValue(JRField field) {
        String name = field.getName();
        switch (name) {

            case "artNo":
                return currentColor.getArtNo();

            case "jobname":
                // A work order id of zero or less marks stock that went to finished goods rather
                // than to a job, so a fixed label is shown instead of a job lookup.
                if (currentColor.getWorkOrderId() > 0) {
                    return context.services.getJob(currentColor.getWorkOrderId()).getName();
                } else {
                    return "Issued to Finished Stock";
                }
            case "lotname":
                return context.formatter.formatLotName(currentColor.getLotName(), currentColor.getLotId(), 0L, null);

            case "remarks":
                // Remarks are built only when the row has a reference: the reference name, then
                // the parsed reference value inside braces.
                if (currentColor.getReferenceId() > 0) {
                    return currentColor.getReferenceName() + " { " + context.formatter.parseAmount(currentColor.getReferenceValue()) + " }";
                } else {
                    return "";
                }
            case "qty":
                return context.formatter.format(3, currentColor.getQty());

            case "jobrate":
                return context.formatter.format(3, currentColor.getJobRate());

            case "worker":
                if (currentColor.getWorkerId() > 0) {
                    return context.services.getStore(currentColor.getWorkerId()).getName();
                } else {
                    return "";
                }
            case "process":
                if (currentColor.getProcessId() > 0) {
                    return context.services.getJob(currentColor.getProcessId()).getName();
                } else {
                    return "";
                }
            case "balance":
                return context.formatter.format(3, currentColor.getJobRate());

            // Field names not listed here give null.
            default:
                return null;

        }
    }

    public boolean next() {
        // Returns false once the iterator is used up, which ends the report's rows. The current
        // row then stays on the last one read.
        if (dissuedStock.hasNext()) {
            currentColor = (IssuedStock) dissuedStock.next();
            return true;
        } else {
            return false;
        }
    }
}
