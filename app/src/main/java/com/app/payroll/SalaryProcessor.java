package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.Employee;
import com.as.common.messages.ReportRequestMessage;

import java.awt.GridLayout;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Salary generation and payment for a month: asks the month and year and sends the request of
 * the given type (MONTHLY_SALARY, PAY_MONTHLY_SALARY, PAY_SALARY); PayrollManager shows the reply.
 */
public final class SalaryProcessor {

    private static SalaryProcessor instance;
    private String requestType;

    public static SalaryProcessor getInstance() {
        if (instance == null) {
            instance = new SalaryProcessor();
        }
        return instance;
    }

    /** The request type the next setItems sends (PAY_SALARY_PRINT: payslips of the chosen employees). */
    public void configure(String requestType) {
        this.requestType = requestType;
    }

    /** Asks the month and year and sends the configured request for these employees (their ids). */
    public void setItems(Vector employees) {
        Vector ids = new Vector();
        for (Object employee : employees) {
            ids.add(((Employee) employee).getEmployeeId());
        }
        process(requestType, ids);
    }

    /** Asks the month (current month first) and year; Cancel sends nothing. */
    public void process(String requestType) {
        process(requestType, null);
    }

    private void process(String requestType, Vector employeeIds) {
        Calendar now = Calendar.getInstance();
        JComboBox months = new JComboBox();
        for (int m = 1; m <= 12; m++) {
            months.addItem(ValueFormatter.getMonthName(m));
        }
        months.setSelectedIndex(now.get(Calendar.MONTH));
        JSpinner year = new JSpinner(new SpinnerNumberModel(now.get(Calendar.YEAR), 1900, 9999, 1));
        JPanel panel = new JPanel(new GridLayout(2, 2, 5, 5));
        panel.add(new JLabel("Month"));
        panel.add(months);
        panel.add(new JLabel("Year"));
        panel.add(year);
        if (JOptionPane.showConfirmDialog(ClientDataCache.getInstance().getFrame(), panel, requestType.replace('_', ' '),
                JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
            return;
        }
        ReportRequestMessage request = createRequest(requestType, months.getSelectedIndex(), (Integer) year.getValue());
        if (employeeIds != null) {
            request.setData(employeeIds);
        }
        PayrollManager.getInstance().sendMessage(request);
    }

    /** The salary request of a type for a month (zero-based, as SheetGenerator sends it) and year. */
    static ReportRequestMessage createRequest(String requestType, int month, int year) {
        ReportRequestMessage request = new ReportRequestMessage();
        request.setModuleName("PAYROLL");
        request.setRequestType(requestType);
        request.setMonth(month);
        request.setYear(year);
        return request;
    }
}
