package com.as.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
 * less the kept sales, which Item type Style List lists (StockItemCache). Both stayed at the login's values. A created
 * Automatic item (Controls > Create Item, opening 60) is held as the held items are: its stock passes the sale's stock
 * check for 2 (it was refused), its type-style row names it (Item type Style List threw), and its closing quantity and
 * MRP, what the Item List shows (0 for every item), drop by a sale. After a journal (Salaries Dr 420, Rao Traders Cr
 * 420) Rao Traders' balance comes as the client reads a credit, negative (the Payment form showed 420.00 Dr in red), and
 * the Trial Balance lists both with the Capital's opening, its Debit and Credit totals agreeing (journals were left out,
 * the openings all Dr); a sale of 141.00 to Mehta & Sons (800 Dr) moves its balance to 941.00 (it stayed until another
 * voucher was saved).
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
    public void journalsCreditShowsCrOnThePaymentForm() throws Exception {
        StandInServer server = login();
        ClientDataCache cache = ClientDataCache.getInstance();
        cache.getLedgerAccountsById().put(106L, ledger(106L, 7L, "0", null)); // Rao Traders, a creditor, as the login brings it
        ClientWire.set(cache.getLedgerAccountsById().get(106L), "balanceType", "C");
        for (Message reply : server.answer(journal())) {
            handle(reply);
        }
        LedgerAccount rao = cache.getLedgerAccountsById().get(106L); // what the Payment form shows of it (PaymentPanel:1173-1174)
        assertEquals(0, new BigDecimal("-420").compareTo(rao.getBalance()));
        assertTrue(cache.getMenuState().formatBalance(rao.getBalance()).endsWith(" Cr"));
        assertEquals(java.awt.Color.BLACK, cache.getMenuState().balanceColor(rao.getBalanceType(), rao.getBalance()));
    }

    @Test(timeout = 60000)
    public void saleMovesItsPartysBalance() throws Exception {
        StandInServer server = login();
        ClientDataCache cache = ClientDataCache.getInstance();
        cache.getLedgerAccountsById().put(104L, ledger(104L, 11L, "800", "800")); // Mehta & Sons as the login brings it
        Invoice sale = new Invoice(); // a sale of 141.00 to it
        sale.setModuleName("FIN");
        sale.setLedgerId(104L);
        sale.setBookId(115L);
        sale.setInvoiceDate(java.sql.Date.valueOf("2026-12-15"));
        sale.setInvoiceAmount(new BigDecimal("141"));
        sale.setLines(new Vector());
        for (Message reply : server.answer(sale)) {
            handle(reply);
        }
        assertEquals(0, new BigDecimal("941").compareTo(cache.getLedgerAccountsById().get(104L).getBalance()));
    }

    @Test(timeout = 60000)
    public void trialBalanceListsTheJournalAndAgrees() throws Exception {
        StandInServer server = login();
        ClientDataCache cache = ClientDataCache.getInstance();
        ServiceRequest companyData = new ServiceRequest(); // the login's ledgers
        companyData.setRequestType(2005);
        for (Message m : server.answer(companyData)) {
            if (m instanceof com.as.common.messages.ClientUpdateResponse) {
                cache.setAccountGroups(((com.as.common.messages.ClientUpdateResponse) m).getLedgerGroups());
                for (Object o : ((com.as.common.messages.ClientUpdateResponse) m).getAccounts()) {
                    cache.getAccountsById().put(((LedgerAccount) o).getId(), (LedgerAccount) o);
                }
            }
        }
        server.answer(journal());
        new com.as.finance.Installer().restored(); // the finance part, which builds the finance report windows
        ClientWire.set(cache, "mode", "A"); // a user holding the report
        java.io.ByteArrayOutputStream out = ClientWire.wire(); // Reports > Trial Balance asks
        SwingUtilities.invokeAndWait(() -> org.openide.util.actions.SystemAction.get(com.as.finance.action.TrialBalanceAction.class).performAction());
        SwingUtilities.invokeAndWait(() -> { }); // its refresh, queued on opening
        for (Message asked : ClientWire.sent(out)) {
            for (Message reply : server.answer(asked)) {
                SwingUtilities.invokeAndWait(() -> cache.dispatchMessage(reply));
            }
        }
        com.as.client.asui.common.DataTablePanel table = ((com.as.client.asui.common.AsuiReportPanelTopComponent) cache.getComponent("Trial Balance")).getTable();
        com.as.interfaces.UiFiles.ReportTableModel report = table.getDataSource();
        java.util.Map<Object, BigDecimal> shown = new java.util.HashMap<>();
        BigDecimal debit = BigDecimal.ZERO;
        BigDecimal credit = BigDecimal.ZERO;
        for (int row = 0; row < table.getRows().size(); row++) {
            debit = debit.add((BigDecimal) report.getValueAt(row, 3));
            credit = credit.add((BigDecimal) report.getValueAt(row, 4));
            shown.put(report.getValueAt(row, 1), ((BigDecimal) report.getValueAt(row, 3)).subtract((BigDecimal) report.getValueAt(row, 4)));
        }
        assertEquals(0, new BigDecimal("420").compareTo(shown.getOrDefault("Salaries", BigDecimal.ZERO)));
        assertEquals(0, new BigDecimal("-420").compareTo(shown.getOrDefault("Rao Traders", BigDecimal.ZERO)));
        assertEquals(0, debit.compareTo(credit));
        javax.swing.JTable totals = (javax.swing.JTable) ClientWire.get(table, "footer"); // the table's totals row
        assertTrue("the totals shown", totals.isVisible());
        assertEquals(0, debit.compareTo((BigDecimal) totals.getValueAt(0, 3)));
        assertEquals(0, credit.compareTo((BigDecimal) totals.getValueAt(0, 4)));
    }

    /** Data Input > Journal: Salaries Dr 420, Rao Traders Cr 420, as JournalVoucherPanel's Submit sends it. */
    private static VoucherMessage journal() {
        Vector lines = new Vector();
        for (Object[] side : new Object[][] {{109L, "D"}, {106L, "C"}}) {
            VoucherParty line = new VoucherParty();
            line.setLedgerId((Long) side[0]);
            line.setAmount(new BigDecimal("420.00"));
            line.setEntryType((String) side[1]);
            lines.add(line);
        }
        VoucherMessage journal = new VoucherMessage();
        journal.setModuleName("FIN");
        journal.setVoucherType("J");
        journal.setDate(java.sql.Date.valueOf("2026-12-15"));
        journal.setOldName("420.00");
        journal.setItems(lines);
        return journal;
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

    @Test(timeout = 60000)
    public void createdItemIsSoldWithinItsStockAndListed() throws Exception {
        StandInServer server = login();
        ClientDataCache cache = ClientDataCache.getInstance();
        assertEquals(0, new BigDecimal("50").compareTo(cache.getItemsById().get(1L).getMrp())); // the Item List's MRP of Notebook
        StockItem created = new StockItem(); // as ItemFormWindow.save sends Highlighter Zeta, 45, opening 60, Automatic
        created.setModuleName("FIN");
        created.setName("Highlighter Zeta");
        created.setItemName("Highlighter Zeta");
        created.setGroupId(1L);
        created.setAccountKey("Stationery");
        created.setUnitId(1L);
        created.setUnitName("Nos");
        created.setRate(new BigDecimal("45"));
        created.setOpeningQuantity(new BigDecimal("60"));
        created.setOpeningAmount(new BigDecimal("2700"));
        created.setStockFlag("Y");
        created.setType("A");
        created.setInputType("A");
        created.setFy_from_date(java.sql.Date.valueOf("2026-12-15"));
        for (Message reply : server.answer(created)) {
            handle(reply);
        }
        long id = cache.getItemsByCode().get("Highlighter Zeta").getId();
        assertTrue("a sale of 2 passes the stock check", !refusedForStock(id, "2"));
        assertTrue("a sale of 130 is refused", refusedForStock(id, "130")); // the check counts a General line's stock twice

        SaleItem line = new SaleItem(); // the sale of 2
        line.setItemId(id);
        line.setQuantity(new BigDecimal("2"));
        Vector lines = new Vector();
        lines.add(line);
        Invoice sale = new Invoice();
        sale.setModuleName("FIN");
        sale.setLedgerId(104L);
        sale.setInvoiceDate(java.sql.Date.valueOf("2026-12-15"));
        sale.setInvoiceAmount(new BigDecimal("90"));
        sale.setLines(lines);
        for (Message reply : server.answer(sale)) {
            handle(reply);
        }
        StockItem sold = (StockItem) cache.getItemsById().get(id); // the Item List's C/Qty and MRP
        assertEquals(0, new BigDecimal("58").compareTo(sold.getClosingQty()));
        assertEquals(0, new BigDecimal("45").compareTo(sold.getMrp()));
        com.as.client.asui.common.AsuiReportPanelTopComponent panel = new com.as.client.asui.common.AsuiReportPanelTopComponent();
        com.daltavo.finance.ItemTypeStyleTableModel[] list = new com.daltavo.finance.ItemTypeStyleTableModel[1];
        SwingUtilities.invokeAndWait(() -> { // Reports > Item type Style List
            list[0] = new com.daltavo.finance.ItemTypeStyleTableModel(AppContext.getFinanceContext(), panel);
            panel.getTable().getDataSource().refreshTable();
        });
        Object closing = null;
        for (int row = 0; row < panel.getTable().getRows().size(); row++) {
            list[0].getValueAt(row, 1); // the row's item group (threw for the created item's row)
            closing = "Highlighter Zeta".equals(list[0].getValueAt(row, 2)) ? list[0].getValueAt(row, 14) : closing;
        }
        assertEquals(0, new BigDecimal("58").compareTo(new BigDecimal(String.valueOf(closing))));
    }

    /** The program's check of a sale line of the item (General type and style): "Item Stock not Available" shown. */
    private static boolean refusedForStock(long itemId, String quantity) throws Exception {
        SaleItem line = new SaleItem();
        line.setItemId(itemId);
        line.setQuantity(new BigDecimal(quantity));
        line.setAmount(line.getQuantity().multiply(new BigDecimal("45")));
        boolean[] refused = new boolean[1];
        Thread check = new Thread(() -> com.as.client.asui.common.ValidationHelper.validateInvoiceLine(line, 12, 104L));
        check.start();
        while (check.isAlive()) { // each message it shows, read and closed
            check.join(100);
            SwingUtilities.invokeAndWait(() -> {
                for (java.awt.Window w : java.awt.Window.getWindows()) {
                    if (w instanceof javax.swing.JDialog && w.isVisible()) {
                        Object pane = ((javax.swing.JDialog) w).getContentPane().getComponent(0);
                        refused[0] |= pane instanceof javax.swing.JOptionPane && String.valueOf(((javax.swing.JOptionPane) pane).getMessage())
                                .contains("Item Stock not Available for Highlighter Zeta");
                        w.dispose();
                    }
                }
            });
        }
        return refused[0];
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
            if (m instanceof com.as.common.messages.ClientUpdateResponse) { // its item types and styles
                cache.loadLinesAndGroups((com.as.common.messages.ClientUpdateResponse) m);
            }
            for (Object o : m instanceof ResponseMessage2 ? ((ResponseMessage2) m).getDataList() : new Vector()) {
                if (o instanceof StockItem) {
                    cache.getItemsById().put(((StockItem) o).getId(), (StockItem) o);
                } else if (o instanceof ItemBalance) {
                    cache.getGroupsById().put(((ItemBalance) o).getId(), (ItemBalance) o);
                    cache.getItemBalances().add((ItemBalance) o); // the groups a created item's opening amount adds to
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
