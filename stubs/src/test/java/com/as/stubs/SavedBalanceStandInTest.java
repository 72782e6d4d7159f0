package com.as.stubs;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.StockItemCache;
import com.as.common.AccountEntry;
import com.as.common.Currency;
import com.as.common.FinancialYear;
import com.as.common.Message;
import com.as.common.SaleItem;
import com.as.common.VoucherParty;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.Invoice;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ResponseMessage2;
import com.as.common.messages.ServiceRequest;
import com.as.common.messages.StockItem;
import com.as.common.messages.VoucherMessage;
import com.as.finance.AppContext;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * What a save changes reaches the session (needs a display): after Data Input > Receipt of 650 from Sharma Stores
 * (held 1500 Dr) to Cash (held 0), the stand-in answers each ledger of the voucher as the ledger updated (35, its
 * balance the held one with the kept vouchers), which the finance context puts in the session's ledger, the one the
 * Payment form's Cash balance (getBalance) and Outstanding's Ledger C/Bal (getClosingBalance) read; after a sale of 3
 * Notebooks (held 20), each item sold as the item updated (45), its type-style row's closing quantity the held stock
 * less the kept sales, which Item type Style List lists (StockItemCache). Both stayed at the login's values.
 */
public class SavedBalanceStandInTest {

    @Test(timeout = 60000)
    public void receiptReachesTheSessionLedgers() throws Exception {
        StandInServer server = login();
        ClientDataCache cache = ClientDataCache.getInstance();
        cache.getLedgerAccountsById().put(101L, ledger(101L, 12L, "0", null)); // Cash and Sharma Stores as the login brings them
        cache.getLedgerAccountsById().put(103L, ledger(103L, 11L, "1500", "1500"));
        VoucherParty line = new VoucherParty(); // as ReceiptVoucherPanel sends it
        line.setAccountId(103L);
        line.setAmount(new BigDecimal("650"));
        Vector entries = new Vector();
        entries.add(line);
        VoucherMessage receipt = new VoucherMessage();
        receipt.setModuleName("FIN");
        receipt.setVoucherType("R");
        receipt.setCashBankAccountId(101L);
        receipt.setVoucherDate(java.sql.Date.valueOf("2026-12-13"));
        receipt.setOldName("650.00");
        receipt.setEntries(entries);
        for (Message reply : server.answer(receipt)) {
            handle(reply);
        }
        assertEquals(0, new BigDecimal("650").compareTo(cache.getLedgerAccountsById().get(101L).getBalance()));
        assertEquals(0, new BigDecimal("850").compareTo(cache.getLedgerAccountsById().get(103L).getClosingBalance()));
    }

    @Test(timeout = 60000)
    public void saleLowersTheStyleListsClosingQuantity() throws Exception {
        StandInServer server = login();
        SaleItem notebook = new SaleItem(); // as SaleInvoicePanel6 sends a line: type and style General (0)
        notebook.setItemId(1L);
        notebook.setQuantity(new BigDecimal("3"));
        Vector lines = new Vector();
        lines.add(notebook);
        Invoice sale = new Invoice();
        sale.setModuleName("FIN");
        sale.setLedgerId(103L);
        sale.setBookId(115L);
        sale.setInvoiceDate(java.sql.Date.valueOf("2026-12-13"));
        sale.setInvoiceAmount(new BigDecimal("150"));
        sale.setLines(lines);
        for (Message reply : server.answer(sale)) {
            handle(reply);
        }
        BigDecimal closing = null;
        for (AccountEntry row : StockItemCache.getInstance().getStockItems()) {
            if (row.getItemId() == 1L) {
                closing = row.getClosingQty();
            }
        }
        assertEquals(0, new BigDecimal("17").compareTo(closing));
    }

    /** A session as the login leaves it: the company's settings, year, units, ledger groups and items (Notebook: 20 held). */
    private static StandInServer login() throws Exception {
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        ClientWire.wire(); // what the client sends goes nowhere
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo(); // the login's company settings
        ClientWire.set(branch, "name", "Acme Traders");
        ClientWire.set(cache, "mode", "M"); // a user of type M, holding no report right
        ClientWire.set(cache.getCurrentUser2(), "rights", new java.util.Hashtable());
        cache.putPanel(Integer.valueOf(5001), com.as.finance.FinanceMenu.getInstance()); // as 004's Installer registers the finance branch
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        cache.getMenuState().initDateFormat();
        Field year = ClientDataCache.class.getDeclaredField("financialYear"); // the login's year
        year.setAccessible(true);
        year.set(cache, new FinancialYear(1L, java.sql.Date.valueOf("2026-04-01"), java.sql.Date.valueOf("2027-03-31"), null, false));
        ServiceRequest companyData = new ServiceRequest(); // what the login asks: its master lists (units, groups, items)
        companyData.setRequestType(2005);
        for (Message m : server.answer(companyData)) {
            for (Object o : m instanceof ResponseMessage2 ? ((ResponseMessage2) m).getDataList() : new Vector()) {
                if (o instanceof StockItem) {
                    cache.getItemsById().put(((StockItem) o).getId(), (StockItem) o);
                } else if (o instanceof ItemBalance) {
                    cache.getGroupsById().put(((ItemBalance) o).getId(), (ItemBalance) o);
                } else if (o instanceof Currency) {
                    cache.getUnitMap().put(((Currency) o).getId(), o);
                }
            }
        }
        return server;
    }

    private static LedgerAccount ledger(long id, long groupId, String balance, String closing) {
        LedgerAccount ledger = new LedgerAccount();
        ledger.setId(id);
        ledger.setName("L" + id);
        ledger.setGroupId(groupId);
        ledger.setType("L");
        ledger.setBalance(new BigDecimal(balance));
        ledger.setClosingBalance(closing == null ? null : new BigDecimal(closing));
        ClientDataCache.getInstance().getLedgers().add(ledger);
        return ledger;
    }

    /** A reply handed to the finance context as another client's view (no confirmation boxes). */
    private static void handle(Message reply) throws Exception {
        reply.setOriginalClient(false);
        SwingUtilities.invokeAndWait(() -> AppContext.getInstance().handleMessage(reply));
    }
}
