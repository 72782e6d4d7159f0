/*
 * Runs when the item picker changes. It sets the unit label to the found item's unit name, or
 * "Pcs" when no item matches, and then resets the quantity field.
 */
package com.as.packaging;

import com.as.common.messages.Item;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ItemChangeListener implements ActionListener {

    private AlternateUnitDialog dialog;

    ItemChangeListener(AlternateUnitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        Item pr = dialog.context.findPackageById(dialog.itemPicker.getSelectedKey());
        if (pr == null) {
            dialog.unitLabel.setText("Pcs");
        } else {
            dialog.unitLabel.setText(pr.getUnitName());
        }
        // The default quantity is the formatter's output for "1" with the found item's id, or with
        // id 0 when no item was found.
        dialog.qtyField.setText(dialog.formatter.format(pr == null ? 0 : pr.getId(), "1").toString());
    }
}
