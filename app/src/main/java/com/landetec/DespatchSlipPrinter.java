/*
 * Builds and shows a despatch slip. It reads the report layout resource and fills it with a
 * DespatchDataSource over the given records. Header parameters come from the company cache and
 * from the first record, and the result opens in a report viewer. A JRException during this is
 * logged and shown in an error dialog.
 */
package com.landetec;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.ProductionRecord;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public class DespatchSlipPrinter {

    private final ClientDataCache app = ClientDataCache.getInstance();
    /**
     * This field is package-visible because DespatchDataSource formats its date field with it.
     * Field initialisation sets it before print can run.
     */
    final ValueFormatter formatter = this.app.getMenuState();

    public final void print(final Vector<ProductionRecord> despatchList) {
        try {

            final JasperReport report = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/landetec/objects/BR_Despatch.rep"));

            final DespatchDataSource dataSource = new DespatchDataSource(this, despatchList);
            // An empty list has no first record, so the header fields are left unset.
            final ProductionRecord record = despatchList.isEmpty() ? null : despatchList.elementAt(0);

            final HashMap map = new HashMap();
            map.put("compName", this.app.getCompanyName());
            map.put("compaddress", this.app.getCompanyAddress());
            if (record != null) {
                map.put("despatch_mode", record.getDespatchMode());
                // Joins the GR number and, when a GR date exists, " Dt: " plus the formatted date.
                // For example, number 42 with a date gives "42 Dt: " followed by that date. A
                // missing number or date contributes empty text.
                map.put("gr_no", (record.getGrNo() != null ? record.getGrNo() : "") + (record.getGrDate() != null ? " Dt: " + this.formatter.formatDate(record.getGrDate()) : ""));
                map.put("noofCases", record.getNoOfCases());
                map.put("wayform", record.getWayForm());
            }
            final JasperPrint jsprint = JasperFillManager.fillReport(report, map, dataSource);

            // The viewer's two flags come from the cache's canView and canEdit checks for the same
            // code.
            final ReportViewer rv = new ReportViewer(this.app.canView("V"), this.app.canEdit("V"), jsprint);
            rv.setTitle("Print Slip : www.printsuite.example");
            rv.setVisible(true);
        } catch (final JRException ex) {
            // After a fill failure no viewer opens; the user sees only the error message.
            Logger.getLogger(DespatchSlipPrinter.class.getName()).log(Level.SEVERE, null, ex);
            MessageDialogs.showError(null, ex.getMessage());
        }

    }
}
