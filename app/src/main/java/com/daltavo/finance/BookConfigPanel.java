/*
 * Edits one voucher numbering and print configuration, a VoucherEntry, for its owning
 * InvoiceNumberDialog. populate stores the entry in config and fills the widgets from it.
 * buildMessage copies config, checks the widgets and writes their values into the copy, and save
 * sends that copy through dataService.submitRequest. The preview button sends requests through
 * dataService.handleBookConfig, and printMessage takes incoming print and configuration messages,
 * handing each printer a fresh buildMessage result. populate must run before save, preview,
 * printing or the field handlers, because they all read config; cancel asks first, then resets the
 * form and disposes the owning dialog.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;
import com.as.finance.InvoiceNumberDialog;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.BarcodeGenerator;
import com.as.client.asui.common.ListFieldFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.OrderConfigDialog;
import com.as.client.asui.common.PrintConfigDialog;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.ClientUtils;
import com.as.common.Message;
import com.as.common.PrintFormat;
import com.as.common.VoucherHeading;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LookupMessage;
import com.as.common.messages.ModuleRequest;
import com.as.common.messages.PrintConfigMessage;
import com.as.common.messages.PrintConfigRequest;
import com.as.common.messages.ReportPrintMessage;
import com.as.common.VoucherEntry;
import com.as.common.messages.VoucherPrintMessage;
import com.as.common.utils.StringUtils;
import com.lanriza.ChallanPrinter;
import com.lanriza.DocumentPrinter;
import com.lanriza.ReportPrinter;
import com.lanriza.VoucherPrinter2;
import com.as.interfaces.UiFiles.AutoCompleteField;
import com.as.interfaces.cellRenderer.KeyListenerFactory;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public class BookConfigPanel extends javax.swing.JPanel {

    /**
     * The owning dialog. initComponents asks it for ledger names to seed the ledger list
     * suggestions, cancel disposes it, and some preview errors are shown over it. It is assigned
     * in the constructor before initComponents runs, and that call depends on it.
     */
    final InvoiceNumberDialog parentDialog;
    /**
     * Used for every outside exchange: submitRequest in save, handleBookConfig for previews,
     * getMessageById for the ledger in the title and for the party test, getGroupByName and
     * getTypeById for the group combo, and getHandler for the copy-to search window.
     */
    final AppContext dataService;

    /**
     * The configuration last passed to populate, and null until then. save, buildMessage, the
     * preview and copy handlers, the focus-lost reverts and setRangeEnabled all call methods on it
     * directly, so populate has to run before any of them. buildMessage edits a copy, so this
     * object keeps the loaded values while the user edits.
     */
    VoucherEntry config = null;
    /**
     * The print configuration last opened through handleConfigMessage. Only handleConfigMessage
     * assigns it, and nothing in this class sets it back to null. Once one has arrived, later
     * previews of any non-Production form reopen this same configuration instead of sending a new
     * request.
     */
    PrintConfigMessage pendingMessage = null;
    private LookupMessage pendingLookup = null;

    /**
     * Creates the configuration panel for the given dialog.
     */
    public BookConfigPanel(InvoiceNumberDialog dialog, AppContext dataService) {
        this.dataService = dataService;
        this.parentDialog = dialog;
        // parentDialog must already be assigned here, because building ledgerListField calls
        // parentDialog.getLedgerNames(). The keyboard actions and the casts below also need the
        // components this call creates, so it has to come before them.
        initComponents();
        // Ctrl+S saves and Ctrl+W cancels from anywhere in the window. Focus moves to the submit
        // button first, so the field being edited loses focus and its focus-lost handler can run
        // before the values are read.
        submitButton.registerKeyboardAction(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                submitButton.requestFocus();
                save();
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Ctrl+W goes through cancel(), so the shortcut still asks for confirmation. It closes the
        // dialog only when the user confirms; otherwise the form stays as it was.
        cancelButton.registerKeyboardAction(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                cancel();
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Limits the keys the rate field accepts, using the shared key filter.
        rateField.addKeyListener(KeyListenerFactory.getInstance().createFilter(true));
        // When the settings hide amounts, the amount field and its label are hidden together.
        if (AppCache2.getInstance().getSettings().isAmountHidden()) {
            amountField.setVisible(false);
            discountLabel.setVisible(false);
        } else {
            amountField.setVisible(true);
            discountLabel.setVisible(true);
        }
        ((AutoCompleteField) groupsField).setSeparator(";");
        ((AutoCompleteField) groupsField).setTitle("Groups");
        ((AutoCompleteField) ledgerListField).setSeparator(";");
        ((AutoCompleteField) ledgerListField).setTitle("Ledger List");
    }

    /**
     * Creates the components, wires their listeners and lays out the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Components are created first, then captions and listeners are set, and the layout is
        // built last. Each listener only forwards to a private handler method further down, so the
        // behaviour lives in those methods rather than in this wiring.
        formPanel = new javax.swing.JPanel();
        submitButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        printFormatLabel = new javax.swing.JLabel();
        startFromField = new javax.swing.JTextField();
        endAtLabel = new javax.swing.JLabel();
        startFromLabel = new javax.swing.JLabel();
        endAtField = new javax.swing.JTextField();
        nowLabel = new javax.swing.JLabel();
        nowStartField = new javax.swing.JTextField();
        fieldLabel = new javax.swing.JLabel();
        headingCheck = new javax.swing.JCheckBox();
        detailAsInvoiceCheck = new javax.swing.JCheckBox();
        printItemRemarksCheck = new javax.swing.JCheckBox();
        copyHeadButton = new javax.swing.JButton();
        copyCountLabel = new javax.swing.JLabel();
        copiesField = new javax.swing.JTextField();
        ledgerOrderLabel = new javax.swing.JLabel();
        copiesLabel = new javax.swing.JLabel();
        numberField = new javax.swing.JTextField();
        unitTotalsCheck = new javax.swing.JCheckBox();
        printSignCheck = new javax.swing.JCheckBox();
        companyLogoCheck = new javax.swing.JCheckBox();
        prefixLabel = new javax.swing.JLabel();
        startLabel = new javax.swing.JLabel();
        nowStartLabel = new javax.swing.JLabel();
        termsField = new javax.swing.JTextField();
        itemDescCheck = new javax.swing.JCheckBox();
        ledgerDescCheck = new javax.swing.JCheckBox();
        consolidateInvoiceCheck = new javax.swing.JCheckBox();
        pageNumberCheck = new javax.swing.JCheckBox();
        nameLabel = new javax.swing.JLabel();
        remarksField = new javax.swing.JTextField();
        printAgentCheck = new javax.swing.JCheckBox();
        voucherTypeLabel = new javax.swing.JLabel();
        printSeparatorCheck = new javax.swing.JCheckBox();
        headingLabel = new javax.swing.JLabel();
        groupLabel = new javax.swing.JLabel();
        pcsCheck = new javax.swing.JCheckBox();
        fixMrpCheck = new javax.swing.JCheckBox();
        printDestinationAddressCheck = new javax.swing.JCheckBox();
        printAcBalCheck = new javax.swing.JCheckBox();
        includeAdjustmentsCheck = new javax.swing.JCheckBox();
        logoBorderCheck = new javax.swing.JCheckBox();
        restartLabel = new javax.swing.JLabel();
        prefixField = new javax.swing.JTextField();
        ledgerListLabel = new javax.swing.JLabel();
        addressLabel = new javax.swing.JLabel();
        printPreviewButton = new javax.swing.JButton();
        // LookupField is the choice-list type used for each combo on the form. Their items are
        // empty here. populate fills each list and selects the saved value, and buildMessage reads
        // them back through getSelectedText, or getSelectedValue for the print format.
        formatCombo = new com.as.client.asui.common.LookupField();
        restartCombo = new com.as.client.asui.common.LookupField();
        unitCombo = new com.as.client.asui.common.LookupField();
        taxDisplayCombo = new com.as.client.asui.common.LookupField();
        countCombo = new com.as.client.asui.common.LookupField();
        addressCombo = new com.as.client.asui.common.LookupField();
        reportCombo = new com.as.client.asui.common.LookupField();
        groupCombo = new com.as.client.asui.common.LookupField();
        printTypeRemarksCheck = new javax.swing.JCheckBox();
        printStyleRemarksCheck = new javax.swing.JCheckBox();
        ledgerLabel = new javax.swing.JLabel();
        exciseNotesField = new javax.swing.JTextField();
        cashDisplayCheck = new javax.swing.JCheckBox();
        supplierInfoCheck = new javax.swing.JCheckBox();
        printMeasuringUnitCheck = new javax.swing.JCheckBox();
        limitLabel = new javax.swing.JLabel();
        voucherTypeCombo = new com.as.client.asui.common.LookupField();
        dealerLabel = new javax.swing.JLabel();
        partyCombo = new com.as.client.asui.common.LookupField();
        supplierLabel = new javax.swing.JLabel();
        customerTypeField = new javax.swing.JTextField();
        ledgerAddressLabel = new javax.swing.JLabel();
        rateField = new javax.swing.JTextField();
        actionLabel = new javax.swing.JLabel();
        actionCombo = new com.as.client.asui.common.LookupField();
        stateCombo = new com.as.client.asui.common.LookupField();
        copyHeadLabel = new javax.swing.JLabel();
        printSummaryCheck = new javax.swing.JCheckBox();
        discountLabel = new javax.swing.JLabel();
        amountField = new javax.swing.JTextField();
        printBarcodeCheck = new javax.swing.JCheckBox();
        printDueDateCheck = new javax.swing.JCheckBox();
        serviceLabel = new javax.swing.JLabel();
        voucherHeadingCombo = new com.as.client.asui.common.LookupField();
        printServiceQtyCheck = new javax.swing.JCheckBox();
        printSupplyStateCheck = new javax.swing.JCheckBox();
        sellingDealerCheck = new javax.swing.JCheckBox();
        itemCommentCheck = new javax.swing.JCheckBox();
        pMarkaCheck = new javax.swing.JCheckBox();
        printControlNumberCheck = new javax.swing.JCheckBox();
        // Built as an AutoCompleteField although the field is declared as JTextField, which is
        // what lets the constructor cast it to set the ';' separator and the title. Suggestions
        // come from the ledger groups in ClientDataCache at construction time; new Vector copies
        // that collection, so groups added later are not offered on this panel.
        groupsField = new com.as.interfaces.UiFiles.AutoCompleteField(new Vector(ClientDataCache.getInstance().ledgerGroups()));
        footerLabel = new javax.swing.JLabel();
        copyToButton = new javax.swing.JButton();
        // Same AutoCompleteField setup as the groups field. Its suggestions come from the owning
        // dialog, which is why the constructor assigns parentDialog before calling initComponents.
        ledgerListField = new com.as.interfaces.UiFiles.AutoCompleteField(parentDialog.getLedgerNames());

        // This title is only a starting value. populate replaces the border with one naming the
        // form type and, when the data service knows it, the ledger.
        formPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        // Captions and tool tips are looked up in the NetBeans resource bundle by fixed key
        // strings, so renaming a field here does not change which caption it gets.
        submitButton.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.btnSubmit.text")); // NOI18N
        submitButton.setToolTipText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.btnSubmit.toolTipText")); // NOI18N
        // A click runs save directly. Unlike the Ctrl+S action registered in the constructor, this
        // path does not request focus on the button itself before saving.
        submitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                submitButtonActionPerformed(evt);
            }
        });

        cancelButton.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.btnCancel.text")); // NOI18N
        cancelButton.setToolTipText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.btnCancel.toolTipText")); // NOI18N
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        printFormatLabel.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.jLabel1.text")); // NOI18N

        // Selecting the whole text on focus lets a typed number replace the old one instead of
        // being appended to it. The end and now fields do the same.
        startFromField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                startFromFieldFocusGained(evt);
            }
        });

        endAtLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        endAtLabel.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.jLabel4.text")); // NOI18N

        startFromLabel.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.jLabel5.text")); // NOI18N

        // The end field has both handlers: gaining focus selects its text, and losing focus puts
        // back the saved end number when the text is not a whole number.
        endAtField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                endAtFieldFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                endAtFieldFocusLost(evt);
            }
        });

        nowLabel.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.jLabel6.text")); // NOI18N

        // Same pair of handlers as the end field, here reverting to the saved current number
        // instead of the end number.
        nowStartField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                nowStartFieldFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                nowStartFieldFocusLost(evt);
            }
        });

        fieldLabel.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.jLabel7.text")); // NOI18N

        headingCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkHeading.text")); // NOI18N
        headingCheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                headingCheckActionPerformed(evt);
            }
        });

        detailAsInvoiceCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkDetailAsInvoice.text")); // NOI18N

        printItemRemarksCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkPrintItmRemarks.text")); // NOI18N

        copyHeadButton.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.btncopyhead.text")); // NOI18N
        copyHeadButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                copyHeadButtonActionPerformed(evt);
            }
        });

        copyCountLabel.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.jLabel2.text")); // NOI18N

        ledgerOrderLabel.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.jLabel9.text")); // NOI18N

        copiesLabel.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.jLabel8.text")); // NOI18N

        numberField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                numberFieldActionPerformed(evt);
            }
        });

        unitTotalsCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkUnitTotals.text")); // NOI18N

        printSignCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkPrintSign.text")); // NOI18N

        companyLogoCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkCompanyLogo.text")); // NOI18N

        startLabel.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.jLabel11.text")); // NOI18N

        nowStartLabel.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.jLabel12.text")); // NOI18N

        // Losing focus copies the text into the tool tip, so long terms that do not fit the field
        // can be read by hovering. The excise notes field does the same, and populate sets both
        // tool tips when loading.
        termsField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                termsFieldFocusLost(evt);
            }
        });

        itemDescCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkitem_desc.text")); // NOI18N

        ledgerDescCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkled_desc.text")); // NOI18N

        consolidateInvoiceCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkConsolidateInvoice.text")); // NOI18N
        // Only Purchase forms react to this box; for them it re-evaluates whether the
        // numbering-range fields are enabled.
        consolidateInvoiceCheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                consolidateInvoiceCheckActionPerformed(evt);
            }
        });

        pageNumberCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkPageNumber.text")); // NOI18N

        nameLabel.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.jLabel3.text")); // NOI18N

        printAgentCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkPrintAgent.text")); // NOI18N

        voucherTypeLabel.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.jLabel13.text")); // NOI18N

        printSeparatorCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkprntSeparator.text")); // NOI18N
        printSeparatorCheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printSeparatorCheckActionPerformed(evt);
            }
        });

        headingLabel.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.jLabel14.text")); // NOI18N

        groupLabel.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.jLabel16.text")); // NOI18N

        pcsCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkPcs.text")); // NOI18N

        fixMrpCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.ChkFixMRP.text")); // NOI18N

        printDestinationAddressCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkprintDesinationAddress.text")); // NOI18N
        printDestinationAddressCheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printDestinationAddressCheckActionPerformed(evt);
            }
        });

        printAcBalCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkprintAcBal.text")); // NOI18N

        includeAdjustmentsCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkIncludeAdustments.text")); // NOI18N

        // Selected by default, but populate sets it from the saved logo-border flag, so this
        // default only shows before the first load.
        logoBorderCheck.setSelected(true);
        logoBorderCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkLogoBorder.text")); // NOI18N

        restartLabel.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.jLabel17.text")); // NOI18N

        ledgerListLabel.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.jLabel18.text")); // NOI18N

        addressLabel.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.jLabel19.text")); // NOI18N

        printPreviewButton.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.btnPrintPreview.text")); // NOI18N
        // Which request the preview sends depends on the form type of the loaded configuration, so
        // the button needs populate to have run first.
        printPreviewButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printPreviewButtonActionPerformed(evt);
            }
        });

        // LookupField reports choices through addSelectionListener rather than a plain action
        // listener. The handler shows a hint for weekly restarts and clears it otherwise.
        restartCombo.addSelectionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                restartComboActionPerformed(evt);
            }
        });

        printTypeRemarksCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkPrintTypeRemarks.text")); // NOI18N

        printStyleRemarksCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkPrintStyleRemarks.text")); // NOI18N

        ledgerLabel.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.jLabel15.text")); // NOI18N

        // populate replaces this text for every form type except "H", whose branch touches neither
        // this field nor the terms field, so for that type the text set here or by a previous load
        // stays.
        exciseNotesField.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.txtExciseNotes.text")); // NOI18N
        exciseNotesField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                exciseNotesFieldFocusLost(evt);
            }
        });

        cashDisplayCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkCashDisplay.text")); // NOI18N

        supplierInfoCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkSupplierInfo.text")); // NOI18N

        printMeasuringUnitCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkPrintMeasuringUnit.text")); // NOI18N
        printMeasuringUnitCheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printMeasuringUnitCheckActionPerformed(evt);
            }
        });

        limitLabel.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.jLabel20.text")); // NOI18N

        dealerLabel.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.jLabel21.text")); // NOI18N

        supplierLabel.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.jLabel22.text")); // NOI18N

        customerTypeField.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.txtCustomerType.text")); // NOI18N

        ledgerAddressLabel.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.jLabel23.text")); // NOI18N

        rateField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rateFieldActionPerformed(evt);
            }
        });

        actionLabel.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.jLabel24.text")); // NOI18N

        copyHeadLabel.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.jLabel25.text")); // NOI18N

        printSummaryCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkPrintSummary.text")); // NOI18N

        discountLabel.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.jLabel26.text")); // NOI18N

        amountField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                amountFieldActionPerformed(evt);
            }
        });

        printBarcodeCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkPrintbarcode.text")); // NOI18N
        printBarcodeCheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printBarcodeCheckActionPerformed(evt);
            }
        });

        printDueDateCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkPrintDueDate.text")); // NOI18N
        printDueDateCheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printDueDateCheckActionPerformed(evt);
            }
        });

        serviceLabel.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.jLabel27.text")); // NOI18N

        voucherHeadingCombo.addSelectionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                voucherHeadingComboActionPerformed(evt);
            }
        });

        printServiceQtyCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkPrintServiceQty.text")); // NOI18N
        printServiceQtyCheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printServiceQtyCheckActionPerformed(evt);
            }
        });

        printSupplyStateCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkPrintSupplyState.text")); // NOI18N

        sellingDealerCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkSellingDealer.text")); // NOI18N
        sellingDealerCheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sellingDealerCheckActionPerformed(evt);
            }
        });

        itemCommentCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkItemComment.text")); // NOI18N
        itemCommentCheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                itemCommentCheckActionPerformed(evt);
            }
        });

        pMarkaCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkPMarka.text")); // NOI18N

        printControlNumberCheck.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.chkPrintControlNumber.text")); // NOI18N

        footerLabel.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.jLabel28.text")); // NOI18N

        copyToButton.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.btnCopyTo.text")); // NOI18N
        // Copy-to opens a search window obtained from the data service's handler. No value from
        // this form is passed to that window.
        copyToButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                copyToButtonActionPerformed(evt);
            }
        });

        // This starting text is replaced twice in populate, and the second time by the formatted
        // ledger list from the loaded configuration.
        ledgerListField.setText(org.openide.util.NbBundle.getMessage(BookConfigPanel.class, "BookConfigPanel.txtLedgerList.text")); // NOI18N

        // GroupLayout needs every component in both the horizontal and the vertical group. A new
        // field therefore has to be added to both groups, or laying out the panel fails.
        javax.swing.GroupLayout formPanelLayout = new javax.swing.GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        // Numbers passed with PREFERRED_SIZE, such as 86, 221 or 485, fix those components' widths
        // in pixels. The two addGap calls with 90 indent the lower combo column and the range
        // fields past the label column so they line up.
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(nowStartLabel)
                    .addComponent(startFromLabel)
                    .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                        .addGroup(formPanelLayout.createSequentialGroup()
                            .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(formPanelLayout.createSequentialGroup()
                                    .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addComponent(startLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 86, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(supplierLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 86, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                        .addComponent(partyCombo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(customerTypeField)))
                                .addComponent(fieldLabel)
                                .addComponent(headingLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 81, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(voucherTypeLabel)
                                .addComponent(dealerLabel)
                                .addGroup(formPanelLayout.createSequentialGroup()
                                    .addGap(90, 90, 90)
                                    .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(addressCombo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(countCombo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(unitCombo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(taxDisplayCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 221, javax.swing.GroupLayout.PREFERRED_SIZE))))
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(actionLabel)
                                .addComponent(groupLabel)
                                .addComponent(addressLabel)
                                .addComponent(ledgerListLabel)
                                .addComponent(ledgerOrderLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 55, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(restartLabel))
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                .addComponent(reportCombo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(groupCombo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(restartCombo, javax.swing.GroupLayout.DEFAULT_SIZE, 209, Short.MAX_VALUE)
                                .addComponent(actionCombo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(prefixField)
                                .addComponent(ledgerListField)))
                        .addGroup(formPanelLayout.createSequentialGroup()
                            .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                .addGroup(formPanelLayout.createSequentialGroup()
                                    .addComponent(copyCountLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(copiesField, javax.swing.GroupLayout.PREFERRED_SIZE, 84, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(copyHeadButton, javax.swing.GroupLayout.PREFERRED_SIZE, 109, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGap(13, 13, 13)
                                    .addComponent(copyHeadLabel))
                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                                    .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addGroup(javax.swing.GroupLayout.Alignment.LEADING, formPanelLayout.createSequentialGroup()
                                            .addComponent(prefixLabel)
                                            .addGap(0, 0, 0)
                                            .addComponent(ledgerAddressLabel)
                                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                            .addComponent(rateField, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(discountLabel)
                                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGap(10, 10, 10)
                                            .addComponent(copiesLabel)
                                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(numberField))
                                        .addGroup(javax.swing.GroupLayout.Alignment.LEADING, formPanelLayout.createSequentialGroup()
                                            .addComponent(serviceLabel)
                                            .addGap(26, 26, 26)
                                            .addComponent(voucherHeadingCombo, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(nameLabel)
                                        .addComponent(footerLabel))))
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                .addComponent(remarksField, javax.swing.GroupLayout.PREFERRED_SIZE, 211, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(stateCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 211, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(groupsField))))
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(formPanelLayout.createSequentialGroup()
                                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(companyLogoCheck)
                                    .addComponent(itemDescCheck)
                                    .addComponent(ledgerDescCheck)
                                    .addComponent(consolidateInvoiceCheck)
                                    .addComponent(fixMrpCheck)
                                    .addComponent(logoBorderCheck)
                                    .addComponent(printSummaryCheck))
                                .addGap(1, 1, 1)
                                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(headingCheck)
                                    .addComponent(detailAsInvoiceCheck)
                                    .addComponent(unitTotalsCheck)
                                    .addComponent(printSignCheck)
                                    .addComponent(pageNumberCheck)
                                    .addComponent(printSeparatorCheck)
                                    .addComponent(pcsCheck)))
                            .addGroup(formPanelLayout.createSequentialGroup()
                                .addComponent(sellingDealerCheck, javax.swing.GroupLayout.PREFERRED_SIZE, 115, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(itemCommentCheck, javax.swing.GroupLayout.PREFERRED_SIZE, 115, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(formPanelLayout.createSequentialGroup()
                                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(printItemRemarksCheck)
                                    .addComponent(printTypeRemarksCheck)
                                    .addComponent(printStyleRemarksCheck)
                                    .addComponent(supplierInfoCheck)
                                    .addComponent(printMeasuringUnitCheck)
                                    .addComponent(printAcBalCheck))
                                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(formPanelLayout.createSequentialGroup()
                                        .addGap(1, 1, 1)
                                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                            .addComponent(cashDisplayCheck)
                                            .addComponent(includeAdjustmentsCheck, javax.swing.GroupLayout.PREFERRED_SIZE, 159, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addComponent(printBarcodeCheck)
                                            .addComponent(printDueDateCheck)
                                            .addComponent(printDestinationAddressCheck)))
                                    .addGroup(formPanelLayout.createSequentialGroup()
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(printAgentCheck))))
                            .addGroup(formPanelLayout.createSequentialGroup()
                                .addComponent(pMarkaCheck)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(printControlNumberCheck)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(submitButton)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cancelButton))
                            .addGroup(formPanelLayout.createSequentialGroup()
                                .addComponent(printServiceQtyCheck)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(printSupplyStateCheck))))
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addGap(90, 90, 90)
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(startFromField, javax.swing.GroupLayout.PREFERRED_SIZE, 159, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                .addComponent(termsField, javax.swing.GroupLayout.PREFERRED_SIZE, 485, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGroup(formPanelLayout.createSequentialGroup()
                                    .addComponent(endAtLabel)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(endAtField, javax.swing.GroupLayout.PREFERRED_SIZE, 105, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addComponent(nowLabel)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(nowStartField, javax.swing.GroupLayout.PREFERRED_SIZE, 79, javax.swing.GroupLayout.PREFERRED_SIZE)))))
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                            .addComponent(printFormatLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(ledgerLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(formPanelLayout.createSequentialGroup()
                                .addGap(30, 30, 30)
                                .addComponent(formatCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 173, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(printPreviewButton, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(limitLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(voucherTypeCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 141, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(copyToButton))
                            .addGroup(formPanelLayout.createSequentialGroup()
                                .addGap(29, 29, 29)
                                .addComponent(exciseNotesField, javax.swing.GroupLayout.PREFERRED_SIZE, 485, javax.swing.GroupLayout.PREFERRED_SIZE)))))
                .addGap(0, 0, Short.MAX_VALUE))
        );

        // linkSize gives these five combos one shared width, the largest of their preferred
        // widths, so the left combo column keeps a straight right edge.
        formPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {addressCombo, countCombo, partyCombo, taxDisplayCombo, unitCombo});

        // Rows run top to bottom: format with preview and copy-to, terms, excise notes, the three
        // range fields, the two combo columns side by side, heading and remarks, rate and amount
        // with the groups field, the check box grid, and finally the buttons.
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(formPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(printFormatLabel)
                    .addComponent(formatCombo, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(printPreviewButton)
                    .addComponent(limitLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(voucherTypeCombo, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(copyToButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(nowStartLabel)
                    .addComponent(termsField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ledgerLabel)
                    .addComponent(exciseNotesField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(startFromLabel)
                    .addComponent(startFromField, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(endAtLabel)
                    .addComponent(endAtField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nowLabel)
                    .addComponent(nowStartField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(fieldLabel)
                            .addComponent(taxDisplayCombo, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(startLabel)
                            .addComponent(unitCombo, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(voucherTypeLabel)
                            .addComponent(countCombo, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(headingLabel)
                            .addComponent(addressCombo, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(dealerLabel)
                            .addComponent(partyCombo, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(7, 7, 7)
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(supplierLabel)
                            .addComponent(customerTypeField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(copyCountLabel)
                            .addComponent(copiesField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(copyHeadButton)
                            .addComponent(copyHeadLabel)
                            .addComponent(stateCombo, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(ledgerOrderLabel)
                            .addComponent(restartCombo, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(ledgerListLabel)
                            .addComponent(ledgerListField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(addressLabel)
                            .addComponent(groupCombo, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(groupLabel)
                            .addComponent(reportCombo, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(actionLabel)
                            .addComponent(actionCombo, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(7, 7, 7)
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(prefixField, javax.swing.GroupLayout.PREFERRED_SIZE, 21, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(restartLabel))))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(serviceLabel)
                    .addComponent(voucherHeadingCombo, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(nameLabel)
                    .addComponent(remarksField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(ledgerAddressLabel)
                            .addComponent(rateField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(discountLabel)
                            .addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(copiesLabel)
                            .addComponent(numberField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(footerLabel))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(prefixLabel))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
                        .addComponent(groupsField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)))
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(logoBorderCheck)
                    .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(printAcBalCheck, javax.swing.GroupLayout.Alignment.TRAILING)
                        .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(printSignCheck)
                            .addComponent(printDueDateCheck))))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(unitTotalsCheck, javax.swing.GroupLayout.Alignment.CENTER, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(printItemRemarksCheck, javax.swing.GroupLayout.Alignment.CENTER, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(includeAdjustmentsCheck, javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(companyLogoCheck))
                .addGap(2, 2, 2)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(consolidateInvoiceCheck)
                    .addComponent(detailAsInvoiceCheck)
                    .addComponent(printTypeRemarksCheck)
                    .addComponent(printBarcodeCheck))
                .addGap(1, 1, 1)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(ledgerDescCheck)
                    .addComponent(headingCheck)
                    .addComponent(printStyleRemarksCheck)
                    .addComponent(printAgentCheck))
                .addGap(2, 2, 2)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(itemDescCheck)
                    .addComponent(pageNumberCheck)
                    .addComponent(supplierInfoCheck)
                    .addComponent(cashDisplayCheck))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(printSeparatorCheck)
                    .addComponent(printMeasuringUnitCheck)
                    .addComponent(printDestinationAddressCheck)
                    .addComponent(printSummaryCheck))
                .addGap(2, 2, 2)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(fixMrpCheck)
                    .addComponent(pcsCheck)
                    .addComponent(printServiceQtyCheck)
                    .addComponent(printSupplyStateCheck, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(formPanelLayout.createSequentialGroup()
                        .addComponent(sellingDealerCheck, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(formPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(cancelButton)
                        .addComponent(submitButton)
                        .addComponent(itemCommentCheck, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                        .addComponent(pMarkaCheck)
                        .addComponent(printControlNumberCheck, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE))))
        );

        // Linking the check boxes vertically gives them one height, so the rows of the grid stay
        // level even when captions or fonts differ.
        formPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {cashDisplayCheck, companyLogoCheck, consolidateInvoiceCheck, detailAsInvoiceCheck, fixMrpCheck, headingCheck, includeAdjustmentsCheck, logoBorderCheck, pageNumberCheck, pcsCheck, printAgentCheck, printItemRemarksCheck, printMeasuringUnitCheck, printSignCheck, printStyleRemarksCheck, printTypeRemarksCheck, unitTotalsCheck, itemDescCheck, ledgerDescCheck, printAcBalCheck, printDestinationAddressCheck, printSeparatorCheck});

        formPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {limitLabel, supplierInfoCheck});

        // The combos share one height too, so the two combo columns keep their rows aligned.
        formPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {addressCombo, countCombo, groupCombo, partyCombo, reportCombo, restartCombo, taxDisplayCombo, unitCombo});

        formPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {customerTypeField, startFromField});

        // The outer layout holds only formPanel at its preferred size. Extra vertical space goes
        // to the gap after it, so the form stays at the top of the panel.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(formPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(formPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );
    }

    /**
     * Button path into save; Ctrl+S reaches save through the action registered in the constructor.
     */
    private void submitButtonActionPerformed(java.awt.event.ActionEvent evt) {
        save();
    }

    /**
     * Saves the edited configuration through the data service. Nothing is sent when the loaded
     * configuration has no form type or when any check in buildMessage fails. After a send, the
     * submit button stays disabled so the same edit cannot be sent twice; only cancel() enables it
     * again.
     */
    final void save() {
        VoucherEntry msg;
        // This early return is silent, while buildMessage shows a message for the same case. So a
        // submit on a configuration without a form type does nothing visible.
        if (this.config.getFormType() == null) {
            return;
        }
        msg = this.buildMessage();
        if (msg == null) {
            return;
        }
        // The built copy is sent, not config. config stays as loaded, so a later buildMessage or a
        // focus-lost revert still starts from the loaded values.
        this.dataService.submitRequest(msg);
        submitButton.setEnabled(false);
    }

    /**
     * Builds the message to save from the form. It works on a copy of the loaded configuration, so
     * settings the form does not show keep their loaded values. Every failed check shows a
     * message, moves focus to the field at fault where it can, and returns null; callers must
     * treat null as "nothing to save or print". The checks run in screen order, so the first empty
     * field is the one reported.
     */
    final VoucherEntry buildMessage() {
        // The preview and printing paths call buildMessage without going through save, so this
        // check gives them the message that save's own early check does not show.
        if (this.config.getFormType() == null) {
            MessageDialogs.showError(this, (Object) "Data not valid. Re-Open the dialog for modification.");
            return null;
        } else {
            // Editing a copy keeps the loaded configuration unchanged when a later check returns
            // null. The reverts in the focus-lost handlers read their values from that loaded
            // configuration.
            VoucherEntry con = ClientUtils.copy(config);
            // The format and group combos are checked for null as well as blank text. The restart,
            // voucher-type and heading checks further down only trim and test for blank text.
            if (formatCombo.getSelectedText() == null || formatCombo.getSelectedText().trim().length() == 0) {
                MessageDialogs.showError(this, (Object) "Print format cannot be left empty");
                formatCombo.requestFocus();
                formatCombo.textField.selectAll();
                return null;
            }
            if (groupCombo.getSelectedText() == null || groupCombo.getSelectedText().trim().isEmpty()) {
                MessageDialogs.showError(this, (Object) "Group list cannot be left empty");
                groupCombo.requestFocus();
                groupCombo.textField.selectAll();
                return null;
            }
            // Emptiness of the three range fields is tested before any parsing, so an empty field
            // gets its own message rather than the general number message from the catch below.
            if (this.startFromField.getText().trim().length() == 0) {
                MessageDialogs.showError(this, (Object) "Start from field cannot be left empty");
                this.startFromField.requestFocus();
                this.startFromField.selectAll();
                return null;
            }
            if (this.endAtField.getText().trim().length() == 0) {
                MessageDialogs.showError(this, (Object) "End At field cannot be left empty");
                this.endAtField.requestFocus();
                this.endAtField.selectAll();
                return null;
            }
            if (this.nowStartField.getText().trim().length() == 0) {
                MessageDialogs.showError(this, (Object) "Now start from field cannot be left empty");
                this.nowStartField.requestFocus();
                this.nowStartField.selectAll();
                return null;
            }
            // These three checks report through showMessage instead of showError, and like the
            // checks above they move focus to the combo and select its text.
            if (restartCombo.getSelectedText().trim().length() == 0) {
                MessageDialogs.showMessage(this, (Object) "Please select an Restart number");
                this.restartCombo.requestFocus();
                this.restartCombo.textField.selectAll();
                return null;
            }
            if (voucherTypeCombo.getSelectedText().trim().length() == 0) {
                MessageDialogs.showMessage(this, (Object) "Please select an VoucherType");
                this.voucherTypeCombo.requestFocus();
                this.voucherTypeCombo.textField.selectAll();
                return null;
            }
            if (this.voucherHeadingCombo.getSelectedText().trim().length() == 0) {
                MessageDialogs.showMessage(this, (Object) "Please select an Voucher Heading");
                this.voucherHeadingCombo.requestFocus();
                this.voucherHeadingCombo.textField.selectAll();
                return null;
            }
            // Enforces the numbering range: every number must be non-zero, and start ≤ now ≤ end.
            // For example, start 1, end 500 and now 120 pass. Now 0 is rejected as zero, and now
            // 600 is rejected as greater than end. Any text that is not a whole number ends in the
            // catch below with one general message.
            try {
                // Each field is parsed again for every comparison below, and trimming lets
                // surrounding spaces pass. Text such as "12a" throws on its first parse and lands
                // in the catch with no further check run.
                if (Long.parseLong(startFromField.getText().trim()) == 0L) {
                    MessageDialogs.showError(this, (Object) "Start from field cannot be Zero");
                    this.startFromField.requestFocus();
                    this.startFromField.selectAll();
                    return null;
                }
                if (Long.parseLong(endAtField.getText().trim()) == 0L) {
                    MessageDialogs.showError(this, (Object) "End At field cannot be Zero");
                    this.endAtField.requestFocus();
                    this.endAtField.selectAll();
                    return null;
                }
                if (Long.parseLong(nowStartField.getText().trim()) == 0L) {
                    MessageDialogs.showError(this, (Object) "Start now field cannot be Zero");
                    this.nowStartField.requestFocus();
                    this.nowStartField.selectAll();
                    return null;
                }
                // This check runs before the end-versus-start check, so a now number below start
                // is reported on the now field even when end is also wrong.
                if (Long.parseLong(this.nowStartField.getText().trim()) < Long.parseLong(this.startFromField.getText().trim())) {
                    MessageDialogs.showError(this, (Object) "Start from cannot be Less than the Start at number");
                    this.nowStartField.requestFocus();
                    this.nowStartField.selectAll();
                    return null;
                }
                // Example: start 10, end 5, now 10. Now is not below start, so the check above
                // passes, and 5 < 10 fails here. Focus goes to the start field, and its text is
                // not selected.
                if (Long.parseLong(this.endAtField.getText().trim()) < Long.parseLong(this.startFromField.getText().trim())) {
                    MessageDialogs.showError(this, (Object) "Ending number cannot be less than start number");
                    this.startFromField.requestFocus();
                    return null;
                }
                // Example: start 1, end 100, now 150. Both lower-bound checks pass, and 150 > 100
                // fails here with focus on the end field. Now equal to end, such as 100, passes
                // all the checks.
                if (Long.parseLong(this.nowStartField.getText().trim()) > Long.parseLong(this.endAtField.getText().trim())) {
                    MessageDialogs.showError(this, (Object) "Start from cannot be greater than the End at number");
                    this.endAtField.requestFocus();
                    return null;
                }
            } catch (NumberFormatException e) {
                MessageDialogs.showError(this, (Object) "Numbers provided are not proper. Recheck!");
                return null;
            }
            // From here on the three range fields are parsed again without a catch. They passed
            // the parse above, so these calls cannot fail.
            con.setLedgerGroups(ListFieldFormatter.parseList(this.groupsField.getText()));
            con.setEndAt(Long.parseLong(this.endAtField.getText().trim()));
            con.setStartFrom(Long.parseLong(this.startFromField.getText().trim()));
            con.setCurrentNumber(Long.parseLong(this.nowStartField.getText().trim()));
            // The form type is stored in its display form, as BillCalculator returns it, not as the
            // raw value that was loaded.
            con.setFormType(BillCalculator.getInstance().displayName(config.getFormType()));
            try {
                // The number field is parsed as an int, not a long. Text beyond the int range,
                // such as 3000000000, fails the parse like any non-number and gets the general
                // message with focus on this field.
                con.setNumber(Integer.parseInt(this.numberField.getText().trim()));
            } catch (NumberFormatException e) {
                MessageDialogs.showError(this, (Object) "Numbers provided are not proper. Recheck!");
                this.numberField.requestFocus();
                return null;
            }
            // From here the check boxes and plain text fields are copied straight into the copy.
            // These setters pair with the setSelected and setText calls in populate, so a new
            // option needs a line in both places.
            con.setCompanyLogo(this.companyLogoCheck.isSelected());
            con.setPrintSign(this.printSignCheck.isSelected());
            // Terms and excise notes are trimmed before saving, as are the remarks below; prefix
            // and customer type further down are saved as typed.
            con.setTerms(this.termsField.getText().trim());
            con.setExciseNotes(this.exciseNotesField.getText().trim());
            con.setItemDescription(this.itemDescCheck.isSelected());
            con.setConsolidateInvoice(this.consolidateInvoiceCheck.isSelected());
            con.setPrintControlNumber(this.printControlNumberCheck.isSelected());
            con.setLedgerDescription(this.ledgerDescCheck.isSelected());
            con.setPageNumber(this.pageNumberCheck.isSelected());
            con.setRemarks(this.remarksField.getText().trim());
            con.setPrintSeparator(this.printSeparatorCheck.isSelected());
            con.setPcs(this.pcsCheck.isSelected());
            con.setPrintAccountBalance(this.printAcBalCheck.isSelected());
            con.setPrintDestinationAddress(this.printDestinationAddressCheck.isSelected());
            con.setIncludeAdjustments(this.includeAdjustmentsCheck.isSelected());
            con.setLogoBorder(this.logoBorderCheck.isSelected());
            con.setCashDisplay(this.cashDisplayCheck.isSelected());
            con.setPrintMeasuringUnit(this.printMeasuringUnitCheck.isSelected());
            con.setSupplierInfo(this.supplierInfoCheck.isSelected());
            con.setPrintAgent(printAgentCheck.isSelected());
            con.setPrintSummary(this.printSummaryCheck.isSelected());
            con.setPrintServiceQty(this.printServiceQtyCheck.isSelected());
            con.setPrintSupplyState(this.printSupplyStateCheck.isSelected());
            con.setSellingDealer(this.sellingDealerCheck.isSelected());
            con.setItemComment(this.itemCommentCheck.isSelected());
            ClientDataCache.getInstance();
            // Maps the tax display text to the stored code. Any text not listed, including "Tax
            // Details", is stored as 5. populate uses the same numbers in reverse, so a code added
            // here needs a matching case there. For example, "Inclusive Taxes" is saved as 7, and
            // 7 is shown again as "Inclusive Taxes".
            switch (this.taxDisplayCombo.getSelectedText()) {
                // A String switch compares with equals, so these labels must match the combo texts
                // exactly, including case and spacing. populate builds the offered texts from its
                // own list.
                case "Tax Details(%)":
                    con.setTaxDisplay(6);
                    break;
                case "Only Percentage":
                    con.setTaxDisplay(4);
                    break;
                case "Tax Alias":
                    con.setTaxDisplay(3);
                    break;
                case "Tax Description":
                    con.setTaxDisplay(2);
                    break;
                case "Tax Name":
                    con.setTaxDisplay(1);
                    break;
                case "Tax Name Only":
                    con.setTaxDisplay(8);
                    break;
                case "Tax Alias Only":
                    con.setTaxDisplay(9);
                    break;
                case "Inclusive Taxes":
                    con.setTaxDisplay(7);
                    break;
                case "Tax Details Description Wise":
                    con.setTaxDisplay(10);
                    break;
                case "Tax Details Description Without Amt":
                    con.setTaxDisplay(11);
                    break;
                case "NA":
                    con.setTaxDisplay(12);
                    break;
                default:
                    con.setTaxDisplay(5);
                    break;
            }
            ClientDataCache.getInstance();
            // The voucher type codes are 0 both, 1 credit only and 2 cash only. Any other text
            // falls back to 0, the same fallback populate uses.
            switch (this.voucherTypeCombo.getSelectedText()) {
                case "Both":
                    con.setVoucherType(0);
                    break;
                case "Only Credit":
                    con.setVoucherType(1);
                    break;
                case "Only Cash":
                    con.setVoucherType(2);
                    break;
                default:
                    con.setVoucherType(0);
                    break;
            }
            // Unit and state texts go through lookup helpers. populate uses unitName and stateName
            // to turn the stored codes back into the texts these calls expect.
            con.setUnitOption(ClientDataCache.getInstance().unitCode(this.unitCombo.getSelectedText()));
            con.setStateOption(BarcodeGenerator.getInstance().stateCode(this.stateCombo.getSelectedText()));
            // Address format codes are stored exactly as written here and read back by the switch
            // in populate. The two sets must stay in step. Unlike the other combos, an unknown
            // choice here stops the save instead of falling back to a default.
            switch (this.addressCombo.getSelectedText().trim()) {
                // The texts here must match the items from ClientDataCache.addressOptions exactly.
                // An offered item with no case here cannot be saved, because it reaches the
                // default and stops the build.
                case "Nothing":
                    con.setAddressFormat(1);
                    break;
                case "Full Address":
                    con.setAddressFormat(2);
                    break;
                case "Only City":
                    con.setAddressFormat(3);
                    break;
                case "Only Address":
                    con.setAddressFormat(4);
                    break;
                case "Full Address With Mobile No.":
                    con.setAddressFormat(5);
                    break;
                case "Full Address With Tax Detail":
                    con.setAddressFormat(6);
                    break;
                case "Full Address With Mobile No. And Tax Detail":
                    con.setAddressFormat(7);
                    break;
                case "Full Address With Mobile No. And Tax Detail Old":
                    con.setAddressFormat(8);
                    break;
                case "Full Address With Tax Detail And Contact Detail":
                    con.setAddressFormat(9);
                    break;
                case "City And Contact Detail":
                    con.setAddressFormat(12);
                    break;
                case "Full Address With Mobile No With Comments":
                    con.setAddressFormat(10);
                    break;
                case "City Mobile No. With Remarks":
                    con.setAddressFormat(11);
                    break;
                case "City With Remarks":
                    // The codes 922 and 1330 are stored as written; populate has matching cases
                    // that read them back.
                    con.setAddressFormat(922);
                    break;
                case "Contact Details With Remarks":
                    con.setAddressFormat(1330);
                    break;
                default:
                    // This error is shown over the parent container instead of this panel, and
                    // focus is not moved to the address combo.
                    MessageDialogs.showError(this.getParent(), (Object) "Please choose valid Ledger Address format. ");
                    return null;
            }
            // Parsed the same way as the groups field. populate writes both lists back with
            // ListFieldFormatter.formatList, so parseList and formatList must agree on the text
            // format.
            con.setLedgerList(ListFieldFormatter.parseList(this.ledgerListField.getText()));
            // Sets a group id from three fixed item-name texts. Other texts leave the copied value
            // until the group assignment further down.
            switch (this.groupCombo.getSelectedText().trim()) {
                // For example, "Item Name { Description }" sets id 2 here, and the group
                // assignment further down then runs getGroupByName for that same text.
                case "Item Name":
                    con.setGroupId(1L);
                    break;
                case "Item Name { Description }":
                    con.setGroupId(2L);
                    break;
                case "Item Name { Description } { Rate }":
                    con.setGroupId(3L);
                    break;
                default:
                    break;
            }
            // A restart code of zero or below means the text in the combo matched no restart
            // option, even though the earlier check found it non-empty.
            if (ClientDataCache.getInstance().restartCode(this.restartCombo.getSelectedText()) <= 0) {
                MessageDialogs.showMessage(this, (Object) "Please select an Restart number");
                this.restartCombo.requestFocus();
                this.restartCombo.textField.selectAll();
                return null;
            }
            // restartCode is called a second time for the value that is saved. The check just
            // above ensured it is above zero, and the result is cast to long for setRestartMode.
            con.setRestartMode((long) ClientDataCache.getInstance().restartCode(this.restartCombo.getSelectedText()));
            // Report and party options share one code lookup. populate fills both combos from the
            // same printOptions list and shows their stored codes with optionName.
            con.setReportOption(ClientDataCache.getInstance().optionCode(this.reportCombo.getSelectedText()));
            con.setPartyOption(ClientDataCache.getInstance().optionCode(this.partyCombo.getSelectedText()));
            ClientDataCache.getInstance();
            // After-save action codes run from 0 to 6, and unknown text falls back to 0. On load,
            // populate shows codes 0 to 6 by name; any other code is shown as the code-0
            // text.
            switch (this.actionCombo.getSelectedText()) {
                case "Confirm display message action":
                    con.setAfterSaveAction(0);
                    break;
                case "No message clear form":
                    con.setAfterSaveAction(1);
                    break;
                case "Print directly":
                    con.setAfterSaveAction(2);
                    break;
                case "Print Perview":
                    con.setAfterSaveAction(3);
                    break;
                case "Confirm display message action and same in updation":
                    con.setAfterSaveAction(4);
                    break;
                case "Print Item Barcodes":
                    con.setAfterSaveAction(5);
                    break;
                case "Print Item Dialog":
                    con.setAfterSaveAction(6);
                    break;
                default:
                    con.setAfterSaveAction(0);
                    break;
            }
            // The count text is mapped by countCode; populate turns the stored code back into text
            // with countName.
            con.setCountOption(ClientDataCache.getInstance().countCode(this.countCombo.getSelectedText()));
            con.setDetailAsInvoice(this.detailAsInvoiceCheck.isSelected());
            // Parties of type "S" with custom formats enabled use the fixed "Format-n" names,
            // which map straight to ids 1 to 6. For example, "Format-4" is saved as id 4. Every
            // other party takes the id of the PrintFormat object selected in the combo, or 0 when
            // nothing is selected. populate makes the same split when it fills the combo.
            LedgerAccount party = dataService.getMessageById(con.getLedgerId());
            // The party is looked up by the copy's ledger id, which equals the loaded one, since
            // nothing in this method sets the ledger id.
            if (party != null && party.getType() != null && party.getType().equals("S") && party.getSettings().isCustomFormatEnabled()) {
                ClientDataCache.getInstance();
                // Any text other than Format-1 to Format-6 falls to the default case and saves id
                // 1.
                switch (this.formatCombo.getSelectedText()) {
                    case "Format-1":
                        con.setFormatId(1);
                        break;
                    case "Format-2":
                        con.setFormatId(2);
                        break;
                    case "Format-3":
                        con.setFormatId(3);
                        break;
                    case "Format-4":
                        con.setFormatId(4);
                        break;
                    case "Format-5":
                        con.setFormatId(5);
                        break;
                    case "Format-6":
                        con.setFormatId(6);
                        break;
                    default:
                        con.setFormatId(1);
                        break;
                }
            } else {
                // The selected value is cast to PrintFormat. The items come from
                // AccountListProvider.formatList in populate, and with nothing selected the saved
                // id is 0.
                PrintFormat format = (PrintFormat) this.formatCombo.getSelectedValue();
                con.setFormatId(format == null ? 0 : format.getId());
            }
            con.setNameAsHeading(this.headingCheck.isSelected());
            con.setUnitTotals(this.unitTotalsCheck.isSelected());
            con.setFixMrp(this.fixMrpCheck.isSelected());
            // Every save from this panel records entry mode "M".
            con.setEntryMode("M");
            con.setPrintItemRemarks(this.printItemRemarksCheck.isSelected());
            con.setPrintTypeRemarks(this.printTypeRemarksCheck.isSelected());
            con.setPrintStyleRemarks(this.printStyleRemarksCheck.isSelected());
            con.setPrintBarcode(this.printBarcodeCheck.isSelected());
            con.setPrintDueDate(this.printDueDateCheck.isSelected());
            con.setPMarka(this.pMarkaCheck.isSelected());
            // An empty copies field keeps the copied value. A non-empty value is trimmed and
            // parsed; text that is not a whole number shows a message and returns null.
            if (this.copiesField.getText() != null && this.copiesField.getText().trim().length() > 0) {
                try {
                    con.setCopies(Integer.parseInt(copiesField.getText().trim()));
                } catch (NumberFormatException e) {
                    MessageDialogs.showError(this, (Object) "Numbers provided are not proper. Recheck!");
                    this.copiesField.requestFocus();
                    return null;
                }
            }
            // Prefix and customer type are stored untrimmed, unlike terms and remarks.
            con.setPrefix(prefixField.getText());
            con.setCustomerType(customerTypeField.getText());
            // "All" is stored as group 0. Any other name is looked up through the data service,
            // and this value replaces whatever the fixed item-name switch above set.
            if (groupCombo.getSelectedText().equals("All")) {
                con.setGroupId(0L);
            } else {
                // The "All" test compares the untrimmed combo text, while this lookup uses the
                // trimmed name, so " All" with a leading space goes to the lookup.
                con.setGroupId(dataService.getGroupByName(groupCombo.getSelectedText().trim()).getId());
            }
            ClientDataCache.getInstance().getMenuState();
            // Rate and amount are both parsed by ValueFormatter.parse. When the settings hide the
            // amount field, it still holds the text populate gave it, so the loaded amount is
            // saved back unchanged.
            con.setRate(ValueFormatter.parse(this.rateField.getText()));
            ClientDataCache.getInstance().getMenuState();
            con.setAmount(ValueFormatter.parse(this.amountField.getText()));
            // The heading is looked up by the text shown in the combo and cast to VoucherHeading.
            // The chosen text must therefore name a heading that exists in the registry.
            con.setHeadingId(com.as.client.asui.common.AppCache.getInstance().getVoucherHeadingStore().lookup(this.voucherHeadingCombo.getSelectedText()).getId());
            return con;
        }
    }

    /**
     * Button path into cancel; Ctrl+W reaches the same method through the constructor's action.
     */
    private void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        cancel();
    }

    private void startFromFieldFocusGained(java.awt.event.FocusEvent evt) {
        this.startFromField.selectAll();
    }

    private void endAtFieldFocusGained(java.awt.event.FocusEvent evt) {
        this.endAtField.selectAll();
    }

    /**
     * On leaving the field, text that is not a number is replaced by the saved end number. The
     * save itself then still validates the value.
     */
    private void endAtFieldFocusLost(java.awt.event.FocusEvent evt) {
        // Empty text also fails to parse, so clearing the field restores the saved number; for
        // example, with a saved end of 500, clearing the field shows the message and puts 500
        // back. This handler catches any Exception, the now-field handler only
        // NumberFormatException.
        try {
            Long.parseLong(this.endAtField.getText().trim());
        } catch (Exception e) {
            MessageDialogs.showError(this, (Object) "Enter a valid number.");
            // config must already be set by populate. The value restored comes from the loaded
            // configuration, not from the last valid text typed.
            this.endAtField.setText(String.valueOf(config.getEndAt()));
        }
    }

    private void nowStartFieldFocusGained(java.awt.event.FocusEvent evt) {
        this.nowStartField.selectAll();
    }

    /**
     * Text that is not a number is replaced by the saved current number.
     */
    private void nowStartFieldFocusLost(java.awt.event.FocusEvent evt) {
        // As with the end field, a blank field is restored from config. A whole number outside the
        // range is kept here and only rejected when buildMessage runs.
        try {
            Long.parseLong(this.nowStartField.getText().trim());
        } catch (NumberFormatException e) {
            MessageDialogs.showError(this, (Object) "Enter a valid number.");
            this.nowStartField.setText(String.valueOf(config.getCurrentNumber()));
        }
    }

    private void termsFieldFocusLost(java.awt.event.FocusEvent evt) {
        // populate sets the same tool tip when loading, so the tip matches the text both after a
        // load and after editing.
        this.termsField.setToolTipText(this.termsField.getText());
    }

    private void exciseNotesFieldFocusLost(java.awt.event.FocusEvent evt) {
        this.exciseNotesField.setToolTipText(this.exciseNotesField.getText());
    }

    /**
     * Turns the numbering-range fields on or off together. Turning them on also reloads the
     * restart options and selects the saved restart mode, so the combo shows the stored choice
     * again. Both branches set whether the restart combo is enabled.
     */
    private void setRangeEnabled(boolean state) {
        if (state) {
            // Items are loaded before the selection is set, so setSelectedText can find the saved
            // restart name among them.
            restartCombo.setItems(ClientDataCache.getInstance().restartOptions());
            restartCombo.setEnabled(true);
            startFromField.setEnabled(true);
            nowStartField.setEnabled(true);
            endAtField.setEnabled(true);
            // The selection comes from the saved restart mode in config, not from the combo's
            // current text, so turning the range off and on again drops an unsaved restart choice.
            restartCombo.setSelectedText(ClientDataCache.getInstance().restartName(config.getRestartMode()));
        } else {
            // Disabling only stops editing. The fields keep their text, and buildMessage still
            // checks and saves all three values and the restart choice.
            restartCombo.setEnabled(false);
            startFromField.setEnabled(false);
            nowStartField.setEnabled(false);
            endAtField.setEnabled(false);
        }
    }

    /**
     * Requests a print preview matching the form type. Production stores a freshly built message
     * in the session under a fixed key, then sends a module request, so the preview reads the
     * unsaved form values. Once a print configuration has arrived, later previews reuse it instead
     * of asking the data service again.
     */
    private void printPreviewButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Production is handled first and returns before the pendingMessage check below, so a
        // stored configuration never affects its preview.
        if (config.getFormType().equals("Production")) {
            VoucherEntry previewConfig = buildMessage();
            if (previewConfig == null) {
                return;
            }
            ClientDataCache.getInstance().put("Test_PRD_CONFIG", previewConfig);
            ModuleRequest request = new ModuleRequest();
            request.setModuleName("PRD");
            request.setPrintRequest(true);
            request.setCommand("MULTI_ISSUE_SLIP_TEST");
            dataService.handleBookConfig(request);
            return;
        }
        // pendingMessage is set by handleConfigMessage. Once it is set, later clicks skip the
        // request path below.
        if (pendingMessage != null) {
            handleConfigMessage(pendingMessage);
            return;
        }
        // This request object serves Contra, Payment, Journal and Challan; the order and general
        // branches below build their own requests.
        PrintConfigRequest request = new PrintConfigRequest();
        // The && binds tighter than ||, so only the "Contra" test is guarded by the null check.
        // The other form types are compared on config directly.
        if (config != null && config.getFormType().equals("Contra") || config.getFormType().equals("Payment")
                || config.getFormType().equals("Journal") || config.getFormType().equals("Challan")) {
            if (config.getFormType().equals("Payment")) {
                request.setOldName("P");
            } else if (config.getFormType().equals("Payment Vouchar")) {
                request.setOldName("PA");
            } else if (config.getFormType().equals("Contra")) {
                request.setOldName("C");
            } else if (config.getFormType().equals("Journal")) {
                request.setOldName("J");
            } else if (config.getFormType().equals("Challan")) {
                // Challan uses its own preview command and returns before the shared voucher print
                // command below.
                request.setOldName("N");
                // The challan reply is matched in handleConfigMessage by this same message key and
                // printed through ChallanPrinter.
                request.setCommand("CHALLAN_PREVIEW");
                request.setMsg_key("CHALLAN_PREVIEW");
                dataService.handleBookConfig(request);
                return;
            }
            // Payment, Contra and Journal reach this line with their short old name set, P, C or
            // J, and share the VOU_PRINT command.
            request.setCommand("VOU_PRINT");
            request.setMsg_key("VOU_PRINT");
            dataService.handleBookConfig(request);
            return;
        }
        // Order forms send a fresh request named by command and message key. handleConfigMessage
        // prints any configuration whose config name is POM_Config or SOM_Config right away
        // instead of opening the dialog.
        if (config != null && config.getFormType().equals("Purchase Order") || config.getFormType().equals("PO")) {
            PrintConfigRequest orderRequest = new PrintConfigRequest();
            orderRequest.setCommand("POM_Config");
            orderRequest.setMsg_key("POM_Config");
            dataService.handleBookConfig(orderRequest);
            return;
        }
        if (config != null && config.getFormType().equals("Sale Order") || config.getFormType().equals("SO")) {
            PrintConfigRequest orderRequest = new PrintConfigRequest();
            orderRequest.setCommand("SOM_Config");
            orderRequest.setMsg_key("SOM_Config");
            dataService.handleBookConfig(orderRequest);
            return;
        }
        // Excise Challan has no preview; the error is shown over the owning dialog and no request
        // is sent.
        if (config.getFormType().equals("Excise Challan")) {
            MessageDialogs.showError(parentDialog, (Object) "Configuration Not available");
            return;
        }
        // The remaining form types go to a general configuration request. Purchase gets its own
        // config name. Receipt-type forms and Journal use the voucher print command with a short
        // old name. Form type "H" gets no command set here.
        if (config != null) {
            PrintConfigRequest configRequest = new PrintConfigRequest();
            // The config name stays null unless the form type is Purchase, which sets it to
            // P_Config.
            configRequest.setConfigName((String) null);
            if (!config.getFormType().equals("Receipt") && !config.getFormType().equals("Payment")
                    && !config.getFormType().equals("Receipt Voucher") && !config.getFormType().equals("Journal")) {
                // Purchase sets command, message key and config name to P_Config. Other types,
                // except "H", get S_Config as command and key but no config name.
                if (config.getFormType().equals("Purchase")) {
                    configRequest.setCommand("P_Config");
                    configRequest.setMsg_key("P_Config");
                    configRequest.setConfigName("P_Config");
                } else if (!config.getFormType().equals("H")) {
                    configRequest.setCommand("S_Config");
                    configRequest.setMsg_key("S_Config");
                }
            } else {
                if (config.getFormType().equals("Receipt")) {
                    // Receipt uses old name R and Receipt Voucher RA, and both then share the
                    // VOU_PRINT command set below.
                    configRequest.setOldName("R");
                }
                if (config.getFormType().equals("Receipt Voucher")) {
                    configRequest.setOldName("RA");
                }
                if (config.getFormType().equals("Journal")) {
                    configRequest.setOldName("J");
                }
                configRequest.setCommand("VOU_PRINT");
                configRequest.setMsg_key("VOU_PRINT");
            }
            // Of the requests built in this method, only this general one carries the ledger id of
            // the loaded configuration.
            configRequest.setLedgerId(config.getLedgerId());
            dataService.handleBookConfig(configRequest);
            return;
        }
        MessageDialogs.showError(parentDialog, (Object) "Cofiguration not valid.");
    }

    private void headingCheckActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Opens the copy-heading dialog for the ledger and book of the loaded configuration.
     */
    private void copyHeadButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // A new dialog is built on each click, and setVisible runs last, so both ids are set
        // before it opens.
        CopyHeadDialog dialog = new CopyHeadDialog(dataService);
        dialog.setLedgerId(config.getLedgerId());
        dialog.setBookId(config.getBookId());
        dialog.setVisible(true);
    }

    private void copyToButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // getSearchWindow is called with true, and the returned dialog is shown with nothing from
        // this panel passed in.
        InvoiceNumberDialog dialog = dataService.getHandler().getSearchWindow(true);
        dialog.showDialog();
    }

    /**
     * For Purchase, toggling this box turns the range fields on or off according to the
     * control-number box, not according to this box.
     */
    private void consolidateInvoiceCheckActionPerformed(java.awt.event.ActionEvent evt) {
        // Example: with the control-number box on, toggling consolidate either way turns the range
        // fields on; with it off, either toggle turns them off.
        if (config.getFormType().equals("Purchase")) {
            setRangeEnabled(printControlNumberCheck.isSelected());
        }
    }

    private void itemCommentCheckActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void printSeparatorCheckActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void numberFieldActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void printDestinationAddressCheckActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Only the exact text "Every Week" shows the hint. Any other choice clears it.
     */
    private void restartComboActionPerformed(java.awt.event.ActionEvent evt) {
        // weekly restarts get a hint about the first day of the week
        if (restartCombo.getSelectedText().equals("Every Week")) {
            restartCombo.setInfoText("Week start from Monday.");
        } else {
            // Setting empty text removes a hint left by an earlier weekly choice.
            restartCombo.setInfoText("");
        }
    }

    private void rateFieldActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void printMeasuringUnitCheckActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void amountFieldActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void printBarcodeCheckActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void printDueDateCheckActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void voucherHeadingComboActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void printServiceQtyCheckActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void sellingDealerCheckActionPerformed(java.awt.event.ActionEvent evt) {
    }

    // Variables declaration
    private javax.swing.JLabel actionLabel;
    private com.as.client.asui.common.LookupField actionCombo;
    private javax.swing.JLabel addressLabel;
    private com.as.client.asui.common.LookupField addressCombo;
    /**
     * Hidden together with discountLabel when the settings hide amounts, but buildMessage still
     * reads and saves its text.
     */
    private javax.swing.JTextField amountField;
    private javax.swing.JButton cancelButton;
    private javax.swing.JCheckBox cashDisplayCheck;
    private javax.swing.JCheckBox companyLogoCheck;
    private javax.swing.JCheckBox consolidateInvoiceCheck;
    private javax.swing.JCheckBox detailAsInvoiceCheck;
    private javax.swing.JLabel dealerLabel;
    private javax.swing.JButton copyHeadButton;
    private javax.swing.JLabel copyHeadLabel;
    private javax.swing.JLabel copyCountLabel;
    private javax.swing.JTextField copiesField;
    private javax.swing.JLabel copiesLabel;
    private javax.swing.JButton copyToButton;
    private javax.swing.JTextField customerTypeField;
    private javax.swing.JLabel discountLabel;
    /**
     * Package-private, like the start and now fields, the terms and excise notes fields, the
     * control-number box and the restart combo, so classes in the same package can reach them
     * directly.
     */
    javax.swing.JTextField endAtField;
    private javax.swing.JLabel endAtLabel;
    javax.swing.JTextField exciseNotesField;
    private javax.swing.JLabel fieldLabel;
    private javax.swing.JCheckBox fixMrpCheck;
    private javax.swing.JPanel formPanel;
    private com.as.client.asui.common.LookupField formatCombo;
    private javax.swing.JLabel printFormatLabel;
    private javax.swing.JLabel footerLabel;
    /**
     * Declared as JTextField but built as AutoCompleteField in initComponents, which the
     * constructor relies on when it casts the field.
     */
    private javax.swing.JTextField groupsField;
    private javax.swing.JLabel groupLabel;
    private com.as.client.asui.common.LookupField groupCombo;
    private javax.swing.JCheckBox headingCheck;
    private javax.swing.JLabel headingLabel;
    private javax.swing.JCheckBox includeAdjustmentsCheck;
    private javax.swing.JCheckBox itemCommentCheck;
    private javax.swing.JCheckBox itemDescCheck;
    private javax.swing.JLabel ledgerLabel;
    private javax.swing.JCheckBox ledgerDescCheck;
    /**
     * Built the same way as groupsField, with suggestions taken from the owning dialog's ledger
     * names.
     */
    private javax.swing.JTextField ledgerListField;
    private javax.swing.JLabel ledgerListLabel;
    private javax.swing.JLabel ledgerOrderLabel;
    private javax.swing.JLabel ledgerAddressLabel;
    private javax.swing.JCheckBox logoBorderCheck;
    private javax.swing.JLabel limitLabel;
    javax.swing.JTextField nowStartField;
    private javax.swing.JLabel nowLabel;
    private javax.swing.JLabel nowStartLabel;
    private javax.swing.JTextField numberField;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JCheckBox pageNumberCheck;
    private javax.swing.JCheckBox pcsCheck;
    private javax.swing.JCheckBox pMarkaCheck;
    private javax.swing.JTextField prefixField;
    private javax.swing.JLabel prefixLabel;
    private javax.swing.JCheckBox printDueDateCheck;
    private javax.swing.JCheckBox printAgentCheck;
    private javax.swing.JCheckBox printBarcodeCheck;
    private javax.swing.JCheckBox printSupplyStateCheck;
    /**
     * For Purchase and Purchase Order, its saved value decides whether the range fields start
     * enabled, and for Purchase the consolidate handler reads it again.
     */
    javax.swing.JCheckBox printControlNumberCheck;
    private javax.swing.JCheckBox printAcBalCheck;
    private javax.swing.JCheckBox printItemRemarksCheck;
    private javax.swing.JCheckBox printDestinationAddressCheck;
    private javax.swing.JCheckBox printMeasuringUnitCheck;
    private javax.swing.JCheckBox printSeparatorCheck;
    private javax.swing.JCheckBox printSummaryCheck;
    private javax.swing.JCheckBox printStyleRemarksCheck;
    private javax.swing.JCheckBox printSignCheck;
    private javax.swing.JTextField rateField;
    private javax.swing.JTextField remarksField;
    private javax.swing.JCheckBox printTypeRemarksCheck;
    private javax.swing.JLabel restartLabel;
    /**
     * Filled per form type by populate; Production gets its own restart list, the other types the
     * common one.
     */
    com.as.client.asui.common.LookupField restartCombo;
    private com.as.client.asui.common.LookupField reportCombo;
    private javax.swing.JButton printPreviewButton;
    private javax.swing.JCheckBox sellingDealerCheck;
    private javax.swing.JLabel serviceLabel;
    private javax.swing.JCheckBox printServiceQtyCheck;
    private com.as.client.asui.common.LookupField stateCombo;
    javax.swing.JTextField startFromField;
    private javax.swing.JLabel startLabel;
    private javax.swing.JLabel startFromLabel;
    private javax.swing.JButton submitButton;
    private com.as.client.asui.common.LookupField countCombo;
    private com.as.client.asui.common.LookupField taxDisplayCombo;
    javax.swing.JTextField termsField;
    private javax.swing.JCheckBox supplierInfoCheck;
    private javax.swing.JLabel supplierLabel;
    private javax.swing.JCheckBox unitTotalsCheck;
    private com.as.client.asui.common.LookupField unitCombo;
    private javax.swing.JLabel voucherTypeLabel;
    private com.as.client.asui.common.LookupField voucherTypeCombo;
    private com.as.client.asui.common.LookupField partyCombo;
    private com.as.client.asui.common.LookupField voucherHeadingCombo;
    // End of variables declaration

    public final void populate(VoucherEntry msg) {
        // Stores the configuration that buildMessage later copies. It is set before anything else
        // because the handlers and the title below read it.
        config = msg;
        // Only the titled border of formPanel is changed through this alias.
        JPanel jPanel = this.formPanel;
        String string;
        LedgerAccount ledger;
        // The title names the ledger when the data service knows it. Otherwise it shows the form
        // type alone.
        if (config != null && (ledger = dataService.getMessageById(config.getLedgerId())) != null) {
            // displayName turns the stored form type into the text shown in the title, the same
            // call buildMessage uses when it saves the form type.
            string = "Input Forms Configuration (" + BillCalculator.getInstance().displayName(config.getFormType()) + ") for " + ledger.getName();
        } else {
            string = "Input Forms Configuration (" + BillCalculator.getInstance().displayName(config.getFormType()) + ")";
        }
        jPanel.setBorder(AppContext.createTitledBorder(string));
        // Numbers are written as plain decimal text, which the range checks in buildMessage parse
        // back with Long.parseLong.
        startFromField.setText(new StringBuilder().append(msg.getStartFrom()).toString());

        // Ledger groups, and the ledger list further down, are both formatted with the
        // "LedgerGroup" key, the reverse of parseList in buildMessage.
        groupsField.setText(ListFieldFormatter.formatList(msg.getLedgerGroups(), "LedgerGroup"));
        nowStartField.setText(new StringBuilder().append(msg.getCurrentNumber()).toString());
        endAtField.setText(new StringBuilder().append(msg.getEndAt()).toString());
        this.headingCheck.setText("Name as Heading");
        this.fixMrpCheck.setText("MRP Fixed");
        // Each group of form types gets its own list of print formats, and some groups change
        // check box captions; for example, receipts relabel the MRP box as "Chq Mandatory". The
        // captions are reset to their defaults just above, so a previous load does not carry over.
        if (msg.getFormType().equals("Receipt") || msg.getFormType().equals("Payment") || msg.getFormType().equals("Receipt Voucher")) {
            // Receipt-type forms use the receipt format list, and formatName gives the shown name
            // for the saved format id within this form type.
            this.formatCombo.setItems(AccountListProvider.getInstance().formatList(AppCache2.getInstance().receiptFormats()));
            this.formatCombo.setSelectedText(ClientDataCache.getInstance().formatName(msg.getFormType(), msg.getFormatId()));
            // Each branch loads the restart items itself; the saved restart mode is selected once,
            // after the branches, near the end of populate.
            this.restartCombo.setItems(ClientDataCache.getInstance().restartOptions());
            this.termsField.setText(msg.getTerms() != null ? msg.getTerms() : "");
            this.exciseNotesField.setText(msg.getExciseNotes() != null ? msg.getExciseNotes() : "");

            // Only the caption changes. buildMessage still saves this box through setFixMrp, so
            // for receipts that flag carries the Chq Mandatory choice.
            this.fixMrpCheck.setText("Chq Mandatory");
        } else if (msg.getFormType().equals("Journal") || msg.getFormType().equals("Contra")) {
            this.formatCombo.setItems(AccountListProvider.getInstance().formatList(AppCache2.getInstance().journalFormats()));
            this.formatCombo.setSelectedText(ClientDataCache.getInstance().formatName(msg.getFormType(), msg.getFormatId()));
            this.termsField.setText(msg.getTerms() != null ? msg.getTerms() : "");
            this.exciseNotesField.setText(msg.getExciseNotes() != null ? msg.getExciseNotes() : "");
            this.restartCombo.setItems(ClientDataCache.getInstance().restartOptions());
        } else if (msg.getFormType().equals("Purchase")) {
            this.formatCombo.setItems(AccountListProvider.getInstance().formatList(AppCache2.getInstance().defaultFormats()));
            this.formatCombo.setSelectedText(ClientDataCache.getInstance().formatName(msg.getFormType(), msg.getFormatId()));
            this.restartCombo.setItems(ClientDataCache.getInstance().restartOptions());
            this.exciseNotesField.setText(msg.getExciseNotes() != null ? msg.getExciseNotes() : "");
            // For Purchase and Purchase Order, the range fields follow the saved control-number
            // flag.
            this.setRangeEnabled(msg.isPrintControlNumber());
            termsField.setText(msg.getTerms() != null ? msg.getTerms() : "");

        } else if (msg.getFormType().equals("Purchase Order") || msg.getFormType().equals("PO")) {

            // Purchase orders relabel the heading box, and its value is still saved through
            // setNameAsHeading.
            this.headingCheck.setText("Group Summary");
            this.formatCombo.setItems(AccountListProvider.getInstance().formatList(AppCache2.getInstance().purchaseOrderFormats()));
            this.formatCombo.setSelectedText(ClientDataCache.getInstance().formatName(msg.getFormType(), msg.getFormatId()));
            this.restartCombo.setItems(ClientDataCache.getInstance().restartOptions());
            termsField.setText(msg.getTerms() != null ? msg.getTerms() : "");
            this.exciseNotesField.setText(msg.getExciseNotes() != null ? msg.getExciseNotes() : "");
            // The value behind this relabelled box is still saved through setSupplierInfo.
            this.supplierInfoCheck.setText("Show D. Date");
            // Purchase Order and PO follow the saved control-number flag in the same way as
            // Purchase.
            this.setRangeEnabled(msg.isPrintControlNumber());

        } else if (msg.getFormType().equals("H")) {

            // Form type "H" sets only the format and restart lists; the terms and excise notes
            // fields keep their current text.
            this.formatCombo.setItems(AccountListProvider.getInstance().formatList(AppCache2.getInstance().defaultFormats()));
            this.formatCombo.setSelectedText(ClientDataCache.getInstance().formatName(msg.getFormType(), msg.getFormatId()));
            this.restartCombo.setItems(ClientDataCache.getInstance().restartOptions());

        } else if (msg.getFormType().equals("Production") || msg.getFormType().equals("Excise Challan")) {

            this.formatCombo.setItems(AccountListProvider.getInstance().formatList(AppCache2.getInstance().productionFormats()));
            this.formatCombo.setSelectedText(ClientDataCache.getInstance().formatName(msg.getFormType(), msg.getFormatId()));
            // Production uses its own list of restart options; Excise Challan uses the common
            // list.
            if (msg.getFormType().equals("Production")) {
                this.restartCombo.setItems(ClientDataCache.getInstance().productionRestartOptions());
            } else {
                this.restartCombo.setItems(ClientDataCache.getInstance().restartOptions());
            }
            termsField.setText(StringUtils.toText(msg.getTerms()));
            this.exciseNotesField.setText(StringUtils.toText(msg.getExciseNotes()));

        } else {
            // Every form type not matched above lands here, including "Sale Order" and "SO".
            LedgerAccount party = dataService.getMessageById(msg.getLedgerId());
            // The same party test as in buildMessage decides which format list is shown. Stored
            // ids 1 to 6 select "Format-n", and any other id shows "Format-1".
            if (party != null && party.getType() != null && party.getType().equals("S") && party.getSettings().isCustomFormatEnabled()) {
                // The sales format list is used only for parties passing the test, and the
                // selected text is then set from the switch instead of by formatName.
                this.formatCombo.setItems(AccountListProvider.getInstance().formatList(AppCache2.getInstance().salesFormats()));
                ClientDataCache.getInstance();
                String formatName;
                switch (msg.getFormatId()) {
                    case 1:
                        formatName = "Format-1";
                        break;
                    case 2:
                        formatName = "Format-2";
                        break;
                    case 3:
                        formatName = "Format-3";
                        break;
                    case 4:
                        formatName = "Format-4";
                        break;
                    case 5:
                        formatName = "Format-5";
                        break;
                    case 6:
                        formatName = "Format-6";
                        break;
                    default:
                        formatName = "Format-1";
                        break;
                }
                // For example, a stored id 9 shows "Format-1", and saving without a change then
                // stores 1.
                this.formatCombo.setSelectedText(formatName);
            } else {
                // Other parties get the default list, and the selection comes from formatName as
                // in the other branches.
                this.formatCombo.setItems(AccountListProvider.getInstance().formatList(AppCache2.getInstance().defaultFormats()));
                this.formatCombo.setSelectedText(ClientDataCache.getInstance().formatName(msg.getFormType(), msg.getFormatId()));
            }
            this.restartCombo.setItems(ClientDataCache.getInstance().restartOptions());
            // When no terms or excise notes were saved, default texts are filled in. These
            // defaults are then saved with the next submit.
            termsField.setText(msg.getTerms() != null ? msg.getTerms() : "<html> <li>Our responsibility ceases as soon as goods leave our  premises.</li> <li>Goods once sold not returnable. In case of any manufacturing defect found in our products our liability is only limited up to replacement of goods.</li>"
                + "<li>Interest @ 24% will be charged if payment not received within 30 days.\u00a0 </li> <li>All disputes subject to\u00a0\u00a0 ______________\u00a0jurisdiction.</li></html>");
            this.exciseNotesField.setText(msg.getExciseNotes() != null ? msg.getExciseNotes() : "Tax Payable On Reverse Charge Not Applicable");

        }

        // From here on all form types are filled the same way.
        this.prefixField.setText(msg.getPrefix());
        this.customerTypeField.setText(msg.getCustomerType());
        this.pcsCheck.setSelected(msg.isPcs());
        this.headingCheck.setSelected(msg.isNameAsHeading());
        this.detailAsInvoiceCheck.setSelected(msg.isDetailAsInvoice());
        this.printItemRemarksCheck.setSelected(msg.isPrintItemRemarks());
        this.printTypeRemarksCheck.setSelected(msg.isPrintTypeRemarks());
        this.printStyleRemarksCheck.setSelected(msg.isPrintStyleRemarks());
        this.itemCommentCheck.setSelected(msg.isItemComment());
        // Copies and number are written as decimal text, and buildMessage parses both back as int.
        this.copiesField.setText(new StringBuilder().append(msg.getCopies()).toString());
        this.pageNumberCheck.setSelected(msg.isPageNumber());
        // A null remark becomes empty text, and buildMessage saves it back trimmed.
        this.remarksField.setText(msg.getRemarks() != null ? new StringBuilder().append(msg.getRemarks()).toString() : "");
        this.numberField.setText(new StringBuilder().append(msg.getNumber()).toString());
        this.companyLogoCheck.setSelected(msg.isCompanyLogo());
        this.printSignCheck.setSelected(msg.isPrintSign());
        this.printSummaryCheck.setSelected(msg.isPrintSummary());
        this.itemDescCheck.setSelected(msg.isItemDescription());
        this.consolidateInvoiceCheck.setSelected(msg.isConsolidateInvoice());
        // Setting this box does not toggle the range fields; for Purchase and Purchase Order that
        // was already done in the branch above from the same saved flag.
        this.printControlNumberCheck.setSelected(msg.isPrintControlNumber());
        this.ledgerDescCheck.setSelected(msg.isLedgerDescription());
        unitTotalsCheck.setSelected(msg.isUnitTotals());
        this.pMarkaCheck.setSelected(msg.isPMarka());
        // Tool tips are synced after the branches, since each branch may have set the text
        // differently.
        this.termsField.setToolTipText(this.termsField.getText());
        this.exciseNotesField.setToolTipText(this.exciseNotesField.getText());
        // Items are set before the selection in each combo, so the selected text can match a
        // listed item.
        this.unitCombo.setItems(ClientDataCache.getInstance().unitOptions());
        this.unitCombo.setSelectedText(ClientDataCache.getInstance().unitName(msg.getUnitOption()));
        // tax display options
        ClientDataCache.getInstance();
        // This list leaves out "Tax Name Only". A stored 8 still maps to that text below, even
        // though the text is not among the offered items.
        ArrayList<String> taxOptions = new ArrayList<>();
        taxOptions.add("Tax Details");
        taxOptions.add("Tax Details(%)");
        taxOptions.add("Only Percentage");
        taxOptions.add("Tax Alias");
        taxOptions.add("Tax Description");
        taxOptions.add("Tax Name");
        taxOptions.add("Inclusive Taxes");
        taxOptions.add("Tax Alias Only");
        taxOptions.add("Tax Details Description Wise");
        taxOptions.add("Tax Details Description Without Amt");
        taxOptions.add("NA");
        this.taxDisplayCombo.setItems(taxOptions);
        ClientDataCache.getInstance();
        String taxDisplay;
        // For example, a stored 7 selects "Inclusive Taxes", and a stored 5 selects "Tax Details",
        // the text that buildMessage's default case saves as 5.
        switch (msg.getTaxDisplay()) {
            case 1:
                taxDisplay = "Tax Name";
                break;
            case 2:
                taxDisplay = "Tax Description";
                break;
            case 3:
                taxDisplay = "Tax Alias";
                break;
            case 4:
                taxDisplay = "Only Percentage";
                break;
            case 5:
                taxDisplay = "Tax Details";
                break;
            case 6:
                taxDisplay = "Tax Details(%)";
                break;
            case 7:
                taxDisplay = "Inclusive Taxes";
                break;
            case 8:
                taxDisplay = "Tax Name Only";
                break;
            case 9:
                taxDisplay = "Tax Alias Only";
                break;
            case 10:
                taxDisplay = "Tax Details Description Wise";
                break;
            case 11:
                taxDisplay = "Tax Details Description Without Amt";
                break;
            case 12:
                taxDisplay = "NA";
                break;
            // Unknown tax codes show an empty selection. buildMessage saves an empty selection as
            // 5.
            default:
                taxDisplay = "";
                break;
        }
        this.taxDisplayCombo.setSelectedText(taxDisplay);

        this.countCombo.setItems(ClientDataCache.getInstance().countOptions());
        this.countCombo.setSelectedText(ClientDataCache.getInstance().countName(msg.getCountOption()));

        this.printSeparatorCheck.setSelected(msg.isPrintSeparator());
        this.fixMrpCheck.setSelected(msg.isFixMrp());
        this.printAcBalCheck.setSelected(msg.isPrintAccountBalance());
        this.printDestinationAddressCheck.setSelected(msg.isPrintDestinationAddress());

        // Address items are loaded here, but the selection is made only in the switch further
        // down, after the group combo.
        this.addressCombo.setItems(ClientDataCache.getInstance().addressOptions());

        this.reportCombo.setItems(ClientDataCache.getInstance().printOptions());
        this.reportCombo.setSelectedText(ClientDataCache.getInstance().optionName(msg.getReportOption()));
        this.voucherHeadingCombo.setItems(AccountListProvider.getInstance().headingList());
        // The heading is found here by its stored id, while buildMessage finds it by the combo
        // text; both go through the same heading store.
        this.voucherHeadingCombo.setSelectedText(com.as.client.asui.common.AppCache.getInstance().getVoucherHeadingStore().lookup(Integer.valueOf(msg.getHeadingId())).getName());

        // Party options reuse the report option list and the same optionName lookup.
        this.partyCombo.setItems(ClientDataCache.getInstance().printOptions());
        this.partyCombo.setSelectedText(ClientDataCache.getInstance().optionName(msg.getPartyOption()));
        this.includeAdjustmentsCheck.setSelected(msg.isIncludeAdjustments());
        this.logoBorderCheck.setSelected(msg.isLogoBorder());
        this.cashDisplayCheck.setSelected(msg.isCashDisplay());
        this.printMeasuringUnitCheck.setSelected(msg.isPrintMeasuringUnit());
        this.supplierInfoCheck.setSelected(msg.isSupplierInfo());
        this.printAgentCheck.setSelected(msg.isPrintAgent());

        this.printBarcodeCheck.setSelected(msg.isPrintBarcode());
        this.printDueDateCheck.setSelected(msg.isPrintDueDate());

        this.printServiceQtyCheck.setSelected(msg.isPrintServiceQty());
        this.printSupplyStateCheck.setSelected(msg.isPrintSupplyState());
        this.sellingDealerCheck.setSelected(msg.isSellingDealer());
        ClientDataCache.getInstance();
        // These three texts match the cases in buildMessage's voucher-type switch, so a loaded
        // choice saves back to the same code.
        ArrayList<String> voucherTypes = new ArrayList<>();
        voucherTypes.add("Both");
        voucherTypes.add("Only Credit");
        voucherTypes.add("Only Cash");
        this.voucherTypeCombo.setItems(voucherTypes);
        ClientDataCache.getInstance();
        String voucherType;
        switch (msg.getVoucherType()) {
            case 0:
                voucherType = "Both";
                break;
            case 1:
                voucherType = "Only Credit";
                break;
            case 2:
                voucherType = "Only Cash";
                break;
            default:
                voucherType = "Both";
                break;
        }
        this.voucherTypeCombo.setSelectedText(voucherType);
        // Purchase-type forms get the "PUR" action list; all other forms get the default list.
        if (msg.getFormType().equals("Purchase") || msg.getFormType().equals("Excise Challan") || msg.getFormType().equals("Purchase Order")) {
            // A form type of "PO" is not in this test, so it gets the default list while "Purchase
            // Order" gets the "PUR" list.
            this.actionCombo.setItems(ClientDataCache.getInstance().actionOptions("PUR"));

        } else {
            this.actionCombo.setItems(ClientDataCache.getInstance().actionOptions(null));

        }
        ClientDataCache.getInstance();
        String action;
        // For example, a stored 2 shows "Print directly", and saving without a change stores 2
        // again.
        switch (msg.getAfterSaveAction()) {
            case 0:
                action = "Confirm display message action";
                break;
            case 1:
                action = "No message clear form";
                break;
            case 2:
                action = "Print directly";
                break;
            case 3:
                action = "Print Perview";
                break;
            case 4:
                action = "Confirm display message action and same in updation";
                break;
            case 5:
                action = "Print Item Barcodes";
                break;
            case 6:
                action = "Print Item Dialog";
                break;
            default:
                action = "Confirm display message action";
                break;
        }
        this.actionCombo.setSelectedText(action);
        // State items come from ClientDataCache, while the saved code is turned into text by
        // BarcodeGenerator.stateName, the reverse of stateCode in buildMessage.
        this.stateCombo.setItems(ClientDataCache.getInstance().stateOptions());
        this.stateCombo.setSelectedText(BarcodeGenerator.getInstance().stateName(msg.getStateOption()));
        // The second setText replaces this text straight away, so only the formatted ledger list
        // stays in the field.
        this.ledgerListField.setText(ListFieldFormatter.lookupText("ToolTipText"));
        this.ledgerListField.setText(ListFieldFormatter.formatList(msg.getLedgerList(), "LedgerGroup"));
        // groupOptions is called with true; the selection below is either "All" or a name looked
        // up by id.
        this.groupCombo.setItems(ClientDataCache.getInstance().groupOptions(true));
        // Group 0 is shown as "All", matching how buildMessage saves "All".
        if (msg.getGroupId() == 0L) {
            this.groupCombo.setSelectedText("All");
        } else {
            // The group name comes from dataService.getTypeById, and buildMessage maps it back
            // with getGroupByName.
            this.groupCombo.setSelectedText(this.dataService.getTypeById(msg.getGroupId()).getName());
        }
        // Address codes not listed here leave the combo's current selection. A save then stops at
        // the address check unless a valid option is chosen.
        switch (msg.getAddressFormat()) {
            case 1:
                this.addressCombo.setSelectedText("Nothing");
                break;
            case 3:
                this.addressCombo.setSelectedText("Only City");
                break;
            case 4:
                this.addressCombo.setSelectedText("Only Address");
                break;
            case 2:
                this.addressCombo.setSelectedText("Full Address");
                break;
            case 5:
                this.addressCombo.setSelectedText("Full Address With Mobile No.");
                break;
            case 6:
                this.addressCombo.setSelectedText("Full Address With Tax Detail");
                break;
            case 7:
                this.addressCombo.setSelectedText("Full Address With Mobile No. And Tax Detail");
                break;
            case 8:
                this.addressCombo.setSelectedText("Full Address With Mobile No. And Tax Detail Old");
                break;
            case 9:
                this.addressCombo.setSelectedText("Full Address With Tax Detail And Contact Detail");
                break;
            case 12:
                this.addressCombo.setSelectedText("City And Contact Detail");
                break;
            case 11:
                this.addressCombo.setSelectedText("City Mobile No. With Remarks");
                break;
            case 10:
                this.addressCombo.setSelectedText("Full Address With Mobile No With Comments");
                break;
            case 922:
                this.addressCombo.setSelectedText("City With Remarks");
                break;
            case 1330:
                this.addressCombo.setSelectedText("Contact Details With Remarks");
                break;
        }
        // The restart mode is selected only now, after whichever branch loaded the restart items;
        // for Purchase forms with the control number set, this repeats the selection
        // setRangeEnabled made.
        this.restartCombo.setSelectedText(ClientDataCache.getInstance().restartName(msg.getRestartMode()));
        ClientDataCache.getInstance().getMenuState();
        // Rate is formatted by ValueFormatter and amount by AdcNumberFormatter; buildMessage
        // parses both with ValueFormatter.parse.
        rateField.setText(ValueFormatter.format(msg.getRate()).toString());
        ClientDataCache.getInstance().getMenuState();
        BigDecimal amount = msg.getAmount();
        amountField.setText(AdcNumberFormatter.getDefault().setAmount(amount).toString());
    }

    /**
     * Asks before closing. On confirmation it resets the range, copies and format fields to
     * fresh-form values, enables submit and disposes the owning dialog. Both the Cancel button and
     * Ctrl+W come here.
     */
    final void cancel() {
        int dresponse;
        dresponse = MessageDialogs.confirm((Component) this, (java.lang.Object) "Do you want to close this form", "Cancel");
        // A response of 0 is treated as confirmation; any other response keeps the form open
        // without changes.
        if (dresponse == 0) {
            // Errors while resetting the combos are ignored, so the form is still cleared and the
            // dialog still closed.
            try {
                // Only these five combos are reset; the remaining combos and all check boxes keep
                // their values until the next populate.
                this.restartCombo.reset();
                this.formatCombo.reset();
                this.addressCombo.reset();
                this.reportCombo.reset();
                this.partyCombo.reset();
            } catch (Exception e) {
            }

            // The start, now and copies fields go back to "1", and the end field is left empty.
            endAtField.setText("");
            startFromField.setText("1");
            nowStartField.setText(("1"));
            copiesField.setText("1");

            // Re-enables submit, which save() disabled, before the dialog closes.
            submitButton.setEnabled(true);

            // With the format items cleared, a later populate must reload them, which each of its
            // branches does.
            formatCombo.setItems((ArrayList) null);

            submitButton.setEnabled(true);
            pcsCheck.setVisible(true);
            // dispose closes the owning dialog; config on this panel stays as it was.
            parentDialog.dispose();
        } else {
            return;
        }
    }

    /**
     * Prints an incoming message using the current form values. Configuration messages go to
     * handleConfigMessage. Voucher messages are sent by the first letter of their type: R receipt,
     * C contra, J or B journal, P payment. Other types, and a null type, print nothing.
     */
    public final void printMessage(Message msg) {
        // Configuration messages are tested first and return early.
        if (msg instanceof PrintConfigMessage) {
            handleConfigMessage((PrintConfigMessage) msg);
            return;
        }
        if (msg instanceof ReportPrintMessage) {
            ReportPrintMessage pmmsg = (ReportPrintMessage) msg;
            BookConfigPanel proxy = this;
            // The report printer loads the message with both boolean arguments false, then prints
            // with a configuration built from the current form.
            ReportPrinter printer = new ReportPrinter();
            printer.load(pmmsg, false, false);
            // buildMessage runs its checks here too, so a form with an empty or bad field shows
            // the same messages while printing.
            printer.print(proxy.buildMessage());
            return;
        }
        if (msg instanceof VoucherPrintMessage) {
            VoucherPrintMessage vem = (VoucherPrintMessage) msg;

            BookConfigPanel proxy = this;
            DocumentPrinter printer = new DocumentPrinter(vem);
            // The prefix tests run in the order R, C, J or B, then P, so a type such as "RA"
            // prints as a receipt and "PA" as a payment.
            if (vem.getVoucherType() != null && vem.getVoucherType().startsWith("R")) {
                printer.setEntries(vem.getEntries());
                printer.printReceipt(proxy.buildMessage());
            } else if (vem.getVoucherType() != null && vem.getVoucherType().startsWith("C")) {
                printer.setEntries(vem.getEntries());
                printer.printContra(proxy.buildMessage());
            } else if (vem.getVoucherType() != null && (vem.getVoucherType().startsWith("J") || vem.getVoucherType().startsWith("B"))) {
                printer.setEntries(vem.getEntries());
                printer.printJournal(proxy.buildMessage());
            } else if (vem.getVoucherType() != null && vem.getVoucherType().startsWith("P")) {
                // Payment types use VoucherPrinter2, built from the whole message; entries are not
                // set on it separately as in the other branches.
                VoucherPrinter2 vPrinter = new VoucherPrinter2(vem);
                vPrinter.print(proxy.buildMessage());
            }

        }
    }

    /**
     * Order configurations and challan previews print right away. Any other configuration is kept
     * in pendingMessage, so that later previews reuse it, and is opened in the print configuration
     * dialog.
     */
    private void handleConfigMessage(PrintConfigMessage cmsg) {
        // Sale order and purchase order configurations are handled the same way: a non-editable
        // OrderConfigDialog is built from the message and prints with the current form values.
        if (cmsg.getConfigName() != null && cmsg.getConfigName().equals("SOM_Config")) {
            OrderConfigDialog abd = new OrderConfigDialog(cmsg);
            abd.setEditable(false);
            abd.print(buildMessage());
            return;
        }
        if (cmsg.getConfigName() != null && cmsg.getConfigName().equals("POM_Config")) {
            OrderConfigDialog abd = new OrderConfigDialog(cmsg);
            abd.setEditable(false);
            abd.print(buildMessage());
            return;
        }
        // Challan previews are matched by message key rather than config name.
        if (cmsg.getMsg_key() != null && cmsg.getMsg_key().equals("CHALLAN_PREVIEW")) {
            ChallanPrinter abd = new ChallanPrinter(cmsg);
            abd.print(buildMessage());
            return;
        }
        // Order and challan configurations return above and are never stored here, so they do not
        // make later previews skip their requests.
        pendingMessage = cmsg;
        PrintConfigDialog dlg = new PrintConfigDialog(pendingMessage);

        // The dialog receives the stored configuration and one built from the form. The build runs
        // its checks first, so invalid fields show their messages before the dialog opens.
        dlg.open(pendingMessage, buildMessage());
    }
}
