/*
 * Collects cheques in one shared list, shows them through an inner table model and prints them one
 * at a time with a single chosen setting. Cheques come in three ways: setVoucher and setEntries
 * replace the list, and the Add button appends to it. Each way then selects the setting that
 * matches the cheque's bank and refreshes the table. The setting and bank combos are filled in
 * loadSettings in the same order as the settings and banks lists, and every index lookup depends
 * on that alignment. Printing reuses the chosen setting object and overwrites its amount, date and
 * payee before each cheque.
 */
package com.as.finance;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.ChequeDetail;
import com.as.common.ChequePrintSetting;
import com.as.common.VoucherParty;
import com.as.common.messages.ChequeEntry;
import com.as.common.messages.ChequeLayout;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.VoucherMessage;

/**
 * The cheque print window: the cheques of a payment voucher (setVoucher), of a direct cheque
 * request (setEntries), or cheques written in by hand (the Utility menu's Cheque Print). Each
 * cheque is printed with a stored cheque print setting ("Direct_Cheque": bank, account, signatory
 * and the name of its layout), the setting of the cheque's bank by default, through
 * com.lanriza.ChequePrinter with the layout the setting names, as the finance context prints a
 * direct cheque.
 */
public class ChequePrintWindow extends JDialog {

    /**
     * The order must match the switch in getValueAt, and index 1 (Payee) is the only column
     * isCellEditable allows.
     */
    private static final String[] COLUMNS = { "Bank", "Payee", "Amount", "Cheque Date" };

    /** One cheque: the bank ledger it is drawn on, payee, amount and date. */
    private static final class Cheque {
        long bankLedgerId;
        String payee;
        BigDecimal amount;
        Date chequeDate;
    }

    /**
     * Shared by the table model and every entry path, so a model row index is also a position in
     * this list.
     */
    private final Vector<Cheque> cheques = new Vector<Cheque>();
    private final ChequeTableModel model = new ChequeTableModel();
    private final JTable table = new JTable(model);
    /**
     * Item i of this combo stands for element i of settings; selectSettingOfBank and printCheques
     * both rely on that.
     */
    private final JComboBox<String> settingCombo = new JComboBox<String>();
    /**
     * Item i of this combo stands for element i of banks, which addCheque reads by the selected
     * index.
     */
    private final JComboBox<String> bankCombo = new JComboBox<String>();
    private final JTextField payeeField = new JTextField(18);
    private final JTextField amountField = new JTextField(10);
    private final DateField dateField = new DateField();
    private final JButton addButton = new JButton("Add");
    private final JButton printButton = new JButton("Print");
    private final JButton closeButton = new JButton("Close");
    private Vector<ChequePrintSetting> settings = new Vector<ChequePrintSetting>();
    private Vector<LedgerAccount> banks = new Vector<LedgerAccount>();

    /** As the payment form opens it for its voucher. */
    public ChequePrintWindow(AppContext context) {
        this(AppContext.getOwnerFrame());
    }

    public ChequePrintWindow(Frame owner) {
        super(owner, "Cheque Printing", false);
        loadSettings();

        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(new JLabel("Cheque Setting"));
        top.add(settingCombo);

        // Two rows of five cells: the captions sit above their inputs, and the blank fifth caption
        // keeps the Add button in the input row.
        JPanel entry = new JPanel(new GridLayout(2, 5, 4, 2));
        entry.add(new JLabel("Bank"));
        entry.add(new JLabel("Payee"));
        entry.add(new JLabel("Amount"));
        entry.add(new JLabel("Cheque Date"));
        entry.add(new JLabel(""));
        entry.add(bankCombo);
        entry.add(payeeField);
        entry.add(amountField);
        entry.add(dateField);
        entry.add(addButton);
        // Hand-written cheques start dated with the cache's current date.
        dateField.setDate(ClientDataCache.getInstance().getDate());

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(printButton);
        buttons.add(closeButton);

        JPanel south = new JPanel(new BorderLayout());
        south.add(entry, BorderLayout.CENTER);
        south.add(buttons, BorderLayout.SOUTH);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(south, BorderLayout.SOUTH);

        addButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                addCheque();
            }
        });
        printButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                printCheques();
            }
        });
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        setSize(640, 360);
    }

    /** The stored cheque print settings and the bank ledgers cheques are drawn on. */
    private void loadSettings() {
        // Only ChequePrintSetting items are kept, so the combo filled below stays index-aligned
        // with settings.
        Vector stored = AppCache2.getInstance().getSettings("Direct_Cheque");
        settings = new Vector<ChequePrintSetting>();
        if (stored != null) {
            for (Object setting : stored) {
                if (setting instanceof ChequePrintSetting) {
                    settings.add((ChequePrintSetting) setting);
                }
            }
        }
        settingCombo.removeAllItems();
        for (ChequePrintSetting setting : settings) {
            // The label is the bank ledger's name, then " - ", then the setting's layout name; an
            // unknown bank gives an empty name, so the label begins with " - ".
            settingCombo.addItem(ledgerName(setting.getBankLedgerId()) + " - " + setting.getOldName());
        }
        banks = AppCache2.getInstance().getBankAccounts();
        // A missing list becomes an empty one, so the loop below and later lookups see no banks
        // and no null.
        if (banks == null) {
            banks = new Vector<LedgerAccount>();
        }
        bankCombo.removeAllItems();
        for (LedgerAccount bank : banks) {
            bankCombo.addItem(bank.getName());
        }
    }

    /**
     * The cheques of a payment voucher: one for each party paid, drawn on the voucher's bank
     * account, dated with the voucher.
     */
    public void setVoucher(VoucherMessage voucher) {
        cheques.clear();
        if (voucher != null && voucher.getItems() != null) {
            // A voucher with a bank line and two party lines gives two cheques, because the bank's
            // own line and lines without a ledger are skipped.
            long bankId = voucher.getCashBankAccountId();
            for (Object item : voucher.getItems()) {
                // Assumes each item is a VoucherParty; any other type would throw
                // ClassCastException.
                VoucherParty party = (VoucherParty) item;
                if (party.getLedgerId() == null || party.getLedgerId().longValue() == bankId) {
                    continue;
                }
                Cheque cheque = new Cheque();
                cheque.bankLedgerId = bankId;
                // The party's own account name wins, and the ledger name is looked up only when
                // that is null.
                cheque.payee = party.getAccountName() != null ? party.getAccountName() : ledgerName(party.getLedgerId().longValue());
                cheque.amount = party.getAmount();
                cheque.chequeDate = voucher.getVoucherDate();
                cheques.add(cheque);
            }
            // When no setting matches the bank, the combo keeps its previous selection.
            selectSettingOfBank(bankId);
        }
        // Also fired for a null voucher, which leaves the table empty.
        model.fireTableDataChanged();
    }

    /** The cheques of a direct cheque request: each detail of each entry, on the entry's bank. */
    public void setEntries(Vector entries) {
        cheques.clear();
        if (entries != null) {
            for (Object e : entries) {
                ChequeEntry entry = (ChequeEntry) e;
                if (entry.getDetails() == null) {
                    continue;
                }
                for (Object d : entry.getDetails()) {
                    ChequeDetail detail = (ChequeDetail) d;
                    Cheque cheque = new Cheque();
                    cheque.bankLedgerId = entry.getBankLedgerId();
                    // As the direct cheque print: no payee ledger leaves the payee empty.
                    cheque.payee = detail.getPayeeLedgerId() > 0L ? ledgerName(detail.getPayeeLedgerId()) : "";
                    cheque.amount = detail.getAmount();
                    cheque.chequeDate = detail.getChequeDate();
                    cheques.add(cheque);
                }
            }
            if (!cheques.isEmpty()) {
                // Only the first cheque's bank chooses the setting, so entries on other banks
                // print with that same setting unless the user changes it.
                selectSettingOfBank(cheques.firstElement().bankLedgerId);
            }
        }
        model.fireTableDataChanged();
    }

    private void selectSettingOfBank(long bankLedgerId) {
        for (int i = 0; i < settings.size(); i++) {
            // The first setting stored for the bank wins when there are several.
            if (settings.elementAt(i).getBankLedgerId() == bankLedgerId) {
                settingCombo.setSelectedIndex(i);
                return;
            }
        }
    }

    /** A cheque written in by hand. */
    private void addCheque() {
        if (bankCombo.getSelectedIndex() < 0) {
            MessageDialogs.showMessage(this, "Please select the bank.");
            return;
        }
        // A null parse result and any amount at or below zero are both rejected, for example "0"
        // or "-5".
        BigDecimal amount = ValueFormatter.parseDecimal(amountField);
        if (amount == null || amount.signum() <= 0) {
            MessageDialogs.showMessage(this, "Please enter the amount.");
            amountField.requestFocus();
            return;
        }
        Cheque cheque = new Cheque();
        // The bank is read by the combo index, which is valid only while bankCombo and banks stay
        // aligned.
        cheque.bankLedgerId = banks.elementAt(bankCombo.getSelectedIndex()).getId();
        cheque.payee = payeeField.getText().trim();
        cheque.amount = amount;
        cheque.chequeDate = dateField.getDate();
        cheques.add(cheque);
        // Adding a cheque switches the setting to the one for its bank and overrides any earlier
        // manual choice.
        selectSettingOfBank(cheque.bankLedgerId);
        model.fireTableDataChanged();
        // Bank and date are left as they are, so several cheques on the same bank and date can be
        // entered in a row.
        payeeField.setText("");
        amountField.setText("");
        payeeField.requestFocus();
    }

    /** Prints the selected cheques (all when none is selected) with the chosen setting and its layout. */
    private void printCheques() {
        if (cheques.isEmpty()) {
            MessageDialogs.showMessage(this, "No cheque to print.");
            return;
        }
        if (settingCombo.getSelectedIndex() < 0) {
            MessageDialogs.showMessage(this, "No cheque print setting is stored.");
            return;
        }
        ChequePrintSetting setting = settings.elementAt(settingCombo.getSelectedIndex());
        // The layout is looked up in the cache by the setting's old name; if it is missing, the
        // method stops before any cheque prints.
        ChequeLayout layout = (ChequeLayout) ClientDataCache.getInstance().getChequePrintLayouts().get(setting.getOldName());
        if (layout == null) {
            MessageDialogs.showMessage(this, "No cheque layout " + setting.getOldName() + ".");
            return;
        }
        int[] rows = table.getSelectedRows();
        // With no rows selected every cheque is printed; three cheques give rows {0, 1, 2}.
        if (rows.length == 0) {
            rows = new int[cheques.size()];
            for (int i = 0; i < rows.length; i++) {
                rows[i] = i;
            }
        }
        for (int row : rows) {
            // Maps a view row to its model row, which is the index into cheques; this is the
            // identity when the table has no sorter.
            Cheque cheque = cheques.elementAt(table.convertRowIndexToModel(row));
            // The same setting object is changed for each cheque and a new printer is built each
            // time, so afterwards the setting holds the last cheque's values.
            setting.setAmount(cheque.amount);
            // The date's millisecond value is copied into a java.sql.Date, and a null date stays
            // null.
            setting.setChequeDate(cheque.chequeDate == null ? null : new java.sql.Date(cheque.chequeDate.getTime()));
            setting.setPayeeName(cheque.payee);
            new com.lanriza.ChequePrinter(setting).printCheque(layout);
        }
    }

    private static String ledgerName(long ledgerId) {
        // The map is keyed by Long; an unknown id gives an empty name instead of null.
        LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(Long.valueOf(ledgerId));
        return ledger == null ? "" : ledger.getName();
    }

    private final class ChequeTableModel extends AbstractTableModel {

        public int getRowCount() {
            return cheques.size();
        }

        public int getColumnCount() {
            return COLUMNS.length;
        }

        @Override
        public String getColumnName(int column) {
            return COLUMNS[column];
        }

        /** The payee can be corrected before printing. */
        @Override
        public boolean isCellEditable(int row, int column) {
            // Only the payee can be edited, and setValueAt writes the edit straight into the
            // Cheque.
            return column == 1;
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            if (column == 1) {
                // A null edit is stored as an empty string, so printing never gets a null payee
                // from an edit.
                cheques.elementAt(row).payee = value == null ? "" : value.toString();
            }
        }

        public Object getValueAt(int row, int column) {
            Cheque cheque = cheques.elementAt(row);
            switch (column) {
                case 0:
                    return ledgerName(cheque.bankLedgerId);
                case 1:
                    return cheque.payee;
                case 2:
                    return cheque.amount;
                default:
                    // Covers column 3, the cheque date; a null date is shown as an empty cell.
                    return cheque.chequeDate == null ? "" : ValueFormatter.formatDate(cheque.chequeDate);
            }
        }
    }
}
