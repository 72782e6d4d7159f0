package com.app.payroll;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class RetirementDateFocusHandler extends FocusAdapter {

    private EmployeeMasterDialog dialog;

    RetirementDateFocusHandler(EmployeeMasterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void focusLost(FocusEvent e) {
        // Leaving the retirement date checks it against the join date.
        EmployeeMasterDialog.onRetirementDateFocus(dialog, e);
    }

}
