/*
 * An action listener that keeps an AgencySalePanel reference but does nothing when an action event
 * arrives.
 */
package com.as.agency;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EmptyActionListener implements ActionListener {

    private AgencySalePanel panel;

    EmptyActionListener(AgencySalePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
    }
}
