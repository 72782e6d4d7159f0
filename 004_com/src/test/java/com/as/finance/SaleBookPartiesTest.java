package com.as.finance;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.VoucherEntry;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TaxDetails;
import com.as.finance.action.CreateSaleBook;
import com.as.report.PrintTestSupport;

import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;
import org.openide.util.actions.SystemAction;

/**
 * Controls > Create Books > Sale Book, Save (needs a display): after the created book (status 7) comes the server's
 * configuration of that book (a VoucherEntry 307 of its id, no account groups); the sale form's Ledger A/c for the new
 * book (AppCache2.getAccountsForVoucher) then offers the company's parties.
 */
public class SaleBookPartiesTest {

    @Test(timeout = 60000)
    public void theCreatedBookOffersTheParties() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        cache.setUserInfo(new com.as.common.messages.PendingRequest()); // the logged-in user
        LedgerAccount sharma = new LedgerAccount();
        sharma.setId(103L);
        sharma.setName("Sharma Stores");
        set(sharma, "code", "CUST1");
        sharma.setGroupId(11L);
        set(sharma, "accountType", "D");
        sharma.setTaxDetails(new TaxDetails());
        Vector masters = new Vector();
        masters.add(sharma);
        cache.loadMasterData(masters);
        SwingUtilities.invokeAndWait(() -> SystemAction.get(CreateSaleBook.class).performAction());
        assertNotNull("the book form is open", AppContext.getInstance().getHandler().getAccountWindow(false));

        PurchaseBookCreatedTest.bookCreated(cache, 202L, "Retail Sales", "S");
        VoucherEntry config = new VoucherEntry();
        config.setModuleName("FIN");
        set(config, "id", 202L);
        set(config, "bookType", "S");
        set(config, "typeCode", "S");
        set(config, "messageCode", 307L);
        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(config));

        Vector parties = AppCache2.getInstance().getAccountsForVoucher("Retail Sales");
        assertNotNull("the new book has its configuration", parties);
        assertTrue("its parties are the company's debtors", parties.stream().anyMatch(a -> "Sharma Stores".equals(((LedgerAccount) a).getName())));
        PrintTestSupport.disposeWindows();
    }
}
