package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the form's static handler, passing the form this listener was built for.
 */
final class Tax2Listener implements ActionListener {
    private final GroupTaxRelationDialog owner;

    Tax2Listener(GroupTaxRelationDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        GroupTaxRelationDialog.tax2Changed(this.owner, event);
    }
}
