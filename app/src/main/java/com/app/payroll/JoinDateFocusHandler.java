package com.app.payroll;

import java.awt.event.FocusEvent;
import java.awt.event.FocusAdapter;

final class JoinDateFocusHandler extends FocusAdapter {

    private EmployeeMasterDialog dialog;

    JoinDateFocusHandler(EmployeeMasterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void focusLost(FocusEvent e) {
        // Leaving the join date sets the next increment date.
        EmployeeMasterDialog.onJoinDateFocus(dialog, e);
    }

}
