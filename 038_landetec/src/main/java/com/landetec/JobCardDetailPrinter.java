package com.landetec;

import com.as.common.Message;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.FilterMessage;

/**
 * Prints the cost sheet of a filter reply (Multiple Lots Cost: report type GET_JOB_COST_SHEET or
 * GET_JOB_COST_SHEET_ITEMWISE) through JobCardPrinter, which prints a cost sheet as a CostSheetMessage
 * (its issued and received lines, its message key telling the consumption print).
 */
public final class JobCardDetailPrinter {

    private String reportKey;

    public JobCardDetailPrinter() {
    }

    /** The key the detail is printed under. */
    public final void setReportKey(String reportKey) {
        this.reportKey = reportKey;
    }

    public final void print(Message message) {
        if (message instanceof FilterMessage) {
            FilterMessage filter = (FilterMessage) message;
            CostSheetMessage sheet = new CostSheetMessage();
            sheet.setMsg_key(filter.getMsg_key());
            sheet.setIssued(filter.getMaterials());
            sheet.setReceived(filter.getJobs());
            JobCardPrinter printer = new JobCardPrinter();
            printer.setReportType("LJC_JOBRATE_DETAIL");
            printer.onMessage(sheet);
        }
    }
}
