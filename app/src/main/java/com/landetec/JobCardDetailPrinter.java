package com.landetec;

import com.as.common.Message;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.FilterMessage;

/**
 * Prints the job card details of a reply ("LJC_DETAIL", "LJC_ORDER_DETAIL", "LJC_JOBRATE_DETAIL", DataService)
 * through JobCardPrinter; a filter reply (Multiple Lots Cost: report type GET_JOB_COST_SHEET or
 * GET_JOB_COST_SHEET_ITEMWISE) goes as the cost sheet JobCardPrinter prints, a CostSheetMessage (its issued and
 * received lines, its message key telling the consumption print).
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
        JobCardPrinter printer = new JobCardPrinter();
        // the detail key: only LJC_JOBRATE_DETAIL adds each line's job rate amount (JobCardDataSource:93)
        printer.setReportType(reportKey);
        if (message instanceof FilterMessage) {
            FilterMessage filter = (FilterMessage) message;
            CostSheetMessage sheet = new CostSheetMessage();
            sheet.setMsg_key(filter.getMsg_key());
            sheet.setIssued(filter.getMaterials());
            sheet.setReceived(filter.getJobs());
            printer.onMessage(sheet);
        } else {
            printer.onMessage(message);
        }
    }
}
