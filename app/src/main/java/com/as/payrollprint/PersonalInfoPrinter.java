/*
 * Prints every employee held in the client's employee cache as rows of a JasperReports list, with
 * the company name and title as parameters, and shows the result in a report viewer. An empty
 * cache gives an info message and a fill error gives an error dialog.
 */
package com.as.payrollprint;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.Employee;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/** Prints the personnel list: every employee the session holds, one row each. */
public final class PersonalInfoPrinter {

    private final PayrollContext context;

    public PersonalInfoPrinter(PayrollContext context) {
        this.context = context;
    }

    public final void print() {
        Vector<Employee> employees = context.app.getEmployees().getItems();
        if (employees.isEmpty()) {
            MessageDialogs.showInfo(context.app.getMainFrame(), "Detail Not Found");
            return;
        }
        JasperReport report = new com.as.report.ReportLoader().loadReport("/com/as/report/objects/PersonalInfo.rep");
        Map parameters = new HashMap();
        parameters.put("CompName", context.app.getCompanyName());
        parameters.put("title", "Personnel Information");
        try {
            // Rows are fed from the cached employee vector rather than an empty source, so the
            // report has one detail record per employee instead of a single parameter-only page.
            JasperPrint print = JasperFillManager.fillReport(report, parameters, new com.as.report.VectorDataSource(employees));
            com.as.report.ReportViewer viewer = new com.as.report.ReportViewer(print);
            viewer.setTitle("Personnel Information");
            viewer.setVisible(true);
        } catch (JRException ex) {
            MessageDialogs.showError(null, ex.getMessage());
        }
    }
}
