/*
 * Listener for the item type dialog's delete button; its actionPerformed takes no action.
 */
package com.as.jewlerry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class JewelItemDeleteListener implements ActionListener {

    private JewelItemTypeDialog dialog;

    JewelItemDeleteListener(JewelItemTypeDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent ae) {}
}
