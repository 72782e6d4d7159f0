/*
 * Builds and runs a Swing dialog for group tax relations. Each row ties a combination of ledger,
 * ledger group, item, item group, type, style, branch and applicable-on rate type to a tax-1 and
 * tax-2 pair, together with a difference amount or percent, a markup flag, rounding rows and an
 * optional date range. Rows reach the shared entries vector from the form through handleAdd, from
 * pasted text through getAddBtnAction, from a multi request through loadMultiRequest, and from
 * applyRelation once ActionDialog supplies a relation. Because the dialog is its own
 * ReportTableModel, the table reads those rows back through getValueAt. The mode string set by
 * initForMode or loadMultiRequest decides which of these paths are open and which request type
 * saveEntries sends.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.EntryKeys;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.AccountListProvider;
import com.as.common.messages.ClientSettings;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.FocusOrderPolicy;
import com.as.client.asui.common.Translator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.OrderTable;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.BillCalculator;
import com.as.common.TaxRate2;
import com.as.common.messages.FlagRequest;
import com.as.common.messages.GroupTaxEntry;
import com.as.common.messages.GroupTaxRequest;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MultiFlagRequest;
import com.as.common.messages.ProductInfo;
import com.as.common.messages.StockItem;
import com.as.common.messages.StyleCreatedMessage;
import com.as.common.messages.StyleDeletedMessage;
import com.as.common.messages.TypeDeletedMessage;
import com.as.common.utils.SettingsStore;
import com.as.interfaces.TypeStyleListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.UiFiles.IconFactory;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.openide.util.NbBundle;

public class GroupTaxRelationDialog extends JDialog implements ReportTableModel , TypeStyleListener
{

	/**
	 * Source of every name-to-id and id-to-name lookup used by the form, the paste reader and the
	 * table cells. It is also the channel for every outgoing request, and the dialog registers
	 * with it under the "Group_Tax" key.
	 */
	private final AppContext controller;
    /**
     * Rows shown in the table. getValueAt indexes this vector directly, so every change is
     * followed by table.setData(entries). loadMultiRequest may point the field at a new vector,
     * and any holder of the old one then no longer sees the table's rows.
     */
    private Vector entries;
    /**
     * Taken from the client cache when the dialog is built. It parses amount text in pasted rows
     * and in the effective-rate edit, where text is turned into a BigDecimal with toAmount.
     */
    final com.as.client.asui.common.ValueFormatter formatter;
    /**
     * Null until initForMode or loadMultiRequest sets it. handleAdd reads it with mode.equals
     * before any null test, so one of those two methods must run before the add action fires.
     */
    String mode;
    /**
     * Set by every typed key in the effective-rate field. It is cleared only after
     * effectiveRateFocusLost has turned the typed rate into a difference amount, so focus loss
     * without typing leaves the amount fields alone.
     */
    boolean amountEdited = false;
    /**
     * The row loaded by a double-click in modify mode. Its id is copied onto the entry that
     * handleAdd submits, so the server replaces that row instead of creating a new one.
     */
    private GroupTaxEntry currentEntry = null;
    /**
     * The popup items found by setupMenuItems. Each stays null when the registry has no item with
     * that text, and every use below tests for null first.
     */
    private JMenuItem modifyTax1Item = null;
    private JMenuItem modifyTax2Item = null;
    private JMenuItem modifyToDateItem = null;
    private JMenuItem deleteItem = null;
    private JMenuItem effectiveRateItem = null;
    private JMenuItem modifyBranchItem = null;
    private com.as.client.asui.common.LookupField ledgerGroupCombo;
    private JButton addButton;
    private JButton cancelButton;
    private JButton deleteButton;
    /**
     * Its text holds the selected item's MRP, or 0.00 for "All". updateEffectiveRate and
     * effectiveRateFocusLost parse that text as the base value.
     */
    JButton mrpButton;
    private JButton submitButton;
    /**
     * Checked means the start of the range is open. getFromDate then returns null and the date
     * field is disabled, so the date shown in the field is ignored.
     */
    JCheckBox fromDateCheck;
    private JCheckBox markupCheck;
    /**
     * Checked means the end of the range is open. getToDate then returns null, and the overlap
     * test treats the saved range as running without end.
     */
    JCheckBox toDateCheck;
    /**
     * Its state is saved under "tax1tax2" when toggled. loadMultiRequest restores it and uses it
     * to decide whether rows with no positive tax id are kept.
     */
    JCheckBox ignoreTax12Check;
    /**
     * Shown only in multiple mode. When selected, loadMultiRequest matches incoming rows on ledger
     * and item alone and collapses duplicates by key.
     */
    JCheckBox ignoreTypeStyleCheck;
    /**
     * Lists applicable-on names. Its text is turned into a numeric code by toApplicableOnCode both
     * when an entry is built and when it is compared against existing rows.
     */
    private com.as.client.asui.common.LookupField rateTypeCombo;
    private com.as.client.asui.common.LookupField branchCombo;
    /**
     * The selected index, not the text, is stored as the entry's application mode and passed to
     * the effective-rate calculation.
     */
    JComboBox<String> applicationOnCombo;
    com.as.client.asui.common.LookupField itemCombo;
    private com.as.client.asui.common.LookupField itemGroupCombo;
    private com.as.client.asui.common.LookupField ledgerCombo;
    /**
     * Holds rounding labels. handleAdd and updateEffectiveRate parse the selected label back to a
     * number and truncate it to the int stored as rows.
     */
    private com.as.client.asui.common.LookupField rowsCombo;
    private com.as.client.asui.common.LookupField styleCombo;
    com.as.client.asui.common.LookupField tax1Combo;
    com.as.client.asui.common.LookupField tax2Combo;
    private com.as.client.asui.common.LookupField typeCombo;
    private JLabel ledgerLabel;
    private JLabel typeLabel;
    private JLabel styleLabel;
    private JLabel dateRangeLabel;
    private JLabel fromDateLabel;
    private JLabel roundingLabel;
    private JLabel toDateLabel;
    private JLabel rateTypeLabel;
    private JLabel itemGroupLabel;
    private JLabel tax1Label;
    private JLabel tax2Label;
    private JLabel diffAmountLabel;
    private JLabel diffPercentLabel;
    private JLabel markupLabel;
    private JLabel itemLabel;
    private JLabel ledgerGroupLabel;
    private JLabel commentLabel;
    private JLabel branchLabel;
    private javax.swing.JPanel detailsPanel;
    private javax.swing.JSeparator separator;
    private javax.swing.JTextField placeholderField;
    private OrderTable table;
    private JTextField commentField;
    JTextField diffAmountField;
    JTextField diffPercentField;
    /**
     * Shows the computed effective rate, but the user can also type a target rate here.
     * effectiveRateFocusLost then works the difference amount out backwards from it.
     */
    JTextField effectiveRateField;
    com.as.client.asui.common.DateField fromDateField;
    com.as.client.asui.common.DateField toDateField;
    /**
     * Rows supplied from outside through setPendingEntries. While adding a new row, handleAdd
     * refuses any combination that matches one of them. Null until set.
     */
    private Vector pendingEntries;

    /**
     * Appends a row and reloads the table. None of the date or duplicate checks that handleAdd
     * applies are made here.
     */
    public final void addEntry(GroupTaxEntry entry) {
        entries.add(entry);
        table.setData(entries);
    }

    /**
     * The caller's vector is kept by reference, so the caller's later additions and removals are
     * seen by the next duplicate check in handleAdd.
     */
    public final void setPendingEntries(Vector pending) {
        pendingEntries = pending;
    }

    /**
     * Creates and lays out every control, attaches listeners and keyboard shortcuts, sets lookup
     * codes, tab order and date visibility, and registers the dialog with the controller. Only the
     * rounding, rate-type and branch lists are filled here. The ledger, item, group, type, style
     * and tax lists wait for initForMode, so that call or loadMultiRequest must follow before the
     * form is used.
     */
    public GroupTaxRelationDialog(AppContext controller)
    {
    	// The dialog is owned by the application frame held in the client cache, so it stays above
    	// that frame.
    	super(ClientDataCache.getInstance().getFrame());
        this.controller = controller;
        formatter = com.as.client.asui.common.ClientDataCache.getInstance().getMenuState();
        
        placeholderField = new javax.swing.JTextField();
        detailsPanel = new javax.swing.JPanel();
        ledgerLabel = new JLabel();
        ledgerCombo = new com.as.client.asui.common.LookupField();
        itemGroupLabel = new JLabel();
        itemGroupCombo = new com.as.client.asui.common.LookupField();
        tax1Label = new JLabel();
        tax1Combo = new com.as.client.asui.common.LookupField();
        tax2Label = new JLabel();
        tax2Combo = new com.as.client.asui.common.LookupField();
        addButton = new JButton();
        submitButton = new JButton();
        table = new OrderTable();
        cancelButton = new JButton();
        deleteButton = new JButton();
        diffAmountField = new JTextField();
        diffAmountLabel = new JLabel();
        diffPercentLabel = new JLabel();
        diffPercentField = new JTextField();
        markupLabel = new JLabel();
        markupCheck = new JCheckBox();
        itemLabel = new JLabel();
        itemCombo = new com.as.client.asui.common.LookupField();
        ledgerGroupLabel = new JLabel();
        ledgerGroupCombo = new com.as.client.asui.common.LookupField();
        mrpButton = new JButton();
        effectiveRateField = new JTextField();
        typeLabel = new JLabel();
        typeCombo = new com.as.client.asui.common.LookupField();
        styleLabel = new JLabel();
        styleCombo = new com.as.client.asui.common.LookupField();
        fromDateField = new com.as.client.asui.common.DateField();
        toDateField = new com.as.client.asui.common.DateField();
        dateRangeLabel = new JLabel();
        toDateLabel = new JLabel();
        separator = new javax.swing.JSeparator();
        fromDateLabel = new JLabel();
        toDateCheck = new JCheckBox();
        fromDateCheck = new JCheckBox();
        rowsCombo = new com.as.client.asui.common.LookupField();
        roundingLabel = new JLabel();
        ignoreTypeStyleCheck = new JCheckBox();
        ignoreTax12Check = new JCheckBox();
        rateTypeLabel = new JLabel();
        rateTypeCombo = new com.as.client.asui.common.LookupField();
        commentLabel = new JLabel();
        commentField = new JTextField();
        applicationOnCombo = new JComboBox<>();
        branchLabel = new JLabel();
        branchCombo = new com.as.client.asui.common.LookupField();

        // Texts come from the NbBundle properties for this class. The keys keep the generated
        // component names, so renaming a field here does not change which key it reads.
        placeholderField.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.jTextField1.text")); // NOI18N

        // Closing through the window frame disposes the dialog straight away, without closeForm's
        // confirmation and without the controller and cache calls that closeForm makes.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        detailsPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        ledgerLabel.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.jLabel1.text")); // NOI18N

        itemGroupLabel.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.jLabel2.text")); // NOI18N

        tax1Label.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.jLabel3.text")); // NOI18N

        tax1Combo.addChangeListener(new Tax1Listener(this));

        tax2Label.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.jLabel4.text")); // NOI18N

        tax2Combo.addChangeListener(new Tax2Listener(this));

        addButton.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.btnAdd.text")); // NOI18N
        addButton.setToolTipText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.btnAdd.toolTipText")); // NOI18N
        addButton.addActionListener(new AddActionListener(this));

        submitButton.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.btnSubmit.text")); // NOI18N
        submitButton.setToolTipText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.btnSubmit.toolTipText")); // NOI18N
        submitButton.addActionListener(new SubmitActionListener(this));

        cancelButton.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.btnCancel.text")); // NOI18N
        cancelButton.setToolTipText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.btnCancel.toolTipText")); // NOI18N
        cancelButton.addActionListener(new CancelActionListener(this));

        deleteButton.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.btnDelete.text")); // NOI18N
        deleteButton.setToolTipText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.btnDelete.toolTipText")); // NOI18N
        deleteButton.addActionListener(new DeleteActionListener(this));

        diffAmountField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        diffAmountField.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.txtDiffAmt.text")); // NOI18N
        diffAmountField.addFocusListener(new DiffAmountFocusListener(this));
        diffAmountField.addKeyListener(new DiffAmountKeyListener(this));

        diffAmountLabel.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.jLabel5.text")); // NOI18N

        diffPercentLabel.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        diffPercentLabel.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.jLabel6.text")); // NOI18N

        diffPercentField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        diffPercentField.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.txtDiffPercent.text")); // NOI18N
        diffPercentField.addFocusListener(new DiffPercentFocusListener(this));
        diffPercentField.addKeyListener(new DiffPercentKeyListener(this));

        markupLabel.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        markupLabel.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.jLabel7.text")); // NOI18N

        markupCheck.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        markupCheck.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.chkMarkup.text")); // NOI18N
        markupCheck.setToolTipText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.chkMarkup.toolTipText")); // NOI18N

        itemLabel.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.jLabel8.text")); // NOI18N

        itemCombo.addChangeListener(new ItemChangeListener(this));

        ledgerGroupLabel.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.jLabel9.text")); // NOI18N

        mrpButton.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.btnMRP.text")); // NOI18N
        mrpButton.setToolTipText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.btnMRP.toolTipText")); // NOI18N
        mrpButton.setMargin(new java.awt.Insets(2, 1, 2, 1));
        mrpButton.addActionListener(new MrpActionListener(this));

        effectiveRateField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        effectiveRateField.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.txtEffectiveRate.text")); // NOI18N
        effectiveRateField.addFocusListener(new EffectiveRateFocusListener(this));
        effectiveRateField.addKeyListener(new EffectiveRateKeyListener(this));

        typeLabel.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.jLabel10.text")); // NOI18N

        styleLabel.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.jLabel11.text")); // NOI18N

        dateRangeLabel.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        dateRangeLabel.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.jLabel12.text")); // NOI18N

        toDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        toDateLabel.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.jLabel15.text")); // NOI18N

        fromDateLabel.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.jLabel13.text")); // NOI18N

        // Both ends of the range start open, so a new row has no date limit until a box is cleared
        // and a date is entered.
        toDateCheck.setSelected(true);
        toDateCheck.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.chkToDt.text")); // NOI18N
        toDateCheck.addActionListener(new ToDateCheckListener(this));

        fromDateCheck.setSelected(true);
        fromDateCheck.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.chkFdt.text")); // NOI18N
        fromDateCheck.addActionListener(new FromDateCheckListener(this));

        roundingLabel.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.jLabel14.text")); // NOI18N

        // Starts selected but hidden. In multiple mode loadMultiRequest sets its state from the
        // saved preference before reading it, so this starting value is not what the merge sees.
        ignoreTypeStyleCheck.setSelected(true);
        ignoreTypeStyleCheck.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.chkignoretypeStyle.text")); // NOI18N
        ignoreTypeStyleCheck.addActionListener(new IgnoreTypeStyleListener(this));

        // Starts unselected. loadMultiRequest sets it from the "tax1tax2" preference for new-entry
        // requests.
        ignoreTax12Check.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.chkignoretax1tax2.text")); // NOI18N
        ignoreTax12Check.addActionListener(new IgnoreTax12Listener(this));

        rateTypeLabel.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.jLabel16.text")); // NOI18N

        commentLabel.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.jLabel17.text")); // NOI18N

        commentField.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.txtComment.text")); // NOI18N

        // The order of these three options matters, because the selected index is stored as the
        // application mode. Index 0 is the default order under which the amount and percent key
        // handlers clear each other.
        applicationOnCombo.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Default", "Per Unit then Percent", "Percent then Per Unit" }));

        branchLabel.setText(NbBundle.getMessage(GroupTaxRelationDialog.class, "GroupTaxRelationDialog.jLabel18.text")); // NOI18N

        // Changes to the branch selection are passed to the branch listener. getBranchId reads the
        // combo's text at the moment an entry is built or compared.
        branchCombo.addChangeListener(new BranchChangeListener(this));

        // From top to bottom, the layout places the date row, the combination combos in two
        // columns, the comment and rounding row, the amount row, the rate-type and button row, the
        // table, and finally the submit row.
        javax.swing.GroupLayout detailsPanelLayout = new javax.swing.GroupLayout(detailsPanel);
        detailsPanel.setLayout(detailsPanelLayout);
        detailsPanelLayout.setHorizontalGroup(
                detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
             
                  .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, detailsPanelLayout.createSequentialGroup()
                  .addContainerGap()
                  .addComponent(dateRangeLabel)
                  .addGap(34, 34, 34)
                  .addComponent(fromDateLabel)
                  .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                  .addComponent(fromDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                  .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                  .addComponent(fromDateCheck)
                  .addGap(18, 18, 18)
                  .addComponent(toDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 17, javax.swing.GroupLayout.PREFERRED_SIZE)
                  .addGap(6, 6, 6)
                  .addComponent(toDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                  .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                  .addComponent(toDateCheck)
                  .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                  .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, detailsPanelLayout.createSequentialGroup()
                  .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                   .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, detailsPanelLayout.createSequentialGroup()
                   		.addComponent(ignoreTypeStyleCheck, javax.swing.GroupLayout.PREFERRED_SIZE, 137, javax.swing.GroupLayout.PREFERRED_SIZE)
                   		.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                   		.addComponent(ignoreTax12Check, javax.swing.GroupLayout.PREFERRED_SIZE, 142, javax.swing.GroupLayout.PREFERRED_SIZE)
                   		.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                   		.addComponent(submitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 94, javax.swing.GroupLayout.PREFERRED_SIZE)
                   		.addGap(25, 25, 25)
                   		.addComponent(cancelButton))
                  .addComponent(table, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                  .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, detailsPanelLayout.createSequentialGroup()
                  .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                   .addGroup(detailsPanelLayout.createSequentialGroup()
                    .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                     .addGroup(detailsPanelLayout.createSequentialGroup()
                      .addContainerGap()
                      .addComponent(commentLabel))
                     .addGroup(detailsPanelLayout.createSequentialGroup()
                      .addComponent(diffAmountLabel)
                      .addGap(18, 18, 18)
                      .addComponent(diffPercentLabel)
                      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                      .addComponent(diffAmountField, javax.swing.GroupLayout.PREFERRED_SIZE, 79, javax.swing.GroupLayout.PREFERRED_SIZE)))
                     .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                     .addComponent(applicationOnCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 135, javax.swing.GroupLayout.PREFERRED_SIZE)
                     .addGap(22, 22, 22))
                   .addGroup(detailsPanelLayout.createSequentialGroup()
                    .addComponent(rateTypeLabel)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(rateTypeCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 189, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(branchLabel)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(branchCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 152, javax.swing.GroupLayout.PREFERRED_SIZE)))
                  .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                   .addGroup(detailsPanelLayout.createSequentialGroup()
                    .addGap(36, 36, 36)
                    .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(deleteButton))
                   .addGroup(detailsPanelLayout.createSequentialGroup()
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(markupCheck)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(effectiveRateField, javax.swing.GroupLayout.PREFERRED_SIZE, 56, javax.swing.GroupLayout.PREFERRED_SIZE))))
                  .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, detailsPanelLayout.createSequentialGroup()
                  .addContainerGap()
                  .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                   .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, detailsPanelLayout.createSequentialGroup()
                    .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                     .addGroup(detailsPanelLayout.createSequentialGroup()
                      .addComponent(typeLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                      .addGap(9, 9, 9))
                     .addGroup(detailsPanelLayout.createSequentialGroup()
                      .addComponent(tax1Label, javax.swing.GroupLayout.PREFERRED_SIZE, 35, javax.swing.GroupLayout.PREFERRED_SIZE)
                      .addGap(40, 40, 40)))
                    .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                     .addComponent(typeCombo, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                     .addComponent(tax1Combo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                     .addComponent(commentField)))
                   .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, detailsPanelLayout.createSequentialGroup()
                   	.addComponent(ledgerGroupLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(ledgerGroupCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 222, javax.swing.GroupLayout.PREFERRED_SIZE))
                   .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, detailsPanelLayout.createSequentialGroup()
                    .addComponent(itemGroupLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 67, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(itemGroupCombo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                   .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, detailsPanelLayout.createSequentialGroup()
                   	.addGap(0, 0, Short.MAX_VALUE)
                   	.addComponent(markupLabel)
                   	.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                   	.addComponent(diffPercentField, javax.swing.GroupLayout.PREFERRED_SIZE, 82, javax.swing.GroupLayout.PREFERRED_SIZE)))
                   .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                   .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(detailsPanelLayout.createSequentialGroup()
                    .addComponent(roundingLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 67, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(rowsCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 241, javax.swing.GroupLayout.PREFERRED_SIZE))
                   .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, detailsPanelLayout.createSequentialGroup()
                    .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                     .addComponent(styleLabel)
                     .addComponent(tax2Label, javax.swing.GroupLayout.PREFERRED_SIZE, 36, javax.swing.GroupLayout.PREFERRED_SIZE)
                     .addComponent(itemLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                     .addComponent(ledgerLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 39, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                     .addComponent(ledgerCombo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                     .addGroup(detailsPanelLayout.createSequentialGroup()
                      .addComponent(itemCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 152, javax.swing.GroupLayout.PREFERRED_SIZE)
                      .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 24, Short.MAX_VALUE)
                      .addComponent(mrpButton, javax.swing.GroupLayout.PREFERRED_SIZE, 65, javax.swing.GroupLayout.PREFERRED_SIZE))
                     .addComponent(styleCombo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                     .addComponent(tax2Combo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                     )
                   .addComponent(separator))
                  .addGap(35, 35, 35))
                );
        // Linking gives these four left-column combos one width, so the labels and fields line up.
        detailsPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {ledgerGroupCombo, itemGroupCombo, tax1Combo, typeCombo});

        detailsPanelLayout.setVerticalGroup(
            detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(detailsPanelLayout.createSequentialGroup()
                
                .addContainerGap()
                .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(dateRangeLabel)
                    .addComponent(fromDateLabel)
                    .addComponent(fromDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(fromDateCheck)
                    .addComponent(toDateLabel)
                    .addComponent(toDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(toDateCheck))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(separator, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ledgerGroupLabel)
                    .addComponent(ledgerGroupCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(ledgerLabel)
                    .addComponent(ledgerCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGap(3, 3, 3) 
                .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(itemGroupLabel)
                    .addComponent(itemGroupCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(itemLabel)
                    .addComponent(itemCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(mrpButton)
                    )
                 .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                	.addComponent(typeLabel)
                	.addComponent(typeCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(styleLabel)
                    .addComponent(styleCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    )
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(tax1Label)
                    .addComponent(tax1Combo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(tax2Label)
                    .addComponent(tax2Combo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    
                    .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(detailsPanelLayout.createSequentialGroup()
                    .addGap(3, 3, 3) 
                    .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(commentLabel)
                        .addComponent(commentField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGap(1, 1, 1)  
                    )
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, detailsPanelLayout.createSequentialGroup()
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(rowsCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(roundingLabel))))
                .addGap(2, 2, 2) 
                .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(diffAmountLabel)
                    .addComponent(diffPercentLabel)
                    .addComponent(diffAmountField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(markupLabel)
                    .addComponent(diffPercentField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(applicationOnCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(markupCheck)
                    .addComponent(effectiveRateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(8, 8, 8) 
                .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(deleteButton)
                    .addComponent(addButton)
                    .addComponent(rateTypeCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rateTypeLabel)
                     .addComponent(branchLabel)
                    .addComponent(branchCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(table, javax.swing.GroupLayout.DEFAULT_SIZE, 156, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(submitButton)
                    .addComponent(cancelButton)
                    .addComponent(ignoreTypeStyleCheck)
                    .addComponent(ignoreTax12Check))
                .addGap(0, 0, 0))
        );
        // All eight combination combos share one height, so the rows of the grid stay even.
        detailsPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {ledgerGroupCombo, itemCombo, itemGroupCombo, ledgerCombo, styleCombo, tax1Combo, tax2Combo, typeCombo});

        // The content pane holds only the titled details panel, which stretches horizontally from
        // a preferred width of 680.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(detailsPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 680, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(detailsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // The first pack sizes the dialog before the translated labels are set. The date branch
        // further down packs again after hiding its controls.
        pack();
        
        // The type, style and tax labels are replaced with translated texts, which override the
        // bundle texts set on them above.
        typeLabel.setText(com.as.client.asui.common.Translator.getInstance().getLabel("Type"));
 	    styleLabel.setText(com.as.client.asui.common.Translator.getInstance().getLabel("Style"));
 	    tax1Label.setText(com.as.client.asui.common.Translator.getInstance().getLabel("Tax-1"));
 	   tax2Label.setText(com.as.client.asui.common.Translator.getInstance().getLabel("Tax-2"));
        // entries is always null at this point, so the table starts empty and shares this vector.
        if (entries == null) {
            entries = new Vector();
        }
        // The dialog is passed as the table's handler. As a ReportTableModel it supplies the
        // column names, classes and cell values, all read from entries.
        table.setHandler(this);
        table.setData(entries);
        // The paste icon on the info label goes with the tooltip set below, which lists the cell
        // order that readClipboardEntries expects.
        table.getInfoLabel().setIcon(com.as.interfaces.UiFiles.IconFactory.scaleIcon(com.as.interfaces.UiFiles.IconFactory.getPasteIcon(), 15, 20));
        setTitle("Group Tax Relation : www.bookkeeper.example");
        // dialog aliases this for the anonymous listeners and the focus map below.
        GroupTaxRelationDialog dialog = this;
        ActionListener addAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dialog.handleAdd(e);
            }
        };
        // Modifier 2 is Ctrl and condition 2 is when-in-focused-window. Ctrl+F1 adds, Ctrl+S
        // submits, Ctrl+W closes and Ctrl+Y deletes, wherever focus is in the dialog.
        KeyStroke F1 = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 2);
        addButton.registerKeyboardAction(addAction, F1, 2);
        ActionListener submitAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                saveEntries();
            }
        };
        KeyStroke ctS = KeyStroke.getKeyStroke(KeyEvent.VK_S, 2);
        submitButton.registerKeyboardAction(submitAction, ctS, 2);
        ActionListener closeAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                closeForm();
            }
        };
        KeyStroke ctW = KeyStroke.getKeyStroke(KeyEvent.VK_W, 2);
        cancelButton.registerKeyboardAction(closeAction, ctW, 2);

        ActionListener deleteAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                deleteSelectedRow();
            }
        };
        KeyStroke ctY = KeyStroke.getKeyStroke(KeyEvent.VK_Y, 2);
        // This is registered on the cancel button, but the window-wide condition makes Ctrl+Y act
        // from any focused component.
        cancelButton.registerKeyboardAction(deleteAction, ctY, 2);

        // Record type codes select which records each combo lists; both tax combos use the same
        // code.
        tax1Combo.setRecordType(26);
        tax2Combo.setRecordType(26);

        // Types and styles each use their own record code, which is passed through to the combo
        // unchanged.
        typeCombo.setRecordType(3);
        styleCombo.setRecordType(4);
        // The rounding list is filled once here. initForMode and the double-click handler only
        // select a label from it.
        rowsCombo.setItems(ClientUtils.getInstance().getRoundingOptions(true));
        // The rate-type combo shares its list with the paste reader, which tests pasted text
        // against the same getApplicableOnOptions result.
        rateTypeCombo.setItems(ClientUtils.getInstance().getApplicableOnOptions());
        controller.registerDgListener("Group_Tax", this);
        controller.registerEuListenerAlt("Group_Tax", this);
        // The tooltip table names the twelve pasted columns in the order readClipboardEntries
        // reads them, from ledger through application on.
        table.getInfoLabel().setToolTipText("<html> <table border=1><tr><td>Ledger</td><td>--></td><td>Ledger Group</td><td>--></td><td>Item</td><td>--></td></tr><tr><td>Item Group</td><td>--></td><td>Type</td><td>--></td><td>Style</td><td>--></td></tr><tr><td>Tax-1</td><td>--></td><td>Tax-2</td><td>--></td><td>Disc Amt</td><td>--></td></tr><tr><td>Disc Percent</td><td>--></td><td>MarkUp on Sale</td><td>--></td><td>Application On</td><td>--></td></tr></table></html>");
        // handleAdd repeats this branch-allocation test, so when allocation is off the combo stays
        // hidden and every new row keeps the entry's default branch id.
        if (ClientDataCache.getInstance().getCompanyInfo().isBranchAllocationEnabled()) {
            branchLabel.setVisible(true);
            branchCombo.setVisible(true);
            // Branch names fill the combo. getBranchId maps the selected name back to an id
            // through the cache's branches-by-name map.
            ArrayList branchList = ClientUtils.getInstance().getBranchNames();
            branchCombo.setItems(branchList);
        } else {
            branchLabel.setVisible(false);
            branchCombo.setVisible(false);
        }

        // Keys name the components in the order FocusOrderPolicy applies for tab traversal.
        Hashtable<String, Component> componentList = new Hashtable<String, Component>();
        componentList.put("txtFDt", dialog.fromDateField.textField);
        componentList.put("txtToDt", dialog.toDateField.textField);
        componentList.put("CombLGroup", dialog.ledgerGroupCombo.comboBox);
        componentList.put("CombLedger",dialog.ledgerCombo.comboBox);
        componentList.put("combItmGroup", dialog.itemGroupCombo.comboBox);
        componentList.put("combItem",dialog.itemCombo.comboBox);
        componentList.put("combType", dialog.typeCombo.comboBox);
        componentList.put("combStyle",dialog.styleCombo.comboBox);
        componentList.put("combTax1", dialog.tax1Combo.comboBox);
        componentList.put("combTax2",dialog.tax2Combo.comboBox);
        componentList.put("txtComment",dialog.commentField);
        componentList.put("txtDiffAmt",dialog.diffAmountField);
        componentList.put("txtDiffPercent", dialog.diffPercentField);
        componentList.put("txtEffectiveRate",dialog.effectiveRateField);
        componentList.put("chkMarkup",dialog.markupCheck);
        componentList.put("btnAdd",dialog.addButton);
        // The policy is built from the named components, then applied and installed as the
        // dialog's traversal policy.
        FocusOrderPolicy focusOrderPolicy = new FocusOrderPolicy(componentList);
        focusOrderPolicy.applyOrder();
        dialog.setFocusTraversalPolicy(focusOrderPolicy);
        // Setting 1 enables date ranges. Otherwise all date controls are hidden and the dialog
        // repacks to its smaller size.
        if (com.as.client.asui.common.ClientSettings.isEnabled(1)) {
            // A checked "open" box disables its date field, since that end of the range is
            // unlimited.
            fromDateField.setInputEnabled(!fromDateCheck.isSelected());
            toDateField.setInputEnabled(!toDateCheck.isSelected());
        } else {
            fromDateField.setVisible(false);
            toDateField.setVisible(false);
            fromDateCheck.setVisible(false);
            toDateCheck.setVisible(false);
            dateRangeLabel.setVisible(false);
            fromDateLabel.setVisible(false);
            toDateLabel.setVisible(false);
            separator.setVisible(false);
            pack();
        }
        // Turning off typing means the rounding text always comes from the listed labels, which
        // parseRounding later converts.
        rowsCombo.setEditable(false);
        // The ignore type/style box is shown only in multiple mode, by loadMultiRequest.
        ignoreTypeStyleCheck.setVisible(false);
    }

    /**
     * Only the tax-1 and tax-2 modify items stay visible in the popup. The others are hidden if
     * present, and the menu is repacked to fit.
     */
    private void setupMenuItems() {
        // The popup is turned off and on again before the registry adds its items to it.
        table.setPopupEnabled(false);
        table.setPopupEnabled(true);
        // The registry adds its items for code 128 to the table popup and routes every one of them
        // to menuActionListener.
        ToolbarRegistry.getInstance().addMenuItems(128, table.getPopupMenu(), menuActionListener);
        // Each item is found by its registry text. The hide and show steps below work only on the
        // items that were actually found.
        modifyTax1Item = (JMenuItem) ToolbarRegistry.getInstance().findItem("Modify Tax-1", table.getPopupMenu());
        modifyTax2Item = (JMenuItem) ToolbarRegistry.getInstance().findItem("Modify Tax-2", table.getPopupMenu());
        modifyToDateItem = (JMenuItem) ToolbarRegistry.getInstance().findItem("Modify To Date", table.getPopupMenu());
        effectiveRateItem = (JMenuItem) ToolbarRegistry.getInstance().findItem("Effective Rate List", table.getPopupMenu());
        deleteItem = (JMenuItem) ToolbarRegistry.getInstance().findItem("Delete", table.getPopupMenu());
        modifyBranchItem = (JMenuItem) ToolbarRegistry.getInstance().findItem("Modify Branch", table.getPopupMenu());
        if (modifyBranchItem != null) {
            modifyBranchItem.setVisible(false);
        }
        if (modifyToDateItem != null) {
            modifyToDateItem.setVisible(false);
        }
        if (effectiveRateItem != null) {
            effectiveRateItem.setVisible(false);
        }
        if (deleteItem != null) {
            deleteItem.setVisible(false);
        }
        if (modifyTax1Item != null) {
            modifyTax1Item.setVisible(true);
        }
        if (modifyTax2Item != null) {
            modifyTax2Item.setVisible(true);
        }
        table.getPopupMenu().pack();
    }
    
    /**
     * Menu items are matched by their trimmed text, ignoring case, so the text must match the
     * registry labels.
     */
    private final ActionListener menuActionListener = event -> {
		// Events whose source is not a menu item are ignored. The item text, such as "Modify
		// Tax-1", becomes the key that openModifyDialog passes on. applyTaxToEntries later tests
		// that same string to choose between tax-1 and tax-2.
		JMenuItem menuItem;
		if (event.getSource() instanceof JMenuItem) {
			menuItem = (JMenuItem) event.getSource();
			String text = menuItem.getText().trim();
			if (text.equalsIgnoreCase("Modify Tax-1")) {
				this.openModifyDialog("Modify Tax-1");
			} else if (text.equalsIgnoreCase("Modify Tax-2")) {
				this.openModifyDialog("Modify Tax-2");
			}
		}
	};

    /**
     * Mode strings drive the whole dialog. "Group_Tax_Relation" starts a fresh add, with the table
     * cleared and the combos reset to All/NA/General. "Modify_Group_Tax" keeps the selections and
     * disables submit, because edits are sent one at a time.
     */
    public final void initForMode(String mode) {
        this.mode = mode;
       
        // Both branches compare the trimmed mode. Any other text sets the field but leaves the
        // combos and the submit button unchanged.
        if (mode.trim().equals("Group_Tax_Relation")) {
            // The vector is cleared in place, so the table and any other holder of this same
            // vector see it empty.
            if (!entries.isEmpty()) {
                entries.clear();
            }
            table.setData(entries);
            // The "All" selections made below need the value "All" to be present in these lists.
            // handleAdd then stores "All" as id 0.
            ledgerCombo.loadItems(true, com.as.client.asui.common.AccountListProvider.getInstance().getLedgerNames(AppCache2.getInstance().getLedgerFilter(), true));
            itemGroupCombo.setItems(ClientUtils.getInstance().getItemGroupNames(true));
            itemCombo.loadItems(true, com.as.client.asui.common.AccountListProvider.getInstance().getItemRecords(0L, true));
            typeCombo.replaceItems(com.as.client.asui.common.AccountListProvider.getInstance().getTypeNames());
            // Type and style start at "General", which handleAdd stores as id 0.
            typeCombo.setSelectedText("General");
            styleCombo.replaceItems(com.as.client.asui.common.AccountListProvider.getInstance().getStyleNames());
            styleCombo.setSelectedText("General");
            ledgerGroupCombo.setItemList(ClientUtils.getInstance().getLedgerGroupNames(), true);
            com.as.client.asui.common.BillCalculator.getInstance().fillTaxCombo(tax1Combo, true, false);
            // Tax-2 is filled with a different last flag in each mode; the flags are passed
            // through to fillTaxCombo.
            com.as.client.asui.common.BillCalculator.getInstance().fillTaxCombo(tax2Combo, false, true);
            // The rounding combo starts at the label that formatRounding produces for 1.0.
            rowsCombo.setSelectedText(ClientUtils.getInstance().formatRounding(1.0D, true));
            ledgerCombo.setSelectedText("All");
            ledgerGroupCombo.setSelectedText("All");
            itemGroupCombo.setSelectedText("All");
            itemCombo.setSelectedText("All");
            tax1Combo.setSelectedText("NA");
            tax2Combo.setSelectedText("NA");
            rateTypeCombo.setSelectedText("Both");
            // Focus starts on the ledger combo, which is first in the focus order.
            ledgerCombo.comboBox.requestFocus();
            addButton.setText("Add");
            // In this mode rows are collected in the table and sent together by saveEntries, so
            // submit is enabled.
            submitButton.setEnabled(true);
        } else if (mode.trim().equals("Modify_Group_Tax")) {
            // The lists are reloaded, but no default selection is made. The row's values arrive
            // later, when a row is double-clicked.
            ledgerCombo.loadItems(true, com.as.client.asui.common.AccountListProvider.getInstance().getLedgerNames(AppCache2.getInstance().getLedgerFilter(), true));
            itemCombo.loadItems(true, com.as.client.asui.common.AccountListProvider.getInstance().getItemRecords(0L, true));
            com.as.client.asui.common.BillCalculator.getInstance().fillTypeCombo(typeCombo, null, null);
            com.as.client.asui.common.BillCalculator.getInstance().fillStyleCombo(styleCombo, styleCombo.getSelectedText(), null, null);
            rowsCombo.setSelectedText(ClientUtils.getInstance().formatRounding(1.0D, true));
            ledgerGroupCombo.setItemList(ClientUtils.getInstance().getLedgerGroupNames(), true);
            itemGroupCombo.setItems(ClientUtils.getInstance().getItemGroupNames(true));
            com.as.client.asui.common.BillCalculator.getInstance().fillTaxCombo(tax1Combo, true, false);
            com.as.client.asui.common.BillCalculator.getInstance().fillTaxCombo(tax2Combo, false, false);
            submitButton.setEnabled(false);

        }

    }

    /**
     * "All" maps to id 0, the wildcard; any other name must resolve through the controller.
     */
    private long getLedgerId(String name) {
        long lid = 0L;
        // Any other name is expected to resolve. A null lookup result would end the call with a
        // NullPointerException on getId.
        if (!name.trim().equals("All")) {
            return controller.getMessageByName(name).getId();
        } else {
            return lid;
        }
    }

    /**
     * Same rule as getLedgerId: "All" gives 0, and any other name is resolved through
     * getEntryByName.
     */
    private long getItemId(String name) {
        long iid = 0L;
        if (!name.trim().equals("All")) {
            iid = controller.getEntryByName(name).getId();
        }
        return iid;
    }

    /**
     * Item groups and ledger groups are both resolved through getTypeByName, so the two kinds
     * share one lookup.
     */
    private long getItemGroupId(String name) {
        long igid = 0L;
        if (!name.trim().equals("All")) {
            igid = controller.getTypeByName(name).getId();
        }
        return igid;
    }

    /**
     * Same lookup as getItemGroupId, applied to the ledger group name.
     */
    private long getLedgerGroupId(String name) {
        long lgid = 0L;
        if (!name.trim().equals("All")) {
            lgid = controller.getTypeByName(name).getId();
        }
        return lgid;
    }

    /**
     * Any missing branch or lookup failure yields 0, the "Store" value.
     */
    private long getBranchId() {
        try {
            // With no selection or an unknown name, the map returns null, and the method then
            // gives 0.
            ProductInfo productInfo = (ProductInfo) com.as.client.asui.common.ClientDataCache.getInstance().getBranchesByName().get(branchCombo.getSelectedText());
            if (productInfo == null) {
                return 0L;
            } else {
                return productInfo.getId();
            }
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Validates the form and checks the combination against saved, already added and pending rows.
     * It then builds a GroupTaxEntry from the selections. The entry is then either submitted as a
     * modification, passed to ActionDialog to get a relation, or added to the table. Each failed
     * check shows a message and returns without touching entries.
     */
    private void handleAdd(ActionEvent event) {

        // The date-order check is skipped in modify mode and whenever either end of the range is
        // left open.
        if (!mode.equals("Modify_Group_Tax") && !fromDateCheck.isSelected() && !toDateCheck.isSelected()) {
            // When neither date is left open, the to date must be strictly after the from date.
            // Equal dates return 0, not 1, and are rejected here.
            if (toDateField.getDate().compareTo(fromDateField.getDate()) != 1) {
                MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Select Valid To Date");
                toDateField.requestFocus();
                return;
            }
        }
        // Empty text means nothing is chosen. "All" is a valid choice and passes every one of
        // these checks.
        if (ledgerCombo.getSelectedText().isEmpty()) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Select Ledger Name");
            ledgerCombo.comboBox.requestFocus();
            return;
        }
        if (itemCombo.getSelectedText().isEmpty()) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Select Item Name");
            ledgerCombo.comboBox.requestFocus();
            return;
        }
        if (ledgerGroupCombo.getSelectedText().isEmpty()) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Select Ledger Group");
            ledgerCombo.comboBox.requestFocus();
            return;
        }
        if (itemGroupCombo.getSelectedText().isEmpty()) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Select Item Group");
            itemGroupCombo.comboBox.requestFocus();
            return;
        }
        // Tax checks test only for empty text. "NA" counts as a selection and is stored as tax id
        // 0.
        if (tax1Combo.getSelectedText().isEmpty()) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Select Tax-1");
            tax1Combo.comboBox.requestFocus();
            return;
        }
        if (tax2Combo.getSelectedText().isEmpty()) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Select Tax-2");
            tax2Combo.comboBox.requestFocus();
            return;
        }
        // The duplicate checks run only when adding new rows. In modify mode the row being edited
        // would otherwise match itself.
        if (mode.trim().equals("Group_Tax_Relation")) {
            // The saved entries come from the client cache. When no group tax data is loaded, this
            // check is skipped completely.
            if (ClientDataCache.getInstance().getGroupTaxData() != null) {
                Vector ents = ClientDataCache.getInstance().getGroupTaxData().getEntries();
                GroupTaxEntry matchEntry;
                for (Object cent : ents) {
                    matchEntry = (GroupTaxEntry) cent;
                    // A saved entry conflicts when every id in the combination matches, including
                    // branch and "All"/"General" as id 0. A saved applicable-on code of 0 matches
                    // any selected rate type.
                    if (matchEntry.getLedgerId() == getLedgerId(ledgerCombo.getSelectedText()) && matchEntry.getItemId() == getItemId(itemCombo.getSelectedText())
                            && (matchEntry.getLedgerGroupId() == getLedgerGroupId(ledgerGroupCombo.getSelectedText()))
                            && (matchEntry.getItemGroupId() == getItemGroupId(itemGroupCombo.getSelectedText())) && matchEntry.getTypeId() == controller.getRecordIdByName(typeCombo.getSelectedText())
                            && matchEntry.getStyleId() == controller.getLedgerIdByName(styleCombo.getSelectedText()) && ((matchEntry.getApplicableOn() == ClientUtils.getInstance().toApplicableOnCode(rateTypeCombo.getSelectedText()))
                            || matchEntry.getApplicableOn() == 0) && matchEntry.getBranchId() == getBranchId()) {
                        // Overlap is judged from the new row's from date alone. The new row's to
                        // date is not compared with the saved range.
                        Date fdt = getFromDate();
                        getToDate();
                        // A saved match blocks the add only when its date range covers the new
                        // from date. With an open from date, overlapsDate is false, so saved
                        // matches never block.
                        if (overlapsDate(matchEntry, fdt)) {
                        	MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Taxes already exist for this combination");
                           return;
                           
                        }
                    }
                }
            }
            if (entries != null && !entries.isEmpty()) {
                for (int rCount = 0; rCount < entries.size(); rCount++) {
                    GroupTaxEntry matchEntry = (GroupTaxEntry) entries.elementAt(rCount);
                    if (matchEntry.getLedgerId() == getLedgerId(ledgerCombo.getSelectedText()) && matchEntry.getItemId() == getItemId(itemCombo.getSelectedText())
                            && (matchEntry.getLedgerGroupId() == getLedgerGroupId(ledgerGroupCombo.getSelectedText()))
                            && (matchEntry.getItemGroupId() == getItemGroupId(itemGroupCombo.getSelectedText())) && (matchEntry.getTypeId() == controller.getRecordIdByName(typeCombo.getSelectedText()))
                            && ((matchEntry.getStyleId() == controller.getLedgerIdByName(styleCombo.getSelectedText())) && (((matchEntry.getApplicableOn() == ClientUtils.getInstance().toApplicableOnCode(rateTypeCombo.getSelectedText())))
                            || (matchEntry.getApplicableOn() == 0)) && (matchEntry.getBranchId() == getBranchId()))) {
                        if (!ClientSettings.isEnabled(1)) {
                            Date fdt = getFromDate();
                            getToDate();
                            if (!overlapsDate(matchEntry, fdt)) {
                                MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Taxes already exist for this combination");
                                
                                return;
                            }
                            
                        }
                    }
                }
            }
            // Rows handed in through setPendingEntries block any matching combination, whatever
            // its dates.
            if (pendingEntries != null && !pendingEntries.isEmpty()) {
                for (int rCount = 0; rCount < pendingEntries.size(); rCount++) {
                    GroupTaxEntry matchEntry = (GroupTaxEntry) pendingEntries.elementAt(rCount);
                    if (matchEntry.getLedgerId() == getLedgerId(ledgerCombo.getSelectedText()) && matchEntry.getItemId() == getItemId(itemCombo.getSelectedText())
                            && (matchEntry.getLedgerGroupId() == getLedgerGroupId(ledgerGroupCombo.getSelectedText()))
                            && (matchEntry.getItemGroupId() == getItemGroupId(itemGroupCombo.getSelectedText())) && (matchEntry.getTypeId() == controller.getRecordIdByName(typeCombo.getSelectedText()))
                            && ((matchEntry.getStyleId() == controller.getLedgerIdByName(styleCombo.getSelectedText())) && (((matchEntry.getApplicableOn() == ClientUtils.getInstance().toApplicableOnCode(rateTypeCombo.getSelectedText())))
                            || (matchEntry.getApplicableOn() == 0)) && (matchEntry.getBranchId() == getBranchId()))) {
                    	MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Taxes already exist for this combination");
                        
                        return;

                    }
                }
            }
        }
        // The entry is built only after every check has passed, so a rejected add leaves no partly
        // filled row behind.
        GroupTaxEntry entry = new GroupTaxEntry();
        // Both records are needed for their ids, because the -1 relation marker is tested twice
        // below. The names come straight from the tax combos.
        TaxRate2 tax1Record = controller.getDataByName(tax1Combo.getSelectedText());
        TaxRate2 tax2Record = controller.getDataByName(tax2Combo.getSelectedText());
        // A tax id of -1 marks a tax that must be resolved through a relation. At most one of the
        // two taxes may be of that kind.
        if ((tax1Record.getId() == -1L) && (tax2Record.getId() == -1L)) {
        	MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Both taxes are not Rate Tax Relation");
            return;
        }
        // In modify mode a row must first be loaded by double-click, which turns the button into
        // "Modify". A plain add is refused.
        if (mode.equals("Modify_Group_Tax") && addButton.getText().equals("Add")) {
        	MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Only Modication Allowed");
           
            return;
        }
        // "All", "NA" and "General" are stored as id 0, the wildcard value shown back as "All" in
        // the table.
        if (ledgerCombo.getSelectedText().equals("All")) {
            entry.setLedgerId(0L);
        } else {
            // Names other than "All" resolve through the same controller lookups that the
            // duplicate checks used, so the stored ids match what was compared.
            entry.setLedgerId(controller.getMessageByName(ledgerCombo.getSelectedText()).getId());
        }
        if (ledgerGroupCombo.getSelectedText().equals("All")) {
            entry.setLedgerGroupId(0L);
        } else {
            entry.setLedgerGroupId(controller.getTypeByName(ledgerGroupCombo.getSelectedText()).getId());
        }
        if (itemCombo.getSelectedText().equals("All")) {
            entry.setItemId(0L);
        } else {
            entry.setItemId(controller.getEntryByName(itemCombo.getSelectedText()).getId());
        }
        if (itemGroupCombo.getSelectedText().equals("All")) {
            entry.setItemGroupId(0L);
        } else {
            entry.setItemGroupId(controller.getTypeByName(itemGroupCombo.getSelectedText()).getId());
        }
        if (tax1Combo.getSelectedText().equals("NA")) {
            entry.setTax1Id(0L);
        } else {
            // The tax record is looked up by name again here, so this id is the same one that
            // tax1Record carries for any name other than "NA".
            entry.setTax1Id(controller.getDataByName(tax1Combo.getSelectedText()).getId());
        }
        if (tax2Combo.getSelectedText().equals("NA")) {
            entry.setTax2Id(0L);
        } else {
            entry.setTax2Id(controller.getDataByName(tax2Combo.getSelectedText()).getId());
        }
        if (typeCombo.getSelectedText().equals("General")) {
            entry.setTypeId(0L);
        } else {
            // Type resolves through getRecordByName and style through getLedgerByName. The
            // duplicate checks compare the same names through getRecordIdByName and
            // getLedgerIdByName.
            entry.setTypeId(controller.getRecordByName(typeCombo.getSelectedText()).getId());
        }
        if (styleCombo.getSelectedText().equals("General")) {
            entry.setStyleId(0L);
        } else {
            entry.setStyleId(controller.getLedgerByName(styleCombo.getSelectedText()).getId());
        }

        // The branch id is set only when branch allocation is on. Otherwise the entry keeps its
        // default branch id.
        if (com.as.client.asui.common.ClientDataCache.getInstance().getCompanyInfo().isBranchAllocationEnabled()) {
            // A branch must be chosen unless the user type is "A"
            ProductInfo productInfo = (ProductInfo) com.as.client.asui.common.ClientDataCache.getInstance().getBranchesByName().get(branchCombo.getSelectedText());
            // User type "A" may leave the branch empty. getBranchId then yields 0, which the table
            // shows as "Store".
            if (productInfo == null
                    && !com.as.client.asui.common.ClientDataCache.getInstance().getAccessLevel().equals("A")) {
                MessageDialogs.showMessage(null, "Please Select Branch First");
                branchCombo.requestFocus();
                return;
            }
            // The id comes from getBranchId, so an access level of "A" with no branch chosen
            // stores 0.
            entry.setBranchId(getBranchId());
        }
        // The rate-type text is turned into the applicable-on code that the duplicate checks
        // compare with toApplicableOnCode.
        entry.setApplicableOn(ClientUtils.getInstance().toApplicableOnCode(rateTypeCombo.getSelectedText()));
        entry.setDiffAmount(com.as.client.asui.common.ValueFormatter.parseDecimal(diffAmountField.getText()));
        // The rounding text is parsed back to a number and truncated to an int before it is stored
        // as the row count.
        entry.setRows(com.as.client.asui.common.ValueFormatter.parseDecimal(ClientUtils.getInstance().parseRounding(rowsCombo.getSelectedText()).toString()).intValue());
        // Amount and percent are both stored from the text fields. Which one takes effect, and in
        // what order, depends on the application mode stored below.
        entry.setDiffPercent(com.as.client.asui.common.ValueFormatter.parseDecimal(diffPercentField.getText()));
        entry.setMarkup(markupCheck.isSelected());
        // Each end of the range is stored together with its open flag. An open end stores null and
        // true, and a closed end stores the field's date and false.
        entry.setFromDate(getFromDate());
        entry.setFromDateOpen(fromDateCheck.isSelected());
        entry.setToDate(getToDate());
        entry.setToDateOpen(toDateCheck.isSelected());
        entry.setComment(commentField.getText());
        // The combo index is stored as the application mode, and the double-click handler restores
        // it through setSelectedIndex.
        entry.setApplicationMode(applicationOnCombo.getSelectedIndex());
        // The relation id is read from shared client state. It applies only when one of the taxes
        // has id -1.
        long relationId = AppCache2.getInstance().getRelationId();
        
        Vector err = new Vector();
        // Without a positive relation id, the entry is handed to ActionDialog, configured for the
        // tax that needs one, and is not added here.
        if (tax1Record.getId() == -1L) {
            // Both ids of -1 were refused above, so only one of these two branches can apply. Any
            // relation id of 0 or less sends the entry to ActionDialog with the key for the tax
            // concerned.
            if (relationId <= 0L) {
                err.add(entry);
                ActionDialog ad = ActionDialog.getInstance();
                ad.configure("grouptax1");
                ad.setSelectedItems(err);
                return;
            }
            // With a positive id already chosen, the relation is stored on the entry and the add
            // goes on as normal.
            entry.setRelationId(relationId);
        } else if (tax2Record.getId() == -1L) {
            if (relationId <= 0L) {
                err.add(entry);
                ActionDialog ad = ActionDialog.getInstance();
                ad.configure("grouptax2");
                ad.setSelectedItems(err);
                return;
            }
            entry.setRelationId(relationId);
        }

        // A modify sends the single entry at once under the existing row's id, taken from
        // currentEntry set on double-click, and then closes the dialog.
        if (addButton.getText().trim().equals("Modify") && mode.trim().equals("Modify_Group_Tax")) {
        	entry.setRequestType("AcntItmGrpTax");
            entry.setModifyRequest(true);
            entry.setId(currentEntry.getId());
            // The modification is submitted at once with its flag, separately from the table and
            // from saveEntries.
            controller.submitRequestWithFlag(entry, true);
            // Resetting the label ends the edit state that deleteSelectedRow and the add-mode
            // guard look for.
            addButton.setText("Add");
            dispose();
            return;
        } else {
            // In multiple mode the entry is built but not added. Only the fresh-add mode appends
            // it to the table.
            if (mode.trim().equals("Group_Tax_Relation")) {
                entries.add(entry);
                table.setData(entries);
                table.getTable().setRowSelectionAllowed(true);
                table.getTable().clearSelection();
                // The newly added last row is selected so it is visible after the table reload.
                table.getTable().changeSelection(entries.size() - 1, 0, true, false);
            }
        }

        // Focus goes back to the ledger combo for the next row. The current selections are left in
        // place, so similar rows can be entered quickly.
        ledgerCombo.requestFocus();

    }

    /**
     * A checked "open" box means no date limit, returned as null.
     */
    private Date getFromDate() {
        // toSqlDate turns the field's date into the java.sql.Date that entries store and the date
        // columns show.
        Date fdt = null;
        if (fromDateCheck.isSelected()) {
            fdt = null;

        } else {
            fdt = com.as.client.asui.common.ValueFormatter.toSqlDate(fromDateField.getDate());
        }
        return fdt;
    }

    /**
     * Same rule as getFromDate, for the end of the range.
     */
    private Date getToDate() {
        Date tdt = null;
        if (toDateCheck.isSelected()) {
            tdt = null;

        } else {
            tdt = com.as.client.asui.common.ValueFormatter.toSqlDate(toDateField.getDate());
        }
        return tdt;

    }

    /**
     * Tells whether an existing entry's date range covers the date cdt. It returns true only when
     * the entry has a from date on or before cdt, and either no to date or a to date on or after
     * cdt. A null cdt (an open from date) or an entry with no from date always gives false. For
     * example, an entry running 01-04 to 31-03 covers 15-06, and an entry from 01-04 with no to
     * date covers every later date.
     */
    private static boolean overlapsDate(GroupTaxEntry gte, Date cdt) {
        boolean fg = false;
        if (cdt != null) {
            // java.util.Date.compareTo returns only -1, 0 or 1, so "!= 1" means "not after", which
            // lets the boundary dates count as covered.
            if (gte.getFromDate() != null && gte.getFromDate()
                            .compareTo(cdt) != 1) {
                // A null to date is an open-ended range, so it covers any date after its start.
                if ((gte.getToDate() == null)
                        || (gte.getToDate() != null && gte.getToDate()
                                .compareTo(cdt) != -1)) {
                    fg = true;
                }
            }
        }
        return fg;
    }

    /**
     * Sends the table's rows, not the entries vector directly. The request type follows the mode
     * set by loadMultiRequest. Nothing is sent and the dialog stays open when the table is empty.
     */
    final void saveEntries() {
        // The empty test reads entries, but the request carries table.getAllRows(), which holds
        // the same rows because each change to entries is followed by setData.
        if (entries != null && !entries.isEmpty()) {
            Vector allEntries = table.getAllRows();
            // Every mode other than multiple sends "AcntItmGrpTax". That includes a fresh add,
            // although submit is disabled in modify mode.
            if (mode != null
                    && mode.equalsIgnoreCase("AcntItmGrpTax_Multiple")) {
                GroupTaxRequest adcMultiGroupTaxRequest = new GroupTaxRequest();
                adcMultiGroupTaxRequest.setEntries(allEntries);
                adcMultiGroupTaxRequest.setRequestType("AcntItmGrpTax_Multiple");
                controller.submitRequest(adcMultiGroupTaxRequest);

            } else {
                GroupTaxRequest req = new GroupTaxRequest();
                req.setEntries(allEntries);
                req.setRequestType("AcntItmGrpTax");
                controller.submitRequest(req);
            }
            // The dialog is disposed right after submission, without waiting for a reply.
            dispose();
        } else {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Firstly Add Data to Table");
        }
    }

    /**
     * Closing needs confirmation; option 0 is the confirming answer. Only then is the form
     * unregistered and disposed.
     */
    final void closeForm() {
        int choice = MessageDialogs.confirm(
                (Component) ClientDataCache.getInstance().getFrame(),
                (Object) "Do you want to close this Form ",
                "cancel");
        // Any other answer, including closing the confirmation itself, leaves the dialog open and
        // registered.
        if (choice == 0) {
            // The controller is called with the "Group_Tax" key and this dialog, and the form is
            // then removed from the cache under that same key before disposal.
            controller.registerEuListenerSecondary("Group_Tax", this);
            ClientDataCache.getInstance().removeForm((Object) "Group_Tax");
            dispose();
        }
    }

    /**
     * Deletion is refused while a row is loaded for modification, when the table is empty, or when
     * no row is selected.
     */
    final void deleteSelectedRow() {
        // The "Modify" label marks a row loaded for editing. Deletion has to wait until that edit
        // is submitted.
        if (addButton.getText().trim().equals("Modify")) {
        	
        	MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please modify first");
            return;
        }
        if (entries == null || entries.isEmpty()) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
                    "Firstly add data to Table");
            return;
            
        }
        // An index below 0 means no row is selected.
        if (table.getSelectedRowIndex() < 0) {
        	MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
                    "Please select a row first");
        	return;
        }
        if (entries == null || entries.isEmpty()) {
            return;
           
        } else {
            // The table's selected index is used directly on entries, so the table's row order
            // must be the same as the vector's order.
            int rIndex = table.getSelectedRowIndex();
            table.getTable().setRowSelectionAllowed(true);
            table.getTable().clearSelection();
            // After removal, selection moves to the row above. Removing row 0 keeps selection at
            // the new first row.
            if (rIndex == 0) {
                entries.remove(rIndex);
                table.setData(entries);
                table.getTable().changeSelection(0, 0, true, false);
                return;
            } else {
                entries.remove(rIndex);
                table.setData(entries);
                // For example, removing index 3 from five rows leaves four rows and selects index
                // 2.
                table.getTable().changeSelection(rIndex - 1, 0, true, false);
            }
        }
    }

    /**
     * The MRP shown on the button text is the base value. The result depends on the difference
     * percent and amount, the application order, the markup flag and the rounding rows.
     */
    final void updateEffectiveRate() {
        // Each text goes through parseDecimal. The rounding label is turned into its number and
        // truncated to an int, the same way as in handleAdd. The calculated value is shown through
        // toString, without the display formatting used elsewhere.
        effectiveRateField.setText(com.as.client.asui.common.BillCalculator.getInstance().calculateEffectiveRate(com.as.client.asui.common.ValueFormatter.parseDecimal(mrpButton.getText()), com.as.client.asui.common.ValueFormatter.parseDecimal(diffPercentField.getText()), com.as.client.asui.common.ValueFormatter.parseDecimal(diffAmountField.getText()), applicationOnCombo.getSelectedIndex(), markupCheck.isSelected(), (com.as.client.asui.common.ValueFormatter.parseDecimal(ClientUtils.getInstance().parseRounding(rowsCombo.getSelectedText()).toString())).intValue()).toString());
    }

    /**
     * Only the serial-number column is marked for a total.
     */
    public boolean showTotalForColumn(int columnIndex) {
        if (columnIndex == 0) {
            return true;
        }
        return false;
    }

    /**
     * Nineteen names. Their positions are the column numbers that getValueAt and getcolumnClass
     * use, and getVisibleColumnCount shows a leading part of them.
     */
    public String[] getColumnNames() {
        String[] columnNames = {"S.No", "Ledger", "Ledger Group", "Item", "Item Group", "Type", "Style", "Tax-1", "Tax-2", "Diff Amount", "Diff %", "Markup", "Effective Rate", "Relation Name", "Applicable On", "Comment", "Branch", "From", "To"};
        return columnNames;
    }
 
    /**
     * The grid is read-only. Rows change only through the form, paste, delete, the multi-request
     * load and the tax popup actions.
     */
    public boolean isCellEditable(int i, int i1) {
        return false;
    }

    /**
     * The count decides how many leading columns show. 19 includes From/To, 17 ends with Branch,
     * and 16 ends with Comment.
     */
    public int getVisibleColumnCount() {
    	// With date ranges on, all 19 columns are shown, so Branch appears whatever the
    	// branch-column setting says.
    	if (ClientSettings.isEnabled(1)) {
            return 19;
        }
        if (BillCalculator.getInstance().isBranchColumnVisible()) {
            return 17;
        } else {
            return 16;
        }
    }

    /**
     * Indexes must line up with getColumnNames. Column 0 uses the comparison renderer class, and
     * 17 and 18 are java.sql.Date.
     */
    public Class getcolumnClass(int i) {
        final Class[] types = new Class[]{
            com.as.interfaces.cellRenderer.SerialNumberCellRenderer.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.math.BigDecimal.class, java.math.BigDecimal.class, java.math.BigDecimal.class, java.math.BigDecimal.class, java.lang.Boolean.class, BigDecimal.class, java.lang.String.class, String.class, String.class, String.class, Date.class, Date.class
        };
        // The array has 19 entries, so an index past 18 throws ArrayIndexOutOfBoundsException.
        return types[i];

    }

    /**
     * Row numbers are 0-based here. Column 0 shows them 1-based, so row 0 displays as 1.
     */
    public Object getValueAt(int row, int column) {
        // Row indexes refer to entries as last given to the table, so they must stay within that
        // vector's size.
        GroupTaxEntry entry = (GroupTaxEntry) entries.elementAt(row);
        switch (column) {
            case 0:
                return row + 1;
            case 1:
                // Id 0 in any of the four combination columns is shown as "All", the label that
                // handleAdd maps back to 0.
                if (entry.getLedgerId() == 0) {
                    return "All";
                }
                return controller.getMessageById(entry.getLedgerId()).getName();
            case 2:
                if (entry.getLedgerGroupId() == 0) {
                    return "All";
                } else {
                    return controller.getTypeById(entry.getLedgerGroupId()).getName();
                }
            case 3:
            	if (entry.getItemId() == 0) {
                    return "All";
                }
            	return controller.getEntryById(entry.getItemId()).getName();
            case 4:
            	if (entry.getItemGroupId() == 0) {
                    return "All";
                } else {
                    return controller.getTypeById(entry.getItemGroupId()).getName();
                }
            case 5:
            	return com.as.client.asui.common.ValueFormatter.getTypeName(entry.getTypeId(), true);
            case 6:
                return com.as.client.asui.common.ValueFormatter.getStyleName(entry.getStyleId(), true);
            case 7:
                // Tax names are looked up from the tax record map by id. The id-0 "NA" tax must
                // therefore be present in that map.
                TaxRate2 tax1Record = (TaxRate2) ClientDataCache.getInstance().getTaxRecords().get(entry.getTax1Id());
                return tax1Record.getName();
            case 8:
                TaxRate2 tax2Record = (TaxRate2) ClientDataCache.getInstance().getTaxRecords().get(entry.getTax2Id());
                return tax2Record.getName();
            case 9:
                BigDecimal diffAmount = entry.getDiffAmount();

                return AdcNumberFormatter.getDefault().setAmount(diffAmount);
            case 10:
                BigDecimal diffPercent = entry.getDiffPercent();
                return AdcNumberFormatter.getDefault().setAmount(diffPercent);
            case 11:
                return entry.isMarkup();
            case 12:
                // Only a specific item has an MRP to work from. Rows for "All" items show an
                // effective rate of zero.
                BigDecimal effectiveRate = null;
                if (entry.getItemId() > 0L) {
                    // The effective rate is computed from the entry together with the item record
                    // looked up by its id.
                    effectiveRate = com.as.client.asui.common.BillCalculator.getInstance().getEffectiveRate(entry, controller.getEntryById(entry.getItemId()));
                } else {
                    effectiveRate = BigDecimal.ZERO;
                }
                return AdcNumberFormatter.getDefault().setAmount(effectiveRate);
            case 13:
                // The relation name appears only for rows that carry a relation id and have at
                // least one tax id of -1.
                if (entry.getRelationId() > 0L) {
                    if (entry.getTax1Id() != -1L && entry.getTax2Id() != -1L) {

                        return "";
                    } else {
                        return com.as.client.asui.common.AppCache2.getInstance().getRelationName(entry.getRelationId());
                    }
                }
                return "";
            case 14:
                return ClientUtils.getInstance().toApplicableOnName(entry.getApplicableOn());
            case 15:
                return entry.getComment();
            case 16:
                // Branch id 0 is displayed as "Store".
                if (entry.getBranchId() > 0L) {
                    // A positive branch id must be a key in the branches-by-id map, because the
                    // name is read from that map's ProductInfo without a null test.
                    return ((ProductInfo) com.as.client.asui.common.ClientDataCache.getInstance().getBranchesById().get(entry.getBranchId())).getName();
                }
                return "Store";
            case 17:
            	return entry.getFromDate();
            case 18:
                return entry.getToDate();
            default:
                return "";
        }
    }

    /**
     * Only in modify mode, a left double-click loads the first selected row into the editor.
     * Ledger, item group, type and style are then locked so the combination stays fixed.
     */
    public void tableMouseClickedAction(java.awt.event.MouseEvent event) {
        if (mode != null && mode.trim().equals("Modify_Group_Tax")) {
            if (event.getClickCount() == 2 && event.getButton() == MouseEvent.BUTTON1 && !table.getSelectedRows().isEmpty()) {
                // currentEntry keeps this row so that handleAdd can reuse its id when the
                // modification is sent.
                final GroupTaxEntry entry = (GroupTaxEntry) table.getSelectedRows().elementAt(0);
                currentEntry = entry;
                // Each id is turned back into its combo text, with 0 shown as "All", which is the
                // reverse of how handleAdd turns names into ids.
                itemGroupCombo.setSelectedText(entry.getItemGroupId() == 0L ? "All"
                        : controller.getTypeById(entry.getItemGroupId()).getName());
                ledgerCombo.setSelectedText(entry.getLedgerId() == 0L ? "All" : controller.getMessageById(entry.getLedgerId()).getName());
                itemCombo.setSelectedText(entry.getItemId() == 0L ? "All" : controller.getEntryById(entry.getItemId()).getName());
                typeCombo.setSelectedText(com.as.client.asui.common.ValueFormatter.getTypeName(entry.getTypeId(), true));
                styleCombo.setSelectedText(com.as.client.asui.common.ValueFormatter.getStyleName(entry.getStyleId(), true));
                ledgerGroupCombo.setSelectedText(entry.getLedgerGroupId() == 0L ? "All" : controller.getTypeById(entry.getLedgerGroupId()).getName());
                // Both tax ids, including 0, must be keys in the tax record map, because the name
                // is read from the record without a null test.
                tax1Combo.setSelectedText(((TaxRate2) com.as.client.asui.common.ClientDataCache.getInstance().getTaxRecords().get(Long.valueOf(entry.getTax1Id()))).getName());
                tax2Combo.setSelectedText(((TaxRate2) com.as.client.asui.common.ClientDataCache.getInstance().getTaxRecords().get(Long.valueOf(entry.getTax2Id()))).getName());
                this.diffAmountField.setText(AdcNumberFormatter.getDefault().setAmount(entry.getDiffAmount()).toString());
                this.diffPercentField.setText(AdcNumberFormatter.getDefault().setAmount(entry.getDiffPercent()).toString());
                markupCheck.setSelected(entry.isMarkup());
                // Item, ledger group, taxes, amounts, markup, dates, rounding, rate type and
                // application order stay editable. The comment and branch are not loaded from the
                // row.
                ledgerCombo.setInputEnabled(false);
                itemGroupCombo.setInputEnabled(false);
                typeCombo.setInputEnabled(false);
                styleCombo.setInputEnabled(false);
                // The stored dates are put into the fields even when the open flags below mark
                // them as unused.
                fromDateField.setDate(entry.getFromDate());
                toDateField.setDate(entry.getToDate());
                fromDateCheck.setSelected(entry.isFromDateOpen());
                toDateCheck.setSelected(entry.isToDateOpen());
                // The stored row count goes through text and decimal parsing to reproduce the
                // rounding label shown in the combo.
                rowsCombo.setSelectedText(ClientUtils.getInstance().formatRounding(com.as.client.asui.common.ValueFormatter.parseDecimal(entry.getRows() + "").doubleValue(), true));
                // The stored code is shown as its applicable-on name, which handleAdd turns back
                // into the same code.
                rateTypeCombo.setSelectedText(ClientUtils.getInstance().toApplicableOnName(entry.getApplicableOn()));
                applicationOnCombo.setSelectedIndex(entry.getApplicationMode());
                // The "Modify" label is what handleAdd and deleteSelectedRow test to recognise an
                // edit in progress.
                addButton.setText("Modify");

            }
        }
    }
    public void setTableAttributes() {
    }
    /**
     * Reloads the table from entries and enables the table's add button again.
     */
    public void refreshTable() {
        table.setData(entries);
        table.getAddButton().setEnabled(true);
    }
    public String getReportTitle() {
        return "";
    }

    
    /**
     * Edits coming from the table are ignored, in line with isCellEditable returning false.
     */
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {      
         
    }

    public String getParentName() {
        return "com.as.finance.GroupTaxRelationDialog";
    }

    /**
     * Appends clipboard rows that passed validation and selects the last one. Nothing changes when
     * none passed.
     */
    public void getAddBtnAction() {
        Vector initEntries = readClipboardEntries();
        if (!initEntries.isEmpty()) {
            // The pasted rows were checked against each other and against saved data, but not
            // against the rows already in the table.
            entries.addAll(initEntries);
            table.setData(entries);
            table.getTable().clearSelection();

            table.getTable().changeSelection(entries.size() - 1, 0, true, false);
        }
    }

    /**
     * Reads tab-separated rows from the clipboard. The columns are: ledger, ledger group, item,
     * item group, type, style, tax-1, tax-2, then amount, percent, markup and applicable-on.
     */
    private Vector readClipboardEntries() {
        // The result holds only rows that passed every check. Rejected rows are reported in the
        // message instead.
        Vector initEntries = new Vector();
        StringBuilder errorBuilder = new StringBuilder("Following Values Created Conflicts: ");
        // count is the row's position in the paste, valid or not. It appears 1-based as "Sr.No" in
        // messages.
        int count = 0;
        Clipboard c = Toolkit.getDefaultToolkit().getSystemClipboard();
        try {
            // When the clipboard holds no text, getTransferData throws before the loop. The
            // exception is printed, no message is shown, and an empty vector is returned.
            String cData = (String) c.getContents(this).getTransferData(DataFlavor.stringFlavor);
            // StringTokenizer skips empty tokens, so blank cells collapse and later values shift
            // left. This is why positions 8 to 10 also accept an applicable-on name.
            StringTokenizer defnRows = new StringTokenizer(cData, "\n");
            while (defnRows.hasMoreTokens()) {
            	// A new entry is made for each line. Cells the line does not supply keep
            	// GroupTaxEntry's default values.
            	GroupTaxEntry gte = new GroupTaxEntry();
                String rVal = defnRows.nextToken();
                // Cells are split on tab alone, so a pasted line must use tabs between its values.
                StringTokenizer defnCols = new StringTokenizer(rVal, "\t");
                // isValid gathers failures across all cells of the row, so every bad cell is
                // reported before the row is dropped.
                boolean isValid = true;
                int index = 0;

                while (defnCols.hasMoreTokens()) {
                    String value = defnCols.nextToken().trim();

                    // A whitespace-only cell leaves the field at its default but still advances
                    // the column index.
                    if (value != null && !value.trim().isEmpty()) {
                        switch (index) {
                            case 0: {
                                // "All" is matched here without regard to case, and it is stored
                                // as id 0 just as handleAdd stores it.
                                if (value.trim().equalsIgnoreCase("All")) {
                                    gte.setLedgerId(0L);
                                } else {
                                    // A null lookup result marks the name as unknown. The message
                                    // records the value and its 1-based row number.
                                    LedgerAccount le = (LedgerAccount) controller.getMessageByName(value);
                                    if (le != null) {
                                        gte.setLedgerId(le.getId());
                                    } else {
                                        errorBuilder.append(" \n Account Name: ").append(value).append(" at Sr.No: ").append(count + 1);
                                        isValid = false;
                                    }
                                }
                                break;
                            }
                            case 1: {
                            	if (value.trim().equalsIgnoreCase("All")) {
                                    gte.setLedgerGroupId(0L);
                                } else {
                                    // Ledger groups and item groups are both resolved through
                                    // getTypeByName and cast to ItemBalance.
                                    ItemBalance le = (ItemBalance) controller.getTypeByName(value);
                                    if (le != null) {
                                        gte.setLedgerGroupId(le.getId());
                                    } else {
                                        errorBuilder.append(" \n Account Group Name: ").append(value).append(" at Sr.No: ").append(count + 1);
                                        isValid = false;
                                    }
                                }
                                break;
                            }
                            case 2: {
                                if (value.trim().equalsIgnoreCase("All")) {
                                    gte.setItemId(0L);
                            	} else {
                                    StockItem le = (StockItem) controller.getEntryByName(value);
                                    if (le != null) {
                                        gte.setItemId(le.getId());
                                    } else {
                                        errorBuilder.append(" \n Item Name: ").append(value).append(" at Sr.No: ").append(count + 1);
                                        isValid = false;
                                    }
                                }
                                break;
                            }
                            case 3: {
                                if (value.trim().equalsIgnoreCase("All")) {
                                   gte.setItemGroupId(0L);
                            	} else {
                                    ItemBalance le = (ItemBalance) controller.getTypeByName(value);
                                    if (le != null) {
                                        gte.setItemGroupId(le.getId());
                                    } else {
                                        errorBuilder.append(" \n Item Group Name: ").append(value).append(" at Sr.No: ").append(count + 1);
                                        isValid = false;
                                    }
                                }
                                break;
                            }
                            case 4: {
                                // Pasted type and style text is first matched through
                                // BillCalculator, and the name it returns, not the pasted text, is
                                // turned into an id.
                                String typeName = BillCalculator.getInstance().findTypeName(value);
                                if (typeName != null) {
                                    gte.setTypeId(controller.getRecordIdByName(typeName));
                                } else {
                                    errorBuilder.append(" \n Type Name: ").append(value).append(" at Sr.No: ").append(count + 1);
                                    isValid = false;
                                }
                                break;
                            }
                            case 5: {
                                String styleName = BillCalculator.getInstance().findStyleName(value);
                                if (styleName != null) {
                                    gte.setStyleId(controller.getLedgerIdByName(styleName));
                                } else {
                                    errorBuilder.append(" \n Style Name: ").append(value).append(" at Sr.No: ").append(count + 1);
                                    isValid = false;
                                }
                                break;
                            }
                            case 6: {
                            	// There is no "NA" shortcut for taxes here. The pasted name itself
                            	// must resolve to a tax record, whose id is then stored.
                            	TaxRate2 tax1 = controller.getDataByName(value);
                                if (tax1 != null) {                               	
                                	gte.setTax1Id(tax1.getId());
                                   
                                } else {
                                    errorBuilder.append(" \n Tax 1: ").append(value).append(" at Sr.No: ").append(count + 1);
                                    isValid = false;
                                }
                                break;
                            }
                            case 7: {
                                TaxRate2 tax2 = controller.getDataByName(value);
                                if (tax2 != null) {
                                  gte.setTax2Id(tax2.getId());

                                } else {
                                    errorBuilder.append(" \n Tax 2: ").append(value).append(" at Sr.No: ").append(count + 1);
                                    isValid = false;
                                }
                                break;
                            }
                            case 8: {
                                // Example: a line that ends after tax-2 with an applicable-on name
                                // sets only that code, and leaves amount, percent and markup at
                                // their defaults.
                                if (ClientUtils.getInstance().getApplicableOnOptions().contains(value)) {
                                    gte.setApplicableOn(ClientUtils.getInstance().toApplicableOnCode(value));
                                } else {
                                  // Anything in this position that is not an applicable-on name is
                                  // read as the difference amount.
                                  gte.setDiffAmount(formatter.toAmount(value));
                                }
                                break;
                            }
                            case 9: {
                                if (ClientUtils.getInstance().getApplicableOnOptions().contains(value)) {
                                  gte.setApplicableOn(ClientUtils.getInstance().toApplicableOnCode(value));
                                } else {
                                   // The percent is parsed with the same amount parser as the
                                   // difference amount.
                                   gte.setDiffPercent(formatter.toAmount(value));
                                }
                                break;
                            }
                            case 10: {
                                if (ClientUtils.getInstance().getApplicableOnOptions().contains(value)) {
                                  gte.setApplicableOn(ClientUtils.getInstance().toApplicableOnCode(value));
                                } else {
                                    // Boolean.valueOf is true only for "true" in any case; any
                                    // other text gives false.
                                    gte.setMarkup(Boolean.valueOf(value).booleanValue());
                                }
                                break;
                            }
                            case 11: {
                                // An unknown applicable-on name marks the row invalid, though the
                                // code is still set on the discarded entry.
                                if (!ClientUtils.getInstance().getApplicableOnOptions().contains(value)) {
                                    errorBuilder.append(" \n Applicable on: ").append(value).append(" at Sr.No: ").append(count + 1);
                                    isValid = false;
                                }

                                gte.setApplicableOn(ClientUtils.getInstance().toApplicableOnCode(value));
                                break;
                            }
                        }
                    }
                    index++;

                }
                // A row whose key already matches a saved group tax entry is rejected.
                if ((isValid)
                		&& ClientDataCache.getInstance().getGroupTaxData() != null
                        && ClientDataCache.getInstance().findGroupTax(
                                EntryKeys.keyOf(gte)) != null) {
                    // keyOf builds the cache key from the pasted entry. A non-null result from
                    // findGroupTax means a saved entry already has that key.
                    errorBuilder.append("\n  Taxes already exist for this combination at Sr.No: ").append(count + 1);
                    isValid = false;
                }
                // Within one paste, rows clash on ledger, item, ledger group, item group, type and
                // style alone. Taxes and branch are not compared.
                if ((isValid) && !initEntries.isEmpty()) {
                    for (int rCount = 0; rCount < initEntries.size(); rCount++) {
                        GroupTaxEntry matchEntry = (GroupTaxEntry) initEntries.elementAt(rCount);
                        if (matchEntry.getLedgerId() == gte.getLedgerId() && matchEntry.getItemId() == gte.getItemId()
                                && (matchEntry.getLedgerGroupId() == gte.getLedgerGroupId())
                                && (matchEntry.getItemGroupId() == gte.getItemGroupId()) && (matchEntry.getTypeId() == gte.getTypeId())
                                && (matchEntry.getStyleId() == gte.getStyleId())) {
                            errorBuilder.append("\n  Taxes already exist for this combination at Sr.No: ").append(count + 1);
                            isValid = false;
                        }
                    }

                }
                if (isValid) {
                    initEntries.add(gte);
                }
                count++;
            }
        } catch (UnsupportedFlavorException | IOException e) {
            e.printStackTrace();
        }
        // 36 is the length of the opening "Following Values Created Conflicts: " text. The message
        // shows only when at least one conflict was appended.
        if (errorBuilder.length() > 36) {
        	// The conflict message is owned by this dialog rather than by the main frame, so it
        	// appears above the dialog.
        	MessageDialogs.showMessage(this, errorBuilder.toString());
        }
        
        return initEntries;
    }

    /**
     * Replaces the table contents with entries from a multi request and switches to multiple mode,
     * so saving sends "AcntItmGrpTax_Multiple".
     */
    public final void loadMultiRequest(MultiFlagRequest multiFlagRequest) {
        
        this.mode = "AcntItmGrpTax_Multiple";
        // Clearing in place also empties any vector that the table or a caller still holds.
        if (entries == null) {
            entries = new Vector();
        } else {
            entries.clear();
        }
       
        // Only "NewEntriesGroupTaxRelation" requests fill entries at this point. Other request
        // types start from an empty vector and get their rows from the merge below.
        if (multiFlagRequest.getRequestTypeName().equals("NewEntriesGroupTaxRelation")) {
            // The box shows the saved preference, or false when no preference is stored.
            ignoreTax12Check.setSelected(com.as.common.utils.SettingsStore.getInstance().isEnabledOrDefault("tax1tax2", false));
            // The remembered "tax1tax2" preference decides whether rows with no tax at all are
            // kept for new-entry requests.
            if (ignoreTax12Check.isSelected()) {
                // With the box checked, every incoming row is taken, including rows whose tax ids
                // are both 0.
                entries.addAll(multiFlagRequest.getEntries());
            } else {
                for (int index = 0; index < multiFlagRequest.getEntries().size(); index++) {
                    // Example: taxes (0,4) and (2,0) are kept. (0,0) is dropped, and so is (-1,0),
                    // because -1 is not positive.
                    GroupTaxEntry entry = (GroupTaxEntry) multiFlagRequest.getEntries().elementAt(index);
                    // Without that preference, only rows with at least one positive tax id are
                    // taken.
                    if (entry.getTax1Id() > 0L || entry.getTax2Id() > 0) {
                        entries.add(entry);
                    }
                }

            }
            table.setData(entries);
        }
        // mode was set to multiple at the top of this method, so this branch is taken on every
        // call.
        if (mode != null && mode.equals("AcntItmGrpTax_Multiple")) {
            // The grid rows cannot be edited. Taxes are changed through the tax-1 and tax-2 popup
            // items that setupMenuItems leaves visible.
            table.setEditable(false);
          
          setupMenuItems();
          ignoreTypeStyleCheck.setVisible(true);
         
          // The saved "IgnoreTypeStyle" preference sets the box, or false when none is stored, and
          // that value drives both the merge and the collapse below.
          ignoreTypeStyleCheck.setSelected(com.as.common.utils.SettingsStore.getInstance().isEnabledOrDefault("IgnoreTypeStyle", false));
        } else {
            ignoreTypeStyleCheck.setVisible(false);
        }
        // The request's entries are merged in again below. Rows already present are skipped by the
        // matching rules that follow.
        Vector conflictEntries = multiFlagRequest.getEntries();
        if (ignoreTypeStyleCheck.isSelected()) {
            boolean found = false;
            // Example: with entries holding ledger 5 and item 9, an incoming 5/9 row of any type
            // is skipped, while a 5/10 row is added with type and style set to 0.
            for (int rcount = 0; rcount < conflictEntries.size(); rcount++) {
                GroupTaxEntry cgte = (GroupTaxEntry) conflictEntries.elementAt(rcount);
                for (int rcount1 = 0; rcount1 < entries.size(); rcount1++) {
                    GroupTaxEntry matchEntry = (GroupTaxEntry) entries.elementAt(rcount1);
                    // With type and style ignored, a row is new unless ledger and item both match.
                    // Added rows get type and style reset to 0.
                    if (cgte.getLedgerId() == matchEntry.getLedgerId() && cgte.getItemId() == matchEntry.getItemId()) {
                        found = true;
                    }

                }
                if (!found) {
                    cgte.setTypeId(0L);
                    cgte.setStyleId(0L);
                    entries.add(cgte);
                }
                // found must be reset for each incoming row, or one match would suppress every
                // later row.
                found = false;
            }
        } else {
            // Here a row counts as present only when ledger, item, type and style all match.
            // Groups, taxes and branch are not compared.
            for (int rcount = 0; rcount < conflictEntries.size(); rcount++) {
                boolean found = false;
                GroupTaxEntry cgte = (GroupTaxEntry) conflictEntries.elementAt(rcount);
                for (int rcount1 = 0; rcount1 < entries.size(); rcount1++) {

                    GroupTaxEntry matchEntry = (GroupTaxEntry) entries.elementAt(rcount1);
                    if (cgte.getLedgerId() == matchEntry.getLedgerId() && cgte.getItemId() == matchEntry.getItemId() && cgte.getTypeId() == matchEntry.getTypeId() && cgte.getStyleId() == matchEntry.getStyleId()) {
                        found = true;
                    }
                }
                // entries grows inside this loop, so a match against a row added earlier in the
                // same loop also counts, and repeated incoming rows are added only once.
                if (!found) {
                    entries.add(cgte);
                }
            }
        }
        // For new-entry requests, rows that repeat a saved entry on ledger, item, type, style and
        // both taxes are dropped.
        if (!ignoreTypeStyleCheck.isSelected()
                && multiFlagRequest.getRequestTypeName().equals("NewEntriesGroupTaxRelation")) {
        	// The saved group tax data must be present here; unlike handleAdd, no null check
        	// guards it.
        	Vector ents = ClientDataCache.getInstance().getGroupTaxData().getEntries();
            // Ledger group, item group, branch, applicable-on and dates are not part of this
            // match.
            for (int rCount = 0; rCount < entries.size(); rCount++) {
                GroupTaxEntry matchEntry = (GroupTaxEntry) entries.elementAt(rCount);
                for (Object cent : ents) {
                    GroupTaxEntry matchEnt = (GroupTaxEntry) cent;
                    if (matchEntry.getLedgerId() == matchEnt.getLedgerId() && matchEntry.getItemId() == matchEnt.getItemId() && matchEntry.getTypeId() == matchEnt.getTypeId() && matchEntry.getStyleId() == matchEnt.getStyleId() && matchEntry.getTax1Id() == matchEnt.getTax1Id() && matchEntry.getTax2Id() == matchEnt.getTax2Id()) {
                        // Stepping back after removal revisits the element that shifted into this
                        // index.
                        entries.removeElementAt(rCount);
                        rCount--;
                        break;
                    }
                }
            }
        }
        // Collapses rows sharing ledger#item#type#style to one. The first row with any tax is
        // kept, otherwise the first row, in first-seen order. For example, keys 5#9#0#0 with taxes
        // (0,0) then (3,0) keep the (3,0) row.
        if (ignoreTypeStyleCheck.isSelected()) {
            // The first container is the result in first-seen key order. The set records keys
            // already emitted, and the map holds each key's rows in their original order.
            Vector<GroupTaxEntry> adcLedgerGroupTaxEntries = new Vector<>();
            HashSet<String> uniqueBillEntries = new HashSet<>();
            HashMap<String, Vector<GroupTaxEntry>> billEntriesTable = new HashMap<>();
            for (GroupTaxEntry adcAcntItmGrpTaxRelation2 : (Vector<GroupTaxEntry>) entries) {
                String key = adcAcntItmGrpTaxRelation2.getLedgerId() + "#"
                        + adcAcntItmGrpTaxRelation2.getItemId() + "#"
                        + adcAcntItmGrpTaxRelation2.getTypeId() + "#"
                        + adcAcntItmGrpTaxRelation2.getStyleId();
                Vector<GroupTaxEntry> currentValue = billEntriesTable.get(key);

                if (currentValue == null) {
                    currentValue = new Vector<>();
                }
                currentValue.add(adcAcntItmGrpTaxRelation2);

                billEntriesTable.put(key, currentValue);
            }
            // The second pass walks entries again, so the output order follows the first row of
            // each key.
            for (GroupTaxEntry adcAcntItmGrpTaxRelation1 : (Vector<GroupTaxEntry>) entries) {
                String key = adcAcntItmGrpTaxRelation1.getLedgerId() + "#"
                        + adcAcntItmGrpTaxRelation1.getItemId() + "#"
                        + adcAcntItmGrpTaxRelation1.getTypeId() + "#"
                        + adcAcntItmGrpTaxRelation1.getStyleId();
                if (billEntriesTable.get(key) != null) {
                    GroupTaxEntry filteredEntry = null;
                    Vector currentValue = billEntriesTable.get(key);
                    for (int rCount2 = 0; rCount2 < currentValue.size(); rCount2++) {
                        GroupTaxEntry candidate = (GroupTaxEntry) currentValue.elementAt(rCount2);

                        if (candidate.getTax1Id() > 0 || candidate.getTax2Id() > 0) {
                            filteredEntry = candidate;

                            break;
                        }
                    }
                    if (filteredEntry == null) {
                        filteredEntry = (GroupTaxEntry) currentValue.elementAt(0);
                    }

                    // The set makes sure each key is emitted once, at the position of that key's
                    // first row.
                    if (!uniqueBillEntries.contains(key)) {
                        adcLedgerGroupTaxEntries.add(filteredEntry);
                        uniqueBillEntries.add(key);
                    }

                }
            }

            // The entries field now refers to a new vector. Callers holding the old one no longer
            // see table changes.
            entries = adcLedgerGroupTaxEntries;
        }
        // The table is loaded from whatever vector entries now refers to, whether the old one or
        // the collapsed one.
        table.setData(entries);
    }

	/**
	 * Sets tax-1 for key "Modify Tax-1" and tax-2 for any other key. The change goes on every
	 * table row matching a selected row on the six combination ids; branch and applicable-on are
	 * not compared.
	 */
	public final void applyTaxToEntries(Vector<GroupTaxEntry> selectedEntries, TaxRate2 selectedTax, String key) {
		// Each selected row is compared with every table row. Selecting one row therefore also
		// updates every other row that has the same six ids, such as the same combination for
		// another branch.
		selectedEntries.stream().forEach((selectedEntry) -> {
			for (int rCount = 0; rCount < entries.size(); rCount++) {
				GroupTaxEntry tempEntry = (GroupTaxEntry) entries.elementAt(rCount);
				if (selectedEntry.getLedgerId() == tempEntry.getLedgerId() && selectedEntry.getItemId() == tempEntry.getItemId()
						&& selectedEntry.getTypeId() == tempEntry.getTypeId() && selectedEntry.getLedgerGroupId() == tempEntry.getLedgerGroupId()
						&& selectedEntry.getItemGroupId() == tempEntry.getItemGroupId() && selectedEntry.getStyleId() == tempEntry.getStyleId()) {
					if (key.equals("Modify Tax-1")) {
						tempEntry.setTax1Id(selectedTax.getId());
					} else {
						tempEntry.setTax2Id(selectedTax.getId());
					}
				}
			}

		});
		// The table is reloaded once, after all selected rows have been applied.
		table.setData(entries);
	}
	
	@Override
    public void TypeCreatedSuccessfully(FlagRequest flagRequest) {

        // A newly created type becomes selectable because the combo is reloaded from the cached
        // type names. The failure and delete callbacks leave the list unchanged.
        typeCombo.setItems(com.as.client.asui.common.ClientDataCache.getInstance().getTypeNames());
    }

    @Override
    public void TypeCreatedFailed(FlagRequest flagRequest) {
    }

    @Override
    public void TypeDeletedSuccessfully(TypeDeletedMessage typeDeletedMessage) {
    }

    @Override
    public void TypeDeletedfailed(TypeDeletedMessage typeDeletedMessage) {
    }

    @Override
    public void StyleCreatedSuccessfully(StyleCreatedMessage styleCreatedMessage) {
        // Same as for types: a newly created style is made selectable by reloading the cached
        // style names.
        styleCombo.setItems(com.as.client.asui.common.ClientDataCache.getInstance().getStyleNames());
    }

    @Override
    public void StyleCreatedFailed(StyleCreatedMessage styleCreatedMessage) {
    }

    @Override
    public void StyleDeletedSuccessfully(StyleDeletedMessage styleDeletedMessage) {
    }

    @Override
    public void StyleDeletedfailed(StyleDeletedMessage styleDeletedMessage) {
    }

    /**
     * Passes all selected rows to the shared modify dialog, which is configured by the menu text
     * used as key.
     */
    private void openModifyDialog(String key) {
        // Only the presence of some selection is checked here. Every selected row is passed on,
        // not just the first.
        if (table.getSelectedRowIndex() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a row first");
            return;
        }
        Vector selectedRows = table.getSelectedRows();

        ReportDialogController2 rdc = ReportDialogController2.getInstance();
        // The key configures the shared dialog before the rows are handed to it.
        rdc.configureDialog(key);
        rdc.setSelectedRows(selectedRows);
    }

    // Handlers invoked by the listener classes registered in the constructor.

    static void tax1Changed(GroupTaxRelationDialog dialog, ActionEvent event) {
        // Choosing a restricted tax undoes the selection and returns focus to the combo.
        if (dialog.tax1Combo.getSelectedText() != null
                && com.as.client.asui.common.BillCalculator.getInstance().isRestrictedTax(dialog.tax1Combo.getSelectedText())) {
            dialog.tax1Combo.resetSelection();
            dialog.tax1Combo.requestFocus();
        }
    }

    static void tax2Changed(GroupTaxRelationDialog dialog, ActionEvent event) {
        // Same restriction check as tax1Changed, for tax-2. Null text skips the check, so an empty
        // selection is left as it is.
        if (dialog.tax2Combo.getSelectedText() != null
                && com.as.client.asui.common.BillCalculator.getInstance().isRestrictedTax(dialog.tax2Combo.getSelectedText())) {
            dialog.tax2Combo.resetSelection();
            dialog.tax2Combo.requestFocus();
        }
    }

    /**
     * The button goes through the same handleAdd path as the Ctrl+F1 shortcut.
     */
    static void addPressed(GroupTaxRelationDialog dialog, ActionEvent event) {
        dialog.handleAdd(event);
    }

    /**
     * The button saves through saveEntries, the same path as Ctrl+S.
     */
    static void submitPressed(GroupTaxRelationDialog dialog, ActionEvent event) {
        dialog.saveEntries();
    }

    /**
     * The button closes through closeForm, with confirmation, the same path as Ctrl+W.
     */
    static void cancelPressed(GroupTaxRelationDialog dialog, ActionEvent event) {
        dialog.closeForm();
    }

    /**
     * The button deletes through deleteSelectedRow, the same path as Ctrl+Y.
     */
    static void deletePressed(GroupTaxRelationDialog dialog, ActionEvent event) {
        dialog.deleteSelectedRow();
    }

    /**
     * Leaving the amount field recomputes the effective rate from all the current texts.
     */
    static void diffAmountFocusLost(GroupTaxRelationDialog dialog, FocusEvent event) {
        dialog.updateEffectiveRate();
    }

    /**
     * Under the default application order, amount and percent are exclusive, so typing an amount
     * zeroes the percent.
     */
    static void diffAmountKeyTyped(GroupTaxRelationDialog dialog, KeyEvent event) {
        if (dialog.applicationOnCombo.getSelectedIndex() == 0) {
            dialog.diffPercentField.setText("0.00");
        }
    }

    /**
     * Leaving the percent field recomputes the effective rate in the same way.
     */
    static void diffPercentFocusLost(GroupTaxRelationDialog dialog, FocusEvent event) {
        dialog.updateEffectiveRate();
    }

    /**
     * Under the default application order, typing a percent zeroes the amount.
     */
    static void diffPercentKeyTyped(GroupTaxRelationDialog dialog, KeyEvent event) {
        if (dialog.applicationOnCombo.getSelectedIndex() == 0) {
            dialog.diffAmountField.setText("0.00");
        }
    }

    /**
     * Selecting a specific item shows its MRP on the button, used as the base for the effective
     * rate. "All" or a missing item shows 0.00.
     */
    static void itemChanged(GroupTaxRelationDialog dialog, ActionEvent event) {
        // The selected value is cast to StockItem only after the "All" test has passed.
        if (dialog.itemCombo.getSelectedValue() != null && !dialog.itemCombo.getSelectedValue().toString().equals("All")) {
            StockItem item = (StockItem) dialog.itemCombo.getSelectedValue();
            if (item != null) {
                // The MRP is formatted for display, and updateEffectiveRate parses that text back
                // as its base value.
                dialog.mrpButton.setText(AdcNumberFormatter.getDefault().setAmount(item.getMrp()).toString());
            } else {
                dialog.mrpButton.setText("0.00");
            }
            dialog.updateEffectiveRate();
            return;
        }
        dialog.mrpButton.setText("0.00");
        dialog.updateEffectiveRate();
    }

    static void mrpPressed(GroupTaxRelationDialog dialog, ActionEvent event) {
        StockItem item;
        // Nothing happens for "All" or when no item object is selected. Otherwise only this item
        // is passed to the item change dialog, which is configured with "ITranChange".
        if (!dialog.itemCombo.getSelectedText().equals("All") && (item = (StockItem) dialog.itemCombo.getSelectedValue()) != null) {
            Vector items = new Vector();
            items.add(item);
            ItemChangeDialog itemDialog = ItemChangeDialog.getInstance();
            itemDialog.setItems(items);
            itemDialog.configure("ITranChange");
        }
    }

    static void effectiveRateFocusLost(GroupTaxRelationDialog dialog, FocusEvent event) {
        // Only a typed edit recomputes, so merely leaving the field changes nothing. The edit
        // becomes a plain amount difference: an effective rate of 95 on an MRP of 100 gives an
        // amount of -5.00 and a percent of 0.00.
        if (dialog.amountEdited) {
            BigDecimal diffAmount = dialog.formatter.toAmount(dialog.effectiveRateField.getText()).subtract(dialog.formatter.toAmount(dialog.mrpButton.getText()));
            dialog.diffAmountField.setText(AdcNumberFormatter.getDefault().setAmount(diffAmount).toString());
            dialog.diffPercentField.setText("0.00");
            // Clearing the flag means a second focus loss without typing keeps the computed
            // amount.
            dialog.amountEdited = false;
        }
    }

    static void effectiveRateKeyTyped(GroupTaxRelationDialog dialog, KeyEvent event) {
        // Set on every typed key and cleared only by effectiveRateFocusLost.
        dialog.amountEdited = true;
    }

    static void toDateToggled(GroupTaxRelationDialog dialog, ActionEvent event) {
        // A checked open box disables the field, which is the same rule the constructor applies at
        // start.
        dialog.toDateField.setInputEnabled(!dialog.toDateCheck.isSelected());
    }

    static void fromDateToggled(GroupTaxRelationDialog dialog, ActionEvent event) {
        // Same rule for the from-date field.
        dialog.fromDateField.setInputEnabled(!dialog.fromDateCheck.isSelected());
    }

    /**
     * The preference is stored only in multiple mode, where the box is visible.
     */
    static void ignoreTypeStyleToggled(GroupTaxRelationDialog dialog, ActionEvent event) {
        if (dialog.mode != null && dialog.mode.equals("AcntItmGrpTax_Multiple")) {
            // The value is written into the table bundle loaded from SettingsStore under
            // "IgnoreTypeStyle", the key that loadMultiRequest reads.
            SettingsStore.getInstance().storeBooleanProperty(SettingsStore.getInstance().loadTableBundle(), dialog.ignoreTypeStyleCheck.isSelected(), "IgnoreTypeStyle");
        }
    }

    /**
     * Stored at once; loadMultiRequest reads it on the next new-entry request.
     */
    static void ignoreTax12Toggled(GroupTaxRelationDialog dialog, ActionEvent event) {
        SettingsStore.getInstance().storeBooleanProperty(SettingsStore.getInstance().loadTableBundle(), dialog.ignoreTax12Check.isSelected(), "tax1tax2");
    }

	/** = applyTaxToEntries: the rows checked in the period dialog get the tax (004 ReportDialogController2 "Modify Tax-1/2"). */
	public final void showTaxRows(Vector rows, TaxRate2 selectedTax, String key) {
		// The unchecked cast assumes every row is a GroupTaxEntry. Any other element type fails
		// with ClassCastException inside applyTaxToEntries.
		applyTaxToEntries((Vector<GroupTaxEntry>) rows, selectedTax, key);
	}

	/** = showTaxRows: the rows with the rate relation chosen in ActionDialog ("MultiRateRelation") get the tax. */
	public final void loadRelations(Vector rows, TaxRate2 selectedTax, String key) {
		// Delegates through showTaxRows, so all three entry points share the same six-id matching
		// rule.
		showTaxRows(rows, selectedTax, key);
	}

	/**
	 * The new row handleAdd handed to ActionDialog ("grouptax1"/"grouptax2") for its tax of id -1,
	 * now with the rate relation chosen there: it is added to the table as handleAdd adds a row.
	 */
	public final void applyRelation(com.as.common.messages.RateTaxEntry entry) {
		// An entry of another type, a null mode or any mode other than fresh add is dropped
		// without a message.
		if (!(entry instanceof GroupTaxEntry) || mode == null || !mode.trim().equals("Group_Tax_Relation")) {
			return;
		}
		// No duplicate checks run here. They already ran in handleAdd before the entry was passed
		// to ActionDialog.
		entries.add(entry);
		table.setData(entries);
		table.getTable().setRowSelectionAllowed(true);
		table.getTable().clearSelection();
		table.getTable().changeSelection(entries.size() - 1, 0, true, false);
		// As in handleAdd, focus returns to the ledger combo for the next row.
		ledgerCombo.requestFocus();
	}
}
