/*
 * Looks up the employee named in a server reply and gathers their code, wages and overtime rate,
 * plus the registration date, department and designation reached through their employment records.
 * It fills a one-page JasperReports layout with these values as parameters and shows the result in
 * a report viewer. A reply without a known employee ends with an info message instead of a report,
 * and a fill error is shown as an error dialog.
 */
package com.as.payrollprint;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.Department;
import com.as.common.messages.Designation;
import com.as.common.messages.Employee;
import com.as.common.messages.EmploymentRecord;
import com.as.common.messages.ServerRequest;

import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Prints the administrative information of the employee an ADMIN_INFO reply names: code,
 * registration date, department, designation, wages and overtime rate.
 */
public final class AdminInfoPrinter {

    private final PayrollContext context;
    private final ServerRequest request;
    /**
     * Date formatter, taken once from the client context at construction.
     */
    private final ValueFormatter formatter;

    public AdminInfoPrinter(PayrollContext context, ServerRequest request) {
        this.context = context;
        this.request = request;
        this.formatter = context.app.getFormatter();
    }

    public final void print(ServerRequest response) {
        // A null employee id skips the lookup; a null id and an id the employee cache does not
        // hold both lead to the same message.
        Employee employee = response.getEmployeeId() == null ? null : context.app.getEmployees().getById(response.getEmployeeId());
        if (employee == null) {
            MessageDialogs.showInfo(context.app.getMainFrame(), "Detail Not Found");
            return;
        }
        JasperReport report = new com.as.report.ReportLoader().loadReport("/com/as/report/objects/AdminInfo.rep");
        Map parameters = new HashMap();
        parameters.put("CompName", context.app.getCompanyName());
        parameters.put("title", "Administrative Information");
        parameters.put("name", employee.getName());
        parameters.put("code", employee.getEmployeeCode());
        parameters.put("wages", employee.getWages());
        parameters.put("otRate", employee.getOvertimeRate());
        // the registration record leads to the current one, which holds date, department and designation
        EmploymentRecord registration = context.app.getEmploymentRecords().get(employee.getRegistrationId());
        // The current record's id is read from the registration record, so a missing registration
        // skips this lookup and the date, department and designation parameters are never set.
        EmploymentRecord current = registration == null ? null : context.getEmploymentRecord(registration.getCurrentRecordId());
        if (current != null) {
            parameters.put("registrationDate", formatter.formatDate(current.getRegistrationDate()));
            // A department or designation id of zero or less stands for none and prints as an
            // empty string.
            parameters.put("dept", current.getDepartmentId() > 0 ? ((Department) context.app.getDepartmentsById().get(current.getDepartmentId())).getName() : "");
            parameters.put("designation", current.getDesignationId() > 0 ? context.app.getDesignations().get(current.getDesignationId()).getName() : "");
        }
        try {
            // JREmptyDataSource(1) supplies exactly one empty record, so the detail band prints
            // once and every value shown comes from the parameters.
            JasperPrint print = JasperFillManager.fillReport(report, parameters, new JREmptyDataSource(1));
            com.as.report.ReportViewer viewer = new com.as.report.ReportViewer(print);
            viewer.setTitle("Administrative Information");
            viewer.setVisible(true);
        } catch (JRException ex) {
            MessageDialogs.showError(null, ex.getMessage());
        }
    }
}
