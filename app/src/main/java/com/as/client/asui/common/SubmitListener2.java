package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The GST configuration dialog's submit button (and its Ctrl-S key). */
final class SubmitListener2 implements ActionListener {

    private final GstConfigurationDialog owner;

    SubmitListener2(GstConfigurationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.submitButtonActionPerformed(e);
    }
}
