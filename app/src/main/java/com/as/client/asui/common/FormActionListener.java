/*
 * Forwards every action event it receives to the handleAction method of the CompanyDetailsDialog
 * given at construction.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormActionListener implements ActionListener {

    private CompanyDetailsDialog form;

    FormActionListener(CompanyDetailsDialog form) {
        this.form = form;

    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        form.handleAction(event);

    }
}
