package com.landetec;

import com.as.common.Message;

/** Prints the work orders of a "MULTIPLE_WORK_ORDER" reply (WorkReportPrinter). */
public final class MultipleWorkOrderHandler {

    public MultipleWorkOrderHandler() {
    }

    public final void process(Message reply) {
        new WorkReportPrinter(reply);
    }
}
