/*
 * Passes focus gains to BranchTransferPanel.docNoCSFocusGained with the event; losing focus runs
 * an empty method, so nothing happens then.
 */
package com.garleRo;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class TertiaryFocusListener extends FocusAdapter {
    private BranchTransferPanel owner;

    TertiaryFocusListener(BranchTransferPanel panelRef) {
        owner = panelRef;
    }

    @Override
    public final void focusGained(FocusEvent evt) {
        owner.docNoCSFocusGained(evt);
    }

    @Override
    public final void focusLost(FocusEvent evt) {
        // Empty method body
        
    }
}
