/*
 * Builds a modeless dialog over the client frame whose seven grid rows are laid out once in the
 * constructor by addRow. After that, the owner ClinicDialog changes the dialog only through the
 * getters and setValue, showing or hiding rows and reading values. Button, selection and window
 * events all go back to that owner. Cancel and the window's close box both end in dispose, so
 * windowClosed runs onClose and then clearInstance either way.
 */
package com.renvirio.clinic;

import com.as.client.asui.common.DateField;
import com.as.client.asui.common.LookupField;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * The clinic's one small selection dialog (ClinicDialog): a date range, a list, two text fields,
 * a text area and a check box, each shown or hidden by the mode ClinicDialog configures. Submit
 * calls the owner's submit, choosing a list entry its selectCurrentGroup, closing its clearInstance.
 */
public final class ClinicSelectionDialog extends JDialog {

    /**
     * Column 0 holds the labels and column 1 the fields, one grid row per field.
     */
    private final JPanel contentPanel = new JPanel(new GridBagLayout());
    private final JLabel fromDateLabel = new JLabel("From Date");
    private final DateField fromDatePicker = new DateField();
    private final JLabel toDateLabel = new JLabel("To Date");
    private final DateField toDatePicker = new DateField();
    private final JLabel comboLabel = new JLabel("Name");
    private final LookupField comboBox = new LookupField();
    private final JLabel optionLabel = new JLabel("Option");
    private final JTextField optionField = new JTextField(20);
    private final JLabel extraLabel = new JLabel("Detail");
    private final JTextField extraField = new JTextField(20);
    private final JLabel textLabel = new JLabel("Text");
    private final JTextArea textArea = new JTextArea(4, 20);
    private final JScrollPane textPane = new JScrollPane(textArea);
    private final JCheckBox checkBox = new JCheckBox();

    public ClinicSelectionDialog(final ClinicDialog owner) {
        // The second argument false makes the dialog modeless, so the frame stays usable while it
        // is open.
        super(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), false);
        // With dispose on close, the close box fires windowClosed just as Cancel does, so the
        // owner's cleanup runs on both paths.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // Rows run from 0 to 6. The check box takes the last row and has nothing in column 0.
        int row = 0;
        addRow(row++, fromDateLabel, fromDatePicker);
        addRow(row++, toDateLabel, toDatePicker);
        addRow(row++, comboLabel, comboBox);
        addRow(row++, optionLabel, optionField);
        addRow(row++, extraLabel, extraField);
        addRow(row++, textLabel, textPane);
        addRow(row, null, checkBox);
        // The text area hides and shows with its scroll pane.
        textArea.addComponentListener(new java.awt.event.ComponentAdapter() {
            @Override
            public void componentHidden(java.awt.event.ComponentEvent e) {
                textPane.setVisible(false);
            }

            @Override
            public void componentShown(java.awt.event.ComponentEvent e) {
                textPane.setVisible(true);
            }
        });
        JButton submitButton = new JButton("Submit");
        JButton cancelButton = new JButton("Cancel");
        // Submit leaves the dialog open; whether it closes is up to owner.submit.
        submitButton.addActionListener(e -> owner.submit());
        cancelButton.addActionListener(e -> closeDialog());
        // Each selection in the lookup field calls owner.selectCurrentGroup.
        comboBox.addSelectionListener(e -> owner.selectCurrentGroup());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(contentPanel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // The owner's onOpen runs once the window first opens.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent e) {
                owner.onOpen();
            }

            @Override
            public void windowClosed(WindowEvent e) {
                // onClose runs before clearInstance, so the owner still holds its instance during
                // onClose.
                owner.onClose();
                owner.clearInstance();
            }
        });
        // Sizes the dialog to the preferred sizes of all rows as they are at construction.
        pack();
    }

    /**
     * A null label leaves column 0 of that row empty. Insets are 3 pixels above and below and 5 at
     * the sides. Labels stay west-aligned at their own width, while each field fills horizontally
     * and gets all extra width through weightx 1. GridBagLayout copies the constraints on add, so
     * setting gridx, fill and weightx on the same object afterwards does not change the label.
     */
    private void addRow(int row, JLabel label, JComponent field) {
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(3, 5, 3, 5);
        c.gridy = row;
        c.anchor = GridBagConstraints.WEST;
        if (label != null) {
            c.gridx = 0;
            contentPanel.add(label, c);
        }
        c.gridx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1;
        contentPanel.add(field, c);
    }

    /**
     * The owner toggles visibility and reads input through these getters.
     */
    public JPanel getContentPanel() { return contentPanel; }
    public JLabel getFromDateLabel() { return fromDateLabel; }
    public DateField getFromDatePicker() { return fromDatePicker; }
    public JLabel getToDateLabel() { return toDateLabel; }
    public DateField getToDatePicker() { return toDatePicker; }
    public JLabel getComboLabel() { return comboLabel; }
    public LookupField getComboBox() { return comboBox; }
    public JLabel getOptionLabel() { return optionLabel; }
    public JTextField getOptionField() { return optionField; }
    public JLabel getExtraLabel() { return extraLabel; }
    public JTextField getExtraField() { return extraField; }
    public JLabel getTextLabel() { return textLabel; }
    public JTextArea getTextArea() { return textArea; }
    public JCheckBox getCheckBox() { return checkBox; }

    /** The value ClinicDialog passes on: it goes into the option field. */
    public void setValue(String value) {
        optionField.setText(value);
    }

    /**
     * Disposing fires windowClosed, which calls the owner's onClose and clearInstance.
     */
    public void closeDialog() {
        dispose();
    }
}
