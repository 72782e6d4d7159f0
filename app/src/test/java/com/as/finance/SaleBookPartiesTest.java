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
        loadParty(cache, 103L, "Sharma Stores", "CUST1", 11L, "D");
        SwingUtilities.invokeAndWait(() -> SystemAction.get(CreateSaleBook.class).performAction());
        assertNotNull("the book form is open", AppContext.getInstance().getHandler().getAccountWindow(false));

        PurchaseBookCreatedTest.bookCreated(cache, 202L, "Retail Sales", "S");
        bookConfigured(cache, 202L, "S");

        Vector parties = AppCache2.getInstance().getAccountsForVoucher("Retail Sales");
        assertNotNull("the new book has its configuration", parties);
        assertTrue("its parties are the company's debtors", parties.stream().anyMatch(a -> "Sharma Stores".equals(((LedgerAccount) a).getName())));
        PrintTestSupport.disposeWindows();
    }

    /** A party ledger of the login's masters. */
    static void loadParty(ClientDataCache cache, long id, String name, String code, long groupId, String accountType) throws Exception {
        LedgerAccount party = new LedgerAccount();
        party.setId(id);
        party.setName(name);
        set(party, "code", code);
        party.setGroupId(groupId);
        set(party, "accountType", accountType);
        party.setTaxDetails(new TaxDetails());
        Vector masters = new Vector();
        masters.add(party);
        cache.loadMasterData(masters);
    }

    /** The server's configuration of the created book (a VoucherEntry 307 of its id), handed to the finance context. */
    static void bookConfigured(ClientDataCache cache, long id, String bookType) throws Exception {
        VoucherEntry config = new VoucherEntry();
        config.setModuleName("FIN");
        set(config, "id", id);
        set(config, "bookType", bookType);
        set(config, "typeCode", bookType);
        set(config, "messageCode", 307L);
        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(config));
    }
}
