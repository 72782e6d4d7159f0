/*
 * Touch-screen order entry panel: group buttons on a ButtonGridPanel drill down through the
 * table-list hierarchy, item buttons append OrderLine rows to the shared items vector, and
 * DataTablePanel renders that vector by calling back into getValueAt, setValueAt and
 * isCellEditable. Steward and table choices come back from search dialogs through
 * onStockItemChanged and are kept only as button captions, which submit later resolves to ledger
 * ids by name. Submitting checks the date, steward, table and a non-empty row list, sends one
 * ServiceAllocMessage holding every row, then disables the submit button until resetForm or
 * enableSubmit turns it back on.
 */
package com.restaurant;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.DateField;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.OrderFactory;
import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.commonUI.SearchDialog;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.TaxCalculator;
import com.as.client.asui.common.Translator;
import com.as.common.Message;
import com.as.common.OrderLine;
import com.as.common.messages.ButtonEntry;
import com.as.common.messages.CommandEvent;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.LedgerUpdate;
import com.as.common.messages.ServiceAllocMessage;
import com.as.common.messages.StockItem;
import com.as.common.utils.GroupHistory;
import com.as.interfaces.LedgerListener;
import com.as.interfaces.UiFiles.EntryPanel;
import com.as.interfaces.UiFiles.ButtonGridPanel;
import com.as.interfaces.UiFiles.GridButton;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class KotTouchPanel extends javax.swing.JPanel implements EntryPanel, LedgerListener, com.as.interfaces.ButtonActionHandler {
 /**
  * Owner of this panel: it takes scanned barcode text, is closed on cancel, and is the parent of
  * the validation messages.
  */
 KOTTopComponent topComponent;
    /**
     * Rows of the order, each an OrderLine; the same Vector is handed to orderTable, so table row
     * indexes and list indexes match, and each change is followed by setRows so the table sees it.
     */
    Vector items;
    /**
     * Source of the lookups (tables, items, ledgers, bookings, tax groups) and the channel that
     * sends the submitted order.
     */
    RestaurantMessageHandler model;
    /**
     * Client settings from the model; used to check the posting date on submit and to parse edited
     * rates.
     */
    ValueFormatter validator;
    private ButtonGridPanel resultList;

    /** Creates new form KotTouchPanel */
    public KotTouchPanel(RestaurantMessageHandler restaurantAdapter, KOTTopComponent parent) {
        this.topComponent = parent;
        this.model = restaurantAdapter;
        this.validator = model.getClientSettings();
        // initComponents creates orderTable, resultList and every button, so it must run before
        // any of them is touched; model and validator are set first because the grid and handlers
        // may use them.
        initComponents();
        items = new Vector();
        // The table pulls its column names, values and editability from this panel, so the handler
        // is set before the rows are given.
        orderTable.setHandler(this);
        orderTable.setRows(items);
        refreshSources();

        // Submit Button Action Definition
        KeyStroke sKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        // Ctrl+S, Ctrl+W and Ctrl+Y fire while any component of the window has focus; each moves
        // focus to its button and then runs the same handler a click would.
        SubmitActionListener submitActionListener = new SubmitActionListener( this);
        submitButton.registerKeyboardAction(submitActionListener, sKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Cancel Button Action Definition
        KeyStroke closeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        CancelActionListener cancelActionListener = new CancelActionListener( this);
        cancelButton.registerKeyboardAction(cancelActionListener, closeKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Delete Button Action Definition
        KeyStroke selectKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.ALT_MASK);
        KeyStroke deleteKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK);
        DeleteKeyListener newActionListener = new DeleteKeyListener( this);
        deleteButton.registerKeyboardAction(newActionListener, deleteKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        dateChooser.setDateEditable(true);
        this.setBorder(RestaurantMessageHandler.createHeaderBorder(Translator.getInstance().translate("KOT")));

        this.tableButton.setText(Translator.getInstance().translate("Table"));
         // Group buttons are the names of every record in the table list; item buttons start at
         // the group stored under "Finished Goods" and stay unset if that key is missing.
         resultList.setGroupButtons(AccountListProvider.getInstance().toNames(model.getTableList()));
         ItemRecord itemRecord = (ItemRecord) model.getTaxGroupMap().get("Finished Goods");
         if (itemRecord != null) {
             resultList.setItemButtons(buildRowItems(itemRecord.getId()));
         }


        // These literal captions replace the bundle and translated texts set earlier, and they
        // double as the "nothing chosen" markers that submitButtonActionPerformed tests and
        // resetForm restores, so all three places must use the same strings.
        stewardButton.setText("Steward");
        tableButton.setText("Table");
    }

    @Override
    public final void refreshSources() {
    }

    /**
     * Shows a fresh search dialog for the given key, centred on screen; onStockItemChanged reacts
     * to results carrying the steward and table keys passed here.
     */
    private static void openSearchDialog(String originalMessageKey) {
        SearchDialog searchDialog = ClientDataCache.getInstance().getDialogFactory().createSearchDialog();
        searchDialog.reset();
        searchDialog.setSearchKey(originalMessageKey);
        searchDialog.setLocation(ClientUtils.centerInScreen(searchDialog.getSize()));
        searchDialog.requestFocus();
        searchDialog.setVisible(true);
    }

    /**
     * Columns 0, 4, 6, 7 and 8 (serial number, quantity, charges and the two taxes, by
     * getColumnNames) get a total; every other column does not.
     */
    public boolean showTotalForColumn(int i) {
        if (i == 4 || i == 0 || i == 6 || i == 7 || i == 8) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Eleven headers, in the same order as getcolumnClass and the switch in getValueAt; only the
     * two tax headers go through the translator.
     */
    public String[] getColumnNames() {
        String[] col = {"Sr No.", "Room No.", "Steward", "Item", "Qty", "Rate", "Charges",
            Translator.getInstance().translate("Tax-1"), Translator.getInstance().translate("Tax-2"), "Remarks",
            "Item Group"};
        return col;
    }

    /**
     * Quantity (column 4) is editable for everyone; rate (column 5) only for an admin session or
     * when the trimmed login name equals "A"; every other column is read-only.
     */
    public boolean isCellEditable(int row, int column) {
        if ((column == 5) && (model.getSessionInfo().isAdmin() || model.getLoginName().trim().equals("A"))) {
            return true;
        } else if (column == 4) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Matches the eleven names and classes above, so adding a column means extending both arrays
     * as well.
     */
    public int getVisibleColumnCount() {
        return 11;
    }

    /**
     * Column 0 reports the serial-number renderer class rather than a value type; an index outside
     * 0 to 10 throws ArrayIndexOutOfBoundsException.
     */
    public Class getcolumnClass(int i) {
        Class[] type = {SerialNumberCellRenderer.class, String.class, String.class, String.class,
            BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, String.class, String.class
        };
        return type[i];
    }

    public Object getValueAt(int row, int col) {

        if (row < 0) {
            if (row < items.size()) {
                return "";
            }
        }
        // Rows are read straight from items, so row must be a valid index into that vector.
        OrderLine msg = (OrderLine) (items.elementAt(row));

        switch (col) {
            case 0:
                // Serial numbers are one-based: row 0 shows 1, row 4 shows 5.
                return (row + 1);
            case 1:
                return (msg.getRoomNo());
            case 2:
                return (msg.getStewardName());
            case 3:
                // The item name is looked up through the model from the stored item id on every
                // call; the row keeps only the id.
                return (model.getVisitorById(msg.getItemId()).getName());
            case 4:
                return (msg.getQuantity());
            case 5:

                return (msg.getRate());
            case 6:
                BigDecimal amount = msg.getCharges();
                // Charges and both tax amounts are passed through AdcNumberFormatter for display
                // rather than returned as the raw BigDecimal.
                return ((Object) AdcNumberFormatter.getDefault().setAmount(amount));
            case 7:
                BigDecimal amount7 = msg.getTax1Amount();
                return ((Object) AdcNumberFormatter.getDefault().setAmount(amount7));
            case 8:
                BigDecimal amount8 = msg.getTax2Amount();
                return ((Object) AdcNumberFormatter.getDefault().setAmount(amount8));
            case 9:
                return (msg.getRemarks());
            case 10:
                // The group name shows only when both the item id and that item's group id are
                // positive; otherwise the cell is blank.
                if (msg.getItemId() > 0) {
                    if (model.getVisitorById(msg.getItemId()).getGroupId() > 0) {
                        return (model.getTaxGroupById(model.getVisitorById(msg.getItemId()).getGroupId()).getName());
                    } else {
                        return "";
                    }

                } else {
                    return "";
                }

            default:
                return "";
        }

    }

    public void tableMouseClickedAction(MouseEvent e) {
    }

    public void setTableAttributes() {
        // Only column 0 gets a fixed width here.
        orderTable.setColumnWidth(0, 40, 40);
    }

    public void refreshTable() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public String getReportTitle() {
        return "";
    }

    /**
     * Handles edits to quantity (4) and rate (5) only; other columns are ignored, and a null value
     * leaves the row untouched.
     */
    public void setValueAt(Object aValue, int row, int col) {
        try {
            if (col == 4) {
                if (aValue == null) {
                    return;
                } else {
                    OrderLine currentRecord = (OrderLine) (items.elementAt(row));
                    currentRecord.setQuantity(ValueFormatter.parseDecimal(aValue.toString()));
                    // After the new quantity is stored the line is recalculated by TaxCalculator,
                    // so its charges and taxes follow the edit; the rate branch below does the
                    // same.
                    TaxCalculator.getInstance().calculate(currentRecord,  0);
                }
            } else if (col == 5) {
                if (aValue == null) {
                    return;
                }
                OrderLine currentRecord = (OrderLine) (items.elementAt(row));
                currentRecord.setRate(validator.parseDecimal(aValue.toString()));
                TaxCalculator.getInstance().calculate(currentRecord,  0);
            }
        } catch (Exception ex) {
            // Any failure, such as text that does not parse, is reported in a dialog, and the row
            // keeps whatever was set before the failure.
            MessageDialogs.showError(topComponent, "Error in setting details.");
        }
    }

    public String getParentName() {
        return "com.as.restaurant.KOTPanel";
    }

    @Override
    public final void focusDate() {
         dateChooser.dateField.requestFocus();
    }

    /**
     * Empties the row list in place, so orderTable still shares the same Vector, re-enables submit
     * after an earlier send, and restores the captions that mark steward and table as not chosen.
     */
    @Override
    public final void resetForm() {
      items.clear();
       orderTable.setRows(items);
        submitButton.setEnabled(true);
        dateChooser.dateField.requestFocus();
        stewardButton.setText("Steward");
        tableButton.setText("Table");
    }

    @Override
    public final void enableSubmit() {
        this.submitButton.setEnabled(true);
    }

    @Override
    public final void resetFilterList() {
    }

    @Override
    public void updateLedgerList(LedgerUpdate ledgerListMessage) {
     }

    @Override
    public final void refreshStewards() {
    }

    public final void handleMessage(Message message) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public final void notifyUpdate() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public final void setStatusText(String text) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public final void onRefresh() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public final void refreshFilterList() {
    }

    @Override
    public final void onStockItemChanged(StockItem itemSearch) {
        // Keys are trimmed before comparing; a steward result is resolved by id through the
        // booking map and shown by ledger name, a table result shows the item's own name, and any
        // other or null key changes nothing.
        if (itemSearch.getMsg_key() != null && itemSearch.getMsg_key().trim().equals("SEARCH_JOBWORKER_STEWARD")) {
             LedgerUpdate ledgerListMessage = (LedgerUpdate) model.getBookingMap().get(itemSearch.getId());
          stewardButton.setText(ledgerListMessage.getLedgerName());
        }else  if (itemSearch.getMsg_key() != null && itemSearch.getMsg_key().trim().equals("SEARCH_TABLE")) {
   tableButton.setText(itemSearch.getName());
        }
    }

    @Override
    public final void onCommandEvent(CommandEvent m) {

        // Every command id, 50 and 52 included, leads to no action.
        switch (m.getCommandId()) {
            case 50:
                break;
            case 52:
                break;
            default:
                break;
        }
    }

    public void getAddBtnAction() {
    }

    /**
     * A null button or blank caption does nothing. "Home", in any letter case, reloads the
     * "Finished Goods" root; any other caption is looked up in the tax-group map, its contents
     * become the item buttons, and GroupHistory records a vector holding that group id under
     * "AnotherCase" and an empty vector under "Home".
     */
    public void groupButtonsAction(GridButton button) {
        if (button != null) {
            if (!button.getCaption().isEmpty()) {
                if (button.getCaption().equalsIgnoreCase("Home")) {
                    ItemRecord itemRecord = (ItemRecord) model.getTaxGroupMap().get("Finished Goods");
                    if (itemRecord != null) {
                        resultList.setItemButtons(buildRowItems(itemRecord.getId()));
                    }

                } else {
                    ItemRecord hashmapKey = model.getTaxGroupMap().get(button.getCaption());
                    resultList.setItemButtons(buildRowItems(hashmapKey.getId()));

                    Vector msg = new Vector();
                    msg.add(hashmapKey.getId());
                    GroupHistory.getInstance().put(msg, "AnotherCase");
                    GroupHistory.getInstance().put(new Vector(), "Home");
                }
            }
        }
    }

    /**
     * Builds the buttons for one group: nested entries from collectItems, then the group's own
     * item names, then a sort by type and label, so insertion order does not affect what is shown;
     * for example items "Tea" and "Coffee" end with "Coffee" first.
     */
    private Vector buildRowItems(long parentGroup) {
        ArrayList<String> itemList = AccountListProvider.getInstance().getItemNames(parentGroup);
        Vector buttonsList = new Vector();
        collectItems(parentGroup, buttonsList);

        for (int i = 0; i < itemList.size(); i++) {
            buttonsList.add(new ButtonEntry(ButtonEntry.ITEM, itemList.get(i)));
        }
        Collections.sort(buttonsList, new MessageComparator(this));

        return buttonsList;
    }

    /**
     * Walks each record in the table list whose parent is parentGroup. A child flagged "Y" becomes
     * one group button; any other child is descended into, so its nested children flatten into
     * this list. Either way the child's item names follow as item buttons. A parentGroup of zero
     * or less adds nothing.
     */
    private void collectItems(long parentGroup, Vector buttonList) {
        if (parentGroup > 0) {
            for (int i = 0; i < model.getTableList().size(); i++) {
                ItemRecord item = (ItemRecord) model.getTableList().elementAt(i);
                if (item.getParentId() == parentGroup) {
                    if (item.getGroupFlag() != null && item.getGroupFlag().equals("Y")) {
                        buttonList.add(0, new ButtonEntry(ButtonEntry.GROUP, item.getName()));
                    } else {
                        collectItems(item.getId(), buttonList);
                    }
                    ArrayList<String> itemList = AccountListProvider.getInstance().getItemNames(item.getId());
                    for (int j = 0; j < itemList.size(); j++) {
                        buttonList.add(new ButtonEntry(ButtonEntry.ITEM, itemList.get(j)));
                    }
                }
            }
        }
    }

    /**
     * The caption is mapped to a StockItem through the model's name map, and the line is added
     * with batch and warehouse ids of 0.
     */
    public void itemButtonsAction(GridButton itemName) {
        if (itemName != null) {
            if (!itemName.getCaption().isEmpty()) {
               StockItem item = model.getVisitorNameMap().get(itemName.getCaption());
                addLine(item.getId(), 0, 0);
            }
        }
    }

    /**
     * Creates the line from the item code, starts its net amount at its charges, stores a
     * formatted copy of the charges, and appends it to the rows.
     */
    @Override
    public final void addLine(long itemCode, long batchId, long warehouseId) {

        OrderLine currentRecord = OrderFactory.createLine(itemCode, batchId, warehouseId);
        currentRecord.setNetAmount(currentRecord.getCharges());
                   BigDecimal amount = currentRecord.getCharges();
       currentRecord.setFormattedCharges(AdcNumberFormatter.getDefault().setAmount(amount));
        // A Vector created here would not be the one orderTable was given, which is why setRows
        // always follows before the refresh.
        if (items == null) {
            items = new Vector();
        }
        items.add(currentRecord);
        orderTable.setRows(items);
        orderTable.refresh();
    }

    @Override
    public final JPanel getPanel() {
        return this;
    }

    /**
     * Any table change resets the date to now; a positive code also shows that booking's ledger
     * name on the table button, while zero or less leaves the caption as it was.
     */
    @Override
    public final void onTableChanged(long tableCode) {
          dateChooser.setDate(new Date());
        if (tableCode > 0) {
            tableButton.setText(model.getBookingById(tableCode).getLedgerName());
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        buttonPanel = new javax.swing.JPanel();
        itemLabel = new javax.swing.JLabel();
        orderTable = new DataTablePanel();
        deleteButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        submitButton = new javax.swing.JButton();
        dateChooser = new DateField();
        // The grid is built with this panel as its handler, so its clicks reach groupButtonsAction
        // and itemButtonsAction.
        resultList = new ButtonGridPanel(this);
        searchButton = new javax.swing.JButton();
        barcodeField = new javax.swing.JTextField();
        barcodeLabel = new javax.swing.JLabel();
        checkBox = new javax.swing.JCheckBox();
        stewardButton = new javax.swing.JButton();
        tableButton = new javax.swing.JButton();

        itemLabel.setText(org.openide.util.NbBundle.getMessage(KotTouchPanel.class, "KOT_TouchPanel.jLabel1.text")); // NOI18N

        deleteButton.setText(org.openide.util.NbBundle.getMessage(KotTouchPanel.class, "KOT_TouchPanel.btnDelete.text")); // NOI18N
        // Delete and table clicks go through the named listener classes; cancel, submit, search,
        // barcode and steward use inline listeners that call the matching handler.
        deleteButton.addActionListener(new DeleteButtonListener(this));

        cancelButton.setText(org.openide.util.NbBundle.getMessage(KotTouchPanel.class, "KOT_TouchPanel.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        submitButton.setText(org.openide.util.NbBundle.getMessage(KotTouchPanel.class, "KOT_TouchPanel.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                submitButtonActionPerformed(evt);
            }
        });

        searchButton.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        searchButton.setMnemonic('S');
        searchButton.setText(org.openide.util.NbBundle.getMessage(KotTouchPanel.class, "KOT_TouchPanel.btnSearch.text")); // NOI18N
        searchButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                searchButtonActionPerformed(evt);
            }
        });

        barcodeField.setText(org.openide.util.NbBundle.getMessage(KotTouchPanel.class, "KOT_TouchPanel.txtBarcode.text")); // NOI18N
        barcodeField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                barcodeFieldActionPerformed(evt);
            }
        });

        barcodeLabel.setText(org.openide.util.NbBundle.getMessage(KotTouchPanel.class, "KOT_TouchPanel.jLabel4.text")); // NOI18N

        checkBox.setSelected(true);
        checkBox.setText(org.openide.util.NbBundle.getMessage(KotTouchPanel.class, "KOT_TouchPanel.jCheckBox1.text")); // NOI18N

        stewardButton.setText(org.openide.util.NbBundle.getMessage(KotTouchPanel.class, "KOT_TouchPanel.btnSteward.text")); // NOI18N
        stewardButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                stewardButtonActionPerformed(evt);
            }
        });

        tableButton.setText(org.openide.util.NbBundle.getMessage(KotTouchPanel.class, "KOT_TouchPanel.btnTable.text")); // NOI18N
        tableButton.addActionListener(new TableSearchListener(this));

        javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(orderTable, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(buttonPanelLayout.createSequentialGroup()
                        .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 99, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(searchButton, javax.swing.GroupLayout.PREFERRED_SIZE, 121, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 208, Short.MAX_VALUE)
                        .addComponent(submitButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                        .addGap(16, 16, 16)
                        .addComponent(itemLabel)
                        .addGap(20, 20, 20)
                        .addComponent(dateChooser, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(barcodeLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(barcodeField, javax.swing.GroupLayout.PREFERRED_SIZE, 187, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(checkBox))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                        .addComponent(tableButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(stewardButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(resultList, javax.swing.GroupLayout.PREFERRED_SIZE, 403, Short.MAX_VALUE)
                .addContainerGap())
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(resultList, javax.swing.GroupLayout.DEFAULT_SIZE, 406, Short.MAX_VALUE)
                    .addGroup(buttonPanelLayout.createSequentialGroup()
                        .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(itemLabel)
                            .addComponent(dateChooser, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(barcodeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(barcodeLabel)
                            .addComponent(checkBox, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(tableButton, javax.swing.GroupLayout.PREFERRED_SIZE, 64, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(stewardButton, javax.swing.GroupLayout.PREFERRED_SIZE, 64, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(orderTable, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(cancelButton)
                            .addComponent(submitButton)
                            .addComponent(deleteButton)
                            .addComponent(searchButton, javax.swing.GroupLayout.PREFERRED_SIZE, 57, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );

        // The four action buttons share the height of the tallest, at least the 57 pixels given to
        // searchButton in the vertical group.
        buttonPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {cancelButton, deleteButton, searchButton, submitButton});

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Opens the steward search with the key onStockItemChanged checks.
     */
    void stewardButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_stewardButtonActionPerformed
      openSearchDialog("SEARCH_JOBWORKER_STEWARD");
    }//GEN-LAST:event_stewardButtonActionPerformed

    void tableButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tableButtonActionPerformed
     openSearchDialog("SEARCH_TABLE");
    }//GEN-LAST:event_tableButtonActionPerformed

    /**
     * getSelectedRow is negative when nothing is selected; otherwise that index is removed from
     * items, which works because table rows and list indexes match.
     */
    void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deleteButtonActionPerformed
        if (orderTable.getSelectedRow() >= 0) {
            items.remove(orderTable.getSelectedRow());
            orderTable.setRows(items);
            orderTable.refresh();
        } else {
            MessageDialogs.showMessage(getParent(), "Please Select a Row First");
        }
    }//GEN-LAST:event_deleteButtonActionPerformed

    /**
     * Closes the top component only when the confirmation returns 0; any other answer keeps the
     * form open.
     */
    void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        int option = MessageDialogs.showConfirm(KotTouchPanel.this, "Do You want to close this Form ", "cancel");
        if (option == 0) {
            topComponent.close();
        }
    }//GEN-LAST:event_cancelButtonActionPerformed

    /**
     * Nothing happens when the settings reject the date. Otherwise the checks run in order:
     * steward caption still "Steward", table caption still "Table", then an empty row list; the
     * first failure shows a message, focuses the offending button where there is one, and stops.
     */
    void submitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_submitButtonActionPerformed
        if (validator.isDateAllowed(this.dateChooser.getDate())) {
            if (this.stewardButton.getText().equals("Steward")) {
                MessageDialogs.showMessage(topComponent, "Please select valid  Steward");
                stewardButton.requestFocus();
                return;
            } else if (this.tableButton.getText().equals("Table")) {
                MessageDialogs.showMessage(topComponent, "Please select valid  table");
                tableButton.requestFocus();
                return;
            }
            if (items.isEmpty()) {
                MessageDialogs.showMessage(topComponent, "Please First Add Data in Table");
                return;
            }

            // Both ids come from looking the captions up as ledger names, so a caption must match
            // a ledger name exactly; the whole items vector goes in as the rows.
            ServiceAllocMessage message = new ServiceAllocMessage();
            message.setServiceType("SERVICE_ALLOC_REST");
            message.setModuleName("REST");
            message.setTableId(model.getLedgerByName(tableButton.getText()).getLedgerId());
            message.setStewardId(model.getLedgerByName(stewardButton.getText()).getLedgerId());
            message.setAllocationDate(ClientUtils.asSqlDate(this.dateChooser.getDate()));
            message.setItems(items);
            model.send(message);

            // Disabled after sending so the button cannot be clicked again until resetForm or
            // enableSubmit re-enables it.
            this.submitButton.setEnabled(false);
        }
    }//GEN-LAST:event_submitButtonActionPerformed

    /**
     * Same steps as openSearchDialog, with the item search key.
     */
    void searchButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_searchButtonActionPerformed
        SearchDialog searchDialog = ClientDataCache.getInstance().getDialogFactory().createSearchDialog();
        searchDialog.reset();
        searchDialog.setSearchKey("SEARCH_ITEM_KOT");
        searchDialog.setLocation(ClientUtils.centerInScreen(searchDialog.getSize()));
        searchDialog.requestFocus();
        searchDialog.setVisible(true);
    }//GEN-LAST:event_searchButtonActionPerformed

    /**
     * The scanned text goes to the top component, then the field is cleared and refocused so the
     * next scan starts empty.
     */
    void barcodeFieldActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_barcodeFieldActionPerformed
        topComponent.getBarCodeAction(this.barcodeField.getText());
        this.barcodeField.setText("");
        this.barcodeField.requestFocus();
    }//GEN-LAST:event_barcodeFieldActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    javax.swing.JTextField barcodeField;
    private javax.swing.JLabel barcodeLabel;
    private javax.swing.JPanel buttonPanel;
    /**
     * cancelButton, deleteButton and submitButton are package-private because the shortcut
     * listeners focus them directly.
     */
    javax.swing.JButton cancelButton;
    private javax.swing.JCheckBox checkBox;
    com.as.client.asui.common.DateField dateChooser;
    javax.swing.JButton deleteButton;
    private javax.swing.JLabel itemLabel;
    DataTablePanel orderTable;
    private javax.swing.JButton searchButton;
    javax.swing.JButton stewardButton;
    javax.swing.JButton submitButton;
    JButton tableButton;
    // End of variables declaration//GEN-END:variables
}
