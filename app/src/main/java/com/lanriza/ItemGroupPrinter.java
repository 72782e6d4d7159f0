/*
 * Builds and shows a Jasper report for a vector of invoice summary rows. The constructor stores
 * the rows, title and axis labels and takes the shared ReportFacade instance, and setReportType
 * then picks the layout. display wraps the rows in an ItemGroupDataSource that calls back into
 * this object's context and reportType while the report fills. It then loads one of two compiled
 * layouts, passes company details and labels as parameters, and opens a ReportViewer.
 */
package com.lanriza;

import com.as.common.InvoiceSummaryRow;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import org.openide.util.Exceptions;

/**
 * Shows a quantity and value table for summary rows. reportType picks the layout, and the data
 * source reads it for every field.
 */
public final class ItemGroupPrinter {

    /**
     * Package-private so the data source can reach the session, settings and party lookups through
     * it.
     */
    ReportFacade context = null;
    private String title;
    private String xLabel;
    private String yLabel;
    private Vector<InvoiceSummaryRow> items;
    /**
     * Package-private because the data source reads it again for each field it fills.
     */
    String reportType;

    public ItemGroupPrinter(Vector<InvoiceSummaryRow> itms, String title, String xLabel, String yLabel) {
        this.items = itms;
        this.context = ReportFacade.getInstance();
        this.title = title;
        this.xLabel = xLabel;
        this.yLabel = yLabel;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    /**
     * A null reportType selects the default layout here, but the data source calls trim on it, so
     * a type must be set before display. Failures are only logged.
     */
    public void display() {
        try {


            // The data source holds this printer rather than copies of its fields, so reportType
            // must be set before display is called.
            ItemGroupDataSource itemGroupDataSource = new ItemGroupDataSource(this, items);

            JasperReport invoiceDetails = null;
            // Surrounding spaces are ignored, so " InvoiceWiseItmGrp " picks the invoice-wise
            // layout; any other value, or null, falls to the general table.
            if (reportType != null && reportType.trim().equals("InvoiceWiseItmGrp")) {
                InputStream is = getClass().getResourceAsStream("/com/as/lanriza/objects/InvoiceWiseItmGrpQty.rep");
                invoiceDetails = new ReportLoader().readReport(is);
            } else {
                InputStream is = getClass().getResourceAsStream("/com/as/lanriza/objects/QtyValueTablePrint.rep");
                invoiceDetails = new ReportLoader().readReport(is);
            }
            // These keys feed the layout's parameters; xValDesc here is the column heading,
            // separate from the per-row field of the same name.
            HashMap hm = new HashMap();
            hm.put("CompName", context.session.getCompanyName());
            hm.put("CompAddress", context.session.getCompanyAddress());
            hm.put("Seprator", context.session.getSettings().getSeparator());
            hm.put("title", title);
            hm.put("xValName", xLabel);
            hm.put("yValName", yLabel);
            hm.put("xValDesc", "Description");
            // Filling drives the data source by calling next and getFieldValue row by row.
            JasperPrint jPrint = JasperFillManager.fillReport(invoiceDetails, hm, itemGroupDataSource);
            ReportViewer viewer = new ReportViewer(context.accountExists("R"), context.codeExists("R"), jPrint);
            viewer.setTitle("Invoice Wise Item Group Summary : www.ledgerbook.example");
            viewer.setVisible(true);
        } catch (Exception ex) {
            // A failed load, fill or viewer step ends here and no viewer appears.
            Exceptions.printStackTrace(ex);
        }
    }
}
