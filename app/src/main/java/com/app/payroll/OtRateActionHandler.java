package com.app.payroll;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enter in the overtime rate field moves to the next field.
 */
final class OtRateActionHandler implements ActionListener {

    private EmployeeMasterDialog dialog;

    OtRateActionHandler(EmployeeMasterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        ((Component) e.getSource()).transferFocus();
    }

}
