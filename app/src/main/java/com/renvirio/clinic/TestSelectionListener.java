package com.renvirio.clinic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Choosing a test item in the lab test dialog moves on to the test name. */
final class TestSelectionListener implements ActionListener {

    private final LabTestDialog dialog;

    TestSelectionListener(LabTestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.testNameField.requestFocus();
    }
}
