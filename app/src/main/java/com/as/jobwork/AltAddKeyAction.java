/*
 * Calls the static SalesOrderPanel.addAction with the held panel and the event, the same call the
 * sales order Add button makes.
 */
package com.as.jobwork;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Alt+A: adds the line being entered.
 */
final class AltAddKeyAction implements ActionListener {

    private SalesOrderPanel panel;

    AltAddKeyAction(SalesOrderPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SalesOrderPanel.addAction(panel, e);
    }
}
