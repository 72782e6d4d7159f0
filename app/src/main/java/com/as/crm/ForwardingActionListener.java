/*
 * Passes every action event it receives, together with the dialog it was built for, to
 * SalesCircleDialog.access$700.
 */
package com.as.crm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardingActionListener implements ActionListener {

    private SalesCircleDialog owner;

    ForwardingActionListener(SalesCircleDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SalesCircleDialog.access$700(owner, e);
    }
}
