/*
 * Passes focus changes to BranchTransferPanel: gaining focus calls refNoCSFocusGained, and losing
 * focus calls refNoCSFocusLost, each with the event.
 */
package com.garleRo;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FifthFocusListener extends FocusAdapter {
    private BranchTransferPanel owner;

    FifthFocusListener(BranchTransferPanel panelRef) {
        owner = panelRef;
    }

    @Override
    public final void focusGained(FocusEvent evt) {
        owner.refNoCSFocusGained(evt);
    }

    @Override
    public final void focusLost(FocusEvent evt) {
        owner.refNoCSFocusLost(evt);
    }
}
