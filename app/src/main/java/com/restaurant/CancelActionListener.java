package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Keyboard shortcut handler that focuses the cancel button and asks the
 * owning panel to close.
 */
final class CancelActionListener implements ActionListener {

    private KotTouchPanel wrapper;

    CancelActionListener(KotTouchPanel owner) {
        this.wrapper = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
          // Focus moves to the cancel button, then the same confirm-and-close handler runs as for
          // a click.
          wrapper.cancelButton.requestFocus();
          wrapper.cancelButtonActionPerformed(event);
    }
}
