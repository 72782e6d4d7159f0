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
import javax.swing.SwingConstants;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.interfaces.ModifyDialogHandler;

/** Modify dialog (042 ModifyController): a new name, a list to pick from and two optional fields;
 * Submit goes to the handler, and closing the window lets it drop its instance. */
public class ModifyDialog extends JDialog {

    private final ModifyDialogHandler handler;
    private final JPanel mainPanel = new JPanel(new BorderLayout());
    private final JLabel headingLabel = new JLabel("", SwingConstants.CENTER);
    private final JLabel nameLabel = new JLabel("Name"), nameNote = new JLabel("*"), listLabel = new JLabel("List");
    private final JLabel extraLabel = new JLabel("Extra"), optionLabel = new JLabel("Option");
    private final JTextField nameField = new JTextField(20), extraField = new JTextField(20), optionField = new JTextField(20);
    private final LookupField listPanel = new LookupField();
    private final JButton submitButton = new JButton("Submit"), cancelButton = new JButton("Cancel");

    public ModifyDialog(ModifyDialogHandler handler) {
        super(ClientDataCache.getInstance().getFrame());
        this.handler = handler;
        JPanel fields = new JPanel(new GridLayout(0, 3, 5, 5));
        fields.add(listLabel);
        fields.add(listPanel);
        fields.add(new JLabel());
        fields.add(nameLabel);
        fields.add(nameField);
        fields.add(nameNote);
        fields.add(extraLabel);
        fields.add(extraField);
        fields.add(new JLabel());
        fields.add(optionLabel);
        fields.add(optionField);
        fields.add(new JLabel());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(cancelButton);
        mainPanel.add(headingLabel, BorderLayout.NORTH);
        mainPanel.add(fields, BorderLayout.CENTER);
        mainPanel.add(buttons, BorderLayout.SOUTH);
        setContentPane(mainPanel);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        submitButton.addActionListener(e -> this.handler.submit());
        cancelButton.addActionListener(e -> closeDialog());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                ModifyDialog.this.handler.onClose();
                ModifyDialog.this.handler.clearInstance();
            }
        });
        pack();
    }

    public void setHeading(String heading) { headingLabel.setText(heading); }
    public JLabel getNameLabel() { return nameLabel; }
    public JLabel getNameNote() { return nameNote; }
    public JTextField getNameField() { return nameField; }
    public JLabel getListLabel() { return listLabel; }
    public LookupField getListPanel() { return listPanel; }
    public JLabel getExtraLabel() { return extraLabel; }
    public JTextField getExtraField() { return extraField; }
    public JLabel getOptionLabel() { return optionLabel; }
    public JTextField getOptionField() { return optionField; }

    /** Closes and disposes of the dialog. */
    public void closeDialog() {
        dispose();
    }
}
