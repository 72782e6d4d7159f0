package com.landetec;

import com.as.common.Message;
import com.as.common.messages.WorkOrderRecord;

import java.util.Vector;

/** Prints the work orders of the reply (old name "Work") with WorkOrderPrinter, one after another. */
public final class WorkReportPrinter {

    public WorkReportPrinter(Message reply) {
        Vector rows = SlipPrinter.rowsOf(reply);
        if (rows != null) {
            WorkOrderPrinter printer = new WorkOrderPrinter();
            for (Object row : rows) {
                if (row instanceof WorkOrderRecord) {
                    printer.printAll((WorkOrderRecord) row);
                }
            }
        }
    }
}
