package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Keyboard shortcut handler that focuses the delete button and removes the
 * selected row of the owning panel.
 */
final class DeleteKeyListener implements ActionListener {

    private KotTouchPanel wrapper;

    DeleteKeyListener(KotTouchPanel owner) {
        this.wrapper = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
         // Focus moves to the delete button, then the same handler runs; with no row selected it
         // only shows a message.
         wrapper.deleteButton.requestFocus();
         wrapper.deleteButtonActionPerformed(event);
    }
}
