package com.landetec;

import com.as.common.Message;

/** Prints the job card details of a reply or filter ("LJC_JOBRATE_DETAIL") through JobCardPrinter. */
public final class JobCardDetailPrinter {

    private String reportKey;

    public JobCardDetailPrinter() {
    }

    /** The key the detail is printed under. */
    public final void setReportKey(String reportKey) {
        this.reportKey = reportKey;
    }

    public final void print(Message message) {
        JobCardPrinter printer = new JobCardPrinter();
        printer.setReportType("LJC_JOBRATE_DETAIL");
        printer.onMessage(message);
    }
}
