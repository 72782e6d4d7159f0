package com.as.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.common.messages.BankDetail;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The bank details of a person or ledger (DialogFactory.getMainFrame): the banks already held for
 * the owner, and a form that sends a new one as a BankDetail with the dialog's operation
 * ("Add_Bank_Detail" from the customer bank detail report and the context's action 96,
 * "led_Bank_Detail" from the account list). The context hands each saved bank back through
 * addBankDetail.
 */
public final class BankDialog extends JDialog {

    private final ModuleHandler context;
    private String operation = "Add_Bank_Detail";
    private long ownerId;

    private final JTextField bankNameField = new JTextField(20);
    private final JTextField accountNoField = new JTextField(20);
    private final JTextField ifscField = new JTextField(20);
    private final JTextField micrField = new JTextField(20);
    private final JTextField holderField = new JTextField(20);
    private final JCheckBox defaultBox = new JCheckBox("Default Bank");
    private final JList<String> bankList = new JList<>();
    private final JButton saveButton = new JButton("Save");
    private final JButton closeButton = new JButton("Close");

    public BankDialog(ModuleHandler context) {
        super(ClientDataCache.getInstance().getFrame(), true);
        this.context = context;
        JPanel form = new JPanel(new GridLayout(0, 2, 4, 4));
        form.add(new JLabel("Bank Name"));
        form.add(bankNameField);
        form.add(new JLabel("Account No"));
        form.add(accountNoField);
        form.add(new JLabel("IFSC"));
        form.add(ifscField);
        form.add(new JLabel("MICR Code"));
        form.add(micrField);
        form.add(new JLabel("Account Holder"));
        form.add(holderField);
        form.add(new JLabel(""));
        form.add(defaultBox);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(saveButton);
        buttons.add(closeButton);
        saveButton.addActionListener(e -> save());
        closeButton.addActionListener(e -> setVisible(false));
        getContentPane().setLayout(new BorderLayout(4, 4));
        getContentPane().add(new JScrollPane(bankList), BorderLayout.NORTH);
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    /** The operation the form sends. */
    public void setOperation(String operation) {
        this.operation = operation;
    }

    /** = setOperation (the account list's call). */
    public void configure(String operation) {
        setOperation(operation);
    }

    /** = setOperation (the bank detail report's call). */
    public void setAction(String operation) {
        setOperation(operation);
    }

    /** = setOperation (the context's action 96). */
    public void setMode(String operation) {
        setOperation(operation);
    }

    /** The person or ledger whose banks the form shows and adds to. */
    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
        showBanks();
    }

    /** = setOwnerId (the context's action 96). */
    public void setRecordId(long ownerId) {
        setOwnerId(ownerId);
    }

    /** A bank the server saved: shown when it belongs to the owner on the form, and the form cleared. */
    public void addBankDetail(BankDetail detail) {
        if (detail != null && detail.getPersonId() == ownerId) {
            showBanks();
            clearFields();
        }
    }

    private void showBanks() {
        Vector<String> names = new Vector<>();
        for (Object o : ClientDataCache.getInstance().getBankDetails(ownerId)) {
            BankDetail b = (BankDetail) o;
            names.add(b.getBankName() + " : " + (b.getAccountNo() == null ? "" : b.getAccountNo())
                    + (b.isDefault() ? " (Default)" : ""));
        }
        bankList.setListData(names);
        bankList.setVisibleRowCount(Math.max(1, Math.min(5, names.size())));
    }

    private void clearFields() {
        bankNameField.setText("");
        accountNoField.setText("");
        ifscField.setText("");
        micrField.setText("");
        holderField.setText("");
        defaultBox.setSelected(false);
    }

    private void save() {
        BankDetail detail = new BankDetail();
        detail.setModuleName("FIN");
        detail.setOperation(operation);
        detail.setAction(operation);
        detail.setPersonId(ownerId);
        detail.setBankName(bankNameField.getText().trim());
        detail.setAccountNo(accountNoField.getText().trim());
        detail.setIfsc(ifscField.getText().trim());
        detail.setMicrCode(micrField.getText().trim());
        detail.setUserName(holderField.getText().trim());
        detail.setDefault(defaultBox.isSelected());
        context.submitRequest(detail);
    }
}
