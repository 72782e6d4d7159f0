package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.ProductionRecord;
import com.as.common.messages.ProcessRecord;

/** The "Print Job Card Detail" window of DataService.createReport: the rows of the server's reply. */
public class PrintJobCardDetailReport extends ProductionReport {

    public PrintJobCardDetailReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Print Job Card Detail", "Lot No.", "Job", "Worker", "Qty", "Amount");
    }

    /** A job card detail line (ProductionRecord, Lot Information's Track Report): its lot, its process, its worker (the names the reply carries, else the held ones of its ids), quantity and amount. */
    @Override
    protected Object cell(Object row, int col) {
        if (!(row instanceof ProductionRecord)) {
            return super.cell(row, col);
        }
        ProductionRecord r = (ProductionRecord) row;
        switch (col) {
            case 1:
                return r.getLotName() != null ? r.getLotName() : r.getLotNo();
            case 2:
                ProcessRecord process = r.getJobName() != null ? null : service.getMessageById(r.getProcessId());
                return r.getJobName() != null ? r.getJobName() : process != null ? process.getName() : "";
            case 3:
                return r.getWorkerName() != null ? r.getWorkerName() : service.getWorkerName(r.getWorkerId(), "W", "");
            case 4:
                return r.getQty();
            default:
                return r.getAmount();
        }
    }
}
