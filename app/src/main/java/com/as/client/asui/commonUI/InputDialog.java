/*
 * Builds a modal dialog whose widgets the InputDialogListener reaches through getters to set
 * labels, list items and text for its task. The dialog itself only relays events. OK or Enter in
 * the text field calls submit. Each edit of the text or amount field calls updateDifference. The
 * Close button and the title-bar close both call closeDialog, which disposes and calls the
 * listener's close. finish disposes without that call, so the listener can tell an input it took
 * from a cancel.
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
import javax.swing.WindowConstants;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.interfaces.InputDialogListener;

/**
 * One-list, one-field input dialog. The listener lays it out for its task (labels, list items,
 * text), OK calls its submit(), and it calls finish() when the input was taken.
 */
public final class InputDialog extends JDialog {

    /**
     * Called from button, key, document and window events, so it must be non-null from the start.
     */
    private final InputDialogListener listener;
    private final JPanel contentPanel = new JPanel(new BorderLayout());
    private final JPanel fieldPanel = new JPanel(new GridLayout(0, 2, 5, 5));
    private final JPanel optionPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private final JLabel comboLabel = new JLabel();
    private final LookupField comboBox = new LookupField();
    private final JLabel fieldLabel = new JLabel();
    private final JTextField textField = new JTextField(15);
    private final JButton okButton = new JButton("OK");
    private final JButton closeButton = new JButton("Close");
    private final JLabel amountLabel = new JLabel("Amount");
    private final JTextField amountField = new JTextField(15);
    private final JLabel resultLabel = new JLabel("Result");
    private final JTextField resultField = new JTextField(15);
    private final JTextField optionField = new JTextField(15);
    private final JButton optionButton = new JButton("...");

    public InputDialog(InputDialogListener listener) {
        // The true makes the dialog modal over the main frame.
        super(ClientDataCache.getInstance().getFrame(), true);
        this.listener = listener;
        // Doing nothing on the title-bar close routes it through windowClosing to closeDialog;
        // with the default hide, the listener's close would never be called.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                closeDialog();
            }
        });
        fieldPanel.add(comboLabel);
        fieldPanel.add(comboBox);
        fieldPanel.add(fieldLabel);
        fieldPanel.add(textField);
        fieldPanel.add(amountLabel);
        fieldPanel.add(amountField);
        fieldPanel.add(resultLabel);
        fieldPanel.add(resultField);
        // The option field and its button share one row with no label, filling both columns.
        fieldPanel.add(optionField);
        fieldPanel.add(optionButton);
        // Read-only, so the result can only be written by code, not typed by the user.
        resultField.setEditable(false);
        // shown only by the tasks that use them
        for (javax.swing.JComponent c : new javax.swing.JComponent[] {amountLabel, amountField, resultLabel, resultField, optionField, optionButton}) {
            c.setVisible(false);
        }
        // One listener serves both documents. Typing "12" calls updateDifference twice, once per
        // inserted character. A setText on either field fires a remove and then an insert.
        // updateDifference runs inside the document notification, where Swing rejects edits to the
        // same document, so it must not change textField or amountField directly.
        javax.swing.event.DocumentListener difference = new javax.swing.event.DocumentListener() {
            @Override
            public void insertUpdate(javax.swing.event.DocumentEvent e) {
                listener.updateDifference();
            }

            @Override
            public void removeUpdate(javax.swing.event.DocumentEvent e) {
                listener.updateDifference();
            }

            @Override
            public void changedUpdate(javax.swing.event.DocumentEvent e) {
                listener.updateDifference();
            }
        };
        // Only the text and amount fields are watched; edits to the result or option field do not
        // call updateDifference.
        textField.getDocument().addDocumentListener(difference);
        amountField.getDocument().addDocumentListener(difference);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(closeButton);
        // The option panel starts empty; the listener adds whatever its task needs.
        contentPanel.add(optionPanel, BorderLayout.NORTH);
        contentPanel.add(fieldPanel, BorderLayout.CENTER);
        contentPanel.add(buttons, BorderLayout.SOUTH);
        getContentPane().add(contentPanel);
        okButton.addActionListener(e -> listener.submit());
        // Enter submits only from the text field, not from the amount or option field.
        textField.addActionListener(e -> listener.submit());
        closeButton.addActionListener(e -> closeDialog());
        pack();
    }

    public JLabel getComboLabel() {
        return comboLabel;
    }

    public LookupField getComboBox() {
        return comboBox;
    }

    public JLabel getFieldLabel() {
        return fieldLabel;
    }

    public JTextField getTextField() {
        return textField;
    }

    public JPanel getContentPanel() {
        return contentPanel;
    }

    public JPanel getOptionPanel() {
        return optionPanel;
    }

    public JButton getOkButton() {
        return okButton;
    }

    public JButton getCloseButton() {
        return closeButton;
    }

    /** Amount, result and option widgets (head office rename hides them; an amount entry shows amount minus input as the result). */
    public JLabel getAmountLabel() {
        return amountLabel;
    }

    public JTextField getAmountField() {
        return amountField;
    }

    public JLabel getResultLabel() {
        return resultLabel;
    }

    public JTextField getResultField() {
        return resultField;
    }

    public JTextField getOptionField() {
        return optionField;
    }

    public JButton getOptionButton() {
        return optionButton;
    }

    /** The title shown on the dialog's border over the list. */
    public void setListTitle(String title) {
        contentPanel.setBorder(ClientDataCache.createTitledBorder(title));
    }

    /** The input was taken: the dialog closes without calling the listener's close(). */
    public void finish() {
        dispose();
    }

    /** Closes the dialog and tells the listener. */
    public void closeDialog() {
        // The dialog is disposed before the listener is told, so inside close() the window is
        // already gone.
        dispose();
        listener.close();
    }
}
