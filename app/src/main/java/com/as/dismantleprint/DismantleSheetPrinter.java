/*
 * Builds and shows the vehicle dismantling sheet. The part list is filtered by the user's rights
 * and wrapped in a DismantleDataSource. That source fills the Dismantling_Sheet report together
 * with company branding and the header's vehicle details, and the result is displayed in a
 * ReportViewer. Any failure while loading, filling or showing ends in an error dialog.
 */
package com.as.dismantleprint;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.DismantleHeader;
import com.as.common.messages.PartRecord;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class DismantleSheetPrinter {

    private DismantleContext context;

    public DismantleSheetPrinter() {
        context = DismantleContext.getInstance();
    }

    public final void printDismantlingSheet(Vector partlist,
            DismantleHeader header) {
        Vector dismantlingsheet = new Vector();
        //remove all part which doesn't need to be printed.
        if (partlist.size() > 0) {
            Iterator i = partlist.listIterator();
            while (i.hasNext()) {
                PartRecord part = (PartRecord) i.next();
                // Parts with status 2, printed as LOV, are dropped unless the user's rights show
                // all parts; for example, parts with statuses 1, 2, 3 become 1, 3 for a user
                // without that right.
                if (context.client.getUserRights().showsAllParts() || part.getStatus() != 2L) {
                    dismantlingsheet.add(part);
                }
            }
            try {
                // Fill Report
                DismantleDataSource ext = new DismantleDataSource(this, dismantlingsheet);
                com.as.report.ReportLoader r = new com.as.report.ReportLoader();
                JasperReport ds = r.loadReport("/com/as/report/objects/Dismantling_Sheet.rep");
                HashMap params = new HashMap();
                // Either the logo or the company name and address are passed, never both,
                // depending on the company's logo setting.
                if (context.client.getCompanyInfo().getSettings().isLogoPrinted()) {
                    params.put("logo", context.client.getLogo());
                } else {
                    params.put("compname", context.client.getCompanyName());
                    params.put("compaddress", context.client.getCompanyAddress());
                }
                params.put("model_info", header.getModelInfo());
                params.put("engine_info", header.getEngineInfo());
                params.put("pur_info", header.getPurchaseInfo());
                params.put("stock_no", header.getStockNo());
                params.put("vin", header.getVin());
                JasperPrint p = JasperFillManager.fillReport(ds, params, ext);
                com.as.report.ReportViewer viewer = new com.as.report.ReportViewer(p);
                viewer.setTitle("Vehicle Dismantling Sheet");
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
