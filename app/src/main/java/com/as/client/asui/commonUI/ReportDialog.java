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

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.LookupField;
import com.as.interfaces.ReportDialogHandler;

/** Report parameter dialog (013 ReportDialogController): from/to dates, supplier and customer
 * choices, a due-date option and an extra option; Submit asks the handler to send the request,
 * and closing the window lets the handler drop its instance. */
public class ReportDialog extends JDialog {

    private final ReportDialogHandler handler;
    private final JPanel mainPanel = new JPanel(new BorderLayout());
    private final JLabel fromDateLabel = new JLabel("From Date"), toDateLabel = new JLabel("To Date");
    private final DateField fromDateField = new DateField(), toDateField = new DateField();
    private final JLabel supplierLabel = new JLabel("Supplier"), customerLabel = new JLabel("Customer");
    private final LookupField supplierField = new LookupField(), customerField = new LookupField();
    private final JCheckBox dueDateCheckBox = new JCheckBox("On Due Date");
    private final JCheckBox extraOption = new JCheckBox();
    // 004's option rows: the due-date check box and the extra option, each on its own panel.
    private final JPanel firstOptionPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    private final JPanel secondOptionPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    private final JButton submitButton = new JButton("Submit"), cancelButton = new JButton("Cancel");
    // 018's controls: an input field and up to three option choices with an option check box,
    // hidden until a caller shows them.
    private final JLabel inputLabel = new JLabel(), optionLabel = new JLabel();
    private final JLabel secondOptionLabel = new JLabel(), thirdOptionLabel = new JLabel();
    private final javax.swing.JTextField inputField = new javax.swing.JTextField();
    private final LookupField optionCombo = new LookupField(), secondOptionCombo = new LookupField(),
            thirdOptionCombo = new LookupField();
    private final JCheckBox optionCheckBox = new JCheckBox();
    // 004's header line over the fields, hidden until a caller shows it.
    private final JLabel headerLabel = new JLabel();

    public ReportDialog(ReportDialogHandler handler) {
        super(ClientDataCache.getInstance().getFrame());
        this.handler = handler;
        JPanel fields = new JPanel(new GridLayout(0, 2, 5, 5));
        fields.add(fromDateLabel);
        fields.add(fromDateField);
        fields.add(toDateLabel);
        fields.add(toDateField);
        fields.add(supplierLabel);
        fields.add(supplierField);
        fields.add(customerLabel);
        fields.add(customerField);
        firstOptionPanel.add(dueDateCheckBox);
        secondOptionPanel.add(extraOption);
        fields.add(firstOptionPanel);
        fields.add(secondOptionPanel);
        fields.add(inputLabel);
        fields.add(inputField);
        fields.add(optionLabel);
        fields.add(optionCombo);
        fields.add(secondOptionLabel);
        fields.add(secondOptionCombo);
        fields.add(thirdOptionLabel);
        fields.add(thirdOptionCombo);
        fields.add(optionCheckBox);
        for (javax.swing.JComponent c : new javax.swing.JComponent[]{inputLabel, inputField, optionLabel, optionCombo,
            secondOptionLabel, secondOptionCombo, thirdOptionLabel, thirdOptionCombo, optionCheckBox}) {
            c.setVisible(false);
        }
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(submitButton);
        buttons.add(cancelButton);
        headerLabel.setVisible(false);
        mainPanel.add(headerLabel, BorderLayout.NORTH);
        mainPanel.add(fields, BorderLayout.CENTER);
        mainPanel.add(buttons, BorderLayout.SOUTH);
        setContentPane(mainPanel);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        submitButton.addActionListener(e -> this.handler.submitRequest());
        cancelButton.addActionListener(e -> closeDialog());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                ReportDialog.this.handler.resetInstance();
            }
        });
        pack();
    }

    public JPanel getMainPanel() { return mainPanel; }
    public JLabel getFromDateLabel() { return fromDateLabel; }
    public JLabel getToDateLabel() { return toDateLabel; }
    public DateField getFromDateField() { return fromDateField; }
    public DateField getToDateField() { return toDateField; }
    public JLabel getSupplierLabel() { return supplierLabel; }
    public JLabel getCustomerLabel() { return customerLabel; }
    public LookupField getSupplierField() { return supplierField; }
    public LookupField getCustomerField() { return customerField; }
    public JCheckBox getDueDateCheckBox() { return dueDateCheckBox; }
    public JCheckBox getExtraOption() { return extraOption; }
    /** The panel of the due-date check box (004 hides the option rows). */
    public JPanel getFirstOptionPanel() { return firstOptionPanel; }
    /** The panel of the extra option. */
    public JPanel getSecondOptionPanel() { return secondOptionPanel; }

    public JLabel getInputLabel() { return inputLabel; }
    public javax.swing.JTextField getInputField() { return inputField; }
    public JLabel getOptionLabel() { return optionLabel; }
    public LookupField getOptionCombo() { return optionCombo; }
    public JLabel getSecondOptionLabel() { return secondOptionLabel; }
    public LookupField getSecondOptionCombo() { return secondOptionCombo; }
    public JLabel getThirdOptionLabel() { return thirdOptionLabel; }
    public LookupField getThirdOptionCombo() { return thirdOptionCombo; }
    public JCheckBox getOptionCheckBox() { return optionCheckBox; }
    /** = getMainPanel (018). */
    public JPanel getContentPanel() { return mainPanel; }

    /** The heading over the fields (a titled border on the main panel). */
    public void setHeading(String heading) {
        mainPanel.setBorder(ClientDataCache.createTitledBorder(heading));
    }

    /**
     * Before a new layout (018's configureView): texts and choices are cleared, the dates and
     * their labels shown, and every other control hidden until the caller shows it.
     */
    public void resetFields() {
        inputField.setText("");
        optionCombo.setSelectedText("");
        secondOptionCombo.setSelectedText("");
        thirdOptionCombo.setSelectedText("");
        optionCheckBox.setSelected(false);
        for (javax.swing.JComponent c : new javax.swing.JComponent[]{fromDateLabel, fromDateField, toDateLabel, toDateField}) {
            c.setVisible(true);
        }
        for (javax.swing.JComponent c : new javax.swing.JComponent[]{supplierLabel, supplierField, customerLabel, customerField,
            dueDateCheckBox, extraOption, inputLabel, inputField, optionLabel, optionCombo, secondOptionLabel,
            secondOptionCombo, thirdOptionLabel, thirdOptionCombo, optionCheckBox}) {
            c.setVisible(false);
        }
    }

    /** 004 ReportDialogController's names: the first and second combos are the supplier and customer rows. */
    public LookupField getFirstCombo() { return supplierField; }
    public LookupField getSecondCombo() { return customerField; }
    public JLabel getFirstComboLabel() { return supplierLabel; }
    public JLabel getSecondComboLabel() { return customerLabel; }
    public JLabel getHeaderLabel() { return headerLabel; }

    public void setPanelTitle(String title) {
        setHeading(title);
    }

    /** Closes and disposes of the dialog. */
    public void closeDialog() {
        dispose();
    }
}
