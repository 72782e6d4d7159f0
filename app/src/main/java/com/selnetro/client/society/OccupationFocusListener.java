/*
 * Selects all of the occupation field's text whenever the field gains focus, so typing replaces
 * the previous entry instead of appending to it.
 */
package com.selnetro.client.society;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OccupationFocusListener extends FocusAdapter {

    private OccupationMasterDialog owner;

    OccupationFocusListener(OccupationMasterDialog occupationMasterDialog) {
        this.owner = occupationMasterDialog;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        this.owner.occupationField.selectAll();
    }
}
