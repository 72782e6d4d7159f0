/*
 * Checks the Recovery Form end to end on the event thread. The cache is put in mode A with a start
 * date of now and a financial year wide enough to hold today. One worker is stored in both the
 * worker list and the by-name table. The list dialog's boy-name choices are read, and the form is
 * then filled and submitted. The outgoing TransactionMessage, decoded from the captured stream,
 * must name that worker by id 7 as its boyId.
 */
package com.as.banker;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.FinancialYear;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TransactionMessage;
import com.as.common.messages.OrderSlipMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

/**
 * The Recovery Form offers the workers as boy names (AddRecoveryListener looks the boy up among
 * them), and Add sends the recovery with that worker as its boy (runs under a display).
 */
public class RecoveryFormTest {

    @Test(timeout = 30000)
    public void boyNamesAreTheWorkersAndAddSendsThePickedOne() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        ByteArrayOutputStream out = PrintTestSupport.wire();
        cache.configure(new BranchInfo());
        set(cache, "mode", "A");
        set(cache, "startDate", new Date());
        set(cache, "financialYear", new FinancialYear(1, java.sql.Date.valueOf("2000-04-01"), java.sql.Date.valueOf("2099-03-31"), null, false));
        // The ledger account goes into both cache maps so the name typed in the account field
        // resolves to id 41.
        LedgerAccount account = new LedgerAccount();
        account.setId(41L);
        account.setName("Alpha Traders");
        cache.getLedgerAccountsById().put(41L, account);
        cache.getLedgerAccountsByName().put("Alpha Traders", account);
        OrderSlipMessage worker = new OrderSlipMessage(); // a worker as the production handler files it (DataService 158)
        worker.setId(7L);
        worker.setName("Ravi Kumar");
        // The list supplies the offered names and the by-name table maps the picked name back to
        // worker id 7; the AllWorlers entry of AppCache2 is cleared before the dialog opens.
        cache.setWorkers(new Vector(Arrays.asList(worker)));
        Hashtable byName = new Hashtable();
        byName.put("Ravi Kumar", worker);
        cache.setWorkersByName(byName);
        AppCache2.getInstance().clearCache("AllWorlers");

        // A one-element array carries the offered names out of the lambda, since a lambda can only
        // capture effectively final locals.
        final Object[] offered = new Object[1];
        EventQueue.invokeAndWait(() -> {
            ListDialog dialog = BankerHandler.getInstance().getWindows().getListDialog(true);
            try {
                // The items field is read by reflection, and its checked exception is rethrown
                // unchecked because the Runnable cannot throw it.
                offered[0] = get(dialog.boyNameField, "items");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // The fields are filled as a user would before Add, and the date is today so it falls
            // inside the financial year set above.
            dialog.accountField.setValue("Alpha Traders");
            dialog.boyNameField.setValue("Ravi Kumar");
            dialog.chequeNoField.setText("556");
            dialog.amountField.setText("1200");
            dialog.dateChooser.setDate(new Date());
            dialog.addButton.doClick();
            dialog.dispose();
        });

        // The single worker's name is the only boy name offered.
        assertEquals(Arrays.asList("Ravi Kumar"), offered[0]);
        TransactionMessage recovery = sent(out, TransactionMessage.class);
        assertNotNull(recovery);
        assertEquals("RECOVERY_DETAIL", get(recovery, "requestType"));
        // boyId is read as a Number and compared as a long, so the check passes whatever numeric
        // type the field has.
        assertEquals(7L, ((Number) get(recovery, "boyId")).longValue());
        assertEquals("556", recovery.getChequeNo());
        // compareTo rather than equals, so 1200 also matches a different scale such as 1200.00.
        assertEquals(0, new BigDecimal("1200").compareTo(recovery.getAmount()));
    }
}
