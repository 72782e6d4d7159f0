package com.app.production;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.text.JTextComponent;

/** Selects the note when it takes the focus, so typing replaces it. */
final class NoteFocusListener extends FocusAdapter {

    private final IssueSlipPanel panel;

    NoteFocusListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void focusGained(FocusEvent event) {
        ((JTextComponent) event.getSource()).selectAll();
    }
}
