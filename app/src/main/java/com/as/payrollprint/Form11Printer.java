/*
 * Builds the Form 11 declaration for the employee a server reply names. It reads the employee from
 * the client cache and turns date of birth, gender, marital status and both addresses into display
 * text. It passes these with the company name and address as report parameters, fills a one-record
 * JasperReports layout and opens the result in a report viewer.
 */
package com.as.payrollprint;

import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DocumentPrintHelper;
import com.as.client.asui.common.DropdownOptions;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.Employee;
import com.as.common.messages.ServerRequest;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/** Prints the PF declaration form (Form 11) of the employee a PRINT_FORM11 reply names. */
public final class Form11Printer {

    public final void print(ServerRequest response) {
        // Reads the shared client cache directly; unlike the other payroll printers, no
        // PayrollContext is involved.
        ClientDataCache app = ClientDataCache.getInstance();
        // A null employee id and an unknown id both end in the same info message, with no report
        // loaded.
        Employee employee = response.getEmployeeId() == null ? null : app.getEmployees().getById(response.getEmployeeId());
        if (employee == null) {
            MessageDialogs.showInfo(app.getMainFrame(), "Detail Not Found");
            return;
        }
        JasperReport report = new com.as.report.ReportLoader().loadReport("/com/as/report/objects/Form11.rep");
        Map parameters = new HashMap();
        parameters.put("CompName", app.getCompanyName());
        parameters.put("CompAddress", app.getCompanyAddress());
        parameters.put("title", "Form No. 11 (Declaration Form)");
        parameters.put("name", employee.getName());
        parameters.put("father", employee.getFatherName());
        // The report receives display text for these fields, produced by the formatter and lookup
        // helpers, not the raw employee values.
        parameters.put("dob", app.getFormatter().toDateText(employee.getDateOfBirth()));
        parameters.put("gender", AppCache.genderName(employee.getGender()));
        parameters.put("maritalStatus", DropdownOptions.getMaritalStatusName(employee.getMaritalStatus()));
        parameters.put("mobile", employee.getMobile());
        parameters.put("address", DocumentPrintHelper.formatAddress(employee.getAddress()));
        parameters.put("permanentAddress", DocumentPrintHelper.formatAddress(employee.getPermanentAddress()));
        try {
            // One empty record makes the single page print once, drawing every field from the
            // parameter map.
            JasperPrint print = JasperFillManager.fillReport(report, parameters, new JREmptyDataSource(1));
            com.as.report.ReportViewer viewer = new com.as.report.ReportViewer(print);
            viewer.setTitle("Form 11");
            viewer.setVisible(true);
        } catch (JRException ex) {
            MessageDialogs.showError(null, ex.getMessage());
        }
    }
}
