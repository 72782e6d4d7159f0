package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the form's static handler, passing the form this listener was built for.
 */
final class IgnoreTax12Listener implements ActionListener {
    private final GroupTaxRelationDialog owner;

    IgnoreTax12Listener(GroupTaxRelationDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        GroupTaxRelationDialog.ignoreTax12Toggled(this.owner, event);
    }
}
