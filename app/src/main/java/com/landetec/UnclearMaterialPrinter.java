package com.landetec;

import com.as.common.Message;

import java.util.Vector;

/** Prints the rows of a production report reply (the unclear material of the work orders, "UMR") as an item summary (SummaryPrinter). */
public final class UnclearMaterialPrinter {

    private final Message reply;

    public UnclearMaterialPrinter(Message reply) {
        this.reply = reply;
    }

    public final void print() {
        Vector rows = SlipPrinter.rowsOf(reply);
        if (rows != null && !rows.isEmpty()) {
            new SummaryPrinter(rows).printSummary();
        }
    }
}
