/*
 * Closes the item type dialog by disposing it when the close button fires.
 */
package com.as.jewlerry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class JewelItemCloseListener implements ActionListener {

    private JewelItemTypeDialog dialog;

    JewelItemCloseListener(JewelItemTypeDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent ae) {
        dialog.dispose();
    }
}
