package com.app.production;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.text.JTextComponent;

/** Selects the lot name when it takes the focus, so typing replaces it. */
final class LotNameFocusListener extends FocusAdapter {

    private final IssueSlipPanel panel;

    LotNameFocusListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        ((JTextComponent) event.getSource()).selectAll();
    }
}
