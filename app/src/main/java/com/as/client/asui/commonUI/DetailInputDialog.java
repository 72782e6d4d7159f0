package com.as.client.asui.commonUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.interfaces.DetailInputController;

/**
 * The one input dialog of 004's ScreenNavigator (delivery mode details, OTP entry, goods and other
 * details, renames): a name row, a number row, a detail row, a date with its "no date" box, the
 * e-way number caption, remarks, amount, rate, quantity, balance, weight and reference rows, and
 * Submit / Cancel. The controller shows per mode only the rows it needs; Submit hands over to its
 * submit(), Cancel or closing the window closes it and lets the controller drop its instance.
 */
public final class DetailInputDialog extends JDialog {

    private final DetailInputController controller;
    private final JPanel contentPanel = new JPanel(new GridBagLayout());
    private final JLabel nameLabel = new JLabel("Name");
    private final JTextField nameField = new JTextField(20);
    private final JLabel numberLabel = new JLabel("Number");
    private final JTextField numberField = new JTextField(20);
    private final JLabel detailLabel = new JLabel("Detail");
    private final JTextField detailField = new JTextField(20);
    private final JLabel dateLabel = new JLabel("Date");
    private final DateField datePicker = new DateField();
    private final JCheckBox noDateCheckBox = new JCheckBox("No Date");
    private final JLabel wayNoLabel = new JLabel("Remarks");
    private final JTextField remarkField = new JTextField(20);
    private final JLabel amountLabel = new JLabel("Amount");
    private final JTextField amountField = new JTextField(20);
    private final JLabel rateLabel = new JLabel("Rate");
    private final JTextField rateField = new JTextField(20);
    private final JLabel quantityLabel = new JLabel("Quantity");
    private final JTextField quantityField = new JTextField(20);
    private final JLabel balanceLabel = new JLabel("Balance");
    private final JTextField balanceField = new JTextField(20);
    private final JLabel weightLabel = new JLabel("Weight");
    private final JTextField weightField = new JTextField(20);
    private final JLabel referenceLabel = new JLabel("Reference");
    private final JTextField referenceField = new JTextField(20);
    private final JButton submitButton = new JButton("Submit");
    private final JButton cancelButton = new JButton("Cancel");
    private int row;

    public DetailInputDialog(DetailInputController controller) {
        super(ClientDataCache.getInstance().getFrame(), false);
        this.controller = controller;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addRow(nameLabel, nameField);
        addRow(numberLabel, numberField);
        addRow(detailLabel, detailField);
        JPanel datePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        datePanel.add(datePicker);
        datePanel.add(noDateCheckBox);
        addRow(dateLabel, datePanel);
        addRow(wayNoLabel, remarkField);
        addRow(amountLabel, amountField);
        addRow(rateLabel, rateField);
        addRow(quantityLabel, quantityField);
        addRow(balanceLabel, balanceField);
        addRow(weightLabel, weightField);
        addRow(referenceLabel, referenceField);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(cancelButton);
        getContentPane().add(contentPanel, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // A ticked "no date" box sends no date: the date field is locked while it is ticked.
        noDateCheckBox.addActionListener(e -> {
            datePicker.dateField.setEnabled(!noDateCheckBox.isSelected());
            datePicker.calendarButton.setEnabled(!noDateCheckBox.isSelected());
        });
        KeyAdapter totals = new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                DetailInputDialog.this.controller.refreshTotals();
            }
        };
        nameField.addKeyListener(totals);
        numberField.addKeyListener(totals);
        nameField.addActionListener(e -> this.controller.submit());
        submitButton.addActionListener(e -> this.controller.submit());
        cancelButton.addActionListener(e -> closeDialog());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                DetailInputDialog.this.controller.clearInstance();
            }
        });
        pack();
    }

    private void addRow(JComponent label, JComponent field) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = row++;
        c.insets = new Insets(2, 4, 2, 4);
        c.anchor = GridBagConstraints.WEST;
        contentPanel.add(label, c);
        c.gridx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1;
        contentPanel.add(field, c);
    }

    /** Closes the dialog; the controller drops its instance (window closed). */
    public void closeDialog() {
        dispose();
    }

    /** Lays the dialog out again after the single-entry rows (balance, weight, reference) are shown. */
    public void adjustSingleLayout() {
        pack();
    }

    /** Lays the dialog out again for a mode that shows only a few rows. */
    public void compactLayout() {
        pack();
    }

    public JPanel getContentPanel() { return contentPanel; }
    public JLabel getNameLabel() { return nameLabel; }
    public JTextField getNameField() { return nameField; }
    public JLabel getNumberLabel() { return numberLabel; }
    public JTextField getNumberField() { return numberField; }
    public JLabel getDetailLabel() { return detailLabel; }
    public JTextField getDetailField() { return detailField; }
    public JLabel getDateLabel() { return dateLabel; }
    public DateField getDatePicker() { return datePicker; }
    public JCheckBox getNoDateCheckBox() { return noDateCheckBox; }
    public JLabel getWayNoLabel() { return wayNoLabel; }
    public JTextField getRemarkField() { return remarkField; }
    public JLabel getAmountLabel() { return amountLabel; }
    public JTextField getAmountField() { return amountField; }
    public JLabel getRateLabel() { return rateLabel; }
    public JTextField getRateField() { return rateField; }
    public JLabel getQuantityLabel() { return quantityLabel; }
    public JTextField getQuantityField() { return quantityField; }
    public JLabel getBalanceLabel() { return balanceLabel; }
    public JTextField getBalanceField() { return balanceField; }
    public JLabel getWeightLabel() { return weightLabel; }
    public JTextField getWeightField() { return weightField; }
    public JLabel getReferenceLabel() { return referenceLabel; }
    public JTextField getReferenceField() { return referenceField; }
}
