/*
 * Prints an ageing report from a server response. show stores the response as the current request,
 * which the data source reads while filling. It then hands the response's entries and its old-name
 * text to printReport. printReport picks a compiled template from the request's tabular flag and
 * layout, passes the company name and title as parameters, fills the template from an
 * AgeingDataSource and opens the result in a viewer window.
 */
package com.lanriza;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ItemRateResponse;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class AgeingReport {

    /**
     * Shared facade that provides the session, party lookups and formatters; AgeingDataSource also
     * reads it through this object.
     */
    ReportFacade context = ReportFacade.getInstance();

    ItemRateResponse request;

    public final void show(ItemRateResponse r) {
        // Must be assigned before printing, because the data source reads the report type and
        // agent id from it.
        this.request = r;
        // Every report type, including the two named here, prints the same way; the type only
        // changes how the data source builds the ledger field.
        switch (r.getReportType().trim()) {
            case "dtAgeingS":

                printReport(r.getEntries(), r.getOldName());
                break;

            case "dtAgeingP":

                 printReport(r.getEntries(), r.getOldName());
                break;

            default:

                printReport(r.getEntries(), r.getOldName());
                break;
        }

    }

    private void printReport(Vector table, String headerLeft) {
        try {
            // An empty entry vector shows a message instead of an empty report.
            if (table.size() > 0) {
                AgeingDataSource ds = new AgeingDataSource(this, table);
                JasperReport jr;

                // The tabular flag takes precedence over layout. Layout 3 selects the detailed
                // horizontal template, and layout 2 or any other value selects the plain
                // horizontal one.
                if (request.isTabular()) {
                    jr = new ReportLoader().readReport(this.getClass().getResourceAsStream ("/com/as/lanriza/objects/AgeingReportTable.rep"));
                } else if (request.getLayout() == 2) {
                    jr = new ReportLoader().readReport(this.getClass().getResourceAsStream ("/com/as/lanriza/objects/AgeingHorizontalReportTable.rep"));
                } else if (request.getLayout() == 3) {
                    jr = new ReportLoader().readReport(this.getClass().getResourceAsStream ("/com/as/lanriza/objects/AgeingHorizontalReportTable(details).rep"));
                } else {
                    jr = new ReportLoader().readReport(this.getClass().getResourceAsStream ("/com/as/lanriza/objects/AgeingHorizontalReportTable.rep"));
                }

                // The title is set both as a report property and as the title parameter.
                jr.setProperty("title", headerLeft);
                HashMap hm = new HashMap();
                hm.put("compName", context.session.getCompanyName());
                hm.put("title", headerLeft);

                JasperPrint jp = JasperFillManager.fillReport (jr, hm, ds);
                ReportViewer jv = new ReportViewer (jp);
                jv.setTitle("Ageing Report");
                jv.setVisible(true);

            } else {
                MessageDialogs.showMessage(context.session.getMainWindow(), "No Data to Print");
            }
        } catch (Throwable e) {
            // Any failure, including errors from template loading or filling, prints the stack
            // trace and shows a generic message.
            e.printStackTrace();
            MessageDialogs.showMessage(context.session.getMainWindow(), "Exception Occured");
        }
    }
}
