/*
 * Passes focus changes to BranchTransferPanel: gaining focus calls fromBranchCSFocusGained, and
 * losing focus calls fromBranchCSFocusLost, each with the event.
 */
package com.garleRo;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PrimaryFocusListener extends FocusAdapter {

    private BranchTransferPanel owner;

    PrimaryFocusListener(BranchTransferPanel panelRef) {
        owner = panelRef;
    }

    @Override
    public final void focusGained(FocusEvent evt) {
        owner.fromBranchCSFocusGained(evt);
    }

    @Override
    public final void focusLost(FocusEvent evt) {
        owner.fromBranchCSFocusLost(evt);
    }
}
