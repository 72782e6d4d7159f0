/*
 * Builds one scheme voucher, payment or receipt, from entries the user adds one at a time, and
 * sends it to the server through FundMessageHandler. Choosing a scheme sends a scheme-detail
 * request; the reply comes back through setExpenseList, and choosing an expense head then shows
 * how much of its budget is left. addEntry checks the form and puts a VoucherEntry into the
 * entries vector, and the table reads that vector back through the ReportTableModel methods this
 * panel implements. submitVoucher sends the voucher with checking on and keeps a copy, and
 * saveVoucher resends that kept voucher once the user confirms. Callers set voucherType from
 * outside, and for edits they also set the voucher id, the number and the edit flag.
 */
package com.as.FundMgnt;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.FocusOrderPolicy;
import com.as.common.utils.AppHelper;
import com.as.client.asui.common.DataTablePanel;
import com.as.common.VoucherEntry;
import com.as.common.messages.ContactMessage;
import com.as.common.messages.RequestMessage;
import com.as.common.messages.VoucherMessage;
import com.as.common.messages.fund.SchemeBudgetMessage;
import com.as.common.messages.SchemeMessage;
import com.as.interfaces.LedgerListener;
import com.as.interfaces.UiFiles.AutoCompleteField;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.client.asui.common.FieldValidator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.KeyStroke;

import org.openide.windows.TopComponent;

/**
 * Acts as the table model for its own entryTable, so every column method below must keep the same
 * four-column order: scheme name, expense, amount, narration. It also receives ledger-list updates
 * as a LedgerListener.
 */
public class SchemeVoucherPanel extends javax.swing.JPanel implements ReportTableModel, LedgerListener {

    /**
     * Handler used for every server send and for looking up ledgers by id and by name.
     */
    FundMessageHandler service;
    @SuppressWarnings("FieldMayBeFinal")
    private ValueFormatter amounts;
    TopComponent window;
    /**
     * The one list behind the table, the balance calculation and the voucher that is sent. It is
     * created once in the constructor, and clearForm and loadVoucher clear it in place instead of
     * replacing it.
     */
    private Vector<VoucherEntry> entries;
    /**
     * Expected to be "Payment" or "Receipt", and the two kinds of test treat null differently.
     * Tests for "Payment" treat null as a receipt: request type, title, border and no budget
     * check. Tests for "Receipt" treat null as a payment: debit entries and voucher kind "P".
     */
    String voucherType;
    /**
     * The last voucher built by a new-voucher submit or handed to loadVoucher. saveVoucher resends
     * it and setVoucherId writes into it.
     */
    private VoucherMessage voucher;
    /**
     * Chooses between a new-voucher submit and a modify request. Only setEditMode sets it and only
     * clearForm resets it.
     */
    private boolean editMode = false;
    /**
     * Copied into the voucher only on an edit-mode submit.
     */
    private long voucherId;
    /**
     * Sent as the voucher number only on an edit-mode submit; clearForm sets it back to 0.
     */
    private long voucherNumber;
    private javax.swing.JButton addButton;
    private javax.swing.JButton cancelButton;
    private javax.swing.JButton deleteButton;
    private javax.swing.JButton submitButton;
    /**
     * In access mode "A" it lists every ledger, and its text is resolved by name at submit. In
     * other modes it only displays the cash account and cannot be edited.
     */
    private LookupField accountSelector;
    /**
     * Its selected value is cast to SchemeBudgetMessage, so its items must be the expense-head
     * list built in setExpenseList.
     */
    LookupField expenseSelector;
    /**
     * Its selected value is cast to SchemeMessage. addEntry also uses its plain text as a key into
     * the AppCache fund-scheme map.
     */
    LookupField schemeSelector;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JLabel amountLabel;
    private javax.swing.JLabel accountLabel;
    private javax.swing.JLabel hintLabel;
    private javax.swing.JLabel dateLabel;
    private javax.swing.JLabel remarksLabel;
    private javax.swing.JLabel schemeLabel;
    private javax.swing.JLabel balanceLabel;
    private javax.swing.JPanel formPanel;
    private javax.swing.JSeparator separator;
    /**
     * Shown through the callbacks of this panel. setRows is called again after every change to
     * entries so the view follows the vector.
     */
    private DataTablePanel entryTable;
    /**
     * Its text is parsed as the entry amount. The form resets it to "0.00" after each add and on
     * clearForm.
     */
    javax.swing.JTextField amountField;
    private DateField dateField;
    javax.swing.JTextField nameField;
    private javax.swing.JTextField remarksField;
    /**
     * Read-only display of calculateBalance for the chosen expense head.
     */
    javax.swing.JTextField balanceField;

    /**
     * Builds the form, sets the focus order and the table source, then sets up the account
     * selector according to the access level. The service must already be able to answer lookups,
     * because users outside mode "A" trigger a ledger lookup during construction.
     */
    public SchemeVoucherPanel(FundMessageHandler service, TopComponent window) {
        this.window = window;
        this.service = service;
        this.dateField = new DateField();
        this.dateField.setEditable(true);
        this.amounts = ClientDataCache.getInstance().getMenuState();
        // Every component used below is created inside initComponents, so the focus list and the
        // selector setup must come after this call.
        this.initComponents();
        // Focus order of the entry form, wrapping back to the date field
        Vector v = new Vector();
        v.add(dateField.textField);
        v.add(schemeSelector.textField);
        v.add(expenseSelector.textField);
        v.add(amountField);
        v.add(remarksField);
        v.add(addButton);
        v.add(submitButton);

        v.add(cancelButton);
        v.add(dateField.textField);

        FocusOrderPolicy traversePolicy = new FocusOrderPolicy(v);
        formPanel.setFocusTraversalPolicy(traversePolicy);
        // Scheme choices come from the CompletionUiManager settings list; reloadSchemes later
        // reads the same list again.
        this.schemeSelector.setItems(CompletionUiManager.getInstance().getSettingsList());
        // The panel is its own data source, so the column methods further down define what this
        // table shows.
        entryTable.setDataSource(this);
        entries = new Vector<VoucherEntry>();
        // The table starts empty. Every later setRows call passes this same vector.
        entryTable.setRows(entries);

        // Access mode "A" may pick any ledger as the account; other users are fixed to their cash
        // account, and the selector is locked.
        if (ClientDataCache.getInstance().getAccessLevel().equals("A")) {
            // Only mode "A" sets lookup types on the scheme and account selectors; other modes
            // keep the selectors' defaults.
            schemeSelector.setLookupType(53);
            accountSelector.setLookupType(1);
            accountSelector.setItems(CompletionUiManager.getInstance().getLedgerList());
        } else {
            // The cash account id from the user details is looked up as a ledger. When nothing is
            // found the selector stays empty, but submitVoucher still posts to that id in this
            // mode.
            ContactMessage ledgerDet = service.findProjectById(ClientDataCache.getInstance().getUserDetails().getCashAccountId());
            if (ledgerDet != null) {
                accountSelector.selectByName(ledgerDet.getName());
            }
            accountSelector.setEditable(false);
            // Refreshes the form's look after the account selector is locked.
            formPanel.updateUI();
        }
        // Focus starts on the date field, the first stop in the focus order.
        dateField.textField.requestFocus();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        formPanel = new javax.swing.JPanel();
        separator = new javax.swing.JSeparator();
        remarksLabel = new javax.swing.JLabel();
        // The remarks field is an AutoCompleteField built over the cached remarks list.
        remarksField = new AutoCompleteField(ClientDataCache.getInstance().getRemarksList());
        hintLabel = new javax.swing.JLabel();
        addButton = new javax.swing.JButton();
        schemeSelector = new com.as.client.asui.common.LookupField();
        expenseSelector = new com.as.client.asui.common.LookupField();
        dateLabel = new javax.swing.JLabel();
        // A new DateField is created here, and this instance is the one the layout and the
        // constructor's focus list use.
        dateField = new com.as.client.asui.common.DateField();
        nameField = new javax.swing.JTextField();
        schemeLabel = new javax.swing.JLabel();
        deleteButton = new javax.swing.JButton();
        balanceLabel = new javax.swing.JLabel();
        nameLabel = new javax.swing.JLabel();
        amountLabel = new javax.swing.JLabel();
        balanceField = new javax.swing.JTextField();
        amountField = new javax.swing.JTextField();
        accountLabel = new javax.swing.JLabel();
        accountSelector = new com.as.client.asui.common.LookupField();
        submitButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        entryTable = new com.as.client.asui.common.DataTablePanel();

        // The outer border title comes from the resource bundle; setVoucherType later titles the
        // inner form panel, not this one.
        setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(SchemeVoucherPanel.class, "SchemesCreateVoucher.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        // Makes the form panel its own focus cycle root, which the FocusOrderPolicy the
        // constructor sets on it depends on.
        formPanel.setFocusCycleRoot(true);
        formPanel.setMaximumSize(new java.awt.Dimension(310, 303));
        formPanel.setPreferredSize(new java.awt.Dimension(308, 303));

        separator.setMaximumSize(new java.awt.Dimension(297, 6));
        separator.setPreferredSize(new java.awt.Dimension(297, 6));

        remarksLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        remarksLabel.setText(org.openide.util.NbBundle.getMessage(SchemeVoucherPanel.class, "SchemesCreateVoucher.jLabel7.text")); // NOI18N

        // Enter in the remarks field and clicks on Add use the same relay class,
        // OwnerActionRelay0, each created with this panel.
        remarksField.addActionListener(new OwnerActionRelay0(this));

        hintLabel.setText(org.openide.util.NbBundle.getMessage(SchemeVoucherPanel.class, "SchemesCreateVoucher.jLabel14.text")); // NOI18N

        // Alt+A reaches the Add button as well as the Ctrl+F1 binding registered at the end of
        // this method.
        addButton.setMnemonic('A');
        addButton.setText(org.openide.util.NbBundle.getMessage(SchemeVoucherPanel.class, "SchemesCreateVoucher.btnAdd.text")); // NOI18N
        addButton.addActionListener(new OwnerActionRelay0(this));

        schemeSelector.addActionListener(new OwnerActionRelay1(this));

        expenseSelector.addActionListener(new OwnerActionRelay2(this));

        dateLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        dateLabel.setText(org.openide.util.NbBundle.getMessage(SchemeVoucherPanel.class, "SchemesCreateVoucher.jLabel25.text")); // NOI18N

        // Read-only. It shows the chosen scheme's name and is cleared after each add.
        nameField.setEditable(false);
        nameField.setText(org.openide.util.NbBundle.getMessage(SchemeVoucherPanel.class, "SchemesCreateVoucher.txtName.text")); // NOI18N

        schemeLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        schemeLabel.setText(org.openide.util.NbBundle.getMessage(SchemeVoucherPanel.class, "SchemesCreateVoucher.jLabel8.text")); // NOI18N

        deleteButton.setText(org.openide.util.NbBundle.getMessage(SchemeVoucherPanel.class, "SchemesCreateVoucher.btnDelete.text")); // NOI18N
        deleteButton.addActionListener(new OwnerActionRelay3(this));

        balanceLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        balanceLabel.setText(org.openide.util.NbBundle.getMessage(SchemeVoucherPanel.class, "SchemesCreateVoucher.jLabel9.text")); // NOI18N

        nameLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        nameLabel.setText(org.openide.util.NbBundle.getMessage(SchemeVoucherPanel.class, "SchemesCreateVoucher.jLabel10.text")); // NOI18N

        amountLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        amountLabel.setText(org.openide.util.NbBundle.getMessage(SchemeVoucherPanel.class, "SchemesCreateVoucher.jLabel11.text")); // NOI18N

        // Not editable; only expenseSelectorActionPerformed and the reset paths write to it.
        balanceField.setEditable(false);
        balanceField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        balanceField.setText(org.openide.util.NbBundle.getMessage(SchemeVoucherPanel.class, "SchemesCreateVoucher.txtbalance.text")); // NOI18N

        // Right-aligned like the balance field, so the two amounts line up.
        amountField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        amountField.setText(org.openide.util.NbBundle.getMessage(SchemeVoucherPanel.class, "SchemesCreateVoucher.txtAmount.text")); // NOI18N
        amountField.addFocusListener(new OwnerFocusRelay0(this));

        accountLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        accountLabel.setText(org.openide.util.NbBundle.getMessage(SchemeVoucherPanel.class, "SchemesCreateVoucher.jLabel12.text")); // NOI18N

        // The account selector gets its own listener object; the account it names is read only
        // when submitVoucher runs.
        accountSelector.addActionListener(new OwnerNoopActionListener(this));

        // A two-column GroupLayout: labels on the left, fields on the right, with Add and Delete
        // aligned to the right under the remarks field.
        javax.swing.GroupLayout formPanelLayout = new javax.swing.GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(addButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteButton))
                    .addComponent(remarksField)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                        .addComponent(hintLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 56, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(separator, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(dateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(accountLabel))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 19, Short.MAX_VALUE)
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(dateField, javax.swing.GroupLayout.PREFERRED_SIZE, 180, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(accountSelector, javax.swing.GroupLayout.PREFERRED_SIZE, 203, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(schemeLabel)
                            .addComponent(nameLabel)
                            .addComponent(remarksLabel)
                            .addComponent(balanceLabel)
                            .addComponent(amountLabel))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(amountField)
                            .addComponent(expenseSelector, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 203, Short.MAX_VALUE)
                            .addComponent(nameField, javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(schemeSelector, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(balanceField))))
                .addContainerGap())
        );
        // Rows from top to bottom: date, account, scheme, name, the expense selector row, balance,
        // amount, then the hint and separator, the remarks field, and the Add/Delete row.
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addGap(23, 23, 23)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(dateLabel)
                    .addComponent(dateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(accountLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(accountSelector, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(schemeLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(schemeSelector, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(nameLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameField, javax.swing.GroupLayout.PREFERRED_SIZE, 19, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(remarksLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(expenseSelector, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(balanceLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(balanceField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(amountLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(19, 19, 19)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(separator, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(hintLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(remarksField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(addButton)
                    .addComponent(deleteButton))
                .addContainerGap(93, Short.MAX_VALUE))
        );

        // Submit and Cancel are placed in the outer layout under the table, outside formPanel.
        submitButton.setText(org.openide.util.NbBundle.getMessage(SchemeVoucherPanel.class, "SchemesCreateVoucher.btnSubmit.text")); // NOI18N
        submitButton.addActionListener(new OwnerActionRelay4(this));

        cancelButton.setText(org.openide.util.NbBundle.getMessage(SchemeVoucherPanel.class, "SchemesCreateVoucher.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new OwnerActionRelay5(this));

        // Outer layout: the fixed-width form on the left, and on the right the entry table filling
        // the space with the Submit/Cancel row beneath it.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(formPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(entryTable, javax.swing.GroupLayout.DEFAULT_SIZE, 357, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(submitButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 84, javax.swing.GroupLayout.PREFERRED_SIZE))))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(formPanel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 405, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addGap(20, 20, 20)
                        .addComponent(entryTable, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(cancelButton)
                            .addComponent(submitButton))))
                .addGap(0, 0, 0))
        );

        // Shortcuts work anywhere in the window: Ctrl+S submits, Ctrl+W asks to close, Ctrl+F1
        // adds the entry, Ctrl+Y deletes the selected row.
        KeyStroke keyStroke = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S, java.awt.event.InputEvent.CTRL_MASK);
        // Ctrl+S moves focus to Submit before submitting. submitVoucher itself does not check
        // whether the button is enabled.
        ActionListener actionListener = (ActionEvent actionEvent) -> {
            this.submitButton.requestFocus();
            this.submitVoucher();
        };
        // WHEN_IN_FOCUSED_WINDOW makes each binding fire wherever focus is inside the window, not
        // only when its own button has focus.
        this.submitButton.registerKeyboardAction(actionListener, keyStroke, javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);
        KeyStroke keyStroke1 = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_W, java.awt.event.InputEvent.CTRL_MASK);
        ActionListener actionListener1 = (ActionEvent actionEvent) -> {
            this.confirmClose();
        };
        this.cancelButton.registerKeyboardAction(actionListener1, keyStroke1, javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke keyStroke2 = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F1, java.awt.event.InputEvent.CTRL_MASK);
        ActionListener actionListener2 = (ActionEvent actionEvent) -> {
            this.addEntry();
        };
        this.addButton.registerKeyboardAction(actionListener2, keyStroke2, javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke keyStroke3 = KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_Y, java.awt.event.InputEvent.CTRL_MASK);
        ActionListener actionListener3 = (ActionEvent actionEvent) -> {
            this.deleteEntry(actionEvent);
        };
        this.deleteButton.registerKeyboardAction(actionListener3, keyStroke3, javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);

    }

    /**
     * Enter in the remarks field adds the entry, so the last field of an entry also commits it.
     */
    void remarksFieldActionPerformed(java.awt.event.ActionEvent evt) {
        addEntry();
    }

    /**
     * Choosing a scheme clears the expense head and asks the server for that scheme's expense
     * heads; the reply is expected to arrive through setExpenseList. A null voucherType is
     * requested as a receipt.
     */
    void schemeSelectorActionPerformed(java.awt.event.ActionEvent evt) {
        // A typed name with no matching item leaves the selected value null, and the error below
        // is shown.
        SchemeMessage scheme = (SchemeMessage) schemeSelector.getSelectedValue();
        if (scheme == null) {
            MessageDialogs.showError(window, "Please select valid scheme");
            schemeSelector.requestFocus();
            return;
        }
        // The old expense head is cleared at once, although the list of heads changes only when
        // the reply reaches setExpenseList.
        expenseSelector.setSelectedValue(null);
        nameField.setText(scheme.getSchemeName());
        // Ask the server for the scheme's expense heads
        RequestMessage request = new RequestMessage();
        request.setRequestType("GET_SCHEME_DETAIL");
        request.setSchemeId(scheme.getSchemeId());
        request.setUserInfo(ClientDataCache.getInstance().getUser());
        if (voucherType != null && voucherType.equals("Payment")) {
            request.setVoucherType("Payment");
        } else {
            request.setVoucherType("Receipt");
        }
        // The module name "FUND" is set on both this request and the voucher message in
        // submitVoucher.
        request.setModuleName("FUND");
        service.sendMessage(request);
    }

    /**
     * The balance is reset first so a failed selection never shows the previous head's balance.
     */
    void expenseSelectorActionPerformed(java.awt.event.ActionEvent evt) {
        balanceField.setText("0.00");
        SchemeBudgetMessage budget = (SchemeBudgetMessage) expenseSelector.getSelectedValue();
        if (budget == null) {
            MessageDialogs.showError(window, "Please select valid Expense");
            expenseSelector.requestFocus();
            return;
        }
        // Example: a budget of 1000.00 with one table entry of 300.00 on the same ledger shows
        // 700.00.
        balanceField.setText(calculateBalance(budget).toString());
    }

    void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {
        deleteEntry(evt);
    }

    /**
     * Selecting all the text lets a typed amount replace the "0.00" the form leaves after each
     * add.
     */
    void amountFieldFocusGained(java.awt.event.FocusEvent evt) {
        amountField.selectAll();
    }

    void submitButtonActionPerformed(java.awt.event.ActionEvent evt) {
        submitVoucher();
    }

    void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        confirmClose();
    }

    /**
     * Sets the account by name from outside and then locks the selector so the user cannot change
     * it.
     */
    public final void setAccountName(String name) {
        accountSelector.selectByName(name);
        accountSelector.setEditable(false);

    }
    /**
     * Checks run in this order: scheme and expense text, cash account, a non-zero amount, budget
     * (payments only), and a known ledger. The method then either builds a new entry or rewrites
     * the selected one, and resets the fields used for one entry.
     */
    final void addEntry() {
        // Submit is enabled at the start of every add attempt, including ones that fail the checks
        // below, which lifts the disable left by a pending submit.
        setSubmitEnabled(true);

        // Both checks look at the selectors' text, not their selected values.
        FieldValidator er = FieldValidator.create()
                .requireNotEmpty(schemeSelector.getText(), "Please select scheme first", schemeSelector.textField)
                .requireNotEmpty(expenseSelector.getText(), "Please select Expense first", expenseSelector.textField);

        // Every failed check returns before an entry is built, so entries and the form stay as
        // they were.
        if (!er.isValid()) {
            return;
        }
        // Outside access mode "A" the voucher is posted against the user's cash account, so
        // entries are refused while no cash account id is set.
        if (!ClientDataCache.getInstance().getAccessLevel().equals("A")
                && ClientDataCache.getInstance().getUserDetails().getCashAccountId() == 0L) {
            MessageDialogs.showError(window, "Please Define Cash Account first");
            return;
        }

        // A zero or unparseable amount is refused before any budget check.
        if (ValueFormatter.compareAmounts(ValueFormatter.parse(amountField.getText()), BigDecimal.ZERO) == 0) {
            MessageDialogs.showError(window, "Please enter Amount first");
            amountField.requestFocus();
            amountField.selectAll();
            return;
        }
        // This selected value supplies the ledger id, the expense head and the budget for the
        // entry.
        SchemeBudgetMessage selectedScheme = (SchemeBudgetMessage) expenseSelector.getSelectedValue();
        if (voucherType != null && voucherType.equals("Payment")) {
            // Payment entries may not exceed the remaining budget of the selected expense head;
            // compare returning 1 means the parsed amount is larger than calculateBalance.
            // Example: budget 1000.00 with 600.00 already entered on the same ledger leaves
            // 400.00, so 450.00 is rejected and 400.00 is accepted.
            if (ValueFormatter.compareAmounts(AdcNumberFormatter.getDefault().setAmount(amounts.parse(amountField.getText())).abs(), calculateBalance(selectedScheme)) == 1) {
                MessageDialogs.showError(window, "Expense Amount cannot greater then Balance Amount");
                return;
            }
        }

        // The scheme's ledger must be known to the handler, because its id and name are copied
        // into the entry below.
        if (service.findProjectById(selectedScheme.getLedgerId()) == null) {
            MessageDialogs.showError(window, "Could not track right Payment Mode. \n Refresh the source Information.");
            return;
        }

        VoucherEntry entry;
        // The button caption decides the mode: "Add" builds a new entry, any other caption edits
        // the row selected in the table in place. In edit mode a missing selection gives row -1
        // and elementAt throws.
        if (addButton.getText().equals("Add")) {
            entry = new VoucherEntry();
        } else {
            entry = entries.elementAt(entryTable.getSelectedRow());
        }

        // The amount is always stored as a positive value; debit or credit is carried separately
        // by DrCr below.
        entry.setAmount(AdcNumberFormatter.getDefault().setAmount(amounts.parse(amountField.getText())).abs());
        entry.setNarration(remarksField.getText());
        // Entry type "C" matches the entry mode "C" that submitVoucher sets on the voucher.
        entry.setEntryType("C");
        entry.setExpenseHead(selectedScheme.getExpenseHead());
        // The reference is always null for entries built here.
        entry.setReference(null);
        ClientDataCache.getInstance();
        // The ledger text is the cached HTML for the ledger found by the scheme's ledger id.
        entry.setLedgerText(ClientDataCache.getInstance().getLedgerHtml(service.findProjectById(selectedScheme.getLedgerId()).getId(), false));
        // The scheme name shown in the table is looked up in the cache by the selector's text, so
        // that text must be a key of the scheme cache or the cast result is null and this line
        // throws.
        entry.setOldName(AppCache.getInstance().getFundSchemes().get((Object) schemeSelector.getText()).getSchemeName());
        // The Expense column shows the head's string form.
        entry.setExpenseLabel(String.valueOf(selectedScheme.getExpenseHead()));
        entry.setLedgerName(service.findProjectById(selectedScheme.getLedgerId()).getName());
        // calculateBalance matches on this ledger id when it subtracts table entries from a
        // budget.
        entry.setLedgerId(selectedScheme.getLedgerId());

        // New and edited entries both start unselected.
        entry.setSelected(false);
        // Receipt vouchers credit the scheme ledger; anything else, including a null voucherType,
        // debits it.
        if (voucherType != null && voucherType.equals("Receipt")) {
            entry.setDrCr("C");
        } else {
            entry.setDrCr("D");
        }

        // Only new entries with an amount above zero are appended; an edited row already lives in
        // entries, so only the table is refreshed.
        if (addButton.getText().equals("Add")) {
            if (entry.getAmount().doubleValue() > 0.00) {
                entries.add(entry);
            }
            entryTable.setRows(entries);
        } else {
            entryTable.setRows(entries);
        }
        // Resetting the caption to "Add" ends any in-place edit so the next entry is a new row.
        schemeSelector.setText("");
        expenseSelector.setSelectedValue(null);
        balanceField.setText("0.00");
        remarksField.setText("");
        amountField.setText("0.00");
        addButton.setText("Add");
        nameField.setText("");
        // Submit stays enabled after a successful add.
        setSubmitEnabled(true);

    }

    /**
     * Builds the voucher from the date, the account and the entries, sends it, and disables
     * Submit. Nothing is sent when the date cannot be read or, in mode "A", when the account name
     * matches no ledger.
     */
    final void submitVoucher() {
        VoucherMessage voucherMessage = new VoucherMessage();
        try {
            // An unparseable date stops the submit before anything is sent.
            voucherMessage.setVoucherDate(AppHelper.toSqlDate(dateField.getDate()));
        } catch (Exception ex) {
            MessageDialogs.showError(this, "Please enter the valid date");
            return;
        }
        voucherMessage.setEntryMode("C");
        // In access mode "A" the account comes from the selector and must match a known ledger
        // name; other modes always use the user's cash account.
        if (ClientDataCache.getInstance().getAccessLevel().equals("A")) {
            ContactMessage account = service.findProjectByName(accountSelector.getText());
            if (account == null) {
                MessageDialogs.showError(this, "Please select the valid Account");
                accountSelector.textField.selectAll();
                accountSelector.requestFocus();
                return;
            }
            // The account id comes from the ledger matched by the selector's text.
            voucherMessage.setAccountId(account.getId());
        } else {
            voucherMessage.setAccountId(ClientDataCache.getInstance().getUserDetails().getCashAccountId());
        }

        // Every send made from this method asks the server for checking.
        voucherMessage.setCheckRequired(true);
        voucherMessage.setEntries(entries);
        voucherMessage.setModuleName("FUND");

        // Edit mode resubmits under the stored voucher id and number as a modify request and does
        // not replace the kept voucher; a new voucher is kept in the voucher field so saveVoucher
        // can resend it after confirmation.
        if (editMode) {
            voucherMessage.setVoucherId(voucherId);
            // Action "M" together with the modify-request flag marks the send as a change to the
            // voucher with the stored id.
            voucherMessage.setAction("M");
            voucherMessage.setModifyRequest(true);
            voucherMessage.setVoucherNumber(voucherNumber);
            // The voucher kind and the window told about the update follow voucherType. "Receipt"
            // gives "R" and the receipt window; anything else, including null, gives "P" and the
            // payment window.
            if (voucherType != null && voucherType.equals("Receipt")) {
                voucherMessage.setVoucherKind("R");
                SchemeReceiptVouTopComp.findInstance().setAddVoucherUpdate(true);
            } else {
                voucherMessage.setVoucherKind("P");
                SchemePayemntVouTopComp.findInstance().setAddVoucherUpdate(true);
            }
        } else {
            // The same split for a new voucher, except the window is told a voucher is being
            // created.
            if (voucherType != null && voucherType.equals("Receipt")) {
                voucherMessage.setVoucherKind("R");
                SchemeReceiptVouTopComp.findInstance().setAddCreateVoucher(true);

            } else {
                SchemePayemntVouTopComp.findInstance().setAddCreateVoucher(true);
                voucherMessage.setVoucherKind("P");
            }
            voucher = voucherMessage;
        }
        service.sendMessage(voucherMessage);
        // Submit stays disabled until the reply arrives; saveVoucher re-enables it when the user
        // declines, and addEntry or clearForm enable it again.
        setSubmitEnabled(false);

    }

    /**
     * Closes only when the dialog returns 0, the first option.
     */
    final void confirmClose() {
        int confirmed = MessageDialogs.confirm(window, "Do you want to close this Form ", "Cancel");
        if (confirmed == 0) {
            // Only the confirmed choice closes the window; any other answer leaves the form as it
            // was.
            window.close();
        }
    }

    public final void setSubmitEnabled(boolean status) {
        submitButton.setEnabled(status);
    }

    /**
     * Only acts when the event comes from the delete button itself, which holds for the Ctrl+Y
     * binding since it is registered on that button.
     */
    private void deleteEntry(ActionEvent actionEvent) {
        if (actionEvent.getSource() == deleteButton) {
            try {
                // -1 means no row is selected, and nothing is removed.
                if (entryTable.getSelectedRow() != -1) {
                    if (entries != null && entries.size() > 0) {
                        // The selected table row is used directly as the index into entries, the
                        // same mapping getValueAt uses.
                        entries.remove(entryTable.getSelectedRow());
                    }
                    entryTable.setRows(entries);
                }
            } catch (Exception e) {
                // Any exception is printed and reported in a dialog instead of reaching the
                // caller.
                e.printStackTrace();
                MessageDialogs.showError(this, "The Delete operation cannot be performed");
            }
        }
    }

    /**
     * Resets the form to create a new voucher: entries, voucher number, edit mode and the kept
     * voucher are all cleared and submit is enabled again. The voucher id is not reset.
     */
    public final void clearForm() {

        schemeSelector.setText("");

        // Clears the vector in place, so the table stays bound to the same list that later setRows
        // calls pass.
        entries.clear();
        entryTable.setRows(entries);
        balanceField.setText("0.00");
        remarksField.setText("");
        amountField.setText("0.00");
        addButton.setText("Add");
        nameField.setText("");
        entryTable.setEnabled(true);
        // Focus goes back to the date field, ready for a new voucher.
        dateField.requestFocus();
        voucher = null;
        expenseSelector.setSelectedValue(null);

        voucherNumber = 0;
        editMode = false;
        submitButton.setEnabled(true);
        // Outside mode "A" this only empties the displayed name. submitVoucher still takes the
        // cash account id from the user details, and loadVoucher fills the text in again.
        accountSelector.setText("");
    }

    /**
     * Remaining budget for one expense head is its budget amount minus every entry already in the
     * table with the same ledger id. Entries are matched by ledger id, not by scheme, so two heads
     * sharing a ledger reduce each other's balance. Example: budget 1000.00, table entries of
     * 250.00 and 150.00 on that ledger give 600.00.
     */
    private BigDecimal calculateBalance(SchemeBudgetMessage budget) {
        // The budget amount is converted with ValueFormatter.toDecimal before the subtraction.
        BigDecimal budgetTotal = ValueFormatter.toDecimal(budget.getBudgetAmount());
        long budgetId = budget.getLedgerId();
        // An empty table reduces to BigDecimal.ZERO, so the full budget amount is returned.
        BigDecimal remainingAmount = entries.stream()
                .filter(entry -> (entry.getLedgerId() == budgetId))
                .map(VoucherEntry.class::cast)
                .map(entry -> {
                    BigDecimal amount = entry.getAmount();
                    // Each amount goes through AdcNumberFormatter.setAmount before it is added to
                    // the sum, and the final difference goes through it again.
                    amount = AdcNumberFormatter.getDefault().setAmount(amount);
                    return amount;
                })
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        // The result is not clamped, so table amounts larger than the budget give a negative
        // balance.
        budgetTotal = budgetTotal.subtract(remainingAmount);
        budgetTotal = AdcNumberFormatter.getDefault().setAmount(budgetTotal);
        return budgetTotal;
    }

    @Override
    public boolean showTotalForColumn(int column) {
        // Only the Amount column gets a total row.
        if (column == 2) {
            return true;
        }
        return false;

    }

    /**
     * @return the columnName
     */
    @Override
    public String[] getColumnNames() {
        // This order must match the switch in getValueAt and the class array in getcolumnClass;
        // index 2, Amount, is the column that gets a total.
        return new String[]{"Scheme Name", "Expense", "Amount", "Narrration"};
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Amount and narration are editable, and setValueAt writes back only these two columns.
        if (column == 3 || column == 2) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getVisibleColumnCount() {
        // The visible count follows the names array, which holds four columns.
        return getColumnNames().length;
    }

    @Override
    public Class getcolumnClass(int columnIndex) {
        // The Amount column reports BigDecimal, matching what getValueAt returns for column 2. Any
        // index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        return new Class[]{String.class, String.class, BigDecimal.class, String.class}[columnIndex];
    }

    @Override
    public Object getValueAt(int row, int column) {
        // The table row index is used directly as the index into entries.
        VoucherEntry entry = (VoucherEntry) entries.elementAt(row);
        switch (column) {
            case 0:
                return entry.getOldName();
            case 1:
                return entry.getExpenseLabel();
            case 2:
                return entry.getAmount();
            case 3:
                return entry.getNarration();
            default:
                // Any other column shows an empty string.
                return "";
        }
    }

    /**
     * Clicks on the table have no effect here.
     */
    @Override
    public void tableMouseClickedAction(MouseEvent evt) {

    }

    @Override
    public void setTableAttributes() {
    }

    @Override
    public void refreshTable() {
    }

    @Override
    public String getReportTitle() {
        // Example: a null voucherType gives "Scheme Receipt Voucher".
        if (voucherType != null && voucherType.equals("Payment")) {
            return "Scheme Payment Voucher";
        } else {
            return "Scheme Receipt Voucher";
        }
    }

    /**
     * Only amount and narration cells are written back, matching isCellEditable; any parse failure
     * is dropped silently and leaves the entry unchanged.
     */
    @Override
    public void setValueAt(Object value, int row, int column) {
        try {
            if (column == 2) {
                if (value != null) {
                    VoucherEntry entry = entries.elementAt(row);
                    // The cell's string form is parsed with ValueFormatter.parse; a null value
                    // leaves the amount unchanged.
                    entry.setAmount(ValueFormatter.parse(value.toString()));
                }

            } else if (column == 3) {
                // A null narration throws inside the try and is dropped like a parse failure,
                // without refreshing the table.
                VoucherEntry entry = entries.elementAt(row);
                entry.setNarration(value.toString());
            }

            // Both edits end with a refresh so the table shows the value just written.
            entryTable.setRows(entries);
        } catch (Exception ex) {
            return;
        }
    }

    @Override
    public String getParentName() {
        if (voucherType != null && voucherType.equals("Payment")) {
            // The name returned depends only on voucherType, and null counts as receipt.
            return "com.as.finance.SchemePaymentVoucher";
        } else {
            return "com.as.finance.SchemeReceiptVoucher";
        }

    }

    @Override
    public void getAddBtnAction() {

    }

    public final void reloadSchemes() {
        // Reads the same settings list the constructor uses, so schemes added since then appear.
        schemeSelector.setItems(CompletionUiManager.getInstance().getSettingsList());

    }

    /**
     * Filled from the server's reply to the scheme-detail request sent when a scheme is chosen.
     */
    public final void setExpenseList(Vector expenses) {
        // CompletionUiManager turns the reply vector into expense-head items, which
        // expenseSelectorActionPerformed later casts to SchemeBudgetMessage.
        expenseSelector.setItems(CompletionUiManager.getInstance().getExpenseHeadList(expenses));
    }

    public final void setVoucherType(String voucherType) {
        this.voucherType = voucherType;

        // The form panel title follows the same split as getReportTitle, so a null type is titled
        // as a receipt.
        if (voucherType != null && voucherType.equals("Payment")) {
            formPanel.setBorder(FundMessageHandler.createTitledBorder("Scheme Payment Voucher"));
        } else {
            formPanel.setBorder(FundMessageHandler.createTitledBorder("Scheme Receipt Voucher"));
        }
    }

    /**
     * Second step of a new voucher: when confirmed, the kept voucher is resent with checking
     * turned off and the given number stored as its fail message. It relies on submitVoucher
     * having set voucher, so calling it after an edit-mode submit uses whatever voucher was last
     * loaded.
     */
    public final void saveVoucher(boolean confirmed, String voucherNumber) {
        if (confirmed) {
            // Adds up every entry in the table, converting each with ValueFormatter.toDecimal.
            BigDecimal amount = BigDecimal.ZERO;
            for (int i = 0; i < entries.size(); i++) {
                VoucherEntry entry = (VoucherEntry) entries.elementAt(i);
                amount = amount.add(ValueFormatter.toDecimal(entry.getAmount()));
            }
            // A voucher whose entries sum to zero is refused here even after confirmation.
            if (amount.compareTo(new BigDecimal("0.00")) == 0) {
                MessageDialogs.showError(this, "The Amount cannot be zero ");
                return;
            }
            // The number string passed by the caller is stored as the kept voucher's fail message
            // before it is resent.
            voucher.setFailMessage(voucherNumber);
            voucher.setCheckRequired(false);
            if (voucherType != null && voucherType.equals("Receipt")) {
                SchemeReceiptVouTopComp.findInstance().setAddCreateVoucher(true);

            } else {
                SchemePayemntVouTopComp.findInstance().setAddCreateVoucher(true);

            }
            // The voucher resent is the object submitVoucher kept, not a new one built from the
            // form.
            service.sendMessage(voucher);
        } else {
            // Declining re-enables Submit so the user can change the entries and submit again.
            submitButton.setEnabled(true);
        }
    }

    /**
     * Loads an existing voucher for editing; clearForm runs first and resets editMode, so
     * setEditMode must be called after this method.
     */
    public final void loadVoucher(VoucherMessage voucher) {
        // clearForm empties entries, resets the form fields and the edit flag, and clears the kept
        // voucher before the new one is stored.
        clearForm();
        this.voucher = voucher;
        if (entries != null && !entries.isEmpty()) {
            entries.clear();
        }
        // voucher is dereferenced here, so the later null test never protects this line.
        dateField.setValue(this.voucher.getVoucherDate());
        if (ClientDataCache.getInstance().getAccessLevel().equals("A")) {
            accountSelector.setEditable(true);
            // An account id of 0 or less leaves the account text empty.
            accountSelector.setText(voucher.getAccountId() > 0 ? service.findProjectById(voucher.getAccountId()).getName() : "");
        } else {
            accountSelector.setEditable(false);
            // Outside mode "A" the field shows the user's cash account name, not the account id
            // stored in the voucher.
            accountSelector.setText(ClientDataCache.getInstance().getUserDetails().getCashAccountId() > 0 ? service.findProjectById(ClientDataCache.getInstance().getUserDetails().getCashAccountId()).getName() : "");
        }
        
        if (voucher != null) {
            for (int i = 0; i < voucher.getEntries().size(); i++) {
                // Entries are taken from the voucher as they are and changed in place with the
                // ledger name and ledger text.
                VoucherEntry entry = (VoucherEntry) voucher.getEntries().elementAt(i);
                ContactMessage ledgerDet = service.findProjectById(entry.getLedgerId());
                // A missing ledger is reported and the entry is kept without its ledger name.
                if (ledgerDet == null) {
                    MessageDialogs.showError(window, "Could not track right Payment Mode. \n Refresh the source Information.");
                } else {
                    entry.setLedgerName(ledgerDet.getName());
                    ClientDataCache.getInstance();
                    entry.setLedgerText(ClientDataCache.getInstance().getLedgerHtml(ledgerDet.getId(), false));
                }
                // Each entry is added whether or not its ledger was found.
                entries.add(entry);
            }
            entryTable.setRows(entries);
        }
    }

    /**
     * The id is also pushed into a voucher already held, so the order of loadVoucher and this call
     * does not matter for the id.
     */
    public final void setVoucherId(long voucherId) {
        this.voucherId = voucherId;
        if (voucher != null) {
            voucher.setVoucherId(voucherId);
        }
    }

    /**
     * Used only by an edit-mode submit; clearForm resets it to 0.
     */
    public final void setVoucherNumber(long voucherNumber) {
        this.voucherNumber = voucherNumber;
    }

    /**
     * Setting true after loadVoucher makes the next submit a modify request instead of a new
     * voucher.
     */
    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Only access mode "A" shows the full ledger list, so other modes ignore ledger updates.
     */
    public void updateLedgerList(ContactMessage Details) {
        if (ClientDataCache.getInstance().getAccessLevel().equals("A")) {
            // The whole ledger list is read again from CompletionUiManager each time an update
            // arrives.
            accountSelector.setItems(CompletionUiManager.getInstance().getLedgerList());
          
        }
       
    }

}
