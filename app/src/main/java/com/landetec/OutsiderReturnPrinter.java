/*
 * Fills an outsider-return Jasper report from a vector of BatchRow objects and shows it in a
 * viewer window. printReport picks one of two layouts by the inOut code and passes company details
 * and the title as parameters. Field values come from OutsiderReturnDataSource, which reads this
 * object's services field. The two-argument constructor prints at once with inOut 0.
 */
package com.landetec;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.BatchRow;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class OutsiderReturnPrinter {

    /**
     * Package-visible so that OutsiderReturnDataSource can reach the service locator through its
     * owner.
     */
    final ServiceLocator services = ServiceLocator.getInstance();

    public OutsiderReturnPrinter() {
    }

    public OutsiderReturnPrinter(Vector<BatchRow> printData, String Type) {
        // Printing happens inside the constructor, with inOut 0 choosing the standard layout.
        printReport(printData, Type, 0);
    }

    public final void printReport(Vector<BatchRow> printData, String Type, int inOut) {
        try {
            OutsiderReturnDataSource dataSource = new OutsiderReturnDataSource(this, printData);
            JasperReport report;
            // Only inOut 7 selects the type layout; any other value, including 0, uses the
            // standard one.
            if (inOut == 7) {
                report = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/landetec/objects/Outsider_Return_Type_Report.rep"));
            } else {
                report = new ReportLoader().readReport(this.getClass().getResourceAsStream("/com/as/landetec/objects/Outsider_Return_Report.rep"));
            }

            HashMap<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("compaddress", services.store.getCompanyInfo().getAddress());
            parameters.put("compname", services.store.getCompanyInfo().getName());
            parameters.put("Seprator", services.store.getCompanyInfo().getSettings().getSeparator());
            // The caller's type string becomes the report title.
            parameters.put("RTitle", Type);

            JasperPrint jasperPrint = JasperFillManager
                    .fillReport(report, parameters, dataSource);
            ReportViewer jasperViewer = new ReportViewer(jasperPrint);
            jasperViewer.setTitle("Outsider Return Report");
            jasperViewer.setVisible(true);

        } catch (JRException jre) {

            // Only JRException is caught here; any other exception reaches the caller.
            MessageDialogs.showMessage(null, jre.getMessage());
        }
    }

    /** 005 AccountLedgerReport's name of printReport. */
    public final void print(Vector<BatchRow> printData, String type, int inOut) {
        printReport(printData, type, inOut);
    }
}
