/*
 * Focus listener that keeps a KOTPanel reference but does nothing on either focus-gained or
 * focus-lost, so focus changes have no effect.
 */
package com.restaurant;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class NoOpFocusListener extends FocusAdapter {
    private KOTPanel panel;

    NoOpFocusListener(KOTPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void focusGained(FocusEvent noOp) {
    }

    @Override
    public final void focusLost(FocusEvent noOp) {
    }
}
