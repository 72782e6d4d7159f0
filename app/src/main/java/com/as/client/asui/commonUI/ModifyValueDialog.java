package com.as.client.asui.commonUI;

import com.as.client.asui.common.DateField;
import com.as.client.asui.common.LookupField;
import com.as.interfaces.ValueDialogHandler;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The coordinator's one-value dialog (008 ModifyValueDialogController): a labelled value field (or
 * a ledger list) and a labelled date, with OK / Cancel. Its handler sets the labels per action and
 * submits on OK; closing it clears the handler's instance.
 */
public class ModifyValueDialog extends JDialog {

    private final ValueDialogHandler handler;
    private final JLabel heading = new JLabel();
    private final JLabel valueLabel = new JLabel("Value"), dateLabel = new JLabel("Date");
    private final JTextField valueField = new JTextField(20);
    private final LookupField ledgerCombo = new LookupField();
    private final DateField dateField = new DateField();
    private final JPanel mainPanel = new JPanel(new BorderLayout());
    private final JButton okButton = new JButton("OK"), cancelButton = new JButton("Cancel");
    /** Amount and round-off rows (004 BulkModifyController's voucher narration), hidden until shown. */
    private final JLabel amountLabel = new JLabel("Amount"), roundOffLabel = new JLabel("Round Off");
    private final JTextField amountField = new JTextField(20);
    private final LookupField roundOffCombo = new LookupField();

    public ModifyValueDialog(Frame owner, ValueDialogHandler handler) {
        super(owner, false);
        this.handler = handler;
        JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
        JPanel value = new JPanel(new BorderLayout());
        value.add(valueField, BorderLayout.CENTER);
        value.add(ledgerCombo, BorderLayout.SOUTH);
        ledgerCombo.setVisible(false);
        fields.add(valueLabel);
        fields.add(value);
        fields.add(dateLabel);
        fields.add(dateField);
        fields.add(amountLabel);
        fields.add(amountField);
        fields.add(roundOffLabel);
        fields.add(roundOffCombo);
        amountLabel.setVisible(false);
        amountField.setVisible(false);
        roundOffLabel.setVisible(false);
        roundOffCombo.setVisible(false);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);
        mainPanel.add(heading, BorderLayout.NORTH);
        mainPanel.add(fields, BorderLayout.CENTER);
        mainPanel.add(buttons, BorderLayout.SOUTH);
        setContentPane(mainPanel);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        okButton.addActionListener(e -> this.handler.submit());
        cancelButton.addActionListener(e -> closeDialog());
        pack();
    }

    public JLabel getValueLabel() {
        return valueLabel;
    }

    public JTextField getValueField() {
        return valueField;
    }

    public LookupField getLedgerCombo() {
        return ledgerCombo;
    }

    public JLabel getDateLabel() {
        return dateLabel;
    }

    public DateField getDateField() {
        return dateField;
    }

    public JPanel getMainPanel() {
        return mainPanel;
    }

    public JPanel getContentPanel() {
        return mainPanel;
    }

    public JLabel getAmountLabel() {
        return amountLabel;
    }

    public JTextField getAmountField() {
        return amountField;
    }

    public JLabel getRoundOffLabel() {
        return roundOffLabel;
    }

    public LookupField getRoundOffCombo() {
        return roundOffCombo;
    }

    /** Lays the rows out again after rows were shown or hidden. */
    public void refreshLayout() {
        mainPanel.revalidate();
        mainPanel.repaint();
    }

    public void setHeading(String text) {
        heading.setText(text);
    }

    /** Clears the value and date and shows the value field again (before an action sets the dialog up). */
    public void resetFields() {
        valueField.setText("");
        dateField.setDate(null);
        valueField.setVisible(true);
        ledgerCombo.setVisible(false);
        valueLabel.setVisible(true);
        dateLabel.setVisible(true);
        dateField.setVisible(true);
        dateField.setEnabled(true);
    }

    /** Closes the dialog; the handler's next getInstance builds a new one. */
    public void closeDialog() {
        handler.clearInstance();
        dispose();
    }
}
