package com.as.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.FundMgnt.FundMessageHandler;
import com.as.FundMgnt.SchemeBudgetAllocationReport;
import com.as.FundMgnt.SchemePayemntVouTopComp;
import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.common.Message;
import com.as.common.VoucherEntry;
import com.as.common.messages.RequestMessage;
import com.as.common.messages.SchemeRequest;
import com.as.common.messages.ServiceRequest;
import com.as.common.messages.VoucherMessage;
import com.as.common.messages.fund.ExpenseTypeMessage;
import com.as.common.messages.fund.FundSyncMessage;
import com.as.common.messages.fund.SchemeBudgetMessage;

import java.io.File;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Fund Management (runs under a display): a new expense type comes back with the id it is kept under, so a
 * scheme budget row naming it (AddButtonListener reads the id the client filed it by) makes the Scheme Payment
 * Voucher's expense head (GET_SCHEME_DETAIL); and the login's fund data carries the company's personnel, the
 * controlling officers the Projects form offers; a Scheme Payment Voucher's amount is the Used of its head in the
 * Scheme Budget Allocation Report (Used = budget - balance, SchemeBudgetAllocationReport:234), the voucher's Balance for
 * that head its budget less the kept vouchers (what its over-balance check compares with) and its Show Details
 * lists their lines by date, voucher no, head, amount and narration.
 */
public class FundExpenseHeadStandInTest {

    private final StandInServer server;
    private final FundMessageHandler fund = FundMessageHandler.getInstance();

    public FundExpenseHeadStandInTest() throws Exception {
        server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
    }

    @Test(timeout = 60000)
    public void voucherOffersTheBudgetedExpenseHead() throws Exception {
        ExpenseTypeMessage type = new ExpenseTypeMessage(); // as ExpenseTypeDialog sends it
        type.setExpenseType("Stationery");
        type.setMsg_key("CREATE_EXPENSE_TYPE");
        type.setModuleName("FUND");
        answer(type);
        long typeId = AppCache.getInstance().getExpenseTypes().lookup((Object) "Stationery").getId();

        SchemeBudgetMessage row = new SchemeBudgetMessage(); // as AddButtonListener builds it
        row.setSchemeId(9L);
        row.setProjectId(5L);
        row.setExpenseTypeId(typeId);
        Vector rows = new Vector();
        rows.add(row);
        RequestMessage budget = new RequestMessage(); // SchemeBudgetAllocationDialog2.submitScheme
        budget.setCommand("CREATE_SCHEME_BUDGET");
        budget.setData(rows);
        budget.setModuleName("FUND");
        server.answer(budget);

        RequestMessage detail = new RequestMessage(); // SchemeVoucherPanel.schemeSelectorActionPerformed
        detail.setRequestType("GET_SCHEME_DETAIL");
        detail.setSchemeId(9L);
        detail.setVoucherType("Payment");
        detail.setModuleName("FUND");
        Vector heads = ((SchemeRequest) server.answer(detail).get(0)).getExpenseTypes();
        assertEquals("Stationery", String.valueOf(((SchemeBudgetMessage) heads.get(0)).getExpenseHead()));
    }

    @Test(timeout = 60000)
    public void paymentVoucherIsUsedOfItsHead() throws Exception {
        ExpenseTypeMessage type = new ExpenseTypeMessage();
        type.setExpenseType("Wages");
        type.setMsg_key("CREATE_EXPENSE_TYPE");
        type.setModuleName("FUND");
        long typeId = ((ExpenseTypeMessage) server.answer(type).get(0)).getId();
        SchemeBudgetMessage row = new SchemeBudgetMessage(); // as AddButtonListener builds it
        row.setSchemeId(9L);
        row.setProjectId(5L);
        row.setExpenseTypeId(typeId);
        row.setBudget(new BigDecimal("25000"));
        Vector rows = new Vector();
        rows.add(row);
        RequestMessage budget = new RequestMessage();
        budget.setCommand("CREATE_SCHEME_BUDGET");
        budget.setData(rows);
        budget.setModuleName("FUND");
        server.answer(budget);
        RequestMessage detail = new RequestMessage();
        detail.setRequestType("GET_SCHEME_DETAIL");
        detail.setSchemeId(9L);
        detail.setVoucherType("Payment");
        detail.setModuleName("FUND");
        SchemeBudgetMessage head = (SchemeBudgetMessage) ((SchemeRequest) server.answer(detail).get(0)).getExpenseTypes().get(0);

        VoucherEntry entry = new VoucherEntry(); // as SchemeVoucherPanel.addEntry fills it for that head
        entry.setAmount(new BigDecimal("3750"));
        entry.setExpenseHead(head.getExpenseHead());
        entry.setLedgerId(head.getLedgerId());
        entry.setNarration("April wages");
        Vector entries = new Vector();
        entries.add(entry);
        VoucherMessage voucher = new VoucherMessage(); // SchemeVoucherPanel.submitVoucher, a Scheme Payment Voucher
        voucher.setEntries(entries);
        voucher.setVoucherKind("P");
        voucher.setVoucherDate(java.sql.Date.valueOf("2026-04-30"));
        voucher.setModuleName("FUND");
        server.answer(voucher);

        RequestMessage report = new RequestMessage(); // FundModule: Scheme Budget Allocation Report
        report.setRequestType("GET_ALL_SCHEME");
        report.setModuleName("FUND");
        Message answer = server.answer(report).get(0);
        Object[] cells = new Object[3];
        SwingUtilities.invokeAndWait(() -> {
            SchemeBudgetAllocationReport table = new SchemeBudgetAllocationReport(fund, new AsuiReportPanelTopComponent());
            table.onMessageReceived(answer);
            cells[0] = table.getValueAt(0, 6);
            cells[1] = table.getValueAt(0, 7);
        });
        assertEquals(0, new BigDecimal("3750").compareTo((BigDecimal) cells[0]));
        assertEquals(0, new BigDecimal("21250").compareTo((BigDecimal) cells[1]));

        Message heads = server.answer(detail).get(0); // the scheme picked again in the next voucher
        SchemeRequest show = new SchemeRequest(); // the report's Show Details on that row
        show.setRequestType("GET_SCHEME_BUDGET_USED_REP");
        show.setSchemeBudgetId(((SchemeBudgetMessage) ((SchemeRequest) answer).getRows().get(0)).getId());
        show.setModuleName("FUND");
        Message used = server.answer(show).get(0);
        ClientWire.set(ClientDataCache.getInstance(), "mode", "A"); // as ho's login sets it
        ClientDataCache.getInstance().putWindow(5001, com.as.finance.AppContext.getInstance()); // as finance's Installer
        SwingUtilities.invokeAndWait(() -> {
            SchemePayemntVouTopComp window = SchemePayemntVouTopComp.findInstance();
            window.setExpenseTypeList((SchemeRequest) heads); // as FundMessageHandler:869-875 hands it on
            Object panel = ClientWire.get(window, "voucherPanel");
            LookupField expense = (LookupField) ClientWire.get(panel, "expenseSelector");
            expense.setSelectedText("Wages"); // the head typed, Enter: its Balance shown
            expense.postActionEvent();
            cells[0] = ((JTextField) ClientWire.get(panel, "balanceField")).getText();
            fund.handleMessage(used); // FundMessageHandler opens the lines as the Invoice Transaction Detail
            JTable lines = ((AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Invoice Transaction Detail")).getTablePanel().getTable();
            cells[1] = lines.getModel().getRowCount();
            StringBuilder shown = new StringBuilder(); // its columns, a reader's few, and the line in them
            for (int col = 1; col < lines.getModel().getColumnCount(); col++) {
                shown.append(lines.getModel().getColumnName(col)).append('=').append(lines.getModel().getValueAt(0, col)).append(';');
            }
            cells[2] = shown.toString();
        });
        assertEquals("21250.00", cells[0]);
        assertEquals(1, cells[1]);
        assertEquals("Date=30/04/2026;Voucher No=1;Expense Head=Wages;Amount=3750;Narration=April wages;", cells[2]);
    }

    @Test(timeout = 60000)
    public void loginCarriesTheControllingOfficers() throws Exception {
        ServiceRequest companyData = new ServiceRequest(); // what ClientDataCache asks after login
        companyData.setRequestType(2005);
        for (Message reply : server.answer(companyData)) {
            if (reply instanceof FundSyncMessage) {
                SwingUtilities.invokeAndWait(() -> fund.handleMessage(reply));
            }
        }
        assertTrue(AppCache2.getInstance().getOfficerCache().getNames().contains("Suresh Kulkarni"));
    }

    private void answer(Message request) throws Exception {
        for (Message reply : server.answer(request)) {
            reply.setOriginalClient(false); // another client's view: no confirmation box
            SwingUtilities.invokeAndWait(() -> fund.handleMessage(reply));
        }
    }
}
