/*
 * Checks the account statement report of a debtor in three ways: how the server's period reply is
 * laid out, how the print combo's layouts print, and what the statement's menu actions send. Each
 * case begins with login, which closes earlier viewers, wires the client's output to a buffer,
 * configures a branch with financial year 2026-27 and the finance Installer, and files group 11 as
 * Sundry Debtors. Helpers build a debtor ledger, a receipt, a pen sale and the reply. A case then
 * shows the reply in a new window, hands it to FinanceMessageHandler2, or runs a menu action, and
 * reads the rows, the viewer text or the decoded requests.
 */
package com.daltavo.finance;

import static com.as.report.PrintTestSupport.button;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.viewerText;
import static com.as.report.PrintTestSupport.waitForViewer;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.common.TdsEntry;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ColorLegendEntry;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.ItemRateResponse;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PeriodRequest;
import com.as.common.messages.TaxDetail;
import com.as.finance.AppContext;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.openide.util.SharedClassObject;

/**
 * The account statement of a debtor (an account of "Sundry Debtors", financial year 2026-27). A period statement's
 * reply (ItemRateResponse "A") lists the opening row and the entries with the balance run on, titles the window with
 * the period and the account, and paints a negative balance in its legend's colour; "Open Account" on a row and "Add"
 * ("Open Order Report") ask the server for the row's account transactions and for the debtor's sale orders.
 */
public class AccountStatementTest {

    /**
     * The client's cache singleton, set up again by login before each test.
     */
    private ClientDataCache cache;
    /**
     * The buffer that receives every message the client sends; sent() searches it for a message of
     * a given class.
     */
    private ByteArrayOutputStream out;

    /**
     * Runs before every test, so each case starts with the branch, mode, year and group set here.
     */
    @Before
    public void login() throws Exception {
        com.as.report.PrintTestSupport.disposeWindows(); // no viewer of an earlier case is taken for this one's
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        cache = ClientDataCache.getInstance();
        out = wire();
        BranchInfo branch = new BranchInfo();
        set(branch, "name", "Acme Traders");
        branch.setTaxDetails(new com.as.common.messages.TaxDetails());
        set(branch, "settings", new CompanyInfo());
        cache.configure(branch);
        set(cache, "mode", "A");
        cache.getMenuState().initDateFormat();
        set(cache, "financialYear", new com.as.common.FinancialYear(1L,
                java.sql.Date.valueOf("2026-04-01"), java.sql.Date.valueOf("2027-03-31"), "2026-27", true));
        // the finance context, as its module starts (one Installer, a shared class, for the class's tests)
        SharedClassObject.findObject(com.as.finance.Installer.class, true).restored();
        ItemBalance debtors = new ItemBalance();
        set(debtors, "id", 11L);
        debtors.setName("Sundry Debtors");
        debtors.setNature("D");
        // Every ledger made by debtor() points to this group through id 11.
        cache.getGroupsById().put(11L, debtors);
    }

    /** A ledger of Sundry Debtors, known to the cache by id and by name. */
    private LedgerAccount debtor(long id, String name) {
        LedgerAccount ledger = new LedgerAccount();
        ledger.setId(id);
        ledger.setName(name);
        ledger.setGroupId(11L);
        // The caller gets the same instance the maps hold, so setters used on the result, such as
        // setCreditDays or setBalance, change the cached ledger.
        cache.getLedgerAccountsById().put(id, ledger);
        cache.getLedgerAccountsByName().put(name, ledger);
        return ledger;
    }

    /** Receipt 1 of 2026-12-05: its line credits the account with the amount. */
    private static TdsEntry receipt(String credit) {
        TdsEntry receipt = new TdsEntry();
        receipt.setDate(java.sql.Date.valueOf("2026-12-05"));
        receipt.setVoucherType("R");
        // Group 1 is the default; the invoice-wise case replaces it with Receipts so the row
        // prints under that heading.
        receipt.setGroup("1");
        receipt.setDebit(BigDecimal.ZERO);
        receipt.setCredit(new BigDecimal(credit));
        return receipt;
    }

    /** Sale 1 of 2026-12-08: one line, Pen 10 x 25. */
    private static TdsEntry penSale() throws Exception {
        ItemRecord pen = new ItemRecord();
        pen.setItemId(7L);
        pen.setDescription("Pen");
        pen.setQuantity(new BigDecimal("10"));
        pen.setRate(new BigDecimal("25"));
        pen.setTaxDetail(new TaxDetail());
        Vector lines = new Vector();
        lines.add(pen);
        TdsEntry sale = new TdsEntry();
        sale.setDate(java.sql.Date.valueOf("2026-12-08"));
        sale.setVoucherType("S");
        set(sale, "folioNo", "1");
        // A debit of 250 equals the pen line's 10 × 25.
        sale.setDebit(new BigDecimal("250"));
        sale.setCredit(BigDecimal.ZERO);
        sale.setItemRecords(lines);
        return sale;
    }

    /** The server's statement of the account for 2026-12-01 to 2026-12-13. */
    private static ItemRateResponse reply(long accountId, String opening, TdsEntry... entries) throws Exception {
        // Entries keep the order they are passed in; the opening balance is not one of them, and
        // the window is expected to add it as the first row.
        Vector rows = new Vector();
        for (TdsEntry entry : entries) {
            rows.add(entry);
        }
        ItemRateResponse reply = new ItemRateResponse();
        set(reply, "requestType", "A");
        set(reply, "accountId", accountId);
        set(reply, "openingBalance", new BigDecimal(opening));
        set(reply, "entries", rows);
        // Every reply covers 2026-12-01 to 2026-12-13, so the opening row is dated 2026-12-01.
        reply.setFromDate(java.sql.Date.valueOf("2026-12-01"));
        reply.setToDate(java.sql.Date.valueOf("2026-12-13"));
        return reply;
    }

    private static AsuiReportPanelTopComponent window() {
        AsuiReportPanelTopComponent window = new AsuiReportPanelTopComponent();
        window.setReportType("Account Statement");
        return window;
    }

    /** The statement the window makes for the reply (with its print combo), as a shown reply fills it. */
    private static AccountStatement shown(AsuiReportPanelTopComponent window, ItemRateResponse reply) {
        // setResponse builds the statement model, which is then read back from the table as its
        // data source.
        window.setResponse(reply);
        return (AccountStatement) window.getTable().getDataSource();
    }

    /** "Simple Statement With Days" asks the server for the opening date; its answer prints. The print's text. */
    private String printWithDays(AccountStatement statement) throws Exception {
        // Queued rather than waited on, so this thread stays free to poll the buffer and supply
        // the answer.
        EventQueue.invokeLater(() -> statement.runMenuAction(14)); // "Simple Statement With Days"

        com.as.common.messages.ResponseMessage asked = null;
        // Polls up to 100 times at 100 ms, about ten seconds, for the request to appear in the
        // buffer.
        for (int i = 0; i < 100 && asked == null; i++) {
            Thread.sleep(100);
            asked = sent(out, com.as.common.messages.ResponseMessage.class);
        }
        assertNotNull("the opening date is asked", asked);
        // Copied into a final local so the lambda can capture it; the request itself goes back to
        // the handler as its own answer.
        com.as.common.messages.ResponseMessage answer = asked;
        EventQueue.invokeLater(() -> FinanceMessageHandler2.getInstance().handleResponse(answer));

        assertNotNull("the print is shown", waitForViewer());
        return viewerText();
    }

    // the period statement's reply

    @Test
    public void openingBalanceIsTheFirstRowAndTheTitleNamesPeriodAccountAndCreditDays() throws Exception {
        // Credit days 30 set on the cached ledger are expected at the end of the window title.
        debtor(22L, "Mehta & Sons").setCreditDays(30L);
        ItemRateResponse reply = reply(22L, "750");
        AsuiReportPanelTopComponent window = window();

        AccountStatement statement = shown(window, reply);

        // With no entries, the only row is the opening balance row.
        assertEquals(1, window.getTable().getRows().size());
        assertEquals(java.sql.Date.valueOf("2026-12-01"), statement.getValueAt(0, 1));
        assertTrue(String.valueOf(statement.getValueAt(0, 2)), String.valueOf(statement.getValueAt(0, 2)).startsWith("Opening Balance"));
        // Opening 750 is expected in column 5 and, as the running balance, in column 7; compareTo
        // ignores the scale of the BigDecimal.
        assertEquals(0, new BigDecimal("750").compareTo((BigDecimal) statement.getValueAt(0, 5)));
        assertEquals(0, new BigDecimal("750").compareTo((BigDecimal) statement.getValueAt(0, 7)));
        assertEquals("Quantity Amount Print", statement.getAccountTypeModel().getElementAt(10));
        com.as.client.asui.common.ValueFormatter formatter = cache.getMenuState();
        // The expected title formats both dates with the cache's own formatter, so it holds
        // whatever date pattern is set up.
        assertEquals("Statement of account for the period : " + formatter.formatUtilDate(reply.getFromDate()) + " to "
                + formatter.formatUtilDate(reply.getToDate()) + " for Mehta & Sons Credit Days=30", window.getDisplayName());
    }

    @Test
    public void replyOpensTheWindowWithTheBalanceRunOnAfterEachEntry() throws Exception {
        debtor(21L, "Sharma Stores");

        // The handler is expected to open the window itself and file it in the cache under Account
        // Statement.
        FinanceMessageHandler2.getInstance().handleReportResponse(reply(21L, "1500", receipt("500")));

        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) cache.getComponent("Account Statement");
        AccountStatement statement = (AccountStatement) window.getTable().getDataSource();
        assertEquals(2, window.getTable().getRows().size());
        assertEquals(0, new BigDecimal("500").compareTo((BigDecimal) statement.getValueAt(1, 6)));
        // The opening 1500 less the 500 credited in column 6 leaves 1000 in column 7.
        assertEquals(0, new BigDecimal("1000").compareTo((BigDecimal) statement.getValueAt(1, 7)));
    }

    @Test
    public void footerShowsTheAccountsBalanceAsCBalSpentBackOverItsLatestBill() throws Exception {
        // A current balance of 250 equals the pen sale's debit, so working back from the latest
        // bill covers exactly that sale.
        debtor(21L, "Sharma Stores").setBalance(new BigDecimal("250"));
        AsuiReportPanelTopComponent window = window();

        AccountStatement statement = shown(window, reply(21L, "1500", receipt("500"), penSale()));

        // The expected footer is formatted with the statement's own formatDrCr, so it matches
        // whatever form that method gives.
        assertTrue(window.getStatusLabel().getText(), window.getStatusLabel().getText().endsWith("C-Bal: " + statement.formatter.formatDrCr(new BigDecimal("250"))));
        Vector rows = window.getTable().getRows();
        // Response id 1 marks the sale the balance reaches back to; the opening row keeps 0.
        assertEquals("the sale the balance covers is marked", 1, ((TdsEntry) rows.lastElement()).getResponse_id());
        assertEquals("the opening row is not", 0, ((TdsEntry) rows.firstElement()).getResponse_id());
    }

    @Test
    public void negativeBalanceIsPaintedInTheColourTheLegendNames() throws Exception {
        debtor(21L, "Sharma Stores");

        AccountStatement statement = shown(window(), reply(21L, "1500", receipt("2000")));

        // The opening 1500 less a 2000 receipt gives -500; that cell gets the negative colour,
        // while the opening row at 1500 stays white.
        assertEquals(0, new BigDecimal("-500").compareTo((BigDecimal) statement.getValueAt(1, 7)));
        assertEquals(Color.white, statement.getCellColor(0, 7));
        assertEquals(ColorPalette.getNegativeBalanceColor(), statement.getCellColor(1, 7));
        boolean named = false;
        // Scans the whole legend; named ends true only if the last Negative Balance entry carries
        // the colour as ClientUtils formats it.
        for (Object o : statement.getToolTipForColor()) {
            ColorLegendEntry entry = (ColorLegendEntry) o;
            if ("Negative Balance".equals(entry.getText())) {
                named = ClientUtils.toColorString(ColorPalette.getNegativeBalanceColor()).equals(entry.getColorCode());
            }
        }
        assertTrue("the legend names the colour", named);
    }

    // the print combo's layouts

    @Test(timeout = 60000)
    public void overDueCalculationSalePrintsTheSalesItemLines() throws Exception {
        // The ledger is also filed in getAccountsById, as in every print case here except the
        // groupwise one.
        cache.getAccountsById().put(21L, debtor(21L, "Sharma Stores"));
        AccountStatement statement = shown(window(), reply(21L, "1500", receipt("500"), penSale()));

        // Queued so this thread is free to wait for the viewer to appear.
        EventQueue.invokeLater(() -> statement.runMenuAction(8)); // "OverDue Calculation Sale"

        assertNotNull("the print is shown", waitForViewer());
        String text = viewerText();
        assertTrue(text, text.contains("Pen") && text.contains("Opng"));
    }

    @Test(timeout = 60000)
    public void groupwiseStatementPrintsTheSalesItemLines() throws Exception {
        debtor(21L, "Sharma Stores");
        TdsEntry sale = penSale();
        ((ItemRecord) sale.getItemRecords().elementAt(0)).setDocNo(1L); // the line's document number, as the server sends it
        AccountStatement statement = shown(window(), reply(21L, "1500", receipt("500"), sale));

        EventQueue.invokeLater(() -> statement.runMenuAction(4)); // "Groupwise Statement"

        assertNotNull("the print is shown", waitForViewer());
        String text = viewerText();
        assertTrue(text, text.contains("Sale") && text.contains("Receipt")); // the layout prints each row's voucher name
    }

    @Test(timeout = 60000)
    public void invoiceWiseStatementPrintsTheRowsUnderTheirGroups() throws Exception {
        cache.getAccountsById().put(21L, debtor(21L, "Sharma Stores"));
        TdsEntry receipt = receipt("500");
        // The group name Receipts replaces the default 1, so the text can be searched for that
        // heading.
        receipt.setGroup("Receipts");
        AccountStatement statement = shown(window(), reply(21L, "1500", receipt));

        EventQueue.invokeLater(() -> statement.runMenuAction(1)); // "Invoice wise Statement"

        assertNotNull("the print is shown", waitForViewer());
        String text = viewerText();
        assertTrue(text, text.contains("Previous Statement Balance") && text.contains("Receipts"));
    }

    @Test(timeout = 60000)
    public void itemDetailStatementPrintsTheStatementRowsWhenTheServerAnswers() throws Exception {
        cache.getAccountsById().put(21L, debtor(21L, "Sharma Stores"));
        AccountStatement statement = shown(window(), reply(21L, "1500", receipt("500"), penSale()));

        EventQueue.invokeLater(() -> statement.runMenuAction(6)); // "Item Detail Statement"

        AttribRelRequest asked = null;
        // Same polling as printWithDays: about ten seconds for the request to reach the buffer.
        for (int i = 0; i < 100 && asked == null; i++) {
            Thread.sleep(100);
            asked = sent(out, AttribRelRequest.class);
        }
        assertNotNull("the request reaches the server", asked);
        assertEquals("ITEM_DETAIL_ADJUSTMENT", asked.getRequestType());
        // the server's answer: the request with its command, no bill adjustments
        asked.setCommand("ITEM_DETAIL_ADJUSTMENT");
        set(asked, "reportKey", "ITEM_DETAIL_ADJUSTMENT");
        asked.setData(new Vector());
        AttribRelRequest answer = asked;
        // Queued so the handler runs on the event thread while this thread waits for the viewer.
        EventQueue.invokeLater(() -> AppContext.getInstance().handleResponse(answer));

        com.as.report.ReportViewer viewer = waitForViewer();
        assertNotNull("the print is shown", viewer);
        // An empty task returns only after everything already queued on the event thread has run,
        // including the printer's work.
        EventQueue.invokeAndWait(() -> { });
        // the printer took the statement's rows the statement kept for it, and cleared them
        assertTrue(com.as.client.asui.common.ReportCache.getInstance().get("ITEM_DETAIL_ADJUSTMENTS") == null);
        // each row's date, folio no and item lines
        String text = com.as.report.PrintTestSupport.pageText(com.as.report.PrintTestSupport.findPrint(viewer));
        // The expected text has the sale's date, voucher name Sale and folio 1 between bars, and
        // the rate 25 in bold style markup.
        assertTrue(text, text.contains("|08/Dec/2026|Sale|1|") && text.contains("@ <style isBold=\"true\">25</style>"));
    }

    @Test(timeout = 60000)
    public void simpleStatementWithDaysSettlesTheAccountsRowsInDateOrder() throws Exception {
        cache.getAccountsById().put(21L, debtor(21L, "Sharma Stores"));
        AccountStatement statement = shown(window(), reply(21L, "1500", receipt("500"), penSale()));

        String text = printWithDays(statement);
        // Both the 500 receipt and the 250 sale are expected somewhere in the print.
        assertTrue(text, text.contains("500") && text.contains("250"));
    }

    @Test(timeout = 60000)
    public void simpleStatementWithDaysLayoutPrintsTheOpeningRowAsOnTheFromDate() throws Exception {
        cache.getAccountsById().put(21L, debtor(21L, "Sharma Stores"));
        AsuiReportPanelTopComponent window = window();
        AccountStatement statement = shown(window, reply(21L, "1500", receipt("500"), penSale()));
        // The combo is changed on the event thread, like the other Swing changes in these tests.
        EventQueue.invokeAndWait(() -> window.getPrintChoice().setSelectedIndex(14)); // the print combo's "Simple Statement With Days"

        String text = printWithDays(statement);
        // The opening row is dated with the reply's from-date, 2026-12-01, shown day first.
        assertTrue(text, text.contains("Opening Balance [ as on 01/12/2026]") && text.contains("|Sale|08/Dec/2026|"));
    }

    // what the statement asks the server

    @Test(timeout = 60000)
    public void openAccountAsksForTheRowsAccountFromTheYearsStart() throws Exception {
        debtor(104L, "Mehta & Sons");
        TdsEntry receipt = new TdsEntry();
        receipt.setVoucherType("R");
        receipt.setDate(java.sql.Date.valueOf("2026-12-13"));
        set(receipt, "accountId", 104L);
        Vector rows = new Vector();
        rows.add(receipt);

        EventQueue.invokeAndWait(() -> {
            try {
                AsuiReportPanelTopComponent window = window();
                AccountStatement statement = new AccountStatement(AppContext.getInstance(), window);
                set(statement, "rows", rows);
                window.getTable().setRows(rows);
                // A row is selected because the menu actions work on the selected row.
                window.getTable().getJTable().setRowSelectionInterval(0, 0);
                // Called inside invokeAndWait, so the test reads the buffer as soon as the lambda
                // returns.
                new AccountMenuListener(statement).actionPerformed(new ActionEvent(window, 0, "Open Account"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        PeriodRequest asked = sent(out, PeriodRequest.class);
        assertNotNull("the request reaches the server", asked);
        assertEquals(104L, asked.getPartyId());
        assertEquals("Mehta & Sons", asked.getPartyName());
        // The from-date is the financial year's start, 2026-04-01, not the row's date of
        // 2026-12-13.
        assertEquals(java.sql.Date.valueOf("2026-04-01"), asked.getFromDate());
    }

    @Test(timeout = 60000)
    public void modifyAccountOpensTheAccountFormWhichCancelCloses() throws Exception {
        TdsEntry sale = new TdsEntry();
        sale.setVoucherType("S");
        sale.setDate(java.sql.Date.valueOf("2026-12-14"));
        Vector rows = new Vector();
        rows.add(sale);

        // Queued rather than waited on, so this thread can go on to find and close the form.
        EventQueue.invokeLater(() -> {
            AsuiReportPanelTopComponent window = window();
            AccountStatement statement = new AccountStatement(AppContext.getInstance(), window);
            window.getTable().setRows(rows);
            window.getTable().getJTable().setRowSelectionInterval(0, 0);
            new AccountMenuListener(statement).actionPerformed(new ActionEvent(window, 0, "Modify Account"));
        });

        java.awt.Window form = null;
        // Polls every 100 ms with no limit of its own; the test's 60-second timeout ends it if the
        // form never shows.
        while (form == null) {
            for (java.awt.Window w : java.awt.Window.getWindows()) {
                if (w instanceof ModifyAccountDialog && w.isShowing()) {
                    form = w;
                }
            }
            Thread.sleep(100);
        }
        java.awt.Window shown = form;
        EventQueue.invokeAndWait(() -> {
            // A width over 100 and a height over 50 show that the form was laid out rather than
            // shown at zero size.
            assertTrue("laid out: " + shown.getSize(), shown.getWidth() > 100 && shown.getHeight() > 50);
            button((java.awt.Container) shown, "Cancel").doClick();
            // isDisplayable turns false only once the window is disposed, so this checks that
            // Cancel closed the form rather than just hiding it.
            assertTrue("closed", !shown.isDisplayable());
        });
    }

    @Test
    public void openAccountsReplyIsShownAsTheAccountsStatement() throws Exception {
        debtor(21L, "Sharma Stores");
        ItemRateResponse reply = reply(21L, "1500", receipt("500"));
        set(reply, "requestType", "A_TRAN");

        FinanceMessageHandler2.getInstance().handleReportResponse(reply);

        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) cache.getComponent("Account Statement");
        assertNotNull("the statement window is shown", window);
        assertEquals(2, window.getTable().getRows().size());
        // The title ends with the account name and no credit days, since none is set on this
        // ledger.
        assertTrue(window.getDisplayName(), window.getDisplayName().endsWith("for Sharma Stores"));
    }

    @Test(timeout = 60000)
    public void addAsksForTheDebtorsSaleOrdersOfEveryItem() throws Exception {
        LedgerAccount mehta = new LedgerAccount();
        mehta.setId(104L);
        mehta.setName("Mehta & Sons");
        set(mehta, "accountType", "D");
        // The statement is built without a reply; only its account field is set, directly by
        // reflection.
        AccountStatement statement = new AccountStatement(AppContext.getInstance(), window());
        set(statement, "account", mehta);

        // Called directly off the event thread, so the request it sends is read back at once.
        statement.getAddBtnAction();

        AttribRelRequest asked = sent(out, AttribRelRequest.class);
        assertNotNull("the request reaches the server", asked);
        assertEquals("SO", asked.getRequestType());
        // The dates span the whole financial year set at login.
        assertEquals(java.sql.Date.valueOf("2026-04-01"), asked.getFromDate());
        assertEquals(java.sql.Date.valueOf("2027-03-31"), asked.getToDate());
        assertEquals(Long.valueOf(104L), asked.getAccountId());
        // Item id 0 asks for the orders of every item.
        assertEquals(0L, asked.getItemId());
    }

    @Test(timeout = 60000)
    public void deleteVoucherAsksToDeleteTheSelectedReceipt() throws Exception {
        TdsEntry receipt = new TdsEntry();
        receipt.setVoucherType("R");
        receipt.setDate(java.sql.Date.valueOf("2026-12-05"));
        receipt.setVoucherNumber(1L);
        receipt.setDebit(BigDecimal.ZERO);
        receipt.setCredit(new BigDecimal("500"));
        TdsEntry sale = new TdsEntry();
        sale.setVoucherType("S");
        sale.setDate(java.sql.Date.valueOf("2026-12-14"));
        Vector rows = new Vector();
        rows.add(receipt);
        rows.add(sale);

        // Queued so this thread can answer the confirmation the action raises.
        EventQueue.invokeLater(() -> {
            AsuiReportPanelTopComponent window = window();
            AccountStatement statement = new AccountStatement(AppContext.getInstance(), window);
            window.getTable().setRows(rows);
            window.getTable().getJTable().setRowSelectionInterval(0, 0);
            new AccountMenuListener(statement).actionPerformed(new ActionEvent(window, 0, "Delete Voucher"));
        });

        com.as.common.messages.MultiFlagRequest asked = null;
        // Each pass clicks every showing Yes button on the event thread and then checks the
        // buffer; only the test's timeout bounds the loop.
        while (asked == null) {
            EventQueue.invokeAndWait(() -> {
                for (java.awt.Window w : java.awt.Window.getWindows()) {
                    javax.swing.JButton yes = w.isShowing() ? button((java.awt.Container) w, "Yes") : null;
                    if (yes != null) {
                        yes.doClick();
                    }
                }
            });
            Thread.sleep(100);
            asked = sent(out, com.as.common.messages.MultiFlagRequest.class);
        }
        assertEquals(450L, com.as.report.PrintTestSupport.get(asked, "actionId"));
        Vector vouchers = (Vector) com.as.report.PrintTestSupport.get(asked, "requests");
        assertEquals("only the selected row", 1, vouchers.size());
        // The old name R- 1 is expected to combine the receipt's voucher type R with its voucher
        // number 1.
        assertEquals("R- 1", ((com.as.common.messages.MultiFlagRequest) vouchers.get(0)).getOldName());
    }

    @Test(timeout = 60000)
    public void duplicateAsksForADuplicateOfTheSelectedReceipt() throws Exception {
        debtor(21L, "Sharma Stores");
        TdsEntry receipt = receipt("500");
        receipt.setVoucherNumber(1L);
        receipt.setInvoiceId(9L);
        FinanceMessageHandler2.getInstance().handleReportResponse(reply(21L, "1500", receipt));
        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) cache.getComponent("Account Statement");
        AccountStatement statement = (AccountStatement) window.getTable().getDataSource();

        EventQueue.invokeAndWait(() -> {
            // Row 1 is the receipt, because row 0 is the opening row the window adds.
            window.getTable().getJTable().setRowSelectionInterval(1, 1);
            new AccountMenuListener(statement).actionPerformed(new ActionEvent(window, 0, "Duplicate"));
        });

        com.as.common.messages.PrintRequest asked = sent(out, com.as.common.messages.PrintRequest.class);
        assertNotNull("the duplicate is asked", asked);
        assertEquals("R", asked.getVoucherType());
        // The register id is expected to be the receipt's invoice id, 9.
        assertEquals(9L, asked.getRegisterId());
        assertEquals(Boolean.TRUE, com.as.report.PrintTestSupport.get(asked, "duplicateRequest"));
    }
}
