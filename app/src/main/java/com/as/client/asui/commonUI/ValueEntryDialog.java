/*
 * Builds a non-modal form on the shared frame; the handler sets the heading, relabels or shows
 * rows and reads the values through the getters. The date, value and option rows share one
 * two-column grid above right-aligned buttons. Submit leaves the dialog open, while Cancel and the
 * close box both dispose it, and the reset then follows from windowClosed.
 */
package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.interfaces.EntryDialogHandler;

/**
 * A small entry form of a date and a value with one option box (006 PayrollEntryDialog: public
 * holidays, salary submit, re-join, employee left, retirement date, absent/present reasons,
 * deduction minutes). The handler lays it out per entry type; Submit calls its submit, closing
 * its reset.
 */
public final class ValueEntryDialog extends JDialog {

    private final EntryDialogHandler handler;
    private final JPanel contentPanel = new JPanel(new BorderLayout());
    private final JLabel dateLabel = new JLabel("Date"), valueLabel = new JLabel("Value");
    private final DateField dateChooser = new DateField();
    private final JTextField valueField = new JTextField(20);
    private final JCheckBox optionCheckBox = new JCheckBox();
    private final JButton submitButton = new JButton("Submit"), cancelButton = new JButton("Cancel");

    public ValueEntryDialog(EntryDialogHandler handler) {
        super(ClientDataCache.getInstance().getFrame());
        this.handler = handler;
        // The option box starts hidden until a handler shows it for an entry type; GridLayout
        // still counts its cell, so the row keeps its place.
        optionCheckBox.setVisible(false);
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(dateLabel);
        fields.add(dateChooser);
        fields.add(valueLabel);
        fields.add(valueField);
        // An empty label fills the left cell so the option box lands in the right column.
        fields.add(new JLabel());
        fields.add(optionCheckBox);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(cancelButton);
        contentPanel.add(fields, BorderLayout.CENTER);
        contentPanel.add(buttons, BorderLayout.SOUTH);
        setContentPane(contentPanel);
        // Disposing on close makes windowClosed fire, which is where the handler is reset.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        submitButton.addActionListener(e -> this.handler.submit());
        cancelButton.addActionListener(e -> closeDialog());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                ValueEntryDialog.this.handler.reset();
            }
        });
        pack();
    }

    /** The heading over the fields. */
    public void setHeading(String heading) {
        // Each call replaces the whole titled border, so the latest heading wins; the dialog is
        // not packed again here.
        contentPanel.setBorder(BorderFactory.createTitledBorder(heading));
    }

    /**
     * Only disposes; the reset follows from the windowClosed listener.
     */
    public void closeDialog() {
        dispose();
    }

    public JPanel getContentPanel() { return contentPanel; }
    public JLabel getDateLabel() { return dateLabel; }
    public JLabel getValueLabel() { return valueLabel; }
    public DateField getDateChooser() { return dateChooser; }
    public JTextField getValueField() { return valueField; }
    public JCheckBox getOptionCheckBox() { return optionCheckBox; }
}
