package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;

/**
 * The master form of 004 MasterFormController (group creation, barcode generation, purchase rate and
 * config changes): a selector with its caption (secondary), a name field with its caption (primary),
 * a value field (first label), an amount field (second label), a check box with its caption
 * (tertiary), an extra field and a group choice. The controller shows the rows each action uses and
 * sets their captions; Submit runs onSubmit, closing the window runs onClose.
 */
public class MasterFormView extends JDialog {

    private final JPanel contentPanel = new JPanel(new BorderLayout(5, 5));
    private final JLabel headingLabel = new JLabel("", SwingConstants.CENTER);
    private final JLabel secondaryButton = new JLabel();
    private final Selector accountSelector = new Selector();
    private final JLabel primaryButton = new JLabel();
    private final JTextField nameField = new JTextField(20);
    private final JLabel firstLabel = new JLabel();
    private final JTextField valueField = new JTextField(20);
    private final JLabel secondLabel = new JLabel();
    private final JTextField amountField = new JTextField(20);
    private final JLabel tertiaryButton = new JLabel();
    private final JCheckBox toggleCheckBox = new JCheckBox();
    private final JLabel extraLabel = new JLabel();
    private final JTextField extraField = new JTextField(20);
    private final LookupField groupPanel = new LookupField();
    private final JButton submitButton = new JButton("Submit");
    private final JButton closeButton = new JButton("Close");
    private final Runnable onClose;

    /** The form's selector: its selected value is the chosen entry's text (the controller looks the
     * chosen barcode setting, group or account up by that name). */
    public static class Selector extends LookupField {
        @Override
        public String getSelectedValue() {
            Object row = getSelectedObject();
            return row != null ? row.toString() : getSelectedText();
        }
    }

    public MasterFormView(final Runnable onSubmit, final Runnable onClose) {
        super(ClientDataCache.getInstance().getFrame());
        this.onClose = onClose;
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(secondaryButton);
        fields.add(accountSelector);
        fields.add(primaryButton);
        fields.add(nameField);
        fields.add(firstLabel);
        fields.add(valueField);
        fields.add(secondLabel);
        fields.add(amountField);
        fields.add(tertiaryButton);
        fields.add(toggleCheckBox);
        fields.add(extraLabel);
        fields.add(extraField);
        fields.add(new JLabel());
        fields.add(groupPanel);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(closeButton);
        contentPanel.add(headingLabel, BorderLayout.NORTH);
        contentPanel.add(fields, BorderLayout.CENTER);
        contentPanel.add(buttons, BorderLayout.SOUTH);
        setContentPane(contentPanel);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        submitButton.addActionListener(e -> onSubmit.run());
        closeButton.addActionListener(e -> closeView());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                MasterFormView.this.onClose.run();
            }
        });
        pack();
    }

    public JPanel getContentPanel() { return contentPanel; }
    public void setHeading(String heading) { headingLabel.setText(heading); }
    public Selector getAccountSelector() { return accountSelector; }
    public JTextField getNameField() { return nameField; }
    public JTextField getValueField() { return valueField; }
    public JTextField getAmountField() { return amountField; }
    public JTextField getExtraField() { return extraField; }
    public JLabel getFirstLabel() { return firstLabel; }
    public JLabel getSecondLabel() { return secondLabel; }
    public JLabel getExtraLabel() { return extraLabel; }
    /** Caption of the name field. */
    public JLabel getPrimaryButton() { return primaryButton; }
    /** Caption of the selector. */
    public JLabel getSecondaryButton() { return secondaryButton; }
    /** Caption of the check box. */
    public JLabel getTertiaryButton() { return tertiaryButton; }
    public JCheckBox getToggleCheckBox() { return toggleCheckBox; }
    public LookupField getGroupPanel() { return groupPanel; }
    public JButton getSubmitButton() { return submitButton; }

    /** Closes the form; the controller drops its instance (onClose). */
    public void closeView() {
        dispose();
    }
}
