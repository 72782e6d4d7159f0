/*
 * Lists the session's cached departments as an eight-column table whose cells are read from each
 * DataItem by column position. A double click on a selected row opens that department in the
 * department master for modification, and Add opens the master with an empty mode.
 */
package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;

import java.awt.event.MouseEvent;
import java.util.Collection;

/**
 * The payroll departments as a list: pay per day, weekly off day, shift hours and contacts of each.
 */
final class DepartmentListReport extends PayrollListReport {

    DepartmentListReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        super(payroll, listView, "Department List");
    }

    @Override
    String[] getDataColumns() {
        return new String[]{"Department", "Basic Per Day", "HRA Per Day", "Off Day", "Shift Hours", "Address", "Contacts", "Email"};
    }

    @Override
    Class[] getDataClasses() {
        // Each class lines up by position with the heading at the same position in getDataColumns,
        // so both arrays must keep eight entries in the same order.
        return new Class[]{String.class, java.math.BigDecimal.class, java.math.BigDecimal.class, Object.class, Object.class, String.class, String.class, String.class};
    }

    @Override
    Object getCell(Object row, int index) {
        // The cast expects every source row to be a DataItem; an index outside 0 to 7 yields an
        // empty string.
        com.as.common.DataItem item = (com.as.common.DataItem) row;
        switch (index) {
            case 0:
                return item.getName();
            case 1:
                return item.getBasicPerDay();
            case 2:
                return item.getHraPerDay();
            case 3:
                return item.getOffDay();
            case 4:
                return item.getShiftHours();
            case 5:
                return item.getAddress();
            case 6:
                return item.getContacts();
            case 7:
                return item.getEmail();
            default:
                return "";
        }
    }

    @Override
    public void tableMouseClickedAction(MouseEvent event) {
        // A double click opens the department in the department master for modification.
        if (event.getClickCount() == 2 && listView.getTablePanel().getSelectedRow() >= 0) {
            DepartmentMaster master = DepartmentMaster.getInstance();
            master.open("Modify_Dep");
            // The selected table index is used directly as the position in rows, which holds only
            // while the table shows rows in their stored order.
            master.loadDepartment((com.as.common.DataItem) rows.elementAt(listView.getTablePanel().getSelectedRow()), false);
        }
    }

    @Override
    public void getAddBtnAction() {
        DepartmentMaster.getInstance().open("");
    }

    /** The departments the session holds. */
    @Override
    Collection getSourceRows() {
        return ClientDataCache.getInstance().getDepartments();
    }
}
