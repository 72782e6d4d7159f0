package com.as.finance;

import static com.as.report.PrintTestSupport.get;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.SalesTopComponent;
import com.as.finance.action.CreateSaleBook;
import com.as.report.PrintTestSupport;

import javax.swing.SwingUtilities;

import org.junit.Test;
import org.openide.util.actions.SystemAction;

/**
 * Controls > Create Books > Sale Book, Save, with the sale window open (needs a display): the created book (type S,
 * status 7) is confirmed ("Sale book created Successfully") and the open sale window's Sale Book list offers it.
 */
public class SaleBookCreatedTest {

    @Test(timeout = 60000)
    public void theOpenSaleWindowOffersTheCreatedBook() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        cache.setUserInfo(new com.as.common.messages.PendingRequest()); // the logged-in user
        Object[] window = new Object[1];
        SwingUtilities.invokeAndWait(() -> {
            SalesTopComponent sale = SalesTopComponent.findInstance();
            sale.open();
            window[0] = sale;
            SystemAction.get(CreateSaleBook.class).performAction();
        });
        assertNotNull("the book form is open", AppContext.getInstance().getHandler().getAccountWindow(false));

        PurchaseBookCreatedTest.bookCreated(cache, 201L, "Retail Sales", "S");

        LookupField books = (LookupField) get(get(window[0], "panel"), "saleBookField");
        boolean[] offered = new boolean[1];
        SwingUtilities.invokeAndWait(() -> {
            books.setSelectedText("Retail Sales");
            offered[0] = books.isValidItem();
        });
        assertTrue("the Sale Book list offers the created book", offered[0]);
        PrintTestSupport.disposeWindows();
    }
}
