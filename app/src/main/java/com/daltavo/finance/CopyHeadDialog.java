package com.daltavo.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.finance.AppContext;

import javax.swing.JDialog;

/**
 * The copy heading window of a book configuration (BookConfigPanel's copy heading button, for the
 * ledger and book of the loaded configuration). Its form is not in the program; it holds only what
 * BookConfigPanel calls on it: the ledger and book it is opened for, then setVisible.
 */
public final class CopyHeadDialog extends JDialog {

    private final AppContext dataService;
    private long ledgerId;
    private long bookId;

    public CopyHeadDialog(AppContext dataService) {
        super(ClientDataCache.getInstance().getFrame(), "Copy Heading", true);
        this.dataService = dataService;
    }

    /** The ledger of the book configuration the window is opened for. */
    public final void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    /** The book of the configuration the window is opened for. */
    public final void setBookId(long bookId) {
        this.bookId = bookId;
    }
}
