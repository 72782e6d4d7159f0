package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Closing the GST configuration dialog by its frame lets the next request build a new one. */
final class WindowCloseListener extends WindowAdapter {

    private final GstConfigurationDialog owner;

    WindowCloseListener(GstConfigurationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        GstConfigurationDialog.clearInstance();
    }
}
