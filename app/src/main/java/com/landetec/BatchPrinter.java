package com.landetec;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ListMessage;
import com.as.common.messages.SlipConfig;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;
import com.as.report.VectorDataSource;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Prints production batches (005 BatchSlipPanel): the batch lines (com.as.common.BatchBean) under
 * the header of the slip (its first row's date, workers, departments and process), one line per
 * row ("Multi_batch") or consolidated per item, type, style, lot and notes.
 */
public final class BatchPrinter {

    private final ServiceLocator app = ServiceLocator.getInstance();
    private String reportName = "Multi_batch";
    private SlipConfig config;

    /** The template the batches print on (/com/as/landetec/objects/NAME.rep). */
    public final void setReportName(String reportName) {
        this.reportName = reportName;
    }

    /** Picks the production print configuration ("PR") whose notes the printout carries; the last one wins. */
    public final void prepare() {
        Vector configs = ClientDataCache.getInstance().getSlipConfigs();
        for (Object o : configs) {
            SlipConfig c = (SlipConfig) o;
            if (c.getSlipType() != null && c.getSlipType().equals("PR")) {
                config = c;
            }
        }
    }

    /** One line per selected row, on the report named by setReportName. */
    public final void printBatches(Vector batches, ListMessage header) {
        print("/com/as/landetec/objects/" + reportName + ".rep", batches, header);
    }

    /** The consolidated lines (each with its count of merged rows). */
    public final void printConsolidated(Vector batches, ListMessage header) {
        print("/com/as/landetec/objects/Consolidate_Multi_batch.rep", batches, header);
    }

    private void print(String fileName, Vector batches, ListMessage header) {
        try {
            HashMap params = new HashMap();
            params.put("CompName", app.store.getCompanyInfo().getName());
            params.put("CompAddress", app.store.getCompanyAddress());
            params.put("ReportName", reportName);
            params.put("date", header.getDate());
            params.put("slipType", header.getSlipType());
            params.put("process", header.getProcessId() > 0 ? app.getProcessName(header.getProcessId()) : "");
            params.put("conf_notes", config != null && config.getNotes() != null ? config.getNotes() : "");
            JasperReport report = new ReportLoader().readReport(getClass().getResourceAsStream(fileName));
            JasperPrint print = JasperFillManager.fillReport(report, params, new VectorDataSource(batches));
            ReportViewer viewer = new ReportViewer(print);
            viewer.setTitle("Batch");
            viewer.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(null, e.getMessage());
        }
    }
}
