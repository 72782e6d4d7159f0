package com.as.jewlerry;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Bound to the Cancel button of an ApprovalSlipPanel.
 */
final class CancelListener2 implements ActionListener {

    private ApprovalSlipPanel panel;

    CancelListener2(ApprovalSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        // Shows a confirm box with the panel as its parent and "cancel" as its title; Yes closes
        // the approval slip window.
        if (MessageDialogs.showConfirm(panel, "Do You want to close this Form ", "cancel") == 0) {
            Jewel_ApprovelSlipTopComponent.findInstance().close();
        }
    }
}
