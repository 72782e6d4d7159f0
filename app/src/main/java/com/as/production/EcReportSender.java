package com.as.production;

import com.as.common.Message;
import com.landetec.JobCardPrinter;

/** Prints the job card reply of the "LJC_EC" report through 038's JobCardPrinter, under its own key. */
public final class EcReportSender {

    private static final EcReportSender instance = new EcReportSender();
    private String reportKey;

    public static EcReportSender getInstance() {
        return instance;
    }

    public void setReportKey(String reportKey) {
        this.reportKey = reportKey;
    }

    public void print(Message reply) {
        reply.setMsg_key(reportKey);
        new JobCardPrinter().print(reply);
    }
}
