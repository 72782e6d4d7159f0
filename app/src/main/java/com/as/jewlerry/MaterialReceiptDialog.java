/*
 * Collects receipt lines (item, quantity, rate, amount) in a dialog that is its own table model,
 * then hands the finished list to the sales window. The add button checks the fields and appends
 * an ItemEntry to items. Double-clicking a row loads it back into the fields and switches the
 * button to Modify until it is pressed again. Leaving the quantity or rate field normalizes both
 * values and recomputes the amount. Submitting writes the chosen book's account id into every
 * entry, passes the vector to SalesTopComponent, then clears the form and disposes the dialog.
 */
package com.as.jewlerry;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.SalesTopComponent;
import com.as.client.asui.common.BillCalculator;
import com.as.common.messages.ItemEntry;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.LedgerAccount;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class MaterialReceiptDialog extends javax.swing.JDialog implements com.as.interfaces.UiFiles.ReportTableModel {

    JewelMessageHandler controller;
    /**
     * Entries shown in itemTable, each an ItemEntry. Replaced by setItems and emptied after
     * submit; every change is followed by setRows so the table sees it.
     */
    Vector items;
    ValueFormatter numberParser;
    /**
     * The item is chosen by name; addButtonActionPerformed resolves the name to a product record.
     */
    LookupField itemField;
    /**
     * The chosen book's account id is written into every entry on submit.
     */
    LookupField bookField;
    /**
     * Its text is the edit-mode flag: "Modify" while a double-clicked row is being edited. Both
     * submitAction and addButtonActionPerformed test it.
     */
    JButton addButton;
    private JButton closeButton;
    private JButton deleteButton;
    JButton submitButton;
    private JLabel itemLabel;
    private JLabel bookLabel;
    private JLabel qtyLabel;
    private JLabel rateLabel;
    private JLabel amountLabel;
    private JPanel formPanel;
    DataTablePanel itemTable;
    JTextField amountField;
    JTextField qtyField;
    JTextField rateField;

    /**
     * Creates new form MaterialReciepDialog
     */
    public MaterialReceiptDialog(JewelMessageHandler controller) {
        // The controller's frame becomes the owner. The JDialog(Frame) constructor makes the
        // dialog modeless.
        super(controller.getFrame());
        this.controller = controller;
        formPanel = new javax.swing.JPanel();
        itemLabel = new javax.swing.JLabel();
        bookField = new LookupField();
        bookLabel = new javax.swing.JLabel();
        itemField = new LookupField();
        qtyLabel = new javax.swing.JLabel();
        rateLabel = new javax.swing.JLabel();
        amountLabel = new javax.swing.JLabel();
        amountField = new javax.swing.JTextField();
        itemTable = new DataTablePanel();
        deleteButton = new javax.swing.JButton();
        addButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();
        submitButton = new javax.swing.JButton();
        rateField = new javax.swing.JTextField();
        qtyField = new javax.swing.JTextField();

        // Closing the window disposes it directly, without the confirmation that closeForm asks
        // for.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        formPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(MaterialReceiptDialog.class, "MaterialReciepDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153)));

        itemLabel.setText(org.openide.util.NbBundle.getMessage(MaterialReceiptDialog.class, "MaterialReciepDialog.jLabel1.text"));

        bookField.addSelectionListener(new EmptyActionListener(this));

        bookLabel.setText(org.openide.util.NbBundle.getMessage(MaterialReceiptDialog.class, "MaterialReciepDialog.jLabel2.text"));

        qtyLabel.setText(org.openide.util.NbBundle.getMessage(MaterialReceiptDialog.class, "MaterialReciepDialog.jLabel3.text"));

        rateLabel.setText(org.openide.util.NbBundle.getMessage(MaterialReceiptDialog.class, "MaterialReciepDialog.jLabel4.text"));

        amountLabel.setText(org.openide.util.NbBundle.getMessage(MaterialReceiptDialog.class, "MaterialReciepDialog.jLabel5.text"));

        // The bundle texts for the amount, rate and quantity fields are overwritten with 0.00
        // later in the constructor.
        amountField.setText(org.openide.util.NbBundle.getMessage(MaterialReceiptDialog.class, "MaterialReciepDialog.txtAmount.text"));

        deleteButton.setText(org.openide.util.NbBundle.getMessage(MaterialReceiptDialog.class, "MaterialReciepDialog.btnDelete.text"));
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                delButtonActionPerformed(evt);
            }
        });

        addButton.setText(org.openide.util.NbBundle.getMessage(MaterialReceiptDialog.class, "MaterialReciepDialog.btnAdd.text"));
        addButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });

        closeButton.setText(org.openide.util.NbBundle.getMessage(MaterialReceiptDialog.class, "MaterialReciepDialog.btnClose.text"));
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeForm(evt);
            }
        });

        submitButton.setText(org.openide.util.NbBundle.getMessage(MaterialReceiptDialog.class, "MaterialReciepDialog.btnSubmit.text"));
        submitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                submitAction(evt);
            }
        });

        rateField.setText(org.openide.util.NbBundle.getMessage(MaterialReceiptDialog.class, "MaterialReciepDialog.txtRate.text"));
        rateField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                rateFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                rateFocusLost(evt);
            }
        });

        qtyField.setText(org.openide.util.NbBundle.getMessage(MaterialReceiptDialog.class, "MaterialReciepDialog.txtQty.text"));
        qtyField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                qtyFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                qtyFocusLost(evt);
            }
        });

        // The book and item lookups sit on the first row, quantity, rate and amount on the second,
        // and add and delete beside them. The table and the submit and close buttons sit below.
        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(formPanel);
        formPanel.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(submitButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(closeButton)
                .addGap(87, 87, 87))
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(itemLabel)
                            .addComponent(qtyLabel))
                        .addGap(16, 16, 16)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(bookField, javax.swing.GroupLayout.PREFERRED_SIZE, 146, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(bookLabel))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(qtyField, javax.swing.GroupLayout.PREFERRED_SIZE, 61, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(rateLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(rateField, javax.swing.GroupLayout.PREFERRED_SIZE, 56, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(amountLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE, 65, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(8, 8, 8)
                                .addComponent(addButton)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(deleteButton))
                            .addComponent(itemField, javax.swing.GroupLayout.PREFERRED_SIZE, 152, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addComponent(itemTable, javax.swing.GroupLayout.PREFERRED_SIZE, 414, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(83, 83, 83))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(itemLabel)
                    .addComponent(bookField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bookLabel)
                    .addComponent(itemField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(qtyLabel)
                    .addComponent(rateLabel)
                    .addComponent(amountLabel)
                    .addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(qtyField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(40, 40, 40)
                .addComponent(itemTable, javax.swing.GroupLayout.PREFERRED_SIZE, 152, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(submitButton)
                    .addComponent(closeButton)))
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(70, 70, 70)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(deleteButton)
                    .addComponent(addButton)))
        );

        // The content pane holds only formPanel, at a preferred width of 430.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(formPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 430, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(formPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        // pack sizes the window before the entry list exists; items is created next and given to
        // the table.
        pack();
        items = new Vector();
        numberParser = controller.getFormatter();

        // The dialog is its own table handler, so getValueAt and the column methods below feed
        // itemTable.
        itemTable.setTableHandler(this);
        itemTable.setRows(items);

        // The numeric fields start at 0.00, which the focus handlers and the add action parse.
        amountField.setText("0.00");
        qtyField.setText("0.00");
        rateField.setText("0.00");

        setTitle("Material Receipt Dialog : www.ledgerapp.example");

        // Ctrl+S submits from anywhere in the dialog, because the keystroke is registered for
        // WHEN_IN_FOCUSED_WINDOW. Ctrl+W, below, asks to close in the same way.
        KeyStroke keystroke = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S, java.awt.event.InputEvent.CTRL_MASK);
        SubmitListener4 listener = new SubmitListener4(this);
        submitButton.registerKeyboardAction(listener, keystroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke keystroke1 = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_W, java.awt.event.InputEvent.CTRL_MASK);
        CloseListener3 listener1 = new CloseListener3(this);

        closeButton.registerKeyboardAction(listener1, keystroke1, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // The lookup suggestions come from the session's book group id and item group id.
        bookField.setItemList(CompletionUiManager.getInstance().getLongListFor(ClientDataCache.getInstance().getSessionInfo().getBookGroupId(), false));

        itemField.setItemList(CompletionUiManager.getInstance().getItemList(ClientDataCache.getInstance().getSessionInfo().getItemGroupId(), false));
    }

    /*
     * Replaces the entries with a copy of the given vector
     */
    public final void setItems(Vector vec) {
        // clone is shallow: the vector is new, but the entries are the caller's objects. So later
        // changes such as setAccountId on submit reach them. reload redraws the table with the new
        // list.
        this.items = (Vector) vec.clone();
        this.itemTable.setRows(items);
        itemTable.reload();
    }

    public void setTableAttributes() {
    }

    public void refreshTable() {
    }

    public String getReportTitle() {
        return "Report";
    }

    public boolean showTotalForColumn(int int1) {
        // Totals are requested for the serial column and for column 4, the amount.
        if (int1 == 0 || int1 == 4 || int1 == 5) {
            return true;
        } else {
            return false;
        }
    }

    public String[] getColumnNames() {
        String[] coulmns = {"Sr no.", "Item", "Qty", "Rate", "Amt"};
        return coulmns;
    }

    public boolean isCellEditable(int row, int column) {
        return false;
    }

    public void setValueAt(Object object, int int1, int int2) {
    }

    public int getVisibleColumnCount() {
        // Matches the five column names and the five entries of getcolumnClass, which throws for
        // an index past 4.
        return 5;
    }

    public Class getcolumnClass(int int1) {
        Class clsssArray[] = {com.as.interfaces.cellRenderer.SerialNumberCellRenderer.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class};
        return clsssArray[int1];
    }

    public Object getValueAt(int row, int column) {
        // row must be a valid index into items, because it is used without a range check. Numeric
        // columns go through AdcNumberFormatter; any other column gives an empty string.
        ItemEntry entry = (ItemEntry) items.elementAt(row);
        switch (column) {
            case 0:
                return row + 1;
            case 1:
                return entry.getItemDescription();
            case 2:
                BigDecimal qty = entry.getQty();
                return AdcNumberFormatter.getDefault().setAmount(qty);
            case 3:
                BigDecimal rate = entry.getUnitRate();
                return AdcNumberFormatter.getDefault().setAmount(rate);
            case 4:
                BigDecimal amount = entry.getTotal();
                return AdcNumberFormatter.getDefault().setAmount(amount);
        }
        return "";
    }

    public void tableMouseClickedAction(MouseEvent e) {
        // A double click on a selected row copies that entry's amount, quantity, rate, item name
        // and account name into the form and enters Modify mode.
        if (e.getClickCount() == 2 && itemTable.getSelectedRowIndex() >= 0) {
            ItemEntry record = (ItemEntry) items.elementAt(itemTable.getSelectedRowIndex());
            this.amountField.setText(AdcNumberFormatter.getDefault().setAmount(record.getAmount()).toString());
            this.qtyField.setText(AdcNumberFormatter.getDefault().setAmount(record.getQuantity()).toString());
            this.rateField.setText(AdcNumberFormatter.getDefault().setAmount(record.getRate()).toString());
            itemField.setSelectedItemName(record.getItemName());
            bookField.setSelectedItemName(record.getAccountName());
            addButton.setText("Modify");
            // Locking the table and the delete button keeps the selected index fixed. The Modify
            // branch of addButtonActionPerformed removes the row at that index.
            itemTable.getTable().setEnabled(false);
            deleteButton.setEnabled(false);
        }
    }

    public void getAddBtnAction() {
    }

    public String getParentName() {
        return this.getName();
    }

    void submitAction(ActionEvent evt) {
        // Submitting is refused while a row is being modified, so the edited values are not lost.
        if (this.addButton.getText().equals("Modify")) {
            MessageDialogs.showError(this, "Please modify your entry before submit.");
            return;
        }
        if (this.items != null && this.items.size() > 0) {
            // A purchase book must be chosen; its account is looked up by the selected name.
            if (this.bookField.getSelectedItemName().isEmpty()) {
                MessageDialogs.showError(this, "Please select purchase book.");
                this.bookField.requestFocus();
                return;
            }
            LedgerAccount acc = this.controller.getPartyByName(this.bookField.getSelectedItemName());
            // Every entry gets the same account id before handoff.
            for (int i = 0; i < this.items.size(); i++) {
                ((ItemEntry) this.items.elementAt(i)).setAccountId(acc.getId());
            }
            SalesTopComponent t = SalesTopComponent.findInstance();
            // items itself is passed, not a copy, and is cleared a few lines below.
            t.setInfo(this.items, null, "AdvanceGoods");
            // Resets every field and the table, then disposes the dialog.
            this.itemField.setSelectedItemName("");
            this.bookField.setSelectedItemName("");
            this.amountField.setText("0.00");
            this.qtyField.setText("0.00");
            this.rateField.setText("0.00");
            this.items.clear();
            this.itemTable.setRows(this.items);
            this.itemTable.reload();
            this.dispose();
        } else {
            // An empty list only shows an error and keeps the dialog open.
            MessageDialogs.showError(this, "There is no entry.");
        }
    }

    void closeForm(ActionEvent evt) {
        // Only a confirm result of 0 disposes the form; any other answer leaves it open with its
        // entries.
        int choice = MessageDialogs.showConfirm(this, "Do you want to close this form.", "Cancel");
        if (choice == 0) {
            this.dispose();
        }
    }

    void delButtonActionPerformed(ActionEvent evt) {
        // Removes the entry at the selected index, then calls setRows again with the same vector.
        if (itemTable.getSelectedRowIndex() < 0) {
            MessageDialogs.showInfo(this, "Please select a row");
            return;
        }
        items.remove(itemTable.getSelectedRowIndex());
        itemTable.setRows(items);
    }

    void addButtonActionPerformed(ActionEvent evt) {
        // Needs a selected item name. Quantity is scaled to two places, rate is parsed, and both
        // lose their sign through abs. Example: quantity "-2" and rate "40" give quantity 2.00 and
        // amount 80 at this point.
        if (!itemField.getSelectedItemName().equals("") && itemField.getSelectedItemName().length() != 0) {
            controller.getPartyByName(bookField.getSelectedItemName());
            String itemName = itemField.getSelectedItemName().trim();
            BigDecimal qty = numberParser.scaleText(2, qtyField.getText()).abs();
            BigDecimal rate = numberParser.parseAmount(rateField.getText()).abs();
            BigDecimal amount = qty.multiply(rate);
            // Warn when this outflow brings the stock down to the item's re-order level
            ItemRecord stockItem = controller.getProductByName(itemName);
            if (stockItem != null) {
                // lookupItemAmount with zero arguments is taken as the re-order level, and the
                // check runs only for a positive level. Example: stock 10, qty 4, level 6 leaves
                // 6; compareTo returns 0, not 1, so the notice shows. Qty 3 leaves 7 and shows
                // nothing.
                if (BillCalculator.getInstance().lookupItemAmount(stockItem.getItemId(), 0L, 0L) != null) {
                    if (BillCalculator.getInstance().lookupItemAmount(stockItem.getItemId(), 0L, 0L).compareTo(new BigDecimal(0)) == 1) {
                        BigDecimal remaining = stockItem.getStockQuantity().subtract(qty);
                        if (remaining.compareTo(BillCalculator.getInstance().lookupItemAmount(stockItem.getItemId(), 0L, 0L)) != 1) {
                            // This is only a notice; the line is still added if the checks below
                            // pass.
                            MessageDialogs.showInfo(this, "Due to this outflow re-oder level has been attained.");
                        }
                    }
                }
            }
            // compareTo ignores scale, so an amount of 0.00 or 0.0000 counts as zero here.
            if (amount.compareTo(new BigDecimal("0.0")) == 0) {
                MessageDialogs.showError(this, "Amount cannot be zero");
                amountField.requestFocus();
                return;
            }
            String message = "The Value Of The Discount Cannot Be Negative";
            // The raw text is checked because rate was already made positive by abs. Any leading
            // minus rejects the line.
            if (rateField.getText().trim().startsWith("-")) {
                MessageDialogs.showError(this, message);
                rateField.requestFocus();
                rateField.selectAll();
                return;
            }
            ItemRecord item = controller.getProductByName(itemName);
            // An unknown name, or a product with id 0, falls through to the error below.
            if (item != null && item.getItemId() != 0L) {
                ItemEntry entry = new ItemEntry();
                entry.setQty(qty);
                entry.setUnitRate(rate);
                entry.setTotal(amount);
                entry.setItemDescription(itemName);
                entry.setItemId(item.getItemId());
                entry.setVoucherId(0L);
                entry.setLinkId(0L);
                // Only quantity, rate and total carry values; discount, tax and charges are zero.
                entry.setDiscount(ValueFormatter.toBigDecimal("0.00"));
                entry.setTax(ValueFormatter.toBigDecimal("0.00"));
                entry.setCharges(ValueFormatter.toBigDecimal("0.00"));
                entry.setEntryType("E");
                entry.setItemType(item.getTypeId());
                // In Modify mode the old row is removed at the still-selected index, and the new
                // entry is appended. An edited line therefore moves to the end of the table.
                if (addButton.getText().equals("Modify")) {
                    addButton.setText("Add");
                    items.remove(itemTable.getSelectedRowIndex());
                    itemTable.getTable().setEnabled(true);
                    deleteButton.setEnabled(true);
                }
                items.add(entry);
                itemTable.setRows(items);
                // The numeric fields reset for the next line; the item and book selections stay.
                amountField.setText("0.00");
                qtyField.setText("0.00");
                rateField.setText("0.00");
                return;
            }
            MessageDialogs.showError(this, "Please select any item account");
            itemField.requestFocus();
            return;
        }
        MessageDialogs.showError(this, "Please select item first");
    }

    void rateFocusGained(FocusEvent evt) {
        // The tooltip is set only when the item field is enabled, has text and does not hold a
        // valid item.
        if (itemField.isEnabled() && !itemField.getSelectedItemName().isEmpty() && !itemField.isValidItem()) {
            rateField.setToolTipText("Item Name is not valid.");
        }
        // Selects the whole text, so typing replaces the value.
        rateField.selectAll();
    }

    void rateFocusLost(FocusEvent evt) {
        // Normalizes quantity to two places, parses the rate and writes both back. If either parse
        // fails, it shows an error, resets that field to 0.00 and returns, leaving the amount
        // unchanged.
        if (evt.getSource() == rateField) {
            BigDecimal qty = numberParser.scaleText(2, "0.0");
            try {
                qty = numberParser.scaleText(2, qtyField.getText());
                qtyField.setText(qty.toString());
            } catch (Exception e) {
                MessageDialogs.showError(this, "Enter the valid Quantity");
                qtyField.setText("0.00");
                return;
            }
            BigDecimal rate = numberParser.parseAmount("0.0");
            try {
                rate = numberParser.parseAmount(rateField.getText());
                rateField.setText(rate.toString());
            } catch (Exception e) {
                MessageDialogs.showError(this, "Enter the valid Rate");
                rateField.setText("0.00");
                return;
            }
            // BigDecimal.multiply gives a scale equal to the sum of the operands' scales. The
            // product is passed back through parseAmount before it is shown.
            BigDecimal amount = numberParser.parseAmount(rate.multiply(qty).toString());
            amountField.setText(amount.toString());
        }
    }

    void qtyFocusGained(FocusEvent evt) {
        qtyField.requestFocus();
        // Selects the whole text, so typing replaces the value.
        qtyField.selectAll();
    }

    void qtyFocusLost(FocusEvent evt) {
        // Uses the same normalization and failure rules as rateFocusLost. Here the amount is
        // formatted with AdcNumberFormatter, as the table's amount column is, not with
        // parseAmount.
        if (evt.getSource() == qtyField) {
            BigDecimal qty = numberParser.scaleText(2, "0.0");
            try {
                qty = numberParser.scaleText(2, qtyField.getText());
                qtyField.setText(qty.toString());
            } catch (Exception e) {
                qtyField.setText("0.00");
                MessageDialogs.showError(this, "Enter the valid Quantity");
                return;
            }
            BigDecimal rate = numberParser.parseAmount("0.0");
            try {
                rate = numberParser.parseAmount(rateField.getText());
                rateField.setText(rate.toString());
            } catch (Exception e) {
                rateField.setText("0.00");
                MessageDialogs.showError(this, "Enter the valid Rate");
                return;
            }
            BigDecimal amount = rate.multiply(qty);
            BigDecimal formatted = AdcNumberFormatter.getDefault().setAmount(amount);
            amountField.setText(formatted.toString());
        }
    }
}
