package com.daltavo.finance;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Forwards focus changes to the form's static handlers, passing the form this listener was built for.
 */
final class DiffAmountFocusListener implements FocusListener {
    private final GroupTaxRelationDialog owner;

    DiffAmountFocusListener(GroupTaxRelationDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent event) {
    }

    @Override
    public final void focusLost(FocusEvent event) {
        GroupTaxRelationDialog.diffAmountFocusLost(this.owner, event);
    }
}
