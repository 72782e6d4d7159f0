/*
 * Runs a voucher entry form. The date, account, Dr/Cr, amount and narration fields feed addLine,
 * which appends a VoucherParty to rows. LinesModel shows the same rows vector in the table, and
 * updateTotal shows its debit and credit sums. submitVoucher checks the date, the line count and
 * the balance, then disables Submit before handing the voucher on; voucherSaved re-enables it and
 * clears the form through resetForm. The constructor gives accountField no items, so
 * refreshAccountLookups must be called to fill the account list.
 */
package com.daltavo.finance;

import adcnumberformatter.AdcNumberFormatter;
import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.VoucherParty;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.VoucherMessage;
import com.as.finance.AppContext;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.math.BigDecimal;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;

/**
 * The form of the journal and contra voucher windows (Fin_JournalTopComponent, type "J";
 * Finance_ContraTopComponent, type "C": its lines only cash and bank ledgers). A voucher is sent as
 * PaymentPanel sends one: a VoucherMessage of the window's voucher type, dated, its lines as
 * VoucherParty items (ledger, amount, entry type D or C), the total in its old name, by
 * AppContext.saveVoucher; the finance context answers 22 of that entry type (the window's create
 * listener) or re-enables Submit.
 */
public final class JournalVoucherPanel extends JPanel {

    /**
     * "C" picks the cash and bank list in refreshAccountLookups; this value is also sent unchanged
     * as the voucher type.
     */
    private final String voucherType;

    private final DateField dateField = new DateField(ClientDataCache.getInstance().getFrame());

    private final LookupField accountField = new LookupField();

    private final JComboBox drCrCombo = new JComboBox(new String[]{"Dr", "Cr"});

    private final JTextField amountField = new JTextField(10);

    private final JTextField narrationField = new JTextField(20);

    private final JButton addButton = new JButton("Add");

    private final JButton deleteButton = new JButton("Delete");

    private final JButton submitButton = new JButton("Submit");

    private final JLabel totalLabel = new JLabel();

    /**
     * Shared by the table model, the totals, submit and getRows; getRows returns this live vector,
     * so a caller's changes show up here.
     */
    private final Vector<VoucherParty> rows = new Vector<VoucherParty>();

    private final LinesModel model = new LinesModel();

    private final JTable table = new JTable(model);

    public JournalVoucherPanel(String voucherType, String title) {
        this.voucherType = voucherType;
        setLayout(new BorderLayout());
        setBorder(BorderFactory.createTitledBorder(title));
        JPanel form = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(3, 3, 3, 3);
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridy = 0;
        form.add(new JLabel("Date"), c);
        form.add(dateField, c);
        c.gridy = 1;
        form.add(new JLabel("Account"), c);
        c.weightx = 1;
        form.add(accountField, c);
        c.weightx = 0;
        form.add(drCrCombo, c);
        form.add(new JLabel("Amount"), c);
        form.add(amountField, c);
        c.gridy = 2;
        form.add(new JLabel("Narration"), c);
        form.add(narrationField, c);
        form.add(addButton, c);
        form.add(deleteButton, c);
        add(form, BorderLayout.NORTH);
        add(new JScrollPane(table), BorderLayout.CENTER);
        JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        bottom.add(totalLabel);
        bottom.add(submitButton);
        add(bottom, BorderLayout.SOUTH);
        addButton.addActionListener(e -> addLine());
        // Pressing Enter in the amount field adds a line just as the Add button does.
        amountField.addActionListener(e -> addLine());
        deleteButton.addActionListener(e -> deleteLine());
        submitButton.addActionListener(e -> submitVoucher());
        // The date starts at the cache's current date; resetForm does not change it afterwards.
        dateField.setDate(ClientDataCache.getInstance().getCurrentDate());
        updateTotal();
    }

    /** The ledgers a line may take: every ledger for a journal, the cash and bank ledgers for a contra. */
    public void refreshAccountLookups() {
        Vector<LedgerAccount> accounts = voucherType.equals("C") ? AppCache2.getInstance().getCashBankAccounts()
                : AppCache2.getInstance().getLedgerAccounts();
        accountField.setItems(AccountListProvider.getInstance().toNames(accounts));
    }

    public void focusDateField() {
        dateField.requestFocus();
    }

    public void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    final void addLine() {
        // The trimmed text must match a key of the ledger-by-name map exactly; any other text
        // gives null and the error below.
        LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsByName().get(accountField.getSelectedText().trim());
        if (ledger == null) {
            MessageDialogs.showError(this, "Select a valid account.");
            accountField.requestFocus();
            return;
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(amountField.getText().trim());
        } catch (NumberFormatException ex) {
            // Text that does not parse becomes zero, so it gets the same error as a zero amount;
            // negative amounts are rejected too, because signum is then below zero.
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0) {
            MessageDialogs.showError(this, "The Amount cannot be zero ");
            amountField.requestFocus();
            return;
        }
        VoucherParty line = new VoucherParty();
        line.setLedgerId(ledger.getId());
        line.setAccountName(ledger.getName());
        // Kept to two decimals, rounding half up (for example 10.005 becomes 10.01), so the totals
        // and the balance check use the rounded values.
        line.setAmount(amount.setScale(2, BigDecimal.ROUND_HALF_UP));
        line.setDrCr((String) drCrCombo.getSelectedItem());
        // The entry type comes from the combo index: 0 ("Dr") gives "D", and 1 ("Cr") gives "C".
        line.setEntryType(drCrCombo.getSelectedIndex() == 0 ? "D" : "C");
        line.setNarration(narrationField.getText().trim());
        rows.add(line);
        model.fireTableDataChanged();
        updateTotal();
        // After the fields are cleared, the Dr/Cr choice follows the running totals: after Dr 100
        // with no credit, D exceeds C so Cr is picked; once the totals are equal, Dr is picked.
        accountField.setSelectedText("");
        amountField.setText("");
        // the next line takes the other side
        drCrCombo.setSelectedIndex(totalOf("D").compareTo(totalOf("C")) > 0 ? 1 : 0);
        accountField.requestFocus();
    }

    final void deleteLine() {
        // No row sorter is set on the table, so the selected view row is also the index into rows;
        // -1 (nothing selected) does nothing.
        int row = table.getSelectedRow();
        if (row >= 0) {
            rows.remove(row);
            model.fireTableDataChanged();
            updateTotal();
        }
    }

    /**
     * Adds only the lines whose entry type equals the argument; with no lines the result is zero.
     */
    private BigDecimal totalOf(String entryType) {
        BigDecimal total = BigDecimal.ZERO;
        for (VoucherParty line : rows) {
            if (entryType.equals(line.getEntryType())) {
                total = total.add(line.getAmount());
            }
        }
        return total;
    }

    private void updateTotal() {
        totalLabel.setText("Dr " + AdcNumberFormatter.getDefault().setAmount(totalOf("D")) + "   Cr "
                + AdcNumberFormatter.getDefault().setAmount(totalOf("C")) + "   ");
    }

    /** Checks the lines (two at least, debit equal to credit) and sends the voucher. */
    final void submitVoucher() {
        if (dateField.getDate() == null) {
            MessageDialogs.showError(this, "Enter the voucher date.");
            dateField.requestFocus();
            return;
        }
        // One line cannot balance, because every amount is positive.
        if (rows.size() < 2) {
            MessageDialogs.showError(this, "Enter a debit and a credit line.");
            accountField.requestFocus();
            return;
        }
        BigDecimal debit = totalOf("D");
        // Dr 100 with Cr 60 and Cr 40 passes, while Dr 100 with Cr 90 fails; a zero debit (all
        // lines credit) is also rejected.
        if (debit.signum() == 0 || debit.compareTo(totalOf("C")) != 0) {
            MessageDialogs.showError(this, "Debit and credit totals differ.");
            return;
        }
        VoucherMessage vm = new VoucherMessage();
        // The message gets a new Vector holding the same line objects, so a later resetForm
        // clearing rows does not empty the list in the message.
        vm.setItems(new Vector(rows));
        vm.setDate(ClientUtils.toDateOnly(dateField.getDate()));
        vm.setVoucherType(voucherType);
        // The debit total, formatted as an amount, is carried in the old-name field; after the
        // balance check it equals the credit total.
        vm.setOldName(AdcNumberFormatter.getDefault().setAmount(debit).toString());
        // Submit stays disabled until voucherSaved or setSubmitEnabled(true) runs, so a second
        // click cannot send the voucher twice.
        setSubmitEnabled(false);
        AppContext.getInstance().saveVoucher(vm);
    }

    /** The voucher was saved: its number is shown and the form cleared for the next one. */
    public void voucherSaved(long voucherNo) {
        setSubmitEnabled(true);
        MessageDialogs.showInfo(this, "Voucher no : " + voucherNo + " entered successfully.");
        resetForm();
    }

    public void resetForm() {
        // The date and the voucher type are kept, so the next voucher starts on the same date.
        rows.clear();
        model.fireTableDataChanged();
        accountField.setSelectedText("");
        amountField.setText("");
        narrationField.setText("");
        // The next voucher starts on the debit side.
        drCrCombo.setSelectedIndex(0);
        updateTotal();
    }

    public Vector<VoucherParty> getRows() {
        return rows;
    }

    /**
     * Holds no data of its own and reads the outer rows on every call, so each change to rows must
     * be followed by fireTableDataChanged.
     */
    private final class LinesModel extends AbstractTableModel {

        private final String[] columns = {"#", "Account", "Dr/Cr", "Amount", "Narration"};

        @Override
        public int getRowCount() {
            return rows.size();
        }

        @Override
        public int getColumnCount() {
            return columns.length;
        }

        @Override
        public String getColumnName(int column) {
            return columns[column];
        }

        @Override
        public Object getValueAt(int row, int column) {
            VoucherParty line = rows.elementAt(row);
            switch (column) {
                case 0:
                    // Numbered from 1 by position, so the numbers shift after a delete.
                    return row + 1;
                case 1:
                    return line.getAccountName();
                case 2:
                    return line.getDrCr();
                case 3:
                    return AdcNumberFormatter.getDefault().setAmount(line.getAmount()).toString();
                // Column 4, the narration, and any other index fall through to here.
                default:
                    return line.getNarration();
            }
        }
    }
}
