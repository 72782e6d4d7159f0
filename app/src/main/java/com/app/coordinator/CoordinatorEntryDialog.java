package com.app.coordinator;

import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The coordinator's small entry dialogs: labelled text fields with Submit / Cancel. Submit checks
 * that every field is filled, turns the buttons off and sends the entry; the handler turns them on
 * again, clears and closes the dialog when the server answers.
 */
abstract class CoordinatorEntryDialog extends JDialog {

    protected final CoordinatorMessageHandler handler;
    private final String[] labels;
    protected final JTextField[] fields;
    protected final JPanel form = new JPanel(new GridLayout(0, 2, 4, 4));
    private final JButton submitButton = new JButton("Submit"), cancelButton = new JButton("Cancel");

    protected CoordinatorEntryDialog(CoordinatorMessageHandler handler, String title, String... labels) {
        super(handler.getFrame(), title, false);
        this.handler = handler;
        this.labels = labels;
        this.fields = new JTextField[labels.length];
        for (int i = 0; i < labels.length; i++) {
            fields[i] = new JTextField(20);
            form.add(new JLabel(labels[i]));
            form.add(fields[i]);
        }
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        submitButton.addActionListener(e -> submit());
        cancelButton.addActionListener(e -> dispose());
        pack();
        setLocation(ClientUtils.centerInScreen(getSize()));
    }

    /** The trimmed text of field i. */
    protected String text(int i) {
        return fields[i].getText().trim();
    }

    public void setButtonsEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
        cancelButton.setEnabled(enabled);
    }

    public void clearFields() {
        for (JTextField field : fields) {
            field.setText("");
        }
    }

    private void submit() {
        for (int i = 0; i < fields.length; i++) {
            if (text(i).isEmpty()) {
                MessageDialogs.showError(this, "Please enter " + labels[i]);
                fields[i].requestFocus();
                return;
            }
        }
        setButtonsEnabled(false);
        send();
    }

    /** Sends the filled entry to the server. */
    protected abstract void send();
}
