package com.app.payroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TaxableActionHandler implements ActionListener {

    private EmployeeMasterDialog dialog;

    TaxableActionHandler(EmployeeMasterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The taxable box changes no other field; save reads its state.
    }

}
