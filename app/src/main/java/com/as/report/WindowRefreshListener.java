/*
 * Forwards every action event to the viewer's refresh(), ignoring the event's contents; each
 * instance is bound to one viewer.
 */
package com.as.report;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WindowRefreshListener
        implements ActionListener {

    private JasperViewerPanel window;

    WindowRefreshListener(JasperViewerPanel window) {
        this.window = window;
    }

    public final void actionPerformed(ActionEvent e) {
        window.refresh();
    }
}
