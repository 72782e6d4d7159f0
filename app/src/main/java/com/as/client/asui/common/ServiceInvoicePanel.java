/*
 * Collects a service invoice made of ledger lines, each with a taxable amount, up to two taxes and
 * an HSN group, and sends it as an InvoiceMessage in sale (SAL) or purchase mode.
 * setTransactionType or setKey must run after construction, because several handlers read
 * transactionType. The amount and Tax-1 handlers chain into onTax1Changed, which normally ends in
 * onTax2Changed and recalculateTotals. Add turns the current line into an InvoiceItem in items,
 * and the table reads that same list through the ReportTableModel methods. submit validates the
 * form, folds the discount into the last item and runs validateTaxes before dispatch.
 * loadInvoiceData refills the form and stores ids that loadLedgerEntries uses later.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.commonUI.ActionDialogController;
import com.as.common.AuditRecord;
import com.as.common.Department;
import com.as.common.LedgerEntry;
import com.as.common.SaleItem;
import com.as.common.TaxRate2;
import com.as.common.TaxRule;
import com.as.common.TransportEntry;
import com.as.common.messages.EntriesMessage;
import com.as.common.messages.InvoiceInfo;
import com.as.common.messages.InvoiceItem;
import com.as.common.messages.InvoiceMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.fund.FundScheme;
import com.as.common.messages.SchemeMessage;
import com.as.interfaces.FormListener;
import com.as.interfaces.UiFiles.AutoCompleteField;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.app.lib.utility.ReflectHelper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import org.openide.windows.TopComponent;

public final class ServiceInvoicePanel extends JPanel implements ReportTableModel, FormListener {
    /**
     * Shared client cache. Ledger and tax lookup maps, company settings, the session code, windows
     * and request submission all come from it, and initComponents already reads it for the remark
     * suggestions.
     */
    ClientDataCache app;
    /**
     * Hosting window. closeWindow does nothing when it is null, and several error dialogs use it
     * as their parent.
     */
    TopComponent window;
    private FieldValidator validator = new FieldValidator();
    /**
     * Number and date helper taken from app.getMenuState(). It scales and parses amounts and
     * weights, parses credit days and makes the financial-year date check in submit.
     */
    ValueFormatter numberUtil;
    /**
     * Attachment records, null until setAttachments is called. submit sends an empty Vector in
     * their place when this is null or empty, and reset sets it back to null.
     */
    Vector attachments = null;
    /**
     * True after loadInvoiceData. submit then marks the message as a modify request carrying the
     * edited invoice's refId, and reset restores both dates to the application date before
     * clearing the flag.
     */
    private boolean modifyMode;
    /**
     * The invoice passed to loadInvoiceData. submit reads its duplicate flag and its refId, and
     * setSchemes uses its scheme id to reselect the scheme. It must be non-null whenever
     * modifyMode is true, because submit reads its refId in that case.
     */
    private InvoiceMessage editingMessage;
    /**
     * "SAL" for sales. A null key becomes "PUR", and other keys such as "Dis_Purchase" are kept as
     * given. The field is null until setTransactionType runs, while loadLedgerEntries and the
     * provider, voucher and department handlers call equals on it directly.
     */
    String transactionType;
    /**
     * InvoiceItem rows of the invoice. The table, the totals and submit all read this one Vector,
     * and the index of a table row is its index here.
     */
    Vector items = null;
    /**
     * Rebuilt by loadLedgerEntries. Position i here is position i in adjustmentSelector's list,
     * and submit relies on this when it reads the selected index.
     */
    private ArrayList<LedgerEntry> ledgerEntries = null;
    /**
     * Ledger id of the referenced entry, set by loadInvoiceData. The next loadLedgerEntries
     * preselects the entry that matches it and then sets it back to zero.
     */
    private long editingLedgerId = 0L;
    /**
     * refId of the invoice being edited. The next loadLedgerEntries leaves out entries whose
     * source or target is this id and then sets it back to zero.
     */
    private long editingRefId = 0L;
    /**
     * Null means no foreign currency. It is set through setCurrency and sent with the invoice.
     */
    private String currencyCode = null;
    /**
     * When nonzero, Add multiplies the base amount by this rate. ZERO means no conversion takes
     * place.
     */
    BigDecimal exchangeRate = BigDecimal.ZERO;
    /**
     * Last message sent on the SAL/PUR path, returned by getSavedInvoice. It starts as an empty
     * message and becomes null after reset.
     */
    private InvoiceMessage savedInvoice = new InvoiceMessage();
    /**
     * Sale item whose id, code and name build the asset-expense title in setTransactionType.
     */
    private SaleItem changeListener;
    /**
     * One more than the max id passed to setSequenceNumber. It appears in the sale title.
     */
    private long sequenceNumber = 0L;
    /**
     * Tax-1 rates. The selected item's text is the key into app.getDetailsByName, and "NA" means
     * no tax.
     */
    JComboBox tax1Combo;
    /**
     * HSN item group for the current line. The text "N/A" means none.
     */
    LookupField itemSelector;
    /**
     * Party ledger of the invoice. Its text is the key used to find the account in
     * app.getLedgerAccountsByName.
     */
    LookupField providerSelector;
    JComboBox tax2Combo;
    /**
     * Adjustment reason. submit sends its position in the reasons list as the voucher type.
     */
    LookupField voucherTypeSelector;
    private JButton addButton;
    private JButton attachButton;
    private JButton cancelButton;
    JButton deleteButton;
    JButton submitButton;
    /**
     * Shown only for fund-enabled companies. Choosing a department requests its schemes.
     */
    LookupField departmentSelector;
    LookupField accountSelector;
    /**
     * Choices built by loadLedgerEntries: the real ledger entries, followed by Advance and Auto
     * Adjust.
     */
    LookupField adjustmentSelector;
    private LookupField schemeSelector;
    private JLabel serviceAccountLabel;
    private JLabel invoiceNumberLabel;
    private JLabel dateLabel;
    private JLabel schemeLabel;
    private JLabel currencyLabel;
    private JLabel deliveryModeLabel;
    private JLabel grLabel;
    private JLabel assessableValueLabel;
    private JLabel destinationLabel;
    private JLabel deliveryTermsLabel;
    private JLabel paymentTermsLabel;
    private JLabel noOfCasesLabel;
    private JLabel grossWeightLabel;
    private JLabel netWeightLabel;
    private JLabel amountLabel;
    private JLabel tax1Label;
    private JLabel tax2Label;
    private JLabel itemRemarksLabel;
    private JLabel providerLabel;
    private JLabel invoiceAmountLabel;
    private JLabel remarksLabel;
    private JLabel invDateLabel;
    private JLabel voucherTypeLabel;
    private JLabel hsnLabel;
    private JLabel discountLabel;
    private JLabel creditDaysLabel;
    private JLabel departmentLabel;
    private JPanel mainPanel;
    private JPanel otherDetailsPanel;
    private JPanel schemePanel;
    private JSeparator separator;
    /**
     * Item table. This panel is its data source, so its columns and cells come from getColumnNames
     * and getValueAt.
     */
    DataTablePanel itemTable;
    JTextField creditDaysField;
    JTextField grField;
    private JTextField deliveryModeField;
    DateField dateField;
    JTextField invoiceNoField;
    JTextField paymentTermsField;
    /**
     * Base of both taxes for the current line: the absolute value of the typed amount, rounded
     * with the session code.
     */
    JTextField assessableValueField;
    /**
     * Typed amount of the current line, before tax and before currency conversion.
     */
    JTextField totalAmountField;
    JTextField deliveryTermsField;
    /**
     * Read-only invoice total, written by recalculateTotals.
     */
    JTextField invoiceAmountField;
    JTextField grossWeightField;
    DateField invDateField;
    JTextField netWeightField;
    JTextField noOfCasesField;
    JTextField remarksField;
    JTextField tax1AmountField;
    JTextField tax2AmountField;
    JTextField itemRemarksField;
    JTextField destinationField;
    /**
     * Discount or round-off added to the invoice total. submit folds it into the last item's
     * taxable amount.
     */
    JTextField discountField;

    /**
     * Builds the form in a new, empty state, and the steps must run in this order. app is stored
     * before initComponents because that method reads app's remark suggestions. The widgets must
     * exist before getModelData and the key bindings use them.
     */
    public ServiceInvoicePanel(ClientDataCache app, TopComponent window) {
        this.window = window;
        this.app = app;
        numberUtil = app.getMenuState();
        initComponents();
        getModelData();
        // The account, provider, invoice number and amount fields each get BillCalculator's shared
        // focus handler, with the flag set to true.
        BillCalculator.addFocusHandler(accountSelector, true);
        BillCalculator.addFocusHandler(providerSelector, true);
        BillCalculator.addFocusHandler(invoiceNoField, true);
        BillCalculator.addFocusHandler(totalAmountField, true);
        // Ctrl+S, Ctrl+W and Ctrl+R are bound with WHEN_IN_FOCUSED_WINDOW. They therefore work
        // from any field in the window, not only from the button or field they are registered on.
        KeyStroke keySubmit = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        // Focus is moved to the submit button before submitting.
        ActionListener act = evt -> {
            submitButton.requestFocusInWindow();
            submit();
        };
        submitButton.registerKeyboardAction(act, keySubmit, JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Ctrl+W goes through closeWindow, so it asks for confirmation just as Cancel does.
        keySubmit = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        act = evt -> {
            closeWindow();
        };
        cancelButton.registerKeyboardAction(act, keySubmit, JComponent.WHEN_IN_FOCUSED_WINDOW);
        keySubmit = KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK);
        act = evt -> {
            remarksField.requestFocus();
        };
        remarksField.registerKeyboardAction(act, keySubmit, JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Tax-1 gets the list built with the flag true and Tax-2 the list built with false.
        // enableTaxSelectors repeats these same two calls.
        BillCalculator.getInstance().populateCombo(tax1Combo, true);
        BillCalculator.getInstance().populateCombo(tax2Combo, false);
        assessableValueField.setText("0.00");
        tax1AmountField.setText("0.00");
        tax2AmountField.setText("0.00");
        grossWeightField.setText("0.00");
        // Net weight is kept at 3 decimals, the same scale used by the weight focus handlers.
        netWeightField.setText(numberUtil.scaleText(3, "0.0").toString());
        // The tax amounts stay read-only until onTax1Changed or onTax2Changed finds a real tax and
        // unlocks them.
        tax1AmountField.setEditable(false);
        tax2AmountField.setEditable(false);
        // These translated labels replace the plain texts set in initComponents.
        tax1Label.setText(Translator.getInstance().translate("Tax-1"));
        tax2Label.setText(Translator.getInstance().translate("Tax-2"));
        voucherTypeSelector.setItems(DropdownOptions.getInstance().getAdjustmentReasons());
        // The voucher type starts at the reason with index 0.
        voucherTypeSelector.setText(DropdownOptions.getInstance().getAdjustmentReasonName(0));
        // The form starts as a new invoice. There is no edit state, so submit does not set the
        // modify flag.
        modifyMode = false;
        // The panel is registered under this key so that other components can look it up.
        app.putComponent("JInvoice", this);
        dateField.setEditable(true);
        // From here on, the table asks this panel for column names, column classes and cell
        // values.
        itemTable.setDataSource(this);
        dateField.requestFocus();
        // items is created here and the same Vector is handed to the table. Later code clears it
        // in place rather than replacing it, so the table keeps its reference.
        items = new Vector<>();
        itemTable.setRows(items);
    }

    /**
     * Creates every widget, wires the listeners to the private handlers further down and builds
     * four GroupLayouts: Other Details, department/scheme, main and this panel. In the layout
     * calls, -2 is GroupLayout.PREFERRED_SIZE, -1 is DEFAULT_SIZE and 32767 is Short.MAX_VALUE. A
     * size triple of -2, n, -2 therefore pins a component at n pixels.
     */
    private void initComponents() {
        new ButtonGroup();
        mainPanel = new JPanel();
        dateLabel = new JLabel();
        serviceAccountLabel = new JLabel();
        providerLabel = new JLabel();
        invoiceNumberLabel = new JLabel();
        providerSelector = new LookupField();
        invoiceNoField = new JTextField();
        creditDaysLabel = new JLabel();
        creditDaysField = new JTextField();
        accountSelector = new LookupField();
        itemSelector = new LookupField();
        totalAmountField = new JTextField();
        assessableValueField = new JTextField();
        tax1Combo = new JComboBox<>();
        tax1AmountField = new JTextField();
        tax2Combo = new JComboBox<>();
        tax2AmountField = new JTextField();
        addButton = new JButton();
        deleteButton = new JButton();
        amountLabel = new JLabel();
        tax1Label = new JLabel();
        invoiceAmountLabel = new JLabel();
        invoiceAmountField = new JTextField();
        remarksLabel = new JLabel();
        // Remarks and delivery mode are AutoCompleteField instances with suggestion lists. The
        // other text fields are plain.
        remarksField = new AutoCompleteField(app.getRemarkSuggestions());
        submitButton = new JButton();
        cancelButton = new JButton();
        assessableValueLabel = new JLabel();
        attachButton = new JButton();
        dateField = new DateField();
        hsnLabel = new JLabel();
        itemTable = new DataTablePanel();
        separator = new JSeparator();
        otherDetailsPanel = new JPanel();
        deliveryModeLabel = new JLabel();
        invDateField = new DateField();
        deliveryModeField = new AutoCompleteField(CompletionUiManager.getInstance().getDeliveryModes());
        paymentTermsLabel = new JLabel();
        deliveryTermsField = new JTextField();
        destinationField = new JTextField();
        noOfCasesField = new JTextField();
        paymentTermsField = new JTextField();
        noOfCasesLabel = new JLabel();
        grLabel = new JLabel();
        grField = new JTextField();
        destinationLabel = new JLabel();
        netWeightLabel = new JLabel();
        netWeightField = new JTextField();
        deliveryTermsLabel = new JLabel();
        grossWeightLabel = new JLabel();
        grossWeightField = new JTextField();
        invDateLabel = new JLabel();
        tax2Label = new JLabel();
        voucherTypeSelector = new LookupField();
        voucherTypeLabel = new JLabel();
        adjustmentSelector = new LookupField();
        discountField = new JTextField();
        discountLabel = new JLabel();
        schemePanel = new JPanel();
        departmentLabel = new JLabel();
        departmentSelector = new LookupField();
        schemeLabel = new JLabel();
        schemeSelector = new LookupField();
        currencyLabel = new JLabel();
        itemRemarksLabel = new JLabel();
        itemRemarksField = new JTextField();
        mainPanel.setBorder(BorderFactory.createTitledBorder(null, "Service Invoice", 0, 0, new Font("Tahoma", 1, 14),
                new Color(0, 0, 153)));
        // The main panel is its own focus cycle root and policy provider, so the FocusOrderPolicy
        // installed in getModelData decides the Tab order inside it.
        mainPanel.setFocusCycleRoot(true);
        mainPanel.setFocusTraversalPolicyProvider(true);
        // When the panel itself gains focus, or is shown, focus passes on to the date text field.
        mainPanel.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                mainPanelFocusGained(evt);
            }
        });
        mainPanel.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentShown(ComponentEvent evt) {
                mainPanelComponentShown(evt);
            }
        });
        dateLabel.setText("Date");
        serviceAccountLabel.setDisplayedMnemonic('B');
        // Horizontal alignment 4 is SwingConstants.RIGHT, 2 is LEFT, 11 is TRAILING and 0 is
        // CENTER.
        serviceAccountLabel.setHorizontalAlignment(4);
        serviceAccountLabel.setText("Service A/c ");
        providerLabel.setDisplayedMnemonic('L');
        providerLabel.setHorizontalAlignment(2);
        providerLabel.setLabelFor(providerSelector);
        providerLabel.setText("Provider");
        invoiceNumberLabel.setHorizontalAlignment(4);
        invoiceNumberLabel.setText("Invoice Number");
        // Choosing a provider leads to checks against the service account and the blocked flag,
        // then copies credit days, requests adjustment entries and may show the exchange-rate
        // prompt.
        providerSelector.addSelectionListener(evt -> providerSelectorActionPerformed(evt));
        // Leaving the invoice number field also pulls the invoice date back to the entry date.
        invoiceNoField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                invoiceNoFieldFocusGained(evt);
            }

            @Override
            public void focusLost(FocusEvent evt) {
                invoiceNoFieldFocusLost(evt);
            }
        });
        creditDaysLabel.setHorizontalAlignment(4);
        creditDaysLabel.setText("Credit Days");
        creditDaysField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                creditDaysFieldFocusGained(evt);
            }
        });
        // Choosing a service account only checks that it differs from the provider and is not
        // blocked.
        accountSelector.addSelectionListener(evt -> accountSelectorActionPerformed(evt));
        itemSelector.addSelectionListener(evt -> {
        });
        totalAmountField.setHorizontalAlignment(4);
        totalAmountField.setText("0.00");
        // Leaving the amount field sets the assessable value and recomputes both taxes.
        totalAmountField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                totalAmountFieldFocusGained(evt);
            }

            @Override
            public void focusLost(FocusEvent evt) {
                totalAmountFieldFocusLost(evt);
            }
        });
        totalAmountField.addActionListener(evt -> {
        });
        assessableValueField.setHorizontalAlignment(4);
        assessableValueField.setText("0.00");
        assessableValueField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                assessableValueFieldFocusGained(evt);
            }

            @Override
            public void focusLost(FocusEvent evt) {
                assessableValueFieldFocusLost(evt);
            }
        });
        // JComboBox fires its action listeners on setSelectedItem as well, so the resets to "NA"
        // elsewhere in this class rerun these tax handlers.
        tax1Combo.addActionListener(evt -> tax1ComboActionPerformed(evt));
        tax1AmountField.setEditable(false);
        tax1AmountField.setHorizontalAlignment(4);
        tax1AmountField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                tax1AmountFieldFocusGained(evt);
            }

            @Override
            public void focusLost(FocusEvent evt) {
                tax1AmountFieldFocusLost(evt);
            }
        });
        tax2Combo.addActionListener(evt -> tax2ComboActionPerformed(evt));
        tax2AmountField.setEditable(false);
        tax2AmountField.setHorizontalAlignment(4);
        tax2AmountField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                tax2AmountFieldFocusGained(evt);
            }

            @Override
            public void focusLost(FocusEvent evt) {
                tax2AmountFieldFocusLost(evt);
            }
        });
        addButton.setText("Add");
        // Add turns the current line into an item, and Delete removes the selected table row.
        addButton.addActionListener(evt -> addButtonActionPerformed(evt));
        deleteButton.setText("Delete");
        deleteButton.addActionListener(evt -> deleteButtonActionPerformed(evt));
        amountLabel.setHorizontalAlignment(11);
        amountLabel.setText("Amount");
        tax1Label.setDisplayedMnemonic('1');
        tax1Label.setHorizontalAlignment(4);
        tax1Label.setLabelFor(tax1Combo);
        tax1Label.setText("Tax-1");
        invoiceAmountLabel.setHorizontalAlignment(11);
        invoiceAmountLabel.setText("Invoice Amount");
        // The invoice amount is only computed, never typed.
        invoiceAmountField.setEditable(false);
        invoiceAmountField.setHorizontalAlignment(4);
        remarksLabel.setDisplayedMnemonic('R');
        remarksLabel.setHorizontalAlignment(4);
        remarksLabel.setLabelFor(remarksField);
        remarksLabel.setText("Remarks");
        remarksField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                remarksFieldFocusGained(evt);
            }
        });
        submitButton.setMnemonic('S');
        submitButton.setText("Submit");
        // The Submit and Cancel buttons call the same submit and closeWindow methods as Ctrl+S and
        // Ctrl+W.
        submitButton.addActionListener(evt -> submitButtonActionPerformed(evt));
        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(evt -> cancelButtonActionPerformed(evt));
        assessableValueLabel.setDisplayedMnemonic('A');
        assessableValueLabel.setHorizontalAlignment(4);
        assessableValueLabel.setLabelFor(assessableValueField);
        assessableValueLabel.setText("Assessable Value");
        attachButton.setText("Attach");
        attachButton.addActionListener(evt -> attachButtonActionPerformed(evt));
        // Leaving the entry date copies it into the invoice date.
        dateField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                dateFieldFocusLost(evt);
            }
        });
        hsnLabel.setText("HSN");
        itemTable.setPreferredSize(new Dimension(6020, 100));
        otherDetailsPanel.setBackground(new Color(255, 255, 204));
        // Other Details holds the transport fields: invoice date, delivery mode and terms,
        // destination, GR/vehicle number, payment terms, number of cases and both weights.
        otherDetailsPanel.setBorder(BorderFactory.createTitledBorder(null, "Other Details", 0, 0, new Font("Tahoma", 1, 12)));
        deliveryModeLabel.setDisplayedMnemonic('D');
        deliveryModeLabel.setLabelFor(deliveryModeField);
        deliveryModeLabel.setText("Delivery mode");
        deliveryModeField.addFocusListener(new FocusAdapter() {
        });
        paymentTermsLabel.setDisplayedMnemonic('N');
        paymentTermsLabel.setLabelFor(paymentTermsField);
        paymentTermsLabel.setText("Payment Terms");
        deliveryTermsField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                deliveryTermsFieldFocusGained(evt);
            }
        });
        destinationField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                destinationFieldFocusGained(evt);
            }
        });
        noOfCasesField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                noOfCasesFieldFocusGained(evt);
            }
        });
        paymentTermsField.addActionListener(evt -> {
        });
        paymentTermsField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                paymentTermsFieldFocusGained(evt);
            }
        });
        noOfCasesLabel.setText("No. of Cases");
        grLabel.setText("Gr/Vehicle No.");
        grField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                grFieldFocusGained(evt);
            }
        });
        destinationLabel.setText("Destination");
        netWeightLabel.setDisplayedMnemonic('W');
        netWeightLabel.setLabelFor(netWeightField);
        netWeightLabel.setText("Net Weight");
        netWeightField.setHorizontalAlignment(4);
        netWeightField.setText("0.000");
        // Both weight fields are rescaled to 3 decimals when focus leaves them.
        netWeightField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                netWeightFieldFocusGained(evt);
            }

            @Override
            public void focusLost(FocusEvent evt) {
                netWeightFieldFocusLost(evt);
            }
        });
        deliveryTermsLabel.setText("Delivery Terms");
        grossWeightLabel.setDisplayedMnemonic('G');
        grossWeightLabel.setLabelFor(grossWeightField);
        grossWeightLabel.setText("Gross Weight");
        grossWeightField.setHorizontalAlignment(4);
        grossWeightField.setText("0.000");
        grossWeightField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                grossWeightFieldFocusGained(evt);
            }

            @Override
            public void focusLost(FocusEvent evt) {
                grossWeightFieldFocusLost(evt);
            }
        });
        invDateLabel.setText("Inv Dt");
        // The Other Details layout has three label/field column pairs across three rows.
        GroupLayout layout = new GroupLayout(otherDetailsPanel);
        otherDetailsPanel.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                layout.createSequentialGroup().addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(grLabel)
                .addComponent(destinationLabel, -2, 66, -2).addComponent(invDateLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addComponent(invDateField, -2, -1, -2).addGap(0, 0, 32767))
                .addComponent(destinationField).addComponent(grField, GroupLayout.Alignment.TRAILING)).addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(noOfCasesLabel)
                .addComponent(netWeightLabel).addComponent(deliveryModeLabel)).addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(noOfCasesField)
                .addComponent(netWeightField).addComponent(deliveryModeField, GroupLayout.Alignment.TRAILING, -2, 144, -2))
                .addGap(26, 26, 26)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(deliveryTermsLabel)
                .addComponent(grossWeightLabel).addComponent(paymentTermsLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(deliveryTermsField)
                .addComponent(grossWeightField).addComponent(paymentTermsField, -2, 166, -2)).addGap(8, 8, 8)));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(invDateLabel, -2, 16, -2)
                .addComponent(invDateField, -2, -1, -2).addComponent(deliveryModeLabel).addComponent(deliveryModeField, -2, -1, -2)
                .addComponent(deliveryTermsLabel).addComponent(deliveryTermsField, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(noOfCasesLabel)
                .addComponent(noOfCasesField, -2, -1, -2).addComponent(destinationField, -2, -1, -2).addComponent(grLabel)
                .addComponent(paymentTermsField, -2, -1, -2).addComponent(paymentTermsLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(grField, -2, -1, -2)
                .addComponent(destinationLabel).addComponent(netWeightLabel).addComponent(netWeightField, -2, -1, -2).addComponent(grossWeightLabel)
                .addComponent(grossWeightField, -2, -1, -2))));
        // Axis 1 is SwingConstants.VERTICAL, so these four fields share one height. The later
        // linkSize with axis 0 gives the two tax combos one width.
        layout.linkSize(1, new Component[]{grField, deliveryModeField, deliveryTermsField, destinationField});
        tax2Label.setDisplayedMnemonic('2');
        tax2Label.setHorizontalAlignment(4);
        tax2Label.setLabelFor(tax2Combo);
        tax2Label.setText("Tax-2");
        // Changing the voucher type requests adjustment entries for the provider and clears the
        // adjustment choice.
        voucherTypeSelector.addSelectionListener(evt -> voucherTypeSelectorActionPerformed(evt));
        voucherTypeLabel.setText("Voucher Type");
        adjustmentSelector.addSelectionListener(evt -> {
        });
        discountField.setHorizontalAlignment(4);
        discountField.setText("0.00");
        discountField.addActionListener(evt -> {
        });
        // Leaving the discount field normalises its text and recomputes the invoice amount.
        discountField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                discountFieldFocusLost(evt);
            }
        });
        discountLabel.setText("Disc./Rnd-Off");
        departmentLabel.setText("Department");
        // When funds are enabled, choosing a department asks for that department's schemes.
        departmentSelector.addSelectionListener(evt -> departmentSelectorActionPerformed(evt));
        schemeLabel.setText("Scheme");
        schemeSelector.addSelectionListener(evt -> {
        });
        // Department and scheme sit on one row in their own panel, so setTransactionType can show
        // or hide both together.
        GroupLayout layout1 = new GroupLayout(schemePanel);
        schemePanel.setLayout(layout1);
        layout1.setHorizontalGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout1.createSequentialGroup().addContainerGap().addComponent(departmentLabel).addGap(18, 18, 18)
                .addComponent(departmentSelector, -2, 141, -2).addGap(26, 26, 26).addComponent(schemeLabel).addGap(18, 18, 18)
                .addComponent(schemeSelector, -2, -1, -2).addContainerGap(60, 32767)));
        layout1.setVerticalGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout1.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(departmentLabel)
                .addComponent(departmentSelector, -2, -1, -2).addComponent(schemeLabel).addComponent(schemeSelector, -2, -1, -2)));
        // setCurrency replaces this text with the currency code and rate.
        currencyLabel.setHorizontalAlignment(0);
        currencyLabel.setText("Currency");
        currencyLabel.setVerticalAlignment(1);
        itemRemarksLabel.setHorizontalAlignment(11);
        itemRemarksLabel.setText("Remarks");
        itemRemarksField.setHorizontalAlignment(4);
        itemRemarksField.addFocusListener(new FocusAdapter() {
        });
        itemRemarksField.addActionListener(evt -> {
        });
        // Rows of the main layout, top to bottom: date and department/scheme. Then provider,
        // invoice number, credit days and currency; service account, HSN, amount and assessable
        // value; taxes, item remarks, Add and Delete. Then the table; voucher type, adjustment,
        // discount and invoice amount; Other Details. Last come remarks, Attach, Submit and
        // Cancel.
        GroupLayout layout2 = new GroupLayout(mainPanel);
        mainPanel.setLayout(layout2);
        layout2.setHorizontalGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                layout2.createSequentialGroup().addGap(0, 0, 32767)
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(layout2.createSequentialGroup().addComponent(remarksLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(remarksField, -2, 403, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(attachButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(submitButton)
                .addGap(18, 18, 18).addComponent(cancelButton).addGap(36, 36, 36)).addComponent(itemTable, -2, 0, 32767)
                .addComponent(otherDetailsPanel, -1, -1, 32767)))
                .addGroup(layout2.createSequentialGroup().addContainerGap()
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                layout2.createSequentialGroup().addComponent(voucherTypeLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(voucherTypeSelector, -2, 168, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(adjustmentSelector, -1, -1, 32767)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(discountLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(discountField, -2, 69, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(invoiceAmountLabel).addGap(12, 12, 12)
                .addComponent(invoiceAmountField, -2, 108, -2)).addComponent(separator, GroupLayout.Alignment.TRAILING)
                .addGroup(layout2.createSequentialGroup().addComponent(dateLabel).addGap(40, 40, 40)
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(providerSelector, -2, 150, -2)
                .addComponent(dateField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout2.createSequentialGroup().addComponent(invoiceNumberLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(invoiceNoField, -2, 91, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(creditDaysLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(creditDaysField, -2, 119, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(currencyLabel, -2, 158, -2))
                .addComponent(schemePanel, -2, -1, -2)).addContainerGap(-1, 32767))
                .addGroup(GroupLayout.Alignment.TRAILING,
                layout2.createSequentialGroup()
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout2.createSequentialGroup().addComponent(providerLabel, -2, 49, -2).addGap(8, 8, 8))
                .addComponent(serviceAccountLabel, GroupLayout.Alignment.TRAILING)).addComponent(tax1Label))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout2.createSequentialGroup().addComponent(accountSelector, -2, 150, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(hsnLabel))
                .addGroup(layout2.createSequentialGroup().addComponent(tax1Combo, -2, 76, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(tax1AmountField, -2, 56, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(tax2Label)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout2.createSequentialGroup().addComponent(itemSelector, -1, -1, 32767)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(amountLabel))
                .addGroup(layout2.createSequentialGroup().addGap(8, 8, 8).addComponent(tax2Combo, -2, 79, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(tax2AmountField)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(itemRemarksLabel)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(layout2.createSequentialGroup().addComponent(totalAmountField, -2, 104, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(assessableValueLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(assessableValueField, -2, 91, -2))
                .addGroup(layout2.createSequentialGroup().addComponent(itemRemarksField)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(addButton, -2, 75, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(deleteButton))).addContainerGap()))));
        layout2.linkSize(0, new Component[]{tax1Combo, tax2Combo});
        layout2.setVerticalGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout2.createSequentialGroup()
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout2.createSequentialGroup().addContainerGap()
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(dateLabel, -2, 16, -2)
                .addComponent(dateField, -2, -1, -2).addComponent(schemePanel, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(providerLabel, -2, 13, -2))
                .addGroup(layout2.createSequentialGroup().addGap(42, 42, 42)
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(invoiceNumberLabel)
                .addComponent(invoiceNoField, -2, -1, -2).addComponent(creditDaysLabel).addComponent(creditDaysField, -2, -1, -2)
                .addComponent(providerSelector, -2, -1, -2).addComponent(currencyLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(separator, -2, 2, -2)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(serviceAccountLabel)
                .addComponent(accountSelector, -2, -1, -2).addComponent(hsnLabel))
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(assessableValueField, GroupLayout.Alignment.CENTER, -2, -1, -2)
                .addComponent(assessableValueLabel, GroupLayout.Alignment.CENTER)
                .addComponent(itemSelector, GroupLayout.Alignment.CENTER, -2, -1, -2)
                .addComponent(amountLabel, GroupLayout.Alignment.CENTER)
                .addComponent(totalAmountField, GroupLayout.Alignment.CENTER, -2, -1, -2)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(tax1Label)
                .addComponent(tax1Combo, -2, -1, -2).addComponent(tax1AmountField, -2, -1, -2).addComponent(tax2Label)
                .addComponent(tax2Combo, -2, -1, -2).addComponent(tax2AmountField, -2, -1, -2).addComponent(itemRemarksLabel)
                .addComponent(itemRemarksField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(itemTable, -2, 0, 32767).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(voucherTypeSelector, -2, -1, -2)
                .addComponent(invoiceAmountLabel).addComponent(invoiceAmountField, -2, -1, -2).addComponent(voucherTypeLabel)
                .addComponent(adjustmentSelector, -2, -1, -2).addComponent(discountField, -2, -1, -2).addComponent(discountLabel)).addGap(1, 1, 1)
                .addComponent(otherDetailsPanel, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(cancelButton, -2, 23, -2)
                .addComponent(submitButton).addComponent(attachButton).addComponent(remarksField, -2, -1, -2).addComponent(remarksLabel))
                .addContainerGap())
                .addGroup(layout2.createSequentialGroup().addGap(108, 108, 108)
                .addGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(deleteButton)
                .addComponent(addButton)).addGap(280, 280, 280)));
        // The outer layout holds only the main panel, at its preferred width and stretched to the
        // full height.
        GroupLayout layout3 = new GroupLayout(this);
        setLayout(layout3);
        layout3.setHorizontalGroup(layout3.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, -2, -1, -2));
        layout3.setVerticalGroup(layout3.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, -1, -1, 32767));
    }

    /**
     * Sets sale or purchase mode and the matching title, shows or hides the fund fields and
     * reloads the account lists. Call it after construction and before any handler that reads
     * transactionType.
     */
    public final void setTransactionType(String transType) {
        String title;
        // A null type defaults to PUR. ADD_ASST_EXPENSE only changes the title and is then treated
        // as PUR.
        transactionType = transType == null ? "PUR" : transType;
        // A sale relabels the party as Customer and disables attachments.
        if (transactionType.equals("SAL")) {
            title = BillCalculator.getInstance().serviceSaleTitle();
            providerLabel.setText("Customer");
            attachButton.setEnabled(false);
        } else if(transType != null && transType.equalsIgnoreCase("ADD_ASST_EXPENSE")) {
            // This needs setChangeListener to have been called first, because the title is read
            // from changeListener.
            title = new StringBuilder().append(BillCalculator.getInstance().serviceSaleTitle()).append("  Asset Details (")
                    .append(app.getLedgerAccountsById().get(Long.valueOf(changeListener.getItemId())).getName()).
                    append(" | ").append(changeListener.getCode()).append(" | ").append(changeListener.getName()).append(")").toString();
            transactionType = "PUR";
        } else {
            // Any other key, "Dis_Purchase" included, gets the purchase title and the Provider
            // label.
            title = BillCalculator.getInstance().serviceInvoiceTitle();
            providerLabel.setText("Provider");
        }
        // The new titled border replaces the "Service Invoice" border set in initComponents.
        mainPanel.setBorder(ClientDataCache.createTitledBorder(title));
        // The department and scheme selectors are shown only for fund-enabled companies; schemes
        // are filled later by setSchemes.
        if (app.getCompanyInfo().isFundEnabled()) {
            schemePanel.setVisible(true);
            departmentSelector.setItems(CompletionUiManager.getInstance().getDepartmentList());
            // The scheme list starts empty, and setSchemes fills it once schemes for a department
            // are supplied.
            schemeSelector.setItems((java.util.List) null);
        } else {
            schemePanel.setVisible(false);
        }
        // The provider and service account lists are read again after every mode change.
        reloadAccounts();
    }

    /**
     * Has an empty body, so calling it changes nothing.
     */
    public final void setNarrationData() {
    }

    /**
     * Fills the HSN, provider and account lookups and installs the Tab order for the main panel.
     * It runs once, from the constructor, after initComponents.
     */
    private void getModelData() {
        itemSelector.setItems(AppCache2.getInstance().getHsnItems(true));
        // Add and reset both treat "N/A" as meaning no HSN group.
        itemSelector.setText("N/A");
        providerSelector.setItems(CompletionUiManager.getInstance().getFlaggedSource(AppCache2.getInstance().getFilteredAccounts(), false));
        accountSelector.setItems(CompletionUiManager.getInstance().getFlaggedSource(AppCache2.getInstance().getLedgers(true), false));
        // The order of this Vector is the Tab order that FocusOrderPolicy applies inside the main
        // panel. For example, with funds enabled, Tab from the date goes to department, then to
        // scheme, then to provider.
        Vector invoiceFields = new Vector();
        invoiceFields.add(dateField.textField);
        // Department and scheme enter the focus order only for fund-enabled companies, matching
        // the visibility set in setTransactionType.
        if (app.getCompanyInfo().isFundEnabled()) {
            invoiceFields.add(departmentSelector);
            invoiceFields.add(schemeSelector);
        }
        invoiceFields.add(providerSelector);
        invoiceFields.add(creditDaysField);
        invoiceFields.add(accountSelector);
        invoiceFields.add(itemSelector);
        invoiceFields.add(totalAmountField);
        invoiceFields.add(assessableValueField);
        invoiceFields.add(tax1Combo);
        invoiceFields.add(tax1AmountField);
        invoiceFields.add(tax2Combo);
        invoiceFields.add(tax2AmountField);
        // Add follows the tax fields, so tabbing through a line ends on the button that commits
        // it.
        invoiceFields.add(addButton);
        invoiceFields.add(voucherTypeSelector);
        invoiceFields.add(invDateField.textField);
        invoiceFields.add(deliveryModeField);
        invoiceFields.add(destinationField);
        invoiceFields.add(grField);
        invoiceFields.add(deliveryTermsField);
        invoiceFields.add(paymentTermsField);
        invoiceFields.add(noOfCasesField);
        invoiceFields.add(netWeightField);
        invoiceFields.add(grossWeightField);
        invoiceFields.add(remarksField);
        invoiceFields.add(submitButton);
        // The date field appears again at the end so that traversal after Submit wraps back to the
        // start.
        invoiceFields.add(dateField.textField);
        FocusOrderPolicy orderPolicy = new FocusOrderPolicy(invoiceFields);
        mainPanel.setFocusTraversalPolicy(orderPolicy);
    }

    /**
     * Rebuilds the provider and service account sources from the same AppCache2 lists that
     * getModelData uses, with the flag false in both.
     */
    public final void reloadAccounts() {
        providerSelector.setItems(CompletionUiManager.getInstance().getFlaggedSource(AppCache2.getInstance().getFilteredAccounts(), false));
        accountSelector.setItems(CompletionUiManager.getInstance().getFlaggedSource(AppCache2.getInstance().getLedgers(true), false));
    }

    /**
     * A dialog result of 0 counts as yes: the window closes and Submit is re-enabled. Any other
     * answer leaves the form unchanged.
     */
    final void closeWindow() {
        if (window != null) {
            int res = MessageDialogs.confirmWithStyle(window, "Do you want to close this Form ", "cancel");
            if (res == 0) {
                window.close();
                setSubmitEnabled(true);
            }
        }
    }

    /**
     * Runs its checks in order and stops at the first one that fails: items present, provider,
     * entry date, invoice date, voucher type, invoice number, scheme, then taxes. The discount
     * fold, the message build and the dispatch follow.
     */
    final void submit() {
        if (items != null && !items.isEmpty()) {
            if (!FieldValidator.isValidSelection(providerSelector, "Ledger")) {
                return;
            }
            String warningStr = "Enter Date Between the Current Financial Year ";
            // The entry date must fall inside the current financial year, as numberUtil judges it.
            if (!numberUtil.isInDateRange(dateField.getDate())) {
                MessageDialogs.showError(this, warningStr);
                return;
            }
            // The invoice date must not be later than the entry date; equal dates are accepted.
            if (invDateField.getDate().compareTo(dateField.getDate()) == 1) {
                MessageDialogs.showError(this, "Invoice generation date cannot be greater than date of entry.");
                invDateField.textField.requestFocus();
                return;
            }
            // Both conditions must hold, so only a voucher type with no text at all is stopped
            // here.
            if (voucherTypeSelector.getText().trim().length() == 0 && voucherTypeSelector.getText().isEmpty()) {
                MessageDialogs.showError(this, "Please Select Voucher type.");
                voucherTypeSelector.requestFocus();
                return;
            }
            // && binds tighter than ||, so this reads as (Service Sale with zero rounding digits)
            // or Service Invoice. Every other name disables the invoice number field instead.
            if (getName().equals("Service Sale") &&
                    app.getCompanyInfo().getSettings().getRoundingDigits() == 0 ||
                    (getName().equals("Service Invoice"))) {
                // A null or empty invoice number needs confirmation. A dialog result other than 0
                // returns focus to the field.
                if (invoiceNoField.getText() == null || invoiceNoField.getText().isEmpty()) {
                    int res = MessageDialogs.confirmWithStyle(app.getFrame(), "Invoice No. not specified.\nA system generated number will be alloted to this Invoice.\n" +
                            "Do you want to continue.", "Warning");
                    if (res != 0) {
                        invoiceNoField.requestFocus();
                        return;
                    } else {
                        // These three lines print the current time, the financial-year start and
                        // their difference to standard output. Nothing in the message depends on
                        // them.
                        System.out.println("Current--->" + Calendar.getInstance().getTimeInMillis());
                        System.out.println("Financial--->" + app.getFinancialYear().getStartDate().getTime());
                        System.out.println("Difference--->" + (Calendar.getInstance().getTimeInMillis() - app.getFinancialYear().getStartDate().getTime()));
                        // An empty invoice number is replaced by the next system number, and only
                        // after the user confirms.
                        invoiceNoField.setText(new StringBuilder().append(BillCalculator.getInstance().nextInvoiceNumber()).toString());
                    }
                }
            } else {
                // For any other panel name the field is disabled, and its text is still sent as
                // the invoice number below.
                invoiceNoField.setEnabled(false);
            }
            if (discountField.getText().length() > 0) {
                // lastElement cannot fail here, because the outer check already requires a
                // non-empty list.
                InvoiceItem item = (InvoiceItem)items.lastElement();
                // The earlier discount is subtracted before the new one is added, so running
                // submit again does not stack it. For example, after a first fold the item holds
                // 999.60 with a discount of -0.40. A second run gives 999.60 - (-0.40) = 1000.00,
                // then 1000.00 + (-0.40) = 999.60 again.
                BigDecimal listPrice = item.getTaxableAmount().subtract(ValueFormatter.nullToZero(item.getDiscountAmount()));
                // The Disc./Rnd-Off value is folded into the taxable amount of the last item only.
                // For example, taxable 1000.00 with -0.40 becomes 999.60 and the discount amount
                // is set to -0.40. loadInvoiceData undoes this by subtracting the discount, so the
                // two must stay mirrored.
                BigDecimal total = AdcNumberFormatter.getDefault().setAmount(listPrice).add(ValueFormatter.parseDecimal(discountField.getText()));
                item.setTaxableAmount(total);
                item.setDiscountAmount(ValueFormatter.parseDecimal(discountField.getText()));
                itemTable.setRows(items);
            }
            try {
                InvoiceMessage invoiceMessage = new InvoiceMessage();
                // The scheme is checked only when funds are enabled and some scheme text was
                // typed. Text that matches no scheme object stops the submission.
                if (app.getCompanyInfo().isFundEnabled() && schemeSelector.getText().trim().length() > 0) {
                    FundScheme selection = (FundScheme)schemeSelector.getSelectedObject();
                    if (schemeSelector.getText().length() == 0 || selection == null) {
                        MessageDialogs.showError(window, "Scheme cannot left Empty");
                        schemeSelector.requestFocus();
                        schemeSelector.selectAll();
                        return;
                    }
                    invoiceMessage.setFundSchemeId(selection.getId());
                }
                invoiceMessage.setItems(items);
                // The invoice number is either the one typed or the system number set above.
                invoiceMessage.setInvoiceNumber(invoiceNoField.getText());
                // The invoice amount is sent as an absolute value, while amount keeps the sign of
                // the computed total.
                invoiceMessage.setInvoiceAmount(ValueFormatter.parseDecimal(invoiceAmountField.getText()).abs());
                invoiceMessage.setDate(ValueFormatter.toSqlDate(dateField.getDate()));
                invoiceMessage.setAmount(ValueFormatter.parseDecimal(invoiceAmountField.getText()));
                // The provider id comes from the name map. A name missing from the map throws, and
                // the catch below handles that.
                invoiceMessage.setProviderId(app.getLedgerAccountsByName().get(providerSelector.getText()).getId());
                invoiceMessage.setReference(null);
                // Credit days are parsed by numberUtil.parseSignedInt.
                invoiceMessage.setCreditDays(numberUtil.parseSignedInt(creditDaysField.getText()));
                invoiceMessage.setPaymentTerms(paymentTermsField.getText());
                invoiceMessage.setDeliveryMode(deliveryModeField.getText());
                invoiceMessage.setGrNumber(grField.getText());
                invoiceMessage.setDeliveryTerms(deliveryTermsField.getText());
                invoiceMessage.setDestination(destinationField.getText());
                invoiceMessage.setNoOfCases(noOfCasesField.getText());
                invoiceMessage.setGrossWeight(ValueFormatter.parseDecimal(grossWeightField.getText()));
                invoiceMessage.setNetWeight(ValueFormatter.parseDecimal(netWeightField.getText()));
                invoiceMessage.setRemarks(remarksField.getText().trim());
                invoiceMessage.setInvDate(ValueFormatter.toSqlDate(invDateField.getDate()));
                String adjustmentType = voucherTypeSelector.getText();
                // The voucher type is sent as its position in the adjustment reasons list; a name
                // not found in the list gives -1.
                invoiceMessage.setVoucherType(DropdownOptions.getInstance().getAdjustmentReasons().indexOf(adjustmentType));
                // The currency code and rate come from setCurrency, and a null rate goes through
                // nonNullAmount before it is sent.
                invoiceMessage.setCurrencyCode(currencyCode);
                invoiceMessage.setExchangeRate(ValueFormatter.nonNullAmount(exchangeRate));
                if(!adjustmentSelector.getText().isEmpty() && (!adjustmentSelector.getText().equals("Advance")
                        || !adjustmentSelector.getText().equals("Auto Adjust"))) {
                    // The selector index is used directly as a ledgerEntries index, so this list
                    // and the items given to adjustmentSelector must keep the same order and
                    // length.
                    LedgerEntry entry = ledgerEntries.get(adjustmentSelector.getSelectedIndex());
                    // For entries of type P or J the counterpart is targetId; for every other
                    // type, including the blank type of the fixed choices, it is sourceId.
                    if (entry.type != null && (entry.type.equals("P") || entry.type.equals("J"))) {
                        invoiceMessage.setAdjustmentId(entry.targetId);
                    } else {
                        invoiceMessage.setAdjustmentId(entry.sourceId);
                    }

                    invoiceMessage.setAdjustmentType(entry.type);
                }
                // A duplicate request takes precedence over modify, and the two flags are never
                // both set.
                if (editingMessage != null && editingMessage.isDuplicateRequest()) {
                    invoiceMessage.setDuplicateRequest(true);
                } else if (modifyMode) {
                    invoiceMessage.setModifyRequest(modifyMode);
                    invoiceMessage.setRefId(editingMessage.getRefId());
                }
                // The submit button is disabled before the tax checks and the dispatch, so a
                // second click cannot send the invoice twice.
                setSubmitEnabled(false);
                if (attachments != null && attachments.size() > 0) {
                    invoiceMessage.setAttachments(attachments);
                } else {
                    invoiceMessage.setAttachments(new Vector());
                }
                // validateTaxes may split cess out of Tax-2 on the items and sets the
                // invoice-level tax ledger. When it returns false, Submit is re-enabled so the
                // user can correct the form and try again.
                if(!validateTaxes(invoiceMessage)) {
                    setSubmitEnabled(true);
                    return;
                }
                // Dis_Purchase is handed to window 5012 under module DISMANTLE; every other type
                // is sent with message key SAL or PUR.
                if (transactionType != null && transactionType.equals("Dis_Purchase")) {
                    invoiceMessage.setModuleName("DISMANTLE");
                    app.getWindow(5012).dispatch(invoiceMessage);
                } else {
                    invoiceMessage.setMsg_key(transactionType);
                    if (transactionType != null && transactionType.equals("SAL")) {
                        invoiceMessage.setMsg_key("SAL");
                    } else {
                        invoiceMessage.setMsg_key("PUR");
                    }
                    // The sent message is kept so that getSavedInvoice can return it after the
                    // request completes.
                    savedInvoice = invoiceMessage;
                    // New invoices go through submitRequest; modified invoices go through
                    // processInvoice.
                    if (!invoiceMessage.isModifyRequest()) {
                        app.submitRequest(invoiceMessage);
                        submitButton.setEnabled(false);
                    } else {
                        app.processInvoice(invoiceMessage, BillCalculator.getInstance().isDateAllowedForAgent(null));
                        submitButton.setEnabled(false);
                    }
                }
            } catch (Exception ex) {
                // Any exception while building or dispatching prints a stack trace, shows a
                // message and re-enables Submit.
                ex.printStackTrace();
                MessageDialogs.showError(this, "Invoice could not be submitted.");
                setSubmitEnabled(true);
            }
        } else {
            // Submitting with no items only shows this message, and nothing else changes.
            MessageDialogs.showError(this, "No data in table to submit.");
        }
    }

    /**
     * Computes the Tax-2 amount for the current line from the selected rate, then refreshes the
     * invoice total. A type clash, or a mode other than A, returns early without refreshing the
     * total.
     */
    final void onTax2Changed() {
        // A null, empty or "NA" selection goes to the else branch, which zeroes the amount and
        // locks the field.
        if (tax2Combo.getSelectedItem() != null && !tax2Combo.getSelectedItem().toString().isEmpty() && !tax2Combo.getSelectedItem().toString().trim().equals("NA")) {
            TaxRate2 tr = (TaxRate2) app.getDetailsByName().get(tax2Combo.getSelectedItem().toString().trim());
            // When a clash is found the duplicate check has already reset the combo, so totals are
            // not recalculated here.
            boolean error = isDuplicateTaxType(tr.getType(), tax1Combo, tax2Combo);
            if (error) {
                return;
            }
            // A valid rate unlocks the amount field.
            tax2AmountField.setEditable(true);
            try {
                // A rate with a null mode computes nothing, so the field keeps its previous text
                // before the totals are refreshed.
                if (tr.getMode() != null) {
                    if (tr.getMode().equals("A")) {
                        // Tax-2 is charged on the absolute assessable value plus the Tax-1 amount.
                        // For example, assessable 1000.00 with Tax-1 180.00 at a 10% rate gives
                        // 1180 × 10 / 100 = 118.00.
                        BigDecimal l1p = new BigDecimal(assessableValueField.getText()).abs().add(new BigDecimal(tax1AmountField.getText()));
                        BigDecimal taxAmt = l1p.multiply(tr.getRate()).divide(new BigDecimal(100));
                        // Type 5 taxes are carried as negative amounts.
                        if (tr.getType() == 5L) {
                            taxAmt = taxAmt.negate();
                        }
                        // For tax type 8, a non-reverse-charge provider and company state code 99,
                        // an amount with an odd number of hundredths is raised by 0.01 so it
                        // becomes even. For example, 10.05 is 1005 hundredths, 1005 mod 2 = 1, so
                        // it becomes 10.06, while 10.06 stays as it is.
                        if (tr.getType() == 8L && !(TaxCalculator.getInstance().computeTaxSummary(app.getLedgerAccountsByName().get(providerSelector.getText()).getId(), false, 0L, 0L).isReverseCharge()) && ClientDataCache.getInstance().getCompanyInfo().getStateCode() == 99L && (numberUtil.formatDoubleAmount((Double) (AdcNumberFormatter.getDefault().setAmount(taxAmt).doubleValue() * 100.0)).remainder(numberUtil.formatAmountText("2"))).doubleValue() > 0.0) {
                            taxAmt = AdcNumberFormatter.getDefault().setAmount(taxAmt).add(numberUtil.formatAmountText("0.01"));
                        }
                        // The default AdcNumberFormatter formats the result.
                        tax2AmountField.setText(AdcNumberFormatter.getDefault().setAmount(taxAmt).toString());
                    } else {
                        MessageDialogs.showError(this, "Specified Tax cannot be applied here.");
                        return;
                    }
                }
            } catch (Exception ex) {
                // Assessable or Tax-1 text that is not a number lands here and sets Tax-2 to 0.00.
                // The totals are still refreshed below.
                ex.printStackTrace();
                tax2AmountField.setText("0.00");
            }
        } else {
            tax2AmountField.setText("0.00");
            tax2AmountField.setEditable(false);
        }
        // recalculateTotals sums only items already added, so a line's taxes reach the invoice
        // amount only after Add.
        recalculateTotals();
    }

    /**
     * Returns true after an error message when any rate other than NA has both the name selected
     * in tax1Mode and the given type. In that case the combo passed as tax2Mode has already been
     * reset. A false result means no clash was found.
     */
    private boolean isDuplicateTaxType(long tax1Type, JComboBox tax1Mode, JComboBox tax2Mode) {
        try {
            // Every rate in app's list is checked, and a rate matches only on name and type
            // together.
            for (int i = 0; i < app.getTaxRateList().size(); ++i) {
                TaxRate2 td = (TaxRate2) app.getTaxRateList().elementAt(i);
                try {
                    // An exception while checking one rate is ignored, and the loop moves on to
                    // the next rate.
                    if (!td.getName().equals("NA") && td.getName().equals(tax1Mode.getSelectedItem().toString()) && td.getType() == tax1Type) {
                        String message = "Both Taxes cannot be of same type";
                        // Here tax1Mode is the other combo being compared against and tax2Mode is
                        // the combo just changed. When the types clash, the changed combo is reset
                        // to NA and its amount to 0.0.
                        if (tax2Mode == tax1Combo) {
                            tax1AmountField.setText("0.0");
                            tax1Combo.setSelectedItem("NA");
                            // After Tax-1 is reset, Tax-2 is recomputed because its base included
                            // the old Tax-1 amount.
                            onTax2Changed();
                        } else if (tax2Mode == tax2Combo) {
                            tax2AmountField.setText("0.0");
                            tax2Combo.setSelectedItem("NA");
                        }
                        MessageDialogs.showError(this, message);
                        return true;
                    }
                } catch (Exception ex) {
                }
            }
        } catch (Exception ex) {
            // A failure outside the loop prints a stack trace and falls through to false.
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Computes the Tax-1 amount for the current line from the selected rate and the assessable
     * value, then recomputes Tax-2.
     */
    final void onTax1Changed() {
        if (tax1Combo.getSelectedItem() != null && !tax1Combo.getSelectedItem().toString().isEmpty() && !tax1Combo.getSelectedItem().toString().trim().equals("NA")) {
            TaxRate2 tr = (TaxRate2) app.getDetailsByName().get(tax1Combo.getSelectedItem().toString().trim());
            // The arguments are swapped relative to onTax2Changed: Tax-2 is the combo compared
            // against and Tax-1 is the one reset on a clash.
            boolean error = isDuplicateTaxType(tr.getType(), tax2Combo, tax1Combo);
            if (error) {
                return;
            }
            tax1AmountField.setEditable(true);
            BigDecimal taxAmt = new BigDecimal(0);
            try {
                if (tr.getMode().equals("A")) {
                    BigDecimal l1p = new BigDecimal("0.00");
                    l1p = new BigDecimal(assessableValueField.getText().trim()).abs();
                    // Tax-1 is charged on the absolute assessable value alone. For example,
                    // 1000.00 at 18% gives 180, which is then rounded half-up to the session's
                    // scale. Dividing by 100 always terminates, so divide cannot throw here.
                    taxAmt = l1p.multiply(tr.getRate()).divide(new BigDecimal(100));
                    if (tr.getType() == 5L) {
                        taxAmt = taxAmt.negate();
                    }
                    // numberUtil rounds half-up, with app's session code in the argument slot that
                    // the weight fields fill with 3.
                    tax1AmountField.setText(numberUtil.scaleHalfUp(app.getSessionCode(), taxAmt).toString());
                } else {
                    // A mode other than A shows the error and returns before Tax-2 is recomputed.
                    MessageDialogs.showError(this, "Specified Tax cannot be applied here.");
                    return;
                }
            } catch (Exception e) {
                // A null mode, a null rate or assessable text that is not a number lands here.
                // Tax-1 becomes zero and Tax-2 is recomputed, then recomputed once more by the
                // call at the end.
                tax1AmountField.setText(numberUtil.scaleText(app.getSessionCode(), "0.0").toString());
                onTax2Changed();
            }
        } else {
            // With no tax chosen, the amount is zero, rounded with the session code, and the field
            // is locked.
            tax1AmountField.setText(numberUtil.scaleText(app.getSessionCode(), "0.0").toString());
            tax1AmountField.setEditable(false);
        }
        // Every Tax-1 change ends by recomputing Tax-2, because the Tax-2 base includes the Tax-1
        // amount; reversing this order would leave Tax-2 computed on the old Tax-1.
        onTax2Changed();
    }

    /**
     * Rebuilds ledgerEntries from the given info, appends the two fixed choices and loads
     * adjustmentSelector. It applies the pending selection from loadInvoiceData once. A null or
     * empty entry list still yields the two fixed choices.
     */
    public final void loadLedgerEntries(InvoiceInfo info) {
        int matchedIndex = -1;
        ledgerEntries = new ArrayList<>();
        if (info.entries != null && info.entries.size() > 0) {
            Vector<LedgerEntry> source = info.entries;
            for (int i = 0; i < info.entries.size(); ++i) {
                LedgerEntry d = (LedgerEntry) info.entries.elementAt(i);
                // the entry of the invoice being edited is left out of the list
                if (editingRefId > 0 && (editingRefId == d.sourceId || editingRefId == d.targetId)) {
                    continue;
                }
                // Voucher type index 8 marks an advance. Together with PUR/SAL it decides whether
                // the entry being edited is found by its sourceId or by its targetId.
                boolean isAdv = (DropdownOptions.getInstance().getAdjustmentReasons().indexOf(voucherTypeSelector.getText())) == 8;
                if ((transactionType.equals("PUR") && !isAdv)||(transactionType.equals("SAL") && isAdv)) {
                    if (editingLedgerId == d.sourceId) {
                        // The index is the list size before the add below, which is the position
                        // this entry will take. For example, with two entries already kept, the
                        // match gets index 2. If several entries match, the last one wins.
                        matchedIndex = ledgerEntries.size();
                    }
                } else {
                    if (editingLedgerId == d.targetId) {
                        matchedIndex = ledgerEntries.size();
                    }
                }
                ledgerEntries.add(d);
            }
        }
        // The two fixed choices Advance and Auto Adjust are appended after the real entries. The
        // indexes of the real entries therefore match the selector positions that submit reads
        // back through getSelectedIndex.
        LedgerEntry advance = new LedgerEntry();
        advance.code = "";
        advance.description = "";
        advance.date = ValueFormatter.toSqlDate(new Date());
        advance.setName("Advance");
        advance.type = "";
        ledgerEntries.add(advance);
        LedgerEntry autoAdjust = new LedgerEntry();
        autoAdjust.code = "";
        autoAdjust.description = "";
        autoAdjust.date = ValueFormatter.toSqlDate(new Date());
        autoAdjust.setName("Auto Adjust");
        autoAdjust.type = "";
        ledgerEntries.add(autoAdjust);
        // The selector items are built from this list in the same order, with the flag false.
        adjustmentSelector.setItems(CompletionUiManager.getInstance().getNamedItemsSource(ledgerEntries, false));
        // The pending edit target is selected once and then cleared, so a later reload of entries
        // does not force the old selection again.
        if (matchedIndex >= 0) {
            // A match is applied only when a positive id was pending, so a match on id 0 never
            // selects anything.
            if (editingLedgerId > 0L) {
                adjustmentSelector.setSelectedIndex(matchedIndex);
            }
            editingLedgerId = 0L;
        }
        // editingRefId is also used only for one reload; after this, entries of the edited invoice
        // are listed normally.
        if (editingRefId > 0) {
            editingRefId = 0;
        }
    }

    /**
     * Sums the committed items, lets any configured round-off overwrite the discount field, then
     * writes the invoice amount. The line still being edited is not part of the sum.
     */
    final void recalculateTotals() {
        BigDecimal totalAmount = BigDecimal.ZERO;

        if (items != null) {
            for (Object object : items) {
                InvoiceItem item = (InvoiceItem) object;
                // The taxable amount is added as stored, while both tax amounts pass through the
                // default formatter first.
                totalAmount = totalAmount.add(item.getTaxableAmount());
                totalAmount = totalAmount.add(AdcNumberFormatter.getDefault().setAmount(item.getTax1Amount()));
                totalAmount = totalAmount.add(AdcNumberFormatter.getDefault().setAmount(item.getTax2Amount()));
            }
        }
        if (transactionType != null && transactionType.equals("SAL")) {
            // When a sale or purchase rounding rate is configured, the round-off overwrites
            // whatever was typed in the discount field.
            if (app.getCompanyInfo().getSettings().getSaleRate() > 0) {
                // The round-off is computed from the total before the discount. With a zero sale
                // or purchase rate, the typed discount is kept.
                discountField.setText(BillCalculator.getInstance().saleRoundOff(totalAmount).toString());
            }
        } else {
            if (app.getCompanyInfo().getSettings().getPurchaseRate() > 0) {
                discountField.setText(BillCalculator.getInstance().purchaseRoundOff(totalAmount).toString());
            }
        }
        // The invoice amount is the sum of taxable + Tax-1 + Tax-2 over all items, plus the
        // discount/round-off field. For example, 1000.00 + 180.00 + 0.00 with -0.40 gives 1179.60.
        BigDecimal discountAmount = numberUtil.formatAmountText(discountField.getText());
        BigDecimal newAmount = totalAmount.add(discountAmount);
        BigDecimal invoiceTotal = AdcNumberFormatter.getDefault().setAmount(newAmount);
        invoiceAmountField.setText(AdcNumberFormatter.getDefault().setAmount(invoiceTotal).toString());
    }

    /**
     * Returns the form to a new, empty invoice: line and header fields, totals, items and table,
     * attachments and edit state. transactionType and the window title are kept, so the same mode
     * continues.
     */
    public final void reset() {
        tax2AmountField.setText("0.00");
        tax1AmountField.setText("0.00");
        assessableValueField.setText("0.00");
        grossWeightField.setText("0.000");
        netWeightField.setText("0.000");
        invoiceNoField.setText("");
        totalAmountField.setText("0.00");
        invoiceAmountField.setText("");
        creditDaysField.setText("");
        deliveryTermsField.setText("");
        grField.setText("");
        deliveryModeField.setText("");
        noOfCasesField.setText("");
        destinationField.setText("");
        paymentTermsField.setText("");
        discountField.setText("0.00");
        providerSelector.setText("");
        accountSelector.setText("");
        dateField.setEditable(true);
        itemSelector.setText("N/A");
        setSubmitEnabled(true);
        // items is cleared in place, so the table keeps the same Vector.
        items.clear();
        itemTable.setRows(items);
        itemTable.clear();
        // Dates are restored to the application date only when leaving modify mode; a fresh form
        // keeps the dates the user entered.
        if (modifyMode) {
            dateField.setDate(app.getDate());
            invDateField.setDate(app.getDate());
        }
        // modifyMode is read above before it is cleared here, so the date restore sees the old
        // mode.
        modifyMode = false;
        editingMessage = null;
        // Setting the combos to "NA" fires their action listeners, which rerun the tax handlers on
        // the zeroed fields.
        tax2Combo.setSelectedItem("NA");
        tax1Combo.setSelectedItem("NA");
        remarksField.setText("");
        dateField.requestFocus();
        attachments = null;
        adjustmentSelector.setText("");
        currencyLabel.setText("Currency");
        // After reset there is no saved invoice, so getSavedInvoice returns null until the next
        // submit.
        savedInvoice = null;
    }

    /** The journal windows pass the invoice's message key (SAL or PUR): the transaction type. */
    public final void setKey(String key) {
        setTransactionType(key);
    }

    /** On closing the window: the lookup fields' open lists are closed with it. */
    public final void clearSearchFields() {
        for (LookupField field : new LookupField[]{itemSelector, providerSelector, voucherTypeSelector, departmentSelector,
                accountSelector, adjustmentSelector, schemeSelector}) {
            if (field != null) {
                field.hidePopup();
            }
        }
    }

    /**
     * Fills the current line from a transport entry: the tax, the amount net of tax, the "Freight"
     * account and the provider. An unknown tax key leaves the line unchanged, except for the
     * assessable copy at the end.
     */
    public final void loadTransaction(TransportEntry entry) {
        TaxRate2 td = (TaxRate2)app.getDetailsByName().get(entry.getTaxKey());
        try {
            if (td != null) {
                tax1Combo.setSelectedItem(td.getName());
                // The tax part is computed from the entry's amount, total and tax key. The flag is
                // true only when the entry type is "I".
                BigDecimal tax = BillCalculator.getInstance().calculateTaxByCode(ValueFormatter.nullToZero(entry.getAmount()), ValueFormatter.nullToZero(entry.getTotal()),
                        entry.getTaxKey().toString(), entry.getType().equals("I"), BigDecimal.ZERO);
                tax1Combo.setSelectedItem(entry.getTaxKey());
                // The amount shown is the entry amount minus that tax. For example, 1180.00 with a
                // tax of 180.00 shows 1000.00.
                totalAmountField.setText(AdcNumberFormatter.getDefault().setAmount(entry.getAmount().subtract(tax)).toString());
                tax1AmountField.setText(AdcNumberFormatter.getDefault().setAmount(tax).toString());
                // The service account is always set to the ledger named "Freight".
                accountSelector.setText("Freight");
                providerSelector.setText(app.getLedgerAccountsById().get(Long.valueOf(entry.getProviderId())).getName());
            }
        } catch (Exception ex) {
            // Any failure clears the tax, both amounts and the provider.
            tax1Combo.setSelectedItem("NA");
            totalAmountField.setText("0.00");
            tax1AmountField.setText("0.00");
            providerSelector.setText("");
        }
        // Assessable value always copies the amount field, including 0.00 after a failure.
        assessableValueField.setText(totalAmountField.getText());
    }

    public final void setChangeListener(SaleItem saleItem) {
        changeListener = saleItem;
    }

    /**
     * Fills the form from a saved invoice: schemes, currency, items, discount, attachments and
     * header fields. If the invoice has a reference, it then requests the referenced ledger
     * entries. It ends in modify mode, so the next submit is a modify request unless the message
     * asks for a duplicate.
     */
    public final void loadInvoiceData(InvoiceMessage invoiceMessage) {
        editingMessage = invoiceMessage;
        // With funds enabled, the schemes of the invoice's department are requested under a sale
        // or purchase key. When setSchemes is called, it reselects the saved scheme through
        // editingMessage.
        if (app.getCompanyInfo().isFundEnabled()) {
            EntriesMessage schemeReq = new EntriesMessage();

            if (transactionType != null && transactionType.equals("SAL")) {
                schemeReq.setKey("GET_SCHEME_DETAIL_JRS");
            } else {
                schemeReq.setKey("GET_SCHEME_DETAIL_JRP");
            }
            Vector ids = new Vector();
            ids.add(Long.valueOf(invoiceMessage.getDepartmentId()));
            schemeReq.setIds(ids);
            schemeReq.setModuleName("FUND");
            app.submitRequest(schemeReq);
        }
        // Currency and rate are restored, but the items keep their stored amounts and are not
        // converted again.
        setCurrency(invoiceMessage.getCurrencyCode(), invoiceMessage.getExchangeRate());
        if(items == null) {
            items = new Vector();
        }
        items.clear();
        // Each item needs both tax ids present in the rate maps, because their ledger ids are
        // copied from them.
        for(int i = 0; i < invoiceMessage.getItems().size(); i++) {
            InvoiceItem item = (InvoiceItem)invoiceMessage.getItems().elementAt(i);
            TaxRate2 t1 = ClientDataCache.getInstance().getDetailsById().get(item.getTax1Id());
            TaxRate2 t2 = ClientDataCache.getInstance().getDetailById(item.getTax2Id());
            item.setTax1LedgerId(t1.getLedgerId());
            item.setTax2LedgerId(t2.getLedgerId());
            // Cess is merged into Tax-2 for display and editing. validateTaxes splits it out again
            // before sending, so the two must stay in step.
            item.setTax2Amount(ValueFormatter.nullToZero(item.getTax2Amount()).add(ValueFormatter.nullToZero(item.getCessAmount())));
            // For example, a Tax-2 of 90.00 with a cess of 10.00 is shown as a Tax-2 of 100.00.
            items.add(item);
        }
        InvoiceItem item;
        if (items.size() > 0) {
            // With no items, the discount check runs on a new empty item.
            item = (InvoiceItem) items.lastElement();
        } else {
            item = new InvoiceItem();
        }
        if (ValueFormatter.compareAmounts(item.getDiscountAmount(), BigDecimal.ZERO) != 0) {
            // This mirrors submit, which added the discount to the last item's taxable amount: the
            // discount is subtracted back so the table shows the pre-discount value, and the
            // discount field is filled again.
            item.setTaxableAmount(item.getTaxableAmount().subtract(AdcNumberFormatter.getDefault().setAmount(item.getDiscountAmount())));
            // The message amount is replaced with its total amount.
            invoiceMessage.setAmount(invoiceMessage.getTotalAmount());
            discountField.setText(AdcNumberFormatter.getDefault().setAmount(item.getDiscountAmount()).toString());
            // The discount amount is zeroed after the field is filled, so submit's fold starts
            // from a clean item. For example, a stored taxable 999.60 with a discount of -0.40
            // becomes 1000.00 with 0. The field shows -0.40, and submit turns the item back into
            // 999.60.
            item.setDiscountAmount(BigDecimal.ZERO);
        }
        itemTable.setRows(items);
        // setAttachments is called only for a non-empty list, because it reads the first record.
        // That record fills the delivery, destination, GR, terms and remarks fields, and the lines
        // below then overwrite all five.
        if (invoiceMessage.getAttachments() != null && invoiceMessage.getAttachments().size() > 0) {
            setAttachments(invoiceMessage.getAttachments());
        }
        dateField.setDate(invoiceMessage.getDate());
        providerSelector.setText(app.getLedgerAccountsById().get(Long.valueOf(invoiceMessage.getProviderId())).getName());
        noOfCasesField.setText(invoiceMessage.getNoOfCases());
        destinationField.setText(invoiceMessage.getDestination());
        paymentTermsField.setText(invoiceMessage.getPaymentTerms());
        // Weights are rounded half-up to 3 decimals, matching their focus handlers.
        netWeightField.setText(numberUtil.scaleHalfUp(3, invoiceMessage.getNetWeight()).toString());
        grossWeightField.setText(numberUtil.scaleHalfUp(3, invoiceMessage.getGrossWeight()).toString());
        invoiceAmountField.setText(AdcNumberFormatter.getDefault().setAmount(invoiceMessage.getTotalAmount()).toString());
        grField.setText(invoiceMessage.getGrNumber());
        deliveryTermsField.setText(invoiceMessage.getDeliveryTerms());
        creditDaysField.setText(String.valueOf(invoiceMessage.getCreditDays()));
        // The amount field shows the invoice's assessable value.
        totalAmountField.setText(AdcNumberFormatter.getDefault().setAmount(invoiceMessage.getAssessable()).toString());
        deliveryModeField.setText(invoiceMessage.getDeliveryMode());
        invDateField.setDate(invoiceMessage.getInvDate());
        remarksField.setText(invoiceMessage.getRemarks());
        invoiceNoField.setText(invoiceMessage.getInvoiceNumber());
        // The stored voucher type index is turned back into its reason name.
        voucherTypeSelector.setText(DropdownOptions.getInstance().getAdjustmentReasonName(invoiceMessage.getVoucherType()));
        if (app.getCompanyInfo().isFundEnabled()) {
            // A department id of 0 leaves the department blank.
            departmentSelector.setText(invoiceMessage.getDepartmentId() > 0L ? app.findItemById(invoiceMessage.getDepartmentId()).getDisplayName() : "");
        }
        // A referenced invoice asks for the ledger entries of the opposite journal type: a SAL
        // invoice requests JR_PUR and vice versa. The ids stored below are consumed by
        // loadLedgerEntries when the reply arrives.
        if (invoiceMessage.getReferenceType() != null) {
            InvoiceInfo info = new InvoiceInfo();
            String origType = transactionType.equals("SAL") ? "PUR" : "SAL";
            info.type = "JR_" + origType;
            info.accountId = app.getLedgerAccountsByName().get(providerSelector.getText()).getId();
            if (DropdownOptions.getInstance().getAdjustmentReasonName(invoiceMessage.getVoucherType()).equals("Correction In Invoice (addition)")) {
                info.setDuplicateRequest(true);
            }
            // Reference type S fills primaryId; every other type fills secondaryId.
            if(invoiceMessage.getReferenceType().equals("S")) {
                info.primaryId = invoiceMessage.getReferenceId();
            } else {
                info.secondaryId = invoiceMessage.getReferenceId();
            }
            editingLedgerId = invoiceMessage.getReferenceId();
            editingRefId = invoiceMessage.getRefId();
            app.submitRequest(info);
        }
        // This flag is set last. reset reads it to decide whether to restore the dates.
        modifyMode = true;
    }

    public final void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    /**
     * Refreshes the provider and account lookups. It does not move focus, and any exception is
     * ignored.
     */
    public final void focusDateField() {
        try {
            providerSelector.refresh();
            accountSelector.refresh();
        } catch (Exception ex) {
            return;
        }
    }

    public final JPanel getMainPanel() {
        return mainPanel;
    }

    public final void setAttachments(Vector vector) {
        attachments = vector;
        // Only the first record is read, so the vector must not be empty. Its values overwrite the
        // delivery, destination, GR, terms and remarks fields.
        AuditRecord key = (AuditRecord)vector.elementAt(0);
        deliveryModeField.setText(key.getFlagMessage());
        destinationField.setText(key.getOldName());
        grField.setText(key.getFailMessage());
        deliveryTermsField.setText(key.getUserName());
        remarksField.setText(key.getMsg_key());
    }

    /**
     * Rebuilds both tax lists the same way the constructor does.
     */
    public final void enableTaxSelectors() {
        BillCalculator.getInstance().populateCombo(tax1Combo, true);
        BillCalculator.getInstance().populateCombo(tax2Combo, false);
    }

    public final void requestDateFocus() {
        dateField.textField.requestFocus();
    }

    /**
     * For each item, splits cess out of Tax-2 when the rate is special and clears the cess
     * otherwise, noting whether any item uses a listed rate. It then sets the invoice-level tax
     * ledger and may redirect item ledgers. It returns false, after a message, when a required
     * ledger, rule or value is missing.
     */
    private boolean validateTaxes(InvoiceMessage msg) {
        boolean reverseCharge = false;
        for(InvoiceItem item : (Vector<InvoiceItem>)msg.getItems()) {
            // A single item whose Tax-1 or Tax-2 is a listed rate is enough to send the whole
            // invoice through the reverse-charge ledger checks.
            if(!reverseCharge && (TaxCalculator.getInstance().containsTaxRate(item.getTax1Id()) || TaxCalculator.getInstance().containsTaxRate(item.getTax2Id()))) {
                reverseCharge = true;
            }
            BigDecimal taxableValue;
            TaxRate2 taxRate;
            if(TaxCalculator.getInstance().isSpecialRate(item.getTax2Id())) {
                taxRate = ClientDataCache.getInstance().getDetailsById().get(item.getTax2Id());
                // The cess is posted to the cess ledger that TaxCalculator supplies.
                item.setCessLedgerId(TaxCalculator.getInstance().getCessLedger().getId());
                // The top-rate tax is computed on taxable plus Tax-1 under the Tax-2 rate's name,
                // with the taxable amount also passed on its own.
                BigDecimal topAssessable = BillCalculator.getInstance().calculateTaxAmount(ValueFormatter.nullToZero(
                        ValueFormatter.nullToZero(item.getTaxableAmount()).add(ValueFormatter.nullToZero(item.getTax1Amount()))),
                        BigDecimal.ONE, taxRate.getName(), false, ValueFormatter.nullToZero(item.getTaxableAmount()), true);
                // For a special Tax-2 rate, the cess is whatever part of the combined Tax-2
                // exceeds the top-rate tax computed on taxable + Tax-1. A zero cess is rejected as
                // an assessable-value error.
                taxableValue = item.getTax2Amount().subtract(topAssessable);
                if(ValueFormatter.compareAmounts(taxableValue = AdcNumberFormatter.getDefault().setAmount(taxableValue), BigDecimal.ZERO) == 0) {
                    MessageDialogs.showError(null, "Assesable Value Error.");
                    return false;
                }
                // For example, a combined Tax-2 of 100.00 with a top-rate tax of 90.00 gives a
                // cess of 10.00 and a Tax-2 of 90.00.
                item.setCessAmount(AdcNumberFormatter.getDefault().setAmount(taxableValue));
                // Tax-2 keeps only the top-rate part once the cess has been split off into its own
                // amount and ledger.
                item.setTax2Amount(AdcNumberFormatter.getDefault().setAmount(topAssessable));
            } else {
                // Items without a special rate carry no cess and no cess ledger.
                item.setCessLedgerId(0L);
                item.setCessAmount(BigDecimal.ZERO);
            }
        }
        if(reverseCharge) {
            LedgerAccount rcAccount;
            // The provider's tax ledger is looked up with the flag true and two zero ids.
            rcAccount = TaxCalculator.getInstance().getTaxLedger(msg.getProviderId(), true, 0L, 0L);
            if(rcAccount == null) {
                // When no tax ledger or tax rule can be found for the provider, the submission is
                // rejected with a message.
                MessageDialogs.showError(null, "Tax ledger not found for the provider.");
                return false;
            }
            // The tax rule is looked up with the same provider and the same arguments. A tax id of
            // 0 means no rule was found.
            TaxRule taxRule = TaxCalculator.getInstance().computeTaxSummary(msg.getProviderId(), true, 0L, 0L);
            if(taxRule.getTaxId() == 0L) {
                MessageDialogs.showError(null, "Tax rule not found for the provider.");
                return false;
            }
            // Under reverse charge no invoice-level tax ledger is set; instead, any item tax
            // posted to the CGST ledger is redirected to the reverse-charge account.
            if(taxRule.isReverseCharge()) {
                msg.setTaxLedgerId(0L);
                long cgstLedgerId = TaxCalculator.getInstance().getCgstLedger().getId();
                for(InvoiceItem item : (Vector<InvoiceItem>)msg.getItems()) {
                    if(item.getTax1LedgerId() > 0L && item.getTax1LedgerId() == cgstLedgerId) {
                        item.setTax1LedgerId(rcAccount.getId());
                    }
                    if(item.getTax2LedgerId() > 0L && item.getTax2LedgerId() == cgstLedgerId) {
                        item.setTax2LedgerId(rcAccount.getId());
                    }
                }
            } else {
                // Without reverse charge the provider's tax ledger is attached at invoice level,
                // and a zero primary ledger id rejects the submission.
                msg.setTaxLedgerId(rcAccount.getId());
                if(msg.getPrimaryLedgerId() == 0L) {
                    MessageDialogs.showError(null, "Primary ledger not set.");
                    return false;
                }
            }
        } else {
            // When no item uses a listed rate, no invoice-level tax ledger is sent.
            msg.setTaxLedgerId(0L);
        }
        return true;
    }

    /**
     * These column indexes follow the order in getColumnNames.
     */
    @Override
    public boolean showTotalForColumn(int column) {
        // Totals are shown for serial number, taxable amount, tax amounts and amount.
        switch (column) {
            case 0:
            case 2:
            case 7: return true;
            case 5: return true;
            case 6: return true;
            default: return false;
        }
    }

    @Override
    public String[] getColumnNames() {
        // The order matches the cases in getValueAt, index 0 to 9.
        return new String[]{"S/no", "ledger", "Taxable Amt", "T-1", "T-2", "Tax-1 Amt", "Tax-2 Amt", "Amount", "HSN", "Remarks"};
    }

    /**
     * The table is read-only, and rows change only through Add and Delete.
     */
    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    /**
     * Has an empty body, so edits coming from the table are dropped.
     */
    @Override
    public void setValueAt(Object aValue, int row, int column) {

    }

    @Override
    public int getVisibleColumnCount() {
        // Ten columns, one for each column name.
        return 10;
    }

    @Override
    public Class getcolumnClass(int column) {
        // This array must have one class for each of the 10 columns in getColumnNames.
        return new Class[]{SerialNumberCellRenderer.class, String.class, BigDecimal.class, String.class, String.class,
                BigDecimal.class, BigDecimal.class, BigDecimal.class, String.class, String.class}[column];
    }

    /**
     * Each call computes the cell from items and turns stored ids into names through the caches.
     */
    @Override
    public Object getValueAt(int row, int column) {
        // Rows outside the item list render as empty text.
        if (row < 0 || row >= items.size()) {
            return "";
        } else {
            InvoiceItem item = (InvoiceItem)items.elementAt(row);
            switch (column) {
                case 0:
                    // Serial numbers start at 1.
                    return row + 1;
                case 1:
                    // A ledger id of 0 shows as blank.
                    if (item.getLedgerId() > 0) {
                        return app.getLedgerAccountsById().get(item.getLedgerId()).getName();
                    }
                    return "";
                case 2:
                    return AdcNumberFormatter.getDefault().setAmount(item.getTaxableAmount());
                case 3:
                    // Tax columns show the names BillCalculator gives for the stored ids.
                    return BillCalculator.getInstance().getTaxName(item.getTax1Id());
                case 4:
                    return BillCalculator.getInstance().getTaxName(item.getTax2Id());
                case 5:
                    return AdcNumberFormatter.getDefault().setAmount(item.getTax1Amount());
                case 6:
                    return AdcNumberFormatter.getDefault().setAmount(item.getTax2Amount());
                case 7:
                    // Shows the total as stored at Add. The discount fold in submit changes only
                    // the taxable amount.
                    return AdcNumberFormatter.getDefault().setAmount(item.getTotalAmount());
                case 8:
                    // A group id of 0 means no HSN group and shows as blank.
                    if(item.getItemGroupId() > 0) {
                        return AppCache2.getInstance().findFrById(Long.valueOf(item.getItemGroupId())).getName();
                    } else {
                        return "";
                    }
                case 9:
                    // oldName holds the item remarks that Add stored.
                    return item.getOldName();
                default: return "";
            }
        }
    }

    @Override
    public void tableMouseClickedAction(MouseEvent mouseEvent) {

    }

    @Override
    public void refreshTable() {

    }

    @Override
    public void setTableAttributes() {

    }

    /**
     * Returns an empty title.
     */
    @Override
    public String getReportTitle() {
        return "";
    }

    /**
     * Returns a fixed class name string.
     */
    @Override
    public String getParentName() {
        return "com.as.client.asui.common.JournalInvoice";
    }

    @Override
    public void getAddBtnAction() {

    }

    /**
     * The id must be in app's id map, because the name is read straight from the result.
     */
    public final void setProviderId(long id) {
        providerSelector.setText(app.getLedgerAccountsById().get(Long.valueOf(id)).getName());
    }

    public final void setAccountId(long id) {
        accountSelector.setText(app.getLedgerAccountsById().get(Long.valueOf(id)).getName());
    }

    /**
     * Must run after setTransactionType, which would otherwise overwrite this title. Only sale
     * mode with a positive number changes the title.
     */
    public final void setSequenceNumber(long maxId) {
        // The displayed sequence is one past the highest id. For example, a max id of 41 shows
        // "Service Sale 42".
        sequenceNumber = maxId + 1;
        if(transactionType != null && transactionType.equals("SAL") && sequenceNumber > 0) {
            mainPanel.setBorder(ClientDataCache.createTitledBorder("Service Sale "+sequenceNumber));
        }
    }

    public final void setSchemes(Vector schemes) {
        // The scheme choices are replaced on every call.
        schemeSelector.setItems(CompletionUiManager.getInstance().getSchemeExpenseSource(schemes));
        if(editingMessage != null && editingMessage.getFundSchemeId() > 0) {
            // When editing, the invoice's saved scheme is selected again once the scheme list
            // arrives.
            ReflectHelper.filterInstances(schemes, FundScheme.class).forEach(scheme -> {
                if(scheme.getId() == editingMessage.getFundSchemeId()) {
                    // The text shown is the name of the fund scheme found through the detail id,
                    // or blank when that id is 0.
                    schemeSelector.setText(scheme.getDetailId() > 0 ?
                            AppCache.getInstance().getFundSchemes().getById(Long.valueOf(scheme.getDetailId())).getName() : "");
                }
            });
        }
        schemeSelector.setEnabled(true);
        // validate lays out both panels again after the list and the enabled state change.
        schemePanel.validate();
        mainPanel.validate();
    }

    /**
     * Stores the code and rate for Add and submit and shows them as code @ rate, for example "USD
     * @ 83.25". A null code shows "Currency", though the rate is still stored.
     */
    public final void setCurrency(String currencyCode, BigDecimal exchangeRate) {
        this.currencyCode = currencyCode;
        this.exchangeRate = exchangeRate;
        if(currencyCode != null) {
            currencyLabel.setText(this.currencyCode+" @ "+this.exchangeRate);
        } else {
            currencyLabel.setText("Currency");
        }
    }

    /**
     * Returns the last message sent on the SAL/PUR path. The first value is an empty message,
     * reset makes it null and the "Dis_Purchase" path leaves it unchanged.
     */
    public final InvoiceMessage getSavedInvoice() {
        return this.savedInvoice;
    }

    private void mainPanelFocusGained(FocusEvent evt) {
        dateField.textField.requestFocus();
    }

    private void mainPanelComponentShown(ComponentEvent evt) {
        dateField.textField.requestFocus();
    }

    /**
     * Checks the chosen provider, then, depending on the voucher type, requests adjustment
     * entries. For a foreign provider it also shows an exchange-rate prompt.
     */
    private void providerSelectorActionPerformed(ActionEvent evt) {
        if (accountSelector.getText().equals(providerSelector.getText())) {
            MessageDialogs.showError(this, "Both accounts cannot be same.");
            return;
        }
        LedgerAccount account;
        // The cast result is dereferenced at once, so a provider text with no matching code throws
        // here.
        if ((account = app.getLedgerAccountsByName().get(providerSelector.getText())).isBlocked()) {
            MessageDialogs.showError(this, "Provider Account Blocked.");
            providerSelector.setText("");
            return;
        }
        // Credit days are copied only when the account has a nonzero value. Otherwise the field
        // keeps its current text.
        if (account.getCreditDays() != 0L) {
            creditDaysField.setText(Long.valueOf(account.getCreditDays()).toString());
        }
        // Adjustment entries are requested only when the voucher type is neither blank nor
        // "Service Invoice".
        if (!voucherTypeSelector.getText().isEmpty() && !voucherTypeSelector.getText().equals("Service Invoice")) {
            if (providerSelector.getText().isEmpty()) {
                MessageDialogs.showError(window, "Please Select Provider first.");
                return;
            }
            // The previous adjustment choice is cleared, because it belonged to the earlier
            // provider.
            adjustmentSelector.setText("");
            InvoiceInfo info = new InvoiceInfo();
            // Adjustment entries are looked up under the opposite journal type, the same way
            // loadInvoiceData does.
            info.type = "JR_" + (transactionType.equals("SAL") ? "PUR" : "SAL");
            if (voucherTypeSelector.getText().equals("Correction In Invoice (addition)")) {
                info.setDuplicateRequest(true);
            }
            // The request carries the provider account's id.
            info.accountId = app.getLedgerAccountsByName().get(providerSelector.getText()).getId();
            app.submitRequest(info);
        } else {
            adjustmentSelector.setText("");
        }
        LedgerAccount selectedAccount;
        // Foreign-currency providers trigger the exchange-rate prompt, with a separate key for
        // sales and for purchase invoices.
        if ((selectedAccount = ClientDataCache.getInstance().getLedgerAccountsByName().get(providerSelector.getText())) != null
                && BillCalculator.isForeignAccount(selectedAccount.getId())) {
            ActionDialogController prompt = ActionDialogController.getInstance();
            // A sale uses its own prompt key and returns, so only one prompt is shown.
            if (transactionType.equals("SAL")) {
                prompt.show("Export_Rate_jSale");
                return;
            }
            prompt.show("Export_Rate_jInvoice");
        }
    }

    private void invoiceNoFieldFocusGained(FocusEvent evt) {
        invoiceNoField.selectAll();
    }

    private void invoiceNoFieldFocusLost(FocusEvent evt) {
        // An invoice date later than the entry date is pulled back to the entry date.
        if (invDateField.getDate().compareTo(dateField.getDate()) == 1) {
            invDateField.setDate(dateField.getDate());
        }
    }

    private void creditDaysFieldFocusGained(FocusEvent evt) {
        creditDaysField.selectAll();
    }

    /**
     * Rejects an account that equals the provider and clears a blocked one.
     */
    private void accountSelectorActionPerformed(ActionEvent evt) {
        if (accountSelector.getText().equals(providerSelector.getText())) {
            MessageDialogs.showError(this, "Both accounts cannot be same.");
            return;
        }
        LedgerAccount account;
        // A name not found in the map throws here.
        if ((account = app.getLedgerAccountsByName().get(accountSelector.getText())).isBlocked()) {
            MessageDialogs.showError(this, "Account Blocked.");
            accountSelector.setText("");
        }
    }

    private void totalAmountFieldFocusGained(FocusEvent evt) {
        totalAmountField.selectAll();
    }

    private void totalAmountFieldFocusLost(FocusEvent evt) {
        // The typed amount becomes the absolute assessable value at the session scale, and both
        // taxes are then recomputed.
        assessableValueField.setText(numberUtil.scaleHalfUp(app.getSessionCode(), ValueFormatter.parseDecimal(totalAmountField.getText()).abs()).toString());
        onTax1Changed();
    }

    private void assessableValueFieldFocusGained(FocusEvent evt) {
        assessableValueField.selectAll();
    }

    private void assessableValueFieldFocusLost(FocusEvent evt) {
        try {
            // A negative assessable value is turned positive; text that is not a number resets it
            // to 0.00 without recomputing the taxes.
            BigDecimal value = numberUtil.scaleText(app.getSessionCode(), assessableValueField.getText().trim()).abs();
            assessableValueField.setText(value.toString());
        } catch (Exception ex) {
            MessageDialogs.showError(this, "Enter valid amount.");
            assessableValueField.setText("0.00");
            return;
        }
        onTax1Changed();
    }

    private void tax1ComboActionPerformed(ActionEvent evt) {
        if (tax1Combo.getSelectedItem() != null
                && BillCalculator.getInstance().isInvalidTaxSelection(tax1Combo.getSelectedItem().toString())) {
            // An invalid tax choice is blanked and focus is kept on the combo, so no tax is
            // computed for it.
            tax1Combo.setSelectedItem("");
            tax1Combo.requestFocus();
            return;
        }
        onTax1Changed();
    }

    private void tax1AmountFieldFocusGained(FocusEvent evt) {
        tax1AmountField.selectAll();
    }

    /**
     * Totals cover only added items, so an edited tax amount counts once Add reads it into the new
     * item.
     */
    private void tax1AmountFieldFocusLost(FocusEvent evt) {
        recalculateTotals();
    }

    /**
     * Works like the Tax-1 handler: an invalid choice is blanked and focus stays on the combo.
     * Otherwise Tax-2 is recomputed.
     */
    private void tax2ComboActionPerformed(ActionEvent evt) {
        if (tax2Combo.getSelectedItem() != null
                && BillCalculator.getInstance().isInvalidTaxSelection(tax2Combo.getSelectedItem().toString())) {
            tax2Combo.setSelectedItem("");
            tax2Combo.requestFocus();
            return;
        }
        onTax2Changed();
    }

    private void tax2AmountFieldFocusGained(FocusEvent evt) {
        tax2AmountField.selectAll();
    }

    private void tax2AmountFieldFocusLost(FocusEvent evt) {
        recalculateTotals();
    }

    /**
     * Turns the current line into an InvoiceItem and appends it, refreshes the totals and the
     * table, then clears the line for the next entry.
     */
    private void addButtonActionPerformed(ActionEvent evt) {
        // Submit is re-enabled on every Add click, before any check runs.
        submitButton.setEnabled(true);
        if (FieldValidator.isValidSelection(accountSelector, "Ledger")) {
            LedgerAccount account;
            if ((account = app.getLedgerAccountsByName().get(accountSelector.getText())) == null) {
                MessageDialogs.showError(window, "Please select ledger First");
                accountSelector.requestFocus();
                return;
            }
            if (accountSelector.getText().equals(providerSelector.getText())) {
                MessageDialogs.showError(this, "Both accounts cannot be same.");
                return;
            }
            BigDecimal amount;
            // Only an amount of exactly zero is rejected, so negative amounts pass.
            if ((amount = numberUtil.formatAmountText(totalAmountField.getText().trim())).compareTo(new BigDecimal("0.00")) == 0) {
                MessageDialogs.showError(this, "Total Amount cannot be Zero");
                totalAmountField.requestFocus();
                return;
            }
            // A nonzero exchange rate converts only the base amount, and only when the event came
            // from the Add button. For example, 100.00 at 83.25 gives 8325.00; the tax amounts are
            // taken as shown.
            if (((JButton) evt.getSource()).getText().equals("Add")
                    && ValueFormatter.compareAmounts(ValueFormatter.nonNullAmount(exchangeRate), BigDecimal.ZERO) != 0) {
                amount = amount.multiply(ValueFormatter.nonNullAmount(exchangeRate));
            }
            InvoiceItem item = new InvoiceItem();
            // Both combos must hold a name found in getDetailsByName, "NA" included, because
            // getType is read from both results.
            TaxRate2 tax1 = (TaxRate2) app.getDetailsByName().get(tax1Combo.getSelectedItem().toString());
            TaxRate2 tax2 = (TaxRate2) app.getDetailsByName().get(tax2Combo.getSelectedItem().toString());
            // This rejects Tax-1 and Tax-2 when both are of type 2 or 7.
            if ((tax1.getType() == 7L || tax1.getType() == 2L) && (tax2.getType() == 2L || tax2.getType() == 7L)) {
                MessageDialogs.showError(window, "Both taxes are of same type.");
                tax1Combo.requestFocus();
                return;
            }
            // Both amounts are made absolute first and then negated only for type 5, so the sign
            // comes from the tax type and never from the typed text.
            BigDecimal tax1Amount = numberUtil.formatAmountText(tax1AmountField.getText()).abs();
            BigDecimal tax2Amount = numberUtil.formatAmountText(tax2AmountField.getText()).abs();
            if (tax1.getType() == 5L) {
                tax1Amount = tax1Amount.negate();
            }
            if (tax2.getType() == 5L) {
                tax2Amount = tax2Amount.negate();
            }
            item.setLedgerId(account.getId());
            item.setTax1Amount(tax1Amount);
            item.setTax2Amount(tax2Amount);
            item.setTax1Id(tax1.getId());
            item.setTax1LedgerId(tax1.getLedgerId());
            item.setTax2Id(tax2.getId());
            item.setTax2LedgerId(tax2.getLedgerId());
            // For example, an amount of 1000.00 with Tax-1 180.00 and Tax-2 0.00 gives a taxable
            // amount of 1000.00 and a total of 1180.00.
            item.setTaxableAmount(AdcNumberFormatter.getDefault().setAmount(amount));
            // The item total is Tax-1 + Tax-2 + amount, using the converted amount before
            // formatting.
            item.setTotalAmount(tax1Amount.add(tax2Amount).add(amount));
            // Item remarks are stored in oldName, and the remarks field is not cleared after Add.
            item.setOldName(itemRemarksField.getText().trim());
            if (!itemSelector.getText().equals("N/A") && !itemSelector.getText().isEmpty()) {
                // The HSN group id is looked up by the selector's text.
                item.setItemGroupId(AppCache2.getInstance().findFrByName(itemSelector.getText()).getId());
            } else {
                item.setItemGroupId(0L);
            }
            if (items == null) {
                items = new Vector<>();
            }
            items.add(item);
            // Totals are refreshed after the item is added, so the new line counts.
            recalculateTotals();
            itemTable.setRows(items);
            // The line fields, the combos and the HSN choice return to their defaults, and the
            // combo resets rerun the tax handlers.
            tax2AmountField.setText("0.00");
            tax1AmountField.setText("0.00");
            assessableValueField.setText("0.00");
            accountSelector.setText("");
            tax1AmountField.setText("0.00");
            tax2AmountField.setText("0.00");
            tax1Combo.setSelectedItem("NA");
            tax2Combo.setSelectedItem("NA");
            itemSelector.setText("N/A");
            totalAmountField.setText("0.00");
        }
    }

    /**
     * Removes the selected row's item and recomputes the totals. A failure shows a message.
     */
    private void deleteButtonActionPerformed(ActionEvent evt) {
        // Only events whose source is the Delete button are handled.
        if (evt.getSource() == deleteButton) {
            try {
                // The selected table row is used as an index into items, so table rows must stay
                // in the same order as the list.
                if (itemTable.getSelectedRow() != -1) {
                    if (items != null && items.size() > 0) {
                        items.remove(itemTable.getSelectedRow());
                    }
                    itemTable.setRows(items);
                }
                items.isEmpty();
                // Totals are refreshed even when no row was selected.
                recalculateTotals();
            } catch (Exception ex) {
                ex.printStackTrace();
                MessageDialogs.showError(this, "The Delete operation cannot be performed");
            }
        }
    }

    private void remarksFieldFocusGained(FocusEvent evt) {
        remarksField.selectAll();
    }

    private void submitButtonActionPerformed(ActionEvent evt) {
        submit();
    }

    private void cancelButtonActionPerformed(ActionEvent evt) {
        closeWindow();
    }

    /**
     * Opens the attachment dialog with the current invoice amount and any attachments already
     * held.
     */
    private void attachButtonActionPerformed(ActionEvent evt) {
        BigDecimal amount;
        // Attachments require a positive invoice amount, which is also passed to the dialog.
        if ((amount = numberUtil.scaleText(app.getSessionCode(), invoiceAmountField.getText())).compareTo(BigDecimal.ZERO) <= 0) {
            MessageDialogs.showWarning(window, "Please set invoice amount first");
            return;
        }
        AttachmentDialog dialog = app.getMainHandler().getAttachmentDialog(true);
        dialog.attachmentPanel.setAmount(numberUtil.scaleText(app.getSessionCode(), invoiceAmountField.getText()));
        // The dialog is centred from its own size before it is shown.
        dialog.setLocation(ClientUtils.centerLocation(dialog.getSize()));
        if (attachments != null && attachments.size() > 0) {
            dialog.attachmentPanel.setAttachments(attachments);
        }
        dialog.setVisible(true);
    }

    private void dateFieldFocusLost(FocusEvent evt) {
        // The invoice date follows the entry date every time the date field loses focus.
        invDateField.setDate(dateField.getDate());
    }

    private void deliveryTermsFieldFocusGained(FocusEvent evt) {
        deliveryTermsField.selectAll();
    }

    private void destinationFieldFocusGained(FocusEvent evt) {
        destinationField.selectAll();
    }

    private void noOfCasesFieldFocusGained(FocusEvent evt) {
        noOfCasesField.selectAll();
    }

    private void paymentTermsFieldFocusGained(FocusEvent evt) {
        paymentTermsField.selectAll();
    }

    private void grFieldFocusGained(FocusEvent evt) {
        grField.selectAll();
    }

    private void netWeightFieldFocusGained(FocusEvent evt) {
        netWeightField.selectAll();
    }

    /**
     * Rescales the text to 3 decimals, the scale the constructor uses for this field.
     */
    private void netWeightFieldFocusLost(FocusEvent evt) {
        netWeightField.setText(numberUtil.scaleText(3, netWeightField.getText()).toString());
    }

    private void grossWeightFieldFocusGained(FocusEvent evt) {
        grossWeightField.selectAll();
    }

    /**
     * Rescales the gross weight to 3 decimals when focus leaves the field.
     */
    private void grossWeightFieldFocusLost(FocusEvent evt) {
        BigDecimal weight = numberUtil.scaleText(3, "0.0");
        try {
            // An empty gross weight is left empty rather than filled with zero.
            if (grossWeightField.getText().length() == 0) {
                weight = numberUtil.scaleText(3, "0.0");
                return;
            }
            // Text that is not a number shows an error, and the field keeps what was typed.
            weight = numberUtil.scaleText(3, grossWeightField.getText());
            grossWeightField.setText(weight.toString());
        } catch (Exception ex) {
            MessageDialogs.showError(this, "Enter the valid data");
        }
    }

    /**
     * Requests adjustment entries for the provider when the voucher type needs them. A blank
     * provider stops the request with a message.
     */
    private void voucherTypeSelectorActionPerformed(ActionEvent evt) {
        if (!voucherTypeSelector.getText().isEmpty() && !voucherTypeSelector.getText().equals("Service Invoice")) {
            if (providerSelector.getText().isEmpty()) {
                MessageDialogs.showError(window, "Please Select Provider first.");
                return;
            }
            InvoiceInfo info = new InvoiceInfo();
            info.type = "JR_" + (transactionType.equals("SAL") ? "PUR" : "SAL");
            // "Correction In Invoice (addition)" marks the request as a duplicate request.
            if (voucherTypeSelector.getText().equals("Correction In Invoice (addition)")) {
                info.setDuplicateRequest(true);
            }
            info.accountId = app.getLedgerAccountsByName().get(providerSelector.getText()).getId();
            app.submitRequest(info);
        }
        // Any change of voucher type clears the adjustment choice; a new list arrives from the
        // request.
        adjustmentSelector.setText("");
    }

    /**
     * An empty field is left empty. Text that parses is written back in the formatter's form.
     */
    private void discountFieldFocusLost(FocusEvent evt) {
        BigDecimal discount = numberUtil.formatAmountText("0.0");
        try {
            if (discountField.getText().length() == 0) {
                discount = numberUtil.formatAmountText("0.0");
            } else {
                discount = numberUtil.formatAmountText(discountField.getText());
                // The parsed value replaces the typed text, so later reads see the normalised
                // amount.
                discountField.setText(discount.toString());
            }
        } catch (Exception ex) {
            // text that is not a number is left as typed
        }
        // The invoice amount is blanked first and then rebuilt from the items plus the new
        // discount.
        invoiceAmountField.setText("0.00");
        recalculateTotals();
    }

    private void departmentSelectorActionPerformed(ActionEvent evt) {
        Department department;
        // Schemes are requested for the selected department only in fund-enabled companies.
        if (app.getCompanyInfo().isFundEnabled() && (department = (Department) departmentSelector.getSelectedObject()) != null) {
            EntriesMessage schemeReq = new EntriesMessage();
            // Sale mode uses the JRS key and every other mode the JRP key, as in loadInvoiceData.
            if (transactionType.equals("SAL")) {
                schemeReq.setKey("GET_SCHEME_DETAIL_JRS");
            } else {
                schemeReq.setKey("GET_SCHEME_DETAIL_JRP");
            }
            Vector ids = new Vector();
            ids.add(Long.valueOf(department.getId()));
            schemeReq.setIds(ids);
            schemeReq.setModuleName("FUND");
            app.submitRequest(schemeReq);
        }
    }

}
