/*
 * Opens the New Transaction form in DEFINE_WORKING mode and loads a working row whose cheque
 * carries parties, cheque number, amount and due date but no frequency. All form work runs on the
 * event thread through invokeAndWait. The test thread then reads the supplier, customer, cheque
 * number and frequency widgets. The party names come back from ledger accounts registered by id
 * and by name in the client cache.
 */
package com.as.banker;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TransactionMessage;
import com.as.common.messages.WorkingMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.math.BigDecimal;

import org.junit.Test;

/**
 * Cheque Collection Report, Assign Worker on a cheque with no principal: the cheque form sets no frequency (0), and the
 * working form opens with the cheque's parties and amount, its frequency left as it is (runs under a display).
 */
public class AssignWorkerFormTest {

    @Test(timeout = 30000)
    public void chequeWithoutFrequencyOpensTheForm() throws Exception {
        // Gives the client a loopback server address before the cache and handler are used.
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        cache.configure(new BranchInfo());
        ledger(cache, 41L, "Alpha Traders");
        ledger(cache, 42L, "Beta Finance");
        TransactionMessage cheque = new TransactionMessage();
        cheque.setSupplierId(41L);
        cheque.setCustomerId(42L);
        cheque.setChequeNo("C701");
        cheque.setAmount(new BigDecimal("4000"));
        cheque.setDueDate(java.sql.Date.valueOf("2027-01-13"));
        WorkingMessage row = new WorkingMessage();
        // The row has no visible setter for its cheque here, so PrintTestSupport.set writes the
        // transaction field directly.
        PrintTestSupport.set(row, "transaction", cheque);

        // A one-slot array lets the lambda hand the form back to the test thread, since a lambda
        // can only capture effectively final locals.
        final NewTransactionDialog[] form = new NewTransactionDialog[1];
        EventQueue.invokeAndWait(() -> {
            form[0] = BankerHandler.getInstance().getWindows().getAssignDialog(true);
            // The mode is set before the row is loaded, so the load runs in DEFINE_WORKING mode.
            form[0].setMode("DEFINE_WORKING");
            form[0].loadWorkingMessage(row);
        });
        assertEquals("Alpha Traders", form[0].supplierField.getSelectedText());
        assertEquals("Beta Finance", form[0].customerField.getSelectedText());
        assertEquals("C701", form[0].chequeNoField.getText());
        // With the cheque's frequency 0, the combo keeps "Daily" rather than taking a value from
        // the cheque.
        assertEquals("Daily", form[0].frequencyCombo.getSelectedItem());
        EventQueue.invokeAndWait(form[0]::dispose);
    }

    /**
     * Fills both the by-id and by-name maps: ids 41 and 42 on the cheque become names in the
     * form's party fields.
     */
    private static void ledger(ClientDataCache cache, long id, String name) {
        LedgerAccount account = new LedgerAccount();
        account.setId(id);
        account.setName(name);
        cache.getLedgerAccountsById().put(id, account);
        cache.getLedgerAccountsByName().put(name, account);
    }
}
