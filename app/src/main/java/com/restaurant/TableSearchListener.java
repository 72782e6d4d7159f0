/*
 * Sends a click of the table button to the owning panel, which opens the table search dialog.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the table search of the owning panel.
 */
final class TableSearchListener implements ActionListener {

    private  KotTouchPanel wrapper;

    TableSearchListener(KotTouchPanel owner) {
        this.wrapper = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
         wrapper.tableButtonActionPerformed(event);
    }
}
