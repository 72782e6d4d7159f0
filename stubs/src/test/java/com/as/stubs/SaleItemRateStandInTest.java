package com.as.stubs;

import static com.as.stubs.ClientWire.get;
import static com.as.stubs.ClientWire.set;
import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.SalesTopComponent;
import com.as.common.Currency;
import com.as.common.Message;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ClientUpdateResponse;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LoginMessage;
import com.as.common.messages.ResponseMessage2;
import com.as.common.messages.ServiceRequest;
import com.as.common.messages.StockItem;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JTextField;

import org.junit.Test;

/**
 * Data Input > Sale (needs a display): with the company's settings as the login brings them, Sale Book, Mehta & Sons
 * and Notebook picked, the Rate field shows Notebook's own rate (SaleInvoicePanel6.itemSelected -> getRate_Tax, rate
 * policy 16, As Per Masters). It stayed 0.00.
 */
public class SaleItemRateStandInTest {

    @Test(timeout = 60000)
    public void pickedItemShowsItsRate() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        ClientWire.wire(); // what the client sends goes nowhere
        ClientDataCache cache = ClientDataCache.getInstance();
        for (Message m : server.answer(new LoginMessage("admin", "admin123", null, 0, null))) {
            if (m instanceof BranchInfo) {
                cache.configure((BranchInfo) m); // the branch session, as ClientDataCache:1790 takes it
            }
        }
        set(cache, "mode", "A");
        set(cache, "pendingRequest", new com.as.common.messages.PendingRequest()); // the login asked
        cache.getMenuState().initDateFormat();
        ServiceRequest companyData = new ServiceRequest(); // what the login asks next: its ledgers, types, styles and items
        companyData.setRequestType(2005);
        for (Message m : server.answer(companyData)) {
            if (m instanceof ClientUpdateResponse) {
                set(cache, "financialYear", ((ClientUpdateResponse) m).getFinancialYear());
                cache.loadLinesAndGroups((ClientUpdateResponse) m);
                for (Object o : ((ClientUpdateResponse) m).getAccounts()) {
                    cache.getLedgerAccountsById().put(((LedgerAccount) o).getId(), (LedgerAccount) o);
                    cache.getLedgerAccountsByName().put(((LedgerAccount) o).getName(), (LedgerAccount) o);
                }
            }
            for (Object o : m instanceof ResponseMessage2 ? ((ResponseMessage2) m).getDataList() : new Vector()) {
                if (o instanceof StockItem) {
                    cache.getItemsById().put(((StockItem) o).getId(), (StockItem) o);
                    cache.getItemsByCode().put(((StockItem) o).getName(), (StockItem) o);
                } else if (o instanceof Currency) { // its unit
                    cache.getUnitMap().put(((Currency) o).getId(), o);
                }
            }
        }
        String[] rate = new String[1];
        EventQueue.invokeAndWait(() -> {
            SalesTopComponent window = SalesTopComponent.findInstance();
            window.open();
            Object panel = get(window, "panel");
            pick((LookupField) get(panel, "saleBookField"), "Sale Book");
            pick((LookupField) get(panel, "ledgerField"), "Mehta & Sons");
            pick((LookupField) get(panel, "itemField"), "Notebook");
            rate[0] = ((JTextField) get(panel, "rateField")).getText();
        });
        assertEquals("50.00", rate[0]);
    }

    /** What the user does on a lookup field: the name chosen from its list. */
    private static void pick(LookupField field, String name) {
        field.setSelectedText(name);
        for (Object l : (Vector) get(field, "selectionListeners")) {
            ((ActionListener) l).actionPerformed(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, name));
        }
    }
}
