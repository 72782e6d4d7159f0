package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener of a MasterSettingsPanel option: the panel has no handler for it, the option is
 * read when the settings are saved.
 */
final class ShowInvoiceInfoListener implements ActionListener {

    private final MasterSettingsPanel panel;

    ShowInvoiceInfoListener(MasterSettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
    }
}
