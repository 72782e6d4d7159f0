/*
 * Runs on each change of the alternate-unit combo and shows the chosen unit's short name in
 * itemCodeField. It maps the combo index back through the dialog's items Vector, so both must hold
 * units in the same order.
 */
package com.as.packaging;

import com.as.common.Unit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StyleChangeListener implements ActionListener {

    private AlternateUnitDialog dialog;
    
    StyleChangeListener(AlternateUnitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (dialog.unitCombo.getSelectedItem() != null) {
            int i = dialog.unitCombo.getSelectedIndex();
            Unit u = (Unit) dialog.items.elementAt(i);
            // A unit without a short name shows "Ser" instead.
            dialog.itemCodeField.setText(u.getShortName() != null ? u.getShortName() : "Ser");
        }
    }
}
