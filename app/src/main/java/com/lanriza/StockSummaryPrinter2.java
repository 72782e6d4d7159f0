/*
 * Builds and shows a Jasper stock summary report for a vector of stock rows. The constructor
 * stores the rows, title and axis labels and takes the shared ReportFacade instance, and
 * setReportType decides both the layout and how StockDataSource2 renders each x value. display
 * wraps the rows in that data source, which reads this object's context and reportType while the
 * report fills. It then loads the chosen compiled layout, passes company details and labels as
 * parameters, and opens a ReportViewer, logging any failure instead of throwing it.
 */
package com.lanriza;

import com.as.common.StockSummaryRow;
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
 * Shows a stock summary table. The item and account types use the item layout, and all other types
 * use the general layout.
 */
public final class StockSummaryPrinter2 {

    /**
     * Package-private so the data source can reach the item map, settings and party lookups
     * through it.
     */
    ReportFacade context = null;
    private String title;
    private String xLabel;
    private String yLabel;
    private Vector<StockSummaryRow> items;
    /**
     * Package-private because the data source compares it against type names for each x value and
     * description it fills.
     */
    String reportType;

    public StockSummaryPrinter2(Vector<StockSummaryRow> itms, String title, String xLabel,
                                String yLabel) {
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
     * The "Account" type selects the item layout, yet the data source formats aliases only for
     * "Accounts". A null reportType reaches the default layout here but fails in the data source.
     */
    public void display() {
        try {
            // The data source keeps a reference to this printer, so changing reportType after this
            // point still affects the fill.
            StockDataSource2 itemGroupDataSource = new StockDataSource2(this,
                    items);
            JasperReport invoiceDetails = null;
            // Each comparison trims first, so "Item " selects the item layout; the null check lets
            // a missing type reach the general layout.
            if (reportType != null && (reportType.trim().equals("ClubbedSaleValueSingleTaxMonthly")
                    || reportType.trim().equals("ClubbedPurValueSingleTaxMonthly")
                    || reportType.trim().equals("Item")
                    || reportType.trim().equals("Account"))) {
                InputStream is = getClass().getResourceAsStream(
                        "/com/as/lanriza/objects/ItemQtyValueTablePrint.rep");
                invoiceDetails = new ReportLoader().readReport(is);
            } else {
                InputStream is = getClass().getResourceAsStream(
                        "/com/as/lanriza/objects/QtyValueTablePrint.rep");
                invoiceDetails = new ReportLoader().readReport(is);

            }

            // The same parameter set is passed whichever layout was chosen; xValDesc is the column
            // heading, not the per-row description.
            HashMap hm = new HashMap();
            hm.put("CompName", context.session.getCompanyName());
            hm.put("CompAddress", context.session.getCompanyAddress());
            hm.put("Seprator", context.session.getSettings().getSeparator());
            hm.put("title", title);
            hm.put("xValName", xLabel);
            hm.put("yValName", yLabel);
            hm.put("xValDesc", "Description");
            // Filling pulls rows through next and getFieldValue, which is when item-map and party
            // lookups run.
            JasperPrint jPrint = JasperFillManager.fillReport(invoiceDetails,
                    hm, itemGroupDataSource);
            ReportViewer viewer = new ReportViewer(
                    context.accountExists("R"), context.codeExists("R"),
                    jPrint);
            viewer.setTitle("Stock Summary : www.ledgerbook.example");
            viewer.setVisible(true);
        } catch (Exception ex) {
            // Load, fill and viewer failures end here, so the caller gets no exception and sees no
            // report.
            Exceptions.printStackTrace(ex);
        }
    }
}
