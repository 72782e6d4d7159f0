/*
 * Builds a Swing form that creates or edits a sale or purchase book: it collects a parent group,
 * an optional parent book, a name, invoice numbering, a heading, taxes, a branch and excise rates,
 * checks them in save, and sends one LedgerAccount request through the AppContext held in
 * bookService. Callers pick the kind of book with setSaleMode or newBook, which fill the lookup
 * lists and hide fields that the kind of book or the tax mode does not use. For an edit, callers
 * call beginEdit and then loadBook, which copies a stored book back into the fields. Selection
 * listeners on the group and parent-book lookups keep groupId, parentBookId and the parent-book
 * list in step, and save uses those ids as the listeners left them. Saving leaves the window open;
 * reset, clearForm and newBook return it to a blank state, and company flags and the tax mode read
 * from ClientDataCache decide which controls appear.
 */
package com.daltavo.finance;

import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.DropdownOptions;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.UnitConverter;
import com.as.common.GroupInfo;
import com.as.common.Message;
import com.as.common.TaxRate2;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ProductInfo;
import com.as.common.messages.TaxDetails;
import com.as.common.utils.Amounts;
import com.as.common.utils.DateUtils;
import com.as.interfaces.UiFiles.UiTextField;
import com.as.finance.AccountDialog;
import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.BillCalculator;
import com.as.common.VoucherHeading;
import com.as.common.utils.AccountUtils;

/**
 * Passes the main frame from ClientDataCache to AccountDialog as owner; every control is built in
 * the constructor and wired to this instance's fields.
 */
public final class SalesBookDialog extends AccountDialog {

    /**
     * Chosen by setSaleMode; decides in save and loadBook whether the sale rules, types and fields
     * apply or the purchase ones do.
     */
    private boolean saleMode;
    /**
     * Id of the book passed to loadBook, sent back with an edit request.
     */
    private long bookId;
    /**
     * Id of the chosen parent group, set by the group listener, setParentGroup or loadBook and
     * zeroed by reset and newBook; save uses it for the group id and group path label.
     */
    long groupId;
    /**
     * Set by beginEdit and cleared only by newBook; it turns on the date check, the same-name
     * allowance, the modify request and the parent-group lock in loadBook.
     */
    private boolean editing;
    /**
     * Parent book id from the parent-book listener or the loaded book; 0 means the book numbers
     * its own invoices, which is when save checks prefix and start number.
     */
    long parentBookId;
    /**
     * Taken once from the cache's getMenuState; used for the edit date check in save and for
     * formatting AV% and SP% in loadBook.
     */
    private ValueFormatter numberFormatter;
    /**
     * Source of group and book lookups by name or id, and the target that save submits the request
     * to.
     */
    AppContext bookService;
    /**
     * The book last passed to loadBook; save reads it only when editing is on.
     */
    private LedgerAccount currentBook;

    /** Creates new form SalesBookDialog */
    public SalesBookDialog(AppContext bookService) {
        // The owner frame comes from the shared client cache, before any control exists.
        super(ClientDataCache.getInstance().getFrame());
        this.bookService = bookService;
        numberFormatter = ClientDataCache.getInstance().getMenuState();
        // Every control is created before any listener or layout call below, because the layout
        // code and the listeners refer to these fields and would meet null otherwise.
        panel = new JPanel();
        nameLabel = new JLabel();
        nameField = new UiTextField();
        saveButton = new JButton();
        closeButton = new JButton();
        parentBookLabel = new JLabel();
        invoicePrefixLabel = new JLabel();
        initialInvoiceLabel = new JLabel();
        invoicePrefixField = new JTextField();
        invoiceNumberField = new JTextField();
        invoiceHeadingLabel = new JLabel();
        parentGroupLabel = new JLabel();
        jobWorkCheckBox = new JCheckBox();
        parentBookCombo = new LookupField();
        exciseDetailsLabel = new JLabel();
        avLabel = new JLabel();
        spLabel = new JLabel();
        avField = new JTextField();
        spField = new JTextField();
        parentGroupCombo = new LookupField();
        headingCombo = new LookupField();
        exciseCombo = new LookupField();
        exciseTaxLabel = new JLabel();
        tax1Combo = new LookupField();
        tax2Combo = new LookupField();
        tax1Label = new JLabel();
        tax2Label = new JLabel();
        branchLabel = new JLabel();
        branchCombo = new LookupField();
        // Closing with the window's close button bypasses confirmClose and reset. It re-enables
        // Save, hides and disposes the window, and blanks the group, parent-book and heading
        // lookups, but groupId, parentBookId and the text fields keep their values.
        this.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {

                saveButton.setEnabled(true);
                setVisible(false);
                dispose();
                clearCombos();
            }
        });
        // setSaleMode later replaces this border with its own title for each kind of book.
        panel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Sales Book Creation", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153)));
        panel.setMaximumSize(new Dimension(340, 250));
        nameLabel.setText("Book Name");
        saveButton.setText("Save");
        saveButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                save();
            }
        });
        closeButton.setText("Close");
        closeButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                confirmClose();
            }
        });
        parentBookLabel.setText("Parent Book ");
        invoicePrefixLabel.setText("Sale Invoice Prefix");
        initialInvoiceLabel.setText("Initial Invoice Number");
        invoiceHeadingLabel.setText("Invoice Heading");
        parentGroupLabel.setText("Parent Group");
        jobWorkCheckBox.setText("For Job Work");
        jobWorkCheckBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jobWorkCheckBox.setMargin(new Insets(0, 0, 0, 0));
        // An empty parent-book selection changes nothing here, so parentBookId keeps its previous
        // value.
        parentBookCombo.addSelectionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

                if (parentBookCombo.getSelectedText().length() != 0) {

                    parentBookId = bookService.getMessageByName(parentBookCombo.getSelectedText()).getId();
                    // A name that resolves to an id above zero means the new book follows that
                    // parent's numbering, so prefix and number are cleared and locked; otherwise
                    // both fields are unlocked for the book's own numbering.
                    if (parentBookId > 0) {

                        invoicePrefixField.setText("");
                        invoicePrefixField.setEnabled(false);
                        invoiceNumberField.setText("");
                        invoiceNumberField.setEnabled(false);

                    } else {
                        invoicePrefixField.setEnabled(true);
                        invoiceNumberField.setEnabled(true);
                    }
                }
            }
        });

        exciseDetailsLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        exciseDetailsLabel.setText("Excise Details");

        avLabel.setText("AV%");

        spLabel.setText("SP%");

        // AV% and SP% start at 100; save turns both texts into BigDecimal, whose String
        // constructor throws NumberFormatException for empty or non-numeric text.
        avField.setText("100");

        spField.setText("100");
        spField.addActionListener(new SpFieldListener(this));

        // Choosing a parent group updates groupId and reloads the parent-book lookup with only
        // that group's books, so a parent book picked earlier may no longer be listed.
        parentGroupCombo.addSelectionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                if (parentGroupCombo.getSelectedText().length() != 0) {
                    groupId = bookService.getTypeByName(parentGroupCombo.getSelectedText()).getId();
                    parentBookCombo.setItems(bookService.getBookNames(groupId));
                }
            }
        });

        // Heading, excise and Tax-1 selections are handled by listener classes that each receive
        // this dialog.
        headingCombo.addSelectionListener(new HeadingComboListener(this));

        exciseCombo.addSelectionListener(new ExciseComboListener(this));

        exciseTaxLabel.setText("Excise Tax");

        tax1Combo.addSelectionListener(new Tax1ComboListener(this));

        tax1Label.setText("Tax-1");

        tax2Label.setText("Tax-2");

        branchLabel.setText("Branch");


        // GroupLayout needs every control in both the horizontal and the vertical group; a control
        // added to only one of them makes layout fail with IllegalStateException, so a new field
        // must be placed in both.
        GroupLayout panelLayout = new GroupLayout(panel);
        panel.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
                panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(panelLayout.createSequentialGroup()
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, panelLayout.createSequentialGroup()
                .addComponent(invoicePrefixLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(25, 25, 25))
                .addGroup(panelLayout.createSequentialGroup()
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(parentGroupLabel, GroupLayout.PREFERRED_SIZE, 71, GroupLayout.PREFERRED_SIZE)
                .addComponent(tax1Label, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)
                .addComponent(tax2Label, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED))
                .addGroup(panelLayout.createSequentialGroup()
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(nameLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(parentBookLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(invoiceHeadingLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(initialInvoiceLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(panelLayout.createSequentialGroup()
                .addComponent(invoiceNumberField)
                .addGap(85, 85, 85))
                .addGroup(panelLayout.createSequentialGroup()
                .addComponent(invoicePrefixField)
                .addGap(85, 85, 85))
                .addGroup(GroupLayout.Alignment.TRAILING, panelLayout.createSequentialGroup()
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(nameField)
                .addComponent(parentBookCombo, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(parentGroupCombo, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
                .addGroup(panelLayout.createSequentialGroup()
                .addComponent(headingCombo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
                .addGroup(GroupLayout.Alignment.TRAILING, panelLayout.createSequentialGroup()
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(tax2Combo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(tax1Combo, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())))
                .addGroup(panelLayout.createSequentialGroup()
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(panelLayout.createSequentialGroup()
                .addComponent(avLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(avField, GroupLayout.PREFERRED_SIZE, 48, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(exciseTaxLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(15, 15, 15)
                .addComponent(exciseCombo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(panelLayout.createSequentialGroup()
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(panelLayout.createSequentialGroup()
                .addComponent(spLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(spField, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE))
                .addComponent(exciseDetailsLabel))
                .addGap(85, 85, 85)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(panelLayout.createSequentialGroup()
                .addComponent(saveButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(closeButton, GroupLayout.PREFERRED_SIZE, 71, GroupLayout.PREFERRED_SIZE))
                .addComponent(jobWorkCheckBox)))
                .addGroup(panelLayout.createSequentialGroup()
                .addComponent(branchLabel, GroupLayout.PREFERRED_SIZE, 107, GroupLayout.PREFERRED_SIZE)
                .addGap(59, 59, 59)
                .addComponent(branchCombo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap()))));
        // From top to bottom the rows are parent group, parent book, name, prefix, initial number,
        // heading, Tax-1, Tax-2, branch, the check box beside the excise title, AV% with excise
        // tax, then SP% beside Save and Close.
        panelLayout.setVerticalGroup(
                panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(parentGroupLabel)
                .addComponent(parentGroupCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(parentBookLabel, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                .addComponent(parentBookCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(nameLabel))
                .addGap(10, 10, 10)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(invoicePrefixLabel)
                .addComponent(invoicePrefixField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(initialInvoiceLabel)
                .addComponent(invoiceNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(invoiceHeadingLabel)
                .addComponent(headingCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(6, 6, 6)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(tax1Label)
                .addComponent(tax1Combo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(tax2Label)
                .addComponent(tax2Combo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(branchLabel)
                .addComponent(branchCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jobWorkCheckBox, GroupLayout.Alignment.TRAILING)
                .addComponent(exciseDetailsLabel, GroupLayout.Alignment.TRAILING))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(avLabel)
                .addComponent(avField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(exciseTaxLabel))
                .addComponent(exciseCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(panelLayout.createSequentialGroup()
                .addGap(16, 16, 16)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(closeButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(saveButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addGroup(panelLayout.createSequentialGroup()
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(spLabel)
                .addComponent(spField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 11, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap()));

        // The panel keeps its preferred width and stretches vertically in the content pane; pack
        // then sizes the window to fit.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(panel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap()));
        pack();

    }

    private javax.swing.JPanel panel;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JTextField nameField;
    javax.swing.JButton saveButton;
    private javax.swing.JButton closeButton;
    private javax.swing.JCheckBox jobWorkCheckBox;
    LookupField parentBookCombo;
    JTextField invoiceNumberField;
    private LookupField headingCombo,  tax1Combo,  tax2Combo,  branchCombo;
    JTextField invoicePrefixField;
    private LookupField exciseCombo;
    private javax.swing.JTextField avField;
    private javax.swing.JTextField spField;
    private javax.swing.JLabel exciseDetailsLabel;
    private javax.swing.JLabel parentBookLabel;
    private javax.swing.JLabel invoicePrefixLabel;
    LookupField parentGroupCombo;
    private javax.swing.JLabel initialInvoiceLabel;
    private javax.swing.JLabel invoiceHeadingLabel;
    private javax.swing.JLabel parentGroupLabel;
    private javax.swing.JLabel exciseTaxLabel;
    private javax.swing.JLabel branchLabel,  tax1Label,  tax2Label,  spLabel,  avLabel;

    /**
     * Runs the checks in a fixed order and stops at the first failure, usually showing a message
     * and focusing the field concerned. A LedgerAccount is built and sent through
     * bookService.submitRequest only when every check passes.
     */
    final void save() {
        // For an edit, a book whose stored creation date falls outside the range numberFormatter
        // accepts ends the save here, with no message shown by this method.
        if (editing) {

            if (!numberFormatter.isInDateRange(DateUtils.toDate(currentBook.getCreationDate()))) {
                return;
            }
        }

        // Only the group lookup's text is tested here; groupId itself comes from the group
        // listener or from loadBook.
        if (parentGroupCombo.getSelectedText().length() == 0) {
            MessageDialogs.showError(this, "The Parent Group Name Cannot Left Empty.");
            parentGroupCombo.requestFocus();
            return;
        }

        // A name of only spaces counts as empty; the trimmed name is the one that the duplicate
        // check compares and that is saved.
        if (nameField.getText().trim().equals("")) {
            MessageDialogs.showError(this, "The Name Cannot Left Empty.");
            nameField.requestFocus();
            return;
        }

        // The cache call comes before the name check, which reads the cache. When editing, the
        // book's own stored name is allowed; any other name already in the cache is refused.
        DropdownOptions.getInstance();
        // Example: editing a book stored as "Retail" and keeping the name "Retail" passes even
        // though the name is in the list, while renaming it to an existing "Wholesale" is refused.
        if (DropdownOptions.getLedgerNames().contains(nameField.getText().trim())
                && !(editing && nameField.getText().trim().equals(currentBook.getName()))) {

            MessageDialogs.showError(this, "Please enter another name");
            return;
        }

        // A conflict between the Tax-1 and Tax-2 choices stops the save; any message comes from
        // BillCalculator.
        if (BillCalculator.hasTaxConflict(tax1Combo, tax2Combo)) {
            return;
        }
        // Sale books get extra checks; purchase books skip them because their numbering and
        // heading fields are hidden.
        if (saleMode) {

            // The prefix and number rules apply only to a book with its own numbering, that is,
            // with no parent book id.
            if (parentBookId == 0) {
                if (invoicePrefixField.getText().isEmpty()) {
                    MessageDialogs.showError(this, invoicePrefixLabel.getText() + " cannot be left empty.");
                    invoicePrefixField.requestFocus();
                    invoicePrefixField.selectAll();
                    return;
                }

                // The prefix may be at most ten characters long.
                if (invoicePrefixField.getText().length() > 10) {
                    MessageDialogs.showInfo(this, " The number of charachters in the prefix textfield \n cannot be more than three.");
                    invoicePrefixField.requestFocus();
                    invoicePrefixField.selectAll();
                    return;
                }
                // Allowed prefix characters are letters, digits and slash: "INV/24" passes, while
                // "INV-24" and "S 1" are refused.
                if (!invoicePrefixField.getText().matches("[a-zA-Z0-9/]+")) {
                    MessageDialogs.showError(this, "Special Character's are not allowed in prefix");
                    invoicePrefixField.requestFocus();
                    invoicePrefixField.selectAll();
                    return;
                }
                int in = 0;
                // A non-empty number must parse as an int, so "abc" or "99999999999" fails here.
                if (invoiceNumberField.getText().length() != 0) {
                    try {
                        in = Integer.parseInt(invoiceNumberField.getText());
                    } catch (Exception e) {
                        MessageDialogs.showError(this, "Enter invoice number in numerals");
                        invoiceNumberField.requestFocus();
                        invoiceNumberField.selectAll();
                        return;
                    }
                }

                // A parsed number of 0 or below, such as "0" or "-5", is refused. An empty field
                // makes this parse throw, which the empty catch ignores, so a blank number goes on
                // to the save.
                try {

                    if (Integer.parseInt(invoiceNumberField.getText()) <= 0) {
                        MessageDialogs.showError(this, "The intial invoice number cannot be zero or less than zero");
                        invoiceNumberField.requestFocus();
                        invoiceNumberField.selectAll();
                        return;
                    }

                } catch (Exception e) {
                }
            }

            // With branches enabled, a sale book needs a branch; "All" is a valid choice and
            // becomes branch id 0 below.
            if (ClientDataCache.getInstance().getCompanyInfo().isBranchEnabled() && branchCombo.getSelectedText().trim().isEmpty()) {
                MessageDialogs.showError(this, "The Invoice Heading  Cannot Left Empty.");
                branchCombo.requestFocus();
                return;
            }

            // Every sale book needs a heading, whether or not it has a parent book.
            if (headingCombo.getSelectedText().trim().equals("")) {
                MessageDialogs.showError(this, "The Invoice Heading  Cannot Left Empty.");
                headingCombo.requestFocus();
                return;
            }
        }

        if (editing && saleMode) {
            invoiceNumberField.getText().length();
        }


        // From here the request object is filled; nothing above has touched it.
        LedgerAccount ledger = new LedgerAccount();
        if (editing) {

            // An edit is sent as action "M" with the book's id, a zero balance, the modify flag,
            // and the name stored in currentBook as the old name.
            ledger.setAction("M");
            ledger.setId(bookId);
            ledger.setGroupId(groupId);
            // The label is the group path built from groupId and the cached item balances; new
            // books get it the same way.
            ledger.setLabel(AccountUtils.buildGroupPath(groupId, ClientDataCache.getInstance().getItemBalances()));
            ledger.setBalance(new BigDecimal(0));
            ledger.setModifyRequest(true);
            ledger.setOldName(currentBook.getName());
        } else {

            ledger.setGroupId(groupId);
            ledger.setLabel(AccountUtils.buildGroupPath(groupId, ClientDataCache.getInstance().getItemBalances()));
        }
        if (saleMode) {
            // One check box stands for job work or agency: with job work enabled and the box
            // ticked the type is "F", otherwise "S"; beginEdit shows "F" (and "O" for purchases)
            // as ticked.
            if (ClientDataCache.getInstance().getCompanyInfo().isJobworkEnabled() && jobWorkCheckBox.isSelected()) {
                ledger.setType("F");

            } else {
                ledger.setType("S"); // else type is sales.
            }
            // When agency is enabled, the same tick also sets the agency flag in the profile,
            // whatever type was chosen above.
            if (ClientDataCache.getInstance().getCompanyInfo().isAgencyEnabled()) {

                ledger.getProfile().setAgencyBook(jobWorkCheckBox.isSelected());
            }

            // A parent book supplies the numbering; without one, parent id 0 is sent together with
            // the book's own prefix and start number.
            if (parentBookCombo.getSelectedText().length() != 0) {
                ledger.setParentId(parentBookId);
            } else {

                ledger.setParentId(0L);
                // This parse has no catch. It is reached only when the parent book combo is empty
                // and the number field is not empty, and in sale mode with parentBookId 0 the
                // earlier checks have already rejected text that does not parse.
                if (invoiceNumberField.getText().length() != 0) {
                    ledger.setInvoiceNumber(Integer.parseInt(invoiceNumberField.getText()));
                }
                ledger.setPrefix(invoicePrefixField.getText());

            }
            ledger.setInvoiceHeading(headingCombo.getSelectedText().trim());
            // The heading id is looked up by the lookup's untrimmed text, while the heading name
            // is saved trimmed.
            ledger.setHeadingId(AppCache.getInstance().getVoucherHeadingStore().lookup((Object) headingCombo.getSelectedText()).getId());
            // AV% and SP% are sent exactly as typed, with no range check.
            ledger.setAssessablePercent(new BigDecimal(avField.getText()));
            ledger.setSalePricePercent(new BigDecimal(spField.getText()));
            if (ClientDataCache.getInstance().getCompanyInfo().isBranchEnabled()) {
                // Branch "All" becomes id 0, and any other name is resolved through the product
                // info map; loadBook reverses this through the branch map and shows "All" for an
                // id of 0 or less.
                ledger.setBranchId(branchCombo.getSelectedText().equals("All") ? 0L : ((ProductInfo) ClientDataCache.getInstance().getProductInfoMap().get(branchCombo.getSelectedText())).getId());
            }
        } else {
            // Purchase types mirror the sale ones: "O" for job work, otherwise "P".
            if (ClientDataCache.getInstance().getCompanyInfo().isJobworkEnabled() && jobWorkCheckBox.isSelected()) {
                ledger.setType("O");

            } else {
                ledger.setType("P"); // else type is purchase.
            }
            if (ClientDataCache.getInstance().getCompanyInfo().isAgencyEnabled()) {

                ledger.getProfile().setAgencyBook(jobWorkCheckBox.isSelected());
            }
            // Purchase books always carry the heading "Invoice" and get no prefix or start number.
            ledger.setInvoiceHeading("Invoice");
            // When no parent book is selected, no parent id is set on a purchase request.
            if (parentBookCombo.getSelectedText().length() != 0) {
                ledger.setParentId(parentBookId);
            }
        }
        if (parentGroupCombo.getSelectedText() != null && !parentGroupCombo.getSelectedText().isEmpty()) {
            // The nature is copied from the parent group, found again by its name.
            ledger.setNature(bookService.getTypeByName(parentGroupCombo.getSelectedText()).getNature());
        }
        ledger.setName(nameField.getText().trim());
        // The creation date is set to the client's current date for new and edited books alike.
        ledger.setCreationDate(ValueFormatter.toSqlDate(ClientDataCache.getInstance().getCurrentDate()));

        // Tax details are created when absent so that the tax ids below can be set.
        if (ledger.getTaxDetails() == null) {

            ledger.setTaxDetails(new TaxDetails());
        }

        // In tax modes 7 and 8 the first tax id comes from the excise lookup, which
        // updateFieldVisibility shows in place of Tax-1; in other modes it comes from Tax-1. Tax-2
        // is read in every mode, and loadBook fills them back the same way.
        if (ClientDataCache.getInstance().getSettings().getTaxMode() == 7 || ClientDataCache.getInstance().getSettings().getTaxMode() == 8) {

            ledger.getTaxDetails().setTax1Id(ClientDataCache.getInstance().getTaxIdByName(exciseCombo.getSelectedText()));
        } else {

            ledger.getTaxDetails().setTax1Id(ClientDataCache.getInstance().getTaxIdByName(tax1Combo.getSelectedText()));

        }
        ledger.getTaxDetails().setTax2Id(ClientDataCache.getInstance().getTaxIdByName(tax2Combo.getSelectedText()));
        // On an edit, picking the book itself as its parent is refused; this runs after the
        // request is built but before it is sent, so nothing is submitted.
        if (editing && !parentBookCombo.getSelectedText().isEmpty()) {
            long book = (ClientDataCache.getInstance().getLedgerAccountsByName().get(parentBookCombo.getSelectedText()).getId());
            if (editing && currentBook.getId() == book) {
                MessageDialogs.showError(this, "Parent Book and Book Name Can't be same.");
                parentBookCombo.requestFocus();
                return;
            }
        }
        // The trimmed name is written back so the field shows the name that was sent.
        String name = nameField.getText().trim();
        if (name != null) {
            nameField.setText(name);
        }
        // Saving neither closes the window nor disables Save; the form stays filled until reset,
        // saveState or newBook is called.
        bookService.submitRequest((Message) ledger);
    }

    /**
     * Only answer 0 from the confirmation resets and closes the form; any other answer leaves it
     * open and unchanged.
     */
    final void confirmClose() {
        long answer;

        if ((answer = MessageDialogs.confirmWithStyle((Component) this, (Object) "Do You want to close this Form ", "Cancel")) == 0) {
            reset();
        }
    }

    /**
     * Returns the form to new-book defaults and disposes the window. The name, AV%, SP%, tax
     * lookups, editing, bookId and currentBook keep their values; newBook clears the ones that the
     * next book depends on.
     */
    public final void reset() {
        groupId = 0;
        parentBookId = 0;

        jobWorkCheckBox.setSelected(false);
        jobWorkCheckBox.setEnabled(true);
        jobWorkCheckBox.setVisible(false);
        invoicePrefixField.setText("");
        invoicePrefixField.setEnabled(true);
        invoiceNumberField.setText("1");
        invoiceNumberField.setEnabled(true);
        parentGroupCombo.setEnabled(true);
        clearCombos();
        dispose();
    }

    /**
     * Any exception while blanking is swallowed so that closing and reset always go on; a failure
     * on an earlier lookup leaves the later ones untouched.
     */
    final void clearCombos() {
        try {
            headingCombo.setSelectedText("");
            parentBookCombo.setSelectedText("");
            parentGroupCombo.setSelectedText("");
        } catch (Exception e) {
        }
    }

    /**
     * Marks the form as editing, which save and loadBook both read, so it must come before
     * loadBook for the group lookup to be locked. When neither job work nor agency is enabled, the
     * box is hidden and disabled; otherwise it is ticked for type "O" or "F" (trimmed) and then
     * disabled, so an edit cannot change the book's kind.
     */
    public final void beginEdit(boolean isCashorBank, String type) {
        editing = true;
        if (!ClientDataCache.getInstance().getCompanyInfo().isJobworkEnabled() && !ClientDataCache.getInstance().getCompanyInfo().isAgencyEnabled()) {
            jobWorkCheckBox.setVisible(false);
            jobWorkCheckBox.setEnabled(false);
            return;
        } else {
            if (type.trim().equals("O") || type.trim().equals("F")) {
                jobWorkCheckBox.setSelected(true);
            } else {
                jobWorkCheckBox.setSelected(false);
            }
        }
        jobWorkCheckBox.setEnabled(false);
    }

    /**
     * A group already chosen in the lookup wins over the argument; the trimmed argument is
     * resolved only when the lookup is blank. Either way groupId is set and the parent-book list
     * is reloaded for that group.
     */
    public final void setParentGroup(String selectedGroup) {
        if (parentGroupCombo.getSelectedText() != null && !parentGroupCombo.getSelectedText().isEmpty()) {
            groupId = bookService.getTypeByName(parentGroupCombo.getSelectedText()).getId();
            parentBookCombo.setItems(bookService.getBookNames(groupId));
        } else {
            groupId = bookService.getTypeByName(selectedGroup.trim()).getId();
            parentBookCombo.setItems(bookService.getBookNames(groupId));
        }
    }

    /**
     * Fills the lookups and shows or hides controls for the chosen kind, then sets the start
     * number to "1" and Tax-1 and Tax-2 to "NA" through updateFieldVisibility. Because of those
     * writes it must run before loadBook; running it after would overwrite the loaded values.
     */
    public final void setSaleMode(boolean saleMode) {
        this.saleMode = saleMode;
        if (saleMode) {
            parentGroupCombo.setItems(saleGroupNames());
            // The parent-book list uses the current groupId, which newBook and reset set to 0
            // beforehand.
            parentBookCombo.setItems(bookService.getBookNames(groupId));
            headingCombo.setItems(AccountListProvider.getInstance().headingList());
            // The box's label follows whichever feature is enabled, with job work taking priority
            // when both are.
            if (!ClientDataCache.getInstance().getCompanyInfo().isJobworkEnabled() && !ClientDataCache.getInstance().getCompanyInfo().isAgencyEnabled()) {
                jobWorkCheckBox.setVisible(false);
            } else {
                if (ClientDataCache.getInstance().getCompanyInfo().isJobworkEnabled()) {
                    jobWorkCheckBox.setText("For Job Work");
                } else if (ClientDataCache.getInstance().getCompanyInfo().isAgencyEnabled()) {
                    jobWorkCheckBox.setText("For Agency Sale");
                }
                jobWorkCheckBox.setVisible(true);
            }
            if (ClientDataCache.getInstance().getCompanyInfo().isBranchEnabled()) {
                // Branch names come from UnitConverter, which fills branchCombo for this mode.
                UnitConverter.getInstance().fillBranchNames(branchCombo, saleMode);
                branchCombo.setVisible(true);
                branchLabel.setVisible(true);
            } else {
                branchCombo.setVisible(false);
                branchLabel.setVisible(false);
            }
            parentGroupCombo.requestFocus();
            // This border drops the title colour that the constructor set.
            panel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Sales Book Creation", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14)));
        } else {
            // Purchase books list their parent candidates from the cached purchase accounts rather
            // than by group.
            parentGroupCombo.setItems(purchaseGroupNames());
            parentBookCombo.setItems(AccountListProvider.getInstance().getBookNames(AppCache2.getInstance().getPurchaseAccounts()));
            if (!ClientDataCache.getInstance().getCompanyInfo().isJobworkEnabled() && !ClientDataCache.getInstance().getCompanyInfo().isAgencyEnabled()) {
                jobWorkCheckBox.setVisible(false);
            } else {
                if (ClientDataCache.getInstance().getCompanyInfo().isJobworkEnabled()) {
                    jobWorkCheckBox.setText("For Job Work");
                } else if (ClientDataCache.getInstance().getCompanyInfo().isAgencyEnabled()) {
                    jobWorkCheckBox.setText("For Agency Purchase");
                }
                jobWorkCheckBox.setVisible(true);
            }
            // purchase books hide the invoice prefix, number and heading fields
            invoicePrefixField.setVisible(false);
            invoiceNumberField.setVisible(false);
            invoicePrefixLabel.setVisible(false);
            initialInvoiceLabel.setVisible(false);
            panel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Purchase Book Creation", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14)));

            headingCombo.setVisible(false);
            invoiceHeadingLabel.setVisible(false);
            this.pack();

        }
        // Outside tax mode 7 the AV% and SP% controls are hidden here, but updateFieldVisibility
        // below shows them again for mode 8, so their final state is decided there.
        if (ClientDataCache.getInstance().getSettings().getTaxMode() != 7) {
            avLabel.setVisible(false);
            exciseDetailsLabel.setVisible(false);
            spLabel.setVisible(false);
            avField.setVisible(false);
            spField.setVisible(false);
            this.pack();
        }
        saveButton.setEnabled(true);
        invoiceNumberField.setText("1");

        // Ctrl+S saves and Ctrl+W asks to close from anywhere in the window.
        saveButton.registerKeyboardAction((ActionEvent e) -> {
            save();
        }, KeyStroke.getKeyStroke(KeyEvent.VK_S, Event.CTRL_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        closeButton.registerKeyboardAction((ActionEvent e) -> {
            confirmClose();
        }, KeyStroke.getKeyStroke(KeyEvent.VK_W, Event.CTRL_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        updateFieldVisibility();
        parentGroupCombo.requestFocus();
    }

    /**
     * Keeps the cached item balances whose id is among the sale group ids, in cache order; a null
     * cache gives an empty list.
     */
    private ArrayList saleGroupNames() {
        ArrayList parentNames = new ArrayList();
        Vector balance;
        if ((balance = ClientDataCache.getInstance().getItemBalances()) != null) {
            for (int i = 0; i < balance.size(); i++) {
                ItemBalance bal = (ItemBalance) balance.elementAt(i);
                DropdownOptions.getInstance();
                if (DropdownOptions.getSaleGroupIds().contains(bal.getId())) {
                    parentNames.add(bal.getName());
                }
            }
        }
        return parentNames;
    }

    /**
     * Same walk as saleGroupNames, but checked against the purchase group ids.
     */
    private ArrayList purchaseGroupNames() {
        ArrayList parentNames = new ArrayList();
        Vector balance;
        if ((balance = ClientDataCache.getInstance().getItemBalances()) != null) {
            for (int i = 0; i < balance.size(); i++) {
                ItemBalance bal = (ItemBalance) balance.elementAt(i);
                DropdownOptions.getInstance();
                if (DropdownOptions.getPurchaseGroupIds().contains(bal.getId())) {
                    parentNames.add(bal.getName());
                }
            }
        }
        return parentNames;
    }

    /**
     * Turns Save back on so the form can be submitted again.
     */
    public final void enableSave(boolean Var) {
        saveButton.setEnabled(true);
    }

    /**
     * Copies a stored book into the form for an edit; currentBook is kept for save's date check,
     * old name and same-name rule.
     */
    public final void loadBook(LedgerAccount saleBook) {
        currentBook = saleBook;
        bookId = saleBook.getId();
        parentBookId = saleBook.getParentId();
        invoicePrefixField.setText(saleBook.getPrefix());
        avField.setText(numberFormatter.formatRate(saleBook.getAssessablePercent()).toString());
        spField.setText(numberFormatter.formatRate(saleBook.getSalePricePercent()).toString());
        LedgerAccount pBook;
        // When the parent is found by id, sale mode shows it and locks the parent-book lookup;
        // prefix and number are cleared and locked because the parent numbers the invoices, and
        // while editing the group lookup is locked as well.
        if ((pBook = bookService.getMessageById(parentBookId)) != null) {
            if (saleMode) {
                parentBookCombo.setSelectedText(pBook.getName());
                parentBookCombo.setEnabled(false);
            }
            invoicePrefixField.setText("");
            invoicePrefixField.setEnabled(false);
            invoiceNumberField.setText("");
            invoiceNumberField.setEnabled(false);
            if (editing) {
                parentGroupCombo.setEnabled(false);
            }
        }
        if (saleBook.getName() != null) {
            nameField.setText(saleBook.getName());
        }
        // groupId is taken from the book, so save sends the stored group unless the group lookup
        // changes it.
        groupId = saleBook.getGroupId();
        ItemBalance bal = bookService.getTypeById(groupId);
        parentGroupCombo.setSelectedText(bal.getName().trim());

        // This runs after the clearing above, so a book with a parent still shows its stored
        // invoice number, though the field stays disabled.
        invoiceNumberField.setText(String.valueOf(saleBook.getInvoiceNumber()));
        headingCombo.setSelectedText(saleBook.getInvoiceHeading());
        if (ClientDataCache.getInstance().getCompanyInfo().isBranchEnabled()) {
            String branchName = "All";
            if (saleBook.getBranchId() > 0) {
                branchName = ((ProductInfo) ClientDataCache.getInstance().getBranchMap().get(saleBook.getBranchId())).getName();
            }
            branchCombo.setSelectedText(branchName);
        }

        // updateFieldVisibility resets the tax lookups to "NA", so it has to run before the stored
        // tax names are selected below.
        updateFieldVisibility();
        if (saleBook.getTaxDetails() != null) {
            if (ClientDataCache.getInstance().getSettings().getTaxMode() == 8 || ClientDataCache.getInstance().getSettings().getTaxMode() == 7) {
                exciseCombo.setSelectedText(BillCalculator.getTaxName(saleBook.getTaxDetails().getTax1Id()));
            } else {
                tax1Combo.setSelectedText(BillCalculator.getTaxName(saleBook.getTaxDetails().getTax1Id()));
            }
            tax2Combo.setSelectedText(BillCalculator.getTaxName(saleBook.getTaxDetails().getTax2Id()));
        }
        // The agency tick is only ever set here, never cleared, so a tick left from before stays
        // for a book without the flag.
        if (saleBook.getProfile().isAgencyBook()) {
            jobWorkCheckBox.setSelected(saleBook.getProfile().isAgencyBook());
        }
    }

    /**
     * Blanks the text fields and the parent-book, excise and heading lookups and restores AV% and
     * SP% to 100; unlike reset, it leaves the start number empty and does not touch ids, the group
     * lookup or the window.
     */
    public final void clearForm() {
        parentBookCombo.setSelectedText("");
        exciseCombo.setSelectedText("");
        headingCombo.setSelectedText("");
        avField.setText("100");
        nameField.setText("");
        spField.setText("100");
        invoicePrefixField.setText("");
        invoiceNumberField.setText("");
    }

    /**
     * Shows the controls the tax mode uses and refills the tax lists. Mode 7 shows the excise
     * block titled "Excise Tax" with "NA" preselected; mode 8 shows the same block titled
     * "Discounts" with no preselection; every other mode hides the block and shows Tax-1.
     */
    private void updateFieldVisibility() {
        if (ClientDataCache.getInstance().getSettings().getTaxMode() == 7) {
            avLabel.setVisible(true);
            exciseDetailsLabel.setVisible(true);
            spLabel.setVisible(true);
            exciseTaxLabel.setVisible(true);
            exciseTaxLabel.setText("Excise Tax");
            tax1Label.setVisible(false);
            tax1Combo.setVisible(false);
            avField.setVisible(true);
            spField.setVisible(true);
            exciseCombo.setItems(AccountListProvider.getInstance().getTaxNames());
            exciseCombo.setSelectedText("NA");
        } else if (ClientDataCache.getInstance().getSettings().getTaxMode() == 8) {
            avLabel.setVisible(true);
            exciseDetailsLabel.setVisible(true);
            spLabel.setVisible(true);
            exciseTaxLabel.setVisible(true);
            exciseTaxLabel.setText("Discounts");
            tax1Label.setVisible(false);
            tax1Combo.setVisible(false);
            avField.setVisible(true);
            spField.setVisible(true);
            exciseCombo.setItems(AccountListProvider.getInstance().getTaxNames());
        } else {

            avLabel.setVisible(false);
            exciseDetailsLabel.setVisible(false);
            spLabel.setVisible(false);
            exciseTaxLabel.setVisible(false);
            tax1Label.setVisible(true);
            tax1Combo.setVisible(true);
            avField.setVisible(false);
            spField.setVisible(false);
            exciseCombo.setVisible(false);
        }
        // The tax lists are rebuilt only when the cached rate list has entries; otherwise they
        // keep their old items. Both lookups get the same names in cache order.
        if (ClientDataCache.getInstance().getTaxRateList() != null && !ClientDataCache.getInstance().getTaxRateList().isEmpty()) {
            tax1Combo.setItems(new ArrayList());
            tax2Combo.setItems(new ArrayList());
            ArrayList taxAcc = new ArrayList();
            for (int i = 0; i < ClientDataCache.getInstance().getTaxRateList().size(); i++) {
                taxAcc.add(((TaxRate2) ClientDataCache.getInstance().getTaxRateList().elementAt(i)).getName());
            }
            tax1Combo.setItems(taxAcc);
            tax2Combo.setItems(taxAcc);
        }
        // Both tax lookups end on "NA", so any caller that loads a book must select its taxes
        // afterwards.
        tax1Combo.setSelectedText("NA");
        tax2Combo.setSelectedText("NA");
        // pack resizes the window for the controls that were just shown or hidden.
        this.pack();
    }

    /**
     * The book window as DialogFactory builds it, for the main frame (AppContext.getOwnerFrame,
     * the frame this window is owned by anyway): served by the running finance context.
     */
    public SalesBookDialog(java.awt.Frame owner) {
        this(AppContext.getInstance());
    }

    /** The finance context's "book created, close?" answer 0: the form goes back to a new-book state and closes (= reset). */
    public final void saveState() {
        reset();
    }

    /** The finance context's "prefix/heading already exists" replies hand the form back for another try (= enableSave). */
    public final void setFieldsEnabled(boolean enabled) {
        enableSave(enabled);
    }

    /**
     * A new book in the one book window (Controls > Create Books > Sale Book / Purchase Book): no group or
     * parent book of the last one, and a sale book shows again the prefix, number and heading a purchase book hid
     * (the window stays open after a created book's "No").
     */
    public final void newBook(boolean saleMode) {
        // clearForm and clearCombos run before setSaleMode so that its reloaded lists and start
        // number "1" are not wiped afterwards.
        clearForm();
        clearCombos();
        editing = false;
        // Both ids are zeroed before setSaleMode, which loads parent books for the current
        // groupId.
        groupId = 0;
        parentBookId = 0;
        // These are shown for a sale book; for a purchase book setSaleMode hides them again.
        invoicePrefixField.setVisible(saleMode);
        invoiceNumberField.setVisible(saleMode);
        invoicePrefixLabel.setVisible(saleMode);
        initialInvoiceLabel.setVisible(saleMode);
        headingCombo.setVisible(saleMode);
        invoiceHeadingLabel.setVisible(saleMode);
        setSaleMode(saleMode);
        pack();
    }
}
