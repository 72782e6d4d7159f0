package com.daltavo.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.TdsEntry;
import com.as.finance.AppContext;

import javax.swing.JDialog;

/**
 * The "Periodical Entry" window AccountStatement opens for a receipt, payment, journal or cash
 * voucher of the statement. Its form and the request it sends are not in the program; it holds
 * only what the statement calls on it (the voucher row).
 */
public final class PeriodicEntryDialog extends JDialog {

    private TdsEntry entry;

    private PeriodicEntryDialog() {
        // not modal: the statement sets the account name and the row after showing it
        super(ClientDataCache.getInstance().getFrame(), "Periodical Entry", false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    /** A new window for the session's statement. */
    public static PeriodicEntryDialog createDialog(AppContext context) {
        return new PeriodicEntryDialog();
    }

    /** The voucher row the periodical entry is made of. */
    public void setEntry(TdsEntry entry) {
        this.entry = entry;
    }
}
