/*
 * Builds JasperReports documents for employees from a server reply and shows them in a
 * ReportViewer: a sheet of personal particulars, and a set of payslips. Both paths take their data
 * from the ServerRequest given to the constructor. They look up names and numbers in id-keyed maps
 * on the application object reached through PayrollContext, fill a report template with a
 * parameter map and a vector-backed data source, and open the result. showPayslips calls
 * buildPayslip once per payroll head and appends each filled report's pages to the first one that
 * filled, so several payslips share one viewer.
 */
package com.as.payrollprint;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.DropdownOptions;
import com.as.client.asui.common.WageEntry;
import com.as.common.Department;
import com.as.common.messages.Designation;
import com.as.common.messages.Employee;
import com.as.common.messages.EmployeePayrollHead;
import com.as.common.messages.EmploymentRecord;
import com.as.common.messages.EsiPfDetailMessage;
import com.as.common.messages.PayHead;
import com.as.common.messages.PayslipLine;
import com.as.common.messages.PreviousEmployment;
import com.as.common.messages.ServerRequest;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public class EmployeePrinter {

    /**
     * Shared context; its app member supplies the company name, formatter, settings and the
     * id-keyed lookup maps that both report paths use.
     */
    final PayrollContext context;
    private final ServerRequest request;
    /**
     * Set by showPersonalDetail from request item 0 and used as the detail rows of the personal
     * report.
     */
    private Vector<Employee> employees;
    private final ValueFormatter formatter;

    public EmployeePrinter(PayrollContext context, ServerRequest request) {
        this.context = context;
        this.request = request;
        // Obtained once here and reused for dates, amounts in words and name comparison.
        this.formatter = context.app.getFormatter();
    }
    /**
     * Set by showPersonalDetail from request item 2.
     */
    private Vector<PreviousEmployment> previousEmployments;

    /**
     * Expects request items at fixed positions: index 0 holds the Employee rows and index 2 the
     * previous employments. The employee whose details fill the header parameters is looked up in
     * the client cache by the request's employee id, not taken from the rows.
     */
    public final void showPersonalDetail() {
        employees = (Vector<Employee>) request.getItems().elementAt(0);
        request.getItems().elementAt(1);
        previousEmployments = (Vector<PreviousEmployment>) request.getItems().elementAt(2);
        long employeeID = request.getEmployeeId();
        Employee employee = com.as.client.asui.common.ClientDataCache.getInstance().getEmployees().findById(employeeID);
        JasperReport report = new com.as.report.ReportLoader()
                .loadReport("/com/as/report/objects/PersonalDetail.rep");

        JRDataSource dataSource = new com.as.report.VectorDataSource(employees);

        Map parameters = new HashMap();
        parameters.put("CompName", this.context.app.getCompanyName());
        parameters.put("title", "Particulars of Candidate");
        // The logo path joins the settings directory and file name with a backslash separator.
        parameters.put("logo", this.context.app.getCompanySettings().getLogoDirectory() + "\\" + this.context.app.getCompanySettings().getLogoFileName());
        parameters.put("name", employee.getName());
        try {
            // Both numbers print blank when the employee's ESI/PF id is zero or negative, or the
            // stored number is null. If the detail map has no entry for the id, the call on the
            // absent entry throws and the catch shows an error; the report still fills, without
            // these two keys.
            parameters.put("insnum", (employee.getEsiPfId() > 0)
                    && (((EsiPfDetailMessage) this.context.app.getEsiPfDetails().get(employee.getEsiPfId())).getInsuranceNumber() != null) ? ((EsiPfDetailMessage) this.context.app.getEsiPfDetails().get(employee.getEsiPfId())).getInsuranceNumber() : "");

            parameters.put("pfno.", (employee.getEsiPfId() > 0)
                    && (((EsiPfDetailMessage) this.context.app.getEsiPfDetails().get(employee.getEsiPfId())).getPfNumber() != null) ? ((EsiPfDetailMessage) this.context.app.getEsiPfDetails().get(employee.getEsiPfId())).getPfNumber() : "");
        } catch (Exception e) {

            com.as.client.asui.common.MessageDialogs.showError(this.context.app.getMainFrame(), " Enter Esi. Pf Details");

        }
        // The registration id finds a record whose current record id leads to the record that
        // actually supplies registration date, department and designation. With no first record
        // these keys stay unset.
        EmploymentRecord e1 = (EmploymentRecord) this.context.app.getEmploymentRecords().get(employee.getRegistrationId());
        if (e1 != null) {
            EmploymentRecord e2 = this.context.getEmploymentRecord(e1.getCurrentRecordId());
            parameters.put("dateofregistraion", e2 != null ? this.formatter.formatDate(e2.getRegistrationDate()) : "");
            if (e2 != null) {
                // A department or designation id of zero or less prints blank rather than being
                // looked up.
                parameters.put("dept", (e2.getDepartmentId() > 0) ? ((Department) this.context.app.getDepartmentsById().get(e2.getDepartmentId())).getName() : "");
                parameters.put("designation", (e2.getDesignationId() > 0) ? ((Designation) this.context.app.getDesignations().get(e2.getDesignationId())).getName() : "");
            }
        }
        parameters.put("mobile", employee.getMobile());
        parameters.put("father", employee.getFatherName());
        // The getInstance calls here and below discard their result; the lookups that follow are
        // static methods.
        DropdownOptions.getInstance();
        parameters.put("marritalstatus", DropdownOptions.getMaritalStatusName(employee.getMaritalStatus()));
        AddressFormatter.getInstance();
        parameters.put("permanenetaddress", com.as.client.asui.common.DocumentPrintHelper.formatAddress(employee.getPermanentAddress()));
        AddressFormatter.getInstance();
        parameters.put("address", com.as.client.asui.common.DocumentPrintHelper.formatAddress(employee.getAddress()));
        com.as.client.asui.common.AppCache.getInstance();
        parameters.put("maleFemale", com.as.client.asui.common.AppCache.genderName(employee.getGender()));
        parameters.put("dob", this.formatter.toDateText(employee.getDateOfBirth()));

        // Every pass reads the last element and writes the same keys, so the parameters end up
        // describing the last previous employment. An empty vector leaves them unset. The marital
        // status set above is replaced with that of the employee the previous employment refers
        // to.
        for (int i = 0; i < previousEmployments.size(); i++) {
            PreviousEmployment previousEmployment = previousEmployments.lastElement();
            parameters.put("prevemployee", previousEmployment.getEmployerName());
            parameters.put("previousdatofappointed",
                    this.formatter.formatDate(previousEmployment.getAppointedDate()));
            parameters.put("previousdatofEnd",
                    this.formatter.formatDate(previousEmployment.getEndDate()));
            parameters.put("Predesignation", previousEmployment.getDesignation());
            DropdownOptions.getInstance();
            parameters.put("marritalstatus", DropdownOptions.getMaritalStatusName(com.as.client.asui.common.ClientDataCache.getInstance().getEmployees().findById(previousEmployment.getEmployeeId()).getMaritalStatus()));
            parameters.put("previousemployername", previousEmployment.getEmployerName());
            parameters.put("previousemployeraddress", com.as.client.asui.common.ClientDataCache.getInstance().getEmployees().findById(previousEmployment.getEmployeeId()).getEmployerAddress());

        }
        try {
            // The viewer opens only if filling succeeds; a fill error is shown in a dialog with no
            // parent frame.
            JasperPrint jasperPrint = JasperFillManager.fillReport(report, parameters, dataSource);
            com.as.report.ReportViewer viewer = new com.as.report.ReportViewer(jasperPrint);
            viewer.setTitle("Employee Detail");
            viewer.setVisible(true);
        } catch (JRException ex) {
            com.as.client.asui.common.MessageDialogs.showError(null, ex.getMessage());

        }

    }

    /**
     * Each request item is treated as an EmployeePayrollHead; a null or empty item list shows an
     * info message and stops.
     */
    public final void showPayslips() {
        JasperPrint jasperPrint = null;
        if ((request.getItems() == null) || (request.getItems().isEmpty())) {
            com.as.client.asui.common.MessageDialogs.showInfo(this.context.app.getMainFrame(), "Detail Not Found");
            return;
        }
        for (int i = 0; i < request.getItems().size(); i++) {
            JasperPrint pr = buildPayslip((EmployeePayrollHead) request.getItems().elementAt(i));
            // A head whose report failed to fill comes back null and is skipped.
            if (pr == null) {
                continue;
            }
            // The first report that filled becomes the base document, and later reports contribute
            // only their pages.
            if (jasperPrint == null) {
                jasperPrint = pr;
            } else {
                List<JRPrintPage> pages = pr.getPages();
                for (JRPrintPage p : pages) {
                    jasperPrint.addPage(p);
                }
            }

        }

        // Reached when no head produced a report.
        if (jasperPrint == null) {
            com.as.client.asui.common.MessageDialogs.showError(this.context.app.getMainFrame(), "Payslip could not be printed");
            return;
        }
        com.as.report.ReportViewer viewer = new com.as.report.ReportViewer(jasperPrint);
        viewer.setTitle("Employee Detail");
        viewer.setVisible(true);

    }

    /**
     * Produces one payslip: a Basic Pay row plus one row per active wage, amounts filled from the
     * head's details, then earnings and deductions laid side by side. The head's own details
     * vector is cleared and reused as the earnings list, so the passed head is changed.
     */
    private JasperPrint buildPayslip(EmployeePayrollHead emppayrollhead) {
        Vector<PayslipLine> payslDetails = emppayrollhead.getDetails();
        Vector<PayslipLine> printList = new Vector();
        Vector<WageEntry> wagesList = WageEntry.listOf(context.app.getWages());
        PayslipLine d;
        d = new PayslipLine();
        d.setName("Basic Pay");
        d.setDeletionRequest(true);
        BigDecimal basicWages = emppayrollhead.getBasicPay();
        d.setAmount(AdcNumberFormatter.getDefault().setAmount(basicWages));
        printList.add(d);
        // Inactive wages get no row.
        wagesList.stream().filter((wage) -> {
            if (wage.isInactive()) {
                return false;
            }
            return true;
        }).forEach((wage) -> {
            PayslipLine d1;
            d1 = new PayslipLine();
            PayHead pheads = (PayHead) context.app.getPayHeads().get(wage.getPayHeadId());
            d1.setName(pheads.getName());
            // The flag carries the pay head's earning status for wage rows; the Basic Pay row sets
            // it to true.
            d1.setDeletionRequest(pheads.isEarning());
            d1.setPayHeadId(wage.getPayHeadId());
            printList.add(d1);

        });
        // Every row whose pay head id matches a detail's head id takes that detail's amount, into
        // the amount column for an earning head and into the deduction column otherwise.
        payslDetails.stream().forEach((details) -> {
            printList.stream().forEach((p) -> {
                if (details.getHeadId() == p.getPayHeadId()) {
                    if (((PayHead) context.app.getPayHeads().get(details.getHeadId())).isEarning()) {
                        BigDecimal amount = details.getAmount();
                        p.setAmount(AdcNumberFormatter.getDefault().setAmount(amount));

                    } else {
                        BigDecimal amount = details.getAmount();
                        p.setDeductionAmount(AdcNumberFormatter.getDefault().setAmount(amount));

                    }
                }
            });

        });

        payslDetails.clear();
        Vector<PayslipLine> fixedLst = new Vector();
        printList.stream().forEach((p) -> {
            // A row with head id 0 goes to the earnings list without a pay head lookup; rows whose
            // head is not an earning go to the deductions list.
            if ((p.getPayHeadId() != 0) && (!((PayHead) context.app.getPayHeads().get(p.getPayHeadId())).isEarning())) {
                fixedLst.add(p);
            } else {
                payslDetails.add(p);
            }
        });
        // The net pay is the earnings' amount column total minus the deductions' deduction column
        // total. For example, basic 10000 and HRA 2000 against PF 1200 give 12000 - 1200 = 10800,
        // which is printed in words.
        Double vrbEarning = payslDetails.stream().map((p) -> {
            BigDecimal amount = p.getAmount();
            return AdcNumberFormatter.getDefault().setAmount(amount).doubleValue();
        }).collect(Collectors.summingDouble(Double::doubleValue));
        Double fixedEarning = fixedLst.stream().map((p) -> {
            BigDecimal amount = p.getDeductionAmount();
            return AdcNumberFormatter.getDefault().setAmount(amount).doubleValue();
        }).collect(Collectors.summingDouble(Double::doubleValue));
        printList.clear();
        // Each deduction row also carries the earning at the same position
        for (int i = 0; i < fixedLst.size(); i++) {
            PayslipLine d1 = fixedLst.get(i);
            // With 3 deductions and 5 earnings, rows 0 to 2 each carry an earning's name and
            // amount, and earnings 3 and 4 are handled by the loop below. Deductions beyond the
            // earnings count keep no earning.
            if (payslDetails.size() > i) {
                PayslipLine p = payslDetails.get(i);
                d1.setMsg_key(p.getName());
                BigDecimal amount = p.getAmount();
                d1.setAmount(AdcNumberFormatter.getDefault().setAmount(amount));

            }
            printList.add(d1);

        }

        // Remaining earnings get a row of their own with the deduction column left blank
        if (payslDetails.size() > 0) {
            // Starts at the deduction count so earnings already paired are not added twice. The
            // name moves to the message key and the name is blanked, leaving the deduction label
            // empty.
            for (int i = fixedLst.size(); i < payslDetails.size(); i++) {

                PayslipLine p = (PayslipLine) payslDetails.get(i);
                p.setMsg_key(p.getName());
                p.setName("");
                printList.add(p);
            }

        }

        Collections.sort(printList, (PayslipLine o1, PayslipLine o2) -> {
            if (formatter.compareText(o1.getName(), o2.getName()) == 0) {
                return 1;
            }
            return 0;
        });

        JasperReport report = new com.as.report.ReportLoader()
                .readReport(this.getClass().getResourceAsStream("/com/as/payrollprint/objects/emp_print.rep"));

        JRDataSource dataSource = new com.as.report.VectorDataSource(printList);

        Map parameters = new HashMap();
        parameters.put("compname", this.context.app.getCompanyName());
        // Both the compname and name parameters receive the company name.
        parameters.put("name", context.app.getCompanyName());
        // The employee is found through the employment record that the payroll head's record id
        // points to.
        Employee emp = com.as.client.asui.common.ClientDataCache.getInstance().getEmployees().findById(context.getEmploymentRecord(emppayrollhead.getRecordId()).getEmployeeId());
        if (emp != null) {
            // The father's name is appended after " S/o " only when present.
            parameters.put("tittle", emp.getName() + ((emp.getFatherName() != null) ? " S/o "
                    + emp.getFatherName() : ""));
        }
        String amount_words = ValueFormatter.toWords(this.formatter.toAmount(vrbEarning - fixedEarning), false, null).toUpperCase();
        parameters.put("Amt_word", amount_words);
        JasperPrint jasperPrint = null;
        try {
            // A fill failure is logged and null is returned, which showPayslips skips.
            jasperPrint = JasperFillManager.fillReport(report, parameters, dataSource);
        } catch (JRException ex) {
            Logger.getLogger(EmployeePrinter.class.getName()).log(Level.SEVERE, null, ex);

        }
        return jasperPrint;

    }
}
