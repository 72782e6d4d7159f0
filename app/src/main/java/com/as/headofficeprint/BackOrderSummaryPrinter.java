package com.as.headofficeprint;

import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/**
 * Prints the back order summary: the selected back order rows with the report's summary data as
 * the "Summary" parameter, shown in the report viewer. Errors are only printed.
 */
public final class BackOrderSummaryPrinter {

    private final Vector rows;
    private Object summaryData;

    public BackOrderSummaryPrinter(Vector rows) {
        this.rows = rows == null ? new Vector() : rows;
    }

    public void setSummaryData(Object summaryData) {
        this.summaryData = summaryData;
    }

    public void print() {
        try {
            JasperReport report = new ReportLoader().loadReport("/com/as/headofficeprint/objects/backOrderSummary.rep");
            HashMap params = new HashMap();
            params.put("Summary", summaryData);
            JasperPrint print = JasperFillManager.fillReport(report, params, new JRBeanCollectionDataSource(rows));
            ReportViewer viewer = new ReportViewer(print);
            viewer.setTitle("Back Order Summary");
            viewer.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
