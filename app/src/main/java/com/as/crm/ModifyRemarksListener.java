/*
 * Reacts to action events from a menu item whose label reads "Modify Remarks", ignoring case, by
 * calling addRemarks on the owning QueryTrackModel; other sources and labels are ignored.
 */
package com.as.crm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class ModifyRemarksListener implements ActionListener {

    private QueryTrackModel owner;

    ModifyRemarksListener(QueryTrackModel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() instanceof JMenuItem) {
            JMenuItem item = (JMenuItem) e.getSource();
            // Matches on the item's text, not its action command.
            if (item.getText().equalsIgnoreCase("Modify Remarks")) {
                owner.addRemarks();
            }
        }
    }
}
