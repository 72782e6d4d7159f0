package com.as.stubs;

import static com.as.stubs.ClientWire.get;
import static com.as.stubs.ClientWire.set;
import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.PurchaseTopComponent;
import com.as.client.asui.common.SalesTopComponent;
import com.as.common.Currency;
import com.as.common.Message;
import com.as.common.TaxRate2;
import com.as.common.VoucherEntry;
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

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * Data Input > Sale (needs a display): with the company's settings as the login brings them, Sale Book, Mehta & Sons
 * and Notebook picked, the Rate field shows Notebook's own rate (SaleInvoicePanel6.itemSelected -> getRate_Tax, rate
 * policy 16, As Per Masters). It stayed 0.00. The purchase window fills its rate and taxes likewise.
 */
public class SaleItemRateStandInTest {

    @Test(timeout = 60000)
    public void pickedItemShowsItsRate() throws Exception {
        login();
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

    /**
     * Data Input > Purchase: Purchase Book, Rao Traders, Notebook then Pen picked fill each rate and Tax-1 GST 18% (the item's
     * tax group, no group tax row for Rao Traders) through PurchaseTopComponent.getRate_Tax (Pur Rate Base 16); with Pur
     * Rate Base NA no rate is filled. Before, the rate stayed 0.0 and no tax was set.
     */
    @Test(timeout = 60000)
    public void purchasePickFillsRateAndTaxes() throws Exception {
        login();
        String[][] shown = new String[3][];
        EventQueue.invokeAndWait(() -> {
            PurchaseTopComponent window = PurchaseTopComponent.findInstance();
            window.open();
            Object panel = get(window, "controller");
            pick((LookupField) get(panel, "bookField"), "Purchase Book");
            pick((LookupField) get(panel, "ledgerField"), "Rao Traders");
            for (int i = 0; i < 3; i++) {
                if (i == 2) {
                    ClientDataCache.getInstance().getCompanyInfo().getSettings().setPurRateBase(0);
                }
                pick((LookupField) get(panel, "itemField"), i == 1 ? "Pen" : "Notebook");
                shown[i] = new String[] {((JTextField) get(panel, "rateField")).getText(),
                    String.valueOf(((JComboBox) get(panel, "tax1Combo")).getSelectedItem())};
            }
        });
        assertEquals("50.00 GST 18%", shown[0][0] + " " + shown[0][1]);
        assertEquals("10.00 GST 18%", shown[1][0] + " " + shown[1][1]);
        assertEquals("no rate with Pur Rate Base NA", 0, new java.math.BigDecimal(shown[2][0]).signum());
    }

    /** What the user does on a lookup field: the name chosen from its list. */
    private static void pick(LookupField field, String name) {
        field.setSelectedText(name);
        for (Object l : (Vector) get(field, "selectionListeners")) {
            ((ActionListener) l).actionPerformed(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, name));
        }
    }

    /** admin's login: the branch session, then the company's ledgers, types, styles and items, as the client takes them. */
    private static void login() throws Exception {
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
                for (Object o : ((ClientUpdateResponse) m).getBooks()) { // the books' configurations by ledger id
                    cache.getBookMap().put(((VoucherEntry) o).getId(), (VoucherEntry) o);
                }
            }
            for (Object o : m instanceof ResponseMessage2 ? ((ResponseMessage2) m).getDataList() : new Vector()) {
                if (o instanceof StockItem) {
                    cache.getItemsById().put(((StockItem) o).getId(), (StockItem) o);
                    cache.getItemsByCode().put(((StockItem) o).getName(), (StockItem) o);
                } else if (o instanceof Currency) { // its unit
                    cache.getUnitMap().put(((Currency) o).getId(), o);
                } else if (o instanceof TaxRate2) { // the tax rates, as reply 621 stores them
                    cache.storeDetails(new Vector(java.util.List.of(o)));
                }
            }
        }
    }
}
