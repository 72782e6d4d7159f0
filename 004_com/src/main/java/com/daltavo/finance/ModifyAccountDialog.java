package com.daltavo.finance;

import com.as.client.asui.common.ClientDataCache;

import java.util.Vector;

import javax.swing.JDialog;

/**
 * The "Modify Account" window of the registers: the purchase register (PurchaseRegisterModel:
 * DialogFactory.getModifyAccountDialog, setAction("Modify"), setVoucherType("I"), setRows(entry
 * ids)), the sale register (VoucherModifyDialog, the same window: setAction("Modify"/"ModifyBook"),
 * setVoucherIds) and the account statement's one-letter twin. Its form and the request it sends are
 * not in the program; it holds only what those callers call on it.
 */
public class ModifyAccountDialog extends JDialog {

    private String action;
    private String voucherType;
    private Vector rows = new Vector();

    public ModifyAccountDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Modify Account", true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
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
