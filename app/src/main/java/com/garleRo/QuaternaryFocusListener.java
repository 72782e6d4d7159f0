/*
 * Passes focus changes to BranchTransferPanel: gaining focus calls docDateCSFocusGained, and
 * losing focus calls docDateCSFocusLost, each with the event.
 */
package com.garleRo;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class QuaternaryFocusListener extends FocusAdapter {
    private BranchTransferPanel owner;

    QuaternaryFocusListener(BranchTransferPanel panelRef) {
        owner = panelRef;
    }

    @Override
    public final void focusGained(FocusEvent evt) {
        owner.docDateCSFocusGained(evt);
    }

    @Override
    public final void focusLost(FocusEvent evt) {
        owner.docDateCSFocusLost(evt);
    }
}
