/*
 * Forwards every action event to the viewer's saveReport(), ignoring the event's contents; each
 * instance is bound to one viewer.
 */
package com.as.report;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WindowSaveListener
        implements ActionListener {

    private JasperViewerPanel window;

    WindowSaveListener(JasperViewerPanel window) {
        this.window = window;
    }

    public final void actionPerformed(ActionEvent e) {
        window.saveReport();
    }
}
