package com.as.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.Message;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.DataRequest;
import com.as.common.messages.Invoice;
import com.as.common.messages.InvoiceDocument;
import com.as.common.messages.InvoiceRequest;
import com.as.common.messages.ItemRateResponse;
import com.as.common.messages.MultiFlagRequest;
import com.as.common.messages.ResponseMessage;
import com.daltavo.finance.FinanceMessageHandler2;

import java.awt.EventQueue;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The sale register (Last Invoice, menu 354) and purchase register (Last Invoices, menu 352) popups below those walked
 * before (needs a display): each change is sent as the register's dialog sends it for the last row, kept by the
 * stand-in, and the register asked again shows it in its own column (SaleInvoiceTable / PurchaseRegisterModel).
 */
public class RegisterPopupStandInTest {

    private static StandInServer server;

    @BeforeClass
    public static void login() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new com.as.common.messages.CompanyInfo());
        cache.configure(branch);
        java.lang.reflect.Field mode = ClientDataCache.class.getDeclaredField("mode"); // a type-A user, as after the login reply
        mode.setAccessible(true);
        mode.set(cache, "A");
        cache.getDateFormatter().initDateFormat();
        new com.as.finance.Installer().restored();
        server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        Invoice sale = new Invoice(); // a sale of Sharma Stores, as SaleInvoicePanel6 saves it
        sale.setLedgerId(103L);
        sale.setInvoiceDate(java.sql.Date.valueOf("2026-12-15"));
        com.as.common.SaleItem pen = new com.as.common.SaleItem(); // Pen 10 x 25
        pen.setItemId(2L);
        pen.setQuantity(new BigDecimal("10"));
        sale.setLines(new Vector(List.of(pen)));
        server.answer(sale);
        com.as.common.messages.LedgerAccount party = new com.as.common.messages.LedgerAccount(); // as the login files it
        party.setId(103L);
        party.setName("Sharma Stores");
        cache.getLedgerAccountsById().put(103L, party);
        InvoiceDocument purchase = new InvoiceDocument(); // a purchase of Kumar Supplies, invoice 901
        purchase.setVoucherKind(2);
        purchase.setLedgerId(105L);
        purchase.setInvoiceNo("901");
        purchase.setInvoiceDate(java.sql.Date.valueOf("2026-12-15"));
        com.as.common.InvoiceLine pens = new com.as.common.InvoiceLine(); // Pen 52
        pens.setItemId(2L);
        pens.setQuantity(new BigDecimal("52"));
        purchase.setLines(new Vector(List.of(pens)));
        server.answer(purchase);
    }

    /** Last Invoice(s) of the action (SD / PD) shown by the finance context: column col of its last row. */
    private static Object lastRow(String action, String window, int col) throws Exception {
        InvoiceRequest ask = new InvoiceRequest();
        ask.setAction(action);
        for (Message reply : server.answer(ask)) {
            EventQueue.invokeAndWait(() -> FinanceMessageHandler2.getInstance().handleReportResponse((ItemRateResponse) reply));
        }
        AsuiReportPanelTopComponent shown = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(window);
        assertNotNull(shown);
        Object[] value = new Object[1];
        // The replies were handled through invokeAndWait, so the table is filled before the last
        // row's cell is read, also on the event thread.
        EventQueue.invokeAndWait(() -> value[0] = shown.getTable().getDataSource().getValueAt(shown.getTable().getRows().size() - 1, col));
        return value[0];
    }

    /** The id the register's last row sends its changes under (the sale's number, the purchase's voucher id). */
    private static long lastId(String action, String window) throws Exception {
        lastRow(action, window, 0);
        Object row = ((AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent(window)).getTable().getRows().lastElement();
        return row instanceof com.as.common.PurchaseEntry ? ((com.as.common.PurchaseEntry) row).getEntryId() : ((com.as.common.VoucherTracker) row).getVoucherId();
    }

    /** A MultiFlagRequest of the code and modify type for the register's last row, as BulkModifyController sends it. */
    private static MultiFlagRequest change(String action, String window, long code, String type) throws Exception {
        MultiFlagRequest change = new MultiFlagRequest();
        change.setRequestCode(code);
        change.setModifyType(type);
        change.setItems(new Vector(List.of(lastId(action, window))));
        return change;
    }

    /** A change of the last row by value text (785) or amount (1225), as BulkModifyController sends it: column col after it. */
    private static Object after(String action, String window, long code, String type, Object value, int col) throws Exception {
        MultiFlagRequest change = change(action, window, code, type);
        if (value instanceof BigDecimal) {
            change.setDecimalValue((BigDecimal) value);
        } else {
            change.setValueText((String) value);
        }
        assertTrue(server.answer(change).isEmpty()); // no finance class reads an answer to it
        return lastRow(action, window, col);
    }

    @Test(timeout = 60000)
    public void theRegistersShowTheCommissionBalance() throws Exception {
        assertEquals(0, new BigDecimal("150").compareTo((BigDecimal) after("SD", "Sale Detail Report", 1225L, "ModifyCammisionBalanve", new BigDecimal("150"), 38)));
        assertEquals(0, new BigDecimal("80").compareTo((BigDecimal) after("PD", "Purchase Detail Report", 1225L, "ModifyCommisionBalance_Pur", new BigDecimal("80"), 30)));
    }

    @Test(timeout = 60000)
    public void thePurchaseRegisterShowsTheQuantity() throws Exception {
        assertEquals("52.000", lastRow("PD", "Purchase Detail Report", 22));
    }

    @Test(timeout = 60000)
    public void theRegistersShowTheTaxForm() throws Exception {
        assertEquals("F-12", after("SD", "Sale Detail Report", 785L, "ChangeTaxForm", "F-12", 17));
        assertEquals("C-7", after("PD", "Purchase Detail Report", 785L, "ChangePurTaxForm", "C-7", 18));
    }

    @Test(timeout = 60000)
    public void thePurchaseRegisterShowsTheNewBillNumber() throws Exception {
        ResponseMessage change = new ResponseMessage(); // BulkModifyController PBillM, "901A"
        change.setModifyType("PBillM");
        change.setEntryId(lastId("PD", "Purchase Detail Report"));
        change.setValue("901A");
        server.answer(change);
        assertTrue(String.valueOf(lastRow("PD", "Purchase Detail Report", 2)).contains("901A"));
    }

    @Test(timeout = 60000)
    public void thePurchaseRegisterShowsTheSalesPerson() throws Exception {
        DataRequest change = new DataRequest(); // SalesPersonController ModifyPurPerson, "Ramesh"
        change.setRequestType("ModifyPurPerson");
        change.setIds(new Vector(List.of(lastId("PD", "Purchase Detail Report"))));
        change.setName("Ramesh");
        server.answer(change);
        assertEquals("Ramesh", lastRow("PD", "Purchase Detail Report", 29));
    }

    @Test(timeout = 60000)
    public void thePurchaseRegisterCountsDueDaysFromTheCreditDays() throws Exception {
        long before = ((Number) lastRow("PD", "Purchase Detail Report", 34)).longValue();
        MultiFlagRequest change = change("PD", "Purchase Detail Report", 658L, "CDAYS_P");
        change.setLongValue(45L);
        server.answer(change);
        // The due-days cell must fall by exactly the 45 credit days set; for example, 30 before
        // gives -15 after.
        assertEquals(before - 45, ((Number) lastRow("PD", "Purchase Detail Report", 34)).longValue());
    }

    @Test(timeout = 60000)
    public void thePurchaseRegisterNamesTheNewAgent() throws Exception {
        com.as.common.messages.LedgerAccount agent = new com.as.common.messages.LedgerAccount(); // the company's ledger, as the login files it
        agent.setId(113L);
        agent.setName("Anil Patil");
        ClientDataCache.getInstance().getLedgerAccountsById().put(113L, agent);
        MultiFlagRequest change = new MultiFlagRequest(); // ActionDialog Modify_Agent_Pur, Anil Patil, OK
        change.setFlagType(1069);
        change.setAction("AGENT_P");
        change.setIds(new Vector(List.of(lastId("PD", "Purchase Detail Report"))));
        change.setTargetId(113L);
        server.answer(change);
        assertEquals("Anil Patil", lastRow("PD", "Purchase Detail Report", 26));
    }
    @Test(timeout = 60000)
    public void theSaleRegisterShowsTheSalesConsumption() throws Exception {
        com.as.common.messages.AttribRelRequest ask = new com.as.common.messages.AttribRelRequest(); // SaleInvoiceTable.showConsumption
        ask.setRequestType("SCons");
        ask.setReferenceId(lastId("SD", "Sale Detail Report"));
        for (Message reply : server.answer(ask)) {
            EventQueue.invokeAndWait(() -> FinanceMessageHandler2.getInstance().handleReportResponse((ItemRateResponse) reply));
        }
        com.as.client.asui.common.AsuiDialog shown = (com.as.client.asui.common.AsuiDialog) (Object) ClientDataCache.getInstance().getDialog("Print Consumtion Details");
        assertNotNull(shown);
        Object[] value = new Object[1];
        EventQueue.invokeAndWait(() -> value[0] = shown.getHost().getTable().getDataSource().getValueAt(0, 7)); // the quantity the sale consumed
        assertEquals(0, new BigDecimal("-10").compareTo((BigDecimal) value[0]));
        EventQueue.invokeAndWait(shown::dispose);
    }

    @Test(timeout = 60000)
    public void thePaymentPlanningReportListsThePlannedPurchase() throws Exception {
        Vector planned = new Vector(List.of(lastId("PD", "Purchase Detail Report")));
        Message[] plan = new Message[1];
        com.as.client.asui.common.ModuleHandler finance = new com.as.client.asui.common.ModuleHandler() { // the request the dialog's Save sends
            public boolean handleMessage(Message message) { return false; }
            public Object invokeByName(String name, int type) { return null; }
            public Object invokeById(Long id, int type) { return null; }
            public com.as.interfaces.UiFiles.ReportTableModel createReport(String name, AsuiReportPanelTopComponent pane) { return null; }
            @Override
            public void submitRequest(Message message) { plan[0] = message; }
        };
        EventQueue.invokeAndWait(() -> { // the register's Payment Planning on the last purchase: 20/12/2026, "Pay by cheque", Save
            com.daltavo.finance.PaymentPlanningDialog dialog = com.daltavo.finance.PaymentPlanningDialog.getInstance(finance);
            dialog.setRows(planned);
            // The lambda is a Runnable and cannot throw checked exceptions, so reflection failures
            // are rethrown unchecked and invokeAndWait reports them.
            try {
                ((javax.swing.JSpinner) shownField(dialog, "dateField")).setValue(java.sql.Date.valueOf("2026-12-20"));
                ((javax.swing.JTextField) shownField(dialog, "remarkField")).setText("Pay by cheque");
                ((javax.swing.JButton) shownField(dialog, "saveButton")).doClick();
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException(ex);
            }
            dialog.dispose();
        });
        server.answer(plan[0]);
        com.as.common.messages.AttribRelRequest ask = new com.as.common.messages.AttribRelRequest(); // ReportDialogController2 PAYMENT_PLANNING
        ask.setFromDate(java.sql.Date.valueOf("2026-12-01"));
        ask.setToDate(java.sql.Date.valueOf("2026-12-31"));
        ask.setReportType("GET_PAYMENT_PLANNING");
        for (Message reply : server.answer(ask)) {
            EventQueue.invokeAndWait(() -> com.as.finance.AppContext.getInstance().handleResponse(reply));
        }
        AsuiReportPanelTopComponent shown = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Payment Planning Report");
        assertNotNull(shown);
        com.as.common.PurchaseEntry row = (com.as.common.PurchaseEntry) shown.getTable().getRows().lastElement();
        assertTrue(String.valueOf(row.getInvoiceNo()).contains("901"));
        assertEquals("Pay by cheque", row.getRemarks());
        assertEquals("2026-12-20", String.valueOf(row.getDate()));
    }

    /** A field of a window (its date, remark and Save) as the user sees it. */
    private static Object shownField(Object window, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = window.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(window);
    }
}
