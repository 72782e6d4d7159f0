package com.as.jobwork;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enter in the Ref By field moves to the next field.
 */
final class RefByActionListener implements ActionListener {

    private PurchaseOrderPanel panel;

    RefByActionListener(PurchaseOrderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ((Component) e.getSource()).transferFocus();
    }
}
