/*
 * Builds a modal-style sale entry form where the user picks a book and items, enters quantity and
 * rate per line, and submits one sale voucher per selected account. Lines are collected in the
 * saleItems vector, which the DataTablePanel reads back through the ReportTableModel methods
 * (getValueAt, getColumnNames and the rest). Callers obtain the single shared dialog through
 * getInstance, then pass the account ids through setLedgerIds or setSelectedIds before Submit,
 * because submission loops over those ids. Quantity, rate and amount fields all feed
 * recalculateAmount, which keeps amount equal to rate times quantity. After sending, the dialog
 * registers itself as a SalesListener so the server reply re-enables Submit and, on success,
 * clears the form.
 */
package com.as.client.institute;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AutoCompleteField;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ItemListLoader;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.SaleValidator;
import com.as.common.messages.SessionInfo;
import com.as.client.asui.common.FieldValidator;
import com.as.common.SaleItem;
import com.as.common.messages.BookInfo;
import com.as.common.messages.ItemInfo;
import com.as.common.messages.ItemList;
import com.as.common.messages.SaleVoucher;
import com.as.common.messages.SalesMessage;
import com.as.common.messages.VoucherResponse;
import com.as.interfaces.SalesListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

/**
 * Acts as its own table data provider and as the receiver of sale replies, so one object holds the
 * form widgets, the line data and the submit state.
 */
public class ItemSaleDialog extends JDialog implements ReportTableModel, SalesListener {

    /**
     * Handler used by Add to look up an ItemInfo by the chosen item name and to record the current
     * item code.
     */
    InstituteHandler controller;
    /**
     * Mode string from the caller; only its null or non-null state is read, in setSelectedTable.
     */
    private String selectedTable;
    /**
     * Single lazily created dialog shared by all callers; once created it is reused, so form state
     * persists between openings unless cleared.
     */
    private static ItemSaleDialog instance = null;

    /**
     * Creates the dialog on first call with the InstituteHandler singleton and returns the same
     * instance afterwards.
     */
    public static ItemSaleDialog getInstance() {
        if (instance == null) {
            instance = new ItemSaleDialog(InstituteHandler.getInstance());
        }
        return instance;
    }
    /**
     * Account ids to sell to; btnSubmitActionPerformed casts it to Vector<Long> and sends one
     * voucher copy per element.
     */
    Vector selectedIds;
    /**
     * Parser taken from ClientDataCache.getMenuState; recalculateAmount uses it to read quantity
     * and rate text.
     */
    ValueFormatter numberParser;

    /** Creates new form Itemsaledailog */
    private ItemSaleDialog(InstituteHandler controller) {
        // Parent is the application frame held in ClientDataCache, so the dialog is owned by the
        // main window.
        super(ClientDataCache.getInstance().getFrame());
        this.controller = controller;
        this.numberParser = ClientDataCache.getInstance().getMenuState();
        initComponents();
        // The table must know its data provider before setData, since it reads rows and columns
        // back through this object.
        saleTable.setDataProvider(this);
        setTitle("Item Sale");
        // Book choices are the key set of the cached book map; the chosen key is later used to
        // look up the book id on Submit.
        comboBook.setItems(new Vector(ClientDataCache.getInstance().getBookMap().keySet()));
        // Loads the search field with the item list for an empty book name until a book is chosen
        // in comboBook.
        fetchItems(comboSearch, "");
        comboItem.setItems(SessionInfo.getInstance().getItems(0L, false));
        // Starts with an empty line list so getValueAt and Submit have a non-null vector to work
        // on.
        saleItems = new Vector();
        saleTable.setData(saleItems);

        // Ctrl+S triggers the submit action
        KeyStroke keyStroke = KeyStroke.getKeyStroke(
                KeyEvent.VK_S, InputEvent.CTRL_MASK);
        // WHEN_IN_FOCUSED_WINDOW lets Ctrl+S reach the Submit button whichever field in the dialog
        // has focus.
        ActionListener saveAction = new SaveKeyAction(this);
        btnSubmit.registerKeyboardAction(saveAction, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        pack();



    }
    /**
     * Holds the SaleItem lines shown in the table and summed on Submit; Add appends to it, Delete
     * removes from it by table row index.
     */
    Vector saleItems = null;

    /**
     * Gets the cached ItemList for the given book name and hands it with the target field to
     * ItemListLoader, returning the loader's result list.
     */
    final ArrayList fetchItems(AutoCompleteField queryField, String selectedBook) {
        ItemList list = ClientDataCache.getInstance().getItemList(selectedBook);

        return ItemListLoader.getInstance().load(queryField, selectedBook, list);

    }

    /**
     * A non-null mode also reloads the item choices from SessionInfo; a null mode is stored but
     * leaves the current item choices as they are.
     */
    public final void setSelectedTable(String selectedTable) {
        this.selectedTable = selectedTable;
        if (this.selectedTable != null) {

            comboItem.setItems(SessionInfo.getInstance().getItems(0L, false));
        }
    }

    /** = setSelectedIds (the student list's Enter Sale: the students' ledger ids). */
    public final void setLedgerIds(Vector ledgerIds) {
        setSelectedIds(ledgerIds);
    }

    /** = setSelectedTable (the student list's sale mode, "INS_BATCH_SALE"). */
    public final void setMode(String mode) {
        setSelectedTable(mode);
    }

    /**
     * Stores the vector reference as given; Submit iterates it directly, so later changes by the
     * caller show up in the next submission.
     */
    public final void setSelectedIds(Vector selectedIds) {
        this.selectedIds = selectedIds;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every widget is created before any listener or layout call touches it; each listener
        // object below is built with this dialog as its argument.
        panelMain = new JPanel();
        labelBook = new JLabel();
        labelTable = new JLabel();
        comboItem = new AutoCompleteField();
        labelQty = new JLabel();
        txtQty = new JTextField();
        labelRate = new JLabel();
        txtRate = new JTextField();
        labelAmount = new JLabel();
        txtAmount = new JTextField();
        labelTotal = new JLabel();
        saleTable = new DataTablePanel();
        btnAdd = new JButton();
        btnDelete = new JButton();
        btnCancel = new JButton();
        btnSubmit = new JButton();
        customerField = new DateField();
        txtRemarks = new JTextField();
        labelItem = new JLabel();
        comboBook = new AutoCompleteField();
        comboSearch = new AutoCompleteField();
        labelSales = new JLabel();

        // Titles and labels come from the resource bundle keyed on this class, so visible text is
        // changed there rather than in code.
        setTitle(org.openide.util.NbBundle.getMessage(ItemSaleDialog.class, "Itemsaledailog.title")); // NOI18N

        panelMain.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(ItemSaleDialog.class, "Itemsaledailog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N
        // Resize and move events of the main panel go to a listener built with this dialog.
        panelMain.addComponentListener(new PanelComponentListener(this));

        labelBook.setText(org.openide.util.NbBundle.getMessage(ItemSaleDialog.class, "Itemsaledailog.jLabel1.text")); // NOI18N

        labelTable.setText(org.openide.util.NbBundle.getMessage(ItemSaleDialog.class, "Itemsaledailog.jLabel5.text")); // NOI18N

        comboItem.addSelectionListener(new ItemSelectionListener(this));

        labelQty.setText(org.openide.util.NbBundle.getMessage(ItemSaleDialog.class, "Itemsaledailog.LQty.text")); // NOI18N

        // Quantity, rate and amount fields each get an action listener for Enter and a focus
        // listener, matching the focus handlers further down that select text or recalculate.
        txtQty.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtQty.setText(org.openide.util.NbBundle.getMessage(ItemSaleDialog.class, "Itemsaledailog.txtqty.text")); // NOI18N
        txtQty.addActionListener(new QuantityActionListener(this));
        txtQty.addFocusListener(new QuantityFocusListener(this));

        labelRate.setText(org.openide.util.NbBundle.getMessage(ItemSaleDialog.class, "Itemsaledailog.LRate.text")); // NOI18N

        txtRate.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtRate.setText(org.openide.util.NbBundle.getMessage(ItemSaleDialog.class, "Itemsaledailog.txtRate.text")); // NOI18N
        txtRate.addActionListener(new RateActionListener(this));
        txtRate.addFocusListener(new RateFocusListener(this));

        labelAmount.setText(org.openide.util.NbBundle.getMessage(ItemSaleDialog.class, "Itemsaledailog.jLabel8.text")); // NOI18N

        txtAmount.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtAmount.setText(org.openide.util.NbBundle.getMessage(ItemSaleDialog.class, "Itemsaledailog.txtAmount.text")); // NOI18N
        txtAmount.addActionListener(new AmountActionListener(this));
        txtAmount.addFocusListener(new AmountFocusListener(this));

        labelTotal.setText(org.openide.util.NbBundle.getMessage(ItemSaleDialog.class, "Itemsaledailog.jLabel9.text")); // NOI18N

        btnAdd.setText(org.openide.util.NbBundle.getMessage(ItemSaleDialog.class, "Itemsaledailog.btnAdd.text")); // NOI18N
        btnAdd.addActionListener(new AddButtonListener(this));

        btnDelete.setText(org.openide.util.NbBundle.getMessage(ItemSaleDialog.class, "Itemsaledailog.btnDelete.text")); // NOI18N
        btnDelete.addActionListener(new DeleteButtonListener(this));

        btnCancel.setText(org.openide.util.NbBundle.getMessage(ItemSaleDialog.class, "Itemsaledailog.btnCancel.text")); // NOI18N
        btnCancel.addActionListener(new CancelButtonListener(this));

        btnSubmit.setText(org.openide.util.NbBundle.getMessage(ItemSaleDialog.class, "Itemsaledailog.btnSubmit.text")); // NOI18N
        btnSubmit.addActionListener(new SubmitButtonListener(this));

        txtRemarks.setText(org.openide.util.NbBundle.getMessage(ItemSaleDialog.class, "Itemsaledailog.txtRemarks.text")); // NOI18N

        labelItem.setText(org.openide.util.NbBundle.getMessage(ItemSaleDialog.class, "Itemsaledailog.jLabel6.text")); // NOI18N

        // Choosing a book is the trigger that reloads the search field's items for that book
        // through comboBookActionPerformed's fetchItems call.
        comboBook.addSelectionListener(new BookSelectionListener(this));

        comboSearch.addSelectionListener(new SearchSelectionListener(this));

        labelSales.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        labelSales.setText(org.openide.util.NbBundle.getMessage(ItemSaleDialog.class, "Itemsaledailog.jLabel2.text")); // NOI18N

        // Horizontal layout: a column of right-aligned labels, then the book, quantity, rate and
        // remarks rows, with item, amount and search fields on the right and Submit and Cancel
        // pushed right by a fixed 405-pixel gap.
        GroupLayout panelMainLayout = new GroupLayout(panelMain);
        panelMain.setLayout(panelMainLayout);
        panelMainLayout.setHorizontalGroup(
            panelMainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelMainLayout.createSequentialGroup()
                .addGroup(panelMainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, panelMainLayout.createSequentialGroup()
                        .addComponent(labelTotal)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED))
                    .addGroup(panelMainLayout.createSequentialGroup()
                        .addGap(18, 18, 18)
                        .addGroup(panelMainLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(labelBook)
                            .addComponent(labelQty)
                            .addComponent(labelItem))
                        .addGap(21, 21, 21)))
                .addGroup(panelMainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panelMainLayout.createSequentialGroup()
                        .addComponent(txtRemarks)
                        .addGap(18, 18, 18)
                        .addComponent(btnAdd, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(btnDelete)
                        .addGap(2, 2, 2))
                    .addGroup(GroupLayout.Alignment.TRAILING, panelMainLayout.createSequentialGroup()
                        .addGroup(panelMainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(panelMainLayout.createSequentialGroup()
                                .addComponent(txtQty)
                                .addGap(18, 18, 18)
                                .addComponent(labelRate)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(txtRate, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(labelAmount, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE))
                            .addGroup(panelMainLayout.createSequentialGroup()
                                .addComponent(comboBook, GroupLayout.PREFERRED_SIZE, 208, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(labelTable))
                            .addGroup(panelMainLayout.createSequentialGroup()
                                .addComponent(customerField, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(labelSales, GroupLayout.PREFERRED_SIZE, 107, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelMainLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(panelMainLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(txtAmount, GroupLayout.DEFAULT_SIZE, 208, Short.MAX_VALUE)
                                .addComponent(comboItem, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addComponent(comboSearch, GroupLayout.PREFERRED_SIZE, 208, GroupLayout.PREFERRED_SIZE))
                        .addGap(6, 6, 6))))
            .addGroup(panelMainLayout.createSequentialGroup()
                .addGroup(panelMainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panelMainLayout.createSequentialGroup()
                        .addGap(405, 405, 405)
                        .addComponent(btnSubmit)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnCancel)
                        .addGap(0, 27, Short.MAX_VALUE))
                    .addGroup(panelMainLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(saleTable, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Vertical layout stacks the search and book rows, the quantity, rate and amount row, the
        // remarks row with Add and Delete, then the table, which alone grows with the dialog, and
        // finally Submit and Cancel.
        panelMainLayout.setVerticalGroup(
            panelMainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelMainLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelMainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panelMainLayout.createSequentialGroup()
                        .addGroup(panelMainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(panelMainLayout.createSequentialGroup()
                                .addComponent(labelBook)
                                .addGap(21, 21, 21))
                            .addGroup(GroupLayout.Alignment.TRAILING, panelMainLayout.createSequentialGroup()
                                .addGroup(panelMainLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(labelSales)
                                    .addComponent(comboSearch, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)))
                        .addGroup(panelMainLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(labelTable)
                            .addComponent(comboItem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(labelItem)
                            .addComponent(comboBook, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(customerField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelMainLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(labelQty)
                    .addComponent(labelRate)
                    .addComponent(txtRate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtAmount, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(labelAmount)
                    .addComponent(txtQty, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panelMainLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btnAdd)
                    .addComponent(btnDelete, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(txtRemarks, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(labelTotal))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(saleTable, GroupLayout.DEFAULT_SIZE, 199, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelMainLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(btnCancel)
                    .addComponent(btnSubmit))
                .addContainerGap())
        );

        // The content pane holds only the main panel, stretched in both directions with a
        // container gap on its right.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(panelMain, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(panelMain, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        panelMain.getAccessibleContext().setAccessibleName(org.openide.util.NbBundle.getMessage(ItemSaleDialog.class, "Itemsaledailog.jPanel1.AccessibleContext.accessibleName")); // NOI18N
        getAccessibleContext().setAccessibleName(org.openide.util.NbBundle.getMessage(ItemSaleDialog.class, "Itemsaledailog.AccessibleContext.accessibleName")); // NOI18N

        // Sizes the dialog to its preferred layout and centres it on the screen; the constructor
        // packs again after loading data.
        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * On item choice the quantity resets to 0.00 and the rate takes the item's stored rate, so the
     * amount recalculates to zero until a quantity is typed.
     */
    void comboItemActionPerformed(ActionEvent evt) {//GEN-FIRST:event_comboItemActionPerformed
        txtQty.setText("0.00");
        ItemInfo item = (ItemInfo) comboItem.getSelectedEntry();
        txtRate.setText(AdcNumberFormatter.getDefault().setAmount(item.getRate()).toString());
        recalculateAmount();
    }//GEN-LAST:event_comboItemActionPerformed

    /**
     * Selecting all text on entry lets a typed value replace the old one instead of appending to
     * it.
     */
    void txtQtyFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtQtyFocusGained
        txtQty.selectAll();
    }//GEN-LAST:event_txtQtyFocusGained

    /**
     * Leaving the quantity field normalizes it and refreshes the amount.
     */
    void txtQtyFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtQtyFocusLost
        recalculateAmount();
    }//GEN-LAST:event_txtQtyFocusLost

    void txtRateFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtRateFocusGained
        txtRate.selectAll();
    }//GEN-LAST:event_txtRateFocusGained

    /**
     * Leaving the rate field normalizes it and refreshes the amount from the new rate.
     */
    void txtRateFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtRateFocusLost
        recalculateAmount();
    }//GEN-LAST:event_txtRateFocusLost

    void txtAmountFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtAmountFocusGained
        txtAmount.selectAll();
    }//GEN-LAST:event_txtAmountFocusGained

    /**
     * Leaving the amount field also recalculates, so any hand-typed amount is replaced by rate
     * times quantity.
     */
    void txtAmountFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtAmountFocusLost
        recalculateAmount();
    }//GEN-LAST:event_txtAmountFocusLost

    /**
     * Validates the entry, builds a SaleItem from the item lookup and the three numeric fields,
     * appends it to saleItems and refreshes the table; any exception in these steps is printed and
     * shown as a single error message and the table is left unchanged.
     */
    void btnAddActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnAddActionPerformed
        try {
            // An empty item name stops the add and returns focus to the item field.
            if (comboItem.getSelectedName().length() == 0) {
                MessageDialogs.showError(getParent(), "Please select Table");
                comboItem.requestFocus();
                return;
            }
            // Recalculates first so the zero check sees the amount derived from the current
            // quantity and rate; with quantity 0.00 straight after an item choice, Add is refused.
            recalculateAmount();
            if (ValueFormatter.compare(ValueFormatter.toDecimal(txtAmount.getText()), BigDecimal.ZERO) == 0) {
                MessageDialogs.showError(getParent(), "Amount cannot be zero");
                return;
            }
            // Looks up the item by name and passes its code to the controller before the line is
            // built.
            controller.setCurrentItemCode(controller.findItem(comboItem.getSelectedName()).getCode());
            SaleItem saleItem = null;
            if (saleItems == null) {
                saleItems = new Vector();
            }
            // A new SaleItem is created only when the button text, trimmed, reads exactly Add.
            if (btnAdd.getText().trim().equals("Add")) {
                saleItem = new SaleItem();
            }
            ItemInfo item;
            // The line is appended only if the item name resolves to an ItemInfo; otherwise
            // nothing is added and the table is still refreshed.
            if ((item = controller.findItem(comboItem.getSelectedName())) != null) {
                saleItem.setItemId(item.getItemId());
                saleItem.setItemName(item.getName());
                saleItem.setUnit(item.getUnit());
                saleItem.setQuantity(ValueFormatter.toDecimal(txtQty.getText()));
                saleItem.setRate(ValueFormatter.toDecimal(txtRate.getText()));
                saleItem.setRemarks(txtRemarks.getText());
                saleItem.setAmount(ValueFormatter.toDecimal(txtAmount.getText()));
                // Line total is amount plus tax amount plus other charges, each passed through
                // setAmount; for example amount 120 with no tax or charges set gives a total equal
                // to setAmount of 120 plus whatever the unset getters yield.
                BigDecimal total = AdcNumberFormatter.getDefault().setAmount(saleItem.getAmount())
                        .add(AdcNumberFormatter.getDefault().setAmount(saleItem.getTaxAmount()));
                saleItem.setTotalAmount(total.add(AdcNumberFormatter.getDefault().setAmount(saleItem.getOtherCharges())));
                // The reference id is the item id itself.
                saleItem.setReferenceId(item.getItemId());
                saleItems.add(saleItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(this, "Error in data added.");
            return;
        }
        // The table is given the same vector again and redrawn so the new row appears.
        saleTable.setData(saleItems);
        saleTable.refreshView();
        // Quantity resets to 1 for the next line and focus goes back to the item field for quick
        // entry.
        txtQty.setText("1");
        comboItem.requestFocus();
    }//GEN-LAST:event_btnAddActionPerformed

    /**
     * Removes the selected row's line from saleItems by index, which matches because getValueAt
     * shows saleItems in order; with no selection the user is told to pick a row.
     */
    void btnDeleteActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnDeleteActionPerformed
        if (saleTable.getSelectedRowIndex() >= 0) {
            saleItems.remove(saleTable.getSelectedRowIndex());
            saleTable.setData(saleItems);
            saleTable.updateView();
            return;
        }
        MessageDialogs.showInfo(getParent(), "Please Select a Row First");
    }//GEN-LAST:event_btnDeleteActionPerformed

    void btnCancelActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnCancelActionPerformed
        // Closes only when the confirm dialog returns 0, the first option; the singleton instance
        // survives dispose with its data.
        if (MessageDialogs.showConfirm(this, "Do You want to close this Form ", "cancel") == 0) {
            dispose();
        }
    }//GEN-LAST:event_btnCancelActionPerformed

    /**
     * Builds one template voucher from the form, requires a book, then clones it once per selected
     * account id and sends each clone that passes SaleValidator.
     */
    void btnSubmitActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnSubmitActionPerformed
        SaleVoucher voucher = new SaleVoucher();
        voucher.setSaleItems(saleItems);
        // User name is left null in the template; each clone receives the current user's name
        // before validation.
        voucher.setUserName(null);
        voucher.setVoucherId(0L);
        // Sets the template amount from customerField's text. Every copy overwrites it with
        // the sum of the line amounts, so only the template keeps this value.
        voucher.setAmount(ValueFormatter.toDecimal(customerField.getEnteredText()));
        voucher.setPosted(false);
        // Without a chosen book nothing is sent and the user is asked to pick one.
        if (!comboBook.getSelectedName().isEmpty()) {
            voucher.setBookId(ClientDataCache.getInstance().getBookMap().get(comboBook.getSelectedName()).getId());
        } else {
            MessageDialogs.showInfo(this, "Please Select a Book Name First.");
            return;
        }
        // take the party address over as delivery address and normalize the dates
        voucher.getDetails().setDeliveryAddress1(voucher.getDetails().getPartyAddress1());
        voucher.getDetails().setDeliveryAddress2(voucher.getDetails().getPartyAddress2());
        voucher.getDetails().setDeliveryAddress3(voucher.getDetails().getPartyAddress3());
        voucher.getDetails().setDeliveryAddress4(voucher.getDetails().getPartyAddress4());
        voucher.getDetails().setDeliveryAddress5(voucher.getDetails().getPartyAddress5());
        voucher.getDetails().setDeliveryAddress6(voucher.getDetails().getPartyAddress6());
        voucher.getDetails().setFromDate(ValueFormatter.normalizeDate(voucher.getDetails().getFromDate()));
        voucher.getDetails().setToDate(ValueFormatter.normalizeDate(voucher.getDetails().getToDate()));
        // Payable amount comes from the voucher's own total, while discount and tax are set to
        // zero formatted through setAmount.
        voucher.setPayableAmount(voucher.getTotalAmount());
        voucher.setDiscountAmount(AdcNumberFormatter.getDefault().setAmount(BigDecimal.ZERO));
        voucher.setTaxAmount(AdcNumberFormatter.getDefault().setAmount(BigDecimal.ZERO));
        // Remarks are read through FieldValidator from the same field used for per-line remarks.
        voucher.setRemarks(FieldValidator.readText(txtRemarks));
        voucher.setModifyRequest(false);
        // Net amount is the sum of the amounts of all the lines in saleItems, each passed through
        // setAmount.
        BigDecimal linesAmount = BigDecimal.ZERO;
        // For example lines of 120 and 45.50 give a net amount of 165.50, assuming setAmount keeps
        // those values; an empty line list gives zero.
        for (Object line : saleItems) {
            linesAmount = linesAmount.add(AdcNumberFormatter.getDefault().setAmount(((SaleItem) line).getAmount()));
        }
        voucher.setNetAmount(linesAmount);
        ClientDataCache.getInstance().getBookMap().get(comboBook.getSelectedName());
        // one sale is sent per selected account
        for (Long id : (Vector<Long>) selectedIds) {
            long accountId = id;
            // Each account gets its own deep copy so setting its account id, amount and user does
            // not change the template or earlier copies.
            SaleVoucher sale = ClientUtils.cloneObject(voucher);
            sale.setAccountId(accountId);
            sale.setAmount(linesAmount);
            sale.setUserName(ClientDataCache.getInstance().getCurrentUser2().getUserName());
            if (SaleValidator.isValid(sale)) {
                // Submit stays disabled from the first copy that is sent until
                // salesSucessfullReceived or salesEnteredFailed re-enables it.
                btnSubmit.setEnabled(false);
                ClientDataCache.getInstance().submitRequest(sale);
                // Registers under the simple class name ItemSaleDialog for every sent copy, so
                // replies come back to this dialog.
                ClientDataCache.getInstance().addSalesListener(getClass().getSimpleName(), this);
            }
        }
    }//GEN-LAST:event_btnSubmitActionPerformed

    /**
     * Reloads the search field with the item list of the newly chosen book.
     */
    void comboBookActionPerformed(ActionEvent evt) {//GEN-FIRST:event_comboBookActionPerformed
        fetchItems(comboSearch, comboBook.getSelectedName());
    }//GEN-LAST:event_comboBookActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    JButton btnAdd;
    private JButton btnCancel;
    private JButton btnDelete;
    JButton btnSubmit;
    AutoCompleteField comboBook;
    AutoCompleteField comboSearch;
    AutoCompleteField comboItem;
    private JLabel labelQty;
    private JLabel labelRate;
    private JLabel labelBook;
    private JLabel labelSales;
    private JLabel labelTable;
    private JLabel labelItem;
    private JLabel labelAmount;
    private JLabel labelTotal;
    private JPanel panelMain;
    /**
     * Table panel bound to this dialog as data provider; it shows saleItems.
     */
    DataTablePanel saleTable;
    JTextField txtAmount;
    /**
     * Although a DateField, its entered text is parsed as the template voucher amount on Submit.
     */
    DateField customerField;
    JTextField txtRate;
    JTextField txtRemarks;
    JTextField txtQty;
    // End of variables declaration//GEN-END:variables

    public boolean showTotalForColumn(int col) {
        return false;
    }

    /**
     * Five headers, matching getVisibleColumnCount and the five cases of getValueAt.
     */
    public String[] getColumnNames() {
        return new String[]{"Sr No.", "Item", "Qty", "Rate", "Remarks"};
    }

    /**
     * The table is read-only; lines change only through Add and Delete.
     */
    public boolean isCellEditable(int row, int col) {
        return false;
    }

    public int getVisibleColumnCount() {
        return 5;
    }

    /**
     * Column classes by index; column 0 uses SerialNumberCellRenderer.class, and an index above 4
     * throws ArrayIndexOutOfBoundsException.
     */
    public Class getcolumnClass(int c) {
        return new Class[]{SerialNumberCellRenderer.class, String.class, BigDecimal.class, BigDecimal.class, String.class}[c];
    }

    /**
     * Maps a row to its SaleItem in saleItems and a column to one of its fields; column 0 gives a
     * 1-based serial, so row 0 shows 1.
     */
    public Object getValueAt(int row, int col) {
        // A negative row yields an empty string; any non-negative row is read straight from
        // saleItems.
        if (row < 0 && row < saleItems.size()) {
            return "";
        }
        SaleItem saleFields = (SaleItem) saleItems.elementAt(row);
        switch (col) {
            case 0:
                return row + 1;
            case 1:
                return saleFields.getItemName();
            case 2:
                return saleFields.getQuantity();
            case 3:
                return saleFields.getRate();
            case 4:
                return saleFields.getRemarks();
            default:
                return "";
        }

    }

    public void tableMouseClickedAction(MouseEvent evt) {
    }

    /**
     * Fixes the serial number column at 40 pixels wide.
     */
    public void setTableAttributes() {
        saleTable.setColumnWidth(0, 40, 40);
    }

    public void refreshTable() {
    }

    public String getReportTitle() {
        return "";
    }

    public void setValueAt(Object object, int row, int col) {
    }

    /**
     * Reports the fully qualified class name as the table's parent name.
     */
    public String getParentName() {
        return getClass().getName();
    }

    public void getAddBtnAction() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Normalizes quantity and rate to their absolute values, then sets amount to rate times
     * quantity passed through setAmount; for example quantity -3 and rate 40 become 3 and 40, and
     * the amount shows setAmount of 120.
     */
    final void recalculateAmount() {

        // Quantity is parsed with the selected item name, so the parser can read quantity
        // differently per item.
        txtQty.setText(numberParser.parseQuantity(comboItem.getSelectedName(), txtQty.getText()).abs().toString());
        txtRate.setText(numberParser.parseAmount(txtRate.getText()).abs().toString());
        txtAmount.setText(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.toDecimal(txtRate.getText()).multiply(ValueFormatter.toDecimal(txtQty.getText()))).toString());

    }

    /**
     * Reply for a successful sale: shows a message, re-enables Submit and clears the table rows
     * and entry fields, leaving the book and account ids as they were.
     */
    public void salesSucessfullReceived(SalesMessage tcpMessage) {
        MessageDialogs.showInfo(this, "Your sale entered Successfully");
        btnSubmit.setEnabled(true);
        saleTable.clearRows();
        comboItem.clearValue();
        txtQty.setText("");
        txtAmount.setText("");
        txtRemarks.setText("");
        txtRate.setText("");

    }

    /**
     * On failure only Submit is re-enabled, so the lines stay in place for a retry.
     */
    public void salesEnteredFailed(VoucherResponse tcpMessage) {
        btnSubmit.setEnabled(true);
    }

    public void setDeletionSuccess(SalesMessage tcpMessage) {
    }
}
