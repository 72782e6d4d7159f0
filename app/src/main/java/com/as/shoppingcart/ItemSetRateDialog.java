/*
 * A Swing dialog for keeping set rates, each giving a quantity, rate, delivery charges and advance
 * payment for one item group or item, or for All. It lists the entries held in ClientDataCache in
 * a DataTablePanel and lets the user add, modify or delete them. The dialog is its own table model
 * and reads every cell from the cartItems vector. It hands every change to
 * CartMessageHandler.sendMessage. One shared instance lives in the static instance field:
 * getInstance creates it, and CartSetRateWindowListener clears it when the window closes.
 * Modifying takes two steps: the table's Modify popup fills the form from a row and relabels the
 * button, then saveRate edits that row's message and sends it as an update.
 */
package com.as.shoppingcart;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.cart.ItemSetRateMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

public class ItemSetRateDialog extends JDialog implements ReportTableModel {

    /**
     * Receives every outgoing rate message. It also turns group and item ids into display names
     * for the table and the Modify popup.
     */
    final CartMessageHandler controller;
    /**
     * Menu state taken from the client cache. Here it is used only to parse the advance-payment
     * and delivery-charges texts in saveRate.
     */
    private final ValueFormatter session;
    /**
     * Rows shown in the table. The table was handed this same vector, so the selected row index
     * from the table is used directly as an index into it.
     */
    Vector cartItems = null;
    /**
     * Shared dialog. It is non-null from the first getInstance call until the window-closed event
     * resets it.
     */
    public static ItemSetRateDialog instance;
    /**
     * Row picked through the Modify popup. saveRate edits this object in place whenever the button
     * does not read Add; it stays null until Modify is first used.
     */
    private ItemSetRateMessage selectedItem = null;

    private ItemSetRateDialog(CartMessageHandler controller) {
        super(ClientDataCache.getInstance().getFrame());
        this.controller = controller;
        session = ClientDataCache.getInstance().getMenuState();
        // Must run before the lines below, because it creates the table, lookup fields and buttons
        // that they configure.
        initComponents();
        cartItems = new Vector();
        // The dialog itself supplies the column names, column classes and cell values for the
        // table.
        table.setTableSource(this);
        table.setRows(cartItems);
        this.setTitle("Cart Set Rate Dialog");
        itemGroupCombo.setItems(CompletionUiManager.getInstance().getItemGroups(true));
        // Both lookup fields get their choices from CompletionUiManager: the group list, and the
        // item source with its option flag set.
        itemCombo.setOptions(true, CompletionUiManager.getInstance().getItemListSource());

        // Ctrl+S triggers the add/modify action
        KeyStroke key1 = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
        ActionListener actionListener = (ActionEvent actionEvent) -> {
            saveRate();
        };
        // Registering for the whole focused window lets Ctrl+S save from any field, not only when
        // the button has focus.
        addButton.registerKeyboardAction(actionListener, key1, JComponent.WHEN_IN_FOCUSED_WINDOW);
        loadCartItems();
        pack();
        // Because the close operation is dispose, closing fires windowClosed, which resets the
        // shared instance.
        addWindowListener(new CartSetRateWindowListener(this));
        JMenuItem menuItem = new JMenuItem("Modify");
        // Modify fills the form from the selected row and switches the button into update mode; it
        // does not send anything itself.
        menuItem.addActionListener((ActionEvent arg0) -> {
            if (table.getSelectedRowIndex() < 0) {
                MessageDialogs.showMessage(this, "Please select a row first");
                return;
            }
            selectedItem = (ItemSetRateMessage) cartItems.elementAt(table.getSelectedRowIndex());
            // An id of 0 or less stands for every group or item and is shown as All, the same rule
            // that getValueAt and saveRate use. For example, a row with group id 0 sets the group
            // field to All.
            itemGroupCombo.setSelectedText(selectedItem.getItemGroupId() > 0 ? controller.getSetRateById(selectedItem.getItemGroupId()).getName() : "All");
            itemCombo.setSelectedText(selectedItem.getItemId() > 0 ? controller.getItemById(selectedItem.getItemId()).getName() : "All");
            // Amounts go through AdcNumberFormatter, so the fields show the same formatting as the
            // table's amount columns.
            qtyField.setText(AdcNumberFormatter.getDefault().setAmount(selectedItem.getQty()).toString());
            rateField.setText(AdcNumberFormatter.getDefault().setAmount(selectedItem.getRate()).toString());
            advancePayField.setText(AdcNumberFormatter.getDefault().setAmount(selectedItem.getAdvancePayment()).toString());
            deliveryChargesField.setText(AdcNumberFormatter.getDefault().setAmount(selectedItem.getDeliveryCharges()).toString());
            // saveRate reads this label to choose between creating and updating; clearForm sets it
            // back to Add.
            addButton.setText("Modify");
        });
        table.getRowPopupMenu().add(menuItem);
    }

    /**
     * Returns the shared dialog and creates it on first use. The controller argument is ignored
     * when an instance already exists.
     */
    public static ItemSetRateDialog getInstance(CartMessageHandler controller) {
        if (instance == null) {
            instance = new ItemSetRateDialog(controller);
        }
        return instance;
    }

    /**
     * Validates the form, builds a rate message and sends it through the controller. The checks
     * run in the order group, item, qty, rate, so only the first problem is reported; that check
     * shows a message, focuses its field and returns before anything is sent.
     */
    final void saveRate() {
        if (itemGroupCombo.getSelectedText().isEmpty()) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please Select Item Group");
            itemGroupCombo.editor.requestFocus();
            return;
        }
        if (itemCombo.getSelectedText().isEmpty()) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please Select Item ");
            itemCombo.editor.requestFocus();
            return;
        }
        BigDecimal qty = ValueFormatter.parseDecimal(qtyField.getText());
        // The comparison uses doubleValue, so any quantity at or below zero stops the save. The
        // same rule applies to the rate below.
        if (qty.doubleValue() <= 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please enter valid Qty");
            qtyField.requestFocus();
            return;
        }
        BigDecimal rate = ValueFormatter.parseDecimal(rateField.getText());
        if (rate.doubleValue() <= 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please enter valid Rate");
            rateField.requestFocus();
            return;
        }
        // The group is found by its exact display name. The item is tried first by code and then
        // by name, so either one typed into the field resolves.
        ItemGroup itemGroup = ClientDataCache.getInstance().getGroupsByName().get(itemGroupCombo.getSelectedText());
        Item item = ClientDataCache.getInstance().getItemsByCode().get(itemCombo.getSelectedText());
        if (item == null) {
            item = ClientDataCache.getInstance().getItemsByName().get(itemCombo.getSelectedText());
        }

        ItemSetRateMessage message;
        // When the label is Add, a fresh message is created. Any other label reuses selectedItem,
        // so the row object chosen through Modify is edited in place.
        if (addButton.getText().equals("Add")) {
            message = new ItemSetRateMessage();
            message.setMsg_key("SET_ITEM_SET_RATE");
        } else {
            message = selectedItem;
            message.setMsg_key("UPDATE_ITEM_SET_RATE");
        }
        // All is stored as id 0. In that case the looked-up item, which may be null because All is
        // not a real item, is never touched.
        if (itemCombo.getSelectedText().equals("All")) {
            message.setItemId(0);
        } else {
            message.setItemId(item.getItemId());
        }
        if (itemGroupCombo.getSelectedText().equals("All")) {
            message.setItemGroupId(0);
        } else {
            message.setItemGroupId(itemGroup.getGroupId());
        }
        // Qty and rate pass through AdcNumberFormatter. The two optional amounts are parsed by the
        // menu state and have no range check here.
        message.setQty(AdcNumberFormatter.getDefault().setAmount(qty));
        message.setRate(AdcNumberFormatter.getDefault().setAmount(rate));
        message.setAdvancePayment(session.parseAmount(advancePayField.getText()));
        message.setDeliveryCharges(session.parseAmount(deliveryChargesField.getText()));
        message.setModuleName("CART");
        // After sending, the form and table are left as they are; clearForm and refreshTable are
        // separate public calls.
        controller.sendMessage(message);
    }

    /**
     * Resets every input to its default and the button to Add, which also puts saveRate back into
     * create mode. selectedItem keeps its last value, but it is ignored until Modify is chosen
     * again.
     */
    public final void clearForm() {
        itemCombo.setSelectedText("");
        itemGroupCombo.setSelectedText("");
        qtyField.setText("0.00");
        rateField.setText("0.00");
        addButton.setText("Add");
        advancePayField.setText("0.00");
        deliveryChargesField.setText("0.00");
    }

    /**
     * Creates every widget and attaches its listeners, then lays them out. Label texts, default
     * field texts and tooltips come from the resource bundle keyed on this class.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        panel = new JPanel();
        itemGroupLabel = new JLabel();
        itemGroupCombo = new LookupField();
        itemLabel = new JLabel();
        itemCombo = new LookupField();
        qtyLabel = new JLabel();
        qtyField = new JTextField();
        rateLabel = new JLabel();
        rateField = new JTextField();
        addButton = new JButton();
        deleteButton = new JButton();
        table = new DataTablePanel();
        deliveryChargesField = new JTextField();
        deliveryChargesLabel = new JLabel();
        advancePayLabel = new JLabel();
        advancePayField = new JTextField();

        // Disposing on close, rather than hiding, is what fires the windowClosed event that
        // CartSetRateWindowListener relies on.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // The inner panel gets a titled border whose title comes from the bundle, with its own
        // font and colour.
        panel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(ItemSetRateDialog.class, "CartSetRateDialog.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 204))); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(itemGroupLabel, NbBundle.getMessage(ItemSetRateDialog.class, "CartSetRateDialog.jLabel2.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(itemLabel, NbBundle.getMessage(ItemSetRateDialog.class, "CartSetRateDialog.jLabel8.text")); // NOI18N
        itemCombo.addSelectionListener(new EmptyActionListener(this));

        org.openide.awt.Mnemonics.setLocalizedText(qtyLabel, NbBundle.getMessage(ItemSetRateDialog.class, "CartSetRateDialog.jLabel1.text")); // NOI18N

        // Each numeric field is right-aligned and gets a focus listener that selects its whole
        // text, so typing overwrites the current value.
        qtyField.setHorizontalAlignment(JTextField.RIGHT);
        qtyField.setText(NbBundle.getMessage(ItemSetRateDialog.class, "CartSetRateDialog.txtqty.text")); // NOI18N
        qtyField.addFocusListener(new QtyFocusListener(this));

        org.openide.awt.Mnemonics.setLocalizedText(rateLabel, NbBundle.getMessage(ItemSetRateDialog.class, "CartSetRateDialog.jLabel3.text")); // NOI18N

        rateField.setHorizontalAlignment(JTextField.RIGHT);
        rateField.setText(NbBundle.getMessage(ItemSetRateDialog.class, "CartSetRateDialog.txtrate.text")); // NOI18N
        rateField.setToolTipText(NbBundle.getMessage(ItemSetRateDialog.class, "CartSetRateDialog.txtrate.toolTipText")); // NOI18N
        rateField.addFocusListener(new RateFocusListener(this));

        org.openide.awt.Mnemonics.setLocalizedText(addButton, NbBundle.getMessage(ItemSetRateDialog.class, "CartSetRateDialog.btnAdd.text")); // NOI18N
        // Add and Delete act through small listener classes in this package. These call back into
        // the dialog's package-private members.
        addButton.addActionListener(new AddButtonListener(this));

        org.openide.awt.Mnemonics.setLocalizedText(deleteButton, NbBundle.getMessage(ItemSetRateDialog.class, "CartSetRateDialog.btnDelete.text")); // NOI18N
        deleteButton.addActionListener(new DeleteButtonListener(this));

        deliveryChargesField.setHorizontalAlignment(JTextField.RIGHT);
        deliveryChargesField.setText(NbBundle.getMessage(ItemSetRateDialog.class, "CartSetRateDialog.txtdeliveryCharges.text")); // NOI18N
        deliveryChargesField.addFocusListener(new DeliveryChargesFocusListener(this));

        org.openide.awt.Mnemonics.setLocalizedText(deliveryChargesLabel, NbBundle.getMessage(ItemSetRateDialog.class, "CartSetRateDialog.jLabel4.text")); // NOI18N

        org.openide.awt.Mnemonics.setLocalizedText(advancePayLabel, NbBundle.getMessage(ItemSetRateDialog.class, "CartSetRateDialog.jLabel5.text")); // NOI18N

        advancePayField.setHorizontalAlignment(JTextField.RIGHT);
        advancePayField.setText(NbBundle.getMessage(ItemSetRateDialog.class, "CartSetRateDialog.txtAdvncPay.text")); // NOI18N
        advancePayField.setToolTipText(NbBundle.getMessage(ItemSetRateDialog.class, "CartSetRateDialog.txtAdvncPay.toolTipText")); // NOI18N
        advancePayField.addFocusListener(new AdvancePayFocusListener(this));
        advancePayField.addActionListener(new AdvancePayActionListener(this));

        GroupLayout panelLayout = new GroupLayout(panel);
        panel.setLayout(panelLayout);
        // Horizontal layout: the table spans the full width. Above it are two label-and-field
        // columns, with the Add and Delete buttons placed under the right-hand column beside the
        // advance-payment label.
        panelLayout.setHorizontalGroup(
                panelLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(table, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(Alignment.TRAILING, panelLayout.createSequentialGroup()
                        .addGroup(panelLayout.createParallelGroup(Alignment.LEADING)
                                .addGroup(panelLayout.createSequentialGroup()
                                        .addGroup(panelLayout.createParallelGroup(Alignment.LEADING)
                                                .addComponent(qtyLabel)
                                                .addComponent(itemGroupLabel, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE))
                                        .addGap(25, 25, 25))
                                .addGroup(Alignment.TRAILING, panelLayout.createSequentialGroup()
                                        .addComponent(deliveryChargesLabel)
                                        .addPreferredGap(ComponentPlacement.UNRELATED)))
                        .addGroup(panelLayout.createParallelGroup(Alignment.TRAILING, false)
                                .addComponent(qtyField, Alignment.LEADING)
                                .addComponent(deliveryChargesField, Alignment.LEADING)
                                .addComponent(itemGroupCombo, GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE))
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addGroup(panelLayout.createParallelGroup(Alignment.LEADING)
                                .addGroup(panelLayout.createSequentialGroup()
                                        .addGroup(panelLayout.createParallelGroup(Alignment.LEADING)
                                                .addComponent(rateLabel)
                                                .addComponent(itemLabel, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                                        .addGap(18, 18, 18)
                                        .addGroup(panelLayout.createParallelGroup(Alignment.LEADING, false)
                                                .addComponent(itemCombo, GroupLayout.DEFAULT_SIZE, 187, Short.MAX_VALUE)
                                                .addComponent(rateField)))
                                .addGroup(panelLayout.createSequentialGroup()
                                        .addComponent(advancePayLabel)
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(panelLayout.createParallelGroup(Alignment.LEADING)
                                                .addGroup(panelLayout.createSequentialGroup()
                                                        .addGap(10, 10, 10)
                                                        .addComponent(addButton)
                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                        .addComponent(deleteButton))
                                                .addComponent(advancePayField, GroupLayout.PREFERRED_SIZE, 137, GroupLayout.PREFERRED_SIZE))))
                .addGap(10, 10, 10))
        );
        // Vertical layout: one row each for group and item, qty and rate, delivery charges and
        // advance pay, then the buttons, then the table with a preferred height of 225.
        panelLayout.setVerticalGroup(
                panelLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(panelLayout.createSequentialGroup()
                        .addGroup(panelLayout.createParallelGroup(Alignment.CENTER)
                                .addComponent(itemGroupLabel)
                                .addComponent(itemGroupCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(itemLabel)
                                .addComponent(itemCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(panelLayout.createParallelGroup(Alignment.LEADING)
                                .addComponent(rateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGroup(panelLayout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(qtyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(rateLabel)
                                        .addComponent(qtyLabel)))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(panelLayout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(deliveryChargesLabel)
                                .addComponent(deliveryChargesField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(advancePayLabel)
                                .addComponent(advancePayField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(panelLayout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(addButton)
                                .addComponent(deleteButton))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(table, GroupLayout.PREFERRED_SIZE, 225, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
        );

        // The titled panel fills the content pane. It prefers a height of 367 and can stretch
        // beyond it.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addComponent(panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addComponent(panel, GroupLayout.PREFERRED_SIZE, 367, Short.MAX_VALUE)
        );

        pack();
    }
    /**
     * The widgets below are created in initComponents. The package-private ones are read directly
     * by the listener classes in this package.
     */
    private JButton addButton;
    private JButton deleteButton;
    private LookupField itemCombo;
    private LookupField itemGroupCombo;
    JTextField qtyField;
    private JLabel qtyLabel;
    private JLabel itemGroupLabel;
    private JLabel rateLabel;
    private JLabel deliveryChargesLabel;
    private JLabel advancePayLabel;
    private JLabel itemLabel;
    private JPanel panel;
    DataTablePanel table;
    JTextField rateField;
    JTextField deliveryChargesField;
    JTextField advancePayField;

    /**
     * Only column 0, the serial number, is flagged for a total.
     */
    public boolean showTotalForColumn(int columnIndex) {
        if (columnIndex == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Seven headers. Their order must match getcolumnClass and the cases in getValueAt, for
     * example Delivery Charges at index 5 and Advance Payments at 6.
     */
    public String[] getColumnNames() {
        String[] columnNames = {"S No.", "Item Group", "Item", "Qty", "Rate", "Delivery Charges", "Advance Payments"};
        return columnNames;
    }

    /**
     * Every cell is read-only.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex) {

        return false;
    }

    /**
     * Must stay equal to the number of headers and column classes, which is seven.
     */
    public int getVisibleColumnCount() {
        return 7;
    }

    /**
     * Column 0 reports the serial-number renderer class rather than a value type. Any index
     * outside 0 to 6 throws ArrayIndexOutOfBoundsException.
     */
    public Class getcolumnClass(int columnIndex) {
        Class columnClass[] = {SerialNumberCellRenderer.class, String.class, String.class, BigDecimal.class,
            BigDecimal.class, BigDecimal.class, BigDecimal.class};
        return columnClass[columnIndex];
    }

    /**
     * Builds each cell from the row's message. Column 0 is the 1-based position, so row 0 shows 1.
     * Ids of 0 or less show as All, other ids are turned into names by the controller, and amounts
     * pass through AdcNumberFormatter.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        ItemSetRateMessage cartItem = (ItemSetRateMessage) cartItems.elementAt(rowIndex);
        switch (columnIndex) {
            case 0:
                return (rowIndex + 1);
            case 1:
                if (cartItem.getItemGroupId() > 0) {
                    return controller.getSetRateById(cartItem.getItemGroupId()).getName();
                } else {
                    return "All";
                }
            case 2:
                if (cartItem.getItemId() > 0) {
                    return controller.getItemById(cartItem.getItemId()).getName();
                } else {
                    return "All";
                }
            case 3:
                BigDecimal amount = cartItem.getQty();
                return AdcNumberFormatter.getDefault().setAmount(amount);
            case 4:
                amount = cartItem.getRate();
                return AdcNumberFormatter.getDefault().setAmount(amount);
            case 5:
                amount = cartItem.getDeliveryCharges();
                return AdcNumberFormatter.getDefault().setAmount(amount);
            case 6:
                amount = cartItem.getAdvancePayment();
                return AdcNumberFormatter.getDefault().setAmount(amount);
            default:
                return "";
        }
    }

    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    }

    public void tableMouseClickedAction(MouseEvent e) {
    }

    /**
     * Only the serial-number column, index 0, gets explicit widths.
     */
    public void setTableAttributes() {
        table.setColumnWidths(0, 40, 40);
    }

    public void getAddBtnAction() {
    }

    public String getParentName() {
        return "";
    }

    public String getReportTitle() {
        return "";
    }

    /**
     * Rebuilds the rows from whatever the client cache currently holds.
     */
    public void refreshTable() {
        loadCartItems();
    }

    /**
     * Creates the vector if it is absent; otherwise it empties the vector in place, so the same
     * object the table already holds is refilled. It then copies in the cache's set-rate list and
     * hands the vector to the table again.
     */
    public final void loadCartItems() {
        if (cartItems == null) {
            cartItems = new Vector();
        } else {
            cartItems.clear();
        }
        cartItems.addAll(ClientDataCache.getInstance().getItemSetRates());
        table.setRows(cartItems);
    }
}
