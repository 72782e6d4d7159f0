package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the form's static handler, passing the form this listener was built for.
 */
final class MrpActionListener implements ActionListener {
    private final GroupTaxRelationDialog owner;

    MrpActionListener(GroupTaxRelationDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        GroupTaxRelationDialog.mrpPressed(this.owner, event);
    }
}
