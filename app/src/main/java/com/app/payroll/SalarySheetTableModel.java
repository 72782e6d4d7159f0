/*
 * Feeds a read-only, ten-column salary sheet report. It binds itself to the host panel's table;
 * when a salary message arrives, it unpacks the per-employee records carried in the message's
 * extras. It then computes the overtime, total and payable amounts on each record and pushes the
 * rows back to the table. Cells are read on demand from those records, and the employee and
 * department are looked up through the payroll data store on each call. The row vector is refilled
 * in place on each message.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.messages.Employee;
import com.as.common.messages.SalaryRecord;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Vector;

import javax.swing.ComboBoxModel;

/**
 * Salary Sheet Table Model
 */
public final class SalarySheetTableModel implements ReportTableModel {

    /**
     * Payroll DataStore.
     */
    private final PayrollManager dataStore;
    /**
     * ValueFormatter.
     */
    private final ValueFormatter localeSettings;
    /**
     * Table Host.
     */
    private final AsuiReportPanelTopComponent tableHost;
    /**
     * Vector of Salary Record.
     */
    private Vector<SalaryRecord> rows;
    /**
     * Title.
     */
    private String title = "Salary Sheet";
    /**
     * Reference to Payroll Result.
     */
    private SalaryRecord payrollResult;

    /**
     * Constructor.
     *
     * @param dataStore & tableHost
     */
    public SalarySheetTableModel(PayrollManager dataStore, AsuiReportPanelTopComponent tableHost) {
        localeSettings = ClientDataCache.getInstance().getDateUtils();
        this.dataStore = dataStore;
        this.tableHost = tableHost;
        // Registering as data source before handing over the empty vector leaves the table bound
        // to this model with no rows, and the button panel is hidden.
        rows = new Vector<>();
        this.tableHost.getTable().setDataSource(this);
        this.tableHost.getButtonPanel().setVisible(false);
        this.tableHost.getTable().setData(rows);
    }

    @Override
    public final boolean showTotalForColumn(int columnIndex) {
        // Totals appear only for S.No, Total Salary and Payable, at indexes 0, 7 and 9.
        if (columnIndex == 0 || columnIndex == 7 || columnIndex == 9) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    @Override
    public final int getVisibleColumnCount() {
        return 10;
    }

    @Override
    public final String[] getColumnNames() {
        String[] column = {"S.No", "Employee Name", "Department", "Days", "Overtime", "Gr. Salary", "OT Amt", "Total Salary", "Advance", "Payable"};
        return column;
    }

    @Override
    public final Class getcolumnClass(int columnIndex) {
        // Indexed by column, so an index outside 0 to 9 throws ArrayIndexOutOfBoundsException.
        Class[] clazz = new Class[]{SerialNumberCellRenderer.class, String.class, String.class, Long.class, Long.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class};
        return clazz[columnIndex];
    }

    @Override
    public final Object getValueAt(int row, int col) {
        SalaryRecord record = rows.elementAt(row);
        // The employee is fetched for every cell, including the serial number and plain numeric
        // columns.
        Employee employee = dataStore.getEmployeeByNumber(record.getEmployeeNumber());
        switch (col) {
            case 0:
                // Serial numbers are one-based: row 0 shows 1.
                return (row + 1);
            case 1:
                return employee.getName();
            case 2:
                return dataStore.getDepartment(employee.getDepartmentId()).getName();
            case 3:
                return record.getDays();
            case 4:
                return record.getOvertime();
            case 5:
                BigDecimal salary = record.getGrossSalary();
                return AdcNumberFormatter.getDefault().setAmount(salary);
            case 6:
                BigDecimal overtimeAmount = record.getOvertimeAmount();
                return AdcNumberFormatter.getDefault().setAmount(overtimeAmount);
            case 7:
                BigDecimal totalSalary = record.getTotalSalary();
                return AdcNumberFormatter.getDefault().setAmount(totalSalary);
            case 8:
                BigDecimal amount = record.getAdvance();
                return AdcNumberFormatter.getDefault().setAmount(amount);
            case 9:
                BigDecimal netPayable = record.getPayable();
                return AdcNumberFormatter.getDefault().setAmount(netPayable);
            default:
                return "";
        }
    }

    @Override
    public void onMessage(Message mb) {
        // Rows are emptied for any message, so a message that isn't a SalaryRecord leaves the
        // table blank.
        rows.clear();
        if (mb instanceof SalaryRecord) {
            payrollResult = (SalaryRecord) mb;
            tableHost.setPeriod(payrollResult.getPeriod());
            // The records travel under the DATA key of the message's extras; after copying, that
            // key is removed from the extras.
            rows.addAll((Collection) payrollResult.getExtra(true).get("DATA"));
            payrollResult.getExtra(true).remove("DATA");
            for (SalaryRecord record : rows) {
                Employee employee = dataStore.getEmployeeByNumber(record.getEmployeeNumber());
                record.setDays(employee.getWorkingDays());
                // Example: gross 20000, overtime 10 and overtime rate 50 give an overtime amount
                // of 500 and a total of 20500; with an advance deduction of 1500, payable is
                // 19000.
                BigDecimal wage = new BigDecimal(record.getOvertime());
                record.setOvertimeAmount(AdcNumberFormatter.getDefault().setAmount(wage).multiply(employee.getOvertimeRate()));
                // The total uses the overtime amount set just above, and payable below reads the
                // total, so these steps must keep this order.
                record.setTotalSalary(record.getGrossSalary().add(record.getOvertimeAmount()));
                record.setAdvance(record.getAdvanceDeduction());
                record.setPayable(record.getTotalSalary().subtract(record.getAdvance()));
            }
        }
        // Hands the refilled vector back to the table so it shows the new rows.
        tableHost.getTable().setData(rows);
    }

    @Override
    public void tableMouseClickedAction(MouseEvent e) {
    }

    @Override
    public void setTableAttributes() {
        // Gives the serial number column 45 for both of the width bounds passed.
        tableHost.getTable().setColumnWidth(0, 45, 45);
    }

    @Override
    public void refreshTable() {
    }

    @Override
    public String getReportTitle() {
        return title;
    }

    @Override
    public void setValueAt(Object object, int i, int i1) {
    }

    @Override
    public String getParentName() {
        return getClass().getName();
    }

    @Override
    public void getAddBtnAction() {
    }

    @Override
    public ComboBoxModel getComboBoxModel() {
        return null;
    }

    @Override
    public void onToggle(Boolean investorMode) {
    }

    @Override
    public void onIndexChanged(int sortCode) {
    }

    @Override
    public void onActivate() {
    }

}
