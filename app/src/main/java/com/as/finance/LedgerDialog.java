package com.as.finance;

import java.awt.Frame;

import javax.swing.JDialog;

import com.as.common.messages.LedgerAccount;

/**
 * The ledger account form under the name some finance context lines use ("Ledger Modification":
 * a held ledger, its category, modify mode). DialogFactory's ledger window, LedgerAccountDialog,
 * is this form.
 */
public abstract class LedgerDialog extends JDialog {

    protected LedgerDialog(Frame owner, boolean modal) {
        super(owner, modal);
    }

    /** Shows a held ledger for modification. */
    public abstract void setLedgerAccount(LedgerAccount ledgerAccount);

    public abstract void setCategory(String category);

    public abstract void setModifyMode(boolean modifyMode);

    /** Presets the name of a new ledger (ledger creation from a typed name). */
    public abstract void setLedgerName(String ledgerName);
}
