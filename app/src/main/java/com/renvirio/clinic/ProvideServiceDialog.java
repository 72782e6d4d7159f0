/*
 * Collects service and lab-test lines for one patient in a Swing dialog and sends them as a sale
 * invoice through the client session. getInstance builds and shows one shared dialog. Callers then
 * pass the patient with setAppointment or setPerson. setPersonType, which needs the appointment
 * set first, turns its semicolon-separated test names into ids and sends a query about tests
 * already done, and loadItems turns those ids into lines. The rows vector is shared by the table
 * callbacks and by the add, delete and submit paths, and listener objects call the static handlers
 * below with the dialog.
 */
package com.renvirio.clinic;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.InvoiceValidator;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.Translator;
import com.as.client.asui.common.PatientCache;
import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.DropdownOptions;
import com.as.common.InvoiceItem;
import com.as.common.JournalEntry;
import com.as.common.TaxRate2;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.AppointmentQuery;
import com.as.common.messages.BookDetails;
import com.as.common.messages.CollectionBoy;
import com.as.common.messages.SaleInvoice;
import com.as.common.messages.TestCatalogItem;
import com.as.common.utils.SettingsStore;
import com.as.interfaces.UiFiles.LabTestListener;
import com.as.interfaces.UiFiles.PlaceholderField;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import org.openide.util.Exceptions;

/**
 * Serves as the table handler for its own rows through the LabTestListener callbacks, so the
 * table's columns, values and editability are defined further down in this class.
 */
public class ProvideServiceDialog extends JDialog implements LabTestListener {

    /**
     * Session used to send the invoice and the previous-test query, and to look tests up by name
     * when an item is chosen.
     */
    ClientSession parentFrame = null;
    /**
     * Invoice lines shown in the table. Add appends to it, Delete removes from it, loadItems
     * rebuilds it and submit sends it whole. loadItems clears it in place rather than replacing
     * it.
     */
    Vector<InvoiceItem> rows;
    /**
     * Catalog ids of the appointment's suggested tests. setPersonType fills it and loadItems reads
     * it, so loadItems needs setPersonType to have run first.
     */
    private Vector<Long> testIds;
    /**
     * Only the exact value Person_S makes submit take the patient id from person; any other value,
     * null included, takes it from appointment.
     */
    String personType;
    /**
     * Set by setAppointment and read by setPersonType and submit. submit also records the
     * clear-appointment choice on it.
     */
    private com.as.common.messages.Appointment appointment;
    private com.as.common.messages.Patient person;

    /**
     * Shared object from the client cache, used here to parse amounts and to work out percentage
     * amounts; getValueAt reaches the same object through getMenuState to name items.
     */
    final ValueFormatter calculator;
    /**
     * The single shared dialog, created by getInstance and reset to null by clearInstance.
     */
    static ProvideServiceDialog instance;
    /**
     * Gross of all rows, quantity times rate, recomputed by validateDiscount each time a discount
     * is checked.
     */
    private BigDecimal discountTotal ;

    private javax.swing.JButton btnAdd;
    javax.swing.JButton btnDelete;
    LookupField bookSelector;
    LookupField taxSelector;
    LookupField paymentTypeSelector;
    LookupField itemSelector;
    LookupField customerSelector;
    LookupField collectionBoySelector;
    private javax.swing.JButton btnCancel;
    private javax.swing.JButton btnSubmit;
    /**
     * When ticked, Add refuses a line without a collection boy and computeTotal refuses rows that
     * still have none.
     */
    javax.swing.JCheckBox boyMandatoryCheckBox;
    private javax.swing.JCheckBox byTelephonicCheckBox;
    private javax.swing.JCheckBox clearAppointCheckBox;
    private javax.swing.JLabel bookLabel;
    private javax.swing.JLabel paymentTypeLabel;
    private javax.swing.JLabel itemLabel;
    private javax.swing.JLabel collectionBoyLabel;
    private javax.swing.JPanel panel;

    DataTablePanel table;
    PlaceholderField amountField;
    PlaceholderField discountField;
    PlaceholderField notesField;
    PlaceholderField percentageField;
    PlaceholderField qtyField;
    PlaceholderField remarksField;
    /**
     * Plain text field holding the tax amount that the tax handler writes and that Add reads when
     * it builds a line.
     */
    JTextField taxAmountField;

    /**
     * Builds and wires every component, lays them out, binds the table to rows and shows the
     * dialog, then restores the saved checkbox states and fills the lookup lists. The dialog is
     * created without a modality flag, so setVisible returns at once and the later steps fill an
     * already visible window.
     */
    private ProvideServiceDialog(ClientSession app) {
        super(ClientDataCache.getInstance().getFrame());

        this.calculator = ClientDataCache.getInstance().getMenuState();
        this.discountTotal = BigDecimal.ZERO;
        this.parentFrame = app;

        panel = new javax.swing.JPanel();
        this.bookLabel = new javax.swing.JLabel();
        this.itemLabel = new javax.swing.JLabel();
        this.btnDelete = new javax.swing.JButton();
        this.btnAdd = new javax.swing.JButton();
        this.table = new DataTablePanel();
        this.btnSubmit = new javax.swing.JButton();
        this.btnCancel = new javax.swing.JButton();
        this.bookSelector = new LookupField();
        this.itemSelector = new LookupField();
        this.remarksField = new PlaceholderField();
        this.qtyField = new PlaceholderField();
        this.amountField = new PlaceholderField();
        this.notesField = new PlaceholderField();
        this.clearAppointCheckBox = new javax.swing.JCheckBox();
        this.paymentTypeSelector = new LookupField();
        this.paymentTypeLabel = new javax.swing.JLabel();
        this.discountField = new PlaceholderField();
        this.collectionBoySelector = new LookupField();
        this.collectionBoyLabel = new javax.swing.JLabel();
        this.boyMandatoryCheckBox = new javax.swing.JCheckBox();
        this.percentageField = new PlaceholderField();
        this.byTelephonicCheckBox = new javax.swing.JCheckBox();
        this.taxSelector = new LookupField();
        this.taxAmountField = new javax.swing.JTextField();
        this.customerSelector = new LookupField();

        // Closing the window disposes it instead of hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(ProvideServiceDialog.class, "ProvideServiceDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Arial", 1, 14), new java.awt.Color(0, 0, 204))); // NOI18N

        bookLabel.setText(org.openide.util.NbBundle.getMessage(ProvideServiceDialog.class, "ProvideServiceDialog.jLabel1.text")); // NOI18N

        itemLabel.setText(org.openide.util.NbBundle.getMessage(ProvideServiceDialog.class, "ProvideServiceDialog.jLabel3.text")); // NOI18N

        btnDelete.setText(org.openide.util.NbBundle.getMessage(ProvideServiceDialog.class, "ProvideServiceDialog.BtnDelete.text")); // NOI18N
        // Each control gets its own listener object holding this dialog; those listeners call the
        // static handlers at the end of this class.
        btnDelete.addActionListener(new ProvideServiceDeleteListener(this));

        btnAdd.setText(org.openide.util.NbBundle.getMessage(ProvideServiceDialog.class, "ProvideServiceDialog.BtnAdd.text")); // NOI18N
        // Tab from Add goes to the quantity field, and the focus listener below also forwards
        // focus there, so a new line can be typed right after adding one.
        btnAdd.setNextFocusableComponent(qtyField);
        btnAdd.addFocusListener(new ProvideServiceAddFocusListener(this));
        btnAdd.addActionListener(new ProvideServiceAddListener(this));

        btnSubmit.setText(org.openide.util.NbBundle.getMessage(ProvideServiceDialog.class, "ProvideServiceDialog.btnSubmit.text")); // NOI18N
        btnSubmit.addActionListener(new ProvideServiceSubmitListener(this));

        btnCancel.setText(org.openide.util.NbBundle.getMessage(ProvideServiceDialog.class, "ProvideServiceDialog.btnCancel.text")); // NOI18N
        btnCancel.addActionListener(new ProvideServiceCancelListener(this));

        bookSelector.addSelectionListener(new ProvideServiceBookListener(this));

        itemSelector.addSelectionListener(new ProvideServiceItemListener(this));

        remarksField.setPlaceholder(org.openide.util.NbBundle.getMessage(ProvideServiceDialog.class, "ProvideServiceDialog.txtRemarks.placeHolder")); // NOI18N
        remarksField.addFocusListener(new ProvideServiceRemarksFocusListener(this));
        remarksField.addKeyListener(new ProvideServiceRemarksKeyListener(this));

        qtyField.setPlaceholder(org.openide.util.NbBundle.getMessage(ProvideServiceDialog.class, "ProvideServiceDialog.txtQty.placeHolder")); // NOI18N
        qtyField.addFocusListener(new ProvideServiceQtyFocusListener(this));
        qtyField.addKeyListener(new ProvideServiceQtyKeyListener(this));

        amountField.setPlaceholder(org.openide.util.NbBundle.getMessage(ProvideServiceDialog.class, "ProvideServiceDialog.txtAmount.placeHolder")); // NOI18N
        amountField.addFocusListener(new ProvideServiceAmountFocusListener(this));
        amountField.addKeyListener(new ProvideServiceAmountKeyListener(this));

        notesField.setPlaceholder(org.openide.util.NbBundle.getMessage(ProvideServiceDialog.class, "ProvideServiceDialog.txtNotes.placeHolder")); // NOI18N
        notesField.addFocusListener(new ProvideServiceNotesFocusListener(this));
        notesField.addKeyListener(new ProvideServiceNotesKeyListener(this));

        clearAppointCheckBox.setText(org.openide.util.NbBundle.getMessage(ProvideServiceDialog.class, "ProvideServiceDialog.chkClearAppoint.text")); // NOI18N
        clearAppointCheckBox.addActionListener(new ProvideServiceClearAppointListener(this));

        paymentTypeSelector.addSelectionListener(new ProvideServicePaymentTypeListener(this));

        paymentTypeLabel.setText(org.openide.util.NbBundle.getMessage(ProvideServiceDialog.class, "ProvideServiceDialog.jLabel2.text")); // NOI18N

        discountField.setPlaceholder(org.openide.util.NbBundle.getMessage(ProvideServiceDialog.class, "ProvideServiceDialog.txtDiscount.placeHolder")); // NOI18N
        // Discount and percentage fields start with text from the resource bundle; once rows
        // exist, the two focus-lost handlers keep them in step.
        discountField.setFieldText(org.openide.util.NbBundle.getMessage(ProvideServiceDialog.class, "ProvideServiceDialog.txtDiscount.text")); // NOI18N
        discountField.addFocusListener(new ProvideServiceDiscountFocusListener(this));
        discountField.addKeyListener(new ProvideServiceDiscountKeyListener(this));

        collectionBoySelector.addSelectionListener(new ProvideServiceCollectionBoyListener(this));

        collectionBoyLabel.setText(org.openide.util.NbBundle.getMessage(ProvideServiceDialog.class, "ProvideServiceDialog.jLabel4.text")); // NOI18N

        boyMandatoryCheckBox.setText(org.openide.util.NbBundle.getMessage(ProvideServiceDialog.class, "ProvideServiceDialog.chkBoyMandatory.text")); // NOI18N
        boyMandatoryCheckBox.addActionListener(new ProvideServiceBoyMandatoryListener(this));

        percentageField.setPlaceholder(org.openide.util.NbBundle.getMessage(ProvideServiceDialog.class, "ProvideServiceDialog.txtPercentage.placeHolder")); // NOI18N
        percentageField.setFieldText(org.openide.util.NbBundle.getMessage(ProvideServiceDialog.class, "ProvideServiceDialog.txtPercentage.text")); // NOI18N
        percentageField.addFocusListener(new ProvideServicePercentageFocusListener(this));
        percentageField.addKeyListener(new ProvideServicePercentageKeyListener(this));

        byTelephonicCheckBox.setText(org.openide.util.NbBundle.getMessage(ProvideServiceDialog.class, "ProvideServiceDialog.chkByTelephonic.text")); // NOI18N
        byTelephonicCheckBox.addActionListener(new ProvideServiceTelephonicListener(this));

        taxSelector.addSelectionListener(new ProvideServiceTaxListener(this));

        // Read-only until the tax selector handler opens it for a tax that is entered by hand.
        taxAmountField.setEditable(false);
        taxAmountField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        taxAmountField.addFocusListener(new ProvideServiceTaxAmountFocusListener(this));

        customerSelector.addSelectionListener(new ProvideServiceCustomerListener(this));

        // Lists which components share a row horizontally, with the table and the selectors
        // stretching to the panel width; the vertical group below fixes the top-to-bottom order.
        javax.swing.GroupLayout panelLayout = new javax.swing.GroupLayout(panel);
        panel.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
            panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(table, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(panelLayout.createSequentialGroup()
                        .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(itemLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 44, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(bookLabel))
                        .addGap(18, 18, 18)
                        .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(bookSelector, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(itemSelector, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelLayout.createSequentialGroup()
                        .addComponent(remarksField, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnAdd, javax.swing.GroupLayout.PREFERRED_SIZE, 74, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnDelete))
                    .addGroup(panelLayout.createSequentialGroup()
                        .addComponent(qtyField, javax.swing.GroupLayout.PREFERRED_SIZE, 88, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE, 119, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(taxSelector, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(taxAmountField, javax.swing.GroupLayout.PREFERRED_SIZE, 92, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(panelLayout.createSequentialGroup()
                        .addComponent(notesField, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(1, 1, 1)
                        .addComponent(percentageField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(discountField, javax.swing.GroupLayout.DEFAULT_SIZE, 114, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(customerSelector, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(panelLayout.createSequentialGroup()
                        .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(panelLayout.createSequentialGroup()
                                .addComponent(paymentTypeLabel)
                                .addGap(18, 18, 18)
                                .addComponent(paymentTypeSelector, javax.swing.GroupLayout.PREFERRED_SIZE, 163, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(collectionBoyLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(collectionBoySelector, javax.swing.GroupLayout.PREFERRED_SIZE, 158, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(boyMandatoryCheckBox))
                            .addGroup(panelLayout.createSequentialGroup()
                                .addComponent(clearAppointCheckBox)
                                .addGap(18, 18, 18)
                                .addComponent(byTelephonicCheckBox)
                                .addGap(79, 79, 79)
                                .addComponent(btnSubmit)
                                .addGap(0, 0, 0)
                                .addComponent(btnCancel)))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Vertical order: book, item, payment type with collection boy, the rate row with tax,
        // remarks beside Add and Delete, the table at a fixed height of 156, then notes,
        // percentage, discount and customer, then the checkboxes beside Submit and Cancel.
        panelLayout.setVerticalGroup(
            panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(bookLabel)
                    .addComponent(bookSelector, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(itemLabel)
                    .addComponent(itemSelector, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(paymentTypeLabel)
                    .addComponent(paymentTypeSelector, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(collectionBoySelector, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(collectionBoyLabel)
                    .addComponent(boyMandatoryCheckBox))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(qtyField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxSelector, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxAmountField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(panelLayout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(btnAdd)
                            .addComponent(btnDelete))
                        .addGap(20, 20, 20))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panelLayout.createSequentialGroup()
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(remarksField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)))
                .addComponent(table, javax.swing.GroupLayout.PREFERRED_SIZE, 156, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(5, 5, 5)
                .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(panelLayout.createSequentialGroup()
                        .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                            .addComponent(notesField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(discountField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(percentageField, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(customerSelector, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(clearAppointCheckBox)
                            .addComponent(byTelephonicCheckBox)))
                    .addGroup(panelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(btnSubmit)
                        .addComponent(btnCancel))))
        );

        qtyField.getAccessibleContext().setAccessibleName(org.openide.util.NbBundle.getMessage(ProvideServiceDialog.class, "ProvideServiceDialog.txtQty.AccessibleContext.accessibleName")); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(panel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(panel, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        // pack must run before centerLocation below, which centres the window using the packed
        // size.
        pack();


        // Replaces the bundle text of the payment type label with a translated label.
        this.paymentTypeLabel.setText("inv." + Translator.getInstance().getLabel("Type"));

        // Ctrl+S submits the invoice
        KeyStroke submitKey = KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK);
        ActionListener submitAction = (ActionEvent evt) -> {
            btnSubmit.requestFocus();
            submit();

        };
        // Both shortcuts are registered on the Submit button with WHEN_IN_FOCUSED_WINDOW, so they
        // fire wherever focus is inside the dialog.
        btnSubmit.registerKeyboardAction(submitAction, submitKey, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Ctrl+W closes the dialog
        KeyStroke closeKey = KeyStroke.getKeyStroke(KeyEvent.VK_W, ActionEvent.CTRL_MASK);
        ActionListener closeAction = (ActionEvent evt) -> {
            // Unlike Cancel, this closes without a confirmation and leaves the fields as they are.
            this.dispose();
        };

        btnSubmit.registerKeyboardAction(closeAction, closeKey, JComponent.WHEN_IN_FOCUSED_WINDOW);

        setTitle("Provide Service :Dialog:www.clinicsuite.example");
        // rows is created only here; later code edits this same vector and passes it to setData
        // again to refresh the table.
        this.rows = new Vector<>();

        // The table calls back into this dialog for column names, classes, values and editability.
        this.table.setHandler(this);
        this.table.setData(rows);

        // The rate field starts at 0.00, which Add rejects until an item price or a typed rate
        // replaces it.
        this.amountField.setFieldText("0.00");
        this.boyMandatoryCheckBox.setToolTipText("Collection Boy Mandatory");

        this.setVisible(true);
        // Checkbox states come from the same SettingsStore keys that saveCheckboxState writes, so
        // choices carry over between openings.
        boyMandatoryCheckBox.setSelected(SettingsStore.getInstance().isEnabled("clinicProvideService_chkBoyMandatory"));
        byTelephonicCheckBox.setSelected(SettingsStore.getInstance().isEnabled("clinicProvideService_chkByTelephonic"));
        clearAppointCheckBox.setSelected(SettingsStore.getInstance().isEnabled("clinicProvideService_chkClearAppoint"));

        // Payment types are first loaded with no book; bookSelectorActionPerformed reloads them
        // for the chosen book.
        paymentTypeSelector.setItems(DropdownOptions.getInstance().getPaymentTypes(paymentTypeSelector, null, null));

        bookSelector.setItems(CompletionUiManager.getInstance().getBookList(PatientCache.getInstance().getBooks()));

        // Items come from the default book until a book is chosen.
        itemSelector.setItems(CompletionUiManager.getInstance().getItemList(PatientCache.getInstance().getDefaultBookId(), false));

        collectionBoySelector.setItems(DropdownOptions.getInstance().getCollectionBoyNames(false));
        this.setLocation(ClientUtils.centerLocation(this.getSize()));

        BillCalculator.getInstance().loadTaxes(taxSelector, true);
        this.addWindowListener(new ProvideServiceWindowListener(this));
    }

    /**
     * Creates the dialog on the first call, which also shows it, and returns that same dialog on
     * later calls until clearInstance resets the shared field.
     */
    public static ProvideServiceDialog getInstance() {
        if (instance == null) {
            instance = new ProvideServiceDialog(ClientSession.getInstance());
        }
        return instance;
    }

    /**
     * Checks that there are rows, a Cash Customer ledger and a book ledger, then builds a
     * SaleInvoice from rows with net, tax, discount and invoice totals, sends it when
     * InvoiceValidator accepts it, and stores the appointment and invoice in the client cache.
     */
    final void submit() {
        LedgerAccount cashAccount;
        LedgerAccount bookAccount;

        if (rows.isEmpty()) {
            MessageDialogs.showInfo(null, "Please Add First Row");
            return;
        }

        ClientDataCache.getInstance();
        // The Cash Customer ledger is needed on every path: its id is the invoice's first ledger
        // id, and on a credit invoice it stays the ledger id.
        cashAccount = ClientDataCache.getInstance().findLedger("Cash Customer");
        if (cashAccount == null) {
            MessageDialogs.showError(null, "Ledger { " + "Cash Customer }" + "  Cannot found");
            return;
        }
        // The book is found by the selected book text among ledgers keyed by name; an empty or
        // unknown text gives null.
        bookAccount = ClientDataCache.getInstance().getLedgersByName().get(bookSelector.getSelectedText());
        if (bookAccount == null) {
            MessageDialogs.showError(null, "Book Cannot be left Empty");
            bookSelector.inputField.requestFocus();
            return;
        }
        // Returns with no message when the table holds no data.
        if (table.getData() == null
                || table.getData().size() <= 0) {
            return;
        }

        SaleInvoice sale = new SaleInvoice();
        sale.setLedgerId(cashAccount.getId());
        sale.setBookId(bookAccount.getId());
        // The invoice date is always today, taken when submit runs.
        sale.setInvoiceDate(ValueFormatter.toDateValue(new java.util.Date()));

        sale.setItems((Vector) rows);
        // With any type other than Person_S the appointment must have been set. Its rows flag
        // records the clear-appointment box, 1 when ticked and 0 when not.
        if (personType != null && personType.equals("Person_S")) {
            sale.setPatientId(person.getPatientId());
        } else {
            sale.setPatientId(appointment.getPatientId());
            appointment.setRows(clearAppointCheckBox.isSelected() ? 1 : 0);
        }
        // Every payment type text except Credit Invoice makes a cash sale. The customer name is
        // the cash ledger's alias when that has non-blank text, otherwise its name followed by its
        // ledger details.
        if (!paymentTypeSelector.getSelectedText().equals("Credit Invoice")) {
            sale.setCashSale("Y");
            if ((cashAccount.getAlias() == null)
                    || (cashAccount.getAlias().trim().length() == 0)) {
                sale.setCustomerName(cashAccount.getName() + " " + ClientDataCache.getInstance().getLedgerDetails(cashAccount.getId(), false));
            } else {
                sale.setCustomerName(cashAccount.getAlias());
            }
            // For a cash sale the ledger id becomes that of the ledger named by the payment type
            // text, so each cash payment type needs a ledger of the same name.
            sale.setLedgerId(ClientDataCache.getInstance().getLedgersByName().get(paymentTypeSelector.getSelectedText()).getId());
            if (ClientDataCache.getInstance().getSaleSettings().isSaleFlag()) {
                sale.setSaleFlag(true);
            } else {
                sale.setSaleFlag(false);
            }
            // The customer ledger id is the cash ledger's id when positive, else 0.
            if (cashAccount.getId() > 0) {
                sale.setCustomerLedgerId(cashAccount.getId());
            } else {
                sale.setCustomerLedgerId(0L);
            }
        } else {
            // A credit invoice keeps the cash ledger id set above and an empty customer name.
            sale.setCustomerName("");
        }
        BigDecimal totalTax = BigDecimal.ZERO;
        InvoiceItem line = null;
        // Tax is summed line by line after setAmount formats each value; line taxes of 1.25 and
        // 2.50 give 3.75, which is formatted once more before it is stored.
        for (int i = 0; i < rows.size(); i++) {
            line = rows.elementAt(i);
            BigDecimal currentTax = line.getTaxAmount();

            totalTax = totalTax.add(AdcNumberFormatter.getDefault().setAmount(currentTax));

        }

        sale.setTaxAmount(AdcNumberFormatter.getDefault().setAmount(totalTax));
        // computeTotal also fills in missing collection boy ids on the rows as it sums them. Gross
        // is set equal to net.
        sale.setNetAmount(computeTotal());
        sale.setGrossAmount(sale.getNetAmount());
        sale.setNotes(notesField.getFieldText());
        // The visit is Telephonic only when an appointment is set and marked telephonic; a
        // person-only invoice is always Walk-in.
        sale.setVisitType((appointment != null && appointment.isTelephonic()) ? "Telephonic" : "Walk-in");
        sale.setStatus(1);
        if (appointment != null) {
            sale.setAppointmentNo(appointment.getAppointmentNo());
        }
        // A nonzero discount needs a journal entry from getDiscountList. When that returns null
        // after its own message, submit stops before sending and before the cache is written. The
        // discount amount is the negated discount text, so 50 becomes -50.
        if (ValueFormatter.toDecimal(discountField.getFieldText()).doubleValue() != 0.0) {
            Vector discountEntry = getDiscountList();
            if (discountEntry == null) {
                return;
            }
            sale.setDiscountEntries(discountEntry);
            sale.setDiscountAmount(ValueFormatter.toDecimal(discountField.getFieldText()).negate());
        }
        // Invoice total is net plus tax plus the signed discount amount, each formatted first: net
        // 500.00, tax 25.00 and discount -50.00 give 475.00.
        BigDecimal invoiceTotal = sale.getNetAmount();
        BigDecimal y = AdcNumberFormatter.getDefault().setAmount(invoiceTotal);
        y = y.add(AdcNumberFormatter.getDefault().setAmount(totalTax));
        BigDecimal fromCur = sale.getDiscountAmount();
        y = y.add(AdcNumberFormatter.getDefault().setAmount(fromCur));
        sale.setInvoiceTotal(AdcNumberFormatter.getDefault().setAmount(y));
        // Submit is disabled only when the invoice passes validation and is sent under module FIN.
        if (InvoiceValidator.validate(sale)) {
            btnSubmit.setEnabled(false);
            sale.setModuleName("FIN");
            parentFrame.send(sale);
        }
        // The appointment and invoice are stored in the client cache whenever submit gets this
        // far, whether or not validation passed.
        ClientDataCache.getInstance().put("PROVIDE_SERVICE", appointment);
        ClientDataCache.getInstance().put("PROVIDE_SERVICE_SALE", sale);
    }

    // Builds the discount journal entry; null when the discount ledger is missing or the limit is exceeded
    private Vector getDiscountList() {
        // Also returns null for a zero discount, so a caller has to test the discount first, as
        // submit does.
        if (ValueFormatter.toDecimal(discountField.getFieldText()).doubleValue() != 0.0) {
            Vector discountEntry = new Vector<>();
            LedgerAccount discountAccount = ClientDataCache.getInstance().getLedgersByName().get("Discount");
            if (discountAccount == null) {
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                        "Please Select Expense A/C Discount");
                return null;
            }
            BillCalculator.getInstance();
            // The discount text is rounded with the currency settings for id 0 before it becomes
            // the entry.
            BigDecimal discount = BillCalculator.roundAmount(ValueFormatter.toDecimal(discountField.getFieldText()), true,
                    ClientDataCache.getInstance().getCurrencySettings(0L));
            JournalEntry entry = new JournalEntry();
            // The entry is a debit to the Discount ledger: debit holds the absolute amount, credit
            // is zero, and amount keeps the rounded signed value, with type 2 and side D.
            entry.setDebit(discount.abs());
            entry.setCredit(BigDecimal.ZERO);
            entry.setAmount(discount);
            entry.setEntryType(2);
            entry.setLedgerId(discountAccount.getId());
            entry.setSide("D");
            // This returns null when the limit check fails. In that case submit() stops without
            // sending the invoice.
            if (validateDiscount(entry)) {
                discountEntry.add(entry);
                return discountEntry;
            }
            return null;
        }
        return null;
    }

  
    /**
     * Returns false after a message when a user whose access level is not A gives a discount above
     * the limit worked out from the gross of all rows. At level A it always returns true. It also
     * stores that gross in discountTotal.
     */
    private boolean validateDiscount(JournalEntry discount) {
        boolean canSave = true;

        Vector<JournalEntry> discountEntry = new Vector<>();
        discountEntry.add(discount);
        if (discountEntry.size() > 0) {

            if (!ClientDataCache.getInstance().getAccessLevel().equals("A")) {
                BigDecimal discountSum = BigDecimal.ZERO;
                discountTotal = rows.stream()
                        .map(row -> ValueFormatter.nullToZero(row.getQuantity()).multiply(ValueFormatter.nullToZero(row.getRate())))
                        .reduce(BigDecimal.ZERO, BigDecimal::add);

                // The limit is calculator.percentAmount applied to the current user's discount
                // limit and the gross.
                BigDecimal allowedLimit = calculator.percentAmount(ClientDataCache.getInstance().getCurrentUser().getDiscountLimit(), discountTotal);

                // The loop runs only when discountTotal is above zero. discountTotal is the gross
                // of all rows, quantity times rate.
                if (ValueFormatter.compare(discountTotal, null) > 0) {
                    // The running sum is compared after each entry is added, so the entry that
                    // first pushes it past the limit fails the check. With a limit of 80.00, a
                    // discount of 100.00 fails and one of 80.00 passes.
                    for (int z = 0; z < discountEntry.size(); z++) {
                        discountSum = discountSum.add(discountEntry.elementAt(z).getAmount());
                        if (ValueFormatter.compare(discountSum, allowedLimit) > 0) {
                            MessageDialogs.showError(null,
                                    "Discount Amount Exceeds allowed limit of "
                                    + AdcNumberFormatter.getDefault().setAmount(allowedLimit));
                            canSave = false;
                            break;
                        }
                    }
                }
            }
        }
        return canSave;
    }

    /**
     * Sums each row's stored amount after setAmount formats it and returns the formatted sum; rows
     * of 200.00 and 300.00 give 500.00. Each row with collection boy id 0 also gets the id of the
     * boy now selected. When no boy is selected and the mandatory box is ticked, it shows a
     * message and returns zero at once, and rows before that one keep the ids already set.
     */
    private BigDecimal computeTotal() {
        BigDecimal netAmount = BigDecimal.ZERO;
        InvoiceItem row;
        for (int i = 0; i < rows.size(); i++) {
            row = rows.elementAt(i);
            BigDecimal currentAmount = row.getAmount();
            netAmount = netAmount.add(AdcNumberFormatter.getDefault().setAmount(currentAmount));
            if (row.getCollectionBoyId() == 0) {
                CollectionBoy opbs;
                opbs = (CollectionBoy) ClientDataCache.getInstance().getCollectionBoys().get(collectionBoySelector.getSelectedText());
                if (opbs != null) {
                    row.setCollectionBoyId(opbs.getId());
                } else if (boyMandatoryCheckBox.isSelected()) {
                    MessageDialogs.showError(this,
                            "Collection Boy not Specified.\n"
                            + " Re-select the boy and submit again.");
                    return BigDecimal.ZERO;
                }
            }
        }
        return AdcNumberFormatter.getDefault().setAmount(netAmount);
    }

    /**
     * The table shows totals for Qty, Amount and Disc, columns 1, 3 and 4.
     */
    public boolean showTotalForColumn(int col) {
        boolean canShow;
        switch (col) {
            case 1:
            case 3:
            case 4:
                canShow = true;
                break;
            default:
                canShow = false;
        }
        return canShow;
    }

    
    /**
     * Six headers; getVisibleColumnCount, getcolumnClass and getValueAt follow the same order.
     */
    public String[] getColumnNames() {
        return new String[]{"Item", "Qty", "Rate", "Amount", "Disc", "Remarks"};

    }

    /**
     * Only the item column reports itself editable, and setValueAt below stores nothing, so an
     * edit there does not reach rows.
     */
    public boolean isCellEditable(int row, int col) {
        boolean canEdit = false;
        switch (col) {
            case 0:
                canEdit = true;
                break;
        }
        return canEdit;
    }

    public int getVisibleColumnCount() {
        return 6;
    }

    
    /**
     * The index follows getColumnNames; a column outside 0 to 5 throws
     * ArrayIndexOutOfBoundsException.
     */
    public Class getcolumnClass(int col) {
        Class[] types = new Class[]{
            String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, String.class
        };
        return types[col];
    }

    /**
     * Values are read from rows on each call, with numbers formatted by setAmount. Column 0 names
     * the item through the menu state, or is empty for an id of 0 or less. Column 3 is worked out
     * as quantity times rate, so 2 at 150.00 shows 300.00. Column 4, headed Disc, shows the line's
     * tax amount.
     */
    public Object getValueAt(int row, int col) {
        Object returnValue;
        InvoiceItem dialog = rows.elementAt(row);
        switch (col) {
            case 0:
                returnValue = dialog.getItemId() > 0 ? ClientDataCache.getInstance().getMenuState().getItemName(dialog.getItemId(), 0L, 0L) : "";
                break;
            case 1:
                BigDecimal qty = dialog.getQuantity();
                returnValue = AdcNumberFormatter.getDefault().setAmount(qty);
                break;
            case 2:
                BigDecimal rate = dialog.getRate();
                returnValue = AdcNumberFormatter.getDefault().setAmount(rate);
                break;
            case 3:
                BigDecimal amount = dialog.getQuantity().multiply(dialog.getRate());
                returnValue = AdcNumberFormatter.getDefault().setAmount(amount);
                break;
            case 4:
                BigDecimal discount = dialog.getTaxAmount();
                returnValue = AdcNumberFormatter.getDefault().setAmount(discount);
                break;
            case 5:
                returnValue = dialog.getRemarks();
                break;
            default:
                returnValue = "";
        }
        return returnValue;
    }

    /**
     * This and the callbacks that follow do nothing or return empty text in this dialog.
     */
    public void tableMouseClickedAction(MouseEvent e) {

    }

    public void setTableAttributes() {
        //not impl
    }

    public void refreshTable() {
        //not impl
    }

    
    public String getReportTitle() {
        return "";
    }

    public void setValueAt(Object arg0, int arg1, int arg2) {
        //not impl
    }

    @Override
    public String getParentName() {
        return "";
    }

    @Override
    public void getAddBtnAction() {
//Not Impleement
    }

    /**
     * Stores the person type. When a type, an appointment and its old name are all present, it
     * rebuilds testIds and asks the server which of those tests the patient already had. The old
     * name is split on semicolons and each trimmed part is looked up in the test catalog, so "X;
     * Y" tries X and then Y.
     */
    public final void setPersonType(String personType) {
        this.personType = personType;

        // An early return keeps the previous testIds, because the new list is made only after this
        // check.
        if (this.personType == null || this.appointment == null || this.appointment.getOldName() == null) {
            return;
        }

        Vector notDone = null;
        testIds = new Vector<>();

        // With a book selected, only tests listed for that book are kept; with none, every catalog
        // match is kept. getBook must find the selected text.
        if (!bookSelector.getSelectedText().isEmpty()) {
            notDone = ClientDataCache.getInstance().getBookTests(ClientDataCache.getInstance().getBook(bookSelector.getSelectedText()).getId());
        }
        for (String testName : this.appointment.getOldName().split(";")) {
            TestCatalogItem item;
            ClientDataCache.getInstance();
            item = PatientCache.getInstance().findTestItem(testName.trim());
            if (item != null && (notDone == null || notDone.contains(item))) {
                this.testIds.add(item.getId());
            }
        }
        // The query carries the kept ids and the patient and appointment ids under module CLINIC;
        // loadItems is what later turns testIds into rows.
        AppointmentQuery query = new AppointmentQuery();
        query.setQueryType("PREV_LAB_TEST_DONE");
        query.setTestIds(testIds);
        query.setPatientId(appointment.getPatientId());
        query.setAppointmentId(appointment.getId());
        query.setModuleName("CLINIC");
        parentFrame.send(query);
    }

    /**
     * Makes one line for a catalog test: quantity 1, the formatted test price as rate, no tax,
     * then applyTax with ledger 0. Returns null when the id is not in the catalog, or when
     * applyTax throws, after printing the exception.
     */
    private InvoiceItem buildItem(long labTestId) {
        TestCatalogItem item = ClientDataCache.getInstance().getTestsById().get(labTestId);
        InvoiceItem row;
        if (item != null) {
            row = new InvoiceItem();

            row.setItemId(item.getId());
            row.setItemName(item.getName());
            row.setCatalogId(item.getId());
            row.setUnit(item.getUnit());
            row.setQuantity(ValueFormatter.toDecimal("1"));
            BigDecimal amount = item.getPrice();
            row.setRate(AdcNumberFormatter.getDefault().setAmount(amount));
            row.setTaxId(0L);
            row.setTaxLedgerId(0L);
            row.setTaxName("NA");
            try {
                BillCalculator.getInstance().applyTax(row, 0L);
            } catch (Exception ex) {
                Exceptions.printStackTrace(ex);
                return null;
            }
        } else {
            return null;
        }
        return row;
    }

    /**
     * Puts the patient's name in the panel title and copies the notes from the appointment's
     * remarks and the telephonic flag into the dialog. Notes stay editable only at access level A.
     * Call it before setPersonType, which needs the appointment.
     */
    public final void setAppointment(com.as.common.messages.Appointment appointment) {
        this.panel.setBorder(ClientSession.createBorder("Provide Service : " + AddressFormatter.getInstance().formatPatientName(appointment.getPatientId(), null)));
        this.appointment = appointment;
        this.notesField.setFieldText(PatientCache.getInstance().getNotes(appointment.getRemarks()));
        this.notesField.setEnabled(ClientDataCache.getInstance().getAccessLevel().equals("A"));
        this.byTelephonicCheckBox.setSelected(this.appointment.isTelephonic());
    }

    /**
     * Used for invoices without an appointment; submit reads this person only when personType is
     * Person_S.
     */
    public final void setPerson(com.as.common.messages.Patient person) {
        this.person = person;
        this.panel.setBorder(ClientSession.createBorder("Provide Service : " + AddressFormatter.getInstance().formatPatientName(person.getPatientId(), null)));
    }

   

    /**
     * Refills the customer selector from the payment type. For Credit Invoice, a level A user gets
     * the customer list of the selected book and returns before the selector is locked, while
     * other users get only their own ledger. Any other payment type gets just Cash Customer. Add
     * looks up the customer ledger by this text.
     */
    final void updateDiscountLedger() {
        if (paymentTypeSelector.getSelectedText().equals("Credit Invoice")) {
            if (ClientDataCache.getInstance().getAccessLevel().equals("A")) {
                this.customerSelector.setItems(CompletionUiManager.getInstance().getCustomerList(PatientCache.getInstance().getCustomers(bookSelector.getSelectedText())));
                return;
            } else {
                this.customerSelector.setItems(AddressFormatter.getInstance().formatLedgerName(ClientDataCache.getInstance().getUserProfile().getLedgerId(), ""));
            }
        } else {
            this.customerSelector.setItems("Cash Customer");
        }
        this.customerSelector.setEditableText(false);
    }

    /**
     * Writes the three checkbox states under the keys the constructor reads; every checkbox
     * handler calls it, so each click is saved at once.
     */
    final void saveCheckboxState() {
        SettingsStore.getInstance().setTableBundleFlag("clinicProvideService_chkBoyMandatory", boyMandatoryCheckBox.isSelected());
        SettingsStore.getInstance().setTableBundleFlag("clinicProvideService_chkByTelephonic", byTelephonicCheckBox.isSelected());
        SettingsStore.getInstance().setTableBundleFlag("clinicProvideService_chkClearAppoint", clearAppointCheckBox.isSelected());
    }

    /**
     * Rebuilds rows from testIds, skipping ids listed in avoid and ids that buildItem cannot turn
     * into a line, then refreshes the table. With testIds 4 and 7 and avoid holding 7, one row is
     * built.
     */
    public final void loadItems(Vector avoid) {
        if (this.rows != null) {
            this.rows.clear();
        } else {
            this.rows = new Vector<>();
        }
        for (long id : this.testIds) {
            InvoiceItem row;
            // id is autoboxed to Long for contains, so avoid must hold Long values; an Integer 7
            // would not match.
            if (avoid != null && avoid.contains(id)) {
                continue;
            } else if ((row = buildItem(id)) != null) {
                this.rows.add(row);
            }
        }
        // The message shows only when suggestions existed and none became a row.
        if (this.rows.size() == 0 && this.testIds.size() > 0) {
            MessageDialogs.showInfo(null, "Suggested test already done for this patient Appointment.");
        }
        this.table.setData(this.rows);
    }

    /**
     * Resets the shared dialog so the next getInstance builds a new one; it always returns null.
     */
    static ProvideServiceDialog clearInstance(ProvideServiceDialog dialog) {
        instance = null;
        return null;
    }

    /**
     * Acts only for events from the Delete button: it removes the selected row when one is
     * selected and rows is not empty, then refreshes. Any exception, such as an index outside
     * rows, is shown as a message.
     */
    static void btnDeleteActionPerformed(ProvideServiceDialog dialog, ActionEvent event) {
        if (event.getSource() == dialog.btnDelete) {
            try {
                if (dialog.table.getSelectedRowIndex() != -1) {
                    if (dialog.rows != null && dialog.rows.size() > 0) {
                        dialog.rows.remove(dialog.table.getSelectedRowIndex());
                    }
                    dialog.table.setData(dialog.rows);
                }
            } catch (Exception e) {
                MessageDialogs.showError(dialog, "The Delete operation cannot be performed");
            }
        }
    }

    /**
     * Whenever Add gains focus, focus moves on to the quantity field with its text selected.
     */
    static void btnAddFocusGained(ProvideServiceDialog dialog, FocusEvent event) {
        dialog.qtyField.selectContent();
        dialog.qtyField.requestFocus();
    }

    /**
     * Checks the book, the customer ledger, the item and, when mandatory, the collection boy, then
     * checks for a positive rate. Each failure shows a message and returns. It then builds a line
     * from the inputs, applies tax for the customer, validates the line and appends it to rows.
     */
    static void btnAddActionPerformed(ProvideServiceDialog dialog, ActionEvent event) {
        LedgerAccount bookAccount = ClientDataCache.getInstance().getLedgersByName().get(dialog.bookSelector.getSelectedText());
        if (bookAccount == null) {
            MessageDialogs.showError(null, "Book Cannot be left Empty");
            dialog.bookSelector.inputField.requestFocus();
            return;
        }
        ClientDataCache.getInstance();
        // The customer ledger is found by the customer selector text that updateDiscountLedger
        // fills.
        LedgerAccount customerAccount = ClientDataCache.getInstance().findLedger(dialog.customerSelector.getSelectedText());
        if (customerAccount == null) {
            MessageDialogs.showError(null, "Ledger { Cash Customer }  Cannot found");
            return;
        }
        TestCatalogItem test = ClientDataCache.getInstance().getTestsByName().get(dialog.itemSelector.getSelectedText());
        if (test == null) {
            MessageDialogs.showError(null, "Item Cannot be left Empty");
            dialog.itemSelector.inputField.requestFocus();
            return;
        }
        CollectionBoy boy = (CollectionBoy) ClientDataCache.getInstance().getCollectionBoys().get(dialog.collectionBoySelector.getSelectedText());
        if (dialog.boyMandatoryCheckBox.isSelected() && boy == null) {
            MessageDialogs.showError(null, "Boy Cannot be left Empty");
            dialog.collectionBoySelector.inputField.requestFocus();
            return;
        }
        // An exception anywhere in this block is reported with a message. The row is not added,
        // but the table is still refreshed below.
        try {
            // Returns inside this block skip the table refresh at the end; rows is unchanged on
            // those paths.
            if (ValueFormatter.toDecimal(dialog.amountField.getFieldText()).doubleValue() <= 0.0) {
                MessageDialogs.showError(null, "Amount cannot be zero");
                dialog.amountField.selectContent();
                dialog.amountField.requestFocus();
                return;
            }
            // When the tax text is not in the map, tax is null and the type check below throws.
            // The catch then reports that.
            TaxRate2 tax = ClientDataCache.getInstance().getTaxes().get(dialog.taxSelector.getSelectedText().toString());
            dialog.taxSelector.getSelectedText().toString();
            // The typed tax amount is made positive first, whatever sign was entered.
            BigDecimal taxAmount = dialog.calculator.parseAmount(dialog.taxAmountField.getText()).abs();
            // tax type 5 is deducted from the line
            if (tax.getTaxType() == 5L) {
                taxAmount = taxAmount.negate();
            }
            InvoiceItem row = new InvoiceItem();
            row.setItemId(test.getId());
            row.setItemName(test.getName());
            row.setCatalogId(test.getId());
            row.setUnit(test.getUnit());
            row.setRemarks(dialog.remarksField.getFieldText());
            // Quantity and rate are stored as absolute values, so a typed -2 becomes 2.
            row.setQuantity(ValueFormatter.toDecimal(dialog.qtyField.getFieldText()).abs());
            row.setRate(dialog.calculator.parseAmount(dialog.amountField.getFieldText()).abs());
            row.setTaxAmount(taxAmount);
            // Only the exact text NA, after trimming, leaves the line without tax ids; any other
            // text copies the tax's id, ledger and name.
            if (!dialog.taxSelector.getSelectedText().toString().trim().equals("NA")) {
                row.setTaxId(tax.getId());
                row.setTaxLedgerId(tax.getLedgerId());
                row.setTaxName(tax.getName());
            } else {
                row.setTaxId(0L);
                row.setTaxLedgerId(0L);
                row.setTaxName("NA");
            }
            // A line added without a boy can get one later in computeTotal, which fills rows whose
            // boy id is 0.
            if (boy != null) {
                row.setCollectionBoyId(boy.getId());
            }
            // applyTax works on the line with the customer ledger id; validateItem then decides
            // whether the line is added at all.
            BillCalculator.getInstance().applyTax(row, customerAccount.getId());
            if (!InvoiceValidator.validateItem(row, 1, customerAccount.getId())) {
                return;
            }
            dialog.rows.add(row);
        } catch (Exception e) {
            MessageDialogs.showError(dialog, "The row cannot be added. Check the tax, quantity and rate.");
        }
        dialog.table.setData(dialog.rows);
    }

    static void btnSubmitActionPerformed(ProvideServiceDialog dialog, ActionEvent event) {
        dialog.submit();
    }

    /**
     * Only answer 0 from the confirm closes the dialog. The selectors and text fields are reset
     * after disposal, but rows stays as it was.
     */
    static void btnCancelActionPerformed(ProvideServiceDialog dialog, ActionEvent event) {
        if (MessageDialogs.showConfirm(null, "Do you want to close this Dialog ", "cancel") == 0) {
            dialog.dispose();
            dialog.bookSelector.setSelectedText("");
            dialog.itemSelector.setSelectedText("");
            dialog.qtyField.setFieldText("1");
            dialog.amountField.setFieldText("");
            dialog.remarksField.setFieldText("");
        }
    }

    /**
     * Reloads the payment types and, for a non-empty book text, the item list of that book. It
     * then reruns setPersonType, so the suggested tests are filtered against the new book and the
     * query is sent again, and it refreshes the customer selector.
     */
    static void bookSelectorActionPerformed(ProvideServiceDialog dialog, ActionEvent event) {
        BookDetails book = ClientDataCache.getInstance().getBook(dialog.bookSelector.getSelectedText());
        dialog.paymentTypeSelector.setItems(DropdownOptions.getInstance().getPaymentTypes(dialog.paymentTypeSelector, dialog.bookSelector.getSelectedText(), book));
        if (dialog.bookSelector.getSelectedText() != null && dialog.bookSelector.getSelectedText().length() > 0) {
            dialog.itemSelector.setItems(CompletionUiManager.getInstance().getItemList(ClientDataCache.getInstance().getBook(dialog.bookSelector.getSelectedText()).getId(), false));
        }
        dialog.setPersonType(dialog.personType);
        dialog.updateDiscountLedger();
    }

    /**
     * Fills the rate field with the chosen test's formatted price; an empty or unknown item leaves
     * it unchanged.
     */
    static void itemSelectorActionPerformed(ProvideServiceDialog dialog, ActionEvent event) {
        TestCatalogItem test;
        if (!dialog.itemSelector.getSelectedText().isEmpty() && (test = dialog.parentFrame.getTestByName(dialog.itemSelector.getSelectedText())) != null) {
            BigDecimal price = test.getPrice();
            dialog.amountField.setFieldText(AdcNumberFormatter.getDefault().setAmount(price).toString());
        }
    }

    static void remarksFocusGained(ProvideServiceDialog dialog, FocusEvent event) {
        dialog.remarksField.selectContent();
    }

    static void clearAppointActionPerformed(ProvideServiceDialog dialog, ActionEvent event) {
        dialog.saveCheckboxState();
    }

    static void paymentTypeActionPerformed(ProvideServiceDialog dialog, ActionEvent event) {
        dialog.updateDiscountLedger();
    }

    // Derives the discount percentage from the discount amount and the gross total
    static void discountFocusLost(ProvideServiceDialog dialog, FocusEvent event) {
        // Percentage is discount times 100 over the gross, to two decimals, rounded half up: 50 on
        // a gross of 400 gives 12.50. Nothing changes without rows, and the division runs only
        // when the gross compares as 1 against null.
        if (dialog.rows.size() > 0) {
            BigDecimal gross = dialog.rows.stream()
                    .map(row -> ValueFormatter.nullToZero(row.getQuantity()).multiply(ValueFormatter.nullToZero(row.getRate())))
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            if (ValueFormatter.compare(ValueFormatter.nullToZero(gross), null) == 1) {
                dialog.percentageField.setFieldText(ValueFormatter.toDecimal(dialog.discountField.getFieldText()).multiply(new BigDecimal(100))
                        .divide(ValueFormatter.nullToZero(gross), 2, RoundingMode.HALF_UP).toString());
            }
        }
    }

    static void boyMandatoryActionPerformed(ProvideServiceDialog dialog, ActionEvent event) {
        dialog.saveCheckboxState();
    }

    // Derives the discount amount from the percentage and the gross total
    static void percentageFocusLost(ProvideServiceDialog dialog, FocusEvent event) {
        // Runs only when there are rows. It overwrites the discount field, and discountFocusLost
        // overwrites the percentage, so whichever field the user left last sets the other.
        if (dialog.rows.size() > 0) {
            BigDecimal gross = dialog.rows.stream()
                    .map(row -> ValueFormatter.nullToZero(row.getQuantity()).multiply(ValueFormatter.nullToZero(row.getRate())))
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            // The discount is the typed percentage of the gross, rounded for display.
            BigDecimal discount = dialog.calculator.percentAmount(ValueFormatter.toDecimal(dialog.percentageField.getFieldText()), ValueFormatter.nullToZero(gross));
            dialog.discountField.setFieldText(AdcNumberFormatter.getDefault().setAmount(discount).toString());
        }
    }

    static void byTelephonicActionPerformed(ProvideServiceDialog dialog, ActionEvent event) {
        dialog.saveCheckboxState();
    }

    /**
     * For a real tax choice, blocks a blocked tax and then either computes the tax amount or opens
     * the field for manual entry. An empty, "NA" or unknown choice resets the amount to 0.00 and locks it.
     */
    static void taxSelectorActionPerformed(ProvideServiceDialog dialog, ActionEvent event) {
        if (dialog.taxSelector.getSelectedText() != null && dialog.taxSelector.getSelectedText().length() > 0
                && !dialog.taxSelector.getSelectedText().toString().trim().equals("NA")) {
            TaxRate2 tax = ClientDataCache.getInstance().getTaxes().get(dialog.taxSelector.getSelectedText());
            if (tax == null) {
                dialog.taxAmountField.setText("0.00");
                dialog.taxAmountField.setEditable(false);
                return;
            }
            // A tax with a positive id that is marked blocked is refused: its fail message is
            // shown, the selection is cleared and focus returns to the selector.
            if (!tax.equals("NA") && tax != null && tax.getId() > 0L && tax.isBlocked()) {
                ClientUtils.getInstance();
                MessageDialogs.showWarning(null, ClientUtils.concat("This Tax is Blocked \n", tax.getFailMessage()));
                dialog.taxSelector.clearSelection();
                dialog.taxSelector.requestFocus();
                return;
            }
            // tax types 5 and 6 without a rate are entered by hand
            if (tax.getTaxType() != 5L && tax.getTaxType() != 6L || ValueFormatter.compare(tax.getRate(), null) != 0) {
                dialog.taxAmountField.setEditable(false);
                // The computation uses the rate field, the quantity, the tax name and the current
                // tax amount text, and the result is shown formatted.
                BigDecimal taxAmount = BillCalculator.getInstance()
                        .calculateTax(ValueFormatter.toDecimal(dialog.amountField.getFieldText()), dialog.calculator.parseAmount(dialog.qtyField.getFieldText()),
                                tax.getName(), false, ValueFormatter.toDecimal(dialog.taxAmountField.getText()));
                dialog.taxAmountField.setText(AdcNumberFormatter.getDefault().setAmount(taxAmount).toString());
            } else {
                dialog.taxAmountField.setEditable(true);
            }
            BillCalculator.getInstance();
            // For taxes that BillCalculator says need input, focus moves to the tax amount field.
            if (BillCalculator.requiresTaxInput(dialog.taxSelector.getSelectedText())) {
                dialog.taxAmountField.requestFocus();
            }
            return;
        }
        dialog.taxAmountField.setText("0.00");
        dialog.taxAmountField.setEditable(false);
    }

    /**
     * Highlights the field and selects its text on entry; taxAmountFocusLost restores its colours.
     */
    static void taxAmountFocusGained(ProvideServiceDialog dialog, FocusEvent event) {
        ColorPalette.highlight(dialog.taxAmountField, false);
        dialog.taxAmountField.selectAll();
    }

    static void taxAmountFocusLost(ProvideServiceDialog dialog, FocusEvent event) {
        ColorPalette.restore(dialog.taxAmountField, false);
    }
}
