/*
 * Provides the Swing dialog that records a lending transaction between a supplier ledger and a
 * customer ledger. It collects rates, amount, period, frequency, cheque details, dates, worker and
 * remarks, and sends the result through the controller. setMode picks one of four modes: new
 * transaction, assign worker, renew, or principal renew. setMode has to run before
 * loadWorkingMessage or loadTransactionMessage, because both loaders act only when the stored mode
 * matches. As fields change, focus, selection and combo handlers recompute the totals, the due
 * date and the day count. On submit the form is validated and recalculated, and then a fresh
 * TransactionMessage is built, or a loaded TransactionMessage or WorkingMessage is edited, and
 * passed to controller.send.
 */
package com.as.banker;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.LookupCodes;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.Translator;
import com.as.common.messages.ClientUpdateMessage;
import com.as.common.messages.JobMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TransactionMessage;
import com.as.common.messages.WorkingMessage;
import com.as.interfaces.JobWorkerListener;
import com.as.interfaces.MessageListener;
import com.as.interfaces.DataListener;
import com.as.interfaces.CacheListener;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * The dialog is also a listener. In assign-worker mode it registers with the controller and
 * AppCache2 under "DEFINE_WORKING". Its worker and client-delete callbacks reload the worker list.
 */
public class NewTransactionDialog extends javax.swing.JDialog implements MessageListener, JobWorkerListener, DataListener, CacheListener { 

    /**
     * Resolves ledgers by id and by name, registers listeners and sends the finished messages. It
     * is supplied by the caller and never replaced.
     */
    BankerHandler controller;
    /**
     * Taken from ClientDataCache.getMenuState() at construction. It computes interest totals,
     * parses long and amount text for validation, and formats cheque dates for the panel title.
     */
    ValueFormatter calculator;
    /**
     * Holds the raw string given to setMode. Every comparison trims it first, so surrounding
     * spaces do not matter, and null matches no branch.
     */
    String mode;
    /**
     * Set only by loadWorkingMessage and never cleared by clearFields. Once set, it also changes
     * the base date that getTransactionDate returns.
     */
    WorkingMessage workingMessage;
    /**
     * Set only by loadTransactionMessage. A renew submit edits this same object and sends it.
     * clearFields leaves it in place.
     */
    TransactionMessage transactionMessage;
    private JLabel customerLabel;
    private JButton cancelButton;
    /**
     * Disabled after each send. clearFields and enableSubmit turn it back on.
     */
    JButton submitButton;
    /**
     * Its caption depends on the mode: "Incl Interest" for a new transaction and "Return"
     * otherwise. Submit reads its state differently in each mode.
     */
    JCheckBox returnCheckBox;
    LookupField periodTypeField;
    LookupField workerField;
    LookupField customerField;
    /**
     * Holds the three frequency names set in initComponents. A DefaultComboBoxModel selects its
     * first item, so "Daily" is active until something else is chosen.
     */
    JComboBox frequencyCombo;
    LookupField supplierField;
    private JLabel supplierLabel;
    private JLabel daysLabel;
    private JLabel workerLabel;
    private JLabel supplierRateUnitLabel;
    private JLabel customerRateUnitLabel;
    private JLabel ledgerLabel;
    private JLabel supplierAmountLabel;
    private JLabel remarksLabel;
    /**
     * Shows the customer total as text. Submit parses this text back into the amount it sends, so
     * whatever updateTotals last wrote is what gets stored.
     */
    JLabel customerTotalLabel;
    /**
     * The supplier counterpart of customerTotalLabel. It is also parsed back on submit.
     */
    JLabel supplierTotalLabel;
    private JLabel supplierRateLabel;
    private JLabel customerRateLabel;
    private JLabel amountLabel;
    private JLabel dueDateLabel;
    private JLabel totalLabel;
    private JLabel chequeNoLabel;
    private JLabel dateLabel;
    private JLabel periodLabel;
    private JPanel detailPanel;
    private JSeparator separator;
    JTextField amountField;
    JTextField chequeNoField;
    JTextField customerRateField;
    /**
     * The editable date picker. Its date becomes the cheque date on submit. It is the base date
     * for due-date arithmetic only while no message is loaded.
     */
    DateField transactionDate;
    /**
     * Holds the day count from the base date to the due date. updateDueDateFromDays and
     * updateDueDate can also drive the due date from it.
     */
    JTextField daysField;
    /**
     * The due date picker. Period, frequency and day-count handlers rewrite it, and submit
     * requires it to be no earlier than the transaction date picker.
     */
    DateField dueDate;
    JTextField periodField;
    JTextField remarksField;
    JTextField supplierRateField;

    /** Creates the transaction dialog for the given controller. */
    public NewTransactionDialog(BankerHandler controller) {
        // The main application frame from ClientDataCache is the dialog's owner.
        super(ClientDataCache.getInstance().getFrame());
        this.controller = controller;
        calculator = ClientDataCache.getInstance().getMenuState();
        // Every component is created here, so the keyboard bindings and field setup that follow
        // depend on this call coming first.
        initComponents();

        // Ctrl+S submits and Ctrl+W cancels whenever the dialog window has focus, not only when
        // the buttons do.
        KeyStroke keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        // The relay is built with this dialog so the keystroke can reach the dialog's submit
        // handling.
        submitButton.registerKeyboardAction(new FirstBankerDialogRelay(this), keystroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        // The same KeyStroke variable is reused for the cancel binding.
        keystroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        cancelButton.registerKeyboardAction(new EighthBankerDialogRelay(this), keystroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        // The rate, amount, period and cheque-number fields get ColorPalette styling. The focus
        // handlers later call ColorPalette.focusGained and focusLost for the rate, amount and
        // period fields, but not for the cheque-number field.
        ColorPalette.configureField(supplierRateField, true);
        ColorPalette.configureField(customerRateField, true);
        ColorPalette.configureField(amountField, true);
        ColorPalette.configureField(periodField, true);
        ColorPalette.configureField(chequeNoField, true);

        // Choice lists are turned on for the four lookup fields. setMode fills their items later.
        supplierField.setChoiceEnabled(true);
        customerField.setChoiceEnabled(true);
        periodTypeField.setChoiceEnabled(true);
        workerField.setChoiceEnabled(true);

    }

    /**
     * Each mode clears the form and reloads the ledger, period type and worker lists, with
     * "Monthly" as the default period type. Any other mode, or null, leaves the form untouched,
     * and later loads and submit then do nothing mode-specific.
     */
    public final void setMode(String mode) {
        // The mode is stored before any branch is tested, so even an unknown mode replaces the
        // previous one and disables mode-specific work in the loaders and in submit.
        this.mode = mode;
        // The new-transaction branch is the only one that starts with focus on the transaction
        // date editor. It also sets its own panel border.
        if ((this.mode != null) && (mode.trim().equals("New_Transaction"))) {
            clearFields();
            transactionDate.editor.requestFocus();
            AccountListProvider dateHelper;
            // Supplier and customer get the same account name list, so any ledger can be picked on
            // either side. The submit checks stop the two sides being the same ledger.
            supplierField.setItems((dateHelper = AccountListProvider.getInstance()).getAccountNames(false));
            supplierField.setDisplayRows(11);
            AccountListProvider dateHelper0;
            customerField.setItems((dateHelper0 = AccountListProvider.getInstance()).getAccountNames(false));
            customerField.setDisplayRows(11);
            periodTypeField.setItems(LookupCodes.getInstance().getPeriodTypes(false));
            // This default is applied after the items are loaded. A loader called later can
            // replace it with the period type of the loaded transaction.
            periodTypeField.setSelectedText("Monthly");
            returnCheckBox.setText("Incl Interest");
            workerField.setVisible(true);
            // The worker list is reloaded from AppCache2 on every mode change, as well as by the
            // worker callbacks.
            workerField.setItems(AppCache2.getInstance().getWorkerNames(false));
            workerLabel.setVisible(true);

            // formatLabel receives the label's current text. Each setMode call in these three
            // branches therefore reformats the text left by the previous call.
            ledgerLabel.setText(Translator.getInstance().formatLabel(ledgerLabel.getText()));
            customerLabel.setText(Translator.getInstance().formatLabel(customerLabel.getText()));

            detailPanel.setBorder(BankerHandler.createTitledBorder("New Transaction"));
            // Packing after the visibility and item changes lets the dialog resize to the new
            // contents.
            this.pack();
        } else if ((this.mode != null) && (mode.trim().equals("DEFINE_WORKING"))) {
            // Assign-worker mode requests no focus here. loadWorkingMessage moves focus to the
            // worker field once the message is shown.
            clearFields();
            workerField.setVisible(true);
            workerLabel.setVisible(true);

            ledgerLabel.setText(Translator.getInstance().formatLabel(ledgerLabel.getText()));
            customerLabel.setText(Translator.getInstance().formatLabel(customerLabel.getText()));

            AccountListProvider dateHelper;
            supplierField.setItems((dateHelper = AccountListProvider.getInstance()).getAccountNames(false));
            supplierField.setDisplayRows(11);
            AccountListProvider dateHelper0;
            customerField.setItems((dateHelper0 = AccountListProvider.getInstance()).getAccountNames(false));
            customerField.setDisplayRows(11);
            periodTypeField.setItems(LookupCodes.getInstance().getPeriodTypes(false));
            periodTypeField.setSelectedText("Monthly");
            // In this mode, ticking "Return" makes submit use the request type
            // "DEFINE_WORKING_RETURN".
            returnCheckBox.setText("Return");

            workerField.setItems(AppCache2.getInstance().getWorkerNames(false));
            // Only assign-worker mode registers for DEFINE_WORKING messages. The cancel handler
            // removes them again; closing the window any other way does not.
            controller.registerListener("DEFINE_WORKING", this);
            AppCache2.getInstance().addListener("DEFINE_WORKING", this);
            // Sets the window title only. The panel border stays as it was until
            // loadWorkingMessage replaces it with a title that includes the cheque date.
            setTitle("Assign Worker: www.bankerapp.example");
            this.pack();
        } else if ((this.mode != null) && ((mode.trim().equals("RENEW")) || (this.mode.trim().equals("PRINCIPAL_RENEW")))) {
            clearFields();

            ledgerLabel.setText(Translator.getInstance().formatLabel(ledgerLabel.getText()));
            customerLabel.setText(Translator.getInstance().formatLabel(customerLabel.getText()));

            workerField.setVisible(true);
            workerLabel.setVisible(true);
            // Here the checkbox means "Return". For PRINCIPAL_RENEW, submit turns that into the
            // PRINCIPAL_RETURN_TAG transaction type.
            returnCheckBox.setText("Return");

            AccountListProvider dateHelper;
            supplierField.setItems((dateHelper = AccountListProvider.getInstance()).getAccountNames(false));
            supplierField.setDisplayRows(11);
            AccountListProvider dateHelper0;
            customerField.setItems((dateHelper0 = AccountListProvider.getInstance()).getAccountNames(false));
            customerField.setDisplayRows(11);
            periodTypeField.setItems(LookupCodes.getInstance().getPeriodTypes(false));
            periodTypeField.setSelectedText("Monthly");

            workerField.setItems(AppCache2.getInstance().getWorkerNames(false));

            setTitle("Renew Transaction: www.bankerapp.example");
            this.pack();
        }

    }

    /**
     * Recomputes both total labels from amount, rate, period, period type and frequency. The
     * supplier total uses the supplier rate and the customer total uses the customer rate;
     * everything else is shared. The combo items and period type names are turned into codes
     * through LookupCodes before the calculation.
     */
    final void updateTotals() {
        // The rates and the amount are parsed with the static ValueFormatter.parseAmount. The
        // period is parsed by calculator.parseAmount and passed through AdcNumberFormatter. The
        // frequency and period type names are converted to codes before they reach interestAmount,
        // and the result's toString is what the label shows.
        supplierTotalLabel.setText(calculator.interestAmount(ValueFormatter.parseAmount(supplierRateField.getText()),
                ValueFormatter.parseAmount(amountField.getText()), AdcNumberFormatter.getDefault().setAmount(calculator.parseAmount(periodField.getText())),
                LookupCodes.getInstance().toCode(frequencyCombo.getSelectedItem().toString()),
                LookupCodes.getInstance().toCode(periodTypeField.getSelectedText())).toString());
        // The customer total uses the same amount, period, frequency and period type, so only the
        // rate can make the two totals differ.
        customerTotalLabel.setText(calculator.interestAmount(ValueFormatter.parseAmount(customerRateField.getText()),
                ValueFormatter.parseAmount(amountField.getText()), AdcNumberFormatter.getDefault().setAmount(calculator.parseAmount(periodField.getText())), LookupCodes.getInstance().toCode(frequencyCombo.getSelectedItem().toString()),
                LookupCodes.getInstance().toCode(periodTypeField.getSelectedText())).toString());
    }

    /**
     * Writes the day gap between the base date and the due date. A gap of zero or less leaves the
     * field unchanged, so a stale count can remain on screen.
     */
    final void updateDays() {
        // The base date comes from getTransactionDate, not straight from the picker. For example,
        // with a due date earlier than the base date, daysBetween is negative and the field keeps
        // its old text.
        long days = ValueFormatter.daysBetween(getTransactionDate(), dueDate.getDate());
        if (days > 0) {
            daysField.setText(days + "");
        }
    }

    /**
     * Moves the due date to the base date plus the number of days in the days field. A negative or
     * unparsable value puts "0" back in the field and leaves the due date as it was. Zero is
     * accepted here, which puts the due date on the base date itself.
     */
    final void updateDueDateFromDays() {
        try {
            // calculator.parseLong only checks the sign. Integer.parseInt then parses the text
            // again, and it rejects spaces, decimals and values beyond int range by throwing into
            // the catch below.
            if (calculator.parseLong(daysField.getText()) >= 0) {
                dueDate.setDate(DateField.addPeriod(getTransactionDate(), Integer.parseInt(daysField.getText()), "D"));
            } else {
                // For example, "-5" ends up here: the field becomes "0" and the due date keeps its
                // current value.
                daysField.setText("0");
            }
        } catch (Exception exception) {
            daysField.setText("0");
        }
    }

    /**
     * When daysEdited is false and the days field holds a positive number, the days count decides
     * the due date. Otherwise the period field is added in the unit chosen in the frequency combo:
     * Daily uses "D", Monthly uses "M" and Yearly uses "Y". Any failure, such as a non-integer
     * period or a null date, resets the period field to "0" instead of changing the due date.
     */
    private void updateDueDate(boolean daysEdited) {
        try {
            // Submit passes false so that a days value the user typed is kept. Focus and frequency
            // handlers pass true so that the period and frequency drive the date.
            if ((!daysEdited) && (calculator.parseLong(daysField.getText()) > 0)) {
                // This is the same days-based rule that updateDueDateFromDays applies.
                dueDate.setDate(DateField.addPeriod(getTransactionDate(), Integer.parseInt(daysField.getText()), "D"));
            } else if (frequencyCombo.getSelectedItem().toString().equals("Daily")) {
                // For example, with period "3" and "Monthly" selected, the Monthly branch calls
                // addPeriod(base, 3, "M"). A frequency name outside these three leaves the due
                // date unchanged.
                dueDate.setDate(DateField.addPeriod(getTransactionDate(), Integer.parseInt(periodField.getText()), "D"));
            } else if (frequencyCombo.getSelectedItem().toString().equals("Monthly")) {
                dueDate.setDate(DateField.addPeriod(getTransactionDate(), Integer.parseInt(periodField.getText()), "M"));
            } else if (frequencyCombo.getSelectedItem().toString().equals("Yearly")) {
                dueDate.setDate(DateField.addPeriod(getTransactionDate(), Integer.parseInt(periodField.getText()), "Y"));
            }

        } catch (Throwable exception) {
            // Because Throwable is caught, a null date from getTransactionDate or an unparsable
            // period both reset only the period field.
            periodField.setText("0");
        }

    }

    /**
     * Acts only in DEFINE_WORKING or RENEW mode. Before the fields are filled, the transaction's
     * current due date is copied into its previous due date. If the message has a last
     * transaction, that transaction's period type, frequency, rates, due date and period override
     * the values just loaded.
     */
    public final void loadWorkingMessage(WorkingMessage WorkingMessage) {
        // The parameter is named WorkingMessage. PRINCIPAL_RENEW is not accepted here, so only
        // loadTransactionMessage can load a principal renewal.
        if ((this.mode != null) && ((mode.trim().equals("DEFINE_WORKING")) || (this.mode.trim().equals("RENEW")))) {
            this.workingMessage = WorkingMessage;
            // This edits the caller's message object, so the previous due date is recorded even if
            // the dialog is closed without submitting.
            this.workingMessage.getTransaction().setPreviousDueDate(this.workingMessage.getTransaction().getDueDate());
            // findById must return a ledger for each id; its name is what appears in the field.
            supplierField.setSelectedText(controller.findById(this.workingMessage.getTransaction().getSupplierId()).getName());
            customerField.setSelectedText(controller.findById(this.workingMessage.getTransaction().getCustomerId()).getName());
            // Fields not set here, such as the rates and remarks, keep the values left by setMode
            // unless the last transaction fills them below.
            chequeNoField.setText(this.workingMessage.getTransaction().getChequeNo());
            amountField.setText(AdcNumberFormatter.getDefault().setAmount(
                    this.workingMessage.getTransaction().getAmount()).toString());
            dueDate.setDate(this.workingMessage.getTransaction().getDueDate());
            frequencyCombo.setSelectedItem(LookupCodes.getInstance().toName(this.workingMessage.getTransaction().getFrequency()));
            periodTypeField.setSelectedText(LookupCodes.getInstance().toName(this.workingMessage.getTransaction().getPeriodType()));
            // Concatenating with an empty string turns the long period into plain decimal text,
            // which the period parsers and Integer.parseInt read back.
            periodField.setText(this.workingMessage.getTransaction().getPeriod() + "");
            // Without a last transaction, the rate fields keep whatever they held before, which
            // after setMode is the empty text from clearFields.
            if (this.workingMessage.getLastTransaction() != null) {
                periodTypeField.setSelectedText(LookupCodes.getInstance().toName(this.workingMessage.getLastTransaction().getPeriodType()));
                frequencyCombo.setSelectedItem(LookupCodes.getInstance().toName(this.workingMessage.getLastTransaction().getFrequency()));
                supplierRateField.setText(AdcNumberFormatter.getDefault().setAmount(
                        this.workingMessage.getLastTransaction().getSupplierRate()).toString());
                customerRateField.setText(AdcNumberFormatter.getDefault().setAmount(
                        this.workingMessage.getLastTransaction().getCustomerRate()).toString());
                dueDate.setDate(this.workingMessage.getLastTransaction().getDueDate());
                periodField.setText(this.workingMessage.getLastTransaction().getPeriod() + "");
            }

            // The totals come first and the days second. The days count uses this message's cheque
            // date as the base unless a transaction message was loaded earlier, since
            // getTransactionDate checks that first.
            updateTotals();
            updateDays();

            // The cheque date appears only in the panel title. The editable transaction date
            // picker still shows the date that clearFields set.
            if (mode.trim().equals("DEFINE_WORKING")) {
                detailPanel.setBorder(BankerHandler.createTitledBorder(
                        "Assign Worker  { Chq Dtd: " + calculator.formatDate(
                        this.workingMessage.getTransaction().getChequeDate()) + " }"));

                workerField.requestFocus();
            } else {
                detailPanel.setBorder(BankerHandler.createTitledBorder(
                        "Renew Transaction { Chq Dtd: " + calculator.formatDate(
                        this.workingMessage.getTransaction().getChequeDate()) + " }"));

                transactionDate.editor.requestFocus();
            }
        }
    }

    /**
     * Acts only in RENEW or PRINCIPAL_RENEW mode, and stores the message itself so that submit
     * edits it in place. The worker is filled in only for a positive worker id.
     */
    public final void loadTransactionMessage(TransactionMessage transactionMessage) {
        // Only RENEW and PRINCIPAL_RENEW are accepted. A call in any other mode leaves both the
        // form and the stored message untouched.
        if ((this.mode != null) && ((mode.trim().equals("RENEW")) || (this.mode.trim().equals("PRINCIPAL_RENEW")))) {
            this.transactionMessage = transactionMessage;
            // Like the working-message loader, this writes the current due date into the caller's
            // message as its previous due date.
            this.transactionMessage.setPreviousDueDate(transactionMessage.getDueDate());
            supplierField.setSelectedText(controller.findById(this.transactionMessage.getSupplierId()).getName());
            customerField.setSelectedText(controller.findById(this.transactionMessage.getCustomerId()).getName());
            chequeNoField.setText(this.transactionMessage.getChequeNo());
            amountField.setText(AdcNumberFormatter.getDefault().setAmount(
                    this.transactionMessage.getAmount()).toString());
            dueDate.setDate(this.transactionMessage.getDueDate());
            // Frequency and period type are stored as codes. LookupCodes turns them back into the
            // display names that the combo and lookup field contain.
            frequencyCombo.setSelectedItem(LookupCodes.getInstance().toName(this.transactionMessage.getFrequency()));
            periodTypeField.setSelectedText(LookupCodes.getInstance().toName(this.transactionMessage.getPeriodType()));
            periodField.setText(this.transactionMessage.getPeriod() + "");

            supplierRateField.setText(AdcNumberFormatter.getDefault().setAmount(
                    this.transactionMessage.getSupplierRate()).toString());
            customerRateField.setText(AdcNumberFormatter.getDefault().setAmount(
                    this.transactionMessage.getCustomerRate()).toString());

            // A worker id of zero or below is skipped, so no lookup is made for it and the worker
            // field keeps its previous selection.
            if (transactionMessage.getWorkerId() > 0) {
                workerField.setSelectedText(controller.findById(this.transactionMessage.getWorkerId()).getName());
            }
            remarksField.setText(this.transactionMessage.getRemarks());

            // Only PRINCIPAL_RENEW changes the panel border here. A RENEW load through this method
            // keeps the border that was already there.
            if (mode.trim().equals("PRINCIPAL_RENEW")) {
                detailPanel.setBorder(BankerHandler.createTitledBorder(
                        "Renew Principal { Chq Dtd: " + calculator.formatDate(
                        this.transactionMessage.getChequeDate()) + " }"));

                // The renew path requests focus on the transaction date right below this line, so
                // the final focus is there and not on the worker field.
                workerField.requestFocus();
            }

            // Recalculation runs after all fields are filled. The base date for the days count is
            // this message's cheque date.
            updateTotals();
            updateDays();
            transactionDate.editor.requestFocus();
        }
    }

    /**
     * Resets the form to a blank state: both dates become today, amounts become "0.00", and period
     * and days become "0". The submit button is re-enabled, and supplier and customer names are
     * left as they are.
     */
    public final void clearFields() {
        // The rate fields are emptied, not set to "0.00", so a submit without new rates fails the
        // rate checks.
        supplierRateField.setText("");
        customerRateField.setText("");
        chequeNoField.setText("");
        periodField.setText("0");
        daysField.setText("0");
        transactionDate.setDate(new Date());
        dueDate.setDate(new Date());
        amountField.setText("0.00");
        supplierTotalLabel.setText("0.00");
        customerTotalLabel.setText("0.00");
        submitButton.setEnabled(true);
        // The loaded messages, the combo selection, the worker, the remarks and the period type
        // are not reset here. They keep their values into the next use of the form.
        returnCheckBox.setSelected(false);
    }

    /**
     * Re-enables submit without touching any field, unlike clearFields, so the same entries can be
     * sent again.
     */
    public final void enableSubmit() {
        submitButton.setEnabled(true);
    }

    /** Builds the form's components and layout. */
    @SuppressWarnings("unchecked")
    private void initComponents()
    {

        // Every component is constructed before any property or listener is set, because the
        // listeners and the layout refer to fields that must already exist.
        detailPanel = new javax.swing.JPanel();
        supplierLabel = new javax.swing.JLabel();
        supplierField = new com.as.client.asui.common.LookupField();
        customerLabel = new javax.swing.JLabel();
        customerField = new com.as.client.asui.common.LookupField();
        supplierRateLabel = new javax.swing.JLabel();
        customerRateLabel = new javax.swing.JLabel();
        amountLabel = new javax.swing.JLabel();
        dueDateLabel = new javax.swing.JLabel();
        totalLabel = new javax.swing.JLabel();
        supplierRateField = new javax.swing.JTextField();
        customerRateField = new javax.swing.JTextField();
        amountField = new javax.swing.JTextField();
        dateLabel = new javax.swing.JLabel();
        periodLabel = new javax.swing.JLabel();
        periodField = new javax.swing.JTextField();
        daysLabel = new javax.swing.JLabel();
        daysField = new javax.swing.JTextField();
        chequeNoField = new javax.swing.JTextField();
        supplierRateUnitLabel = new javax.swing.JLabel();
        customerRateUnitLabel = new javax.swing.JLabel();
        periodTypeField = new com.as.client.asui.common.LookupField();
        submitButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dueDate = new com.as.client.asui.common.DateField();
        separator = new javax.swing.JSeparator();
        transactionDate = new com.as.client.asui.common.DateField();
        ledgerLabel = new javax.swing.JLabel();
        supplierAmountLabel = new javax.swing.JLabel();
        customerTotalLabel = new javax.swing.JLabel();
        supplierTotalLabel = new javax.swing.JLabel();
        workerField = new com.as.client.asui.common.LookupField();
        chequeNoLabel = new javax.swing.JLabel();
        workerLabel = new javax.swing.JLabel();
        frequencyCombo = new javax.swing.JComboBox<String>();
        returnCheckBox = new javax.swing.JCheckBox();
        remarksLabel = new javax.swing.JLabel();
        remarksField = new javax.swing.JTextField();

        // Closing from the window frame disposes the dialog straight away, without the
        // confirmation that the cancel button asks for.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // The initial border title comes from the resource bundle for this class. setMode and the
        // loaders replace it with titles built in code.
        detailPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        supplierLabel.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.jLabel1.text")); // NOI18N

        // Supplier and customer selections each get their own relay, constructed with this dialog,
        // so they can trigger the duplicate-party warnings.
        supplierField.addSelectionListener(new NinthBankerDialogRelay(this));

        customerLabel.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.Customer.text")); // NOI18N

        customerField.addSelectionListener(new FormActionListener(this));

        supplierRateLabel.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.jLabel2.text")); // NOI18N

        customerRateLabel.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.jLabel3.text")); // NOI18N

        amountLabel.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.jLabel4.text")); // NOI18N

        dueDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        dueDateLabel.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.jLabel5.text")); // NOI18N

        totalLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        totalLabel.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.jLabel6.text")); // NOI18N

        // The two rate fields and the amount field take their starting text from the same bundle
        // key, so they begin with the same content.
        supplierRateField.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.txtAmount.text")); // NOI18N
        // Each focus-sensitive field gets its own handler object. Those handlers call back into
        // the matching FocusGained and FocusLost methods further down.
        supplierRateField.addFocusListener(new FormFocusHandlerA(this));

        customerRateField.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.txtAmount.text")); // NOI18N
        customerRateField.addFocusListener(new FormFocusHandlerB(this));

        amountField.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.txtAmount.text")); // NOI18N
        amountField.setToolTipText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.txtAmount.toolTipText")); // NOI18N
        amountField.addFocusListener(new FormFocusHandlerC(this));

        dateLabel.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.jLabel8.text")); // NOI18N

        periodLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        periodLabel.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.jLabel9.text")); // NOI18N

        periodField.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.txtPeriod.text")); // NOI18N
        periodField.addFocusListener(new FormFocusHandlerD(this));

        daysLabel.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.jLabel10.text")); // NOI18N

        // Day counts are aligned to the trailing edge, like other numeric entries.
        daysField.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        daysField.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.txtDays.text")); // NOI18N
        daysField.addFocusListener(new FormFocusHandlerE(this));

        // The cheque-number field also takes its starting text from the amount bundle key.
        chequeNoField.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.txtAmount.text")); // NOI18N
        chequeNoField.addFocusListener(new FirstBankerDialogFocusRelay(this));

        supplierRateUnitLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        supplierRateUnitLabel.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.jLabel12.text")); // NOI18N

        customerRateUnitLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        customerRateUnitLabel.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.jLabel13.text")); // NOI18N

        // A change of period type only recalculates the totals. It does not move the due date.
        periodTypeField.addSelectionListener(new SecondBankerDialogRelay(this));

        submitButton.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.btnSubmit.text")); // NOI18N
        submitButton.setToolTipText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.btnSubmit.toolTipText")); // NOI18N
        submitButton.addActionListener(new ThirdBankerDialogRelay(this));

        cancelButton.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.btnCancel.text")); // NOI18N
        cancelButton.setToolTipText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.btnCancel.toolTipText")); // NOI18N
        cancelButton.addActionListener(new FourthBankerDialogRelay(this));

        ledgerLabel.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.jLabel14.text")); // NOI18N

        supplierAmountLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        supplierAmountLabel.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.jLabel15.text")); // NOI18N

        customerTotalLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        customerTotalLabel.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.jLabel17.text")); // NOI18N

        supplierTotalLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        supplierTotalLabel.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.jLabel19.text")); // NOI18N

        workerField.addSelectionListener(new FifthBankerDialogRelay(this));

        chequeNoLabel.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.jLabel7.text")); // NOI18N

        workerLabel.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.jLabel11.text")); // NOI18N

        // These three strings are matched literally in updateDueDate and mapped to codes through
        // LookupCodes, so all of them have to change together.
        frequencyCombo.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[]
        {
            "Daily", "Monthly", "Yearly"
        }));
        // The frequency relay triggers the totals, due date and days refresh in
        // frequencyComboActionPerformed.
        frequencyCombo.addActionListener(new SixthBankerDialogRelay(this));

        returnCheckBox.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.chkReturn.text")); // NOI18N
        // The checkbox has a listener, but submit only reads its state at send time.
        returnCheckBox.addActionListener(new SeventhBankerDialogRelay(this));

        remarksLabel.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.jLabel16.text")); // NOI18N

        remarksField.setText(org.openide.util.NbBundle.getMessage(NewTransactionDialog.class, "NewTransaction.txtRemarks.text")); // NOI18N
        remarksField.addFocusListener(new BankerDialogFocusRelay(this));

        // The horizontal layout uses a label column, a column of main fields at preferred width
        // 138, and a right-hand area with rates, totals, period, due date and the buttons. The
        // date label and the supplier rate label are placed in separate rows at a fixed gap of
        // 216.
        javax.swing.GroupLayout detailPanelLayout = new javax.swing.GroupLayout(detailPanel);
        detailPanel.setLayout(detailPanelLayout);
        detailPanelLayout.setHorizontalGroup(
                detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(detailPanelLayout.createSequentialGroup()
                .addGroup(detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(detailPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(remarksLabel)
                .addComponent(supplierLabel)
                .addComponent(ledgerLabel)
                .addComponent(customerLabel)
                .addComponent(amountLabel)
                .addComponent(chequeNoLabel)
                .addComponent(workerLabel))
                .addGap(18, 18, 18)
                .addGroup(detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(transactionDate, javax.swing.GroupLayout.PREFERRED_SIZE, 138, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(supplierField, javax.swing.GroupLayout.PREFERRED_SIZE, 138, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(customerField, javax.swing.GroupLayout.PREFERRED_SIZE, 138, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE, 138, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(chequeNoField, javax.swing.GroupLayout.PREFERRED_SIZE, 138, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(workerField, javax.swing.GroupLayout.PREFERRED_SIZE, 138, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(remarksField, javax.swing.GroupLayout.PREFERRED_SIZE, 138, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(detailPanelLayout.createSequentialGroup()
                .addGroup(detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(periodLabel)
                .addComponent(customerRateLabel)
                .addComponent(dueDateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 74, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(periodTypeField, javax.swing.GroupLayout.PREFERRED_SIZE, 127, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(detailPanelLayout.createSequentialGroup()
                .addGroup(detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                .addComponent(customerRateField, javax.swing.GroupLayout.PREFERRED_SIZE, 67, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(supplierRateField, javax.swing.GroupLayout.PREFERRED_SIZE, 67, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                .addComponent(supplierRateUnitLabel)
                .addComponent(customerRateUnitLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                .addComponent(supplierAmountLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(totalLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                .addComponent(supplierTotalLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(customerTotalLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 44, Short.MAX_VALUE)))
                .addGroup(detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                .addGroup(javax.swing.GroupLayout.Alignment.LEADING, detailPanelLayout.createSequentialGroup()
                .addComponent(dueDate, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(daysLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(daysField, javax.swing.GroupLayout.DEFAULT_SIZE, 34, Short.MAX_VALUE))
                .addGroup(javax.swing.GroupLayout.Alignment.LEADING, detailPanelLayout.createSequentialGroup()
                .addComponent(periodField, javax.swing.GroupLayout.PREFERRED_SIZE, 65, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(frequencyCombo, 0, 111, Short.MAX_VALUE))
                .addGroup(detailPanelLayout.createSequentialGroup()
                .addComponent(submitButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(cancelButton)))))
                .addComponent(returnCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 61, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(42, 42, 42))
                .addGroup(detailPanelLayout.createSequentialGroup()
                .addGap(216, 216, 216)
                .addComponent(dateLabel))
                .addGroup(detailPanelLayout.createSequentialGroup()
                .addGap(216, 216, 216)
                .addComponent(supplierRateLabel))
                .addComponent(separator, javax.swing.GroupLayout.PREFERRED_SIZE, 468, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // Transaction date, supplier and customer get equal widths, which keeps the first three
        // rows aligned.
        detailPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[]
                {
                    customerField, supplierField, transactionDate
                });

        // Vertically the rows run: transaction date with period type, supplier with its rate and
        // total, customer with its rate and total, a separator, period with amount, due date with
        // days and cheque number, worker with the checkbox, then remarks with the buttons.
        detailPanelLayout.setVerticalGroup(
                detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(detailPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(supplierLabel)
                .addComponent(transactionDate, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(dateLabel)
                .addComponent(periodTypeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(supplierField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(supplierRateLabel)
                .addComponent(supplierRateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(ledgerLabel)
                .addComponent(supplierTotalLabel)
                .addComponent(totalLabel)
                .addComponent(supplierRateUnitLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(customerField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(customerRateLabel)
                .addComponent(customerRateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(customerLabel)
                .addComponent(customerTotalLabel)
                .addComponent(supplierAmountLabel)
                .addComponent(customerRateUnitLabel))
                .addGap(13, 13, 13)
                .addComponent(separator, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(11, 11, 11)
                .addGroup(detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(periodLabel)
                .addComponent(periodField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(frequencyCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(amountLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(dueDateLabel)
                .addComponent(dueDate, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(daysLabel)
                .addComponent(daysField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(chequeNoField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(chequeNoLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(workerField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(workerLabel)
                .addComponent(returnCheckBox, javax.swing.GroupLayout.PREFERRED_SIZE, 15, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(remarksField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(remarksLabel))
                .addGroup(detailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(submitButton)
                .addComponent(cancelButton)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // These vertical links give the rate fields, the amount field and one unit label the same
        // height.
        detailPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[]
                {
                    customerRateUnitLabel, amountField, customerRateField, supplierRateField
                });

        detailPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[]
                {
                    chequeNoField, daysField, periodField
                });

        // Matches the heights of the three lookup and date fields across the top rows, mirroring
        // the horizontal link above.
        detailPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[]
                {
                    customerField, supplierField, transactionDate
                });

        // The content pane holds only the detail panel, at a preferred width of 515.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(detailPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 515, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(detailPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        // Sizes the dialog from the layout's preferred sizes before any mode is applied. setMode
        // packs again afterwards.
        pack();
    }

    /**
     * Both worker callbacks reload the worker list so that newly created or deleted workers show
     * up in the field.
     */
    public void job_worker_created_sucessfully(JobMessage jobMessage) {
        workerField.setItems(AppCache2.getInstance().getWorkerNames(false));
    }

    /**
     * A failed worker creation leaves the worker list as it was.
     */
    public void job_worker_created_failed(JobMessage jobMessage) {
    }

    public void clientdeleteupdatereceived(ClientUpdateMessage message) {
        // Reloads the list from AppCache2, so the choices show whatever that cache holds when the
        // message arrives.
        workerField.setItems(AppCache2.getInstance().getWorkerNames(false));
    }

    /**
     * The date that due dates and day counts are measured from. A loaded transaction's cheque date
     * wins, then a loaded working message's transaction, and only with neither loaded is the date
     * picker used. In renew and assign modes, editing the transaction date picker therefore does
     * not move the due date or the days count.
     */
    final Date getTransactionDate() {
        if (transactionMessage != null) {
            return transactionMessage.getChequeDate();
        } else if (!(workingMessage == null || workingMessage.getTransaction() == null)) {
            return workingMessage.getTransaction().getChequeDate();
        } else {
            return transactionDate.getDate();
        }
    }

    // Event handlers invoked by the form's listener classes.

    void submitButtonActionPerformed(ActionEvent evt) {
        // Validation and recalculation run only in the four known modes. With any other mode, or
        // null, the code skips straight to the ledger name checks.
        if ((this.mode != null) && ((mode.trim().equals("New_Transaction")) || (mode.trim().equals("DEFINE_WORKING"))
                || (mode.trim().equals("RENEW")) || (mode.trim().equals("PRINCIPAL_RENEW")))) {
            // The checks run in order and stop at the first failure, focusing the offending field.
            // Rates and the amount must parse to more than zero. Period and days only need to be
            // non-zero.
            if (customerField.getSelectedText() != null && supplierField.getSelectedText() != null
                    && customerField.getSelectedText().trim().equals(supplierField.getSelectedText().trim())) {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Supplier and Customer cannot be Same");
                return;
            }
            // The length test comes first, so parseAmount never sees empty text. For example,
            // "0.00" or "-1" fails the compare and is rejected.
            if (supplierRateField.getText().length() == 0
                    || ValueFormatter.compare(ValueFormatter.parseAmount(supplierRateField.getText()), BigDecimal.ZERO) <= 0) {
                MessageDialogs.showWarning(this, "Enter Valid Supplier Rate");
                supplierRateField.requestFocus();
                supplierRateField.selectAll();
                return;
            }
            if (customerRateField.getText().length() == 0
                    || ValueFormatter.compare(ValueFormatter.parseAmount(customerRateField.getText()), BigDecimal.ZERO) <= 0) {
                MessageDialogs.showWarning(this, "Enter Valid Customer Rate");
                customerRateField.requestFocus();
                customerRateField.selectAll();
                return;
            }
            if (amountField.getText().length() == 0
                    || ValueFormatter.compare(ValueFormatter.parseAmount(amountField.getText()), BigDecimal.ZERO) <= 0) {
                MessageDialogs.showWarning(this, "Enter Valid Amount");
                amountField.requestFocus();
                amountField.selectAll();
                return;
            }
            // calculator.parseLong decides the value, so only text that parses to zero is rejected
            // here.
            if (calculator.parseLong(periodField.getText()) == 0) {
                MessageDialogs.showWarning(this, "Enter Valid Period");
                periodField.requestFocus();
                periodField.selectAll();
                return;
            }
            // Only emptiness is checked, so a cheque number made only of spaces is accepted.
            if (chequeNoField.getText().length() == 0) {
                MessageDialogs.showWarning(this, "Enter Cheque No.");
                chequeNoField.requestFocus();
                chequeNoField.selectAll();
                return;
            }
            // This compares against the picker date, not getTransactionDate(), so in renew modes
            // the check uses whatever the picker currently shows.
            if (dueDate.getDate().compareTo(transactionDate.getDate()) == -1) {
                MessageDialogs.showWarning(this, "Enter Valid Due Date");
                dueDate.requestFocus();
                return;
            }
            if (calculator.parseLong(daysField.getText()) == 0) {
                MessageDialogs.showWarning(this, "Enter Valid Days");
                daysField.requestFocus();
                daysField.selectAll();
                return;
            }
            // These steps rebuild the due date, days and totals from the validated inputs, so the
            // values sent are consistent even if no focus-lost handler ran after the last edit.
            // For example, with days = 30 and a base date of 1 March, the due date becomes 31
            // March and the days field then reads 30 again.
            updateDueDate(false);
            updateDays();
            updateDueDateFromDays();
            updateTotals();
        }
        // This point is reached in every mode, including when mode is null. Both names must match
        // a ledger before anything is sent.
        LedgerAccount supplier = controller.findByName(supplierField.getSelectedText());
        // findByName returns null when no ledger matches. The warning then puts focus back on the
        // supplier field so the name can be corrected.
        if (supplier == null) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Enter Valid Supplier Name.");
            supplierField.requestFocus();
            return;
        }
        LedgerAccount customer = controller.findByName(customerField.getSelectedText());
        if (customer == null) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Enter Valid Customer Name.");
            customerField.requestFocus();
            return;
        }
        TransactionMessage transaction;
        // Only this branch creates a new message. The cheque date comes from the picker, not from
        // getTransactionDate.
        if (this.mode != null && mode.trim().equals("New_Transaction")) {
            transaction = new TransactionMessage();
            transaction.setChequeDate(transactionDate.getDate());
            transaction.setCustomerId(customer.getId());
            transaction.setSupplierId(supplier.getId());
            transaction.setDueDate(dueDate.getDate());
            // Long.parseLong needs plain digit text in the days and period fields. The
            // recalculation above normally leaves them in that form.
            transaction.setDays(Long.parseLong(daysField.getText()));
            transaction.setChequeNo(chequeNoField.getText());
            transaction.setCustomerRate(ValueFormatter.parseAmount(customerRateField.getText()));
            transaction.setSupplierRate(ValueFormatter.parseAmount(supplierRateField.getText()));
            transaction.setAmount(ValueFormatter.parseAmount(amountField.getText()));
            transaction.setPeriod(Long.parseLong(periodField.getText()));
            transaction.setPeriodType(LookupCodes.getInstance().toCode(periodTypeField.getSelectedText()));
            transaction.setFrequency(LookupCodes.getInstance().toCode(frequencyCombo.getSelectedItem().toString()));
            // The totals sent are the label texts written by updateTotals, parsed again and passed
            // through AdcNumberFormatter.
            transaction.setSupplierTotal(AdcNumberFormatter.getDefault().setAmount(calculator.parseAmount(supplierTotalLabel.getText())));
            transaction.setCustomerTotal(AdcNumberFormatter.getDefault().setAmount(calculator.parseAmount(customerTotalLabel.getText())));
            // Every message from this branch is typed "PRINCIPAL", whether or not the interest
            // checkbox is ticked.
            transaction.setTransactionType("PRINCIPAL");
            // A worker is optional for a new transaction. If the name matches no ledger, no worker
            // id is set.
            LedgerAccount worker = controller.findByName(workerField.getSelectedText());
            if (worker != null) {
                transaction.setWorkerId(worker.getId());
            }
            // In this mode the checkbox reads "Incl Interest". Ticking it marks the transaction as
            // a duplicate request and requires a ledger named exactly "Interest"; if that ledger
            // is missing, nothing is sent.
            if (returnCheckBox.isSelected()) {
                transaction.setDuplicateRequest(true);
                LedgerAccount interest = controller.findByName("Interest");
                if (interest == null) {
                    MessageDialogs.showError(this, "Interest Ledger not Found.\n Please create a new and Try Again");
                    return;
                }
                transaction.setSis_id(interest.getId());
            }
            // Remarks are copied as typed, including empty text.
            transaction.setRemarks(remarksField.getText());
        } else {
            // Assign-worker mode writes the form back into the loaded working message and sends it
            // through submitWorking. It returns before the submitTransaction call at the end, so
            // the submit button stays enabled. A valid worker and the "Interest" ledger are both
            // required.
            if (this.mode != null && mode.trim().equals("DEFINE_WORKING")) {
                // Unlike a new transaction, assign-worker mode rejects a worker name that matches
                // no ledger.
                LedgerAccount worker = controller.findByName(workerField.getSelectedText());
                if (worker == null) {
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Enter Valid Boy Name.");
                    workerField.requestFocus();
                    return;
                }
                // Without a loaded working message, this branch sends nothing and shows no
                // warning.
                if (workingMessage != null) {
                    LedgerAccount interest = controller.findByName("Interest");
                    if (interest == null) {
                        MessageDialogs.showError(this,
                                "Interest Ledger not Found.\n Please create a new and Try Again");
                        return;
                    }
                    // The cheque date written back comes from the picker, so it replaces the
                    // cheque date that getTransactionDate had been using as the base date.
                    workingMessage.getTransaction().setChequeDate(transactionDate.getDate());
                    workingMessage.getTransaction().setCustomerId(customer.getId());
                    workingMessage.getTransaction().setSupplierId(supplier.getId());
                    workingMessage.getTransaction().setDueDate(dueDate.getDate());
                    workingMessage.getTransaction().setDays(Long.parseLong(daysField.getText()));
                    workingMessage.getTransaction().setChequeNo(chequeNoField.getText());
                    workingMessage.getTransaction().setCustomerRate(ValueFormatter.parseAmount(customerRateField.getText()));
                    workingMessage.getTransaction().setSupplierRate(ValueFormatter.parseAmount(supplierRateField.getText()));
                    workingMessage.getTransaction().setAmount(ValueFormatter.parseAmount(amountField.getText()));
                    workingMessage.getTransaction().setPeriod(Long.parseLong(periodField.getText()));
                    workingMessage.getTransaction().setPeriodType(LookupCodes.getInstance().toCode(periodTypeField.getSelectedText()));
                    workingMessage.getTransaction().setFrequency(LookupCodes.getInstance().toCode(frequencyCombo.getSelectedItem().toString()));
                    workingMessage.getTransaction().setWorkerId(worker.getId());
                    workingMessage.getTransaction().setSupplierTotal(AdcNumberFormatter.getDefault().setAmount(calculator.parseAmount(supplierTotalLabel.getText())));
                    workingMessage.getTransaction().setCustomerTotal(AdcNumberFormatter.getDefault().setAmount(calculator.parseAmount(customerTotalLabel.getText())));
                    // The interest ledger id goes on the working message itself, while the worker
                    // and ledger ids go on its transaction.
                    workingMessage.setInterestLedgerId(interest.getId());
                    // The "Return" checkbox only changes the request type string; the rest of the
                    // message is the same either way.
                    if (returnCheckBox.isSelected()) {
                        workingMessage.setRequestType("DEFINE_WORKING_RETURN");
                    } else {
                        workingMessage.setRequestType("DEFINE_WORKING");
                    }
                    workingMessage.setModuleName("BANKER");
                    // The working message is sent here directly, so the shared send at the end of
                    // the method is never reached.
                    controller.send(workingMessage);
                }
                return;
            }
            // Any mode other than RENEW and PRINCIPAL_RENEW, including null, stops here after the
            // ledger checks, without sending.
            if (this.mode == null || !mode.trim().equals("RENEW") && !mode.trim().equals("PRINCIPAL_RENEW")) {
                return;
            }
            // RENEW and PRINCIPAL_RENEW edit the loaded transaction in place. When a working
            // message was loaded, a clone of its last transaction is edited instead, and the new
            // due date must be strictly later than that transaction's due date.
            transaction = transactionMessage;
            // The last-transaction path is taken only when a working message was loaded and has a
            // last transaction. Otherwise the loaded transaction message is edited directly.
            if (workingMessage != null && workingMessage.getLastTransaction() != null) {
                transaction = (TransactionMessage) workingMessage.getLastTransaction().clone();
                if (dueDate.getDate().compareTo(transaction.getDueDate()) != 1) {
                    MessageDialogs.showWarning(this, "Previous Due Date: \nThe both due dates cannot be same.");
                    return;
                }
            }
            // In a renew mode with neither message loaded, nothing is sent.
            if (transaction == null) {
                return;
            }
            // The picker date replaces the loaded cheque date, which getTransactionDate had used
            // as the base date for the days and due date.
            transaction.setChequeDate(transactionDate.getDate());
            transaction.setCustomerId(customer.getId());
            transaction.setSupplierId(supplier.getId());
            transaction.setDueDate(dueDate.getDate());
            transaction.setDays(Long.parseLong(daysField.getText()));
            transaction.setChequeNo(chequeNoField.getText());
            transaction.setCustomerRate(ValueFormatter.parseAmount(customerRateField.getText()));
            transaction.setSupplierRate(ValueFormatter.parseAmount(supplierRateField.getText()));
            transaction.setAmount(ValueFormatter.parseAmount(amountField.getText()));
            // Unlike the other two branches, these totals are parsed directly and not passed
            // through AdcNumberFormatter.
            transaction.setCustomerTotal(ValueFormatter.parseAmount(customerTotalLabel.getText()));
            transaction.setSupplierTotal(ValueFormatter.parseAmount(supplierTotalLabel.getText()));
            // Period, period type and frequency are written after the totals, but the totals
            // already reflect them through updateTotals.
            transaction.setPeriod(Long.parseLong(periodField.getText()));
            transaction.setPeriodType(LookupCodes.getInstance().toCode(periodTypeField.getSelectedText()));
            transaction.setFrequency(LookupCodes.getInstance().toCode(frequencyCombo.getSelectedItem().toString()));
            // The mode string itself becomes the transaction type. PRINCIPAL_RENEW with "Return"
            // ticked is then re-tagged as PRINCIPAL_RETURN_TAG.
            transaction.setTransactionType(mode);
            // The interest ledger is looked up only after all the form values are written. If it
            // is missing, the message has already been changed but is not sent.
            LedgerAccount interest = controller.findByName("Interest");
            if (interest == null) {
                MessageDialogs.showError(this, "Interest Ledger not Found.\n Please create a new and Try Again");
                return;
            }
            transaction.setSis_id(interest.getId());
            transaction.setRemarks(remarksField.getText());
            // The retag runs after the mode-based type is set, so it overrides it only when both
            // conditions hold.
            if (mode.trim().equals("PRINCIPAL_RENEW") && returnCheckBox.isSelected()) {
                transaction.setTransactionType("PRINCIPAL_RETURN_TAG");
            }
        }
        // Disabling submit blocks a second send of the same transaction. clearFields() or
        // enableSubmit() turns it back on.
        controller.send(transaction);
        // The button is disabled after send returns, so a repeated click during the send is not
        // blocked by this line.
        submitButton.setEnabled(false);
    }

    void cancelButtonActionPerformed(ActionEvent evt) {
        // The confirm dialog is owned by the main frame, not by this dialog.
        int answer = MessageDialogs.showConfirm(ClientDataCache.getInstance().getFrame(),
                "Do you want to Close this form. ", "Cancel");
        // Zero is the first option of the confirm dialog; any other answer keeps the form open.
        if (answer == 0) {
            // Both removals run in every mode, even when the dialog never registered for
            // "DEFINE_WORKING".
            AppCache2.getInstance().removeListener("DEFINE_WORKING");
            ClientDataCache.getInstance().unregisterListener("DEFINE_WORKING");
            dispose();
        }
    }

    /**
     * This runs whenever a supplier is selected, so a clash is reported before submit.
     */
    void supplierFieldActionPerformed(ActionEvent evt) {
        // The check runs only once the other field has a selection. The warning returns focus to
        // the field just chosen.
        if (customerField.getSelectedText() != null && customerField.getSelectedText().equals(supplierField.getSelectedText())) {
            MessageDialogs.showWarning(this, "Supplier and Customer cannot be same.");
            supplierField.editor.requestFocus();
        }
    }

    void customerFieldActionPerformed(ActionEvent evt) {
        // This mirrors the supplier check, but here focus goes back to the customer field's
        // editor.
        if (supplierField.getSelectedText() != null && customerField.getSelectedText().equals(supplierField.getSelectedText())) {
            MessageDialogs.showWarning(this, "Supplier and Customer cannot be same.");
            customerField.editor.requestFocus();
        }
    }

    void supplierRateFieldFocusGained(FocusEvent evt) {
        // Selecting all the text on entry means the next keystroke replaces the old rate instead
        // of adding to it.
        ColorPalette.focusGained(supplierRateField, true);
        supplierRateField.selectAll();
    }

    /**
     * Leaving the supplier rate overwrites the customer rate with the same text, so any customer
     * rate edit must come afterwards.
     */
    void supplierRateFieldFocusLost(FocusEvent evt) {
        ColorPalette.focusLost(supplierRateField, true);
        customerRateField.setText(supplierRateField.getText());
        updateTotals();
    }

    void customerRateFieldFocusGained(FocusEvent evt) {
        ColorPalette.focusGained(customerRateField, true);
        customerRateField.selectAll();
    }

    /**
     * The totals are recalculated with the customer rate as it now stands.
     */
    void customerRateFieldFocusLost(FocusEvent evt) {
        ColorPalette.focusLost(customerRateField, true);
        updateTotals();
        // The amount text is selected here because amountFieldFocusGained does not select it.
        amountField.selectAll();
    }

    void amountFieldFocusGained(FocusEvent evt) {
        // Only the focus colouring changes. Any selection comes from the customer rate handler.
        ColorPalette.focusGained(amountField, true);
    }

    void amountFieldFocusLost(FocusEvent evt) {
        ColorPalette.focusLost(amountField, true);
        // A new amount changes both totals but leaves the dates and days alone.
        updateTotals();
    }

    void periodFieldFocusGained(FocusEvent evt) {
        ColorPalette.focusGained(periodField, true);
        // The period text is selected on entry so the next keystroke replaces it.
        periodField.selectAll();
    }

    /**
     * A period change recalculates the totals, then sets the due date from period and frequency,
     * then refreshes days from that date.
     */
    void periodFieldFocusLost(FocusEvent evt) {
        ColorPalette.focusLost(periodField, true);
        updateTotals();
        updateDueDate(true);
        updateDays();
    }

    /**
     * On entering the days field, it is refreshed from the current dates, so text typed earlier
     * and not yet applied is replaced.
     */
    void daysFieldFocusGained(FocusEvent evt) {
        // Zero writes "0". Any other gap is written as is, including a negative one, which
        // updateDays would leave unwritten.
        if (ValueFormatter.daysBetween(getTransactionDate(), dueDate.getDate()) == 0) {
            daysField.setText("0");
        } else {
            daysField.setText(String.valueOf(ValueFormatter.daysBetween(getTransactionDate(), dueDate.getDate())));
        }
        daysField.selectAll();
    }

    void daysFieldFocusLost(FocusEvent evt) {
        // Leaving the days field moves the due date by the typed count, or resets the field to "0"
        // if the count is negative or unreadable.
        updateDueDateFromDays();
    }

    void chequeNoFieldFocusGained(FocusEvent evt) {
        // The cheque number gets only a select-all, without the ColorPalette focus calls that the
        // other fields use.
        chequeNoField.selectAll();
    }

    void periodTypeFieldActionPerformed(ActionEvent evt) {
        // The period type only feeds interestAmount, so a change to it needs no due-date update.
        updateTotals();
    }

    void frequencyComboActionPerformed(ActionEvent evt) {
        // Passing true to updateDueDate ignores any typed days count, so the new frequency
        // together with the period sets the due date, and updateDays then shows the resulting gap.
        updateTotals();
        updateDueDate(true);
        updateDays();
    }
}
