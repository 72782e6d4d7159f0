/*
 * Builds and runs a Swing form for entering a sales order. The form has header fields for date,
 * order number, customer, agent and delivery details, an entry row for one item line, and a table
 * of the lines already entered. The panel is also the table's model, so the table reads each row
 * from the shared items vector through getValueAt. Selecting a customer or item pulls defaults
 * from the lookup service, and addAction validates the entry row before either calling addItem at
 * once or sending a PurchaseInfoMessage that handleMessage later answers. A double click loads a
 * row for Modify, and submitAction checks everything, builds a PurchaseOrderMessage, disables
 * Submit and hands the message to the client cache.
 */
package com.as.jobwork;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.DateField;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.FocusOrderPolicy;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.LookupField;
import com.as.common.messages.SessionInfo;
import com.as.jobwork.UiServices;
import com.as.common.OrderItem;
import com.as.common.Message;
import com.as.common.OrderInfoRow;
import com.as.common.UnitRecord;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.SupplierRecord;
import com.as.common.messages.PurchaseOrderMessage;
import com.as.common.messages.PurchaseInfoMessage;
import com.as.common.utils.AppHelper;
import com.as.interfaces.UiFiles.AutoCompleteField;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.jobworkprint.JobWorkPrinter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

/**
 * The panel serves as the ReportTableModel for itemTable, so its column names, classes, visible
 * count, totals and cell values must agree by index. The static handlers below take the panel as
 * an explicit argument. Each listener and key-action object built in the constructor and in
 * initComponents receives this panel.
 */
public final class SalesOrderPanel extends JPanel implements ReportTableModel {

    /**
     * Source of every lookup the form makes by name or id: parties, items, types, styles and
     * units. It also runs the existence checks made before an add or a submit, and is set once
     * from the constructor argument.
     */
    LookupService dataService = null;
    /**
     * Owner of the form. submitAction hands it the sent order and has it register the reply
     * listener, and addAction uses it as the parent of its validation messages.
     */
    JW_SaleOrderTopComponent topComponent = null;
    /**
     * Customer selector. Its text is matched by name, so submitAction checks the cached customerId
     * and runs a fresh partyExists on this text as well.
     */
    LookupField customerField = null;
    LookupField itemField = null;
    LookupField styleField = null;
    LookupField typeField = null;
    /**
     * Agent selector, and the agent is optional. An empty selection sends no agent id, while a
     * non-empty one must name an existing party.
     */
    LookupField agentField = null;
    DateField dateField = null;
    DateField deliveryDateField = null;
    /**
     * Remarks for a single line, copied into each OrderItem. orderRemarksField holds the remarks
     * for the whole order, and both suggest entries from the same cached remarks list.
     */
    AutoCompleteField itemRemarksField= null;
    AutoCompleteField orderRemarksField= null;
    /**
     * Id of the customer matched by loadCustomer, where 0 means no match and blocks submit.
     * clearForm and validateParties also reset it to 0.
     */
    long customerId = 0;
    /**
     * Id of the item in the entry row, set by itemSelected or by a double click on a row. A value
     * of 0 makes addAction stop with "Item does not exist".
     */
    long itemId = 0;
    /**
     * Decimal places of the current item's unit, set in loadItemDetails. They round the stock
     * figure and re-parse the quantity when the item changes, and they keep their last value when
     * the unit lookup returns null.
     */
    int decimalPlaces;
    int selectedRowIndex;
    /**
     * Row being edited while the Add button reads "Modify". addItem writes the entry fields back
     * into the row at this index.
     */
    private int editRowIndex;
    /**
     * Set together with isJobWorkModule by setJobWorkMode. submitAction turns it into order type
     * "F" or "S".
     */
    boolean isFixedOrder = false;
    /**
     * Chooses the module name "JW" or "FIN" in submitAction.
     */
    boolean isJobWorkModule = false;
    /**
     * Formatter taken from the client cache's getMenuState. It rounds stock and rates, parses
     * quantities and amounts, decides whether the order date is allowed and builds the item
     * display names shown in the table.
     */
    ValueFormatter amountCalculator;
    /**
     * Field checker used with the rule names "general" and "Qty" by addAction and submitAction.
     * Both handlers stop as soon as it reports a failure.
     */
    FieldValidator validator = new FieldValidator();
    /**
     * True once handleMessage has loaded a stored order. submitAction copies it into the message's
     * modify flag, and clearForm resets it.
     */
    boolean modifyMode;
    /**
     * Id of the stored order being edited, sent with a modify request. It is 0 for a new order.
     */
    long originalOrderId = 0;
    /**
     * Quantity times rate for the row last loaded by a double click, shown in amountField.
     */
    private BigDecimal amount = new BigDecimal("0.00");
    /**
     * Row list shared with itemTable by reference. It starts empty in the constructor, is replaced
     * by the stored order's vector in handleMessage, and is cleared in place by clearForm.
     */
    Vector items;

    /**
     * Builds the date, lookup and remarks fields first, because initComponents attaches listeners
     * to them and places them in the layout. After the layout exists, the constructor sets the
     * focus order, loads the customer, item and agent lists, binds the table to this panel and
     * registers the shortcuts.
     */
    public SalesOrderPanel(LookupService lookupService, JW_SaleOrderTopComponent topCom) {

        amountCalculator = ClientDataCache.getInstance().getMenuState();
        dateField = new DateField(ClientDataCache.getInstance().getFrame());
        deliveryDateField = new DateField(ClientDataCache.getInstance().getFrame());
        customerField = new LookupField(ClientDataCache.getInstance().getFrame(), new ArrayList());
        itemField = new LookupField(ClientDataCache.getInstance().getFrame(), new ArrayList());
        styleField = new LookupField(ClientDataCache.getInstance().getFrame(), ClientDataCache.getInstance().getStyleNames(), true);
        typeField = new LookupField(ClientDataCache.getInstance().getFrame(), ClientDataCache.getInstance().getTypes(), true);
        // Type and style both start at "General", the same defaults clearForm restores.
        // styleSelected accepts a style other than General only once a type other than General is
        // chosen.
        typeField.setSelectedText("General");
        styleField.setSelectedText("General");
        agentField = new LookupField(ClientDataCache.getInstance().getFrame(), new ArrayList());
        itemRemarksField= new AutoCompleteField(ClientDataCache.getInstance().getRemarksList());
        orderRemarksField= new AutoCompleteField(ClientDataCache.getInstance().getRemarksList());        
        this.dataService = lookupService;
        this.topComponent = topCom;
        // Must run after the fields above exist and before the focus vector, which reads text
        // fields that initComponents creates.
        initComponents();
        // Traversal order for the form. itemField, itemRemarksField and addButton appear twice, so
        // tabbing from Add goes back to the item for the next row.
        Vector focusVector = new Vector();
        focusVector.add(dateField.editorField);
        focusVector.add(descriptionField);
        focusVector.add(customerField.textField);
        focusVector.add(orderNumberField);
        focusVector.add(creditPeriodField);
        focusVector.add(itemField.textField);
        focusVector.add(availableStockField);
        focusVector.add(typeField.textField);
        focusVector.add(styleField.textField);
        focusVector.add(quantityField);
        focusVector.add(rateField);
        focusVector.add(deliveryDaysField);
        focusVector.add(itemRemarksField);
        focusVector.add(addButton);
        focusVector.add(itemField.textField);
        focusVector.add(itemRemarksField);
        focusVector.add(deliveryAddressField);
        focusVector.add(agentField.textField);
        focusVector.add(deliveryStationField);
        focusVector.add(addButton);
        FocusOrderPolicy fp = new FocusOrderPolicy(focusVector);
        formPanel.setFocusTraversalPolicy(fp);
        // refreshLists, validateParties and refreshItems later reload these lists with the same
        // calls.
        customerField.setItems(UiServices.getInstance().getCustomers());
        itemField.setItems(UiServices.getInstance().getItems(0, false));
        // The agent list is limited to the agent group of the current session, and each later
        // reload uses the same filter.
        agentField.setItems(UiServices.getInstance().getAgents(ClientDataCache.getInstance().getSessionInfo().getAgentGroup()));
        // From here on the table asks this panel for its column names, classes and cell values.
        itemTable.setDataSource(this);
        items = new Vector();
        // The table receives the same vector object as the field, so rows appended to items appear
        // after a table refresh without passing a new list.
        itemTable.setItems(items);
        // Keyboard shortcuts work anywhere in the window: Ctrl+S submits, Ctrl+W closes, Ctrl+Y
        // deletes, and Ctrl+F1 or Alt+A adds.
        KeyStroke save = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        ActionListener saveAction = new SubmitKeyAction(this);
        submitButton.registerKeyboardAction(saveAction, save, JComponent.WHEN_IN_FOCUSED_WINDOW);
        KeyStroke cancel = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        ActionListener cancelAction = new CancelKeyAction(this);
        cancelButton.registerKeyboardAction(cancelAction, cancel, JComponent.WHEN_IN_FOCUSED_WINDOW);
        KeyStroke delete = KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK);
        ActionListener deleteAction = new DeleteKeyAction(this);
        deleteButton.registerKeyboardAction(deleteAction, delete, JComponent.WHEN_IN_FOCUSED_WINDOW);
        KeyStroke add = KeyStroke.getKeyStroke(KeyEvent.VK_F1, InputEvent.CTRL_MASK);
        ActionListener addAction = new AddKeyAction(this);
        addButton.registerKeyboardAction(addAction, add, JComponent.WHEN_IN_FOCUSED_WINDOW);
        KeyStroke addBtn = KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.ALT_MASK);
        ActionListener addBtnAction = new AltAddKeyAction(this);
        // Alt+A is bound to addAction, so addBtnAction above is created but never registered.
        addButton.registerKeyboardAction(addAction, addBtn, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Puts focus on the order date, which is the first entry in the focus order.
     */
    public final void requestDateFocus() {
        dateField.requestFocus();
    }
    

    /**
     * Reloads the customer and agent lists without checking the current selections.
     * validateParties does the same reload and also clears a selection that no longer exists.
     */
    public final void refreshLists() {
        customerField.setItems(UiServices.getInstance().getCustomers());
        agentField.setItems(UiServices.getInstance().getAgents(ClientDataCache.getInstance().getSessionInfo().getAgentGroup()));

    }

    /**
     * The party lists are refreshed, and a customer or agent no longer present is cleared. This
     * stops a stale selection from being submitted.
     */
    public final void validateParties() {
        customerField.setItems(UiServices.getInstance().getCustomers());
        // Blank selections are left alone. Only a non-blank name that partyExists rejects is
        // cleared.
        if (customerField.getSelectedText().trim().length() != 0) {
            if (!dataService.partyExists(customerField.getSelectedText().trim())) {
                customerField.setSelectedText("");
                customerId = 0;
            }
        }
        agentField.setItems(UiServices.getInstance().getAgents(ClientDataCache.getInstance().getSessionInfo().getAgentGroup()));
        if (agentField.getSelectedText().trim().length() != 0) {
            // The agent is checked with the same partyExists call as the customer. A cleared agent
            // simply means no agent id is sent at submit.
            if (!dataService.partyExists(agentField.getSelectedText().trim())) {
                agentField.setSelectedText("");
            }
        }
    }

    /**
     * Only the list is reloaded, and itemId and the entry fields keep their values. An item that
     * has since gone is caught later by addAction's itemExists check or by findMissingItem.
     */
    public final void refreshItems() {
        itemField.setItems(UiServices.getInstance().getItems(0, false));
    }

    /**
     * The type and style lists come from the client cache rather than the lookup service, and they
     * are reloaded with the same flag the constructor uses.
     */
    public final void refreshTypes() {
        typeField.loadItems(ClientDataCache.getInstance().getTypes(), true);
    }

    public final void refreshStyles() {
        styleField.loadItems(ClientDataCache.getInstance().getStyleNames(), true);
    }

    /**
     * Resets the header, the entry row and the table for a new order. The order date and delivery
     * date are kept. modifyMode, originalOrderId and the "Add" caption are reset, so the next
     * submit creates a new order.
     */
    public final void clearForm() {
        descriptionField.setText("");
        customerField.setSelectedText("");
        customerId = 0;
        orderNumberField.setText("");
        creditPeriodField.setText("");
        itemField.setSelectedText("");
        itemId = 0;
        availableStockField.setText("");
        typeField.setSelectedText("General");
        styleField.setSelectedText("General");
        quantityField.setText("");
        rateField.setText("");
        // Delivery days are reset from the current order and delivery dates, not blanked.
        deliveryDaysField.setText(String.valueOf(ValueFormatter.daysBetween(dateField.getDate(), deliveryDateField.getDate())));
        itemRemarksField.setText("");
        deliveryAddressField.setText("");
        deliveryStationField.setText("");
        addButton.setText("Add");
        setSubmitEnabled(true);
        agentField.setSelectedText("");
        orderRemarksField.setText("");
        amountField.setText("");
        modifyMode = false;
        // The focus request comes before the list is cleared; the order has no effect on the
        // outcome.
        dateField.requestFocus();
        originalOrderId = 0;
        // items is cleared in place rather than replaced, so the table, which holds the same
        // vector, shows no rows after the refresh. If the vector came from a stored order in
        // handleMessage, that vector is emptied as well.
        if (items != null) {
            items.clear();
        }
        itemTable.refresh();

    }

    /**
     * A null or empty list returns null at once, which leaves the empty-order case to
     * submitAction's own row check.
     */
    private String findMissingItem(Vector items) {
        if (items != null) {
            if (items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    OrderItem item = (OrderItem) items.elementAt(i);
                    try {
                            // Each item is checked against the lookup service, so rows whose item
                            // was removed since entry are caught. The first missing or failing
                            // item's name is returned; null means all items resolve.
                            ItemRecord itemRec = dataService.getItemById(item.getItemId());
                            if (itemRec == null) {
                                return item.getItemName();
                            }
                        
                    } catch (Exception ex) {
                        // A lookup failure is treated the same as a missing item, so submit is
                        // blocked rather than sending an unverified row.
                        ex.printStackTrace();
                        return item.getItemName();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Copies the entry row into an OrderItem, then either appends it or updates the row being
     * modified. calculateAmount runs first, so a rate derived from an "=amount" entry is already
     * in rateField when it is read below. Any exception is printed and the entry fields are not
     * reset.
     */
    final void addItem() {
        try {
            calculateAmount();
            submitButton.setEnabled(true);
            OrderItem newItem=null;
            // The button caption doubles as the mode flag. "Add" appends a new row, while "Modify"
            // edits the row at editRowIndex in place. Any caption change must keep these exact
            // strings.
            if(addButton.getText().trim().equals("Add"))
            {
                newItem = new OrderItem();
            }
            else
            {
                // The table row object is mutated directly, so a later itemTable.refresh() is
                // enough to show the edit.
                newItem = (OrderItem)items.elementAt(editRowIndex);
            }
            newItem.setItemName(FieldValidator.getSelectorText(itemField));
            newItem.setItemId(itemId);
            // Type and style are stored as ids looked up from the names shown. A name the lookup
            // cannot resolve throws here, and the outer catch ends the call.
            newItem.setTypeId(dataService.getTypeByName(typeField.getSelectedText()).getId());
            newItem.setStyleId(dataService.getStyleByName(styleField.getSelectedText()).getId());
            newItem.setQuantity(FieldValidator.getDecimal(quantityField));
            newItem.setRate(FieldValidator.getDecimal(rateField));
            // An empty delivery-days field leaves the item's existing days unchanged. A
            // non-numeric value aborts the add before the item is inserted, but on Modify the
            // earlier setters have already changed the row.
            if (deliveryDaysField.getText().trim().length() > 0) {
                try {
                    newItem.setDeliveryDays(Integer.parseInt(deliveryDaysField.getText().trim()));
                } catch (Exception e) {
                    MessageDialogs.showMessage(this, "Enter delivery days in numbers.");
                    deliveryDaysField.requestFocus();
                    return;
                }
            }
            newItem.setRemarks(FieldValidator.getFieldText(itemRemarksField));
            // The same caption test runs again after the setters. It decides whether to insert the
            // new object or only refresh the edited one.
            if (addButton.getText().trim().equals("Add")) {
                    if (items == null) {
                        items = new Vector();
                    }
                    items.add(newItem);
                    // setItems is called again, so the table picks up both a newly created vector
                    // and the appended row.
                    itemTable.setItems(items);
                    // amountField is blanked after each add, and the next focus-lost on quantity
                    // or rate fills it again.
                    amountField.setText("");
            } else {
                itemTable.refresh();
                itemTable.setEnabled(true);
                // Setting the caption back to "Add" ends Modify mode, which lets deleteAction and
                // submitAction proceed again.
                addButton.setText("Add");
                amountField.setText("");
            }
            submitButton.setEnabled(true);
            // The quantity is reset to "0.000" rather than blank, so the field still holds a
            // parseable number for the next focus-lost calculation.
            quantityField.setText("0.000");
            // Item, type, style, rate and remarks keep their values, so the next line starts from
            // the previous one with only the quantity reset.
            itemField.requestFocus();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fills the unit label, decimalPlaces and the stock figure for one item id. An unknown id
     * returns without touching any of them, so they keep the previous item's values.
     */
    private void loadItemDetails(long itemId) {
        try {

            ItemRecord item = dataService.getItemById(itemId);
            if (item == null) {
                return;
            }
            // A null unit leaves both the label and decimalPlaces as they were.
            UnitRecord unit = dataService.getUnitById(item.getUnitId());
            if (unit != null) {
                decimalPlaces = unit.getDecimalPlaces();
                if (unit.getName() != null) {
                    unitsLabel.setText(unit.getName());
                } else {
                    unitsLabel.setText("Units");
                }
            }
            // When stock is unknown, the field is cleared and rounding is skipped. decimalPlaces
            // still keeps the unit's value, or the previous item's value if the unit was null.
            if (item.getStock() == null) {
                FieldValidator.setFieldText(availableStockField, "");
                return;
            }
            // The stock is rounded to the unit's decimal places, which the lookup above set for
            // this item.
            BigDecimal firmStock = amountCalculator.round(decimalPlaces, item.getStock());
            FieldValidator.setFieldText(availableStockField, firmStock.toString());
        } catch (Exception e) {
            // On any failure the unit label falls back to "Units", while decimalPlaces and the
            // stock field keep whatever was set before the failure.
            e.printStackTrace();
            unitsLabel.setText("Units");
        }
    }

    /**
     * Resolves the customer by the selected name. On a match it stores the id, sets the field's
     * hint from the cached ledger info and fills the order-number, credit-period, address and
     * station fields from the party record.
     */
    final void loadCustomer() {
        String vendor = customerField.getSelectedText();
        SupplierRecord party = dataService.getPartyByName(vendor);
        if (party != null) {
            customerId = party.getId();
            customerField.setHint(ClientDataCache.getInstance().getLedgerInfo(customerField.getSelectedText()));
            // The party description goes into the order number field. The station detail is
            // appended in braces only when a station exists, for example "Depot {Gate 2}".
            setDetailFields(party.getDescription(), party.getBillingAddress(), party.getCreditPeriod(), (party.getDeliveryStation() == null) ? "" : party.getDeliveryStation() + ((party.getStationDetail() == null) ? "" : " {" + party.getStationDetail() + "}"));
            if (party.getAgentId() > 0) {
                // This overwrites any agent already chosen by the user with the customer's default
                // agent.
                agentField.setSelectedText(dataService.getPartyById(party.getAgentId()).getName());
            }
        } else {
            // An unknown customer name resets the id to 0, which submitAction rejects with
            // "Customer does not exist".
            customerId = 0;
            // With no match the detail fields are blanked and the credit period shows "0". An
            // agent already chosen is kept.
            setDetailFields("", "", 0, "");
        }
    }

    /**
     * Writes four party details in one call. The billing address lands in the delivery address
     * field, where the user may then edit it. If one write throws, the later ones are skipped.
     */
    private void setDetailFields(String orderno, String billingAddr, long cp, String deliveryStation) {
        try {
            FieldValidator.setFieldText(orderNumberField, orderno);
            FieldValidator.setFieldText(creditPeriodField, String.valueOf(cp));
            FieldValidator.setFieldText(deliveryAddressField, billingAddr);
            FieldValidator.setFieldText(deliveryStationField, deliveryStation);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Resets the customer, item, style and type selectors but not the agent selector. Any
     * exception is ignored without printing.
     */
    public final void resetCombos() {
        try {
            customerField.reset();
            itemField.reset();
            styleField.reset();
            typeField.reset();
        } catch (Exception ex) {
        }
    }

    public final void setSubmitEnabled(boolean state) {
        submitButton.setEnabled(state);
    }

    /**
     * One flag sets both the order type and the module that submitAction sends, so the two cannot
     * be set apart here.
     */
    public final void setJobWorkMode(boolean s) {
        isFixedOrder = s;
        isJobWorkModule = s;
    }

    /**
     * Reacts to two message types: a stored order to load for editing, or the list of earlier
     * orders for the item being added. Other message types are ignored.
     */
    public final void handleMessage(Message event) {
        if (event instanceof PurchaseOrderMessage) {
            PurchaseOrderMessage order = (PurchaseOrderMessage) event;
            // Loading an existing order for editing. loadCustomer runs first, so the customer
            // defaults are then overwritten by the stored order's agent, remarks and delivery
            // details.
            customerField.setSelectedText(dataService.getPartyById(order.getPartyId()).getName());
            loadCustomer();
            // The order number goes into descriptionField, the field that submitAction validates
            // as "Order No." and sends back as the order number.
            descriptionField.setText(order.getOrderNo());
            dateField.setDate(order.getOrderDate());
            if (order.getRemarks() != null) {
                orderRemarksField.setText(order.getRemarks().trim());
            }
            if (order.getAgentId() > 0) {
                agentField.setSelectedText(dataService.getPartyById(order.getAgentId()).getName());
            }
            // Station and address are set straight from the stored delivery info, replacing what
            // loadCustomer filled in from the party.
            deliveryStationField.setText(order.getDeliveryInfo().getDeliveryStation());
            deliveryAddressField.setText(order.getDeliveryInfo().getDeliveryAddress());
            // modifyMode and originalOrderId make submitAction send an update of this order
            // instead of a new one.
            modifyMode = true;
            originalOrderId = order.getOrderId();
            // The table now shares the message's item vector, so adds and deletes change that
            // vector directly.
            items = order.getItems();
            itemTable.setItems(items);
        } else if (event instanceof PurchaseInfoMessage) {
            PurchaseInfoMessage info = (PurchaseInfoMessage) event;
            Vector existingOrders = info.getOrders();
            // An empty list means no earlier order matches, so the item is added without asking.
            if (existingOrders.size() > 0) {
                StringBuffer msg = new StringBuffer();
                msg.append("Order for this item already exist");
                for (int i = 0; i < existingOrders.size(); i++) {
                    OrderInfoRow row = (OrderInfoRow) existingOrders.elementAt(i);
                    // Each earlier order adds one line with its date, order number, quantity and
                    // balance quantity.
                    msg.append("\nDate: " + row.getDate() + ", Order No: " + row.getOrderNo() + ", Qty: " + row.getQuantity() + ", Balance Qty: " + row.getBalanceQuantity());
                }
                // Existing orders for the same customer, item, type and style are listed. The item
                // is added only if the user confirms.
                int option = MessageDialogs.showConfirm(this, msg.toString(), "Order Info");
                if (option == JOptionPane.YES_OPTION) {
                    addItem();
                }
            } else {
                addItem();
            }
            // Add is re-enabled whatever the user answers, undoing the disable in addAction.
            addButton.setEnabled(true);
        }
    }

    /**
     * Prints a complete order message on its own, without reading any panel state.
     */
    public static void printOrder(PurchaseOrderMessage msg) {
        JobWorkPrinter salePrinter = new JobWorkPrinter(msg);
        salePrinter.print();
    }

    /**
     * Totals appear for serial number, quantity and amount columns (0, 2 and 4). Indices must
     * match getColumnNames.
     */
    public final boolean showTotalForColumn(int col) {
        if (col == 0 || col == 2 || col == 4) {
            return true;
        }
        return false;
    }

    public final String[] getColumnNames() {
        String[] names = {"S/no", "Item", "Qty", "Rate", "Amount", "Delivery Period", "Remarks", "Item_id"};
        return names;
    }

    /**
     * No cell can be edited in place. A row is changed by double-clicking it into the entry
     * fields.
     */
    public final boolean isCellEditable(int row, int col) {
        return false;
    }

    /**
     * Only the first six columns are shown. Remarks and Item_id stay hidden but remain readable
     * through getValueAt.
     */
    public final int getVisibleColumnCount() {
        return 6;
    }

    public final Class getcolumnClass(int i) {
        // The array order must match getColumnNames and getValueAt. An index outside 0..7 throws.
        Class[] cls = {SerialNumberCellRenderer.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, Integer.class, String.class, Integer.class};
        return cls[i];
    }

    /**
     * Reads each cell straight from the OrderItem at that row, so changes made to the objects in
     * Modify show after a refresh.
     */
    public final Object getValueAt(int row, int col) {
        // Out-of-range rows return "" instead of throwing, which guards against table repaints
        // racing a list change.
        if (row < 0 || row >= items.size()) {
            return "";
        }
        OrderItem item = (OrderItem) items.elementAt(row);
        switch (col) {
            case 0:
                // The serial number is the row position plus one, so rows renumber after a delete.
                return (row + 1);
            case 1:
                // The name column is built by the formatter from the item, type and style ids, so
                // changing the type or style changes the name shown.
                return amountCalculator.getItemDisplayName(item.getItemId(), item.getTypeId(), item.getStyleId());
            case 2:
                return item.getQuantity();
            case 3:
                return item.getRate();
            case 4: {
                // The amount is computed from quantity and rate on each read, never stored on the
                // item.
                BigDecimal amount = item.getQuantity().multiply(item.getRate());
                // The product passes through the default AdcNumberFormatter before display, just
                // as the amount field's value does.
                return AdcNumberFormatter.getDefault().setAmount(amount);
            }
            case 5:
                // Delivery days are returned as the stored count, not as a date.
                return item.getDeliveryDays();
            case 6:
                return item.getRemarks();
            case 7:
                return item.getItemId();
            default:
                return "";
        }
    }

    /**
     * Sets itemId before loadItemDetails runs, so the unit and stock shown match the
     * double-clicked row.
     */
    public final void tableMouseClickedAction(MouseEvent evt) {
        try {
            // A double left click loads the selected row into the entry fields and switches to
            // Modify. The table is disabled until addItem finishes the edit, so editRowIndex
            // cannot change in between.
            if (evt.getClickCount() == 2 && evt.getButton() == 1) {
                editRowIndex = itemTable.getSelectedRow();
                if (editRowIndex < 0) {
                    return;
                }
                OrderItem item = (OrderItem) items.elementAt(editRowIndex);                    
                // The item, type and style names are looked up from the ids stored on the row. If
                // a lookup returns null, the exception is printed, the fields already filled keep
                // their new values and Modify is not entered.
                FieldValidator.setSelectorText(itemField, dataService.getItemById(item.getItemId()).getName());
                itemId = item.getItemId();
                // loadItemDetails sets decimalPlaces and the unit label for this row's item before
                // the quantity and rate are shown.
                loadItemDetails(itemId);
                FieldValidator.setSelectorText(typeField, dataService.getTypeById(item.getTypeId()).getName());
                FieldValidator.setSelectorText(styleField, dataService.getStyleById(item.getStyleId()).getName());
                FieldValidator.setFieldValue(quantityField, item.getQuantity());
                FieldValidator.setFieldValue(rateField, item.getRate());
                FieldValidator.setFieldText(itemRemarksField, item.getRemarks());
                deliveryDaysField.setText(item.getDeliveryDays() + "");
                // The delivery date follows the row's days, as Modify reads the days back from it.
                deliveryDaysFocusLost(this, null);
                // This amount is the raw product, shown with BigDecimal.toString rather than
                // through the amount formatter.
                amount = item.getQuantity().multiply(item.getRate());
                amountField.setText(amount.toString());
                itemTable.setEnabled(false);
                addButton.setText("Modify");
            } else {
                // A single click only records the row.
                selectedRowIndex = itemTable.getSelectedRow();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Gives column 0 the width values 40 and 40, and uses the amount renderer for rate and amount
     * (columns 3 and 4).
     */
    public final void setTableAttributes() {
        itemTable.setColumnWidth(0, 40, 40);
        itemTable.setColumnRenderer(3, new AmountCellRenderer());
        itemTable.setColumnRenderer(4, new AmountCellRenderer());
    }

    /**
     * Empty body. The panel calls itemTable.refresh() itself wherever rows change.
     */
    public final void refreshTable() {
    }

    /**
     * No report title is supplied, and getParentName below likewise returns an empty string.
     */
    public final String getReportTitle() {
        return "";
    }

    /**
     * Does nothing, matching isCellEditable returning false for every cell.
     */
    public final void setValueAt(Object value, int row, int col) {
    }

    public final String getParentName() {
        return "";
    }

    /**
     * Empty body. Adding goes through addAction instead.
     */
    public final void getAddBtnAction() {
    }

    /**
     * An amount entered as "=value" derives the rate from the quantity;
     * otherwise the amount is computed from quantity and rate.
     */
    final void calculateAmount() {
        // A leading "=" marks the amount field as the input. The rate is then derived from it, and
        // the field is replaced by the recomputed amount.
        if (amountField.getText().startsWith("=")) {
            try {
                // The text after "=" must parse as a number, and its sign is dropped. With an
                // empty quantity nothing is computed, and the "=" text stays in the field until
                // addItem clears it.
                BigDecimal amt = new BigDecimal(amountField.getText().substring(1)).abs();
                if (quantityField.getText().length() != 0) {
                    try {
                        BigDecimal qty = new BigDecimal(quantityField.getText().trim()).abs();
                        // Rounding mode 0 is BigDecimal.ROUND_UP, so the rate is rounded away from
                        // zero at 6 places. For example, "=100" with quantity 3 gives 33.333334
                        // before the amount formatter is applied. A quantity of zero makes divide
                        // throw, and the catch falls back to recalculateAmount.
                        BigDecimal rate = amt.divide(qty, 6, 0);
                        // The rate passes through the default formatter's setAmount before it is
                        // shown and multiplied back.
                        rate = AdcNumberFormatter.getDefault().setAmount(rate);
                        rateField.setText(rate.toString());
                        // The amount is recomputed from the rounded rate rather than kept as
                        // typed, so it can differ slightly from the entered value. For example,
                        // with 3 × 33.33 the field shows 99.99, not 100.
                        rate = qty.multiply(rate);
                        amountField.setText(AdcNumberFormatter.getDefault().setAmount(rate).toString());
                    } catch (Exception ex) {
                        recalculateAmount();
                    }
                }
            } catch (Exception e) {
                // If the text after "=" is not a number, the plain calculation runs instead and
                // reads the rate field as it stands.
                recalculateAmount();
            }

        } else {
            recalculateAmount();
        }
    }

    /**
     * Computes the amount as the absolute quantity times the absolute rate, taken from the fields
     * as typed, and writes it formatted to amountField. For example, quantity 2.5 and rate 40 give
     * an amount of 100 before formatting.
     */
    private void recalculateAmount() {
        try {
            // When the item is unknown, the quantity is parsed with 3 decimal places. Any parse
            // failure shows a message and sets the amount to 0.00.
            ItemRecord item = dataService.getItemByName(itemField.getSelectedText());

            int dp = 3;
            if (item != null) {
                dp = dataService.getItemDecimalPlaces(item.getId());
            }

            // The sign of the parsed quantity is dropped before multiplying. The field text itself
            // is not rewritten.
            BigDecimal getTag = amountCalculator.parse(dp, quantityField.getText());
            getTag = getTag.abs();

            // The rate is parsed as an amount and does not use the item's decimal places.
            BigDecimal rate = amountCalculator.parseAmount(rateField.getText());
            rate = rate.abs();
            BigDecimal amt = rate.multiply(getTag);
            amountField.setText(AdcNumberFormatter.getDefault().setAmount(amt).toString());
        } catch (Exception ex) {
            MessageDialogs.showMessage(this, "Enter valid values quantity & rate.");
            amountField.setText("0.00");
        }
    }

    /**
     * Checks run in a fixed order: pending Modify, order date, order number, customer, agent, item
     * lookups, then a non-empty row list. The first failure focuses its field and returns without
     * changing the Submit button.
     */
    static void submitAction(SalesOrderPanel panel, ActionEvent event) {
        try {
            // Submitting is refused while a row is being modified, so a half-edited row is never
            // sent.
            if (panel.addButton.getText().trim().equals("Modify")) {
                MessageDialogs.showMessage(panel, "Please enter the modified values");
                panel.addButton.requestFocus();
                return;
            }
            // The order date is checked through the formatter. On refusal only the focus moves,
            // and this method shows no message.
            if (!panel.amountCalculator.isDateAllowed(AppHelper.toSqlDate(panel.dateField.getDate()))) {
                panel.dateField.requestFocus();
                return;
            }
            // descriptionField carries the order number, so it is validated under the label "Order
            // No.".
            if (!panel.validator.validateField(panel.descriptionField, "general", "Order No.")) {
                return;
            }
            // Both the cached id and a fresh lookup by name are checked. The name may have been
            // edited after selection or the party removed since.
            if (panel.customerId == 0) {
                MessageDialogs.showMessage(panel.getParent(), "Customer does not exist");
                panel.customerField.requestFocus();
                panel.customerField.textField.selectAll();
                return;
            }
            if (!panel.dataService.partyExists(panel.customerField.getSelectedText().trim())) {
                MessageDialogs.showMessage(panel.getParent(), "Customer does not exist");
                panel.customerField.requestFocus();
                panel.customerField.textField.selectAll();
                return;
            }
            // The agent check runs only when the agent field is not empty.
            if (panel.agentField.getSelectedText().length() != 0 && !panel.dataService.partyExists(panel.agentField.getSelectedText().trim())) {
                MessageDialogs.showMessage(panel.getParent(), "Agent does not exist");
                panel.agentField.requestFocus();
                panel.agentField.textField.selectAll();
                return;
            }
            Vector currentItems = panel.items;
            new OrderItem();
            // Each row's item is read again from the lookup service before anything is sent.
            String missingItem = panel.findMissingItem(currentItems);
            if (missingItem != null) {
                MessageDialogs.showMessage(panel, "Item " + missingItem + " not exist. Please delete this entry from Voucher and Re-Enter it");
                return;
            }
            // The rows sent are the table's own data, not panel.items. Both should refer to the
            // same vector after setItems.
            Vector tableItems = panel.itemTable.getRowData();
            if (tableItems == null || tableItems.size() == 0) {
                MessageDialogs.showMessage(panel.getParent(), "Items do not exist for this order");
                return;
            }
            // The message is filled from the header fields. The order number and remarks are
            // trimmed, and the credit period is read as a number by FieldValidator.
            PurchaseOrderMessage order = new PurchaseOrderMessage();
            order.setOrderDate(AppHelper.toSqlDate(panel.dateField.getDate()));
            order.setOrderNo(panel.descriptionField.getText().trim());
            order.setPartyId(panel.customerId);
            order.setCreditPeriod(FieldValidator.getNumber(panel.creditPeriodField));
            order.setItems(tableItems);
            order.getDeliveryInfo().setDeliveryAddress(panel.deliveryAddressField.getText().trim());
            order.getDeliveryInfo().setDeliveryStation(panel.deliveryStationField.getText().trim());
            order.setRemarks(panel.orderRemarksField.getText().trim());
            order.setModifyRequest(panel.modifyMode);
            // A modify request carries the stored order's id, so the server is told which order to
            // update.
            if (order.isModifyRequest()) {
                order.setOrderId(panel.originalOrderId);
            }
            // isFixedOrder and isJobWorkModule are always set together by setJobWorkMode. Only the
            // FIN path sets a message key.
            if (panel.isFixedOrder) {
                order.setOrderType("F");
            } else {
                order.setOrderType("S");
            }
            if (panel.isJobWorkModule) {
                order.setModuleName("JW");
            } else {
                order.setModuleName("FIN");
                order.setMsg_key("CREATE_SOP_ORDER");
            }
            // In modify mode the order number and id are set again, this time with the order
            // number untrimmed, replacing the trimmed value set above.
            if (panel.modifyMode) {
                order.setOrderNo(panel.descriptionField.getText());
                order.setOrderId(panel.originalOrderId);
            }
            // If the lookup cannot find the typed agent name, the agent id is left unset on the
            // message.
            if (panel.agentField.getSelectedText().length() != 0) {
                SupplierRecord agent = panel.dataService.getPartyByName(panel.agentField.getSelectedText().trim());
                if (agent != null) {
                    order.setAgentId(agent.getId());
                }
            }
            // The listener is registered before sending so the server reply is caught. Submit
            // stays disabled until the reply handler re-enables it.
            panel.topComponent.keepSentOrder(order);
            panel.topComponent.addSalePurchaseOrderListener();
            panel.setSubmitEnabled(false);
            // The request goes to the client cache after Submit is disabled. If any call in this
            // method throws, the exception is printed and the form stays as it is.
            ClientDataCache.getInstance().submitRequest(order);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Asks for confirmation first, and any answer other than Yes leaves the form untouched.
     */
    static void cancelAction(SalesOrderPanel panel, ActionEvent event) {
        // The form is closed later on the event thread, after the confirm dialog has returned.
        int option = MessageDialogs.showConfirm(panel, "Do you want to close this Form ", "cancel");
        if (option == JOptionPane.YES_OPTION) {
            SwingUtilities.invokeLater(new CloseFormTask(panel));
        }
    }

    /**
     * Removes the selected row through the table's own data list, then calls setItems with
     * panel.items and refreshes to redraw the table.
     */
    static void deleteAction(SalesOrderPanel panel, ActionEvent event) {
        try {
            // Deleting is blocked during Modify, because removing a row would shift editRowIndex.
            if (!panel.addButton.getText().trim().equals("Modify")) {
                if (panel.itemTable.getSelectedRow() >= 0) {
                    // The row removed is the current selection, even if it was changed by
                    // keyboard after the last click.
                    panel.itemTable.getDataList().remove(panel.itemTable.getSelectedRow());
                    panel.itemTable.setItems(panel.items);
                    panel.itemTable.refresh();
                }
                return;
            }
            // Reached only while the caption reads "Modify".
            MessageDialogs.showMessage(panel, "The Delete operation Cannot be performed\n Modify entry first");
        } catch (Exception ex) {
            ex.printStackTrace();
            MessageDialogs.showMessage(panel, "The Delete operation Cannot be performed");
        }
    }

    /**
     * Validates the entry row field by field and stops at the first failure, showing a message
     * parented to the top component. Only when every check passes is the line added, either
     * directly or after the existing-order query.
     */
    static void addAction(SalesOrderPanel panel, ActionEvent event) {
        // Delivery days are refreshed from the two date fields before validation, so any typed
        // value is replaced.
        panel.deliveryDaysField.setText(String.valueOf(ValueFormatter.daysBetween(panel.dateField.getDate(), panel.deliveryDateField.getDate())));
        // If checkSelection fails, the method returns without a message of its own.
        if (FieldValidator.checkSelection(panel.itemField, "Item Name")) {
            // Only exact zero is rejected here. A negative value passes, and calculateAmount takes
            // its absolute value.
            if (ValueFormatter.parseDecimal(panel.quantityField.getText()).compareTo(BigDecimal.ZERO) == 0) {
                MessageDialogs.showMessage(panel.topComponent, "Quantity must be greater than Zero.");
                return;
            }
            if (ValueFormatter.parseDecimal(panel.rateField.getText()).compareTo(BigDecimal.ZERO) == 0) {
                MessageDialogs.showMessage(panel.topComponent, "Rate must be greater than Zero.");
                return;
            }
            // itemId is 0 when the typed name did not match an item in itemSelected.
            if (panel.itemId == 0) {
                MessageDialogs.showMessage(panel.topComponent, "Item does not exist");
                panel.itemField.requestFocus();
                panel.itemField.textField.selectAll();
                return;
            }
            // As with customers, both the cached id and a name lookup must succeed.
            if (!panel.dataService.itemExists(panel.itemField.getSelectedText().trim())) {
                MessageDialogs.showMessage(panel.topComponent, "Item does not exist");
                panel.itemField.requestFocus();
                panel.itemField.textField.selectAll();
                return;
            }
            if (FieldValidator.checkSelection(panel.typeField, "Type")) {
                // A type is checked for existence only when its text is not empty, and the same
                // holds for the style below.
                if (panel.typeField.getSelectedText().length() != 0 && !panel.dataService.typeExists(panel.typeField.getSelectedText().trim())) {
                    MessageDialogs.showMessage(panel.topComponent, "Type does not exist");
                    panel.typeField.requestFocus();
                    panel.typeField.textField.selectAll();
                    return;
                }
                if (FieldValidator.checkSelection(panel.styleField, "Style")) {
                    if (panel.styleField.getSelectedText().length() != 0 && !panel.dataService.styleExists(panel.styleField.getSelectedText().trim())) {
                        MessageDialogs.showMessage(panel.topComponent, "Style does not exist");
                        panel.styleField.requestFocus();
                        panel.styleField.textField.selectAll();
                        return;
                    }
                    // The quantity passes two checks, under the "general" and "Qty" rules, while
                    // the rate passes only the "general" rule.
                    if (panel.validator.validateField(panel.quantityField, "general", "Quantity")
                            && panel.validator.validateField(panel.rateField, "general", "Rate")
                            && panel.validator.validateField(panel.quantityField, "Qty", "Quantity")) {
                        // Ask the server for existing orders of this item before adding it
                        if (ClientDataCache.getInstance().getSettings().isCheckExistingOrders() && panel.addButton.getText().equals("Add")) {
                            // With the setting on, adding a new row becomes asynchronous. The
                            // request goes out, Add is disabled, and handleMessage later calls
                            // addItem. Modify skips this check.
                            PurchaseInfoMessage info = new PurchaseInfoMessage();
                            // An unknown customer stops the add with a message.
                            SupplierRecord party = panel.dataService.getPartyByName(panel.customerField.getSelectedText());
                            // The customer is looked up by the name as shown, independent of the
                            // customerId that loadCustomer cached.
                            if (party == null) {
                                MessageDialogs.showMessage(panel.topComponent, "Customer does not exist");
                                panel.customerField.requestFocus();
                                return;
                            }
                            info.setPartyId(party.getId());
                            info.setItemId(panel.itemId);
                            info.setTypeId(panel.dataService.getTypeByName(panel.typeField.getSelectedText()).getId());
                            info.setStyleId(panel.dataService.getStyleByName(panel.styleField.getSelectedText()).getId());
                            // The query is tagged "SaleInfo" and carries the order date together
                            // with the customer, item, type and style ids.
                            info.setInfoType("SaleInfo");
                            info.setDate(AppHelper.toSqlDate(panel.dateField.getDate()));
                            ClientDataCache.getInstance().submitRequest(info);
                            panel.addButton.setEnabled(false);
                            return;
                        }
                        // Reached when the existing-order setting is off or the button reads
                        // "Modify", so the line is added at once.
                        panel.addItem();
                    }
                }
            }
        }
    }

    static void creditPeriodFocusGained(SalesOrderPanel panel, FocusEvent event) {
        // Selecting all on focus lets a typed value replace the old one in a single step. The
        // other focus-gained handlers do the same for their own fields.
        panel.creditPeriodField.selectAll();
    }

    static void creditPeriodFocusLost(SalesOrderPanel panel, FocusEvent event) {
        try {
            // For example, "-15" becomes "15", while "abc", an empty field or a number beyond int
            // range becomes "0".
            Integer period = Integer.valueOf(Integer.parseInt(panel.creditPeriodField.getText().trim()));
            // A negative credit period is stored as its absolute value, and non-numeric text
            // becomes "0".
            if (Integer.signum(period.intValue()) == -1) {
                Integer positive = -period.intValue();
                panel.creditPeriodField.setText(positive.toString());
            }
        } catch (Exception ex) {
            panel.creditPeriodField.setText("0");
        }
    }

    static void rateFocusGained(SalesOrderPanel panel, FocusEvent event) {
        panel.rateField.selectAll();
    }

    static void rateFocusLost(SalesOrderPanel panel, FocusEvent event) {
        try {
            // calculateAmount handles its own parse errors, so this catch resets the rate to
            // "0.00" only when something escapes it.
            panel.calculateAmount();
        } catch (Exception ex) {
            panel.rateField.setText("0.00");
        }
    }

    static void customerSelected(SalesOrderPanel panel, ActionEvent event) {
        // Reacts only to events whose source is the customer field itself.
        if (event.getSource() == panel.customerField) {
            panel.loadCustomer();
        }
    }

    static void descriptionFocusGained(SalesOrderPanel panel, FocusEvent event) {
        panel.descriptionField.selectAll();
    }

    static void deliveryAddressFocusGained(SalesOrderPanel panel, FocusEvent event) {
        panel.deliveryAddressField.selectAll();
    }

    static void deliveryStationFocusGained(SalesOrderPanel panel, FocusEvent event) {
        panel.deliveryStationField.selectAll();
    }

    static void orderNumberFocusGained(SalesOrderPanel panel, FocusEvent event) {
        panel.orderNumberField.selectAll();
    }

    /**
     * Resolves the item by name and fills the unit, stock and rate defaults. A name the lookup
     * cannot find sets itemId to 0, so addAction refuses the line.
     */
    static void itemSelected(SalesOrderPanel panel, ActionEvent event) {
        if (event.getSource() == panel.itemField) {
            String itemName = panel.itemField.getSelectedText();
            ItemRecord item = panel.dataService.getItemByName(itemName);
            if (item != null) {
                panel.itemId = item.getId();
                panel.loadItemDetails(panel.itemId);
                if (panel.quantityField.getText().length() != 0) {
                    // The quantity is re-parsed to the new item's unit decimal places, which
                    // loadItemDetails just set.
                    panel.quantityField.setText(panel.amountCalculator.parse(panel.decimalPlaces, panel.quantityField.getText().trim()).toString());
                }
                if (item.getRate() != null) {
                    // The item's default rate replaces any rate the user entered. Items without a
                    // rate clear the field.
                    panel.rateField.setText(panel.amountCalculator.round(ClientDataCache.getInstance().getRateDecimalPlaces(), item.getRate()).toString());
                    return;
                }
                panel.rateField.setText("");
                return;
            }
            // For an unknown item only the stock field is cleared, and the unit label, rate and
            // quantity keep their previous values.
            panel.itemId = 0;
            FieldValidator.setFieldText(panel.availableStockField, "");
        }
    }

    /**
     * Unlike the other selection handlers, this one does not check the event source.
     */
    static void typeSelected(SalesOrderPanel panel, ActionEvent event) {
        // A blank or "General" type forces the style back to "General".
        if (panel.typeField.getSelectedText().trim().equals("") || panel.typeField.getSelectedText().trim().equals("General")) {
            panel.styleField.setSelectedText("General");
        }
    }

    /**
     * Entering the remarks field recomputes delivery days from the two date fields, so a days
     * value typed by hand is overwritten at that point.
     */
    static void itemRemarksFocusGained(SalesOrderPanel panel, FocusEvent event) {
        panel.itemRemarksField.selectAll();
        panel.deliveryDaysField.setText(String.valueOf(ValueFormatter.daysBetween(panel.dateField.getDate(), panel.deliveryDateField.getDate())));
    }

    static void styleSelected(SalesOrderPanel panel, ActionEvent event) {
        if (event.getSource() == panel.styleField) {
            String type = panel.typeField.getSelectedText().trim();
            String style = panel.styleField.getSelectedText().trim();
            // A specific style needs a specific type
            if (type.equals("") || style.equals("") || type.equals("General") && !style.equals("General")) {
                panel.styleField.setSelectedText("General");
                MessageDialogs.showInfo(panel, "Select Type first against Style");
                panel.typeField.requestFocus();
            }
        }
    }

    static void quantityFocusGained(SalesOrderPanel panel, FocusEvent event) {
        panel.quantityField.selectAll();
    }

    static void quantityFocusLost(SalesOrderPanel panel, FocusEvent event) {
        try {
            // A failure that escapes calculateAmount blanks the quantity field.
            panel.calculateAmount();
        } catch (Exception ex) {
            panel.quantityField.setText("");
        }
    }

    static void deliveryDaysFocusGained(SalesOrderPanel panel, FocusEvent event) {
        panel.deliveryDaysField.selectAll();
    }

    /**
     * Turns the days field into a delivery date counted from the order date. The double-click
     * handler calls it with a null event, which this method does not read.
     */
    static void deliveryDaysFocusLost(SalesOrderPanel panel, FocusEvent event) {
        try {
            Integer days = Integer.valueOf(Integer.parseInt(panel.deliveryDaysField.getText().trim()));
            // Negative days are made positive before the date is derived. For example, -5 becomes
            // 5, giving 5 days after the order date.
            if (Integer.signum(days.intValue()) == -1) {
                days = -days.intValue();
                panel.deliveryDaysField.setText(days.toString());
            }
            // Delivery date is the order date plus the delivery days
            Date date = panel.dateField.getDate();
            // Only year, month and day of the order date are used, so the delivery date has no
            // time part. Adding to DAY_OF_YEAR rolls over months and years, so 30 Dec plus 5 days
            // is 4 Jan.
            GregorianCalendar calendar = new GregorianCalendar(date.getYear() + 1900, date.getMonth(), date.getDate());
            calendar.add(GregorianCalendar.DAY_OF_YEAR, days);
            calendar.get(GregorianCalendar.DAY_OF_MONTH);
            Date time = calendar.getTime();
            panel.deliveryDateField.setSelectedDate(time);
        } catch (Exception ex) {
            // Invalid input, or no order date set, clears the field and leaves the delivery date
            // unchanged.
            panel.deliveryDaysField.setText("");
        }
    }

    /**
     * Creates the form components and lays them out.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Plain Swing widgets are created here. The lookup, date and remarks fields were built in
        // the constructor and are only wired and placed below.
        formPanel = new JPanel();
        dateLabel = new JLabel();
        customerLabel = new JLabel();
        itemNameLabel = new JLabel();
        orderNumberLabel = new JLabel();
        descriptionLabel = new JLabel();
        creditPeriodLabel = new JLabel();
        availableStockLabel = new JLabel();
        typeLabel = new JLabel();
        styleLabel = new JLabel();
        rateLabel = new JLabel();
        creditPeriodField = new JTextField();
        availableStockField = new JTextField();
        rateField = new JTextField();
        descriptionField = new JTextField();
        deliveryAddressLabel = new JLabel();
        deliveryAddressField = new JTextField();
        submitButton = new JButton();
        cancelButton = new JButton();
        addButton = new JButton();
        deleteButton = new JButton();
        quantityLabel = new JLabel();
        deliveryStationField = new JTextField();
        orderNumberField = new JTextField();
        unitsLabel = new JLabel();
        deliveryDaysLabel = new JLabel();
        deliveryStationLabel = new JLabel();
        itemRemarksLabel = new JLabel();
        separator = new JSeparator();
        creditDaysLabel = new JLabel();
        quantityField = new JTextField();
        deliveryPeriodLabel = new JLabel();
        deliveryDaysField = new JTextField();
        refByLabel = new JLabel();
        orderRemarksLabel = new JLabel();
        amountLabel = new JLabel();
        amountField = new JTextField();
        itemTable = new DataTablePanel();

        // The border is titled "Sales Order" in 14-point Tahoma, where style value 1 is Font.BOLD.
        formPanel.setBorder(BorderFactory.createTitledBorder(null, "Sales Order", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14)));
        formPanel.setForeground(new Color(204, 204, 204));

        dateLabel.setText("Date");

        customerLabel.setText("Customer");

        itemNameLabel.setText("Item Name");

        orderNumberLabel.setText("Order Number");

        descriptionLabel.setText("Description");

        creditPeriodLabel.setText("Credit Period");

        availableStockLabel.setText("Available Stock");

        typeLabel.setText("Type");

        styleLabel.setText("Style");

        rateLabel.setText("Rate");

        // Each listener object below is constructed with this panel, the same object the static
        // handlers receive.
        creditPeriodField.addFocusListener(new CreditPeriodFocusListener(this));

        // The stock field is for display only: it is disabled and cannot take focus, although it
        // is listed in the constructor's focus vector.
        availableStockField.setEnabled(false);
        availableStockField.setFocusable(false);

        rateField.addFocusListener(new RateFocusListener(this));

        customerField.addSelectionListener(new CustomerSelectionListener(this));

        descriptionField.addFocusListener(new DescriptionFocusListener(this));

        deliveryAddressLabel.setText("Delivery Address");

        deliveryAddressField.addFocusListener(new DeliveryAddressFocusListener(this));

        submitButton.setText("Submit");
        submitButton.addActionListener(new SubmitButtonListener(this));

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new CancelButtonListener(this));

        addButton.setText("Add");
        // Apart from the panel's focus policy, Add also names the item field as its next
        // component.
        addButton.setNextFocusableComponent(itemField);
        addButton.addActionListener(new AddButtonListener(this));

        deleteButton.setText("Delete");
        deleteButton.addActionListener(new DeleteButtonListener(this));

        quantityLabel.setText("Quantity ");

        deliveryStationField.addFocusListener(new DeliveryStationFocusListener(this));

        // Not editable. loadCustomer fills it from the party description.
        orderNumberField.setEditable(false);
        orderNumberField.addFocusListener(new OrderNumberFocusListener(this));

        itemField.setNextFocusableComponent(typeField);
        itemField.addSelectionListener(new ItemSelectionListener(this));

        typeField.addSelectionListener(new TypeSelectionListener(this));

        unitsLabel.setText("Units");

        deliveryDaysLabel.setText("Days");

        deliveryStationLabel.setText("Delivery Station");

        itemRemarksLabel.setText("Remarks");

        itemRemarksField.addFocusListener(new ItemRemarksFocusListener(this));

        separator.setForeground(new Color(153, 153, 153));

        creditDaysLabel.setText("Days");

        styleField.addSelectionListener(new StyleSelectionListener(this));

        quantityField.addFocusListener(new QuantityFocusListener(this));

        deliveryPeriodLabel.setText("Delivery Period");

        deliveryDaysField.addFocusListener(new DeliveryDaysFocusListener(this));

        refByLabel.setText("Ref By");

        agentField.addSelectionListener(new AgentSelectionListener(this));

        orderRemarksLabel.setText("Remarks");

        amountLabel.setText("Amount");

        // The form panel's layout stacks the header rows, a separator, the item entry rows, the
        // table, the delivery row and the remarks row with Submit and Cancel. The table,
        // separator, remarks and address fields take any extra width.
        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
                formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(itemTable, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 675, Short.MAX_VALUE)
                .addComponent(separator, GroupLayout.DEFAULT_SIZE, 675, Short.MAX_VALUE)
                .addGroup(formPanelLayout.createSequentialGroup()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dateLabel)
                .addComponent(customerLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dateField, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                .addComponent(customerField, GroupLayout.PREFERRED_SIZE, 213, GroupLayout.PREFERRED_SIZE))
                .addGap(6, 6, 6)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(orderNumberLabel)
                .addComponent(descriptionLabel, GroupLayout.PREFERRED_SIZE, 64, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                .addComponent(orderNumberField, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(creditPeriodLabel, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(creditPeriodField, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(creditDaysLabel))
                .addGroup(formPanelLayout.createSequentialGroup()
                .addComponent(descriptionField, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(refByLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(agentField, 0, 173, Short.MAX_VALUE))))
                .addGroup(formPanelLayout.createSequentialGroup()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(availableStockLabel)
                .addComponent(styleLabel, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE))
                .addGap(30, 30, 30)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(styleField, GroupLayout.Alignment.TRAILING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(availableStockField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE)))
                .addGroup(formPanelLayout.createSequentialGroup()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(itemNameLabel)
                .addComponent(typeLabel)
                .addComponent(quantityLabel)
                .addComponent(itemRemarksLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(typeField, GroupLayout.Alignment.LEADING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(itemField, GroupLayout.Alignment.LEADING, 0, 210, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 409, Short.MAX_VALUE))
                .addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                .addComponent(itemRemarksField, GroupLayout.DEFAULT_SIZE, 477, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteButton))
                .addGroup(formPanelLayout.createSequentialGroup()
                .addComponent(quantityField, GroupLayout.PREFERRED_SIZE, 64, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(unitsLabel)
                .addGap(11, 11, 11)
                .addComponent(rateLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rateField, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(amountLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(amountField, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(deliveryPeriodLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deliveryDaysField, GroupLayout.DEFAULT_SIZE, 56, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deliveryDaysLabel, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deliveryDateField, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE))))
                .addGroup(formPanelLayout.createSequentialGroup()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(orderRemarksLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(deliveryStationLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                .addComponent(orderRemarksField, GroupLayout.DEFAULT_SIZE, 444, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(submitButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addGap(9, 9, 9))
                .addGroup(formPanelLayout.createSequentialGroup()
                .addComponent(deliveryStationField, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deliveryAddressLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deliveryAddressField, GroupLayout.DEFAULT_SIZE, 336, Short.MAX_VALUE)))))
                .addContainerGap())
                );
        // Item, style, type and stock fields share one width so the columns line up.
        formPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {itemField, styleField, typeField, availableStockField});

        // Vertically, the credit-period field and labels, descriptionLabel and orderNumberField
        // sit in their own sequences with fixed gaps of 37 or 40 from the top instead of joining
        // the row groups. The table takes any extra height.
        formPanelLayout.setVerticalGroup(
                formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formPanelLayout.createSequentialGroup()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formPanelLayout.createSequentialGroup()
                .addGap(40, 40, 40)
                .addComponent(creditDaysLabel))
                .addGroup(formPanelLayout.createSequentialGroup()
                .addGap(37, 37, 37)
                .addComponent(creditPeriodField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(formPanelLayout.createSequentialGroup()
                .addGap(40, 40, 40)
                .addComponent(creditPeriodLabel))
                .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(dateLabel)
                .addComponent(dateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(orderNumberLabel)
                .addComponent(descriptionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(refByLabel)
                .addComponent(agentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(customerLabel)
                .addComponent(customerField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(availableStockField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(availableStockLabel)
                .addComponent(itemField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(itemNameLabel))
                .addGap(10, 10, 10)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(typeLabel)
                .addComponent(typeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addComponent(styleField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(styleLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(quantityLabel)
                .addComponent(quantityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(deliveryDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(unitsLabel)
                .addComponent(rateLabel)
                .addComponent(rateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(amountLabel)
                .addComponent(amountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(deliveryPeriodLabel)
                .addComponent(deliveryDaysField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(deliveryDaysLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(itemRemarksLabel)
                .addComponent(itemRemarksField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(addButton)
                .addComponent(deleteButton))))
                .addGroup(formPanelLayout.createSequentialGroup()
                .addGap(40, 40, 40)
                .addComponent(descriptionLabel))
                .addGroup(formPanelLayout.createSequentialGroup()
                .addGap(37, 37, 37)
                .addComponent(orderNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addGap(18, 18, 18)
                .addComponent(itemTable, GroupLayout.DEFAULT_SIZE, 148, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(deliveryAddressField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(deliveryStationLabel)
                .addComponent(deliveryStationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(deliveryAddressLabel, GroupLayout.DEFAULT_SIZE, 17, Short.MAX_VALUE))
                .addGap(14, 14, 14)
                .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(submitButton)
                .addComponent(cancelButton)
                .addComponent(orderRemarksLabel)
                .addComponent(orderRemarksField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
                );

        // The outer layout gives formPanel its preferred width and lets it stretch vertically,
        // with a container gap below.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(formPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
                );
    }

    /**
     * Package-visible. Its caption, "Add" or "Modify", is read as the entry mode by addItem,
     * addAction, deleteAction and submitAction.
     */
    JButton addButton;
    private JButton cancelButton;
    private JButton deleteButton;
    /**
     * Disabled by submitAction while an order request is out, and enabled again by clearForm,
     * addItem or setSubmitEnabled.
     */
    JButton submitButton;
    /**
     * Shows the current item's unit name, or "Units" when none is known.
     */
    private JLabel unitsLabel;
    private JLabel dateLabel;
    private JLabel styleLabel;
    private JLabel rateLabel;
    private JLabel deliveryStationLabel;
    private JLabel deliveryAddressLabel;
    private JLabel quantityLabel;
    private JLabel itemRemarksLabel;
    private JLabel refByLabel;
    private JLabel orderRemarksLabel;
    private JLabel deliveryDaysLabel;
    private JLabel creditDaysLabel;
    private JLabel customerLabel;
    private JLabel deliveryPeriodLabel;
    private JLabel amountLabel;
    private JLabel itemNameLabel;
    private JLabel orderNumberLabel;
    private JLabel descriptionLabel;
    private JLabel creditPeriodLabel;
    private JLabel availableStockLabel;
    private JLabel typeLabel;
    /**
     * Holds all the widgets and carries the focus traversal policy built in the constructor.
     */
    private JPanel formPanel;
    private JSeparator separator;
    /**
     * Table of order lines. Its rows come from the items vector and its cells from getValueAt.
     */
    DataTablePanel itemTable;
    /**
     * Private, and read by calculateAmount. A leading "=" turns it into an input from which the
     * rate is derived.
     */
    private JTextField amountField;
    /**
     * Shows the current item's stock, rounded to its unit's decimal places.
     */
    JTextField availableStockField;
    /**
     * Credit period in days. Its focus-lost handler rewrites negative values as positive and
     * unparsable text as "0".
     */
    JTextField creditPeriodField;
    JTextField deliveryAddressField;
    JTextField deliveryStationField;
    /**
     * Days from the order date to the delivery date. deliveryDaysFocusLost moves the delivery date
     * to match, and several handlers recompute the days from the two dates.
     */
    JTextField deliveryDaysField;
    /**
     * In the layout this field sits beside the "Description" label, while descriptionField sits
     * beside "Order Number".
     */
    JTextField orderNumberField;
    /**
     * Holds the order number sent in the message, despite its name.
     */
    JTextField descriptionField;
    /**
     * Quantity for the entry row, reset to "0.000" after each add.
     */
    JTextField quantityField;
    /**
     * Rate for the entry row. It is filled from the item's default rate on selection and derived
     * from the amount when "=" is used.
     */
    JTextField rateField;
}
