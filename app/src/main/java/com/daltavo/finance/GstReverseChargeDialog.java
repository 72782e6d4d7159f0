/*
 * A singleton Swing dialog with two uses. In its default mode it totals a vector of invoice
 * entries, lets the user pick a tax rate and a ledger, and broadcasts one reverse-tax item per
 * entry. After setDialogMode("cheque_dishonor") it instead builds and saves journal, payment or
 * receipt vouchers for a returned cheque. Callers obtain it through getInstance and then call
 * setEntries for the default mode, or setDialogMode, setVoucher and setVoucherId for dishonour
 * mode, before the user submits. Tax selection feeds baseAmount, recalculateAmount turns that into
 * formattedAmount, and submit copies formattedAmount into every item. Closing the window clears
 * the static instance, so the next getInstance builds a fresh dialog.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.BranchAccountsService;
import com.as.common.messages.ClientSettings;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.InvoiceMatchChecker;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.BillCalculator;
import com.as.common.DataRecord;
import com.as.common.InvoiceEntry;
import com.as.common.messages.ItemRecord;
import com.as.common.TaxRate2;
import com.as.common.VoucherParty;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MultiFlagRequest;
import com.as.common.messages.ResponseMessage;
import com.as.common.messages.VoucherMessage;
import com.as.common.utils.SettingsStore;
import com.as.common.utils.DateUtils;

public class GstReverseChargeDialog extends javax.swing.JDialog {

    /**
     * Resolves ledger accounts by id or name, and carries every outgoing request and saved
     * voucher. The constructor fills it from AppContext.getInstance() and not from its argument.
     */
    AppContext voucherService = null;
    /**
     * Taken from ClientDataCache's menu state. It checks whether the chosen date is allowed,
     * parses amount text and resolves party account names.
     */
    private final ValueFormatter amountParser;
    private DataRecord voucher;
    private Long voucherId;
    /**
     * The single open dialog. getInstance sets it, and the windowClosed listener sets it back to
     * null.
     */
    static GstReverseChargeDialog instance;
    /**
     * Vector of InvoiceEntry objects set through setEntries. calculateTotal, taxSelected and the
     * default submit path read it without a null check, so it must be set before any of them runs.
     */
    private Vector entries;
    /**
     * Only the exact value "cheque_dishonor" switches the dialog into dishonour behaviour. Null or
     * any other value keeps the tax behaviour.
     */
    private String dialogMode;
    /**
     * The tax on the entries' total at the selected rate, written by taxSelected.
     * recalculateAmount adds to it, so it must be set before an item selection triggers that
     * method.
     */
    BigDecimal baseAmount;
    /**
     * baseAmount plus the item ledger's rate amount, passed through AdcNumberFormatter. The
     * default submit path stores this same value as the tax amount of every ItemRecord.
     */
    private BigDecimal formattedAmount;
    private LookupField ledgerField;
    LookupField taxField;
    private JButton cancelButton;
    private JButton submitButton;
    private LookupField itemField;
    private JLabel dateLabel;
    private JLabel taxLabel;
    private JLabel amountLabel;
    private JLabel ledgerLabel;
    private JLabel remarksLabel;
    private JLabel partyAmountLabel;
    private JLabel itemLabel;
    private JPanel contentPanel;
    JTextField amountField;
    private DateField dateChooser;
    private JTextField partyAmountField;
    private JTextField remarksField;
    private JLabel totalLabel;

    /**
     * Builds the components and binds Ctrl+S to submit and Ctrl+W to cancel for the whole focused
     * window. It then loads the tax names and the type-0 ledgers and shows the dialog. The
     * remarks, party-amount and item rows are hidden until setDialogMode or showItemSelector
     * reveals them.
     */
    private GstReverseChargeDialog(AppContext voucherService) {
        super(ClientDataCache.getInstance().getFrame());

        initComponents();

        this.voucherService = AppContext.getInstance();
        amountParser = ClientDataCache.getInstance().getMenuState();

        // Focus moves to the submit button before submit runs, so the keyboard shortcut behaves
        // like a click on the button.
        submitButton.registerKeyboardAction(e -> {
            submitButton.requestFocus();
            submit();
        }, KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        cancelButton.registerKeyboardAction(e -> cancel(),
                KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        setTitle("GST Reverse Charge Dialog");
        loadTaxRates();
        // Replaces the bundle text that initComponents put in the field, so the amount starts at
        // 0.00 until a tax rate is picked.
        amountField.setText("0.00");
        ledgerField.setItems(AccountListProvider.getInstance().getAccountsByType(0L));
        // The dialog becomes visible before the optional rows are hidden and before callers set
        // the mode, voucher or entries. Those later calls change what is already on screen, and
        // setDialogMode repacks.
        setVisible(true);
        remarksLabel.setVisible(false);
        remarksField.setVisible(false);
        partyAmountLabel.setVisible(false);
        partyAmountField.setVisible(false);
        itemLabel.setVisible(false);
        itemField.setVisible(false);

        this.setResizable(false);
        // Every dispose, whether from submit, cancel or the title-bar close under
        // DISPOSE_ON_CLOSE, fires windowClosed. That clears the singleton, so stale entries or a
        // stale dishonour mode do not carry over.
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosed(WindowEvent e) {
                instance = null;
            }
        });

    }

    /**
     * Creates every widget and takes its label text from NbBundle keys. It wires tax selection to
     * taxSelected, item selection to recalculateAmount, and the two buttons to submit and cancel.
     * It then lays out an inner titled panel in two columns, wraps that panel in the content pane
     * and packs.
     */
    private void initComponents() {
        contentPanel = new JPanel();
        dateChooser = new DateField();
        dateLabel = new JLabel();
        totalLabel = new JLabel();
        taxField = new LookupField();
        taxLabel = new JLabel();
        amountLabel = new JLabel();
        amountField = new JTextField();
        ledgerField = new LookupField();
        ledgerLabel = new JLabel();
        submitButton = new JButton();
        cancelButton = new JButton();
        remarksLabel = new JLabel();
        remarksField = new JTextField();
        partyAmountField = new JTextField();
        partyAmountLabel = new JLabel();
        itemLabel = new JLabel();
        itemField = new LookupField();

        // Closing from the title bar disposes the dialog directly and skips cancel's confirmation
        // prompt.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        // The title comes from the resource bundle. setDialogMode replaces this whole border when
        // it switches to dishonour mode.
        contentPanel.setBorder(BorderFactory.createTitledBorder(null,
                NbBundle.getMessage(GstReverseChargeDialog.class, "GST_ReverseCharges_Dialog.jPanel1.border.title"),
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                new Font("Arial", Font.BOLD, 13), new Color(0, 0, 153)));

        dateLabel.setText(NbBundle.getMessage(GstReverseChargeDialog.class, "GST_ReverseCharges_Dialog.jLabel1.text"));

        totalLabel.setHorizontalAlignment(SwingConstants.CENTER);
        totalLabel.setText(NbBundle.getMessage(GstReverseChargeDialog.class, "GST_ReverseCharges_Dialog.txtlable.text"));

        // This focus adapter overrides nothing, so focus changes on the tax field have no effect.
        taxField.addFocusListener(new FocusAdapter() {
        });
        // Each tax choice recomputes the tax amount and refreshes the amount field through
        // taxSelected.
        taxField.addSelectionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                taxSelected();
            }
        });

        taxLabel.setText(NbBundle.getMessage(GstReverseChargeDialog.class, "GST_ReverseCharges_Dialog.jLabel2.text"));

        amountLabel.setText(NbBundle.getMessage(GstReverseChargeDialog.class, "GST_ReverseCharges_Dialog.jLabel3.text"));

        // The field is read-only in tax mode because its value is computed. setDialogMode makes it
        // editable so a dishonour amount can be typed.
        amountField.setEditable(false);
        amountField.setHorizontalAlignment(SwingConstants.RIGHT);
        amountField.setText(NbBundle.getMessage(GstReverseChargeDialog.class, "GST_ReverseCharges_Dialog.txtAmt.text"));
        // Selecting all text on focus lets a typed value replace the old amount instead of
        // appending to it.
        amountField.addFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent evt) {
                amountField.selectAll();
            }
        });
        // Pressing Enter in the amount field does nothing. Values are read only when submit runs.
        amountField.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
            }
        });

        // A ledger choice triggers no recalculation. submit reads the ledger name only at
        // submission time.
        ledgerField.addSelectionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
            }
        });

        ledgerLabel.setText(NbBundle.getMessage(GstReverseChargeDialog.class, "GST_ReverseCharges_Dialog.jLabel4.text"));

        submitButton.setText(NbBundle.getMessage(GstReverseChargeDialog.class, "GST_ReverseCharges_Dialog.btnSubmit.text"));
        submitButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                submit();
            }
        });

        cancelButton.setText(NbBundle.getMessage(GstReverseChargeDialog.class, "GST_ReverseCharges_Dialog.btnCancel.text"));
        cancelButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                cancel();
            }
        });

        remarksLabel.setText(NbBundle.getMessage(GstReverseChargeDialog.class, "GST_ReverseCharges_Dialog.jLabel5.text"));

        remarksField.setText(NbBundle.getMessage(GstReverseChargeDialog.class, "GST_ReverseCharges_Dialog.txtRemarks.text"));

        partyAmountField.setText(NbBundle.getMessage(GstReverseChargeDialog.class, "GST_ReverseCharges_Dialog.txtPartyAmount.text"));

        partyAmountLabel.setText(NbBundle.getMessage(GstReverseChargeDialog.class, "GST_ReverseCharges_Dialog.jLabel6.text"));

        itemLabel.setText(NbBundle.getMessage(GstReverseChargeDialog.class, "GST_ReverseCharges_Dialog.jLabel7.text"));

        // Choosing an item ledger adds that ledger's rate amount onto the current baseAmount.
        itemField.addSelectionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                recalculateAmount();
            }
        });

        // Horizontally, the total label sits right-aligned on its own row, and the buttons sit
        // right-aligned with a 44-pixel gap. Below them, the label column lines up against a field
        // column that stretches. The date chooser keeps its preferred width plus a 45-pixel gap.
        GroupLayout layout = new GroupLayout(contentPanel);
        contentPanel.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(totalLabel, GroupLayout.PREFERRED_SIZE, 274, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(submitButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)
                        .addGap(44, 44, 44))
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                        .addComponent(remarksLabel, GroupLayout.Alignment.LEADING)
                                        .addComponent(partyAmountLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(taxLabel, GroupLayout.Alignment.LEADING)
                                        .addComponent(ledgerLabel, GroupLayout.Alignment.LEADING)
                                        .addComponent(amountLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(itemLabel, GroupLayout.Alignment.LEADING))
                                .addComponent(dateLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addComponent(dateChooser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addGap(45, 45, 45))
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(taxField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(ledgerField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(itemField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(amountField)
                                        .addComponent(remarksField)
                                        .addComponent(partyAmountField)))
                        .addGap(43, 43, 43)));
        // Vertically, the rows run top to bottom as total, date, tax, ledger, item, amount,
        // remarks and party amount. An elastic gap then pushes the two buttons to the bottom.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(totalLabel, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(dateLabel)
                                .addComponent(dateChooser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(taxLabel, GroupLayout.Alignment.TRAILING)
                                .addComponent(taxField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(ledgerLabel, GroupLayout.Alignment.TRAILING)
                                .addComponent(ledgerField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(itemLabel, GroupLayout.Alignment.TRAILING)
                                .addComponent(itemField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(amountLabel)
                                .addComponent(amountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(remarksField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(remarksLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(partyAmountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(partyAmountLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(submitButton)
                                .addComponent(cancelButton))
                        .addContainerGap()));

        // The outer layout only wraps the inner panel with container gaps. The panel keeps its
        // preferred width and stretches vertically.
        GroupLayout contentLayout = new GroupLayout(getContentPane());
        getContentPane().setLayout(contentLayout);
        contentLayout.setHorizontalGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(contentLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        contentLayout.setVerticalGroup(contentLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(contentLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap()));

        // pack sizes the dialog to these preferred sizes. setDialogMode packs again after it shows
        // the extra rows.
        pack();
    }

    /**
     * Creates the dialog only when none is open and otherwise returns the existing one. A second
     * caller therefore gets whatever mode, voucher and entries the first caller set, until the
     * window closes.
     */
    public static GstReverseChargeDialog getInstance(AppContext voucherService) {
        if (instance == null) {
            instance = new GstReverseChargeDialog(voucherService);
        }
        return instance;
    }

    /**
     * Stores the vector and updates the total label at once. Passing null throws inside
     * calculateTotal.
     */
    public final void setEntries(Vector e) {
        entries = e;
        calculateTotal();
    }

    /**
     * Selects the ledger by name once the id resolves. An unknown id leaves the current selection
     * unchanged.
     */
    public final void selectLedgerById(long ledgerId) {
        LedgerAccount o = voucherService.getMessageById(ledgerId);
        if (o != null) {
            ledgerField.setSelectedText(o.getName());
        }
    }

    /**
     * Adds each entry's amount after AdcNumberFormatter.setAmount and writes the sum and the entry
     * count into the total label. With an empty vector it returns 0.0 and the label reads "Total
     * Amt> 0.0 Total Voucher> 0".
     */
    final BigDecimal calculateTotal() {
        BigDecimal total = new BigDecimal("0.0");

        for (int i = 0; i < entries.size(); i++) {

            // Every element must be an InvoiceEntry, or the cast throws ClassCastException.
            InvoiceEntry myEntry = (InvoiceEntry) entries.elementAt(i);
            BigDecimal amt = myEntry.getAmount();
            total = total.add(AdcNumberFormatter.getDefault().setAmount(amt));
        }

        totalLabel.setText("Total Amt> " + total.toString() + " Total Voucher> " + entries.size());
        return total;
    }

    /**
     * Offers only the tax rates that have a non-null account name, an account name other than
     * "Rate Adjustment" (compared ignoring case) and tax type 8. "NA" is appended when it is
     * missing, so the list is never empty even when no rate qualifies.
     */
    private void loadTaxRates() {
        ArrayList taxRates = new ArrayList();

        Vector taxRats = ClientDataCache.getInstance().getTaxRates();
        for (int i = 0; i < taxRats.size(); i++) {
            TaxRate2 taxRate = (TaxRate2) taxRats.elementAt(i);
            if (taxRate.getAccountName() != null && (!taxRate.getAccountName().equalsIgnoreCase("Rate Adjustment"))) {
                if (taxRate.getTaxType() == 8L) {
                    taxRates.add(taxRate.getName());

                }
            }
        }
        if (!taxRates.contains("NA")) {
            taxRates.add("NA");
        }
        taxField.setItems(taxRates);
    }

    /**
     * Returns silently when the date is not allowed, and warns and refocuses when no ledger is
     * chosen. It then runs either the dishonour path or the reverse-tax path. The dialog is
     * disposed only when one of those paths completes; every early return leaves it open for
     * correction.
     */
    final void submit() {

        if (!amountParser.isDateAllowed(dateChooser.getDateText())) {
            return;
        }

        if (ledgerField.getSelectedText().length() == 0) {
            MessageDialogs.showWarning(this, "Please select Ledger first");
            ledgerField.textField.selectAll();
            ledgerField.requestFocus();
            return;
        }


        // Dishonour path. It reads voucher and voucherId without checks, so setVoucher and
        // setVoucherId must come first.
        if (dialogMode != null && dialogMode.equals("cheque_dishonor")) {
            // An unresolved ledger name stops the path here. Because of this check, chargeAcc
            // below resolves by the same name and is not null.
            LedgerAccount card = voucherService.getMessageByName(ledgerField.getSelectedText());
            if (card == null) {
                MessageDialogs.showWarning(this, "Please Select valid Account first");
                return;
            }

            // Saves the typed amount under "cheque_dishonor_Amt" in the table bundle.
            // setDialogMode reads it back through getStringSetting to pre-fill the next dishonour
            // dialog.
            SettingsStore.getInstance().storeTableBundleValue(SettingsStore.getInstance().loadTableBundle(), amountField.getText(), "cheque_dishonor_Amt");
            VoucherMessage voucherHeader = null;
            // cashAccount is the original voucher's own account. clearingAcc is the account whose
            // id was passed to setVoucherId, and it becomes the header account of the payment and
            // receipt vouchers.
            LedgerAccount cashAccount = voucherService.getMessageById(voucher.getAccountId());
            LedgerAccount clearingAcc = voucherService.getMessageById(voucherId.longValue());
            LedgerAccount chargeAcc = voucherService.getMessageByName(ledgerField.getSelectedText());

            // DISHONOR CHARGES
            BigDecimal chargeAmt = amountParser.parseAmount(partyAmountField.getText());

            // A nonzero party amount produces a type-J journal. It credits chargeAcc with the
            // amount field and debits cashAccount with the party amount, marked "DIS". For
            // example, an amount of 500 with a party amount of 200 gives a 500 credit line and a
            // 200 debit line.
            if (chargeAmt.doubleValue() != 0) {

                Vector myentry = new Vector();

                Vector dishonoredVector = new Vector();

                VoucherParty vp1 = new VoucherParty();
                vp1.setAccountName(chargeAcc.getName());
                vp1.setAmount(amountParser.parseAmount(amountField.getText()));
                vp1.setRemarks(remarksField.getText());
                vp1.setDrCr("C");
                vp1.setAccountId(chargeAcc.getId());
                vp1.setGroupName(BillCalculator.getInstance().getGroupName(chargeAcc));

                myentry.add(vp1);

                VoucherParty old = new VoucherParty();
                old.setAccountName(cashAccount.getName());
                old.setAmount(amountParser.parseAmount(partyAmountField.getText()));
                old.setRemarks(remarksField.getText());
                old.setDrCr("D");
                old.setRefType("DIS");
                old.setAccountId(cashAccount.getId());
                old.setGroupName(BillCalculator.getInstance().getGroupName(cashAccount));

                myentry.add(old);

                VoucherMessage myVoucher = new VoucherMessage();

                myVoucher.setEntries(myentry);
                myVoucher.setChequeNo(voucher.getChequeNo());
                myVoucher.setChequeDate(voucher.getChequeDate());
                myVoucher.setAccountId(voucher.getAccountId());
                myVoucher.setAmount(amountParser.parseAmount(amountField.getText()));

                myVoucher.setDate(DateUtils.toDate(dateChooser.getDateText()));
                myVoucher.setVoucherType("J");
                dishonoredVector.add(myVoucher);

                // now create multirequest to create vouchers
                MultiFlagRequest multiRequest = new MultiFlagRequest();

                // The journal is attached to the request only when the amount field parses to a
                // nonzero value. Otherwise the request goes out with the same type and no
                // vouchers.
                if (ValueFormatter.parseNumber(amountField.getText().trim()).doubleValue() != 0) {
                    // only if dishonored amount present then added
                    multiRequest.setVouchers(dishonoredVector);
                }
                multiRequest.setRequestType("CREATE_DISHON_VOUCHER");
                voucherService.submitRequest(multiRequest);

            } else {
                MultiFlagRequest multiRequest = new MultiFlagRequest();
                multiRequest.setRows(1);
                multiRequest.setRequestType("CREATE_DISHON_VOUCHER");
                voucherService.submitRequest(multiRequest);
            }

            // reversing with party dr.
            VoucherParty obj = null;

            // Runs only when ValueFormatter.compare of the original voucher amount against null is
            // positive. It saves a type-P payment on clearingAcc that debits cashAccount with the
            // formatted original amount.
            if (ValueFormatter.compare(voucher.getAmount(), null) > 0) {
                Vector entry = new Vector();
                obj = new VoucherParty();
                obj.setDrCr("D");
                obj.setRemarks(remarksField.getText());
                obj.setAccountName(cashAccount.getName());
                obj.setAmount(AdcNumberFormatter.getDefault().setAmount(voucher.getAmount()));
                obj.setDate(DateUtils.toDate(dateChooser.getDateText()));
                obj.setAccountId(cashAccount.getId());
                obj.setGroupName(BillCalculator.getInstance().getGroupName(cashAccount));
                obj.setChequeNo(null);
                entry.add(obj);
                voucherHeader = new VoucherMessage();
                voucherHeader.setEntries(entry);
                voucherHeader.setTimestamp(ValueFormatter.parseNumber(dateChooser.getDateText()));
                voucherHeader.setVoucherType("P");
                voucherHeader.setAccountId(clearingAcc.getId());
                voucherHeader.setAutoGenerated(true);
                // The formatted original amount is also kept as the header's old name.
                voucherHeader.setOldName(AdcNumberFormatter.getDefault().setAmount(voucher.getAmount()).toString());

                // Account types 14 and 46 get payment mode B. Every other type gets C. The same
                // rule is repeated for the next two vouchers.
                if (ValueFormatter.matches(clearingAcc.getAccountType(), 14L) || ValueFormatter.matches(clearingAcc.getAccountType(), 46L)) {
                    voucherHeader.setPaymentMode("B");
                } else {
                    voucherHeader.setPaymentMode("C");
                }
                voucherService.saveVoucher(voucherHeader);
            }

            // transferring amount to another account if
            // this voucher was normal
            if (voucher.getVoucherType().equalsIgnoreCase("P")) {
                Vector entry = new Vector();
                obj = new VoucherParty();
                obj.setAccountName(chargeAcc.getName());
                obj.setAmount(amountParser.parseAmount(amountField.getText()).abs());
                obj.setRemarks(remarksField.getText().trim());
                obj.setAccountId(chargeAcc.getId());
                obj.setGroupName(BillCalculator.getInstance().getGroupName(chargeAcc));
                obj.setDate(DateUtils.toDate(dateChooser.getDateText()));
                obj.setDrCr("C");
                obj.setChequeNo(null);

                voucherHeader = new VoucherMessage();
                // For a contra clearing account, the Dr/Cr flag is replaced with the client
                // default.
                if (BillCalculator.getInstance().isContraAccount(clearingAcc.getId())) {
                    obj.setDrCr(ClientSettings.getDefaultDrCr());
                }
                entry.add(obj);
                voucherHeader.setOldName(amountParser.parseAmount(amountField.getText()).toString());
                voucherHeader.setDate(DateUtils.toDate(dateChooser.getDateText()));
                if (ValueFormatter.matches(clearingAcc.getAccountType(), 14L) || ValueFormatter.matches(clearingAcc.getAccountType(), 46L)) {
                    voucherHeader.setPaymentMode("B");
                } else {
                    voucherHeader.setPaymentMode("C");
                }
                voucherHeader.setVoucherType("R");
                voucherHeader.setAccountId(clearingAcc.getId());
                voucherHeader.setAutoGenerated(true);
                voucherHeader.setEntries(entry);

            } // reversing party transaction when party was cleared
            // with journal
            else {


                Vector entry = new Vector();
                obj = new VoucherParty();
                obj.setDrCr("D");
                obj.setRemarks(remarksField.getText());
                obj.setAccountName(chargeAcc.getName());
                obj.setAmount(amountParser.parseAmount(amountField.getText()));
                obj.setAccountId(chargeAcc.getId());
                obj.setDate(DateUtils.toDate(dateChooser.getDateText()));
                obj.setGroupName(BillCalculator.getInstance().getGroupName(chargeAcc));
                obj.setChequeNo(null);
                entry.add(obj);

                voucherHeader = new VoucherMessage();
                voucherHeader.setEntries(entry);
                voucherHeader.setTimestamp(ValueFormatter.parseNumber(dateChooser.getDateText()));
                voucherHeader.setVoucherType("P");
                voucherHeader.setAccountId(clearingAcc.getId());
                voucherHeader.setAutoGenerated(true);
                voucherHeader.setOldName(amountParser.parseAmount(amountField.getText()).toString());
                if (ValueFormatter.matches(clearingAcc.getAccountType(), 14L) || ValueFormatter.matches(clearingAcc.getAccountType(), 46L)) {
                    voucherHeader.setPaymentMode("B");
                } else {
                    voucherHeader.setPaymentMode("C");
                }


            }
            // Both branches above assign voucherHeader, so this saves exactly one receipt or
            // payment. It comes after any earlier payment saved from the original amount.
            voucherService.saveVoucher(voucherHeader);

        } else {
            // Reverse-tax path. It needs a tax name, a resolved ledger and entries set through
            // setEntries.
            if (taxField.getSelectedText().length() == 0) {
                MessageDialogs.showWarning(this, "Please select Taxex first");
                taxField.textField.selectAll();
                taxField.requestFocus();
                return;
            }

            TaxRate2 trate = ClientDataCache.getInstance().getTaxRateMap().get(taxField.getSelectedText());
            LedgerAccount tmp = voucherService.getMessageByName(ledgerField.getSelectedText());

            Vector entries_two = new Vector();
            // Builds one ItemRecord per invoice entry. Each record carries the entry's invoice
            // number, party, amount and description, plus the chosen rate id, ledger id and dialog
            // date.
            for (int i = 0; i < entries.size(); i++) {

                InvoiceEntry val = (InvoiceEntry) entries.elementAt(i);

                ItemRecord obj = new ItemRecord();
                obj.setInvoiceNo(val.getInvoiceNo());
                obj.setPartyId(ValueFormatter.toLong(val.getPartyId()));
                obj.setAmount(val.getAmount());
                obj.setTaxRateId(trate.getId());
                // The state code of the match found for the entry's reference and location decides
                // the split. An interstate entry gets IGST alone, with 0 as the second account.
                // Any other entry gets SGST as the first account and CGST as the second.
                if (InvoiceMatchChecker.getInstance().isInterState(InvoiceMatchChecker.getInstance().findMatch(val.getReferenceId(), val.getLocationId(), 0L).getStateCode())) {
                    obj.setTaxAccountId(voucherService.getMessageByName("IGST").getId());
                    obj.setSecondTaxAccountId(0L);

                } else {
                    obj.setTaxAccountId(voucherService.getMessageByName("SGST").getId());
                    obj.setSecondTaxAccountId(voucherService.getMessageByName("CGST").getId());
                }
                obj.setDescription(val.getDescription());
                obj.setPartyDetail(val.getPartyGstNo());
                obj.setPartyDetail(val.getPartyStateCode());
                obj.setDate(ValueFormatter.toLong(dateChooser.getDateText()));
                obj.setLedgerId(tmp.getId());

                // Every record gets the same formattedAmount, which was computed on the total of
                // all entries and not per entry.
                obj.setTaxAmount(AdcNumberFormatter.getDefault().setAmount(formattedAmount));
                // The narration shows this entry's own tax: its amount times the rate, divided by
                // 100. For example, 1000 at rate 18 reads "@ Amount 180" before formatting.
                // Division by 100 always terminates, so BigDecimal.divide cannot throw here.
                obj.setNarration(new StringBuilder().append("Reverse Charge Voucher Generated aganist Inv No. ").append(val.getInvoiceNo()).append(" ").append(ClientDataCache.getInstance().getMenuState().getAccountName(val.getPartyId())).append(
                        " @ Amount ").append(AdcNumberFormatter.getDefault().setAmount(val.getAmount().multiply(ValueFormatter.toDecimal(ClientDataCache.getInstance().getTaxRateMap().get(taxField.getSelectedText()).getRate())).divide(new BigDecimal(100)))).toString());

                entries_two.add(obj);
            }

            // All items travel in a single SET_REVERSE_TAX message tagged with module FIN.
            ResponseMessage mrcbroadCasterReq = new ResponseMessage();
            mrcbroadCasterReq.setItems(entries_two);
            mrcbroadCasterReq.setRequestType("SET_REVERSE_TAX");
            mrcbroadCasterReq.setModuleName("FIN");

            voucherService.broadcastRequest(mrcbroadCasterReq);
        }
        // Disposing fires windowClosed, which clears the singleton.
        this.dispose();
    }

    /**
     * Closes only after the user confirms. Any other answer keeps the dialog open with its values
     * intact.
     */
    final void cancel() {
        int confirm = MessageDialogs.showConfirm(ClientDataCache.getInstance().getFrame(), "Do you want to close this dialog ", "cancel");

        if (confirm != JOptionPane.YES_OPTION) {
            return;
        } else {
            // Submit is re-enabled before disposal.
            submitButton.setEnabled(true);
            dispose();
        }

    }

    /**
     * Only "cheque_dishonor" changes the UI. It retitles the panel, shows the remarks and
     * party-amount rows, and hides the tax row and total label. It also makes the amount editable
     * and pre-filled with the last stored dishonour amount, limits ledgers to the dishonour group
     * and repacks. Any other value is only stored, and rows hidden earlier stay as they are.
     */
    public final void setDialogMode(String dialogMode) {
        this.dialogMode = dialogMode;
        if (dialogMode != null && dialogMode.equals("cheque_dishonor")) {
            contentPanel.setBorder(AppContext.createTitledBorder("Cheque Dishonour Dialog"));

            remarksLabel.setVisible(true);
            remarksField.setVisible(true);
            taxField.setVisible(false);
            taxLabel.setVisible(false);
            totalLabel.setVisible(false);
            amountField.setEditable(true);
            // Reads back the value that submit stored under the same key.
            amountField.setText(SettingsStore.getInstance().getStringSetting("cheque_dishonor_Amt"));
            ledgerField.setItems(AccountListProvider.getInstance().getAccountsByGroup(AppCache2.getInstance().getDishonourGroup()));
            partyAmountLabel.setVisible(true);
            partyAmountField.setVisible(true);

            this.pack();
        }
    }

    /**
     * Pre-fills the amount with the voucher's returned amount when present, or else its full
     * amount. The remarks become "Cheque Returned " plus the cheque number, or empty when there is
     * none. setDialogMode also writes the amount field, so whichever of the two is called last
     * decides the amount shown.
     */
    public final void setVoucher(DataRecord voucher) {
        this.voucher = voucher;
        if (voucher != null) {
            if (voucher.getReturnedAmount() != null) {
                amountField.setText(AdcNumberFormatter.getDefault().setAmount(voucher.getReturnedAmount()).toString());

            } else {
                amountField.setText(AdcNumberFormatter.getDefault().setAmount(voucher.getAmount()).toString());
            }
            remarksField.setText(voucher.getChequeNo() == null ? "" : "Cheque Returned " + voucher.getChequeNo());
        }

    }

    /**
     * The id is resolved through getMessageById in submit to give the clearing account of the
     * dishonour vouchers. It must not be null when that path runs.
     */
    public final void setVoucherId(Long voucherId) {
        this.voucherId = voucherId;
    }

    /**
     * Shows the item row with the branch ledger names and preselects the first one. An empty list
     * throws IndexOutOfBoundsException at get(0).
     */
    public final void showItemSelector() {
        BranchAccountsService branchAccountsService = BranchAccountsService.getInstance();
        ArrayList ledgerList = branchAccountsService.getLedgerNames(true);
        itemLabel.setVisible(true);
        itemField.setVisible(true);
        itemField.setItems(ledgerList);
        itemField.setSelectedText((String) ledgerList.get(0));
        revalidate();
    }

    /**
     * Adds to baseAmount whatever BillCalculator.applyRate returns for the selected item ledger,
     * then formats the result. For example, if applyRate returns 18 for a base of 180,
     * formattedAmount and the field both become 198. baseAmount must already be set by
     * taxSelected.
     */
    final void recalculateAmount() {

        BigDecimal actualAmount = baseAmount;

        actualAmount = actualAmount.add(BillCalculator.getInstance().applyRate(BranchAccountsService.getInstance().findLedger(itemField.getSelectedText()), baseAmount));
        formattedAmount = AdcNumberFormatter.getDefault().setAmount(actualAmount);
        amountField.setText(formattedAmount.toString());

    }

    // recomputes the tax amount on the entries' total for the selected rate
    private void taxSelected() {
        // The reset means a null selection leaves a base of zero, so the recalculation below
        // starts from 0.00.
        baseAmount = new BigDecimal("0.00");
        if (taxField.getSelectedText() != null) {
            TaxRate2 taxRate = ClientDataCache.getInstance().getTaxRateMap().get(taxField.getSelectedText());
            // The tax is the entries' total times the rate, divided by 100. For example, a total
            // of 10000 at rate 18 gives 1800. This also refreshes the total label through
            // calculateTotal.
            baseAmount = calculateTotal().multiply(ValueFormatter.toDecimal(taxRate.getRate())).divide(new BigDecimal(100));
            amountField.setText(AdcNumberFormatter.getDefault().setAmount(baseAmount).toString());
        }
        // Always runs last, so the amount field ends up showing formattedAmount, which replaces
        // the text just set, and submit sees the item ledger's share included.
        recalculateAmount();
    }

    /**
     * OwnerFocusGainedForwarder's handler: the amount field gaining focus selects its text, the
     * dialog's one focus handler that acts (the tax field's focus adapter is empty).
     */
    static void onFocusGained(GstReverseChargeDialog dialog, FocusEvent evt) {
        dialog.amountField.selectAll();
    }

    /*
     * The static relays of the dialog's named action listeners (GstReverseChargeActionListener,
     * GstReverseChargeAlternateActionListener, ReverseChargeActionForwarder, OwnerActionForwarder),
     * one per handler that acts in initComponents: the main action submits, the alternate one
     * cancels, handleTaxAction reaches the one private handler (the tax field's taxSelected), and
     * onAction is the item field's recalculation.
     */
    static void handleAction(GstReverseChargeDialog dialog, ActionEvent evt) {
        dialog.submit();
    }

    static void handleAlternateAction(GstReverseChargeDialog dialog, ActionEvent evt) {
        dialog.cancel();
    }

    static void handleTaxAction(GstReverseChargeDialog dialog, ActionEvent evt) {
        dialog.taxSelected();
    }

    static void onAction(GstReverseChargeDialog dialog, ActionEvent evt) {
        dialog.recalculateAmount();
    }
}
