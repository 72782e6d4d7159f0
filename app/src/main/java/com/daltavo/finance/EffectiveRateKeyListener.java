package com.daltavo.finance;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards typed keys to the form's static handler, passing the form this listener was built for.
 */
final class EffectiveRateKeyListener extends KeyAdapter {
    private final GroupTaxRelationDialog owner;

    EffectiveRateKeyListener(GroupTaxRelationDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void keyTyped(KeyEvent event) {
        GroupTaxRelationDialog.effectiveRateKeyTyped(this.owner, event);
    }
}
