package com.landetec;

import com.as.common.Message;

/** Prints the production report a filter names through JobCardPrinter (its report type "Print_Process"). */
public final class ProductionReportPrinter {

    private final Message filter;

    public ProductionReportPrinter(Message filter) {
        this.filter = filter;
    }

    public final void print() {
        JobCardPrinter printer = new JobCardPrinter();
        printer.setReportType("Print_Process");
        printer.onMessage(filter);
    }
}
