package com.as.headofficeprint;

import com.as.client.asui.common.DataTablePanel;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/**
 * Prints the summary of a head office report (part ageing, frozen items): the report's rows (the
 * ReportRow objects, also when a table is given) with the report's summary data as the "Summary"
 * parameter, shown in the report viewer. Errors are only printed.
 */
public final class SummaryPrinter {

    private final JRDataSource rows;
    private Object data;

    /** The rows to print (the selected report rows). */
    public SummaryPrinter(Vector rows) {
        this.rows = new JRBeanCollectionDataSource(rows == null ? new Vector() : rows);
    }

    /** The rows of the report table (the row objects of the table panel holding it). */
    public SummaryPrinter(JTable table) {
        this(((DataTablePanel) SwingUtilities.getAncestorOfClass(DataTablePanel.class, table)).getRows());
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
