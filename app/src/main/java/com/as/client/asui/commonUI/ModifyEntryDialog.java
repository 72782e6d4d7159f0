/*
 * Lays out a date row and a value row, with an option panel and the Save and Cancel buttons below
 * them, and passes Save clicks to the EntryModifier. The controller fills and reads the widgets
 * through the getters; every close, by Cancel or the title bar, ends in the modifier's reset.
 */
package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.interfaces.EntryModifier;

/** Entry modification dialog (013 ModifyEntryController): a date and a value field; Save goes to
 * the modifier, and closing the window lets it drop its instance (reset). */
public class ModifyEntryDialog extends JDialog {

    private final EntryModifier handler;
    private final JPanel mainPanel = new JPanel(new BorderLayout());
    private final JLabel dateLabel = new JLabel("Date"), valueLabel = new JLabel("Value");
    private final DateField dateField = new DateField();
    private final JTextField valueField = new JTextField(15);
    /**
     * Starts empty; the controller can add extra options through getOptionPanel, and it sits
     * between the fields and the buttons.
     */
    private final JPanel optionPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private final JButton saveButton = new JButton("Save"), cancelButton = new JButton("Cancel");

    public ModifyEntryDialog(EntryModifier handler) {
        super(ClientDataCache.getInstance().getFrame());
        this.handler = handler;
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(dateLabel);
        fields.add(dateField);
        fields.add(valueLabel);
        fields.add(valueField);
        JPanel south = new JPanel(new BorderLayout());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(saveButton);
        buttons.add(cancelButton);
        south.add(optionPanel, BorderLayout.CENTER);
        south.add(buttons, BorderLayout.SOUTH);
        mainPanel.add(fields, BorderLayout.CENTER);
        mainPanel.add(south, BorderLayout.SOUTH);
        setContentPane(mainPanel);
        // Makes a title-bar close dispose the window, so windowClosed fires there as well as on
        // Cancel.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Save only calls the modifier; it does not close the window here.
        saveButton.addActionListener(e -> this.handler.save());
        cancelButton.addActionListener(e -> closeDialog());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                // Runs once per close, after the window has been disposed.
                ModifyEntryDialog.this.handler.reset();
            }
        });
        pack();
    }

    public JLabel getDateLabel() { return dateLabel; }
    public DateField getDateField() { return dateField; }
    public JLabel getValueLabel() { return valueLabel; }
    public JTextField getValueField() { return valueField; }
    public JPanel getOptionPanel() { return optionPanel; }

    /** Closes and disposes of the dialog. */
    public void closeDialog() {
        // Fires windowClosed, so the modifier's reset runs.
        dispose();
    }
}
