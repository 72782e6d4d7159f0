package com.as.finance;

import java.awt.Frame;

import javax.swing.JDialog;

import com.as.common.messages.LedgerAccount;

/**
 * The sale/purchase book window under the name the finance context's book modification uses
 * (handlePartyItemRate: sale mode, modify mode with the book's type, the held book, its parent
 * group). DialogFactory's account window, com.daltavo.finance.SalesBookDialog, is this window; its
 * own names for these steps are beginEdit, loadBook and setParentGroup.
 */
public abstract class AccountDialog extends JDialog {

    protected AccountDialog(Frame owner) {
        super(owner);
    }

    /** Sets the window up for a sale book (true) or a purchase book (false). */
    public abstract void setSaleMode(boolean saleMode);

    /** Puts the window in modify mode for a book of the type ("S"/"F" sale, "P"/"O" purchase). */
    public abstract void beginEdit(boolean isCashorBank, String type);

    /** Fills the form from a held book. */
    public abstract void loadBook(LedgerAccount book);

    /** Chooses the parent group (and with it the parent books listed). */
    public abstract void setParentGroup(String selectedGroup);

    /** = beginEdit. */
    public void setModifyMode(boolean modifyMode, String type) {
        beginEdit(modifyMode, type);
    }

    /** = loadBook. */
    public void setLedgerAccount(LedgerAccount ledgerAccount) {
        loadBook(ledgerAccount);
    }

    /** The book's parent group by name (= setParentGroup; the purchase book modification passes "Trading Purchases"). */
    public void setBookName(String groupName) {
        setParentGroup(groupName);
    }
}
