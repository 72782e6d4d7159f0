/*
 * A Swing dialog that collects one repair slip: date, customer, item, quantity, estimated charges,
 * remarks, and an optional worker with assign and delivery dates. The constructor gives it the
 * controller's frame as owner, keeps the controller and its formatter, then builds everything in
 * initComponents. Fields are package-visible so SubmitButtonListener2 (the Submit button) and
 * SubmitKeyListener3 (Ctrl+S) can validate them, build a RepairSlip and send it through the
 * controller. CancelButtonListener asks for confirmation before disposing. clearForm resets the
 * lookups and text fields, but not the dates, and re-enables Submit.
 */
package com.as.jewlerry;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.CompletionUiManager;
import com.as.interfaces.cellRenderer.KeyListenerFactory;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public final class RepairSlipDialog extends JDialog {

    /**
     * Supplies the owner frame, the formatter and the worker list, and both submit listeners send
     * the finished RepairSlip through it.
     */
    JewelMessageHandler controller;
    /**
     * Taken from controller.getFormatter(); the submit listeners use it for the financial-year
     * date check and to parse quantity and charges.
     */
    ValueFormatter dateHelper;
    /**
     * One instance is shared by both submit listeners to check the quantity and charges fields.
     */
    FieldValidator validator = new FieldValidator();
    private JButton cancelButton;
    /**
     * Package-visible because SubmitKeyListener3 moves focus to it; Ctrl+S is registered on this
     * button.
     */
    JButton submitButton;
    /**
     * Customer and item must have a selected value to submit, while the worker is resolved by name
     * from its typed text.
     */
    LookupField customerField;
    LookupField itemField;
    LookupField workerField;
    private JLabel dateLabel;
    private JLabel customerLabel;
    private JLabel itemLabel;
    private JLabel remarksLabel;
    private JLabel qtyLabel;
    private JLabel workerLabel;
    private JLabel chargesLabel;
    private JLabel assignDateLabel;
    private JLabel deliveryDateLabel;
    private JPanel mainPanel;
    /**
     * The assign and delivery dates are copied into the slip only when the worker text resolves to
     * a party.
     */
    DateField assignDateField;
    DateField dateField;
    DateField deliveryDateField;
    /**
     * Quantity and charges start at 0.00 after clearForm, and each gets a key listener from
     * KeyListenerFactory.
     */
    JTextField chargesField;
    JTextField qtyField;
    JTextField remarksField;

    /**
     * controller must be non-null, because its frame becomes the dialog's owner before any field
     * is assigned.
     */
    public RepairSlipDialog(JewelMessageHandler controller) {
        super(controller.getFrame());
        this.controller = controller;
        this.dateHelper = controller.getFormatter();
        initComponents();
    }

    /**
     * Creates every component, wires the listeners, lays out with GroupLayout, fills the lookup
     * lists, binds Ctrl+S, then clears the form and packs again.
     */
    private void initComponents() {

        // Alias of this, passed to SubmitKeyListener3 below.
        RepairSlipDialog dialog = this;

        mainPanel = new JPanel();
        workerField = new LookupField();
        itemField = new LookupField();
        dateField = new DateField();
        remarksField = new JTextField();
        workerLabel = new JLabel();
        qtyLabel = new JLabel();
        remarksLabel = new JLabel();
        itemLabel = new JLabel();
        customerField = new LookupField();
        chargesField = new JTextField();
        dateLabel = new JLabel();
        customerLabel = new JLabel();
        chargesLabel = new JLabel();
        qtyField = new JTextField();
        submitButton = new JButton();
        cancelButton = new JButton();
        assignDateLabel = new JLabel();
        assignDateField = new DateField();
        deliveryDateLabel = new JLabel();
        deliveryDateField = new DateField();

        // Closing through the window frame disposes the dialog without the confirmation that the
        // Cancel button asks for.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        mainPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Repair Slip", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153)));
        // Worker, item, remarks, customer and quantity all get listeners with empty bodies, so
        // selecting or pressing Enter in them does nothing further.
        workerField.addSelectionListener(new NoOpActionListenerA(this));

        itemField.addSelectionListener(new NoOpActionListenerB(this));

        remarksField.addActionListener(new NoOpActionListenerC(this));

        workerLabel.setText("Worker");

        qtyLabel.setText("Qty.");

        remarksLabel.setText("Remarks");

        itemLabel.setText("Item");

        customerField.setMinimumSize(new java.awt.Dimension(16, 20));
        customerField.addSelectionListener(new NoOpActionListenerD(this));

        dateLabel.setText("Date");

        customerLabel.setText("Customer");

        chargesLabel.setText("Est. Charges");

        qtyField.addActionListener(new NoOpActionListenerE(this));

        submitButton.setText("Submit");
        // Submit validates and sends the slip but neither closes the dialog nor clears the form.
        submitButton.addActionListener(new SubmitButtonListener2(this));
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new CancelButtonListener(this));

        assignDateLabel.setText("Assign Date");

        deliveryDateLabel.setText("Exp. Delivery Date");

        // Two label and field columns: date alone on the top row, then customer and worker, item
        // and assign date, qty and delivery date, charges and remarks, with the buttons under the
        // right column.
        javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Customer prefers 146 pixels and may stretch, qty is fixed at 126, charges at 129, worker
        // at 148 and remarks at 138; dateField is indented 66 pixels from the left edge.
        mainPanelLayout.setHorizontalGroup(
                mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING).addGroup(javax.swing.GroupLayout.Alignment.LEADING, mainPanelLayout.createSequentialGroup().addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(dateLabel).addComponent(customerLabel).addComponent(itemLabel).addComponent(qtyLabel).addComponent(chargesLabel)).addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(mainPanelLayout.createSequentialGroup().addGap(4, 4, 4).addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false).addComponent(customerField, javax.swing.GroupLayout.DEFAULT_SIZE, 146, 32767).addComponent(qtyField, javax.swing.GroupLayout.PREFERRED_SIZE, 126, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(itemField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, 32767))).addGroup(mainPanelLayout.createSequentialGroup().addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(chargesField, javax.swing.GroupLayout.PREFERRED_SIZE, 129, javax.swing.GroupLayout.PREFERRED_SIZE))).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(workerLabel).addComponent(assignDateLabel).addComponent(deliveryDateLabel).addComponent(remarksLabel)).addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(mainPanelLayout.createSequentialGroup().addGap(4, 4, 4).addComponent(assignDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).addGroup(mainPanelLayout.createSequentialGroup().addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(workerField, javax.swing.GroupLayout.PREFERRED_SIZE, 148, javax.swing.GroupLayout.PREFERRED_SIZE)).addGroup(mainPanelLayout.createSequentialGroup().addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(remarksField, javax.swing.GroupLayout.PREFERRED_SIZE, 138, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(deliveryDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addGroup(mainPanelLayout.createSequentialGroup().addComponent(submitButton).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(cancelButton)))))).addGroup(javax.swing.GroupLayout.Alignment.LEADING, mainPanelLayout.createSequentialGroup().addGap(66, 66, 66).addComponent(dateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)));
        // Each row is center-aligned, and the closing container gap lets extra height collect
        // below the buttons.
        mainPanelLayout.setVerticalGroup(
                mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(mainPanelLayout.createSequentialGroup().addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(dateLabel).addComponent(dateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).addGap(8, 8, 8).addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(customerLabel).addComponent(customerField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(workerLabel).addComponent(workerField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(itemLabel).addComponent(itemField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(assignDateLabel).addComponent(assignDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(deliveryDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(deliveryDateLabel).addComponent(qtyField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(qtyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER).addComponent(chargesLabel).addComponent(chargesField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(remarksLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(remarksField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED).addGroup(mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE).addComponent(submitButton).addComponent(cancelButton)).addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, 32767)));
        // The content pane holds only mainPanel, at its preferred width and free to stretch
        // vertically.
        GroupLayout contentLayout = new GroupLayout(getContentPane());
        getContentPane().setLayout(contentLayout);
        contentLayout.setHorizontalGroup(
                contentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(mainPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE));
        contentLayout.setVerticalGroup(
                contentLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(mainPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, 32767));
        // This first pack sizes the window before the lists load; a second pack after clearForm
        // fits the final contents.
        pack();

        setTitle("Repair Slip");
        qtyField.addKeyListener(KeyListenerFactory.getInstance().createKeyListener(true));
        chargesField.addKeyListener(KeyListenerFactory.getInstance().createKeyListener(true));


        // Customers come from the default completion list, items from getItemRecordList called
        // with 0L and false, and workers from the controller's getStockList.
        customerField.setItems(CompletionUiManager.getInstance().getDefaultList());
        itemField.setItems(CompletionUiManager.getInstance().getItemRecordList(0L, false));
        workerField.setItems(controller.getStockList());


        // CTRL_MASK with S, registered WHEN_IN_FOCUSED_WINDOW, fires SubmitKeyListener3 from any
        // focused component in the dialog, not only the button.
        final KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        final SubmitKeyListener3 submitKeyListener = new SubmitKeyListener3(dialog);
        submitButton.registerKeyboardAction(submitKeyListener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);


        // Sets the starting values, so a new dialog opens with 0.00 in quantity and charges and
        // empty lookups.
        clearForm();
        pack();
    }

    /**
     * Empties customer, item, worker and remarks and sets quantity and charges to 0.00; the three
     * date fields keep whatever they hold.
     */
    public final void clearForm() {
        submitButton.setEnabled(true);
        customerField.setText("");
        itemField.setText("");
        workerField.setText("");
        chargesField.setText("0.00");
        qtyField.setText("0.00");
        remarksField.setText("");

    }
}
