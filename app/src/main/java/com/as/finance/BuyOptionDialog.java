package com.as.finance;

import javax.swing.JDialog;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.LedgerAccount;

/**
 * The buy option window of a receipt (finance action 61): opened for the cash or bank account of
 * the open receipt window (Fin_ReceiptTopComponent.getDebitLedger). Its form is not in the
 * program; it holds what the menu calls: create(context) and setLedger(account), which shows it
 * for that account.
 */
public final class BuyOptionDialog extends JDialog {

    private final AppContext context;
    private LedgerAccount ledger;

    /** A new window (one per opening). */
    public static BuyOptionDialog create(AppContext context) {
        return new BuyOptionDialog(context);
    }

    private BuyOptionDialog(AppContext context) {
        super(ClientDataCache.getInstance().getFrame(), "Buy Option", false);
        this.context = context;
    }

    /** The receipt's account: titles the window with it and shows the window. */
    public final void setLedger(LedgerAccount ledger) {
        this.ledger = ledger;
        setTitle("Buy Option : " + ledger.getName());
        setLocation(ClientUtils.centerInScreen(getSize()));
        setVisible(true);
    }

    public final LedgerAccount getLedger() {
        return ledger;
    }
}
