/*
 * A modal editor for a list of payment entries, shared by the purchase and the sale. load takes
 * the type and a copy of the panel's list. The user then adds entries of mode, cheque/reference
 * and a positive amount, or removes the selected one. Save sends the edited list back through
 * onPaymentSaved to the panel chosen by the type. Cancel hides the dialog and drops the edits,
 * since only the copy was changed. load must run before Save, because save reads the type that
 * load sets.
 */
package com.as.dismantle;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.PaymentEntry;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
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

/**
 * The payments of a purchase ("Payment_Purchase") or the receipts of a sale ("Receipt_Sale"):
 * entries of mode, cheque/reference and amount; Save hands the list back to its invoice panel.
 */
public final class PaymentDialog extends JDialog {

    private static final String[] COLUMNS = {"Mode", "Cheque / Ref", "Amount"};

    private final AppContext appContext;
    /**
     * Set by load; save picks the target panel from it.
     */
    private String type;
    /**
     * The working copy the table shows; load replaces it and save passes it on as is.
     */
    private Vector entries = new Vector();
    private final JLabel ledgerLabel = new JLabel();
    private final JComboBox modeCombo = new JComboBox(new String[] {"Cash", "Cheque", "Card", "Bank Transfer"});
    private final JTextField chequeField = new JTextField(12);
    private final JTextField amountField = new JTextField(10);

    private final AbstractTableModel model = new AbstractTableModel() {
        public int getRowCount() {
            return entries.size();
        }

        public int getColumnCount() {
            return COLUMNS.length;
        }

        public String getColumnName(int col) {
            return COLUMNS[col];
        }

        public Object getValueAt(int row, int col) {
            PaymentEntry entry = (PaymentEntry) entries.elementAt(row);
            // Column 0 is the payment mode, which is kept in the entry's name.
            return col == 0 ? entry.getName() : col == 1 ? entry.getCheque() : entry.getAmount();
        }
    };

    private final JTable table = new JTable(model);

    public PaymentDialog(AppContext appContext) {
        // Modal, so the caller's setVisible blocks until Save or Cancel hides the dialog.
        super(ClientDataCache.getInstance().getFrame(), "Payment Detail", true);
        this.appContext = appContext;
        JPanel entry = new JPanel(new FlowLayout(FlowLayout.LEFT));
        JButton add = new JButton("Add");
        add.addActionListener(e -> addEntry());
        entry.add(modeCombo);
        entry.add(new JLabel("Cheque / Ref"));
        entry.add(chequeField);
        entry.add(new JLabel("Amount"));
        entry.add(amountField);
        entry.add(add);
        JPanel top = new JPanel(new BorderLayout());
        top.add(ledgerLabel, BorderLayout.NORTH);
        top.add(entry, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton remove = new JButton("Remove");
        JButton save = new JButton("Save");
        JButton cancel = new JButton("Cancel");
        remove.addActionListener(e -> removeSelected());
        save.addActionListener(e -> save());
        cancel.addActionListener(e -> setVisible(false));
        buttons.add(remove);
        buttons.add(save);
        buttons.add(cancel);
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setSize(620, 360);
    }

    /** Shows a copy of the list of that type; the panel's list changes only on Save. */
    public final void load(String type, Vector list) {
        this.type = type;
        // clone copies the Vector but not the entries in it, so the panel's list keeps its size
        // until Save while the entry objects are shared.
        entries = list == null ? new Vector() : (Vector) list.clone();
        // The ledger label is cleared on every load, so setLedgerName must be called after load
        // for the label to show.
        ledgerLabel.setText("");
        model.fireTableDataChanged();
    }

    /** The cash sale's ledger the receipts are taken from (null: none shown). */
    public final void setLedgerName(String ledgerName) {
        ledgerLabel.setText(ledgerName == null ? "" : "Ledger : " + ledgerName);
    }

    private void addEntry() {
        // An amount of zero or less, such as -50 or 0, is refused; 0.01 is accepted.
        if (ValueFormatter.parseDecimal(amountField.getText()).signum() <= 0) {
            MessageDialogs.showWarning(this, "Please enter the amount.");
            amountField.requestFocus();
            return;
        }
        PaymentEntry entry = new PaymentEntry();
        entry.setName((String) modeCombo.getSelectedItem());
        entry.setCheque(chequeField.getText().trim());
        entry.setAmount(ValueFormatter.parseDecimal(amountField.getText()));
        entries.add(entry);
        chequeField.setText("");
        amountField.setText("");
        model.fireTableDataChanged();
    }

    private void removeSelected() {
        int row = table.getSelectedRow();
        if (row >= 0) {
            // The view row is mapped to the model index before removing, so the right entry goes
            // even if the table were sorted.
            entries.remove(table.convertRowIndexToModel(row));
            model.fireTableDataChanged();
        }
    }

    private void save() {
        // type is trimmed before the match; any type other than Payment_Purchase, such as
        // Receipt_Sale, goes to the Dis_Sale panel.
        InvoicePanel panel = appContext.getPanel(type.trim().equals("Payment_Purchase") ? "Dis_Purchase" : "Dis_Sale");
        // With no panel registered under that name the edits are dropped, but the dialog still
        // hides.
        if (panel != null) {
            panel.onPaymentSaved(type, entries);
        }
        setVisible(false);
    }
}
