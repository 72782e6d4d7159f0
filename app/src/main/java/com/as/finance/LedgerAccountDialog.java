package com.as.finance;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.Address;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;

/**
 * The ledger account form of the finance context (DialogFactory's ledger window): "Ledger
 * Modification" shows a held ledger (setLedgerAccount, setCategory, setModifyMode); the contact
 * persons dialog hands its contacts here (setContacts) and the GST portal fetch its address
 * (loadAddress). While the server saves the ledger the form is locked; a failed save unlocks it
 * (setFieldsEnabled / setSaveEnabled), a successful create clears it for the next entry (clearForm).
 * Save sends the ledger as a LedgerAccount of type "L" under the chosen group (as 010 BranchDialog
 * sends a branch ledger, SalesBookDialog a book), which AppContext.handleLedgerMessage confirms
 * (status 7 created, 35 updated).
 */
public class LedgerAccountDialog extends LedgerDialog {

    private final JTextField nameField = new JTextField(24);
    private final JTextField aliasField = new JTextField(24);
    private final LookupField groupField = new LookupField();
    private final JTextField categoryField = new JTextField(24);
    private final JTextField addressField = new JTextField(24);
    private final JTextField pinField = new JTextField(24);
    private final JButton saveButton = new JButton("Save");
    private LedgerAccount ledgerAccount;
    private Vector contacts = new Vector();
    private boolean modifyMode;

    public LedgerAccountDialog(Frame owner) {
        super(owner, false);
        JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
        fields.add(new JLabel("Name"));
        fields.add(nameField);
        fields.add(new JLabel("Alias"));
        fields.add(aliasField);
        fields.add(new JLabel("Group"));
        fields.add(groupField);
        fields.add(new JLabel("Category"));
        fields.add(categoryField);
        fields.add(new JLabel("Address"));
        fields.add(addressField);
        fields.add(new JLabel("Pin Code"));
        fields.add(pinField);
        getContentPane().add(fields, BorderLayout.CENTER);
        saveButton.addActionListener(e -> save());
        JPanel buttons = new JPanel();
        buttons.add(saveButton);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        groupField.setColumns(24);
        groupField.setItems(groupNames());
        pack();
    }

    /** The names of the ledger groups (the login's account groups) the group field offers. */
    private ArrayList groupNames() {
        ArrayList names = new ArrayList();
        for (Object group : ClientDataCache.getInstance().getAccountGroups()) {
            names.add(((AccountGroup) group).getName());
        }
        return names;
    }

    /** Checks the name and the group, builds the ledger and sends it; the form stays locked until the answer. */
    final void save() {
        if (nameField.getText().trim().isEmpty()) {
            MessageDialogs.showError(this, "The Name Cannot Left Empty.");
            nameField.requestFocus();
            return;
        }
        ItemBalance group = AppContext.getInstance().getTypeByName(groupField.getSelectedText());
        if (group == null) {
            MessageDialogs.showError(this, "The Group Name Cannot Left Empty.");
            groupField.requestFocus();
            return;
        }
        LedgerAccount ledger = new LedgerAccount();
        if (modifyMode && ledgerAccount != null) {
            ledger.setAction("M");
            ledger.setId(ledgerAccount.getId());
            ledger.setModifyRequest(true);
            ledger.setOldName(ledgerAccount.getName());
        }
        ledger.setType("L");
        ledger.setName(nameField.getText().trim());
        ledger.setAlias(aliasField.getText().trim());
        ledger.setGroupId(group.getId());
        ledger.setGroupName(group.getName());
        ledger.setCategory(categoryField.getText().trim());
        Address address = new Address();
        address.setAddress(addressField.getText().trim());
        address.setPinCode(pinField.getText().trim());
        ledger.setAddress(address);
        ledger.setContacts(contacts);
        ledger.setCreationDate(ValueFormatter.toSqlDate(ClientDataCache.getInstance().getCurrentDate()));
        setFieldsEnabled(false);
        AppContext.getInstance().submitRequest(ledger);
    }

    /** Shows a held ledger for modification. */
    public void setLedgerAccount(LedgerAccount ledgerAccount) {
        this.ledgerAccount = ledgerAccount;
        nameField.setText(ledgerAccount.getName());
        aliasField.setText(ledgerAccount.getAlias());
        groupField.setText(ledgerAccount.getGroupName());
        if (ledgerAccount.getAddress() != null) {
            loadAddress(ledgerAccount.getAddress(), "", "", "");
        }
    }

    public void setCategory(String category) {
        categoryField.setText(category);
    }

    public void setModifyMode(boolean modifyMode) {
        this.modifyMode = modifyMode;
    }

    /** The name of the ledger to create, typed where the ledger was asked for. */
    public void setLedgerName(String ledgerName) {
        nameField.setText(ledgerName);
    }

    /** The contact persons entered in the contact persons dialog (a copy of its list). */
    public void setContacts(Vector contacts) {
        this.contacts = contacts;
    }

    /**
     * The address of the ledger (the GST portal fetch passes three further texts, empty there;
     * what they hold is not shown by any caller, so the form does not read them).
     */
    public void loadAddress(Address address, String first, String second, String third) {
        addressField.setText(address.getAddressLine1() != null ? address.getAddressLine1() : address.getLine1());
        pinField.setText(address.getPinCode() != null ? address.getPinCode() : address.getPincode());
    }

    /** Empties the form for the next ledger. */
    public void clearForm() {
        ledgerAccount = null;
        contacts = new Vector();
        modifyMode = false;
        nameField.setText("");
        aliasField.setText("");
        groupField.setText("");
        categoryField.setText("");
        addressField.setText("");
        pinField.setText("");
    }

    /** Locks or unlocks the entry fields and the Save button. */
    public void setFieldsEnabled(boolean enabled) {
        saveButton.setEnabled(enabled);
        nameField.setEditable(enabled);
        aliasField.setEditable(enabled);
        groupField.setEditable(enabled);
        categoryField.setEditable(enabled);
        addressField.setEditable(enabled);
        pinField.setEditable(enabled);
    }

    /** Unlocks the form after a failed save. */
    public void setSaveEnabled(boolean enabled) {
        setFieldsEnabled(enabled);
    }
}
