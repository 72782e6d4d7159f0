/*
 * Runs the purchase order entry form. The header holds date, supplier, agent, credit period and
 * terms, an entry row holds item, type, style, quantity, rate and delivery days, and a table lists
 * the rows already added, with this panel acting as that table's model. Listener objects built
 * with this panel call its handler methods. Add checks the entry row and either saves it through
 * saveItemRow or first asks the server for pending orders and saves once the reply reaches
 * handleMessage. Submit checks the header, sends a PurchaseOrderMessage through ClientDataCache
 * and empties the rows. handleMessage also loads an existing order into the form for modification.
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
import com.as.common.Message;
import com.as.common.OrderInfoRow;
import com.as.common.UnitRecord;
import com.as.common.OrderItem;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.SupplierRecord;
import com.as.common.messages.PurchaseOrderMessage;
import com.as.common.messages.PurchaseInfoMessage;
import com.as.common.utils.AppHelper;
import com.as.jobworkprint.JobWorkPrinter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

/**
 * Form for entering a purchase order: a header (date, supplier, agent, terms) plus a list of item
 * rows shown in itemTable. The panel is also the table's data source, so itemRows and the column
 * methods below must stay in step.
 */
public final class PurchaseOrderPanel extends javax.swing.JPanel implements com.as.interfaces.UiFiles.ReportTableModel {

    /**
     * All existence checks and all name-to-id and id-to-name lookups in this panel go through this
     * service: parties, items, units, types and styles.
     */
    LookupService facade = null;
    /**
     * On submit it keeps the sent order and adds the reply listener. It is also the parent of most
     * error dialogs raised by addButtonActionPerformed.
     */
    JW_PurchaseOrderTopComponent parentComponent = null;
    LookupField supplierSelector = null;
    LookupField itemSelector = null;
    LookupField styleSelector = null;
    LookupField typeSelector = null;
    /**
     * Built at field initialization with an empty list. The constructor then fills it with the
     * agent names of the session's agent group.
     */
    private LookupField agentSelector = new LookupField(ClientDataCache.getInstance().getFrame(), new ArrayList<>());
    DateField dateChooser = null;
    /**
     * Set only when a supplier name resolves, in loadSupplierDetails or refreshPartyInfo, and set
     * to 0 when it does not. Submit refuses 0.
     */
    long supplierId = 0;
    /**
     * 0 means the typed item name has not resolved. It is set by itemSelectorActionPerformed or by
     * a row double-click and copied into every saved row.
     */
    long itemId = 0;
    /**
     * Order id of an order loaded by handleMessage. It is sent back only with a modify request,
     * and resetForm sets it to 0.
     */
    long orderNumber = 0;
    /**
     * decimalPlaces is the decimal count of the last unit loaded and is used to round quantity and
     * stock. selectedRow is the row of the last single click in the table.
     */
    int decimalPlaces, selectedRow;
    /**
     * Index into itemRows of the row being modified. It only has meaning while the Add button
     * reads "Modify".
     */
    private int editRow;
    String errorMessage = "";
    /**
     * setOrderMode sets orderMode and moduleFlag together. Submit reads them to choose the order
     * type and the module name.
     */
    boolean orderMode = false;
    boolean moduleFlag = false;
    boolean modifyRequest = false;
    ValueFormatter formatter;
    /**
     * The order last loaded by handleMessage, or null after resetForm. The Print button prints
     * only this message, so Print does nothing while it is null.
     */
    PurchaseOrderMessage currentMessage;
    FieldValidator validator = new FieldValidator();
    /**
     * Quantity × rate of the entry row, used only for amountField. Saved rows compute their amount
     * again in getValueAt.
     */
    BigDecimal itemAmount = new BigDecimal("0.00");
    /**
     * Raw Vector of OrderItem rows, shared with itemTable. It is null until the first add or a
     * loaded order. handleMessage replaces it with the loaded message's own vector.
     */
    Vector itemRows;
    JButton addButton;
    private JButton cancelButton, deleteButton;
    JButton printButton, submitButton;
    JLabel unitsLabel;
    private JLabel dateLabel, styleLabel, rateLabel, destinationLabel,
            termsLabel, quantityLabel, remarksLabel, refByLabel,
            referenceRemarksLabel, daysLabel, deliveryDaysLabel,
            supplierLabel, periodLabel, amountLabel, itemNameLabel,
            orderNumberLabel, creditPeriodLabel, availableStockLabel,
            typeLabel;
    private JPanel borderPanel;
    private JSeparator separator;
    DataTablePanel itemTable;
    /**
     * voucherNoField is read-only and filled only from a loaded order. amountField only shows
     * quantity × rate. unitsField shows the item's stock, while the unit name goes to unitsLabel.
     */
    JTextField amountField, unitsField, orderNumberField, destinationField,
            deliveryDaysField, styleTextField, voucherNoField,
            quantityField, rateField, refByField, remarksField;

    /**
     * Creates new form PurchaseOrderPanel
     */
    public PurchaseOrderPanel(LookupService service, JW_PurchaseOrderTopComponent parent) {
        // A NullPointerException at any step is swallowed without a message, and the remaining
        // steps, such as the table source and the key bindings, are then never set up.
        try {
            this.facade = service;
            this.parentComponent = parent;

            // This formatter rounds quantity, rate and stock, and submit uses it for the
            // financial-year check on the date.
            this.formatter = ClientDataCache.getInstance().getMenuState();

            dateChooser = new DateField(ClientDataCache.getInstance().getFrame());

            supplierSelector = new LookupField(ClientDataCache.getInstance().getFrame(), new ArrayList<>());

            itemSelector = new LookupField();
            styleSelector = new LookupField(ClientDataCache.getInstance().getFrame(), ClientDataCache.getInstance().getStyleNames(), true);
            typeSelector = new LookupField(ClientDataCache.getInstance().getFrame(), ClientDataCache.getInstance().getTypeNames(), true);

            // Agents come from the session's agent group and items from its item group. In both
            // cases the session info is read again on every reload.
            agentSelector.setItems(UiServices.getInstance().getAgentNames(ClientDataCache.getInstance().getSessionInfo().getAgentGroup()));
            // General is the default type and style here and in resetForm. The type and style
            // handlers keep a non-General style tied to a non-General type.
            typeSelector.setValue("General");
            styleSelector.setValue("General");

            // Selectors are created before initComponents, because it attaches listeners to them
            // and places them in the layout.
            initComponents();
            // The false argument is also passed in reloadItems and clearInvalidItem, so all three
            // places load the same item list.
            itemSelector.setItems(UiServices.getInstance().getItemNames(ClientDataCache.getInstance().getSessionInfo().getItemGroup(), false));
            supplierSelector.setItems(UiServices.getInstance().getSupplierNames());

            // Focus order for the entry fields. After Add, focus returns to the item name so that
            // the next row can be entered.
            Vector v = new Vector();
            // The vector order is the Tab order handed to FocusOrderPolicy: the header fields
            // first, then the entry row from item to remarks, then Add.
            v.add(dateChooser.dateText);
            v.add(voucherNoField);
            v.add(supplierSelector.textField);
            v.add(orderNumberField);
            v.add(itemSelector.textField);
            v.add(unitsField);
            v.add(typeSelector.textField);
            v.add(styleSelector.textField);
            v.add(quantityField);
            v.add(rateField);
            v.add(deliveryDaysField);
            v.add(remarksField);
            v.add(addButton);
            v.add(itemSelector.textField);

            FocusOrderPolicy policy = new FocusOrderPolicy(v);
            borderPanel.setFocusTraversalPolicy(policy);
            ClientDataCache.getInstance().getRateDecimalPlaces();
            new ReloadListener(this);

            // itemRows is still null here on a new form, so the table starts without a row vector.
            // saveItemRow creates one on the first add, and handleMessage supplies one for a
            // loaded order.
            itemTable.setTableSource(this);
            itemTable.setRows(itemRows);

            // Window-wide shortcuts: Ctrl+S submits, Ctrl+W cancels, Ctrl+Y deletes, Ctrl+F1 and
            // Alt+A add, Ctrl+P prints.
            KeyStroke saveKey = KeyStroke.getKeyStroke(KeyEvent.VK_S, Event.CTRL_MASK);
            // Each shortcut is registered on the button it stands for with WHEN_IN_FOCUSED_WINDOW,
            // so it fires from any focused field in the window, not only from that button.
            SubmitKeyAction saveListener = new SubmitKeyAction(this);
            submitButton.registerKeyboardAction(saveListener, saveKey, JComponent.WHEN_IN_FOCUSED_WINDOW);

            KeyStroke escapeKey = KeyStroke.getKeyStroke(KeyEvent.VK_W, Event.CTRL_MASK);
            CancelKeyAction cancelListener = new CancelKeyAction(this);
            cancelButton.registerKeyboardAction(cancelListener, escapeKey, JComponent.WHEN_IN_FOCUSED_WINDOW);

            KeyStroke deleteKey = KeyStroke.getKeyStroke(KeyEvent.VK_Y, Event.CTRL_MASK);
            DeleteKeyAction deleteListener = new DeleteKeyAction(this);
            deleteButton.registerKeyboardAction(deleteListener, deleteKey, JComponent.WHEN_IN_FOCUSED_WINDOW);

            KeyStroke addKey = KeyStroke.getKeyStroke(KeyEvent.VK_F1, Event.CTRL_MASK);
            AddKeyAction addyListener = new AddKeyAction(this);
            addButton.registerKeyboardAction(addyListener, addKey, JComponent.WHEN_IN_FOCUSED_WINDOW);

            KeyStroke printKey = KeyStroke.getKeyStroke(KeyEvent.VK_P, Event.CTRL_MASK);
            PrintKeyAction printListener = new PrintKeyAction(this);
            printButton.registerKeyboardAction(printListener, printKey, JComponent.WHEN_IN_FOCUSED_WINDOW);

            KeyStroke addishKey = KeyStroke.getKeyStroke(KeyEvent.VK_A, Event.ALT_MASK);
            AddAltKeyAction addishListener = new AddAltKeyAction(this);
            addButton.registerKeyboardAction(addishListener, addishKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
        } catch (NullPointerException ex) {
        }
    }

    /**
     * Creates every label, field and button, attaches listener objects built with this panel, and
     * lays the components out in borderPanel with GroupLayout. It uses the selectors and
     * agentSelector, so they must exist before it runs.
     */
    private void initComponents() {
        borderPanel = new JPanel();
        dateLabel = new JLabel();
        supplierLabel = new JLabel();
        itemNameLabel = new JLabel();
        orderNumberLabel = new JLabel();
        creditPeriodLabel = new JLabel();
        availableStockLabel = new JLabel();
        typeLabel = new JLabel();
        styleLabel = new JLabel();
        rateLabel = new JLabel();
        orderNumberField = new JTextField();
        unitsField = new JTextField();
        rateField = new JTextField();
        voucherNoField = new JTextField();
        termsLabel = new JLabel();
        destinationField = new JTextField();
        submitButton = new JButton();
        cancelButton = new JButton();
        addButton = new JButton();
        deleteButton = new JButton();
        quantityLabel = new JLabel();
        styleTextField = new JTextField();
        printButton = new JButton();
        unitsLabel = new JLabel();
        daysLabel = new JLabel();
        destinationLabel = new JLabel();
        remarksLabel = new JLabel();
        remarksField = new JTextField();
        separator = new JSeparator();
        deliveryDaysLabel = new JLabel();
        quantityField = new JTextField();
        periodLabel = new JLabel();
        deliveryDaysField = new JTextField();
        refByLabel = new JLabel();
        refByField = new JTextField();
        referenceRemarksLabel = new JLabel();
        amountLabel = new JLabel();
        amountField = new JTextField();
        itemTable = new DataTablePanel();

        // The titled border with a bold 14-point caption frames every field. The outer layout
        // below holds only this panel.
        borderPanel.setBorder(BorderFactory.createTitledBorder(null, "Purchase Order", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 14)));
        borderPanel.setForeground(new Color(204, 204, 204));

        // Captions are paired with fields by position, not by name. orderNumberLabel sits beside
        // voucherNoField, creditPeriodLabel beside orderNumberField, termsLabel over
        // destinationField, destinationLabel beside styleTextField, referenceRemarksLabel beside
        // refByField and refByLabel over agentSelector.
        dateLabel.setText("Date");
        supplierLabel.setText("Supplier");
        itemNameLabel.setText("Item Name");
        orderNumberLabel.setText("Order Number");
        creditPeriodLabel.setText("Credit Period");
        availableStockLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        availableStockLabel.setText("Available Stock");
        typeLabel.setText("Type");
        styleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        styleLabel.setText("Style");
        rateLabel.setText("Rate");

        // When it loses focus, this field is forced to a non-negative whole number, and that value
        // is what submit sends as the credit period.
        orderNumberField.addFocusListener(new OrderNumberFocusListener(this));

        // The field only shows the stock written by loadItemUnits, so it can't be typed into or
        // tabbed to.
        unitsField.setEnabled(false);
        unitsField.setFocusable(false);

        rateField.addFocusListener(new RateFocusListener(this));

        supplierSelector.addSelectionListener(new SupplierSelectionListener(this));

        // Read-only, because its value comes only from a loaded order and is sent back unchanged
        // on a modify request.
        voucherNoField.setEditable(false);
        voucherNoField.addFocusListener(new VoucherNoFocusListener(this));

        termsLabel.setText("D Terms");

        destinationField.addFocusListener(new DestinationFocusListener(this));

        submitButton.setText("Submit");
        submitButton.addActionListener(new SubmitActionListener(this));

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new CancelActionListener(this));

        addButton.setText("Add");
        addButton.setNextFocusableComponent(itemSelector);
        addButton.addActionListener(new AddActionListener(this));

        deleteButton.setText("Delete");
        deleteButton.addActionListener(new DeleteActionListener(this));

        quantityLabel.setText("Quantity ");

        styleTextField.addFocusListener(new StyleTextFocusListener(this));

        printButton.setText("Print");
        printButton.addActionListener(new PrintActionListener(this));

        itemSelector.addSelectionListener(new ItemSelectionListener(this));

        typeSelector.addSelectionListener(new TypeSelectionListener(this));

        unitsLabel.setText("Units");
        daysLabel.setText("Days");
        destinationLabel.setText("Destination");
        remarksLabel.setText("Remarks");

        remarksField.addFocusListener(new RemarksFocusListener(this));

        separator.setForeground(new Color(153, 153, 153));

        deliveryDaysLabel.setText("Days");

        styleSelector.addSelectionListener(new StyleSelectionListener(this));

        quantityField.addFocusListener(new QuantityFocusListener(this));

        periodLabel.setText("D/Period");

        deliveryDaysField.addFocusListener(new DeliveryDaysFocusListener(this));

        agentSelector.addSelectionListener(new AgentSelectionListener(this));

        refByLabel.setText("Ref By");

        // refByField holds the order-level remarks. Submit sends it through setRemarks, and
        // handleMessage fills it back from the loaded order.
        refByField.addActionListener(new RefByActionListener(this));

        referenceRemarksLabel.setText("Remarks");

        amountLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        amountLabel.setText("Amount");

        // GroupLayout requires every component to appear in both the horizontal and the vertical
        // group. A component added to only one of them fails when the panel is laid out.
        GroupLayout borderPanelLayout = new GroupLayout(borderPanel);
        borderPanel.setLayout(borderPanelLayout);
        borderPanelLayout.setHorizontalGroup(
            borderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, borderPanelLayout.createSequentialGroup()
                .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(itemTable, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 614, Short.MAX_VALUE)
                    .addGroup(borderPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(separator, GroupLayout.DEFAULT_SIZE, 604, Short.MAX_VALUE)
                            .addGroup(GroupLayout.Alignment.TRAILING, borderPanelLayout.createSequentialGroup()
                                .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(dateLabel)
                                    .addComponent(supplierLabel, GroupLayout.DEFAULT_SIZE, 53, Short.MAX_VALUE))
                                .addGap(18, 18, 18)
                                .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(dateChooser, GroupLayout.Alignment.TRAILING)
                                    .addComponent(supplierSelector, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 159, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 145, Short.MAX_VALUE)
                                .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(orderNumberLabel)
                                    .addComponent(creditPeriodLabel))
                                .addGap(12, 12, 12)
                                .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addGroup(borderPanelLayout.createSequentialGroup()
                                        .addComponent(orderNumberField, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(deliveryDaysLabel))
                                    .addComponent(voucherNoField, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(GroupLayout.Alignment.TRAILING, borderPanelLayout.createSequentialGroup()
                                .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(termsLabel, GroupLayout.Alignment.LEADING)
                                    .addGroup(GroupLayout.Alignment.LEADING, borderPanelLayout.createSequentialGroup()
                                        .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addComponent(itemNameLabel)
                                            .addComponent(typeLabel)
                                            .addComponent(quantityLabel)
                                            .addComponent(remarksLabel))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(borderPanelLayout.createSequentialGroup()
                                                .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                    .addGroup(borderPanelLayout.createSequentialGroup()
                                                        .addComponent(quantityField, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(unitsLabel, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(rateLabel)
                                                        .addGap(2, 2, 2)
                                                        .addComponent(rateField, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE))
                                                    .addComponent(itemSelector, GroupLayout.PREFERRED_SIZE, 143, GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                    .addComponent(availableStockLabel)
                                                    .addComponent(amountLabel)))
                                            .addGroup(borderPanelLayout.createSequentialGroup()
                                                .addComponent(typeSelector, GroupLayout.PREFERRED_SIZE, 143, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 138, Short.MAX_VALUE)
                                                .addComponent(styleLabel))
                                            .addComponent(remarksField, GroupLayout.DEFAULT_SIZE, 305, Short.MAX_VALUE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 6, Short.MAX_VALUE))
                                    .addComponent(destinationField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 367, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(borderPanelLayout.createSequentialGroup()
                                        .addComponent(referenceRemarksLabel)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(refByField, GroupLayout.PREFERRED_SIZE, 322, GroupLayout.PREFERRED_SIZE)))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                    .addGroup(GroupLayout.Alignment.LEADING, borderPanelLayout.createSequentialGroup()
                                        .addGap(12, 12, 12)
                                        .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                            .addComponent(styleSelector, GroupLayout.PREFERRED_SIZE, 225, GroupLayout.PREFERRED_SIZE)
                                            .addComponent(unitsField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
                                            .addGroup(borderPanelLayout.createSequentialGroup()
                                                .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                    .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(amountField, GroupLayout.PREFERRED_SIZE, 102, GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                    .addGroup(GroupLayout.Alignment.TRAILING, borderPanelLayout.createSequentialGroup()
                                                        .addComponent(periodLabel)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(deliveryDaysField, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(daysLabel))
                                                    .addComponent(deleteButton, GroupLayout.Alignment.TRAILING)))))
                                    .addGroup(borderPanelLayout.createSequentialGroup()
                                        .addComponent(destinationLabel)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(styleTextField, GroupLayout.PREFERRED_SIZE, 179, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(borderPanelLayout.createSequentialGroup()
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 8, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                            .addComponent(agentSelector, GroupLayout.Alignment.TRAILING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .addGroup(GroupLayout.Alignment.TRAILING, borderPanelLayout.createSequentialGroup()
                                                .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 76, GroupLayout.PREFERRED_SIZE)
                                                .addGap(17, 17, 17)
                                                .addComponent(submitButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(cancelButton))
                                            .addComponent(refByLabel))))))))
                .addContainerGap())
        );

        // The item and type selectors are kept at the same width even if their preferred sizes
        // differ.
        borderPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{itemSelector, typeSelector});

        borderPanelLayout.setVerticalGroup(
            borderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(borderPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(orderNumberLabel)
                        .addComponent(voucherNoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(dateLabel)
                        .addComponent(dateChooser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(creditPeriodLabel)
                    .addComponent(orderNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(deliveryDaysLabel)
                    .addComponent(supplierSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(supplierLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, 11, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(borderPanelLayout.createSequentialGroup()
                        .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE, false)
                            .addComponent(itemNameLabel)
                            .addComponent(itemSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(availableStockLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(typeLabel)
                            .addComponent(typeSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(styleLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(quantityLabel)
                            .addComponent(quantityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(unitsLabel)
                            .addComponent(amountLabel)
                            .addComponent(rateLabel)
                            .addComponent(rateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(remarksLabel)
                            .addComponent(remarksField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(borderPanelLayout.createSequentialGroup()
                        .addComponent(unitsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(styleSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(daysLabel)
                            .addComponent(deliveryDaysField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(periodLabel)
                            .addComponent(amountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(deleteButton)
                            .addComponent(addButton))))
                .addGap(18, 18, 18)
                .addComponent(itemTable, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(refByField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(styleTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(referenceRemarksLabel)
                    .addComponent(destinationLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(termsLabel)
                    .addComponent(refByLabel))
                .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(borderPanelLayout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(destinationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(borderPanelLayout.createSequentialGroup()
                        .addGap(6, 6, 6)
                        .addComponent(agentSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(borderPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(cancelButton)
                            .addComponent(submitButton)
                            .addComponent(printButton))))
                .addContainerGap())
        );

        // The outer layout keeps borderPanel at its preferred width and lets it grow vertically to
        // fill the panel.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(borderPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(borderPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }

    /**
     * Reloads the supplier list and resolves the selected supplier again. The supplier's credit
     * days and destination are put into orderNumberField and styleTextField, and an unknown
     * supplier resets them to 0 and "".
     */
    public final void refreshPartyInfo() {

        // The supplier list is reloaded before the lookup, so a name that was added or removed
        // elsewhere is reflected first.
        supplierSelector.setItems(UiServices.getInstance().getSupplierNames());

        // A blank supplier skips the lookup, so supplierId and the two detail fields keep their
        // current values.
        if (supplierSelector.getValue().trim().length() != 0) {
            // Any exception from the lookup is swallowed, and supplierId and the detail fields
            // stay as they were.
            try {
                String supplierName = supplierSelector.getValue();
                SupplierRecord supplier;
                if ((supplier = facade.findParty(supplierName)) != null) {
                    supplierId = supplier.getId();

                    supplier.getAddress();
                    supplier.getCity();

                    showOrderDetails(supplier.getCreditDays(), supplier.getDestination());
                } else {
                    supplierId = 0;
                    showOrderDetails(0, "");
                }
            } catch (Exception e) {
            }
        }

        agentSelector.setItems(UiServices.getInstance().getAgentNames(ClientDataCache.getInstance().getSessionInfo().getAgentGroup()));

        // Only the agent's display name is set from the stored, trimmed name. No agent id is kept,
        // so submit looks the agent up by name again.
        if (agentSelector.getValue().trim().length() != 0) {
            try {
                String agentName = agentSelector.getValue();
                SupplierRecord agent;
                if ((agent = facade.findParty(agentName)) != null) {
                    agentSelector.setValue(agent.getName().trim());
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Writes the first argument as text into orderNumberField and the second into styleTextField.
     * Callers pass 0 and "" to clear them, and errors are only printed.
     */
    private void showOrderDetails(long initialNumber, String inititalStyle) {
        try {
            FieldValidator.setText(orderNumberField, String.valueOf(initialNumber));
            FieldValidator.setText(styleTextField, inititalStyle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clears the supplier or agent if the name no longer exists after the lists are reloaded.
     * Clearing the supplier also zeroes supplierId, so submit refuses it.
     */
    public final void validateParties() {
        supplierSelector.setItems(UiServices.getInstance().getSupplierNames());
        if (supplierSelector.getValue().trim().length() != 0) {
            // Only the existence check runs here. A supplier that still exists is not resolved
            // again, so supplierId keeps its earlier value.
            if (!facade.partyExists(supplierSelector.getValue().trim())) {
                supplierSelector.setValue("");
                supplierId = 0;
            }
        }
        agentSelector.setItems(UiServices.getInstance().getAgentNames(ClientDataCache.getInstance().getSessionInfo().getAgentGroup()));
        if (agentSelector.getValue().trim().length() != 0) {
            if (!facade.partyExists(agentSelector.getValue().trim())) {
                agentSelector.setValue("");
            }
        }
    }

    /**
     * Unlike clearInvalidItem, this keeps the current item name even if it has left the list.
     */
    public final void reloadItems() {
        itemSelector.setItems(UiServices.getInstance().getItemNames(ClientDataCache.getInstance().getSessionInfo().getItemGroup(), false));
    }

    /**
     * Clears the item and its rate and unit display if the item no longer exists after the list is
     * reloaded.
     */
    public final void clearInvalidItem() {
        itemSelector.setItems(UiServices.getInstance().getItemNames(ClientDataCache.getInstance().getSessionInfo().getItemGroup(), false));
        if (itemSelector.getValue().trim().length() != 0) {
            if (!facade.itemExists(itemSelector.getValue().trim())) {
                itemSelector.setValue("");
                // With itemId at 0, Add refuses the row until an item name resolves again.
                itemId = 0;
                rateField.setText("");
                FieldValidator.setText(unitsField, "");
                unitsLabel.setText("Units");
            }
        }
    }

    /**
     * Loads the unit name and decimal places and the item's stock. If the unit is not found,
     * decimalPlaces keeps its previous value. Stock is rounded with those decimal places.
     */
    private void loadItemUnits(long itemId) {
        // Two lookups: the item by id, then its unit by the item's unit id. The unit's decimal
        // places are stored before the stock is rounded with them.
        try {
            ItemRecord item;
            // An unknown item id returns before any label or field is touched, so the previous
            // unit and stock stay on screen.
            if ((item = facade.findItemById(itemId)) == null) {
                return;
            }
            UnitRecord unit;
            if ((unit = facade.findUnit(item.getUnitId())) != null) {
                decimalPlaces = unit.getDecimalPlaces();
                if (unit.getName() != null) {
                    unitsLabel.setText(unit.getName());
                } else {
                    unitsLabel.setText("Units");
                }
            }
            // A null stock clears the stock display rather than showing 0.
            if (item.getStock() == null) {
                FieldValidator.setText(unitsField, "");
            } else {
                BigDecimal units = formatter.round(decimalPlaces, item.getStock());
                FieldValidator.setText(unitsField, units.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure only the label is reset. decimalPlaces and the stock field keep
            // whatever was set before the failure.
            unitsLabel.setText("Units");
        }
    }

    /**
     * reloadTypes reloads without checking. validateType also clears a chosen type that no longer
     * exists.
     */
    public final void reloadTypes() {
        typeSelector.loadItems(ClientDataCache.getInstance().getTypeNames(), true);
    }

    public final void validateType() {
        typeSelector.loadItems(ClientDataCache.getInstance().getTypeNames(), true);
        if (typeSelector.getValue().trim().length() != 0) {
            if (!facade.typeExists(typeSelector.getValue().trim())) {
                // An empty type then stops the next Add at the required-field check. The style is
                // not reset here.
                typeSelector.setValue("");
            }
        }
    }

    public final void reloadStyles() {
        styleSelector.loadItems(ClientDataCache.getInstance().getStyleNames(), true);
    }

    public final void validateStyle() {
        styleSelector.loadItems(ClientDataCache.getInstance().getStyleNames(), true);
        if (styleSelector.getValue().trim().length() != 0) {
            if (!facade.styleExists(styleSelector.getValue().trim())) {
                styleSelector.setValue("");
            }
        }
    }

    /**
     * Returns the name of the first row whose item id no longer resolves, or null if all resolve.
     * A lookup exception counts as missing.
     */
    private String findMissingItem(Vector items) {
        // Returns at the first row that fails. With rows A, B and C where B and C no longer exist,
        // only B's name is reported.
        OrderItem orderItem;

        if (items != null) {
            if (items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    // Each element must be an OrderItem. The cast is outside the inner try, so
                    // another type propagates to the caller.
                    orderItem = (OrderItem) items.elementAt(i);
                    try {
                        ItemRecord item;
                        // Only the stored item id is checked. The stored name is used for the
                        // message.
                        if ((item = facade.findItemById(orderItem.getItemId())) == null) {
                            return orderItem.getItemName();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return orderItem.getItemName();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Adds a new row or updates the row being edited. The mode is taken from the Add button's
     * caption: "Add" creates a row, anything else edits itemRows[editRow] in place.
     */
    final void saveItemRow() {
        // Any exception is printed and the fields are left as typed. In modify mode the row object
        // is written field by field, so a failure part way leaves the earlier fields already
        // changed.
        try {
            OrderItem row;
            if (addButton.getText().trim().equals("Add")) {
                row = new OrderItem();
            } else {
                // editRow is set by the double-click in tableMouseClickedAction. The row object is
                // changed in place, so only refreshRows is needed afterwards, not setRows.
                row = (OrderItem) itemRows.elementAt(editRow);
            }

            row.setItemName(FieldValidator.readSelection(itemSelector));
            row.setItemId(itemId);
            // findType and findStyle are dereferenced directly. An unknown type or style name
            // throws, and the catch below drops the row without a message.
            row.setTypeId(facade.findType(typeSelector.getValue()).getId());
            row.setStyleId(facade.findStyle(styleSelector.getValue()).getId());
            row.setQuantity(FieldValidator.readDecimal(quantityField));
            row.setRate(FieldValidator.readDecimal(rateField));
            // An empty delivery-days field leaves the row's delivery days unchanged. A non-numeric
            // value aborts the save with an error and focus on that field.
            if (deliveryDaysField.getText().trim().length() > 0) {
                try {
                    // Integer.parseInt accepts only an int, so a larger number is treated like
                    // text and gets the same delivery-days message.
                    row.setDeliveryDays(Integer.parseInt(deliveryDaysField.getText().trim()));
                } catch (Exception e) {
                    MessageDialogs.showError(this, "Enter delivery days in numbers.");
                    deliveryDaysField.requestFocus();
                    return;
                }
            }
            row.setRemarks(FieldValidator.readText(remarksField));

            if (addButton.getText().trim().equals("Add")) {
                // itemRows may still be null on a fresh form. The vector is created on the first
                // add and then shared with the table.
                if (itemRows == null) {
                    itemRows = new Vector();
                }
                // setRows is called after every add so the table picks up the vector even when it
                // was just created.
                itemRows.add(row);
                itemTable.setRows(itemRows);
                amountField.setText("");
            } else {
                // Turns the table back on after the double-click disabled it and restores the Add
                // caption. That caption is what ends modify mode for this method, for submit and
                // for delete.
                itemTable.refreshRows();
                itemTable.setEnabled(true);
                addButton.setText("Add");
                amountField.setText("");
            }

            // Submit is turned back on after every saved row, even if an earlier submit disabled
            // it.
            submitButton.setEnabled(true);
            // Quantity is reset to a non-empty zero and rate is kept, so consecutive rows for
            // similar items need less typing.
            quantityField.setText("0.000");
            remarksField.setText("");
            itemSelector.requestFocus();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Resolves the supplier name to supplierId. An unknown name sets supplierId to 0, which submit
     * then refuses.
     */
    final void loadSupplierDetails() {
        // Uses the untrimmed name, while the existence checks elsewhere trim it. A name with a
        // trailing space can therefore pass partyExists and still fail here.
        String supplierName = supplierSelector.getValue();
        SupplierRecord supplier;
        // On a match the supplier's credit days go into orderNumberField and its destination into
        // styleTextField, through showOrderDetails.
        if ((supplier = facade.findParty(supplierName)) != null) {
            supplierId = supplier.getId();
            supplier.getAddress();
            supplier.getCity();

            showOrderDetails(supplier.getCreditDays(), supplier.getDestination());
        } else {
            supplierId = 0;
            showOrderDetails(0, "");
        }
    }

    /**
     * Clears the form for a new order. itemRows is emptied in place because the table holds the
     * same vector.
     */
    public final void resetForm() {
        // The date, supplierId and decimalPlaces are not reset here. Only the shown fields, the
        // modify state and the rows are cleared.
        voucherNoField.setText("");
        supplierSelector.setValue("");
        editRow = 0;
        orderNumberField.setText("");
        itemSelector.setValue("");
        itemId = 0;
        orderNumber = 0;
        unitsField.setText("");
        // Type and style go back to General, the same defaults the constructor sets.
        typeSelector.setValue("General");
        styleSelector.setValue("General");
        quantityField.setText("");
        rateField.setText("");
        deliveryDaysField.setText("");
        remarksField.setText("");
        destinationField.setText("");
        styleTextField.setText("");
        // Within this panel, only this line turns Print back on after printOrder or the Print
        // button has disabled it.
        printButton.setEnabled(true);
        addButton.setText("Add");
        setSubmitEnabled(true);
        agentSelector.setValue("");
        refByField.setText("");
        amountField.setText("");
        // Clearing modifyRequest and currentMessage makes the next submit a new order and makes
        // Print do nothing until another order is loaded.
        modifyRequest = false;
        unitsLabel.setText("Units");
        currentMessage = null;

        if (itemRows != null) {
            itemRows.clear();
        }
        refreshAllSelectors();
    }

    /**
     * Refreshes the four selectors in order. A failure in one is swallowed, and the selectors
     * after it in the list are not refreshed.
     */
    public final void refreshAllSelectors() {
        try {
            supplierSelector.refreshList();
            itemSelector.refreshList();
            styleSelector.refreshList();
            typeSelector.refreshList();
        } catch (Exception e) {
        }
    }

    public final void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    /**
     * Both flags follow the single argument, so submit can only produce the pairs O with JW, or P
     * with FIN.
     */
    public final void setOrderMode(boolean enable) {
        orderMode = enable;
        moduleFlag = enable;
    }

    /**
     * Handles replies from the server. A PurchaseOrderMessage loads an existing order for
     * modification. A PurchaseInfoMessage lists existing orders for the item being added.
     */
    public final void handleMessage(Message message) {
        // Only the two message types below are handled. Any other message is ignored.
        if (message instanceof PurchaseOrderMessage) {
            currentMessage = (PurchaseOrderMessage) message;
            // Neither findPartyById result is checked for null. An unknown agent id throws before
            // the rows load. An unknown supplier id throws at setValue below, after the rows are
            // already in the table, so the header stays unfilled.
            SupplierRecord supplier = facade.findPartyById(currentMessage.getSupplierId());
            if (currentMessage.getAgentId() > 0) {
                SupplierRecord agent = facade.findPartyById(currentMessage.getAgentId());
                agentSelector.setValue(agent.getName());
            }
            if (currentMessage.getRemarks() != null) {
                refByField.setText(currentMessage.getRemarks().trim());
            }
            // The table is handed the message's own item vector, so later adds, edits and deletes
            // change that same vector.
            itemRows = currentMessage.getItems();
            itemTable.setRows(itemRows);
            itemTable.refreshRows();
            // Setting the name and then calling loadSupplierDetails resolves supplierId, so submit
            // accepts the loaded order without the supplier being chosen again.
            supplierSelector.setValue(supplier.getName());
            loadSupplierDetails();

            dateChooser.setDate(currentMessage.getOrderDate());
            voucherNoField.setText(currentMessage.getVoucherNo());
            // loadSupplierDetails first filled styleTextField with the supplier's current
            // destination, and the order's stored destination then replaces it. orderNumberField
            // keeps the supplier's current credit days, since no stored credit period is read
            // back.
            styleTextField.setText(currentMessage.getDetails().getDestination());
            destinationField.setText(currentMessage.getDetails().getTerms());
            orderNumber = currentMessage.getOrderId();
            // From here on, submit sends the voucher number and order id and marks the order as a
            // modification. resetForm clears this flag.
            modifyRequest = true;
        } else if (message instanceof PurchaseInfoMessage) {
            PurchaseInfoMessage info = (PurchaseInfoMessage) message;
            Vector infoVector;
            infoVector = info.getOrders();
            OrderInfoRow infoRow;
            // The dialog shows the heading plus one line per pending order, so two pending orders
            // give a three-line message.
            if (infoVector.size() > 0) {
                StringBuffer msg;
                msg = new StringBuffer();
                msg.append("Order for this item already exist");
                for (int i = 0; i < infoVector.size(); i++) {
                    infoRow = (OrderInfoRow) infoVector.elementAt(i);
                    msg.append("\nDate: " + infoRow.getDate() + ", Order No: " + infoRow.getOrderNo() + ", Qty: " + infoRow.getQuantity() + ", Balance Qty: " + infoRow.getBalanceQuantity());
                }
                // The first option counts as confirm (answer 0). Any other answer drops the
                // pending row without saving it.
                int answer = MessageDialogs.showConfirm((Component) this, (Object) msg.toString(), "Order Info");
                if (answer == 0) {
                    saveItemRow();
                }
            } else {
                saveItemRow();
            }
            // Re-enables Add, which addButtonActionPerformed disabled while the pending-order
            // query was outstanding. This runs whether or not the row was saved.
            addButton.setEnabled(true);
        }
    }

    public final void focusDate() {
        dateChooser.requestFocus();
    }

    /**
     * Print is disabled after one print. resetForm enables it again.
     */
    public final void printOrder(PurchaseOrderMessage message, boolean preview) {
        // Unlike printButtonActionPerformed, this prints the message passed in, which need not be
        // currentMessage, and it passes the preview choice through to the printer.
        JobWorkPrinter printer = new JobWorkPrinter(message);
        printer.setPreview(preview);
        printer.print();
        printButton.setEnabled(false);
    }

    /**
     * Totals are shown for columns 0 (S. No.), 4 (Qty) and 6 (Amount).
     */
    public final boolean showTotalForColumn(int columnIndex) {
        if ((columnIndex == 0)
                || (columnIndex == 4)) {
            return true;
        }
        return (columnIndex == 6);
    }

    /**
     * A new array on each call. Its index order is the one getValueAt and getcolumnClass follow,
     * with Item_id at index 9.
     */
    public final String[] getColumnNames() {
        String[] columns = new String[]{
            "S. No.", "Item", "Type", "Style", "Qty", "Rate", "Amount",
            "Delivery Period", "Remarks", "Item_id"
        };
        return columns;
    }

    /**
     * No cell is edited in the table. Rows change only through the entry fields, Add or Modify,
     * and Delete.
     */
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    /**
     * Reports 8 of the 10 columns named in getColumnNames. The index order there must match the
     * cases in getValueAt and getcolumnClass.
     */
    public final int getVisibleColumnCount() {
        return 8;
    }

    /**
     * The entries line up with getColumnNames by index. An index of 10 or more throws.
     */
    public final Class getcolumnClass(int columnIndex) {
        Class[] columnClass = new Class[]{
            Integer.class, String.class, String.class, String.class,
            BigDecimal.class, BigDecimal.class, BigDecimal.class,
            Long.class, String.class, Long.class
        };
        return columnClass[columnIndex];
    }

    /**
     * Out-of-range rows return "", not an exception. Columns 1 to 3 look names up by id on every
     * call.
     */
    public final Object getValueAt(int rowIndex, int columnIndex) {
        OrderItem item;

        // A row index outside itemRows gives "" for every column instead of throwing.
        if ((rowIndex < 0)
                || (rowIndex >= itemRows.size())) {
            return "";
        }

        item = (OrderItem) itemRows.elementAt(rowIndex);

        switch (columnIndex) {

            case 0:
                // Serial numbers start at 1, so row index 0 shows 1 and index 4 shows 5.
                return rowIndex + 1;

            case 1:
                // Columns 1 to 3 use the lookup result directly, so a row whose item, type or
                // style id no longer resolves throws here. At submit, findMissingItem reports
                // missing items by name.
                return facade.findItemById(item.getItemId()).getName();

            case 2:
                return facade.findTypeById(item.getTypeId()).getName();

            case 3:
                return facade.findStyleById(item.getStyleId()).getName();

            case 4:
                return item.getQuantity();

            case 5:
                return item.getRate();

            case 6:
                // The amount is computed, not stored. For example, Qty 3 × Rate 12.50 shows 37.50
                // after formatting.
                BigDecimal amount = item.getQuantity().multiply(item.getRate());
                return AdcNumberFormatter.getDefault().setAmount(amount);

            case 7:
                return item.getDeliveryDays();

            case 8:
                return item.getRemarks();
            case 9:
                return item.getItemId();
            default:
                return "";
        }
    }

    /**
     * A left double-click copies the selected row into the entry fields and switches Add to
     * "Modify". The table stays disabled until the row is saved. A single click only records
     * selectedRow.
     */
    public final void tableMouseClickedAction(MouseEvent evt) {
        try {
            // A double-click counts only with a selected row, so getSelectedRow below is not -1.
            if ((evt.getClickCount() == 2)
                    && (evt.getButton() == MouseEvent.BUTTON1)
                    && (itemTable.getTable().getSelectedRowCount() > 0)) {
                editRow = ((JTable) evt.getSource()).getSelectedRow();
                OrderItem row = (OrderItem) itemRows.elementAt(editRow);
                FieldValidator.setSelection(itemSelector, facade.findItemById(row.getItemId()).getName());
                itemId = row.getItemId();
                // Loads the unit first, so decimalPlaces matches this item before the quantity is
                // shown and later rounded on focus loss.
                loadItemUnits(itemId);
                FieldValidator.setSelection(typeSelector, facade.findTypeById(row.getTypeId()).getName());
                FieldValidator.setSelection(styleSelector, facade.findStyleById(row.getStyleId()).getName());
                FieldValidator.setDecimal(quantityField, row.getQuantity());
                FieldValidator.setDecimal(rateField, row.getRate());
                // Delivery days are turned into text by concatenation, so a stored 0 shows as "0",
                // not as an empty field.
                deliveryDaysField.setText(row.getDeliveryDays() + "");
                FieldValidator.setText(remarksField, row.getRemarks());
                // Shows the raw product here. rateFieldFocusLost shows the formatted amount
                // instead.
                itemAmount = row.getQuantity().multiply(row.getRate());
                amountField.setText(itemAmount.toString());
                itemTable.setEnabled(false);
                addButton.setText("Modify");
                return;
            }
            // A single click, or a double-click with another button, only records the row. The
            // entry fields stay as they were.
            selectedRow = ((JTable) evt.getSource()).getSelectedRow();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The interface methods from here on do nothing for this panel, and their string methods
     * return "". Rows are shown only through the column methods above.
     */
    public final void setTableAttributes() {

    }

    public final void refreshTable() {
    }

    public final String getReportTitle() {
        return "";
    }

    public final void setValueAt(Object value, int rowIndex, int columnIndex) {
    }

    public final String getParentName() {
        return "";
    }

    public final void getAddBtnAction() {
    }

    /**
     * Checks run in this order, and each failure shows a message, focuses the offending field and
     * returns: pending modify, financial year, supplier id, supplier name, agent, items that no
     * longer exist, empty table.
     */
    void submitButtonActionPerformed(ActionEvent evt) {
        try {
            // While the caption reads "Modify", an edited row has not been saved yet, so submit
            // stops and sends focus to the button that saves it.
            if (addButton.getText().trim().equals("Modify")) {
                MessageDialogs.showMessage(this, "Please enter the modified values");
                addButton.requestFocus();
                return;
            }
            // The date is converted with AppHelper.toSqlDate and checked against the formatter's
            // current financial year before any party or item check.
            if (!formatter.isInFinancialYear(AppHelper.toSqlDate(dateChooser.getDate()))) {
                MessageDialogs.showError(this, "Enter Date Between the Current Finanicial Year ");
                dateChooser.requestFocus();
                return;
            }
            // supplierId is only set by loadSupplierDetails or refreshPartyInfo. A typed name that
            // was never resolved leaves it at 0.
            if (supplierId == 0) {
                MessageDialogs.showError(getParent(), "Supplier does not exist");
                supplierSelector.requestFocus();
                supplierSelector.textField.selectAll();
                return;
            }
            // Checked even when supplierId is set, so a supplier deleted after it was resolved is
            // still caught.
            if (!facade.partyExists(supplierSelector.getValue().trim())) {
                MessageDialogs.showError(getParent(), "Supplier does not exist");
                supplierSelector.requestFocus();
                supplierSelector.textField.selectAll();
                return;
            }
            // An empty agent is allowed. A non-empty agent must exist.
            if (agentSelector.getValue().length() != 0
                    && !facade.partyExists(agentSelector.getValue().trim())) {
                MessageDialogs.showError(getParent(), "Agent does not exist");
                agentSelector.requestFocus();
                agentSelector.textField.selectAll();
                return;
            }
            Vector rows = itemRows;
            new OrderItem();
            String missingItem;
            if ((missingItem = findMissingItem(rows)) != null) {
                errorMessage = "Item " + missingItem + " does not exist.\nPlease delete this entry from Voucher and Re-Enter it";
                MessageDialogs.showError(this, errorMessage);
                return;
            }
            Vector tableRows;
            // The table's own row list is what gets submitted, not itemRows directly.
            if ((tableRows = itemTable.getRows()) == null || tableRows.size() == 0) {
                errorMessage = "Items do not exist for this order";
                MessageDialogs.showError(getParent(), errorMessage);
                return;
            }
            // From here on every check has passed. The message is built only from the form, the
            // ids and the table's rows.
            PurchaseOrderMessage order = new PurchaseOrderMessage();
            order.setOrderDate(AppHelper.toSqlDate(dateChooser.getDate()));
            order.setSupplierId(supplierId);
            // The credit period is read from orderNumberField. That field is filled from the
            // supplier's credit days in showOrderDetails, so the two must keep using the same
            // field.
            order.setCreditPeriod(FieldValidator.readLong(orderNumberField));
            order.setItems(tableRows);
            // Terms are read from destinationField and destination from styleTextField.
            // handleMessage fills them back the same way round, so a change here must be mirrored
            // there.
            order.getDetails().setTerms(destinationField.getText().trim());
            order.getDetails().setDestination(styleTextField.getText().trim());
            order.setRemarks(refByField.getText().trim());
            order.setModifyRequest(modifyRequest);
            // The voucher number and order id are sent only for a modification. A new order leaves
            // them at the message's defaults.
            if (modifyRequest) {
                order.setVoucherNo(voucherNoField.getText());
                order.setOrderId(orderNumber);
            }
            // setOrderMode sets orderMode and moduleFlag together, so type "O" always pairs with
            // module "JW", and type "P" with "FIN" and the create message key.
            if (orderMode) {
                order.setOrderType("O");
            } else {
                order.setOrderType("P");
            }
            if (moduleFlag) {
                order.setModuleName("JW");
            } else {
                order.setModuleName("FIN");
                order.setMsg_key("CREATE_SOP_ORDER");
            }
            // The agent is looked up again by name because agentSelector keeps only the name. An
            // empty or unknown agent leaves agentId unset.
            SupplierRecord agent;
            if (agentSelector.getValue().length() != 0
                    && (agent = facade.findParty(agentSelector.getValue().trim())) != null) {
                order.setAgentId(agent.getId());
            }
            // Both parent calls run before sendRequest, so the parent holds the order and its
            // reply listener exists when the request goes out.
            parentComponent.keepSentOrder(order);
            parentComponent.addSalePurchaseOrderListener();
            order.setModifyRequest(modifyRequest);
            // Submit stays disabled after sending until setSubmitEnabled(true) is called, for
            // example by resetForm. This blocks a second send of the same order.
            setSubmitEnabled(false);
            ClientDataCache.getInstance().sendRequest(order);
            // The rows are cleared right after sending. The same vector was passed to
            // order.setItems, so clearing it also empties the message's item list once the request
            // has gone.
            itemRows.clear();
            // Makes the table show the emptied rows. An exception anywhere above is only printed.
            // If it comes after setSubmitEnabled(false), Submit stays disabled.
            itemTable.refreshRows();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The panel is closed later on the event thread, after the confirmation dialog has returned.
     */
    void cancelButtonActionPerformed(ActionEvent evt) {
        int answer;
        // Answer 0 is the first option, the same confirm convention handleMessage uses. Any other
        // answer leaves the form open and unchanged.
        if ((answer = MessageDialogs.showConfirm((Component) this, (Object) "Do you want to close this Form ", "cancel")) == 0) {
            SwingUtilities.invokeLater(new ClosePanelTask(this));
        }
    }

    /**
     * Deleting is refused while a row is being modified. The row removed is the table's current
     * selection index.
     */
    void deleteButtonActionPerformed(ActionEvent evt) {
        // The Modify check runs first, so while a row is being edited nothing is removed and an
        // error is shown instead.
        try {
            if (!addButton.getText().trim().equals("Modify")) {
                if (itemTable.getSelectedRow() >= 0) {
                    // The index is the table's current selection. With no selection (-1) nothing
                    // is removed and the method returns quietly.
                    itemTable.getRowList().remove(itemTable.getSelectedRow());
                    itemTable.setRows(itemRows);
                    itemTable.refreshRows();
                }
                return;
            }
            // Reached only when the caption reads "Modify". Any exception above leads to the
            // shorter message in the catch.
            MessageDialogs.showError(this, "The Delete operation Cannot be performed\n Modify entry first");
        } catch (Exception ex) {
            ex.printStackTrace();
            MessageDialogs.showError(this, "The Delete operation Cannot be performed");
        }
    }

    /**
     * Validation order: item present, quantity non-zero, rate non-zero, item id resolved, item
     * name exists, type, style, then field formats. compareTo is used so that "0.000" and "0" both
     * count as zero.
     */
    void addButtonActionPerformed(ActionEvent evt) {
        // Each check below returns at the first failure. When all pass, the row is either saved
        // here or left for handleMessage.
        if (FieldValidator.checkRequired(itemSelector, "Item Name")) {
            // Only exactly zero is refused. A negative value passes this check, though
            // quantityFieldFocusLost turns it positive whenever the field loses focus.
            if (ValueFormatter.parseDecimal(quantityField.getText()).compareTo(BigDecimal.ZERO) == 0) {
                MessageDialogs.showError(parentComponent, "Quantity must be greater than Zero.");
                return;
            }
            if (ValueFormatter.parseDecimal(rateField.getText()).compareTo(BigDecimal.ZERO) == 0) {
                MessageDialogs.showError(parentComponent, "Rate must be greater than Zero.");
                return;
            }
            // itemId is 0 until itemSelectorActionPerformed resolves the typed name.
            if (itemId == 0) {
                errorMessage = "Item does not exist";
                MessageDialogs.showError(parentComponent, errorMessage);
                itemSelector.requestFocus();
                itemSelector.textField.selectAll();
                return;
            }
            if (!facade.itemExists(itemSelector.getValue().trim())) {
                errorMessage = "Item does not exist";
                MessageDialogs.showError(parentComponent, errorMessage);
                itemSelector.requestFocus();
                itemSelector.textField.selectAll();
                return;
            }
            // After the required check, a non-empty type must still exist by its trimmed name. The
            // style below follows the same two steps.
            if (FieldValidator.checkRequired(typeSelector, "Type")) {
                if (typeSelector.getValue().length() != 0 && !facade.typeExists(typeSelector.getValue().trim())) {
                    errorMessage = "Type does not exist";
                    MessageDialogs.showError(parentComponent, errorMessage);
                    typeSelector.requestFocus();
                    typeSelector.textField.selectAll();
                    return;
                }
                if (FieldValidator.checkRequired(styleSelector, "Style")) {
                    if (styleSelector.getValue().length() != 0 && !facade.styleExists(styleSelector.getValue().trim())) {
                        errorMessage = "Style does not exist";
                        MessageDialogs.showError(parentComponent, errorMessage);
                        styleSelector.requestFocus();
                        styleSelector.textField.selectAll();
                        return;
                    }
                    // Quantity is checked twice, against the general rule and against the Qty
                    // rule. Rate is checked only against the general rule.
                    if (validator.validateField(quantityField, "general", "Quantity")
                            && validator.validateField(rateField, "general", "Rate")
                            && validator.validateField(quantityField, "Qty", "Quantity")) {
                        // when enabled, pending orders for the item are queried first; the reply arrives in handleMessage
                        if (ClientDataCache.getInstance().getSettings().isPendingOrderCheckEnabled() && addButton.getText().equals("Add")) {
                            PurchaseInfoMessage info = new PurchaseInfoMessage();
                            // An unknown supplier shows a message and stops the add.
                            SupplierRecord supplier = facade.findParty(supplierSelector.getValue());
                            if (supplier == null) {
                                MessageDialogs.showError(parentComponent, "Supplier does not exist");
                                supplierSelector.requestFocus();
                                return;
                            }
                            info.setPartyId(supplier.getId());
                            info.setItemId(itemId);
                            // The type and style ids are looked up by their untrimmed names and
                            // used directly, so a failed lookup throws out of this handler with
                            // Add still enabled.
                            info.setTypeId(facade.findType(typeSelector.getValue()).getId());
                            info.setStyleId(facade.findStyle(styleSelector.getValue()).getId());
                            info.setRequestType("PurInfo");
                            info.setOrderDate(AppHelper.toSqlDate(dateChooser.getDate()));
                            ClientDataCache.getInstance().sendRequest(info);
                            // Disabled until the reply reaches handleMessage, which re-enables it.
                            // This stops a second query for the same row.
                            addButton.setEnabled(false);
                            return;
                        }
                        // Reached in modify mode or when the pending-order check is off. The row
                        // is then saved at once, with no server round trip.
                        saveItemRow();
                    }
                }
            }
        }
    }

    /**
     * Prints only an order loaded through handleMessage, but disables Print either way.
     */
    void printButtonActionPerformed(ActionEvent evt) {
        // A new order that was typed in but not loaded is not printed. Print is still disabled
        // until resetForm.
        if (currentMessage != null) {
            JobWorkPrinter printer = new JobWorkPrinter(currentMessage);
            printer.print();
        }
        printButton.setEnabled(false);
    }

    /**
     * Selecting all on focus lets the next keystroke replace the whole value. The other
     * focus-gained handlers below do the same for their fields.
     */
    void orderNumberFieldFocusGained(FocusEvent evt) {
        orderNumberField.selectAll();
    }

    void orderNumberFieldFocusLost(FocusEvent evt) {
        // negative numbers are turned positive, anything unparsable becomes 0
        try {
            Long value;
            // Negative input is turned positive, and anything Long.parseLong rejects (including an
            // empty field) becomes "0". The sign test is made on the long value itself.
            if (Long.signum((value = Long.valueOf(Long.parseLong(orderNumberField.getText().trim()))).longValue()) == -1) {
                // For example, -15 becomes 15. A positive value or 0 is left exactly as typed,
                // including leading zeros or surrounding spaces such as "007".
                Long positive = -value;
                orderNumberField.setText(positive.toString());
            }
        } catch (Exception ex) {
            orderNumberField.setText("0");
        }
    }

    void rateFieldFocusGained(FocusEvent evt) {
        rateField.selectAll();
    }

    /**
     * Rounds the rate to the rate decimal places and shows quantity × rate. For example, quantity
     * 2.500 and rate 40 give an amount of 100.0000 before it is formatted. If the rate fails to
     * parse, it is cleared and the amount is left as it was.
     */
    void rateFieldFocusLost(FocusEvent evt) {
        try {
            BigDecimal rate = new BigDecimal(rateField.getText().trim());
            // Quantity is read as it stands and not rounded here. Only the rate is written back.
            BigDecimal quantity = ValueFormatter.parseDecimal(quantityField.getText());
            // A negative rate is made positive rather than rejected.
            if (rate.signum() == -1) {
                rate = rate.negate();
            }
            // The rate uses the cache's rate decimal places, which are separate from the unit's
            // decimalPlaces used for quantity.
            rateField.setText(formatter.round(ClientDataCache.getInstance().getRateDecimalPlaces(), rate).toString());
            itemAmount = quantity.multiply(rate);
            amountField.setText(AdcNumberFormatter.getDefault().setAmount(itemAmount).toString());
        } catch (Exception ex) {
            rateField.setText("");
        }
    }

    /**
     * Only events whose source is supplierSelector itself resolve the supplier. Events from other
     * sources are ignored.
     */
    void supplierSelectorActionPerformed(ActionEvent evt) {
        if (evt.getSource() == supplierSelector) {
            loadSupplierDetails();
        }
    }

    void voucherNoFieldFocusGained(FocusEvent evt) {
        voucherNoField.selectAll();
    }

    /**
     * Same rule as the order number, except that an unparsable value clears the field instead of
     * setting it to 0.
     */
    void voucherNoFieldFocusLost(FocusEvent evt) {
        // The field is read-only, so in practice this sees only a value loaded by handleMessage or
        // an empty field.
        try {
            Long value;
            if (Long.signum((value = Long.valueOf(Long.parseLong(voucherNoField.getText().trim()))).intValue()) == -1) {
                Long positive = -value;
                voucherNoField.setText(positive.toString());
            }
        } catch (Exception ex) {
            voucherNoField.setText("");
        }
    }

    void destinationFieldFocusGained(FocusEvent evt) {
        destinationField.selectAll();
    }

    void styleTextFieldFocusGained(FocusEvent evt) {
        styleTextField.selectAll();
    }

    /**
     * Resolving the typed name sets itemId, unit label and stock, re-rounds any quantity already
     * entered, and fills in the item's default rate if it has one. An unknown name resets itemId
     * to 0 so that Add refuses it.
     */
    void itemSelectorActionPerformed(ActionEvent evt) {
        // Only events from itemSelector itself are handled. A name that resolves and one that does
        // not each reset different parts of the entry row.
        if (evt.getSource() == itemSelector) {
            String itemName = itemSelector.getValue();
            ItemRecord item;
            if ((item = facade.findItem(itemName)) != null) {
                itemId = item.getId();
                loadItemUnits(itemId);
                // Quantity is rounded again with the decimalPlaces that loadItemUnits just set, so
                // this must stay after that call.
                if (quantityField.getText().length() != 0) {
                    quantityField.setText(formatter.roundText(decimalPlaces, quantityField.getText().trim()).toString());
                }
                // An item without a default rate clears the rate field rather than keeping the
                // rate of the previous item.
                if (item.getRate() != null) {
                    rateField.setText(formatter.round(ClientDataCache.getInstance().getRateDecimalPlaces(), item.getRate()).toString());
                    return;
                }
                rateField.setText("");
                return;
            }
            // Only itemId, the stock field and the unit label are reset. The typed name, quantity
            // and rate stay as they are.
            itemId = 0;
            FieldValidator.setText(unitsField, "");
            unitsLabel.setText("Units");
        }
    }

    /**
     * An empty type or "General" type forces the style back to "General", in line with the rule in
     * styleSelectorActionPerformed.
     */
    void typeSelectorActionPerformed(ActionEvent evt) {
        // Only the style is changed. A style that is already General is set again without a
        // message.
        if (typeSelector.getValue().trim().equals("") || typeSelector.getValue().trim().equals("General")) {
            styleSelector.setValue("General");
        }
    }

    void remarksFieldFocusGained(FocusEvent evt) {
        remarksField.selectAll();
    }

    /**
     * A style other than "General" needs a type other than "General". An empty type or style is
     * also reset to "General", with a prompt to pick the type first.
     */
    void styleSelectorActionPerformed(ActionEvent evt) {
        if (evt.getSource() == styleSelector) {
            String type = typeSelector.getValue().trim();
            String style = styleSelector.getValue().trim();
            // a specific style needs a specific type
            if (type.equals("") || style.equals("") || type.equals("General") && !style.equals("General")) {
                // Example: a type of General with a style of General passes, and a non-General
                // type with any non-empty style passes. A type of General with any other style, or
                // an empty type or style, resets the style and shows the prompt.
                styleSelector.setValue("General");
                errorMessage = "Select Type first against Style";
                MessageDialogs.showMessage(this, errorMessage);
                typeSelector.requestFocus();
            }
        }
    }

    void quantityFieldFocusGained(FocusEvent evt) {
        quantityField.selectAll();
    }

    /**
     * Quantity is rounded to the decimal places of the current item's unit. decimalPlaces keeps
     * the last loaded unit's value, so it is only right after an item has been selected.
     */
    void quantityFieldFocusLost(FocusEvent evt) {
        try {
            BigDecimal quantity;
            // For example, -2.5 becomes 2.5 before rounding. Text that new BigDecimal rejects,
            // including an empty field, clears the field.
            if ((quantity = new BigDecimal(quantityField.getText().trim())).signum() == -1) {
                quantity = quantity.negate();
            }
            quantityField.setText(formatter.round(decimalPlaces, quantity).toString());
        } catch (Exception ex) {
            quantityField.setText("");
        }
    }

    void deliveryDaysFieldFocusGained(FocusEvent evt) {
        deliveryDaysField.selectAll();
    }

    /**
     * Same rule as the order number: negative becomes positive and an unparsable value clears the
     * field.
     */
    void deliveryDaysFieldFocusLost(FocusEvent evt) {
        try {
            Long value;
            // Text that Long.parseLong rejects, including an empty field or a decimal such as 2.5,
            // clears the field rather than setting 0.
            if (Long.signum((value = Long.valueOf(Long.parseLong(deliveryDaysField.getText().trim()))).intValue()) == -1) {
                Long positive = -value;
                deliveryDaysField.setText(positive.toString());
            }
        } catch (Exception ex) {
            deliveryDaysField.setText("");
        }
    }

}
