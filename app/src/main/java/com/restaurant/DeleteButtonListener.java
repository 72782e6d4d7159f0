/*
 * Forwards a click of the delete button to the owning panel's row-removal handler, which asks for
 * a selection when none is made.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Removes the selected row of the owning panel.
 */
final class DeleteButtonListener implements ActionListener {

    private KotTouchPanel wrapper;

    DeleteButtonListener(KotTouchPanel owner) {
        this.wrapper = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        wrapper.deleteButtonActionPerformed(event);
    }
}
