/*
 * Runs a Swing form for entering a stock challan: stock issue, stock receipt, repair issue or
 * receipt, or store issue, as chosen by setMode. The form has header fields, an item entry line
 * with type, style, batch and shelf, a print-rate adjustment, and a table of ChallanItem rows. The
 * rows vector holds the entered lines. addRow, handleItems and loadChallan fill it, deleteRow
 * removes from it, the table reads and edits it through the ReportTableModel methods, and
 * submitChallan attaches it to the outgoing message. Replies arrive through handleItems (purpose
 * list, barcode and conversion rows) and setRateDetails (batch list), some of them in answer to
 * requests sent by the constructor, requestBatches, onStyleSelected and onBarcodeEntered. A
 * purpose reply must have arrived before submit, and a batch reply before an Auto Adjust add.
 */
package com.as.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.BarcodeReader;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.FocusOrderPolicy;
import com.as.client.asui.common.ItemConverter;
import com.as.client.asui.common.Translator;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.commonUI.SalePurchaseOtherDetailsDialog;
import com.as.common.BarcodeItem;
import com.as.common.BatchStock;
import com.as.common.ChallanItem;
import com.as.common.Message;
import com.as.common.StyleMaster;
import com.as.common.TypeMaster;
import com.as.common.messages.BatchQuery;
import com.as.common.messages.BatchRequest;
import com.as.common.messages.ChallanMessage;
import com.as.common.ItemMaster;
import com.as.common.messages.ListRequest;
import com.as.common.messages.PurposeEntry;
import com.as.common.messages.ReportRequest;
import com.as.common.messages.ShelfEntry;
import com.as.common.utils.BarcodeInfo;
import com.as.common.utils.StringUtils;
import com.as.common.utils.SettingsStore;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.UiFiles.CaptionedTextField;
import com.as.interfaces.UiFiles.AutoCompleteField;
import com.as.interfaces.UiFiles.UiFileHandler;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;

import org.openide.windows.TopComponent;

public final class ExChallanIssuePanel
        extends JPanel
        implements UiFileHandler, ReportTableModel
{

    /**
     * Supplies the lookups by name and id for ledgers, items, types, styles and units, and is the
     * channel through which every request from this panel is sent.
     */
    final AppContext appContext;
    /**
     * Taken from the cache's menu state. It does the unit conversion of quantities, the parsing of
     * amounts, the entry-date check on submit and the formatting of item names in the table.
     */
    final ValueFormatter numberParser2;
    final TopComponent topComponent;
    /**
     * Vector of ChallanItem rows that the table shows through getValueAt. On submit the same
     * vector is attached to the message. After loadChallan it is the loaded message's own item
     * vector.
     */
    private Vector rows;
    /**
     * Mode name, compared after trimming. The known values are Issue, Receipt, Jewl_Issue,
     * Jewl_Receipt and Rest_Issue. It decides the title, which fields are locked, the challan
     * direction and how cost rate is set.
     */
    private String mode;
    /**
     * Holds the PurposeEntry list from the last purpose reply. submitChallan searches it to turn
     * the selected purpose name into an id.
     */
    private Vector challanItems;
    /**
     * Combo text captured by onBatchSelected, including an "Auto Adjust" label. addRow copies it
     * onto each new row as the batch name.
     */
    String selectedBatch;
    /**
     * Last batch reply stored by setRateDetails. The Auto Adjust path in addRow reads its batch
     * list again to rebuild autoAdjustEntries.
     */
    private BatchRequest rateDetails;
    private FieldValidator validator;
    /**
     * Maps the batch label shown in the combo to its BatchStock. fillBatches fills it when a batch
     * reply arrives, and Auto Adjust in addRow rebuilds it. onBatchSelected and addRow look
     * batches up here by the selected label.
     */
    Hashtable<String, BatchStock> autoAdjustEntries;
    /**
     * Set by loadChallan and cleared by clearForm. When it is set, submitChallan sends a modify
     * request for editingId instead of a new challan.
     */
    private boolean editing;
    private long editingId;
    /**
     * Message shared by submit and the other-details dialog. getChallanRequest creates it on first
     * use, or loadChallan installs the loaded one. clearForm does not reset it, so the next submit
     * reuses the same object.
     */
    private ChallanMessage challan;
    private LookupField purposeCombo;
    LookupField batchCombo;
    private JButton addButton;
    private JButton cancelButton;
    private JButton deleteButton;
    private JButton otherDetailsButton;
    private JButton submitButton;
    JCheckBox rememberCheck;
    LookupField shelfCombo;
    LookupField styleCombo;
    LookupField typeCombo;
    LookupField itemCombo;
    private JLabel dateLabel;
    private JLabel purposeLabel;
    private JLabel rateLabel;
    private JLabel packsLabel;
    private JLabel percentLabel;
    private JLabel quantityLabel;
    private JLabel amountLabel;
    private JLabel issuedToLabel;
    private JLabel remarksLabel;
    private JLabel batchLabel;
    private JLabel itemLabel;
    private JLabel challanNoLabel;
    private JLabel typeLabel;
    private JLabel styleLabel;
    private JLabel barcodeLabel;
    private JLabel puLabel;
    private JPanel mainPanel;
    private JPanel printRatePanel;
    private JScrollPane scrollPane;
    private JTextPane textPane;
    private JLabel unitsLabel;
    private JLabel shelfLabel;
    LookupField ledgerCombo;
    private DataTablePanel itemTable;
    JTextField barcodeField;
    private JTextField challanNoField;
    private DateField dateField;
    JTextField amountField;
    JTextField quantityField;
    JTextField rateField;
    private CaptionedTextField grossWeightField;
    CaptionedTextField notesField;
    JTextField packsField;
    /**
     * Per-unit print-rate addition. normalizeUnitRate keeps it and percentField from both being
     * non-zero, and applyPrintRate reads whichever one is set.
     */
    JTextField unitField;
    JTextField percentField;
    JTextField remarksField;

    /**
     * Builds and lays out every component, then wires the listeners. It fills the combos from the
     * caches, restores the shelf, asks for the purpose list, and installs keyboard shortcuts and
     * the focus order. A non-null initialMode is applied through setMode before the combos are
     * filled.
     */
    public ExChallanIssuePanel(AppContext appContext, TopComponent topComponent, String initialMode)
    {
        // With a null initialMode, setMode is never called, so the mode is "Issue" but the rate
        // and amount fields stay editable and the default title stays in place.
        this.mode = "Issue";
        challanItems = null;
        selectedBatch = null;
        validator = new FieldValidator();
        autoAdjustEntries = new Hashtable<String, BatchStock>();
        this.topComponent = topComponent;
        this.appContext = appContext;
        // Fetched once from the shared client cache and used for the life of the panel.
        numberParser2 = ClientDataCache.getInstance().getMenuState();
        dateField = new DateField(ClientDataCache.getInstance().getFrame());
        dateField.setDateEditable(true);
        new ButtonGroup();
        scrollPane = new JScrollPane();
        textPane = new JTextPane();
        mainPanel = new JPanel();
        dateLabel = new JLabel();
        issuedToLabel = new JLabel();
        itemLabel = new JLabel();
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
        addButton = new JButton();
        itemTable = new DataTablePanel();
        purposeCombo = new LookupField();
        batchCombo = new LookupField();
        itemCombo = new LookupField();
        remarksField = new AutoCompleteField(ClientDataCache.getInstance().getRemarkList());
        ledgerCombo = new LookupField();
        challanNoLabel = new JLabel();
        challanNoField = new JTextField();
        dateField = new DateField();
        typeLabel = new JLabel();
        typeCombo = new LookupField();
        styleLabel = new JLabel();
        styleCombo = new LookupField();
        rememberCheck = new JCheckBox();
        barcodeLabel = new JLabel();
        barcodeField = new JTextField();
        shelfLabel = new JLabel();
        shelfCombo = new LookupField();
        packsLabel = new JLabel();
        packsField = new JTextField();
        notesField = new CaptionedTextField();
        grossWeightField = new CaptionedTextField();
        otherDetailsButton = new JButton();
        printRatePanel = new JPanel();
        percentField = new JTextField();
        unitField = new JTextField();
        puLabel = new JLabel();
        percentLabel = new JLabel();
        scrollPane.setViewportView(textPane);
        // Placeholder titled border, in bold Tahoma on a dark blue title. setMode replaces it with
        // a mode-specific title.
        mainPanel.setBorder(BorderFactory.createTitledBorder(null, "Excise Challan Issue", 0, 0, new Font("Tahoma", 1, 14), new Color(0, 0, 153)));
        mainPanel.setForeground(new Color(204, 204, 204));
        mainPanel.setFocusTraversalPolicyProvider(true);
        dateLabel.setText("Date");
        issuedToLabel.setDisplayedMnemonic('U');
        issuedToLabel.setText("Issued to");
        itemLabel.setDisplayedMnemonic('N');
        itemLabel.setText("Item");
        purposeLabel.setDisplayedMnemonic('Y');
        purposeLabel.setText("Purpose");
        rateLabel.setDisplayedMnemonic('R');
        rateLabel.setLabelFor(rateField);
        rateLabel.setText("Rate");
        // Alignment 11 is SwingConstants.TRAILING, so numbers line up on the right. The same is
        // used for the amount, quantity, percent and per-unit fields.
        rateField.setHorizontalAlignment(11);
        // Selecting all text on entry lets a typed value replace the old one. Leaving the field
        // recomputes the amount from quantity and rate.
        rateField.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusGained(FocusEvent evt)
            {
                rateField.selectAll();
            }

            @Override
            public void focusLost(FocusEvent evt)
            {
                recalculateAmount();
            }
        });
        submitButton.setMnemonic('S');
        submitButton.setText("Submit");
        submitButton.addActionListener(evt -> submitChallan());
        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(evt -> closeForm());
        deleteButton.setMnemonic('D');
        deleteButton.setText("Delete");
        deleteButton.addActionListener(evt -> deleteRow());
        quantityLabel.setDisplayedMnemonic('Q');
        quantityLabel.setLabelFor(quantityField);
        quantityLabel.setText("Quantity ");
        unitsLabel.setText("Units");
        amountLabel.setDisplayedMnemonic('M');
        amountLabel.setLabelFor(amountField);
        amountLabel.setText("Amount");
        amountField.setHorizontalAlignment(11);
        // Leaving the amount field does not call recalculateAmount. It passes the quantity, rate
        // and amount fields and the selected item to BillCalculator.recalculateRate, which
        // recomputes in the other direction from the one used when quantity or rate is edited.
        amountField.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusLost(FocusEvent evt)
            {
                BillCalculator.recalculateRate(quantityField, rateField, amountField, itemCombo.getSelectedValue());
            }
        });
        quantityField.setHorizontalAlignment(11);
        // Same select-on-entry and recompute-on-exit behaviour as the rate field, so editing
        // either input keeps the amount equal to quantity times rate.
        quantityField.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusGained(FocusEvent evt)
            {
                quantityField.selectAll();
            }

            @Override
            public void focusLost(FocusEvent evt)
            {
                recalculateAmount();
            }
        });
        remarksLabel.setText("Remarks");
        batchLabel.setText("Batch");
        addButton.setText("Add");
        addButton.addActionListener(evt -> addRow());
        purposeCombo.addSelectionListener(evt ->
        {
        });
        // Picking a batch fills quantity, remarks, rate, amount and packs from that batch's stock
        // entry, unless the batch is an Auto Adjust label.
        batchCombo.addSelectionListener(evt -> onBatchSelected());
        // Choosing an item sends a batch request. The combo stays empty until the reply reaches
        // setRateDetails.
        itemCombo.addSelectionListener(evt -> requestBatches());
        // Pressing Enter in the remarks field sends an invoice report request through
        // requestInvoices. Nothing else on this panel handles that report.
        remarksField.addActionListener(evt -> requestInvoices());
        // Explicit next-focus links take focus from the date to the ledger and then to the challan
        // number. The FocusOrderPolicy installed at the end of the constructor governs the rest of
        // the order.
        ledgerCombo.setNextFocusableComponent(challanNoField);
        ledgerCombo.addSelectionListener(evt ->
        {
        });
        challanNoLabel.setText("Challan No.");
        dateField.setNextFocusableComponent(ledgerCombo);
        typeLabel.setText("Type");
        typeCombo.addSelectionListener(evt -> onTypeSelected());
        styleLabel.setText("Style");
        styleCombo.addSelectionListener(evt -> onStyleSelected(evt));
        rememberCheck.setText("Remember");
        // The Remember flag is saved at once under "EX_CH_ISS_Remember_Remarks".
        // loadRememberRemarks reads it back into the check box.
        rememberCheck.addActionListener(evt -> SettingsStore.getInstance().setTableBundleFlag("EX_CH_ISS_Remember_Remarks", rememberCheck.isSelected()));
        barcodeLabel.setHorizontalAlignment(11);
        barcodeLabel.setText("Barcode");
        barcodeField.addActionListener(evt -> onBarcodeEntered());
        shelfLabel.setText("Shelf");
        // Every shelf selection is saved as "Issue_Shelf". Further down, the constructor reads
        // that value to restore the shelf the next time the form opens.
        shelfCombo.addSelectionListener(evt -> SettingsStore.getInstance().storeTableBundleValue(SettingsStore.getInstance().loadTableBundle(), shelfCombo.getSelectedText(), "Issue_Shelf"));
        packsLabel.setText("Packs");
        notesField.setCaption("Notes");
        notesField.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusLost(FocusEvent evt)
            {
                // Commits the typed notes when focus leaves, so that the getValue call in
                // submitChallan picks them up.
                notesField.commitValue();
            }
        });
        grossWeightField.setCaption("Gross Weight");
        grossWeightField.addFocusListener(new FocusAdapter()
        {
        });
        otherDetailsButton.setMnemonic('D');
        otherDetailsButton.setText("Other Details");
        otherDetailsButton.addActionListener(evt -> showOtherDetails());
        printRatePanel.setBackground(new Color(255, 204, 153));
        printRatePanel.setBorder(BorderFactory.createTitledBorder("Print Rate (+)"));
        percentField.setHorizontalAlignment(11);
        percentField.setText("0.00");
        // Leaving the percent field runs normalizePercent. A non-zero percent then clears the
        // per-unit field.
        percentField.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusGained(FocusEvent evt)
            {
                percentField.selectAll();
            }

            @Override
            public void focusLost(FocusEvent evt)
            {
                normalizePercent();
            }
        });
        percentField.addKeyListener(new KeyAdapter()
        {
        });
        unitField.setHorizontalAlignment(11);
        unitField.setText("0.00");
        // Leaving the per-unit field runs normalizeUnitRate, the mirror of the percent field, so
        // at most one print-rate mode is non-zero.
        unitField.addFocusListener(new FocusAdapter()
        {
            @Override
            public void focusGained(FocusEvent evt)
            {
                unitField.selectAll();
            }

            @Override
            public void focusLost(FocusEvent evt)
            {
                normalizeUnitRate();
            }
        });
        unitField.addKeyListener(new KeyAdapter()
        {
        });
        puLabel.setFont(new Font("Tahoma", 1, 13));
        puLabel.setHorizontalAlignment(0);
        puLabel.setText("P/Unit");
        percentLabel.setFont(new Font("Tahoma", 1, 13));
        percentLabel.setHorizontalAlignment(0);
        percentLabel.setText("%");
        // Two columns inside the print-rate box: the "%" label over the percent field, and
        // "P/Unit" over the per-unit field. In GroupLayout sizes, -1 is DEFAULT_SIZE, -2 is
        // PREFERRED_SIZE and 32767 lets a component stretch.
        GroupLayout groupLayout = new GroupLayout(printRatePanel);
        printRatePanel.setLayout(groupLayout);
        groupLayout.setHorizontalGroup(
                groupLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(groupLayout.createSequentialGroup()
                                .addGroup(groupLayout.createParallelGroup(Alignment.LEADING, false)
                                        .addComponent(percentLabel, -1, -1, 32767)
                                        .addComponent(percentField, -1, 58, 32767))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(unitField)
                                        .addComponent(puLabel, -1, 59, 32767)))
        );
        groupLayout.setVerticalGroup(
                groupLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(Alignment.TRAILING, groupLayout.createSequentialGroup()
                                .addGroup(groupLayout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(puLabel)
                                        .addComponent(percentLabel))
                                .addPreferredGap(ComponentPlacement.RELATED, -1, 32767)
                                .addGroup(groupLayout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(percentField, -2, -1, -2)
                                        .addComponent(unitField, -2, -1, -2)))
        );
        // Main form layout. Date, ledger, item, style and barcode rows sit on the left, and
        // challan number, purpose, type, batch and shelf on the right. The rate and amount line,
        // remarks and buttons sit beside the print-rate box. The table, notes, gross weight and
        // the submit and cancel buttons follow below.
        GroupLayout groupLayout1 = new GroupLayout(mainPanel);
        mainPanel.setLayout(groupLayout1);
        groupLayout1.setHorizontalGroup(
                groupLayout1.createParallelGroup(Alignment.LEADING)
                        .addGroup(Alignment.TRAILING, groupLayout1.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addGroup(groupLayout1.createParallelGroup(Alignment.LEADING)
                                        .addComponent(notesField, -1, -1, 32767)
                                        .addComponent(itemTable, -1, -1, 32767)
                                        .addGroup(Alignment.TRAILING, groupLayout1.createSequentialGroup()
                                                .addGroup(groupLayout1.createParallelGroup(Alignment.LEADING)
                                                        .addComponent(styleLabel)
                                                        .addComponent(issuedToLabel)
                                                        .addComponent(itemLabel)
                                                        .addComponent(packsLabel)
                                                        .addComponent(barcodeLabel)
                                                        .addComponent(dateLabel))
                                                .addGap(23, 23, 23)
                                                .addGroup(groupLayout1.createParallelGroup(Alignment.LEADING)
                                                        .addComponent(ledgerCombo, -1, -1, 32767)
                                                        .addComponent(itemCombo, -1, -1, 32767)
                                                        .addComponent(styleCombo, -1, -1, 32767)
                                                        .addGroup(groupLayout1.createSequentialGroup()
                                                                .addGroup(groupLayout1.createParallelGroup(Alignment.LEADING)
                                                                        .addComponent(dateField, -2, 174, -2)
                                                                        .addGroup(groupLayout1.createParallelGroup(Alignment.LEADING, false)
                                                                                .addGroup(groupLayout1.createSequentialGroup()
                                                                                        .addComponent(packsField, -2, 64, -2)
                                                                                        .addGap(18, 18, 18)
                                                                                        .addComponent(quantityLabel)
                                                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                                                        .addComponent(quantityField, -2, 84, -2)
                                                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                                                        .addComponent(unitsLabel))
                                                                                .addComponent(barcodeField)))
                                                                .addGap(0, 0, 32767)))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addGroup(groupLayout1.createParallelGroup(Alignment.LEADING, false)
                                                .addGroup(groupLayout1.createSequentialGroup()
                                                        .addGroup(groupLayout1.createParallelGroup(Alignment.TRAILING)
                                                                .addComponent(shelfLabel, Alignment.LEADING)
                                                                .addComponent(batchLabel, Alignment.LEADING)
                                                                .addGroup(Alignment.LEADING, groupLayout1.createParallelGroup(Alignment.TRAILING, false)
                                                                        .addComponent(typeLabel, Alignment.LEADING, -1, -1, 32767)
                                                                        .addComponent(purposeLabel, Alignment.LEADING)))
                                                        .addGap(24, 24, 24)
                                                        .addGroup(groupLayout1.createParallelGroup(Alignment.TRAILING, false)
                                                                .addComponent(purposeCombo, -1, -1, 32767)
                                                                .addComponent(typeCombo, Alignment.LEADING, -1, -1, 32767)
                                                                .addComponent(batchCombo, Alignment.LEADING, -1, -1, 32767)
                                                                .addComponent(shelfCombo, Alignment.LEADING, -2, 227, -2)))
                                                .addGroup(groupLayout1.createSequentialGroup()
                                                        .addComponent(challanNoLabel)
                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                        .addComponent(challanNoField, -2, 227, -2))))
                                .addGroup(groupLayout1.createSequentialGroup()
                                        .addComponent(grossWeightField, -2, 265, -2)
                                        .addGap(65, 65, 65)
                                        .addComponent(otherDetailsButton)
                                        .addPreferredGap(ComponentPlacement.RELATED, -1, 32767)
                                        .addComponent(submitButton, -2, 74, -2)
                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                        .addComponent(cancelButton, -2, 78, -2))
                                .addGroup(groupLayout1.createSequentialGroup()
                                        .addGroup(groupLayout1.createParallelGroup(Alignment.LEADING)
                                                .addGroup(groupLayout1.createSequentialGroup()
                                                        .addPreferredGap(ComponentPlacement.RELATED, 361, 32767)
                                                        .addComponent(rateLabel)
                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                        .addComponent(rateField, -2, 65, -2)
                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                        .addComponent(amountLabel)
                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                        .addComponent(amountField, -2, 70, -2))
                                                .addGroup(Alignment.TRAILING, groupLayout1.createSequentialGroup()
                                                        .addComponent(remarksLabel)
                                                        .addGap(23, 23, 23)
                                                        .addComponent(remarksField, -2, 222, -2)
                                                        .addPreferredGap(ComponentPlacement.RELATED, -1, 32767)
                                                        .addComponent(rememberCheck)
                                                        .addGap(13, 13, 13)
                                                        .addComponent(addButton, -2, 63, -2)
                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                        .addComponent(deleteButton, -2, 73, -2)))
                                        .addPreferredGap(ComponentPlacement.RELATED)
                                        .addComponent(printRatePanel, -2, -1, -2)))
                                .addContainerGap())
        );
        // Axis 0 is horizontal, so Delete and Submit share the same width.
        groupLayout1.linkSize(0, new Component[]{deleteButton, submitButton});
        groupLayout1.setVerticalGroup(
                groupLayout1.createParallelGroup(Alignment.LEADING)
                        .addGroup(groupLayout1.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(groupLayout1.createParallelGroup(Alignment.LEADING, false)
                                        .addGroup(groupLayout1.createSequentialGroup()
                                                .addGroup(groupLayout1.createParallelGroup(Alignment.LEADING)
                                                        .addComponent(dateLabel)
                                                        .addComponent(dateField, -2, -1, -2))
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addGroup(groupLayout1.createParallelGroup(Alignment.LEADING)
                                                        .addComponent(issuedToLabel)
                                                        .addComponent(ledgerCombo, -2, -1, -2))
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addGroup(groupLayout1.createParallelGroup(Alignment.LEADING)
                                                        .addComponent(itemLabel)
                                                        .addComponent(itemCombo, -2, -1, -2))
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addGroup(groupLayout1.createParallelGroup(Alignment.TRAILING)
                                                        .addComponent(styleLabel)
                                                        .addComponent(styleCombo, -2, -1, -2))
                                                .addPreferredGap(ComponentPlacement.RELATED, -1, 32767)
                                                .addGroup(groupLayout1.createParallelGroup(Alignment.BASELINE)
                                                        .addComponent(barcodeLabel)
                                                        .addComponent(barcodeField, -2, -1, -2)))
                                        .addGroup(groupLayout1.createSequentialGroup()
                                                .addGap(120, 120, 120)
                                                .addComponent(shelfLabel))
                                        .addGroup(groupLayout1.createSequentialGroup()
                                                .addGroup(groupLayout1.createParallelGroup(Alignment.BASELINE)
                                                        .addComponent(challanNoLabel)
                                                        .addComponent(challanNoField, -2, -1, -2))
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addGroup(groupLayout1.createParallelGroup(Alignment.LEADING)
                                                        .addGroup(groupLayout1.createSequentialGroup()
                                                                .addComponent(purposeLabel)
                                                                .addGap(14, 14, 14)
                                                                .addComponent(typeLabel)
                                                                .addGap(14, 14, 14)
                                                                .addComponent(batchLabel))
                                                        .addGroup(groupLayout1.createSequentialGroup()
                                                                .addComponent(purposeCombo, -2, -1, -2)
                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                .addComponent(typeCombo, -2, -1, -2)
                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                .addComponent(batchCombo, -2, -1, -2)))
                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                .addComponent(shelfCombo, -2, -1, -2)))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addGroup(groupLayout1.createParallelGroup(Alignment.LEADING)
                                        .addGroup(groupLayout1.createSequentialGroup()
                                                .addGroup(groupLayout1.createParallelGroup(Alignment.CENTER)
                                                        .addComponent(rateLabel)
                                                        .addComponent(rateField, -2, -1, -2)
                                                        .addComponent(amountLabel)
                                                        .addComponent(amountField, -2, -1, -2)
                                                        .addGroup(groupLayout1.createParallelGroup(Alignment.LEADING)
                                                                .addGroup(groupLayout1.createParallelGroup(Alignment.CENTER)
                                                                        .addComponent(packsLabel)
                                                                        .addComponent(packsField, -2, -1, -2))
                                                                .addGroup(groupLayout1.createParallelGroup(Alignment.BASELINE)
                                                                        .addComponent(quantityField, -2, -1, -2)
                                                                        .addComponent(unitsLabel)
                                                                        .addComponent(quantityLabel))))
                                                .addGap(18, 18, 18)
                                                .addGroup(groupLayout1.createParallelGroup(Alignment.CENTER)
                                                        .addComponent(remarksLabel)
                                                        .addComponent(remarksField, -2, -1, -2)
                                                        .addComponent(addButton)
                                                        .addComponent(deleteButton)
                                                        .addComponent(rememberCheck, -2, 20, -2))
                                        )
                                        .addComponent(printRatePanel, -2, -1, -2))
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(itemTable, -1, 199, 32767)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(notesField, -2, -1, -2)
                                .addGroup(groupLayout1.createParallelGroup(Alignment.CENTER)
                                        .addComponent(grossWeightField, -2, -1, -2)
                                        .addComponent(submitButton)
                                        .addComponent(cancelButton)
                                        .addComponent(otherDetailsButton))
                                .addContainerGap())
        );
        // Axis 1 is vertical. The four action buttons share one height, and the six lookup combos
        // share another.
        groupLayout1.linkSize(1, new Component[]{addButton, cancelButton, deleteButton, submitButton});
        groupLayout1.linkSize(1, new Component[]{purposeCombo, batchCombo, styleCombo, typeCombo, itemCombo, ledgerCombo});
        // The panel itself holds only mainPanel at its preferred width, with a stretching gap to
        // its right and full height.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(mainPanel, -2, -1, -2)
                                .addGap(0, 0, 32767))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(mainPanel, Alignment.TRAILING, -1, -1, 32767)
        );
        // Type and style captions go through the translator, so they can show a renamed term
        // instead of the fixed text set earlier.
        this.typeLabel.setText(Translator.getInstance().localize("Type"));
        this.styleLabel.setText(Translator.getInstance().localize("Style"));
        if (initialMode != null)
        {
            setMode(initialMode);
        }
        // Ledger, item, type and style choices are loaded from the client caches when the panel is
        // built. reloadLedgers refreshes only the ledger list afterwards.
        this.ledgerCombo.setItems(AppCache2.getInstance().getLedgerNames(false));
        this.itemCombo.setItems(AccountListProvider.getInstance().getItemNames(0L, false));
        this.typeCombo.setOptions(AccountListProvider.getInstance().getTypeNames());
        this.styleCombo.setOptions(AccountListProvider.getInstance().getStyleNames());
        LookupField accountComboBox = this.shelfCombo;
        AppCache2 shelves = AppCache2.getInstance();
        // The shelf list must be loaded before the restore below, because the remembered shelf is
        // checked against this same list.
        accountComboBox.setItems(shelves.getShelfNames());
        // The remembered "Issue_Shelf" is restored only if that shelf still exists. Otherwise the
        // selection is blank when shelves exist, or "Store" when there are none.
        if (ClientDataCache.getInstance().getSettings().isShelfEnabled()) {
            AppCache2 shelves1 = AppCache2.getInstance();
            if (!shelves1.getShelfNames().contains(SettingsStore.getInstance().getStringSetting("Issue_Shelf")))
                if (shelves1.getShelfNames().size() > 0) {
                    LookupField shelCombName = this.shelfCombo;
                    shelCombName.selectValue("");
                } else {
                    LookupField shelCombName = this.shelfCombo;
                    shelCombName.selectValue("Store");
                }
            else {
                LookupField shelCombName = this.shelfCombo;
                shelCombName.selectValue(SettingsStore.getInstance().getStringSetting("Issue_Shelf"));
            }
        } else {
            LookupField shelCombName = this.shelfCombo;
            shelCombName.selectValue("Store");
        }
        // Without shelf support the combo stays inactive with "Store" selected, so every row gets
        // shelf id 0.
        this.shelfLabel.setEnabled(false);
        this.shelfCombo.setActive(false);
        if (ClientDataCache.getInstance().getSettings().isShelfEnabled()) {
            this.shelfLabel.setVisible(true);
            this.shelfLabel.setEnabled(true);
            this.shelfCombo.setVisible(true);
            this.shelfCombo.setActive(true);
        }
        JLabel jLabel = this.shelfLabel;
        Translator.getInstance();
        // Translator.getInstance is called for its side effect only, and the static caption call
        // supplies the shelf label text.
        jLabel.setText(Translator.caption("Shelf"));
        // Defaults for a new line are the "General" type and style, and zero quantity, rate and
        // amount. Quantity uses three decimals and money uses two.
        this.typeCombo.selectValue("General");
        this.styleCombo.selectValue("General");
        this.quantityField.setText("0.000");
        this.rateField.setText("0.00");
        this.amountField.setText("0.00");
        // Auto-complete is switched on for the editors of the ledger, item, batch and purpose
        // combos, so typing narrows their lists.
        BillCalculator.enableAutoComplete(this.ledgerCombo.editor, true);
        BillCalculator.enableAutoComplete(this.itemCombo.editor, true);
        BillCalculator.enableAutoComplete(this.batchCombo.editor, true);
        BillCalculator.enableAutoComplete(this.purposeCombo.editor, true);
        this.rows = new Vector();
        // The panel is the table's data provider, so the table calls back into getValueAt,
        // setValueAt and the column methods below for this rows vector.
        this.itemTable.setDataProvider(this);
        this.itemTable.setRows(rows);
        // Notes suggestions use the same remark list as the remarks field.
        notesField.setSuggestions(ClientDataCache.getInstance().getRemarkList());
        ListRequest expenseRequest;
        (expenseRequest = new ListRequest()).setRequestType("ExPrs");
        // The "ExPrs" list reply arrives in handleItems and fills the purpose combo.
        appContext.sendRequest(expenseRequest);
        // focusDate offers the same focus request later, aimed at the date field's inner text
        // field.
        dateField.requestFocus();
        // Shortcuts: Ctrl+S submit, Ctrl+W cancel, Ctrl+Y delete, Ctrl+F1 add.
        KeyStroke keySubmit = KeyStroke.getKeyStroke('S', 2);

        // Focus is moved to the Submit button first, as a mouse click would do, and then the
        // challan is submitted.
        ActionListener submitAction = evt ->
        {
            submitButton.requestFocus();
            submitChallan();

        };

        // Condition 2 is WHEN_IN_FOCUSED_WINDOW, so each shortcut works from any field in the
        // window, not only when its button has focus.
        this.submitButton.registerKeyboardAction(submitAction, keySubmit, 2);
        KeyStroke keyCancel = KeyStroke.getKeyStroke('W', 2);

        ActionListener cancelAction = evt -> closeForm();

        this.cancelButton.registerKeyboardAction(cancelAction, keyCancel, 2);
        KeyStroke keyzDelete = KeyStroke.getKeyStroke('Y', 2);

        ActionListener delAction = evt -> deleteRow();

        this.deleteButton.registerKeyboardAction(delAction, keyzDelete, 2);
        // Key code 112 is F1, and modifier 2 is Ctrl.
        KeyStroke keyaddRow = KeyStroke.getKeyStroke(112, 2);

        // Like the submit shortcut, the add shortcut moves focus to its button before running
        // addRow.
        ActionListener addAction = evt ->
        {
            addButton.requestFocus();
            addRow();

        };

        this.addButton.registerKeyboardAction(addAction, keyaddRow, 2);
        // The keys are names the FocusOrderPolicy uses to arrange tab order across these
        // components. mainPanel was made a focus traversal policy provider earlier, so the policy
        // applies there.
        Hashtable components;
        (components = new Hashtable()).put("txtFDt", this.dateField.textField);
        components.put("CombLedger", this.ledgerCombo.editor);
        components.put("txtChallan", this.challanNoField);
        components.put("CombPur", this.purposeCombo.editor);
        components.put("ItemName", this.itemCombo.editor);
        components.put("CombType", this.typeCombo.editor);
        components.put("CombStyle", this.styleCombo.editor);
        components.put("Barcode", this.barcodeField);
        components.put("txtPacks", this.packsField);
        components.put("txtQty", this.quantityField);
        components.put("txtRate", this.rateField);
        components.put("txtAmount", this.amountField);
        components.put("txtRemark", this.remarksField);
        components.put("chkRem", this.rememberCheck);
        components.put("btnAdd", this.addButton);
        components.put("btnDelete", this.deleteButton);
        FocusOrderPolicy policy;
        (policy = new FocusOrderPolicy(components)).init();
        this.mainPanel.setFocusTraversalPolicy(policy);
    }

    /**
     * Can be called from the constructor or later. It changes the title, the ledger caption and
     * whether rate and amount are editable for the given mode.
     */
    public final void setMode(String mode)
    {
        this.mode = mode;
        // Switching mode clears the batch list; plain Issue also locks rate and amount, which then
        // come only from batch selection.
        this.batchCombo.setItems((ArrayList) null);
        // A mode name not listed here keeps the previous border. The lock on rate and amount set
        // for "Issue" is never released by the other branches, so switching away from Issue leaves
        // those fields read-only.
        if (this.mode.trim().equals("Issue"))
        {
            this.mainPanel.setBorder(AppContext.titledBorder("Stock Issue"));
            this.rateField.setEditable(false);
            this.amountField.setEditable(false);
        }
        else if (this.mode.trim().equals("Receipt"))
        {
            this.mainPanel.setBorder(AppContext.titledBorder("Stock Receipt"));
        }
        else if (this.mode.trim().equals("Jewl_Issue"))
        {
            this.mainPanel.setBorder(AppContext.titledBorder("Repair Issue"));
        }
        else if (this.mode.trim().equals("Jewl_Receipt"))
        {
            this.mainPanel.setBorder(AppContext.titledBorder("Repair Receipt"));
        }
        else if (this.mode.trim().equals("Rest_Issue"))
        {
            this.mainPanel.setBorder(AppContext.titledBorder("Store Issue"));
        }
        // Receipt modes label the ledger "From"; the challan number field is editable in every
        // mode.
        if (!this.mode.trim().equals("Issue") && !this.mode.trim().equals("Jewl_Issue") && !this.mode.trim().equals("Rest_Issue"))
        {
            // The "From" caption is never set back to "Issued to", so switching from a receipt
            // mode to an issue mode keeps "From".
            this.issuedToLabel.setText("From");
            this.challanNoField.setEditable(true);
        }
        else
        {
            this.challanNoField.setEditable(true);
        }
    }

    /**
     * Dispatches on the reply's request type. BARCODE_EX_ISSUE adds one scanned row,
     * Convert_Excise adds priced rows, Stock_Audit_Convert_Issue adds rows unchanged, and any
     * other type fills the purpose list. A null or empty result list is ignored.
     */
    public final void handleItems(ListRequest request)
    {
        if ((request.getResults() != null) && (!request.getResults().isEmpty()))
        {
            // A request with a null type cannot reach this check, because getResults was already
            // called on the request above.
            if ((request != null) && (request.getRequestType().trim().equals("BARCODE_EX_ISSUE")))
            {
                if (this.rows == null)
                {
                    this.rows = new Vector();
                }
                BarcodeItem barcodeItem;
                ChallanItem item;
                (item = ItemConverter.toChallanItem(barcodeItem = (BarcodeItem) request.getResults().elementAt(0))).setRate(ValueFormatter.orZero(barcodeItem.getRate()));
                if ((StringUtils.equalsAny(item.getBatchType(), new String[]
                        {"R"})) && (ValueFormatter.compare(item.getRate(), BigDecimal.ZERO) == 0))
                {
                    item.setRate(ValueFormatter.parse("1"));
                }
                BigDecimal itemRate = item.getRate();
                BillCalculator.getInstance();
                // The print rate comes from applyPrintRate with the looked-up base rate. For
                // example, with both print-rate fields at zero, a rate of 100 and a looked-up rate
                // of 120 give 120, while a looked-up rate of 1 or less keeps 100.
                item.setPrintRate(applyPrintRate(itemRate, BillCalculator.lookupRate(item.getItemId(), item.getTypeId(), item.getStyleId(), true)));

                // Barcode rows go straight into the table without addRow's checks on ledger,
                // purpose, shelf, quantity or amount.
                rows.add(item);
                itemTable.setRows(rows);
            }
            else
            {
                ChallanItem item;
                BigDecimal itemRate;
                if ((request.getRequestType() != null) && (request.getRequestType().equals("Convert_Excise")))
                {
                    // The shelf is looked up by the name selected now; converted rows on any other
                    // shelf only raise a warning and are still added.
                    ShelfEntry entry = (ShelfEntry) ClientDataCache.getInstance().getShelvesByName().get(this.shelfCombo.getSelectedValue());
                    for (int i = 0; i < request.getResults().size(); i++)
                    {
                        item = (ChallanItem) request.getResults().elementAt(i);
                        if ((StringUtils.equalsAny(item.getBatchType(), new String[]
                                {"R"})) && (ValueFormatter.compare(item.getRate(), BigDecimal.ZERO) == 0))
                        {
                            item.setRate(ValueFormatter.parse("1"));
                        }
                        // The cost rate is taken from the rate after the R-type zero has been
                        // raised to 1.
                        item.setCostRate(ValueFormatter.orZero(item.getRate()));
                        itemRate = item.getRate();
                        BillCalculator.getInstance();
                        // For converted rows the adjusted rate is stored as list rate, and the
                        // print rate is left as delivered, unlike the barcode branch, which sets
                        // the print rate.
                        item.setListRate(applyPrintRate(itemRate, BillCalculator.lookupRate(item.getItemId(), item.getTypeId(), item.getStyleId(), true)));
                        if ((entry != null) && (item.getShelfId() != entry.getId()))
                        {
                            MessageDialogs.showWarning(this.topComponent, "Different shelf data entered.");
                        }
                    }
                    // The whole result vector is appended after the loop, so a shelf mismatch does
                    // not stop any row from being added.
                    this.rows.addAll(request.getResults());
                    // the table is handed the rows again: after a cleared form (clearForm, DataTablePanel.clearRows) it holds a vector of its own
                    this.itemTable.setRows(this.rows);
                }
                else if ((request.getRequestType() != null) && (request.getRequestType().equals("Stock_Audit_Convert_Issue")))
                {
                    // Stock-audit conversion rows are appended exactly as received, with no rate
                    // or shelf handling.
                    this.rows.addAll(request.getResults());
                    this.itemTable.setRows(this.rows);
                }
                else
                {
                    // Any other reply type is read as the purpose list, and its entries are kept
                    // so submitChallan can map the name to an id.
                    ArrayList purpose = new ArrayList();
                    this.challanItems = request.getResults();
                    for (int i = 0; i < request.getResults().size(); i++)
                    {
                        purpose.add(((PurposeEntry) request.getResults().elementAt(i)).getName());
                    }
                    // Replacing the combo items leaves the purpose selection to the user.
                    // loadChallan selects only "Manufacturing".
                    this.purposeCombo.setItems(purpose);
                }
            }
        }
    }

    /**
     * Shows a saved challan for editing. With a null message it only hands the current rows back
     * to the table.
     */
    public final void loadChallan(ChallanMessage message)
    {
        if (this.rows == null)
        {
            this.rows = new Vector();
        }
        if (message != null)
        {
            // The panel now works on the message's own item vector, so edits to the table change
            // the loaded challan's items.
            this.rows = message.getItems();
            // A ledger id unknown to the app context gives null and fails here.
            this.ledgerCombo.selectValue(this.appContext.ledgerById(message.getLedgerId()).getName());
            this.editing = true;
            this.editingId = message.getId();
            this.dateField.setDate(message.getDate());
            // The date of a loaded challan is locked; clearForm unlocks it again.
            this.dateField.setDateEditable(false);
            this.challanNoField.setText(message.getChallanNo());
            this.notesField.setValue(message.getNotes());
            // A null gross weight shows as "0" rather than an empty field.
            this.grossWeightField.setValue(ValueFormatter.orZero(message.getGrossWeight()).toString());
            // Only purpose id 1 is shown by name ("Manufacturing"); any other id leaves the
            // purpose combo blank.
            this.purposeCombo.selectValue(message.getPurposeId() == 1L ? "Manufacturing" : "");
            // Storing the message here makes getChallanRequest and the other-details dialog work
            // on the loaded challan, and submitChallan sends it with a modify flag.
            this.challan = message;
        }
        this.itemTable.setRows(this.rows);
    }

    public final void focusDate()
    {
        this.dateField.textField.requestFocus();
    }

    /**
     * Removes the selected table row from rows. With no rows it only informs the user, and with
     * rows but no selection it warns and stops.
     */
    final void deleteRow()
    {
        if ((this.rows == null) || (this.rows.isEmpty()))
        {
            MessageDialogs.showInfo(this, "There is no Data to Delete");
        }
        else
        {
            if (this.itemTable.getSelectedRow() == -1)
            {
                MessageDialogs.showWarning(this, "The Delete operation cannot be performed");
                return;
            }
            int selectedRow = this.itemTable.getSelectedRow();
            // The selection is cleared before the row is removed, so no stale index stays selected
            // after the table reloads.
            this.itemTable.getTable().setRowSelectionAllowed(true);
            this.itemTable.getTable().clearSelection();
            // Both branches do the same thing: remove the selected row and reload the table.
            if (selectedRow != 0)
            {
                this.rows.remove(selectedRow);
                this.itemTable.setRows(this.rows);
            }
            else
            {
                this.rows.remove(selectedRow);
                this.itemTable.setRows(this.rows);
            }
        }
    }

    /**
     * Clearing the form before closing empties rows, which for a loaded challan is the message's
     * own item list.
     */
    final void closeForm()
    {
        int option;
        // Only option 0 (confirm) clears the form and closes the window; any other answer leaves
        // it open.
        if ((option = MessageDialogs.confirm((java.awt.Component) this.topComponent, (Object) "Do you want to close this Form ", "Cancel")) == 0)
        {
            clearForm();
            this.topComponent.close();
        }
    }

    /**
     * Lazily supplies the shared message. Submit, getOtherDetails, applyOtherDetails and
     * showOtherDetails all go through it, so they see the same object.
     */
    final ChallanMessage getChallanRequest()
    {
        // The message is created once, on first use, and dated from the date field at that moment.
        // submitChallan sets its date again.
        if (this.challan == null)
        {
            this.challan = new ChallanMessage();
            this.challan.setDate(this.dateField.getDate());
        }
        return this.challan;
    }

    /**
     * Runs the checks in order: purpose chosen and mapped to an id, at least one row, a ledger
     * typed and a ledger that exists. It then fills the shared message and sends it once the entry
     * date is accepted.
     */
    final void submitChallan()
    {
        long purId = 0L;
        if (this.purposeCombo.getSelectedText().isEmpty())
        {
            MessageDialogs.showInfo(this, "Purpose not defined.");
            return;
        }
        // challanItems holds the purpose list from handleItems. If no purpose reply has arrived it
        // is null and this loop throws.
        for (int i = 0; i < this.challanItems.size(); i++)
        {
            PurposeEntry purpose;
            // The purpose is matched by the selected value while emptiness was checked on the
            // selected text. When no name matches, purId stays 0, and when names repeat the last
            // match wins.
            if ((purpose = (PurposeEntry) this.challanItems.elementAt(i)).getName().equals(this.purposeCombo.getSelectedValue()))
            {
                purId = purpose.getId();
            }
        }
        if ((this.rows == null) || (this.rows.isEmpty()))
        {
            MessageDialogs.showWarning(this.topComponent, "There is no issued items against this challan");
            this.itemCombo.requestFocus();
            this.itemCombo.editor.selectAll();
            return;
        }
        if (this.ledgerCombo.getSelectedText().trim().isEmpty())
        {
            MessageDialogs.showWarning(this.topComponent, "Please select any specified account");
            this.ledgerCombo.requestFocus();
            this.ledgerCombo.editor.selectAll();
            return;
        }
        if (this.appContext.ledgerByName(this.ledgerCombo.getSelectedValue()) == null)
        {
            MessageDialogs.showWarning(this.topComponent, "Please select valid account");
            this.ledgerCombo.requestFocus();
            this.ledgerCombo.editor.selectAll();
            return;
        }
        ChallanMessage request;
        (request = getChallanRequest()).setOrderId(0L);
        request.setInvoiceId(0L);
        request.setVoucherId(0L);
        request.setAgentId(0L);
        request.setPurposeId(purId);
        request.setTransporterId(0L);
        request.setBrokerId(0L);
        request.setLedgerId(this.appContext.ledgerByName(this.ledgerCombo.getSelectedValue()).getId());
        request.setConsigneeId(0L);

        // The message carries the panel's rows vector, so later table edits after a failed date
        // check still apply on the next submit.
        request.setItems(this.rows);
        request.setDepartmentId(0L);
        request.setProjectId(0L);
        request.setBranchId(0L);
        request.setIssueChallanNo(null);
        request.setReceiptChallanNo(null);
        // The notes are cleared and then set again straight away from the notes field.
        request.setNotes(null);
        // Gross weight is read from its text field at submit, so a value from the other-details
        // dialog only counts if it is still shown in the field.
        request.getExtraDetails().setGrossWeight(ValueFormatter.parse(this.grossWeightField.getValue()));
        request.setNotes(this.notesField.getValue());

        if ((this.mode.trim().equals("Issue")) || (this.mode.trim().equals("Jewl_Issue")) || (this.mode.trim().equals("Rest_Issue")))
        {
            // Direction "A" marks the three issue modes and "B" every other mode, which decides
            // whether the challan number is sent as the issue number or the receipt number.
            request.setDirection("A");

            request.setIssueChallanNo(this.challanNoField.getText());
            request.setIssueEntry(true);
        }
        else
        {
            request.setReceiptChallanNo(this.challanNoField.getText());
            request.setDirection("B");
        }
        // Every challan from this form is sent with voucher type "J" and job id 0, whatever the
        // mode.
        request.setVoucherType("J");
        request.setJobId(0L);
        // Entry date from the date field, time of day from the clock.
        Calendar calendar = Calendar.getInstance();
        Date date = this.dateField.getDate();

        // Date.getYear counts from 1900, so 1900 is added back; getMonth is already zero-based,
        // which matches GregorianCalendar.
        request.setDate(new GregorianCalendar(date.getYear() + 1900, date.getMonth(), date.getDate(), calendar
                .getTime().getHours(), calendar.getTime().getMinutes(), calendar
                .getTime().getSeconds()).getTime());
        // If the entry date is not accepted, nothing is sent and the Submit button stays enabled.
        if (this.numberParser2.isValidEntryDate(this.dateField.getDate()))
        {
            // Submit stays disabled until addRow or clearForm turns it back on, which blocks a
            // double send.
            this.submitButton.setEnabled(false);
            if (this.editing)
            {
                // When a loaded challan is saved it is sent as a change to editingId, not as a new
                // entry.
                request.setModifyRequest(true);
                request.setModifyId(this.editingId);
            }
            else
            {
                request.setModifyRequest(false);
                request.setModifyId(0L);
            }
            this.appContext.sendRequest(request);
        }
    }

    /**
     * Adds a new line from the entry fields, or updates the selected line when the Add button
     * shows another caption. The Auto Adjust batch choice splits one entry across several stocked
     * batches instead of adding a single row.
     */
    final void addRow()
    {
        // Submit is switched back on as soon as rows are being changed again, since submitChallan
        // disables it while a save is in flight.
        this.submitButton.setEnabled(true);
        // Each check shows its own message on failure and stops the add. The order is ledger,
        // purpose, item, type, then style.
        if ((FieldValidator.validateSelection(this.ledgerCombo, "'Issued to'")) &&
                (FieldValidator.validateSelection(this.purposeCombo, "Purpose")) &&
                (FieldValidator.validateSelection(this.itemCombo, "Item Name")) &&
                (FieldValidator.validateSelection(this.typeCombo, "Type")) &&
                (FieldValidator.validateSelection(this.styleCombo, "Style")))
        {
            // A batch must be chosen only when the combo offers any; items without batches are
            // added with no batch.
            if (this.batchCombo.getItemCount() > 0) {
                if (this.batchCombo.getSelectedText().isEmpty()) {
                    MessageDialogs.showInfo(this, "Batch not defined.");
                    return;
                }
            }

            // Comparing with null checks against zero here, so a blank or zero quantity stops the
            // add.
            if (ValueFormatter.compare(ValueFormatter.parse(this.quantityField.getText()), null) == 0)
            {
                MessageDialogs.showWarning(this.topComponent, "Quantity is zero\n Entry cannot be added");
                return;
            }
            if (ValueFormatter.compare(ValueFormatter.parse(this.amountField.getText()), null) == 0)
            {
                MessageDialogs.showWarning(this.topComponent, "Amount is zero\n Entry cannot be added");
                return;
            }
            if (this.shelfCombo.getSelectedText().isEmpty())
            {
                MessageDialogs.showWarning(this.topComponent, "Please Select Shelf First");
                this.shelfCombo.requestFocus();
                return;
            }
            if (this.rows == null)
            {
                this.rows = new Vector();
            }
            ChallanItem row;
            // A caption other than "Add" means a row was picked for editing, and its index is
            // taken from the current table selection.
            if (this.addButton.getText().trim().equals("Add"))
            {
                row = new ChallanItem();
            }
            else
            {
                // In edit mode the row object already in the table is changed directly, so the
                // edits show after refreshRows without being re-added.
                row = (ChallanItem) this.rows.elementAt(this.itemTable.getSelectedRow());
            }
            // The item is found by its selected name, and its unit decides the conversion of the
            // typed quantity below.
            ItemMaster item = this.appContext.itemByName(this.itemCombo.getSelectedValue());
            int defaultUnitId = this.appContext.unitIndexOf(item.getUnit());
            row.setItemCode(item.getCode());
            row.setItemId(item.getId());
            row.setRemarks(this.remarksField.getText());
            // The print rate is reset to zero on every add and only list rate is derived; column 9
            // shows the print rate and can be edited there.
            row.setPrintRate(BigDecimal.ZERO);
            // Cost rate defaults to 1 and is replaced by the entered rate only in plain "Issue"
            // mode.
            row.setCostRate(BigDecimal.ONE);
            row.setEntryType("O");
            row.setLedgerId(this.appContext.ledgerByName(this.ledgerCombo.getSelectedValue()).getId());
            row.setReferenceId(0L);
            row.setTypeId(this.appContext.typeIdOf(this.typeCombo.getSelectedValue()));
            row.setStyleId(this.appContext.styleIdOf(this.styleCombo.getSelectedValue()));
            row.setRate(ValueFormatter.parse(this.rateField.getText()));
            BigDecimal itemRate = row.getRate();
            BillCalculator.getInstance();
            // Example of the list rate: with rate 100 and 5 in the percent field, applyPrintRate
            // gives 105. With both print-rate fields zero and a looked-up rate of 80, it gives 80.
            row.setListRate(applyPrintRate(itemRate, BillCalculator.lookupRate(row.getItemId(), row.getTypeId(), row.getStyleId(), true)));
            // A real batch copies its batch id and its type and style onto the row, so the batch's
            // type and style take the place of the combo values set just above.
            if (!this.batchCombo.getSelectedText().trim().startsWith("Auto Adjust") && this.batchCombo.getSelectedText().trim().length() != 0)
            {
                BatchStock thisBatch;
                // The key is the combo text exactly as shown. A label that is missing from the map
                // gives null and fails on the next line.
                thisBatch = this.autoAdjustEntries.get(this.batchCombo.getSelectedValue());
                row.setBatchType(thisBatch.getBatchType());
                row.setBatchId(thisBatch.getBatchId());
                row.setTypeId(thisBatch.getTypeId());
                row.setStyleId(thisBatch.getStyleId());
            }
            // In plain Issue mode the cost rate equals the rate entered. In every other mode it
            // stays at the 1 set above.
            if (this.mode.trim().equals("Issue"))
            {
                row.setCostRate(ValueFormatter.parse(this.rateField.getText()));
            }
            // "Store" stands for shelf id 0, and getValueAt maps id 0 or below back to "Store".
            if (this.shelfCombo.getSelectedValue().equals("Store"))
            {
                row.setShelfId(0L);
            }
            else
            {
                // A named shelf is looked up in the cache's name map, and its id is stored on the
                // row.
                row.setShelfId(((ShelfEntry) ClientDataCache.getInstance().getShelvesByName().get(this.shelfCombo.getSelectedValue())).getId());
            }
            // The quantity typed in the item's default unit is turned into base units before it is
            // stored.
            row.setQuantity(this.numberParser2.toBaseQuantity(defaultUnitId, ValueFormatter.parse(this.quantityField.getText())));
            row.setDiscount(BigDecimal.ZERO);
            // The packs text is parsed as an amount, and any fractional part is cut off by
            // longValue.
            row.setPacks(this.numberParser2.parseAmount(this.packsField.getText()).longValue());
            row.setItemId(item.getId());
            row.setPosted(false);
            // A batch type without a batch id means the batch lookup failed, so the row is refused
            // before it can reach the table.
            if ((row.getBatchType() != null) && (row.getBatchId() == 0L))
            {
                MessageDialogs.showInfo(this.topComponent, "Selected batch to issue is not valid, ReSelect");
                return;
            }
            // An R-type batch at rate zero is priced at 1. The same rule is applied in handleItems
            // and onBatchSelected.
            if ((StringUtils.equalsAny(row.getBatchType(), new String[]
                    {"R"})) && (ValueFormatter.compare(row.getRate(), BigDecimal.ZERO) == 0))
            {
                row.setRate(ValueFormatter.parse("1"));
            }
            row.setBatchName(this.selectedBatch);
            // The button caption is the mode flag: "Add" appends a new row, and any other caption
            // means the selected row was loaded for editing and is updated in place.
            if (this.addButton.getText().trim().equals("Add"))
            {
                // Only the split copies are added to rows here; the prepared row itself is not.
                // Example: with 10 entered and stocked batches of 4 and 8, if the 4 is visited
                // first it is taken whole, leaving 6, and the 8 batch then gets 6 and the loop
                // stops.
                if (this.batchCombo.getSelectedText().trim().startsWith("Auto Adjust"))
                {
                    // The map is rebuilt from the last batch reply, and only P, R, S and J batches
                    // with positive stock are kept. This also replaces the entries the batch combo
                    // selection looks up.
                    this.autoAdjustEntries.clear();
                    // rateDetails is set only by setRateDetails, so Auto Adjust depends on a batch
                    // reply having arrived for the current item.
                    for (int i = 0; i < this.rateDetails.getBatches().size(); i++)
                    {
                        BatchStock batchDetail;
                        // Comparing the quantity with null and getting 1 means the batch holds
                        // more than zero.
                        if (((batchDetail = (BatchStock) this.rateDetails.getBatches().elementAt(i)) != null) && ((batchDetail.getBatchType().equals("P")) || (batchDetail
                                .getBatchType().equals("R")) || (batchDetail.getBatchType()
                                .equals("S")) || (batchDetail.getBatchType()
                                .equals("J"))) &&
                                (ValueFormatter.compare(batchDetail.getQuantity(), null) == 1))
                        {
                            BillCalculator.getInstance();
                            String batch = BillCalculator.batchLabel(batchDetail);
                            this.autoAdjustEntries.put(batch.trim(), batchDetail);
                        }
                    }
                    // Spread the entered quantity over the batches that still have stock.
                    BigDecimal remQty = ValueFormatter.orZero(row.getQuantity());

                    // Hashtable iteration order is not insertion order, so which batches are drawn
                    // on first can vary between runs.
                    for (Map.Entry<String, BatchStock> pairs : this.autoAdjustEntries.entrySet()) {
                        BatchStock stockdetail;
                        if ((ValueFormatter.compare((stockdetail = pairs.getValue()).getQuantity(), BigDecimal.ZERO) == 1) &&
                                (ValueFormatter.compare(remQty, BigDecimal.ZERO) == 1))
                        {
                            // Each split row is a copy of the prepared row, so all of them share
                            // item, ledger, rate, shelf and remarks and differ only in batch and
                            // quantity.
                            ChallanItem newrow = ClientUtils.copy(row);

                            if (ValueFormatter.compare(remQty, stockdetail.getQuantity()) >= 0) {
                                newrow.setBatchType(stockdetail.getBatchType());
                                newrow.setBatchId(stockdetail.getBatchId());
                                newrow.setQuantity(stockdetail.getQuantity());
                                // If the batches together hold less than the entered quantity, the
                                // loop ends with remQty still above zero and the shortfall is
                                // dropped without a message.
                                remQty = remQty.subtract(stockdetail.getQuantity());
                                this.rows.add(newrow);

                            } else
                            {
                                newrow.setBatchType(stockdetail.getBatchType());
                                newrow.setBatchId(stockdetail.getBatchId());
                                newrow.setQuantity(remQty);
                                remQty = BigDecimal.ZERO;
                                this.rows.add(newrow);
                                // Once the last partial batch is used the remainder is zero, so
                                // the loop stops here instead of visiting the remaining batches.
                                break;
                            }
                        }
                    }
                }
                else
                {
                    this.rows.add(row);
                }
            }
            else
            {
                // Edits to a picked row were already made on the row object, so only the caption
                // and the table's enabled state are restored here.
                this.addButton.setText("Add");
                this.itemTable.setEnabled(true);
            }
            // New and split rows are pushed to the table, the selection is cleared and the view
            // scrolls to the last line.
            if (this.addButton.getText().trim().equals("Add"))
            {
                this.itemTable.setRows(this.rows);
                this.itemTable.getTable().setRowSelectionAllowed(true);
                this.itemTable.getTable().clearSelection();
                this.itemTable.scrollToBottom();
            }
            else
            {
                this.itemTable.refreshRows();
                this.addButton.setText("Add");
            }
            this.itemTable.setEnabled(true);
        }
    }

    /**
     * Resets the entry line, header text, rows and table for a new challan, and unlocks the date.
     * Type, style, shelf, notes and the print-rate fields keep their values.
     */
    public final void clearForm()
    {
        this.quantityField.setText("0.000");
        this.rateField.setText("0.00");
        this.amountField.setText("0.00");
        this.itemCombo.selectValue("");
        this.ledgerCombo.selectValue("");
        this.purposeCombo.selectValue("");
        this.remarksField.setText("");
        this.batchCombo.selectValue("");
        if (this.rows != null)
        {
            // Clearing the vector in place also empties a loaded challan's item list, because the
            // two share the same vector.
            this.rows.clear();
        }
        this.challanNoField.setEditable(true);
        // The batch list is emptied, so a batch reply must arrive again before a batch can be
        // chosen.
        this.batchCombo.setItems((ArrayList) null);
        this.challanNoField.setText("");
        this.grossWeightField.setValue("");
        this.itemTable.clearRows();
        this.itemTable.refreshRows();
        // Re-enables Submit after a send, so the next challan can be submitted.
        this.submitButton.setEnabled(true);
        // editingId is not reset, but with editing false it is not read.
        this.editing = false;
        this.dateField.setDate(new Date());
        this.dateField.setDateEditable(true);
    }

    /**
     * Totals are shown for the row number, quantity, amount and packs columns.
     */
    public final boolean showTotalForColumn(int column)
    {
        if ((column == 0) || (column == 2) || (column == 4) || (column == 8))
        {
            return true;
        }
        return false;
    }

    /**
     * Ten headers, in the same order as the cases in getValueAt and the classes in getcolumnClass.
     */
    public final String[] getColumnNames()
    {
        return new String[]{"#", "Item Name", "Quantity", "Rate", "Amount", "Remarks", "Shelf", "Tran Id",
                "Packs", "P?Rate"};
    }

    /**
     * Only quantity, remarks, packs and print rate can be edited in the table.
     */
    public final boolean isCellEditable(int rowIndex, int columnIndex)
    {
        if ((columnIndex == 2) || (columnIndex == 5) || (columnIndex == 8) || (columnIndex == 9))
        {
            return true;
        }
        return false;
    }

    /**
     * Must match the ten headers and the ten entries of the class array.
     */
    public final int getVisibleColumnCount()
    {
        return 10;
    }

    public final Class getcolumnClass(int columnIndex)
    {
        Class[] columnClass;
        // The array index must match getColumnNames and getValueAt; the table has 10 columns.
        return (columnClass = new Class[]{SerialNumberCellRenderer.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, String.class, String.class, long.class, BigDecimal.class, BigDecimal.class})[columnIndex];
    }

    /**
     * Reads row rowIndex from rows. Each column index picks one formatted field, and an index
     * outside 0 to 9 gives null.
     */
    public final Object getValueAt(int rowIndex, int columnIndex)
    {
        ChallanItem dse = (ChallanItem) this.rows.elementAt(rowIndex);
        switch (columnIndex)
        {
            case 0:
                // Row numbers are shown from 1, so the first row shows 1.
                return rowIndex + 1;
            case 1:
                return this.numberParser2.formatItemName(dse.getItemId(), dse.getTypeId(), dse.getStyleId());
            case 2:
                return this.numberParser2.formatQuantity(dse.getItemId(), dse.getQuantity());
            case 3:
                BigDecimal rate = dse.getRate();
                return AdcNumberFormatter.getDefault().setAmount(rate);
            case 4:
                // Example: quantity 3 and rate 12.50 show an amount of 37.50. The amount is
                // recomputed from the row each time it is drawn and is never stored on the row.
                BigDecimal qty = dse.getQuantity();
                BigDecimal rate1 = dse.getRate();
                // The amount multiplies the quantity by the rate after it has been formatted as an
                // amount, so it follows the displayed rate.
                BigDecimal amount = qty.multiply(AdcNumberFormatter.getDefault().setAmount(rate1));
                return AdcNumberFormatter.getDefault().setAmount(amount);
            case 5:
                return dse.getRemarks();
            case 6:
                if (dse.getShelfId() > 0L)
                {
                    // A shelf id missing from the shelf map gives null and fails on getName.
                    ShelfEntry shelfname = (ShelfEntry) ClientDataCache.getInstance().getShelvesById().get(dse.getShelfId());
                    return shelfname.getName();
                }
                return "Store";
            case 7:
                // The "Tran Id" column shows the batch id, which is 0 for rows added without a
                // batch.
                return dse.getBatchId();
            case 8:
                // Packs are stored as a whole number and shown through amount parsing, so 3 shows
                // in the amount format.
                return this.numberParser2.parseAmount(dse.getPacks() + "");
            case 9:
                BigDecimal rate2 = dse.getPrintRate();
                return AdcNumberFormatter.getDefault().setAmount(rate2);
        }
        return null;
    }

    public final void tableMouseClickedAction(MouseEvent evt)
    {
    }

    public final void setTableAttributes()
    {
        // Fixes column 0, the row number, at 40 pixels.
        this.itemTable.setColumnWidth(0, 40, 40);
    }

    public final void refreshTable()
    {
    }

    public final String getReportTitle()
    {
        return "";
    }

    /**
     * Writes an edited cell back to the row object. Only quantity, remarks, packs and print rate
     * are handled, matching isCellEditable, and a null value is ignored.
     */
    public final void setValueAt(Object value, int rowIndex, int columnIndex)
    {
        if (value != null)
        {
            ChallanItem dse = (ChallanItem) this.rows.elementAt(rowIndex);
            switch (columnIndex)
            {
                case 2:
                    // Zero or blank input is refused, and the row keeps its old quantity.
                    if (ValueFormatter.compare(ValueFormatter.parse(value.toString()), null) == 0)
                    {
                        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Quantity cannot be Zero");
                        return;
                    }
                    // Input above the available quantity is clamped to the available quantity; a
                    // row without an available quantity has no upper limit.
                    if ((ValueFormatter.compare(dse.getAvailableQuantity(), null) != 0) && (ValueFormatter.compare(
                            ValueFormatter.parse(value.toString()),
                            ValueFormatter.orZero(dse.getAvailableQuantity())) > 0))
                    {
                        dse.setQuantity(this.numberParser2.toBaseQuantity(this.appContext.unitOfItem(dse.getItemId()), dse.getAvailableQuantity()));
                        return;
                    }
                    // A quantity within range is converted from the typed text into base units of
                    // the item's unit.
                    dse.setQuantity(this.numberParser2.toBaseQuantityFromText(this.appContext.unitOfItem(dse.getItemId()), value.toString()));
                    return;
                case 5:
                    dse.setRemarks(value.toString());
                    return;
                case 8:
                    // Packs typed as "2.9" are stored as 2.
                    dse.setPacks(ValueFormatter.parse(value.toString()).longValue());
                    return;
                case 9:
                    // The print rate can be set per row here. addRow resets it to zero for every
                    // new row.
                    dse.setPrintRate(this.numberParser2.parseAmount(value.toString()));
                    return;
                default:
                    return;
            }
        }
    }

    public final String getParentName()
    {
        // This fixed name is returned to callers of getParentName and is kept apart from this
        // class's own name.
        return "com.as.finance.Ex_ChallanIssue";
    }

    public final void getAddBtnAction()
    {
    }

    /**
     * Asks for the batches of the selected item, type and style as of the form's date. The reply
     * fills the batch combo through setRateDetails.
     */
    final void requestBatches()
    {
        BatchRequest batchRequest;
        (batchRequest = new BatchRequest()).setItemId(this.appContext.itemByName(this.itemCombo.getSelectedValue()).getId());
        batchRequest.setTypeId(this.appContext.typeIdOf(this.typeCombo.getSelectedValue()));
        batchRequest.setStyleId(this.appContext.styleIdOf(this.styleCombo.getSelectedValue()));
        batchRequest.setRequestType("ExChallan");
        batchRequest.setDate(ValueFormatter.toDateValue(this.dateField.getDate()));
        this.appContext.sendRequest(batchRequest);
        // The batch list is cleared at once, so the previous item's batches stay out of view until
        // setRateDetails fills the new ones.
        this.batchCombo.setItems((ArrayList) null);
    }

    /**
     * Receives the batch reply. Keeping it in rateDetails lets a later Auto Adjust add see the
     * full batch list.
     */
    public final void setRateDetails(BatchRequest appMessageBean)
    {
        this.rateDetails = appMessageBean;
        // fillBatches repopulates autoAdjustEntries, which onBatchSelected and addRow use to look
        // up batches by their label.
        BillCalculator.getInstance().fillBatches(appMessageBean, 0L, "", this.autoAdjustEntries, this.batchCombo, true);
    }

    /**
     * Example: quantity "-2" and rate "12.5" become "2" and "12.5", and the amount shows 25 in the
     * amount format.
     */
    final void recalculateAmount()
    {
        // Negative values are turned positive before the amount is computed as quantity times
        // rate.
        this.quantityField.setText(ValueFormatter.parse(this.quantityField.getText()).abs() + "");
        this.rateField.setText(this.numberParser2.parseAmount(this.rateField.getText()).abs() + "");
        JTextField amountField;

        (amountField = this.amountField)
                .setText("" + AdcNumberFormatter.getDefault().setAmount(ValueFormatter.parse(this.quantityField
                .getText()).multiply(ValueFormatter.parse(this.rateField.getText()))));
    }

    /**
     * Shows the saved Remember setting. It is not called from this file.
     */
    public final void loadRememberRemarks()
    {
        this.rememberCheck.setSelected(SettingsStore.getInstance().isEnabled("EX_CH_ISS_Remember_Remarks"));
    }

    /**
     * Refreshes the ledger choices from the cache without touching the current selection logic.
     */
    public final void reloadLedgers()
    {
        this.ledgerCombo.setItems(AppCache2.getInstance().getLedgerNames(false));
    }

    /**
     * The event type is ignored; the dialog always receives the shared challan message.
     */
    public final Message getOtherDetails(String eventType)
    {
        return getChallanRequest();
    }

    /**
     * Only the extra details are taken from the dialog's message. Notes are then shown from the
     * shared message and gross weight from its extra details, formatted as an amount.
     */
    public final void applyOtherDetails(Message appMessageBean)
    {
        getChallanRequest()
                .setExtraDetails(((ChallanMessage) appMessageBean).getExtraDetails());
        this.notesField.setValue(getChallanRequest().getNotes());
        CaptionedTextField grossWeight;
        (grossWeight = this.grossWeightField)
                .setValue(AdcNumberFormatter.getDefault().setAmount(getChallanRequest().getExtraDetails().getGrossWeight()).toString());
    }

    // Percentage print rate wins over the per-unit addition; without either a base rate above 1 is used.
    private BigDecimal applyPrintRate(BigDecimal actualrate, BigDecimal baseRate)
    {
        BigDecimal pparateper;
        if ((pparateper = this.numberParser2.parseAmount(this.percentField.getText())).doubleValue() != 0.0D)
        {
            // Percentage mode: 100 at 5% becomes 100 + 5 = 105, then formatted as an amount.
            actualrate = actualrate
                    .add(this.numberParser2.percentOf(actualrate, pparateper));
        }
        else
        {
            BigDecimal pprateunit;
            if ((pprateunit = this.numberParser2.parseAmount(this.unitField.getText())).doubleValue() != 0.0D)
            {
                // Per-unit mode adds a fixed amount, for example 100 + 2.50 = 102.50.
                actualrate = actualrate.add(pprateunit);
            }
            else if (baseRate.doubleValue() > 1.0D)
            {
                return AdcNumberFormatter.getDefault().setAmount(baseRate);
            }
        }
        return AdcNumberFormatter.getDefault().setAmount(actualrate);
    }

    /**
     * Updates the entry fields from the chosen batch. An Auto Adjust label leaves the fields alone
     * and only records the label in selectedBatch.
     */
    private void onBatchSelected()
    {
        // selectedBatch is cleared first, so a failure during lookup does not leave the previous
        // batch name behind.
        this.selectedBatch = null;
        if (!this.batchCombo.getSelectedText().trim().startsWith("Auto Adjust"))
        {
            BatchStock batch = this.autoAdjustEntries.get(this.batchCombo.getSelectedValue());
            // Choosing a batch loads its full stock as the quantity, in base units.
            this.quantityField.setText(this.numberParser2.toBaseQuantity(this.appContext.unitOfItem(this.appContext.itemByName(this.itemCombo.getSelectedValue()).getId()), batch.getQuantity()) + "");
            // A batch without remarks clears the remarks field rather than keeping the previous
            // text.
            this.remarksField.setText(batch.getRemarks() != null ? batch.getRemarks().trim() : "");
            if ((StringUtils.equalsAny(batch.getBatchType(), new String[]
                    {"R"})) && (ValueFormatter.compare(batch.getRate(), BigDecimal.ZERO) == 0))
            {
                this.rateField.setText("" + AdcNumberFormatter.getDefault().setAmount(BigDecimal.ONE));
            }
            else
            {
                this.rateField.setText("" + AdcNumberFormatter.getDefault().setAmount(batch.getRate()));
            }
            // The amount follows from the quantity and rate just set. For example, 4 units at 25
            // show 100.
            this.amountField.setText("" + AdcNumberFormatter.getDefault().setAmount(ValueFormatter.parse(this.quantityField
                    .getText()).multiply(ValueFormatter.parse(this.rateField.getText()))));
            // Packs are filled from the batch and are not reduced when the user lowers the
            // quantity.
            this.packsField.setText(batch.getPacks() + "");
        }
        this.selectedBatch = this.batchCombo.getSelectedText();
    }

    /**
     * Sends a report request for type "ECR_INV" in module "FIN", covering the span from a date
     * shifted by AppHelper.addToDate up to today, with at most 30 rows and ledger id -1.
     */
    private void requestInvoices()
    {
        ReportRequest report;
        (report = new ReportRequest()).setFromDate(ClientUtils.toServerDate(com.as.common.utils.AppHelper.addToDate(new Date(), -1, "M")));
        report.setToDate(ClientUtils.toServerDate(new Date()));
        report.setRows(30);
        report.setLedgerId(-1L);
        report.setReportType("ECR_INV");
        report.setModuleName("FIN");
        this.appContext.sendRequest(report);
    }

    /**
     * A blank or "General" type forces the style back to "General". An inactive type is rejected
     * before any batch request is sent.
     */
    private void onTypeSelected()
    {
        if (this.typeCombo.getSelectedText().trim().equals("") || this.typeCombo.getSelectedText().trim().equals("General"))
        {
            this.styleCombo.selectValue("General");
        }
        // The type name must be in the type map; if it is not, the lookup is null and status
        // access fails.
        TypeMaster type = (TypeMaster) ClientDataCache.getInstance().getTypesByName().get(this.typeCombo.getSelectedValue());
        if (BillCalculator.isTypeInactive(type.getStatus()))
        {
            this.typeCombo.rejectSelection();
            return;
        }
        requestBatches();
    }

    /**
     * Checks the chosen style against the chosen type, then asks for batches. A valid choice sends
     * both a BatchNosForStore query and the usual batch request.
     */
    private void onStyleSelected(ActionEvent evt)
    {
        // Only events from the style combo itself are handled.
        if (evt.getSource() == this.styleCombo)
        {
            StyleMaster style = (StyleMaster) ClientDataCache.getInstance().getStylesByName().get(this.styleCombo.getSelectedValue());
            // An inactive style is rejected, and no hint or batch request follows.
            if (BillCalculator.isStyleInactive(style.getStatus()))
            {
                this.styleCombo.rejectSelection();
                return;
            }
            String type = this.typeCombo.getSelectedText();
            String styleName = this.styleCombo.getSelectedText();
            // The hint shows the style id followed by "    -sId".
            this.styleCombo.setHint(this.appContext.styleIdOf(styleName) + "    -sId");
            // A style needs a specific type: a blank or "General" type forces the style back to
            // "General".
            if (type.equals("") || styleName.equals(""))
            {
                this.styleCombo.selectValue("General");
                MessageDialogs.showInfo(this, "Select Type first against Style");
                this.typeCombo.requestFocus();
                return;
            }
            if (type.equals("General") && !styleName.equals("General"))
            {
                this.styleCombo.selectValue("General");
                MessageDialogs.showInfo(this, "Select Type first against Style");
                this.typeCombo.requestFocus();
                return;
            }
            // The batch selection is cleared so that no batch from the previous style stays chosen
            // while the new replies are pending.
            this.batchCombo.selectValue("");
            long itemId = this.appContext.itemByName(this.itemCombo.getSelectedValue()).getId();
            BatchQuery query;
            (query = new BatchQuery()).setItemId(itemId);
            query.setRequestType("BatchNosForStore");
            query.setTypeId(this.appContext.typeIdOf(this.typeCombo.getSelectedValue()));
            query.setStyleId(this.appContext.styleIdOf(this.styleCombo.getSelectedValue()));
            query.setModuleName("FIN");
            this.appContext.sendRequest(query);
            requestBatches();
        }
    }

    /**
     * Sends a BARCODE_EX_ISSUE request for a scanned tag. The reply is added as a row through
     * handleItems.
     */
    private void onBarcodeEntered()
    {
        // Only text with '#', '-' or a space is treated as a barcode; anything else is left in the
        // field as typed.
        if (this.barcodeField.getText() != null && this.barcodeField.getText().trim().length() > 0
                && (this.barcodeField.getText().contains("#") || this.barcodeField.getText().contains("-") || this.barcodeField.getText().contains(" ")))
        {
            BarcodeReader reader = BarcodeReader.getInstance();
            String text = this.barcodeField.getText();
            BarcodeInfo info;
            // A barcode the reader cannot parse sends nothing and is only cleared from the field.
            if ((info = reader.parse(text, true)) != null)
            {
                // These barcode kinds are refused for this entry form.
                if (info.getDetails().getKind() == 1 || info.getDetails().getKind() == 6 || info.getDetails().getKind() == 5
                        || info.getDetails().getKind() == 7 || info.getDetails().getKind() == 8 || info.getDetails().getKind() == 4)
                {
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),
                            "This Barcode is not applicable for Production Entry.");
                    return;
                }
                ListRequest request;
                (request = new ListRequest()).setRequestType("BARCODE_EX_ISSUE");
                if (info.getPrefix() != null)
                {
                    request.setPrefix(info.getPrefix());
                }
                else
                {
                    // If the barcode has no prefix, "P" is used.
                    request.setPrefix("P");
                }
                // Item id, stock id and tag number all come from the parsed barcode, and module
                // "FIN" is sent with them.
                request.setItemId(info.getItemId());
                request.setStockId(info.getStockId());
                request.setTagNo(info.getDetails().getTagNo());
                request.setModuleName("FIN");
                // Focus returns to the barcode field so the next tag can be scanned at once.
                this.appContext.postRequest(request, true);
                this.barcodeField.requestFocus();
            }
            // The field is cleared after every barcode attempt, whether or not it was parsed.
            this.barcodeField.setText("");
        }
    }

    private void showOtherDetails()
    {
        // The dialog needs a chosen ledger; it edits the shared challan message without blocking
        // and sends the result back through applyOtherDetails.
        if (this.ledgerCombo.getSelectedText() != null && !this.ledgerCombo.getSelectedText().isEmpty())
        {
            SalePurchaseOtherDetailsDialog dialog;
            (dialog = ClientDataCache.getInstance().getDialogFactory().createOtherDetailsDialog(true, this)).setContext("ON_STOCK_ISSUE");
            dialog.setMessage(getChallanRequest());
            dialog.setModal(false);
            dialog.setLedgerName(this.ledgerCombo.getSelectedValue() != null ? this.ledgerCombo.getSelectedValue() : null);
            dialog.setLocation(ClientUtils.centeredLocation(dialog.getSize()));
            dialog.setVisible(true);
            return;
        }
        MessageDialogs.showWarning(this.topComponent, "Please select Ledger First");
    }

    /**
     * A non-zero percent is kept as parsed, even when negative. For example "-3" stays -3 and the
     * per-unit field becomes "0.00". A zero or blank value becomes "0.00".
     */
    private void normalizePercent()
    {
        BigDecimal percent;
        // Percent and per-unit print rates exclude each other: a non-zero percent resets the
        // per-unit field to 0.00.
        if ((percent = this.numberParser2.parseAmount(this.percentField.getText())).abs().doubleValue() > 0.0)
        {
            this.percentField.setText(percent.toString());
            this.unitField.setText("0.00");
            return;
        }
        this.percentField.setText("0.00");
    }

    /**
     * For example, "2.5" stays 2.5 and the percent field becomes "0.00". A zero or blank value
     * becomes "0.00".
     */
    private void normalizeUnitRate()
    {
        BigDecimal perUnit;
        // A non-zero per-unit rate resets the percent field, matching normalizePercent, so that
        // applyPrintRate sees at most one non-zero value.
        if ((perUnit = this.numberParser2.parseAmount(this.unitField.getText())).abs().doubleValue() > 0.0)
        {
            this.unitField.setText(perUnit.toString());
            this.percentField.setText("0.00");
            return;
        }
        this.unitField.setText("0.00");
    }
}
