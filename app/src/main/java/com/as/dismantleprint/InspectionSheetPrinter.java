/*
 * Prints the vehicle inspection sheet. The whole part list, with no filtering, goes to an
 * InspectionDataSource, and the InspectionSheet report is filled with company branding and the
 * header text, then shown in a ReportViewer.
 */
package com.as.dismantleprint;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class InspectionSheetPrinter {

    DismantleContext context;
    ValueFormatter formatter;

    public InspectionSheetPrinter() {
        context = DismantleContext.getInstance();
        // The menu state object is kept as the formatter, and InspectionDataSource uses it to
        // round the cs and ms amounts.
        formatter = context.client.getMenuState();
    }

    public final void printInspectionSheet(Vector partlist,
            String header) {
        if (partlist.size() > 0) {
            try {
                // Fill Report
                InspectionDataSource ext = new InspectionDataSource(this, partlist);
                com.as.report.ReportLoader r = new com.as.report.ReportLoader();
                JasperReport ds = r.loadReport("/com/as/report/objects/InspectionSheet.rep");
                HashMap params = new HashMap();
                // When the company's settings print logos, the logo replaces the company name and
                // address.
                if (context.client.getCompanyInfo().getSettings().isLogoPrinted()) {
                    params.put("logo", context.client.getLogo());
                } else {
                    params.put("compname", context.client.getCompanyName());
                    params.put("compaddress", context.client.getCompanyAddress());
                }
                // The plain header string becomes model_info, and no other vehicle details are
                // passed.
                params.put("model_info", header);
                JasperPrint p = JasperFillManager.fillReport(ds, params, ext);
                com.as.report.ReportViewer viewer = new com.as.report.ReportViewer(p);
                viewer.setTitle("Vehicle Inspection Sheet");
                viewer.setVisible(true);
            } catch (Exception e) {
                MessageDialogs.showError(context.client.getFrame(),
                        "Error in compilation.");
                e.printStackTrace();
            }
        } else {
            MessageDialogs.showMessage(context.client.getFrame(),
                    "There is no data for printing ");
        }
    }
}
