/*
 * Routes the popup's menu clicks to the report by the item's action command. The text is trimmed
 * and compared ignoring case, so " rename " also triggers a rename.
 */
package com.app.coordinator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

/**
 * The professionals report's popup menu (363): Rename and Delete act on the report's rows.
 */
final class ProfessionalMenuListener implements ActionListener {

    private final ProfessionalsReport report;

    ProfessionalMenuListener(ProfessionalsReport report) {
        this.report = report;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Events not coming from a JMenuItem, or with a null command, are ignored, as is any other
        // command text.
        if (e.getSource() instanceof JMenuItem && e.getActionCommand() != null) {
            if (e.getActionCommand().trim().equalsIgnoreCase("Rename")) {
                report.renameProfessional();
            } else if (e.getActionCommand().trim().equalsIgnoreCase("Delete")) {
                report.deleteProfessional();
            }
        }
    }
}
