/*
 * Supplies the payroll employee report table: it registers itself with the panel's table view as
 * data source and event listener, keeps one Vector of employees filled from the client cache, and
 * answers the view's calls for column names, types, values and cell colours. The list is rebuilt
 * by reloadEmployees on construction, refresh and checkbox toggles, or by handleDashboardMessage,
 * which instead picks employees retiring in requested months. The Shift column relies on
 * reloadEmployees having stored a shift label in each employee's fail message, and getCellColor
 * reads rows back from the view to colour the ESI No. and name columns.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.AddressFormatter;
import com.as.common.Department;
import com.as.common.Message;
import com.as.common.messages.Designation;
import com.as.common.messages.Employee;

import com.as.common.messages.LegendItem;
import com.as.common.messages.ReportRequestMessage;
import com.as.common.messages.TimeDeduction;
import com.as.common.utils.AppHelper;
import com.as.client.asui.common.ValueFormatter;
import com.as.interfaces.TableEventListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.ComboBoxModel;

public final class EmployeeTableModel implements ReportTableModel, TableEventListener, com.as.interfaces.ReportListener {

    PayrollManager host;
    AsuiReportPanelTopComponent panel;
    /**
     * Kept as one instance where possible: both rebuild paths clear and refill it rather than
     * replace it, then pass it to the view again.
     */
    Vector<Employee> employees;
    private final ValueFormatter settings;
    private final ActionListener actionListener = new EmployeeActionListener(this);

    public EmployeeTableModel(PayrollManager host, AsuiReportPanelTopComponent panel) {
        this.host = host;
        this.panel = panel;
        this.settings = ClientDataCache.getInstance().getDateUtils();
        this.employees = new Vector<>();

        panel.getTableView().setTableSource((ReportTableModel) this);
        panel.getTableView().setEventListener((TableEventListener) this);

        // The first fill runs before the checkbox is shown and relabelled; its selected state at
        // this point decides whether the working-only filters apply.
        reloadEmployees();
        panel.getTableView().setRows(employees);
        
        this.panel.getFilterCheckBox().setVisible(true);
        this.panel.getFilterCheckBox().setText("Show Working Only");
        
         this.panel.getTableView().getToolbar().setVisible(false);
         // Hooks the table's popup component to this model's action listener under registry key
         // 394.
         ToolbarRegistry.getInstance().register(394, this.panel.getTableView().getPopupComponent(), this.actionListener);

    }

    @Override
    public boolean showTotalForColumn(int col) {
        // Totals are kept only for the serial number and Basic Salary columns.
        return col == 0 || col == 6;
    }

    @Override
    public String[] getColumnNames() {
        return new String[]{
            "S.no.",
            "ESI No.",
            "Employee Name",
            "Designation",
            "Department",
            "Shift",
            "Basic Salary",
            "Join Date",
            "Father's Name",
            "Allowed Leave",
            "Next Increment Due On.",
            "Scheme",
            "Status",
            "Remarks",
            "Account",
            "Mobile",
            "Mobile Attendance",
            "Pers-Reg No.",
            "Retirement Date"
        };
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        // Must match the 19 names in getColumnNames and the 19 entries in getcolumnClass.
        return 19;
    }

    @Override
    public Class getcolumnClass(int columnIndex) {
        final Class[] cellTypes = new Class[]{
            SerialNumberCellRenderer.class, // S.No.
            String.class, // ESI No.
            String.class, // Employee Name
            String.class,             // Designation
            String.class,             // Department
            String.class,             // Shift
            BigDecimal.class,         // Basic Salary
            Date.class,               // Join Date
            String.class,             // Father's Name
            Long.class,         // Allowed Leave
            Date.class,               // Next Increment
            String.class,             // Scheme
            String.class,             // Status
            String.class,             // Remarks
            String.class,             // Account
            String.class,       // Mobile
            Boolean.class,      // Mobile Attendance
            String.class,       // Pers-Reg No.
            Date.class                // Retirement Date
        };
        // An index outside 0 to 18 throws ArrayIndexOutOfBoundsException, whereas getValueAt
        // returns an empty string for unknown columns.
        return cellTypes[columnIndex];
    }

    @Override
    public Object getValueAt(final int rowIndex, final int columnIndex) {
        Employee item = employees.elementAt(rowIndex);

        switch (columnIndex) {
            case 0:
                return rowIndex + 1;

            case 1:
                // The ESI No. column is filled from PayrollUtils.getStatusName for the employee's
                // person id.
                return PayrollUtils.getInstance().getStatusName(item.getPersonId());

            case 2:
                AddressFormatter formatter = AddressFormatter.getInstance();
                return formatter.getEmployeeName(item.getPersonId(), null);

            case 3:
                // A positive designation id is expected to be in the cached map; zero or a
                // negative id shows an empty string.
                return item.getDesignationId() > 0 ? ClientDataCache.getInstance().getDesignationsById().get(Long.valueOf(item.getDesignationId())).getName() : "";

            case 4:
                return item.getDepartmentId() > 0 ? ((Department) ClientDataCache.getInstance().getDepartmentsById().get(item.getDepartmentId())).getName() : "";

            case 5:
                // Shift text comes from the fail message that reloadEmployees sets; rows loaded by
                // handleDashboardMessage keep whatever value the employee object already holds.
                return item.getFailMessage();

            case 6:
                BigDecimal salary = item.getBasicSalary();
                return AdcNumberFormatter.getDefault().setAmount(salary);

            case 7:
                return item.getJoinDate();

            case 8:
                return "Father   ";

            case 9:
                return item.getAllowedLeave();

            case 10:
                return item.getNextIncrementDate();

            case 11:
                return item.getSchemeId() > 0 ? PayrollUtils.getInstance().findComponentById(item.getSchemeId()).getName() : "";

            case 12:
                return PayrollUtils.getInstance().getStatusLabel(item.getStatus());

            case 13:
                return item.getOldName();

            case 14:
                AddressFormatter tf = AddressFormatter.getInstance();
                return tf.getLedgerName(item.getLedgerId(), null);

            case 15:
                // Mobile comes from the cached ledger account; a zero or negative ledger id shows
                // an empty string.
                return item.getLedgerId() > 0
                        ? ClientDataCache.getInstance().getLedgerAccountsById().get(item.getLedgerId()).getMobile()
                        : "";

            case 16:
                return item.getMobileAttendance();

            case 17:
            return AddressFormatter.getInstance().getPersRegNo(item.getPersonId(), null);

            case 18:
                return item.getRetirementDate();

            default:
                return "";
        }
    }

    @Override
    public void tableMouseClickedAction(MouseEvent event) {
    }

    @Override
    public void setTableAttributes() {
        panel.getTableView().setColumnWidth(0, 45, 45);
        // These two columns are the ones getCellColor colours; each renderer is handed this model.
        panel.getTableView().setColumnRenderer(1, new AmountCellRenderer(this));
        panel.getTableView().setColumnRenderer(2, new AmountCellRenderer(this));
        // The date renderers match the Date.class entries in getcolumnClass at 7, 10 and 18.
        panel.getTableView().setColumnRenderer(7, new DateCellRenderer());
        panel.getTableView().setColumnRenderer(10, new DateCellRenderer());
        panel.getTableView().setColumnRenderer(18, new DateCellRenderer());
    }

    @Override
    public void refreshTable() {
        // Rebuilds from the cache with the current checkbox state, which also replaces any
        // dashboard selection.
        reloadEmployees();
    }

    @Override
    public String getReportTitle() {
        return "PayRoll Employee List";
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        // Not editable
    }

    @Override
    public String getParentName() {
        return getClass().getName();
    }

    @Override
    public void onIndexChanged(int selectedRowIndex) {
    }

    @Override
    public void onShowWorkingToggled(Boolean selected) {
        // The argument is not used because the filters in reloadEmployees read the checkbox
        // directly.
        reloadEmployees();
    }

    @Override
    public void onDataChanged() {
    }

    @Override
    public ComboBoxModel getComboBoxModel() {
        return null;
    }

    @Override
    public void handleDashboardMessage(Message message) {

        // A null message resets to the full cached list; message types other than
        // ReportRequestMessage leave the rows unchanged.
        if (message == null) {
            reloadEmployees();
        } else if (message instanceof ReportRequestMessage) {
            ReportRequestMessage msg = (ReportRequestMessage) message;

            if (msg.getRequestType() != null && msg.getRequestType().equals("DASHBOARD_EMPLOYEE")) {

                // Unlike reloadEmployees, neither the positive employee id filter nor the checkbox
                // applies on this path.
                if (this.employees == null) {
                    this.employees = new Vector<Employee>();
                } else {
                    this.employees.clear();
                }

                Date date = new Date();

                for (Employee e : ClientDataCache.getInstance().getEmployees().getAll()) {

                    // Employees retiring in one of the requested months of the current year
                    if (e.getRetirementDate() != null) {
                        // Date.getMonth is zero-based, so a retirement on 15 March gives 2 and
                        // passes only when msg.getMonth() or a non-null msg.getSecondMonth() is 2.
                        int curMonth = e.getRetirementDate().getMonth();

                        if (curMonth != msg.getMonth()
                                && (msg.getSecondMonth() == null
                                || curMonth != msg.getSecondMonth())) {
                            continue;
                        }

                        // Both sides use Date.getYear, so the offset from 1900 cancels and only
                        // retirements in the current calendar year pass.
                        if (e.getRetirementDate().getYear() != date.getYear()) {
                            continue;
                        }
                    } else {
                        // Employees without a retirement date are never listed here.
                        continue;

                    }

                    if (msg.getDepartmentId() != e.getDepartmentId()) {
                        continue;
                    }

                    this.employees.add(e);
                }
                
                // Every kept employee has a non-null retirement date, so the comparator never
                // meets a null; the earliest retirement comes first.
                this.employees.sort((Employee t, Employee t1) -> t.getRetirementDate().compareTo(t1.getRetirementDate()));
                
                panel.getTableView().setRows(employees);
            } else {
                reloadEmployees();
            }
        }
    }

    @Override
    public void getAddBtnAction() {
    }

    private void reloadEmployees() {

        if (employees == null) {
            employees = new Vector<>();
        } else {
            employees.clear();
        }


        // Keeps positive employee ids; with the checkbox selected it also requires status 0 and
        // either no retirement date or AppHelper.compareDates returning 1 against now.
        ClientDataCache.getInstance().getEmployees().getAll().stream()
                .filter(emp -> emp.getEmployeeId() > 0)
                .filter(emp -> panel.getFilterCheckBox().isSelected() ? emp.getStatus() == 0 : true)
                .filter(emp -> panel.getFilterCheckBox().isSelected()
                        ? (emp.getRetirementDate() != null
                        ? AppHelper.compareDates(emp.getRetirementDate(), new Date()) == 1
                        : true)
                        : true)
                .forEachOrdered(emp -> {
                    // A shift id missing from the host's map is shown as hourly work, so 8 working
                    // hours gives "8(Hourly Working)".
                    TimeDeduction sh = (TimeDeduction) host.getShiftsById().get(emp.getShiftId());

                    emp.setFailMessage(sh != null ? sh.getName() : (emp.getWorkingHours() + "(Hourly Working)"));
                    // forEachOrdered keeps the cache's order in the list.
                    employees.add(emp);
                });

        panel.getTableView().setRows(employees);
    }

    private final static int ESI_COL = 1;

    @Override
    public Color getCellColor(int row, int col) {

        // Columns can sit at other view positions, so the view index is converted to the model
        // index before comparing with ESI_COL or 2.
        int c = panel.getTableView().getJTable().convertColumnIndexToModel(col);

        if (c == ESI_COL) {
            Employee emp = (Employee) panel.getTableView().getRows().elementAt(row);

            // The retired colour needs host.getEmployeeByNumber to find the ledger id, a
            // retirement date, and ValueFormatter.daysBetween from that date to now to be zero or
            // less.
            if (host.getEmployeeByNumber(emp.getLedgerId()) != null) {
                if (emp.getRetirementDate() != null) {
                    ClientDataCache.getInstance().getDateUtils();
                    if (ValueFormatter.daysBetween(emp.getRetirementDate(), new Date()) <= 0) { // retirement date reached
                        ClientUtils.getInstance();
                        ColorPalette.getInstance();
                        return ColorPalette.getRetiredColor();
                    }
                }
            }
        } else if (c == 2) { //Employee Left
            Employee emp = (Employee) panel.getTableView().getRows().elementAt(row);

            // Status 1 marks a left employee, while status 0 is what the working-only filter
            // keeps.
            if (emp.getStatus() == 1) {
                ClientUtils.getInstance();
                ColorPalette.getInstance();
                return ColorPalette.getLeftColor();
            }
        }

        // All other cells, and ESI or name cells failing their test, stay white.
        return Color.white;
    }

    @Override
    public Vector getToolTipForColor() {

        Vector vec = new Vector();

        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        // Legend entries use the same ColorPalette colours as getCellColor, converted with
        // ClientUtils.toColorCode.
        vec.add(new LegendItem(2, ClientUtils.toColorCode(ColorPalette.getRetiredColor()), "Employee Retired."));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        vec.add(new LegendItem(2, ClientUtils.toColorCode(ColorPalette.getLeftColor()), "Employee Left."));

        return vec;
    }
}
