/*
 * Checks that the sale return window confirms a saved return. A sale book ledger with id 115 and a
 * DocumentOptions entry with the same id are seeded. The window's book field is set to that book
 * and the window is marked as having a purchase entered. A ServerResponse with id 59, flagged as
 * coming from the original client, is then delivered through AppContext. The message dialog that
 * appears is found, and its text must contain the confirmation.
 */
package com.as.finance;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.SaleReturnTopComponent;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ServerResponse;

import java.awt.EventQueue;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Test;

/**
 * Sale return submit (needs a display): the return's save answer (ServerResponse 59 for the client that sent it)
 * reaches the sale return window, registered on submit as a purchase-entered listener
 * (SaleReturnTopComponent.setPurchaseEntered), which confirms the return.
 */
public class SaleReturnEnteredTest {

    @Test(timeout = 60000)
    public void theReturnWindowConfirmsTheEnteredReturn() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        LedgerAccount saleBook = new LedgerAccount();
        saleBook.setId(115L);
        saleBook.setName("Sale Book");
        cache.getLedgerAccountsById().put(115L, saleBook);
        cache.getLedgerAccountsByName().put("Sale Book", saleBook);
        // Shares id 115 with the ledger above and reaches the cache through addOrders.
        DocumentOptions book = new DocumentOptions(); // the book's print choice: ask
        set(book, "id", 115L);
        cache.addOrders(new Vector(Arrays.asList(book)));
        EventQueue.invokeAndWait(() -> {
            SaleReturnTopComponent window = SaleReturnTopComponent.findInstance();
            try {
                ((LookupField) get(get(window, "panel"), "bookField")).setSelectedText("Sale Book");
            } catch (Exception e) {
                // A Runnable cannot throw the reflective lookup's checked exception, so it is
                // wrapped and fails the test.
                throw new AssertionError(e);
            }
            window.setPurchaseEntered(true); // as the form's Submit does before it sends the return
        });
        ServerResponse saved = new ServerResponse();
        saved.setModuleName("FIN");
        saved.setEntryType("S");
        set(saved, "response_id", 59);
        set(saved, "originalClient", true);
        set(saved, "ledgerAccounts", new Vector());
        set(saved, "voucherItems", new Vector());

        // invokeLater rather than invokeAndWait: if handling opens a modal dialog, that call does
        // not return until the dialog closes, so invokeAndWait would stall the test thread that
        // has to find the dialog.
        EventQueue.invokeLater(() -> AppContext.getInstance().handleMessage(saved));

        JDialog shown = shownMessageDialog();
        assertNotNull("the entered return is confirmed", shown);
        // The JOptionPane is taken as the content pane's first component, and its message is read
        // as text.
        String text = String.valueOf(((JOptionPane) shown.getContentPane().getComponent(0)).getMessage());
        assertTrue(text, text.contains("Sale return entered successfully."));
        // Disposed on the event thread so no dialog is left open for later tests.
        EventQueue.invokeAndWait(shown::dispose);
    }
}
