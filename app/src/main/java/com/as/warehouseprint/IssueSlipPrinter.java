/*
 * Builds and shows an issue slip report. printIssueSlip loads the shared AppContext and formatter,
 * marks rows with a negative quantity and wraps the vector in an IssueSlipDataSource that calls
 * back into this printer's context. It then fills the stock audit layout with heading, company
 * name and title parameters and opens the result in a ReportViewer. Any exception is printed and
 * shown in an error dialog instead of being thrown.
 */
package com.as.warehouseprint;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.IssueSlipItem;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class IssueSlipPrinter {

    /**
     * Package-visible so the data source can resolve ids; it stays null until printIssueSlip
     * assigns it.
     */
    AppContext context = null;
    private ValueFormatter formatter;

    public final void printIssueSlip(Vector itemsvector, String printTitle) {
        context = AppContext.getInstance();
        formatter = context.session.getFormatter();
        try {

            // rows with a negative quantity are marked as accessories
            for (int i = 0; i < itemsvector.size(); i++) {
                IssueSlipItem item = (IssueSlipItem) itemsvector.elementAt(i);
                // orZero makes a null quantity count as zero, so it is never marked; for example
                // -2 is marked, while 0 and null are not.
                if (ValueFormatter.compare(ValueFormatter.orZero(item.getQuantity()), BigDecimal.ZERO) == -1) {
                    // The marker goes into the caller's own item objects, so it remains set after
                    // printing.
                    item.setOldName("Access");
                }
            }

            IssueSlipDataSource dataSource = new IssueSlipDataSource(this,
                    itemsvector);

            ReportLoader reportBuilder = new ReportLoader();
            JasperReport jasperReport = reportBuilder.loadReport("/com/as/report/objects/stock_AuditReport.rep");

            HashMap<String, Object> parameters = new HashMap<>();
            parameters.put("heading", "Issue Challan");

            parameters.put("compName", context.session.getCompanyName());
            parameters.put("title", printTitle);
            // The fill pulls rows through dataSource, which reads context, so context must already
            // be assigned above.
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperReport, parameters, dataSource);
            ReportViewer rptViewer = new ReportViewer(jasperPrint);

            rptViewer.setTitle("Print report of Issue Slip : "
                    + "www.ledgersuite.example");
            rptViewer.setVisible(true);
        } catch (Exception exp) {
            exp.printStackTrace();
            MessageDialogs.showError(null,
                    exp.getMessage());
        }
    }


}
