/*
 * Keeps the approval slip panel it is built with, but its click handler is empty, so clicks do
 * nothing.
 */
package com.as.jewlerry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddListener implements ActionListener {

    private ApprovalSlipPanel panel;

    AddListener(ApprovalSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
    }
}
