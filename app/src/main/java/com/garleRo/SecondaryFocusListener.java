/*
 * Passes focus changes to BranchTransferPanel: gaining focus calls totbranchCSFocusGained, and
 * losing focus calls toBranchCSFocusLost, each with the event.
 */
package com.garleRo;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class SecondaryFocusListener extends FocusAdapter {
    private BranchTransferPanel owner;

    SecondaryFocusListener(BranchTransferPanel panelRef) {
        owner = panelRef;
    }

    @Override
    public final void focusGained(FocusEvent evt) {
        owner.totbranchCSFocusGained(evt);
    }

    @Override
    public final void focusLost(FocusEvent evt) {
        owner.toBranchCSFocusLost(evt);
    }
}
