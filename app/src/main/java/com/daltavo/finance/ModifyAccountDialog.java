package com.daltavo.finance;

import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.MessageDialogs;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The "Modify Account" window of the registers: the purchase register (PurchaseRegisterModel:
 * DialogFactory.getModifyAccountDialog, setAction("Modify"), setVoucherType("I"), setRows(entry
 * ids)), the sale register (VoucherModifyDialog, the same window: setAction("Modify"/"ModifyBook"),
 * setVoucherIds) and the account statement's one-letter twin. The request it sends is not in the
 * program; its form is EntryDialog's "modi_Acc" one (an Account chosen from the held accounts, OK
 * refuses an empty one and sends nothing), with Cancel to close it.
 */
public class ModifyAccountDialog extends JDialog {

    private String action;
    private String voucherType;
    private Vector rows = new Vector();
    private final LookupField accountField = new LookupField();

    public ModifyAccountDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Modify Account", true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JPanel form = new JPanel(new BorderLayout(5, 5));
        form.setBorder(BorderFactory.createTitledBorder("Modify Account >>>>"));
        form.add(new JLabel("Account"), BorderLayout.WEST);
        accountField.setColumns(25);
        accountField.setItems(AccountListProvider.getInstance().getNames(AppCache2.getInstance().getAccounts()));
        form.add(accountField, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> {
            if (accountField.getSelectedText().trim().length() == 0) {
                MessageDialogs.showError(this, "Account name cannot be Left Empty.");
                accountField.requestFocus();
                return;
            }
            dispose();
        });
        JButton cancel = new JButton("Cancel");
        cancel.addActionListener(e -> dispose());
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    /** "Modify" (the party) or "ModifyBook" (the book). */
    public final void setAction(String action) {
        this.action = action;
    }

    /** "I" purchase invoices, "S" sales. */
    public final void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    /** The ids (or book change rows) of the selected vouchers. */
    public final void setRows(Vector rows) {
        this.rows = rows == null ? new Vector() : rows;
    }

    /** = setRows (the sale register's name). */
    public final void setVoucherIds(Vector voucherIds) {
        setRows(voucherIds);
    }
}
