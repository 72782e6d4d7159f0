package com.renvirio.clinic;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MessageDialogs;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * The small entry form of the clinic's master lists (disease, body part, medicine, doctor): one
 * labelled text field per value, Save hands the values to the form's save and closes the form.
 * The name field must not be empty.
 */
abstract class ClinicMasterForm extends JDialog {

    private final Map<String, JTextField> fields = new LinkedHashMap<>();
    private final JPanel fieldPanel = new JPanel(new GridLayout(0, 2, 5, 5));
    private final JButton saveButton = new JButton("Save");

    ClinicMasterForm(String title, String... labels) {
        super(ClientDataCache.getInstance().getFrame(), title, false);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        for (String label : labels) {
            JTextField field = new JTextField(20);
            fields.put(label, field);
            fieldPanel.add(new JLabel(label));
            fieldPanel.add(field);
        }
        JButton cancelButton = new JButton("Cancel");
        saveButton.addActionListener(e -> onSave());
        cancelButton.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(saveButton);
        buttons.add(cancelButton);
        getContentPane().setLayout(new BorderLayout(5, 5));
        getContentPane().add(fieldPanel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocation(ClientUtils.centerInScreen(getSize()));
    }

    final JTextField getField(String label) {
        return fields.get(label);
    }

    final String getValue(String label) {
        return fields.get(label).getText().trim();
    }

    /** The form only shows the values (no Save). */
    final void setReadOnly() {
        for (JTextField field : fields.values()) {
            field.setEditable(false);
        }
        saveButton.setVisible(false);
    }

    private void onSave() {
        if (getValue(fields.keySet().iterator().next()).isEmpty()) {
            MessageDialogs.showWarning(this, fields.keySet().iterator().next() + " can not be Empty");
            return;
        }
        save();
        dispose();
    }

    /** Sends the entered values to the server. */
    abstract void save();
}
