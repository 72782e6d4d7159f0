/*
 * Shows a modal combo box with OK and Cancel. setChoices replaces the combo's model with the given
 * options and repacks. OK disposes the dialog and then hands the selected option to the callback,
 * while Cancel disposes it without calling the callback.
 */
package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.ChoiceCallback;

/** Lets the user pick one of a list of options; OK hands the picked option to the ChoiceCallback. */
public final class ChoiceDialog extends JDialog {

    private final ChoiceCallback callback;
    private final JComboBox<Object> choices = new JComboBox<>();
    private final JButton okButton = new JButton("OK");
    private final JButton cancelButton = new JButton("Cancel");

    public ChoiceDialog(ChoiceCallback callback) {
        super(ClientDataCache.getInstance().getFrame(), true);
        this.callback = callback;
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        getContentPane().add(choices, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        okButton.addActionListener(e -> {
            // Disposing first takes the modal dialog down before the callback runs. With no
            // options loaded, the callback receives null.
            dispose();
            callback.onChoice(choices.getSelectedItem());
        });
        cancelButton.addActionListener(e -> dispose());
        pack();
    }

    public void setChoices(Vector options) {
        // The new model selects the first option when the vector is not empty, and pack resizes
        // the window to fit the longest entry.
        choices.setModel(new DefaultComboBoxModel<Object>(options));
        pack();
    }
}
