/*
 * Edits one cheque book in a modeless dialog over the main frame. open builds and shows an empty
 * entry, and setChequeBook can then fill it from a listed book. save checks the fields and builds
 * a request, starting from that book when there is one. It hands the request to the module handler
 * and closes. The chequeBook field decides both the starting object and the message key. The print
 * format list depends on the Apply on choice, so changing that choice reloads the list.
 */
package com.daltavo.finance;

import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ModuleHandler;
import com.as.common.PrintFormat;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MqResponse;

import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Entry of one cheque book of a bank account: book number, first and last serial, serial length,
 * whether it is used on payments or receipts, and its print format. A new book is sent as
 * SAVE_CHEQUE_BOOK, a modified one (setChequeBook) as UPDATE_CHEQUE_BOOK, through the finance module.
 */
public final class ChequeBookDialog extends JDialog {

    private final ModuleHandler controller;
    /**
     * Null for a new book. setChequeBook sets it, and then save starts from this book and sends
     * UPDATE_CHEQUE_BOOK instead of SAVE_CHEQUE_BOOK.
     */
    private MqResponse chequeBook;

    private final LookupField accountField;
    private final JTextField bookNoField = new JTextField();
    private final JTextField serialFromField = new JTextField();
    private final JTextField serialToField = new JTextField();
    private final JTextField serialLengthField = new JTextField();
    private final JComboBox<String> applyOnCombo = new JComboBox<>(new String[]{"Payment", "Receipt"});
    private final JComboBox<String> printFormatCombo = new JComboBox<>();
    private final JButton saveButton = new JButton("Save");
    private final JButton closeButton = new JButton("Close");

    private ChequeBookDialog(ModuleHandler controller) {
        super(ClientDataCache.getInstance().getFrame(), "Cheque Book");
        this.controller = controller;
        Vector<String> banks = new Vector<>();
        for (LedgerAccount a : AppCache2.getInstance().getBankAccounts()) {
            banks.add(a.getName());
        }
        // The lookup offers the bank account names from AppCache2. save maps the chosen name back
        // to an account through ClientDataCache's name map, and refuses any name not found there.
        accountField = new LookupField(ClientDataCache.getInstance().getFrame(), banks);

        JPanel form = new JPanel(new GridLayout(0, 2, 4, 4));
        form.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        form.add(new JLabel("Account"));
        form.add(accountField);
        form.add(new JLabel("Cheque Book No"));
        form.add(bookNoField);
        form.add(new JLabel("Serial From"));
        form.add(serialFromField);
        form.add(new JLabel("Serial To"));
        form.add(serialToField);
        form.add(new JLabel("Sr.Length"));
        form.add(serialLengthField);
        form.add(new JLabel("Apply on"));
        form.add(applyOnCombo);
        form.add(new JLabel("Print"));
        form.add(printFormatCombo);
        form.add(saveButton);
        form.add(closeButton);
        getContentPane().add(form);

        // The listener is attached after the combo already shows Payment, so the call at the end
        // of the constructor does the first fill. Each reload empties the list, so any earlier
        // format choice is lost.
        applyOnCombo.addActionListener(e -> loadPrintFormats());
        saveButton.addActionListener(e -> save());
        closeButton.addActionListener(e -> dispose());
        loadPrintFormats();
        pack();
        setLocationRelativeTo(getOwner());
    }

    /** Opens an empty entry for a new cheque book. */
    public static ChequeBookDialog open(ModuleHandler controller) {
        ChequeBookDialog dialog = new ChequeBookDialog(controller);
        dialog.setVisible(true);
        return dialog;
    }

    /** Fills the entry from a listed book; saving then modifies that book. */
    public void setChequeBook(MqResponse book) {
        chequeBook = book;
        accountField.setSelectedText(AddressFormatter.getAccountName(book.getAccountId(), ""));
        // A null book number or serial shows as an empty field, which save then refuses.
        bookNoField.setText(book.getBookNo() == null ? "" : book.getBookNo().toString());
        serialFromField.setText(book.getSerialFrom() == null ? "" : book.getSerialFrom().toString());
        serialToField.setText(book.getSerialTo() == null ? "" : book.getSerialTo().toString());
        serialLengthField.setText(String.valueOf(book.getSerialLength()));
        // Any apply-on code other than 0 shows as Receipt. Setting the index fires the listener,
        // which reloads the formats, so this line must come before the format selection below.
        applyOnCombo.setSelectedIndex(book.getApplyOn() == 0 ? 0 : 1);
        // The format is chosen by name in the list just reloaded for this apply-on value.
        printFormatCombo.setSelectedItem(AddressFormatter.getInstance().getPrintFormatName(book.getPrintFormatId(), null));
    }

    /** Payment books print with the voucher formats, receipt books with the receipt formats. */
    private Vector<PrintFormat> getPrintFormats() {
        // Index 0 is Payment and index 1 is Receipt, the same mapping that setChequeBook and save
        // use.
        return applyOnCombo.getSelectedIndex() == 0 ? AppCache2.getInstance().getVoucherFormats() : AppCache2.getInstance().getReceiptFormats();
    }

    private void loadPrintFormats() {
        printFormatCombo.removeAllItems();
        for (PrintFormat f : getPrintFormats()) {
            printFormatCombo.addItem(f.getName());
        }
    }

    private void save() {
        LedgerAccount account = ClientDataCache.getInstance().getLedgerAccountsByName().get(accountField.getSelectedText());
        if (account == null) {
            MessageDialogs.showWarning(this, "Please select the account.");
            return;
        }
        if (bookNoField.getText().trim().isEmpty()) {
            MessageDialogs.showWarning(this, "Please enter the cheque book no.");
            return;
        }
        long from;
        long to;
        int length;
        try {
            from = Long.parseLong(serialFromField.getText().trim());
            to = Long.parseLong(serialToField.getText().trim());
            // An empty length is taken as 0. An empty Serial From or Serial To fails to parse and
            // shows the numbers warning.
            length = serialLengthField.getText().trim().isEmpty() ? 0 : Integer.parseInt(serialLengthField.getText().trim());
        } catch (NumberFormatException ex) {
            MessageDialogs.showWarning(this, "Serial numbers must be numbers.");
            return;
        }
        // Equal serials pass this check and give a book of one leaf.
        if (to < from) {
            MessageDialogs.showWarning(this, "Serial To must not be below Serial From.");
            return;
        }
        // An edited book starts from the listed one, so fields this dialog does not show keep
        // their values.
        MqResponse book = chequeBook == null ? new MqResponse() : ClientUtils.cloneObject(chequeBook);
        book.setAccountId(account.getId());
        book.setBookNo(bookNoField.getText().trim());
        book.setSerialFrom(from);
        book.setSerialTo(to);
        // The leaf count includes both ends: serials 101 to 150 give 150 - 101 + 1 = 50 leaves.
        book.setLeafCount((int) (to - from + 1));
        book.setSerialLength(length);
        book.setApplyOn(applyOnCombo.getSelectedIndex());
        int format = printFormatCombo.getSelectedIndex();
        // The combo's positions follow the order of getPrintFormats, so the index finds the same
        // format. With no format selected (index -1), 0 is sent.
        book.setPrintFormatId(format < 0 ? 0 : getPrintFormats().get(format).getId());
        book.setMsg_key(chequeBook == null ? "SAVE_CHEQUE_BOOK" : "UPDATE_CHEQUE_BOOK");
        controller.submitRequest(book);
        // The dialog closes as soon as the request is handed over, without waiting for a reply.
        dispose();
    }
}
