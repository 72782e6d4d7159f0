/*
 * Collects a person's education as qualification, institute and year rows in a non-modal dialog.
 * On OK it hands a copy of the rows to the personnel dialog, together with the mode set through
 * setMode. Add appends the trimmed entry texts as one table row and clears the fields, and Close
 * drops the rows without handing them over.
 */
package com.app.payroll;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * The education of a person for the personnel form (qualification, institute, year); OK hands the
 * rows back under the window's mode (PER_EDU).
 */
public final class EducationWindow extends JDialog {

    private final PersonnelInfoDialog listener;
    /**
     * Passed back unchanged on OK; it stays null unless setMode is called before OK is pressed.
     */
    private String mode;
    private final JTextField qualificationField = new JTextField(12);
    private final JTextField instituteField = new JTextField(12);
    private final JTextField yearField = new JTextField(5);
    private final DefaultTableModel model = new DefaultTableModel(new Object[]{"Qualification", "Institute", "Year"}, 0);

    EducationWindow(PersonnelInfoDialog listener) {
        super(ClientDataCache.getInstance().getFrame(), "Education", false);
        this.listener = listener;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JPanel entry = new JPanel(new FlowLayout(FlowLayout.LEFT));
        entry.add(new JLabel("Qualification"));
        entry.add(qualificationField);
        entry.add(new JLabel("Institute"));
        entry.add(instituteField);
        entry.add(new JLabel("Year"));
        entry.add(yearField);
        JButton add = new JButton("Add");
        add.addActionListener(e -> {
            // Only the qualification is required; an empty institute or year is stored as an empty
            // string, and the year is not checked as a number.
            if (qualificationField.getText().trim().isEmpty()) {
                MessageDialogs.showWarning(this, "Please enter the qualification.");
                return;
            }
            model.addRow(new Object[]{qualificationField.getText().trim(), instituteField.getText().trim(), yearField.getText().trim()});
            qualificationField.setText("");
            instituteField.setText("");
            yearField.setText("");
        });
        entry.add(add);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> {
            // A new outer Vector is passed, so later changes to the model's row list do not alter
            // the list handed over; the inner row vectors are still shared.
            listener.onAddressSelected(new Vector(model.getDataVector()), mode);
            dispose();
        });
        JButton close = new JButton("Close");
        close.addActionListener(e -> dispose());
        buttons.add(ok);
        buttons.add(close);
        JPanel south = new JPanel(new BorderLayout());
        south.add(entry, BorderLayout.NORTH);
        south.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
        getContentPane().add(south, BorderLayout.SOUTH);
        pack();
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
