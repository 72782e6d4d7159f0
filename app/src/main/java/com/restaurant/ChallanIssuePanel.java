/*
 * Builds a Swing form for entering challan lines. The header holds date, challan number, party and
 * process, the entry row holds item, batch, quantity, rate and amount, and a three-column table
 * lists the lines. The challanType string picks the border title, whether the challan number is
 * editable and, in SubmitListener, the challan type sent. The panel is the table's
 * ReportTableModel over the issuedItems Vector. AddItemListener, ItemSelectListener and
 * SubmitListener read and write its package-private fields directly to add lines, fill the entry
 * row from a batch and send the whole Vector.
 */
package com.restaurant;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.DateField;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.TaxCalculator;
import com.as.common.ChallanItem;
import com.as.common.BatchRecord;
import com.as.common.messages.CommandEvent;
import com.as.common.messages.ErpRequest;
import com.as.common.messages.ServiceMessage;
import com.as.common.messages.ProcessInfo;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.openide.windows.TopComponent;

public final class ChallanIssuePanel extends javax.swing.JPanel
        implements ReportTableModel {

    /**
     * Supplies item, party and stock lookups, client settings and the send channel for this panel
     * and its listeners.
     */
    RestaurantMessageHandler controller;
    /**
     * Taken from controller.getClientSettings(); the listeners call its round, parseAmount and
     * convertQuantity, so it must be set before any of them fires.
     */
    com.as.client.asui.common.ValueFormatter calculator;
    TopComponent topComponent;
    /** The issued items. */
    java.util.Vector issuedItems;
    /**
     * "Issue", "Jewl_Issue" and "Rest_Issue" count as issue modes here, in clearForm and in
     * SubmitListener; every other value is treated as a receipt.
     */
    String challanType;
    /**
     * Null until setProcesses runs; SubmitListener scans these ProcessInfo records to turn the
     * chosen process name into an id.
     */
    java.util.Vector processList = null;
    /**
     * Passed with itemField to TaxCalculator.fillSelectBox in sendMessage; AddItemListener and
     * ItemSelectListener look up itemField's selected text here, so keys must match the names
     * shown there.
     */
    java.util.Hashtable<String, BatchRecord> itemsByName =
            new java.util.Hashtable<String, BatchRecord>();

    /** Creates new form ChallanIssuePanel */
    public ChallanIssuePanel(RestaurantMessageHandler controller,
            TopComponent controllingFrame, String challanType) {
        // challanType is stored before anything reads it, and calculator is set before
        // initComponents creates the listeners that use it.
        this.challanType = challanType;
        topComponent = controllingFrame;
        this.controller = controller;
        calculator = controller.getClientSettings();
        initComponents();

        // The five known modes replace the title set in initComponents; any other challanType
        // keeps that "Excise Challan Issue" border.
        if (this.challanType.trim().equals("Issue")) {
            formPanel.setBorder(RestaurantMessageHandler.createHeaderBorder(
                    "Excise Challan Issue"));
        } else if (this.challanType.trim().equals("Receipt")) {
            formPanel.setBorder(RestaurantMessageHandler.createHeaderBorder(
                    "Excise Challan Receipt"));
        } else if (this.challanType.trim().equals("Jewl_Issue")) {
            formPanel.setBorder(RestaurantMessageHandler.createHeaderBorder(
                    "Repair Issue"));
        } else if (this.challanType.trim().equals("Jewl_Receipt")) {
            formPanel.setBorder(RestaurantMessageHandler.createHeaderBorder(
                    "Repair Receipt"));
        } else if (this.challanType.trim().equals("Rest_Issue")) {
            formPanel.setBorder(RestaurantMessageHandler.createHeaderBorder(
                    "Store Issue"));
        }

        // Issue modes keep the challan number read-only, while receipt modes let the user type it
        // and relabel the party row "From". clearForm repeats the editable part of this test, so a
        // new mode has to be added to both.
        if (this.challanType.trim().equals("Issue") ||
                this.challanType.trim().equals("Jewl_Issue") ||
                this.challanType.trim().equals("Rest_Issue")) {
            challanNoField.setEditable(false);
        } else {
            issuedToLabel.setText("From");
            challanNoField.setEditable(true);
        }

        // issuedToField lists the controller's item list, and challanField lists account item
        // names for arguments 0L and false. handleCommand and the reload methods repeat these same
        // two loads.
        issuedToField.setItems(controller.getItemList());
        challanField.setItems(AccountListProvider.getInstance().getItemNames(0L, false));
        // Starting texts match what clearForm restores: three decimals for quantity, two for rate
        // and amount.
        quantityField.setText("0.000");
        rateField.setText("0.00");
        amountField.setText("0.00");
        // Created before setTableModel and setRows so getValueAt never reads a null list; later
        // code adds to and removes from this same object.
        issuedItems = new java.util.Vector();
        itemTable.setTableModel(this);
        itemTable.setRows(issuedItems);
        // Requests the process list as "Rest_ExPrs" for module REST; processField stays empty
        // until setProcesses gets records, and Submit refuses a blank process.
        ServiceMessage message = new ServiceMessage();
        message.setRequestType("Rest_ExPrs");
        message.setModuleName("REST");
        controller.send(message);
        dateField.setDateEditable(true);
        dateField.requestFocus();

        // keyboard shortcuts for the form buttons
        KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        // submitButtonActionPerformed also delegates to SubmitListener, so the shortcut and the
        // click run the same checks.
        ActionListener action = new SubmitListener(this);
        submitButton.registerKeyboardAction(action, key, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // WHEN_IN_FOCUSED_WINDOW makes these shortcuts work from any field of the window, not only
        // when the button has focus.
        KeyStroke key1 = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        ActionListener action1 = new SecondaryShortcutRelay(this);
        cancelButton.registerKeyboardAction(action1, key1, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke key2 = KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK);
        ActionListener action2 = new TertiaryShortcutRelay(this);
        deleteButton.registerKeyboardAction(action2, key2, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Ctrl+F1 focuses the Add button, then adds the line (IssueFocusActionListener).
        KeyStroke key3 = KeyStroke.getKeyStroke(KeyEvent.VK_F1, InputEvent.CTRL_MASK);
        ActionListener action3 = new IssueFocusActionListener(this);
        addButton.registerKeyboardAction(action3, key3, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * processField gets only the names, while processList keeps the records. SubmitListener maps a
     * name back to an id, so with duplicate names the last record's id wins there.
     */
    public final void setProcesses(ServiceMessage message) {
        java.util.ArrayList list = new java.util.ArrayList();
        processList = message.getRecords();
        for (int i = 0; i < message.getRecords().size(); i++) {
            list.add(((ProcessInfo) message.getRecords().elementAt(i)).getName());
        }
        processField.setItems(list);
    }

    /**
     * Focuses the DateField's inner editor rather than the wrapper the constructor focuses.
     */
    public final void focusDate() {
        dateField.editor.requestFocus();
    }

    /**
     * Creates every component, attaches the button and lookup listeners and lays the form out; the
     * constructor calls it once before anything reads these fields.
     */
    private void initComponents() {
        new ButtonGroup();
        formPanel = new JPanel();
        dateLabel = new JLabel();
        issuedToLabel = new JLabel();
        itemNameLabel = new JLabel();
        purposeLabel = new JLabel();
        rateLabel = new JLabel();
        rateField = new JTextField();
        submitButton = new JButton();
        cancelButton = new JButton();
        deleteButton = new JButton();
        quantityLabel = new JLabel();
        unitsLabel = new JLabel();
        amountLabel = new JLabel();
        amountField = new JTextField();
        quantityField = new JTextField();
        remarksLabel = new JLabel();
        batchLabel = new JLabel();
        itemTable = new DataTablePanel();
        addButton = new JButton();
        processField = new LookupField();
        itemField = new LookupField();
        challanField = new LookupField();
        remarksField = new JTextField();
        issuedToField = new LookupField();
        challanNoLabel = new JLabel();
        challanNoField = new JTextField();
        dateField = new DateField();

        // Only a default title; the constructor replaces this border for each known challanType.
        formPanel.setBorder(BorderFactory.createTitledBorder(null,
                "Excise Challan Issue", TitledBorder.DEFAULT_JUSTIFICATION,
                TitledBorder.DEFAULT_POSITION,
                new Font("Tahoma", Font.BOLD, 14),
                new Color(0, 0, 153)));

        formPanel.setForeground(new Color(204, 204, 204));
        dateLabel.setText("Date");

        issuedToLabel.setDisplayedMnemonic('U');
        issuedToLabel.setText("Issued to");

        itemNameLabel.setDisplayedMnemonic('N');
        itemNameLabel.setText("Item Name");
        purposeLabel.setDisplayedMnemonic('Y');
        purposeLabel.setText("Purpose");

        rateLabel.setDisplayedMnemonic('R');
        rateLabel.setLabelFor(rateField);
        rateLabel.setText("Rate");
        rateField.setHorizontalAlignment(SwingConstants.TRAILING);
        rateField.addFocusListener(new DialogFocusListener(this));

        submitButton.setMnemonic('S');
        submitButton.setText("Submit");
        submitButton.addActionListener(new PrimaryActionRelay(this));
        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new SecondaryActionRelay(this));
        deleteButton.setMnemonic('D');
        deleteButton.setText("Delete");
        deleteButton.addActionListener(new TertiaryActionRelay(this));

        quantityLabel.setDisplayedMnemonic('Q');
        quantityLabel.setLabelFor(quantityField);
        quantityLabel.setText("Quantity ");
        unitsLabel.setText("Units");
        amountLabel.setDisplayedMnemonic('M');
        amountLabel.setLabelFor(amountField);
        amountLabel.setText("Amount");
        amountField.setHorizontalAlignment(SwingConstants.TRAILING);
        quantityField.setHorizontalAlignment(SwingConstants.TRAILING);
        quantityField.addFocusListener(new TableFocusListener(this));
        remarksLabel.setText("Remarks");

        batchLabel.setText("Batch");
        addButton.setText("Add");
        // Add runs AddItemListener, and choosing a batch in itemField runs ItemSelectListener,
        // which fills quantity, rate, amount and remarks.
        addButton.addActionListener(new AddItemListener(this));
        itemField.addSelectionListener(new ItemSelectListener(this));
        challanField.addSelectionListener(new ReportClearActionRelay(this));

        challanNoLabel.setText("Challan No.");

        // Horizontally there are four columns: the left labels, then their inputs (quantity with
        // Units, the item and party lookups, the date). Next come Purpose, Rate, Batch and Challan
        // No., then challan number, Add/Delete, rate with amount, and the batch and process
        // lookups. Remarks spans from the inputs to the right edge, while the table and
        // Submit/Cancel span the full width.
        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
                formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addGroup(formPanelLayout.createSequentialGroup().addContainerGap().addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addComponent(itemTable, GroupLayout.DEFAULT_SIZE, 584, Short.MAX_VALUE).
                addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup().
                addComponent(submitButton).
                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).
                addComponent(cancelButton)).
                addGroup(formPanelLayout.createSequentialGroup().
                addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(quantityLabel).
                addComponent(itemNameLabel).
                addComponent(dateLabel).
                addComponent(issuedToLabel).
                addComponent(remarksLabel)
                ).
                addGap(18, 18, 18).
                addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).
                addGroup(formPanelLayout.createSequentialGroup().
                addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(formPanelLayout.createParallelGroup(
                GroupLayout.Alignment.LEADING, false).
                addGroup(formPanelLayout.createSequentialGroup().
                addComponent(quantityField, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE).
                addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                addComponent(unitsLabel)
                ).
                addComponent(challanField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                addComponent(issuedToField, GroupLayout.PREFERRED_SIZE, 209, GroupLayout.PREFERRED_SIZE)
                ).
                addComponent(dateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(18, 18, 18).
                addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addComponent(purposeLabel).addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).
                addComponent(rateLabel).
                addComponent(batchLabel)
                ).
                addComponent(challanNoLabel)).addGap(18, 18, 18).addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addComponent(challanNoField, GroupLayout.PREFERRED_SIZE, 206, GroupLayout.PREFERRED_SIZE).
                addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup().
                addComponent(addButton, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE).
                addGap(18, 18, 18).
                addComponent(deleteButton)
                ).
                addGroup(formPanelLayout.createSequentialGroup().
                addComponent(rateField, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE).
                addGap(36, 36, 36).
                addComponent(amountLabel).
                addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                addComponent(amountField, GroupLayout.DEFAULT_SIZE, 66, Short.MAX_VALUE)
                ).
                addComponent(itemField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
                addComponent(processField, GroupLayout.DEFAULT_SIZE, 214, Short.MAX_VALUE)))).addComponent(remarksField)))).addContainerGap()));
        // Rows from top: date with challan number, party with process, item (challanField) with
        // batch (itemField), then quantity/units/rate/amount and remarks. Below them come
        // Add/Delete, the table, which alone takes extra height, and finally Cancel/Submit.
        formPanelLayout.setVerticalGroup(
                formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).
                addGroup(formPanelLayout.createSequentialGroup().addContainerGap().addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).
                addComponent(dateLabel).
                addComponent(challanNoLabel).
                addComponent(challanNoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                addComponent(dateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).
                addComponent(issuedToLabel).
                addComponent(issuedToField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                addComponent(purposeLabel).
                addComponent(processField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).
                addComponent(itemNameLabel).
                addComponent(challanField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                addComponent(batchLabel).
                addComponent(itemField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).
                addComponent(quantityLabel).
                addComponent(quantityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                addComponent(unitsLabel).
                addComponent(rateLabel).
                addComponent(rateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).
                addComponent(amountLabel).
                addComponent(amountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).
                addComponent(remarksLabel).
                addComponent(remarksField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).
                addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).
                addComponent(addButton).
                addComponent(deleteButton)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).
                addComponent(itemTable, GroupLayout.DEFAULT_SIZE, 123, Short.MAX_VALUE).
                addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).
                addComponent(cancelButton).
                addComponent(submitButton)).addContainerGap()));

        // formPanel keeps its preferred width and stretches vertically with this panel.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }

    /**
     * Empties issuedItems in place, so the table keeps the same Vector object, and re-enables
     * Submit after SubmitListener disabled it. The date field is left unchanged.
     */
    public final void clearForm() {
        quantityField.setText("0.000");
        rateField.setText("0.00");
        amountField.setText("0.00");
        challanField.setSelectedText("");
        issuedToField.setSelectedText("");
        processField.setSelectedText("");
        itemField.setSelectedText("");

        if (issuedItems != null) {
            issuedItems.clear();
        }
        // Same issue-mode test as the constructor; the "From" label set there for receipts is not
        // touched here.
        if (challanType.trim().equals("Issue") ||
                challanType.trim().equals("Jewl_Issue") ||
                challanType.trim().equals("Rest_Issue")) {
            challanNoField.setEditable(false);
        } else {
            challanNoField.setEditable(true);
        }
        challanNoField.setText("");
        submitButton.setEnabled(true);

    }

    private javax.swing.JButton cancelButton;
    private JButton deleteButton;
    JButton submitButton;
    /**
     * Sits on the Item Name row; its selected text goes through controller.getVisitorByName to
     * find the StockItem a line is built from.
     */
    LookupField challanField;
    /**
     * On the Issued to / From row; SubmitListener resolves its text with controller.findParty.
     */
    com.as.client.asui.common.LookupField issuedToField;
    private JLabel dateLabel;
    private JLabel purposeLabel;
    private JPanel formPanel;
    private JLabel rateLabel;
    private JLabel quantityLabel;
    private JLabel amountLabel;
    private JLabel issuedToLabel;
    private JLabel remarksLabel;
    private JLabel batchLabel;
    /**
     * The Batch lookup; its texts are the keys of itemsByName.
     */
    LookupField itemField;
    /**
     * The Purpose lookup, filled by setProcesses.
     */
    LookupField processField;
    JButton addButton;
    /**
     * Shows issuedItems through this panel's ReportTableModel methods.
     */
    DataTablePanel itemTable;
    JTextField rateField;
    private JLabel unitsLabel;
    JTextField quantityField;
    JTextField amountField;
    JTextField remarksField;
    DateField dateField;

    private JTextField challanNoField;
    private JLabel challanNoLabel;
    private JLabel itemNameLabel;

    /**
     * Totals are requested for the serial column 0 and the quantity column 2, not for the item
     * name.
     */
    @Override
    public final boolean showTotalForColumn(int col) {
        if ((col == 0) || (col == 2)) {
            return true;
        } else {
            return false;
        }
    }

    public final String[] getColumnNames() {
        // These three names must stay in step with getValueAt's switch and with
        // getVisibleColumnCount.
        return new String[]{"#", "Item Name", "Quantity"};
    }

    public final int getVisibleColumnCount() {
        return 3;
    }

    /**
     * Cells are read-only, so lines change only through the entry row and AddItemListener;
     * setValueAt below is empty to match.
     */
    public final boolean isCellEditable(int row, int col) {
        return false;
    }

    public final void setValueAt(Object value, int row, int col) {
    }

    public final Class getcolumnClass(int columnIndex) {

        // Eight classes for a three-column table. Column 0 uses SerialNumberCellRenderer, and any index
        // above 7 throws ArrayIndexOutOfBoundsException.
        final Class typ[] = {SerialNumberCellRenderer.class, String.class, String.class,
                    String.class, String.class, String.class, String.class, String.class};
        return typ[columnIndex];
    }

    public final void tableMouseClickedAction(java.awt.event.MouseEvent e) {
    }

    public final void setTableAttributes() {
        // Column 0 holds only the serial number, so both width arguments are 40.
        itemTable.setColumnWidth(0, 40, 40);
    }

    /**
     * Column 0 shows row + 1, so the first line reads 1; columns 1 and 2 come from the ChallanItem
     * at that index and any other column gives null. The row must be a valid index into
     * issuedItems.
     */
    public final Object getValueAt(int row, int column) {
        ChallanItem item = (ChallanItem) issuedItems.elementAt(row);
        switch (column) {
            case 0:
                return row + 1;
            case 1:
                return item.getItemName();
            case 2:
                return item.getQuantity();
            default:
                return null;
        }
    }

    public final void refreshTable() {
    }

    public final String getReportTitle() {
        return "";
    }

    public final String getParentName() {
        return "com.as.restaurant.StoreIssuePanel";
    }

    /**
     * Passing itemsByName and itemField to the same fillSelectBox call fills the batch map and the
     * batch lookup from one message.
     */
    public final void sendMessage(ErpRequest ev) {
        TaxCalculator.getInstance().fillSelectBox(ev, 0L, null, itemsByName,
                itemField, false);
    }

    /**
     * Rewrites quantity and rate as absolute values first, so the amount is always computed from
     * the cleaned text. For example, quantity -2.5 and rate 40 become 2.5 and 40, and the amount
     * is the formatted 100. The rate is read with parseAmount, but the amount re-reads it with
     * ValueFormatter.parse.
     */
    final void updateAmount() {
        quantityField.setText(com.as.client.asui.common.ValueFormatter.parse(quantityField.getText()).abs() + "");
        rateField.setText(calculator.parseAmount(rateField.getText()).abs() + "");
        amountField.setText(AdcNumberFormatter.getDefault().setAmount(com.as.client.asui.common.ValueFormatter.parse(quantityField.getText()).multiply(com.as.client.asui.common.ValueFormatter.parse(rateField.getText()))) + ""); // NOI18N
    }

    /**
     * Same reload as handleCommand's command 50; resetIssuedTo and refreshIssuedTo do exactly this
     * too.
     */
    public final void reloadIssuedToList() {
        issuedToField.setItems(controller.getItemList());
    }

    /**
     * Command 50 reloads the party list and returns; command 46 reloads the item names; any other
     * command is ignored.
     */
    public final void handleCommand(CommandEvent event) {
        if (event.getCommand() == 50) {
            issuedToField.setItems(controller.getItemList());
            return;
        }
        if (event.getCommand() == 46) {
            challanField.setItems(AccountListProvider.getInstance().getItemNames(0L, false));
        }
    }

    public final void resetIssuedTo() {
        issuedToField.setItems(controller.getItemList());
    }

    public final void refreshIssuedTo() {
        issuedToField.setItems(controller.getItemList());
    }

    /**
     * Same item-name load as the constructor and command 46.
     */
    public final void reloadChallans() {
        challanField.setItems(AccountListProvider.getInstance().getItemNames(0L, false));
    }

    public final void getAddBtnAction() {
    }

    /**
     * Only a confirm result of 0 clears the form and closes the TopComponent; any other result
     * leaves the form as it is.
     */
    void cancelButtonActionPerformed(ActionEvent event) {
        if (MessageDialogs.showConfirm(topComponent, "Do you want to close this Form ", "cancel") == 0) {
            clearForm();
            topComponent.close();
        }
    }

    /**
     * Removes the selected line. The selection test uses the inner JTable's row, while the index
     * removed comes from DataTablePanel's getSelectedRowIndex.
     */
    void deleteButtonActionPerformed(ActionEvent event) {
        if (itemTable.getTable().getSelectedRow() < 0) {
            MessageDialogs.showMessage(controller.getMainFrame(), "Please select a row first");
            return;
        }
        if (issuedItems != null && !issuedItems.isEmpty()) {
            int row = itemTable.getSelectedRowIndex();
            // Clearing first matters because changeSelection with toggle true and extend false
            // flips a row's state; on a cleared table it turns the target row on.
            itemTable.getTable().setRowSelectionAllowed(true);
            itemTable.getTable().clearSelection();
            // Row 0 has no row above it, so index 0, now the former second line, is selected. For
            // example, deleting row 3 of five selects row 2 instead.
            if (row == 0) {
                issuedItems.remove(row);
                // setRows is called again so the table re-reads the shortened Vector.
                itemTable.setRows(issuedItems);
                itemTable.getTable().changeSelection(0, 0, true, false);
                return;
            }
            issuedItems.remove(row);
            itemTable.setRows(issuedItems);
            // keep the selection on the row above the removed one
            itemTable.getTable().changeSelection(row - 1, 0, true, false);
        }
    }

    /**
     * Selecting all the text means typing replaces the value instead of appending to it.
     */
    void rateFieldFocusGained(FocusEvent event) {
        rateField.selectAll();
    }

    /**
     * Recomputes the amount whenever rate or quantity loses focus, so the amount reflects edits
     * before AddItemListener checks it.
     */
    void rateFieldFocusLost(FocusEvent event) {
        updateAmount();
    }

    void quantityFieldFocusGained(FocusEvent event) {
        quantityField.selectAll();
    }

    void quantityFieldFocusLost(FocusEvent event) {
        updateAmount();
    }

    /**
     * Sends query "Rest_ExChallan" to module FIN with the chosen item's id and the form date. It
     * then empties itemField's list so no batch of the previous item stays offered.
     */
    void challanFieldActionPerformed(ActionEvent event) {
        ErpRequest request = new ErpRequest();
        request.setItemId(controller.getVisitorByName(challanField.getSelectedText()).getId());
        request.setQueryName("Rest_ExChallan");
        request.setDate(ValueFormatter.convertDate(dateField.getDate()));
        request.setModuleName("FIN");
        controller.send(request);
        itemField.setItems((ArrayList) null);
    }

    /** The Submit button's click: the same checks and send as the Ctrl+S shortcut (SubmitListener). */
    void submitButtonActionPerformed(ActionEvent event) {
        new SubmitListener(this).actionPerformed(event);
    }
}
