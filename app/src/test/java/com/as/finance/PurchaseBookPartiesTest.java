package com.as.finance;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.VoucherEntry;
import com.as.common.messages.LedgerAccount;
import com.as.finance.action.CreatePurchaseBook;
import com.as.report.PrintTestSupport;

import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;
import org.openide.util.actions.SystemAction;

/**
 * Controls > Create Books > Purchase Book, Save (needs a display): after the created book comes the server's
 * configuration of that book, of book type I as the login's Purchase Book one (a VoucherEntry 307 of its id); the
 * purchase form's Ledger A/c (AppCache2.getAccountsForVoucher) then offers the suppliers, and the payment vouchers'
 * configuration (book type P) stays in the book list.
 */
public class PurchaseBookPartiesTest {

    @Test(timeout = 60000)
    public void theCreatedPurchaseBookOffersTheSuppliers() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        cache.setUserInfo(new com.as.common.messages.PendingRequest()); // the logged-in user
        SaleBookPartiesTest.loadParty(cache, 105L, "Kumar Supplies", "SUPP1", 7L, "L");
        VoucherEntry payments = new VoucherEntry();
        set(payments, "id", 1L);
        set(payments, "bookType", "P");
        set(payments, "typeCode", "P");
        cache.getBookList().add(payments);
        SwingUtilities.invokeAndWait(() -> SystemAction.get(CreatePurchaseBook.class).performAction());
        assertNotNull("the book form is open", AppContext.getInstance().getHandler().getAccountWindow(false));

        PurchaseBookCreatedTest.bookCreated(cache, 204L, "Local Purchase", "P");
        SaleBookPartiesTest.bookConfigured(cache, 204L, "I");

        Vector parties = AppCache2.getInstance().getAccountsForVoucher("Local Purchase");
        assertNotNull("the new book has its configuration", parties);
        assertTrue("its parties hold the suppliers", parties.stream().anyMatch(a -> "Kumar Supplies".equals(((LedgerAccount) a).getName())));
        assertTrue("the payment vouchers keep theirs", cache.getBookList().contains(payments));
        PrintTestSupport.disposeWindows();
    }
}
