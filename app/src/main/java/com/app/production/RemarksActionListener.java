package com.app.production;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Enter in the remarks moves on to the next field. */
final class RemarksActionListener implements ActionListener {

    private final IssueSlipPanel panel;

    RemarksActionListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        ((Component) event.getSource()).transferFocus();
    }
}
