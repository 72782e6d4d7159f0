/*
 * Calls the static EmployeeMasterDialog.onBasicSalaryFocus with the captured dialog and the event
 * when focus leaves the field; gaining focus triggers nothing, as FocusAdapter leaves it empty.
 */
package com.app.payroll;

import java.awt.event.FocusEvent;
import java.awt.event.FocusAdapter;

final class BasicSalaryFocusHandler extends FocusAdapter {

    private EmployeeMasterDialog dialog;

    BasicSalaryFocusHandler(EmployeeMasterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void focusLost(FocusEvent e) {
        // Leaving the basic salary recomputes the overtime rate.
        EmployeeMasterDialog.onBasicSalaryFocus(dialog, e);
    }

}
