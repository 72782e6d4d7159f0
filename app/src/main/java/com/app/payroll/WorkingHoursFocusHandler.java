/*
 * Reacts only to focus loss, handing it with the captured dialog to
 * EmployeeMasterDialog.onWorkingHoursFocus; focus gained keeps FocusAdapter's empty default.
 */
package com.app.payroll;

import java.awt.event.FocusEvent;
import java.awt.event.FocusAdapter;

final class WorkingHoursFocusHandler extends FocusAdapter {

    private EmployeeMasterDialog dialog;

    WorkingHoursFocusHandler(EmployeeMasterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void focusLost(FocusEvent e) {
        // Leaving the working hours checks them.
        EmployeeMasterDialog.onWorkingHoursFocus(dialog, e);
    }

}
