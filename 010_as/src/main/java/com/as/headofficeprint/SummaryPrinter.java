package com.as.headofficeprint;

import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.JTable;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;

/**
 * Prints the summary of a head office report (part ageing, frozen items): the report's rows (or
 * the rows of its table) with the report's summary data as the "Summary" parameter, shown in the
 * report viewer. Errors are only printed.
 */
public final class SummaryPrinter {

    private final JRDataSource rows;
    private Object data;

    /** The rows to print (the selected report rows). */
    public SummaryPrinter(Vector rows) {
        this.rows = new JRBeanCollectionDataSource(rows == null ? new Vector() : rows);
    }

    /** The rows of the report table as it shows them. */
    public SummaryPrinter(JTable table) {
        this.rows = new JRTableModelDataSource(table.getModel());
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void print() {
        try {
            JasperReport report = new ReportLoader().loadReport("/com/as/headofficeprint/objects/summary.rep");
            HashMap params = new HashMap();
            params.put("Summary", data);
            JasperPrint print = JasperFillManager.fillReport(report, params, rows);
            ReportViewer viewer = new ReportViewer(print);
            viewer.setTitle("Summary Report");
            viewer.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
