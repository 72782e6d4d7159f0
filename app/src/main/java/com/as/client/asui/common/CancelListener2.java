package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The GST configuration dialog's cancel button (and its Ctrl-W key). */
final class CancelListener2 implements ActionListener {

    private final GstConfigurationDialog owner;

    CancelListener2(GstConfigurationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.cancelButtonActionPerformed(e);
    }
}
