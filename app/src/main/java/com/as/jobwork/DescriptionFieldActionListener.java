package com.as.jobwork;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enter in the description field moves to the next field.
 */
final class DescriptionFieldActionListener implements ActionListener {

    private OutwardSlipPanel panel;

    DescriptionFieldActionListener(OutwardSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ((Component) e.getSource()).transferFocus();
    }
}
