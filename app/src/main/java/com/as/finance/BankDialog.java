package com.as.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ModuleHandler;
import com.as.common.messages.BankDetail;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

/**
 * The bank details of a person or ledger (the finance context's bank window, DialogFactory's
 * mainFrame slot): the banks already kept for the owner (ClientDataCache.getBankDetails) in a
 * table, and a form that sends a new bank as a BankDetail ("Add_Bank_Detail") or marks the
 * selected bank as the default ("Default_Bank_Detail"). The finance context answers the add with
 * setOperation/addBankDetail, which lists the new bank.
 */
public class BankDialog extends JDialog {

    private static final String[] COLUMNS = {"Bank", "Account No.", "IFSC", "MICR", "Account Holder", "Default"};

    protected final ModuleHandler context;
    /** The person or ledger whose banks are shown and added. */
    private long ownerId;
    /** The window's mode (Add_Bank_Detail, led_Bank_Detail, OPEN_BANK_DETAIL_PAYROLL). */
    private String mode = "Add_Bank_Detail";
    /** The operation of the last reply handed in (setOperation). */
    private String operation;
    private final Vector<BankDetail> rows = new Vector<BankDetail>();

    private final DefaultTableModel tableModel = new DefaultTableModel(COLUMNS, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private final JTable table = new JTable(tableModel);
    private final JLabel headingLabel = new JLabel();
    private final JTextField bankNameField = new JTextField(20);
    private final JTextField accountNoField = new JTextField(20);
    private final JTextField ifscField = new JTextField(12);
    private final JTextField micrField = new JTextField(12);
    private final JTextField holderField = new JTextField(20);
    private final JCheckBox defaultCheckBox = new JCheckBox("Default Bank");
    private final JButton addButton = new JButton("Add");
    private final JButton defaultButton = new JButton("Set Default");
    private final JButton closeButton = new JButton("Close");

    public BankDialog(ModuleHandler context) {
        super(ClientDataCache.getInstance().getFrame());
        this.context = context;
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        initComponents();
        pack();
    }

    private void initComponents() {
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new java.awt.Dimension(560, 150));

        JPanel form = new JPanel(new GridBagLayout());
        form.setBorder(BorderFactory.createTitledBorder("Bank"));
        addRow(form, 0, "Bank Name", bankNameField);
        addRow(form, 1, "Account No.", accountNoField);
        addRow(form, 2, "IFSC Code", ifscField);
        addRow(form, 3, "MICR Code", micrField);
        addRow(form, 4, "Account Holder", holderField);
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 1;
        c.gridy = 5;
        c.anchor = GridBagConstraints.WEST;
        form.add(defaultCheckBox, c);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(addButton);
        buttons.add(defaultButton);
        buttons.add(closeButton);
        addButton.addActionListener(e -> submit());
        defaultButton.addActionListener(e -> setSelectedDefault());
        closeButton.addActionListener(e -> dispose());

        JPanel south = new JPanel(new BorderLayout());
        south.add(form, BorderLayout.CENTER);
        south.add(buttons, BorderLayout.SOUTH);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(headingLabel, BorderLayout.NORTH);
        getContentPane().add(scroll, BorderLayout.CENTER);
        getContentPane().add(south, BorderLayout.SOUTH);
    }

    private static void addRow(JPanel panel, int row, String caption, JTextField field) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = row;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(2, 4, 2, 4);
        panel.add(new JLabel(caption), c);
        c.gridx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1;
        panel.add(field, c);
    }

    /** The person or ledger whose banks the window shows and adds to; its kept banks are listed. */
    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
        setRows(ClientDataCache.getInstance().getBankDetails(ownerId));
    }

    /** setOwnerId (the finance context's menu 96 passes the session's record). */
    public void setRecordId(long recordId) {
        setOwnerId(recordId);
    }

    public long getOwnerId() {
        return ownerId;
    }

    /** The window's mode: its heading, and whether the add form is offered. */
    public void setMode(String mode) {
        this.mode = mode;
        headingLabel.setText(mode == null ? "" : mode.replace('_', ' '));
        clearForm();
    }

    /** setMode (BankDetailReport's Add button). */
    public void setAction(String action) {
        setMode(action);
    }

    /** setMode (the ledger list's Bank Detail menu). */
    public void configure(String mode) {
        setMode(mode);
    }

    public String getMode() {
        return mode;
    }

    /** The operation of the bank reply the finance context hands in before addBankDetail. */
    public void setOperation(String operation) {
        this.operation = operation;
    }

    /**
     * A bank the server has kept (reply to the add): listed when it belongs to the shown owner, and
     * the form is cleared for the next bank.
     */
    public void addBankDetail(BankDetail detail) {
        if (detail.getPersonId() == ownerId) {
            setRows(ClientDataCache.getInstance().getBankDetails(ownerId));
        }
        if ("Add_Bank_Detail".equals(operation)) {
            clearForm();
        }
    }

    /** Lists the given banks (BankDetail rows). */
    protected void setRows(Vector banks) {
        rows.clear();
        tableModel.setRowCount(0);
        if (banks == null) {
            return;
        }
        for (Object o : banks) {
            if (!(o instanceof BankDetail)) {
                continue;
            }
            BankDetail b = (BankDetail) o;
            rows.add(b);
            tableModel.addRow(new Object[]{b.getBankName(), b.getAccountNo(), b.getIfsc(), b.getMicrCode(),
                    b.getUserName(), b.isDefault() ? "Yes" : ""});
        }
    }

    private void clearForm() {
        bankNameField.setText("");
        accountNoField.setText("");
        ifscField.setText("");
        micrField.setText("");
        holderField.setText("");
        defaultCheckBox.setSelected(false);
    }

    /** Sends the entered bank for the owner ("Add_Bank_Detail"). */
    private void submit() {
        if (ownerId <= 0) {
            MessageDialogs.showError(this, "No account selected.");
            return;
        }
        if (bankNameField.getText().trim().isEmpty()) {
            MessageDialogs.showError(this, "Please enter the bank name.");
            bankNameField.requestFocus();
            return;
        }
        if (accountNoField.getText().trim().isEmpty()) {
            MessageDialogs.showError(this, "Please enter the account number.");
            accountNoField.requestFocus();
            return;
        }
        BankDetail detail = new BankDetail();
        detail.setPersonId(ownerId);
        detail.setBankName(bankNameField.getText().trim());
        detail.setAccountNo(accountNoField.getText().trim());
        detail.setIfsc(ifscField.getText().trim());
        detail.setMicrCode(micrField.getText().trim());
        detail.setUserName(holderField.getText().trim());
        detail.setDefault(defaultCheckBox.isSelected());
        detail.setOperation("Add_Bank_Detail");
        detail.setAction(mode);
        detail.setModuleName("FIN");
        ClientDataCache.getInstance().submitRequest(detail);
    }

    /** Marks the selected bank as the owner's default ("Default_Bank_Detail"). */
    private void setSelectedDefault() {
        int row = table.getSelectedRow();
        if (row < 0) {
            MessageDialogs.showError(this, "Please select a row first.");
            return;
        }
        BankDetail selected = rows.elementAt(row);
        BankDetail detail = new BankDetail();
        detail.setPersonId(ownerId);
        detail.setBankId(selected.getBankId());
        detail.setOperation("Default_Bank_Detail");
        detail.setModuleName("FIN");
        ClientDataCache.getInstance().submitRequest(detail);
    }
}
