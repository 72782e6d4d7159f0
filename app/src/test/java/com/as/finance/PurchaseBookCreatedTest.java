package com.as.finance;

import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.LedgerAccount;
import com.as.finance.action.CreatePurchaseBook;
import com.as.report.PrintTestSupport;

import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.openide.util.actions.SystemAction;

/**
 * Controls > Create Books > Purchase Book (needs a display): the book form's save is answered with the created book
 * (type P, status 7); the finance context confirms it ("Purchase book created Successfully") and the purchase window's
 * book list (AppCache2.getPurchaseAccounts, the ledgers of account type P) offers it.
 */
public class PurchaseBookCreatedTest {

    @Test(timeout = 60000)
    public void theCreatedBookIsConfirmedAndOffered() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        SwingUtilities.invokeLater(() -> SystemAction.get(CreatePurchaseBook.class).performAction());
        for (int i = 0; i < 50 && AppContext.getInstance().getHandler().getAccountWindow(false) == null; i++) {
            Thread.sleep(100);
        }
        assertNotNull("the book form is open", AppContext.getInstance().getHandler().getAccountWindow(false));

        LedgerAccount book = bookCreated(cache, 200L, "Local Purchase", "P");

        Vector books = AppCache2.getInstance().getPurchaseAccounts();
        assertTrue(books.stream().anyMatch(b -> "Local Purchase".equals(((LedgerAccount) b).getName())));
        assertEquals(book, cache.getLedgerAccountsByName().get("Local Purchase"));
        PrintTestSupport.disposeWindows();
    }

    /** The server's answer to the book form's Save, the kept book (status 7), handed to the finance context; its confirmation is closed. */
    static LedgerAccount bookCreated(ClientDataCache cache, long id, String name, String type) throws Exception {
        LedgerAccount book = new LedgerAccount();
        book.setModuleName("FIN");
        set(book, "id", id);
        book.setName(name);
        book.setType(type);
        set(book, "accountType", type);
        set(book, "status", 7);
        set(book, "originalClient", true);
        SwingUtilities.invokeLater(() -> cache.getWindow(5001).handleMessage(book));
        JDialog shown = shownMessageDialog();
        assertNotNull("the created book is confirmed", shown);
        SwingUtilities.invokeAndWait(shown::dispose);
        return book;
    }
}
