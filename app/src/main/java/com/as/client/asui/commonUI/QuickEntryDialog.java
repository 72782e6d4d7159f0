/*
 * Shows a modal dialog on the cached main frame that asks for a name and a code. Save closes it
 * and passes the trimmed texts to the callback, while Close only disposes it and calls nothing.
 */
package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.QuickEntryCallback;

/** Quick creation of a record by name and code; Save hands both to the QuickEntryCallback. */
public final class QuickEntryDialog extends JDialog {

    private final QuickEntryCallback callback;
    private final JTextField nameField = new JTextField(20);
    private final JTextField codeField = new JTextField(10);
    private final JButton saveButton = new JButton("Save");
    private final JButton closeButton = new JButton("Close");

    public QuickEntryDialog(QuickEntryCallback callback) {
        // Passing true makes the dialog modal, so the owner frame takes no input while it is
        // shown.
        super(ClientDataCache.getInstance().getFrame(), true);
        this.callback = callback;
        setTitle("Quick Entry");
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(new JLabel("Name"));
        fields.add(nameField);
        fields.add(new JLabel("Code"));
        fields.add(codeField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(saveButton);
        buttons.add(closeButton);
        getContentPane().add(fields, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        saveButton.addActionListener(e -> {
            // A blank or spaces-only name keeps the dialog open and calls nothing, but the code
            // may be empty. For example, name " Bolt " with an empty code gives
            // onQuickEntry("Bolt", "").
            if (!nameField.getText().trim().isEmpty()) {
                // The dialog is already hidden when the callback runs. The fields keep their text
                // after dispose, so both values are still read correctly on the next line.
                dispose();
                callback.onQuickEntry(nameField.getText().trim(), codeField.getText().trim());
            }
        });
        closeButton.addActionListener(e -> dispose());
        pack();
    }
}
