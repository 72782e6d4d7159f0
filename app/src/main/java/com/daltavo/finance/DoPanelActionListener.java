/*
 * Passes every action event it receives to DoPanel.handleAction, together with the DoPanel
 * instance that was given to the constructor.
 */
package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DoPanelActionListener implements ActionListener {
    private DoPanel owner;

    DoPanelActionListener(DoPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        DoPanel.handleAction(this.owner, event);
    }
}
