package com.app.payroll;

import com.as.client.asui.common.DropdownOptions;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows the attendance type column of the overtime dialog by name: a numeric type (as an edit
 * leaves it) is shown as its attendance status name, a name as it is.
 */
final class AttendanceTypeRenderer extends DefaultTableCellRenderer {

    private final EmployeeOverTimeDialog dialog;

    AttendanceTypeRenderer(EmployeeOverTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    protected void setValue(Object value) {
        if (value instanceof Number) {
            super.setValue(DropdownOptions.getAttendanceStatusName(((Number) value).longValue()));
        } else {
            super.setValue(value);
        }
    }
}
