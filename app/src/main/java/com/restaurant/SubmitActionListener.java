package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Keyboard shortcut handler that focuses the submit button and submits the
 * order of the owning panel.
 */
final class SubmitActionListener implements ActionListener {

    private KotTouchPanel wrapper;

    SubmitActionListener(KotTouchPanel owner) {
        this.wrapper = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // Focus moves first, so the button looks active while the same submit handler runs as for
        // a click.
        wrapper.submitButton.requestFocus();
        wrapper.submitButtonActionPerformed(event);
    }
}
