package com.app.payroll;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enter in the allowed leaves field moves to the next field.
 */
final class AllowedLeavesActionHandler implements ActionListener {

    private EmployeeMasterDialog dialog;

    AllowedLeavesActionHandler(EmployeeMasterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        ((Component) e.getSource()).transferFocus();
    }

}
