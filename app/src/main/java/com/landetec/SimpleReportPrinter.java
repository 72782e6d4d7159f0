package com.landetec;

import com.as.common.Message;

import java.util.Vector;

/** Prints the rows of a production report reply (purchase order, consumption) as an item summary (SummaryPrinter). */
public final class SimpleReportPrinter {

    private final Message reply;

    public SimpleReportPrinter(Message reply) {
        this.reply = reply;
    }

    public final void print() {
        Vector rows = SlipPrinter.rowsOf(reply);
        if (rows != null && !rows.isEmpty()) {
            new SummaryPrinter(rows).printSummary();
        }
    }
}
