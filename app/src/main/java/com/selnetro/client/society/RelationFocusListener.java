/*
 * Highlights the relation field of RelationMasterDialog through ColorPalette when it gains focus
 * and selects all its text, so typing replaces the old entry. It removes the highlight when focus
 * leaves.
 */
package com.selnetro.client.society;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class RelationFocusListener extends FocusAdapter {
    private RelationMasterDialog target;

    RelationFocusListener(RelationMasterDialog target) {
        this.target = target;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        com.as.interfaces.utilities.ColorPalette.highlight(target.relationField, true);
        target.relationField.selectAll();
    }

    @Override
    public final void focusLost(FocusEvent event) {
        com.as.interfaces.utilities.ColorPalette.unhighlight(target.relationField, true);
    }
}
