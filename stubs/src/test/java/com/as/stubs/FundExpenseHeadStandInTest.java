package com.as.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.FundMgnt.FundMessageHandler;
import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.AppCache2;
import com.as.common.Message;
import com.as.common.messages.RequestMessage;
import com.as.common.messages.SchemeRequest;
import com.as.common.messages.ServiceRequest;
import com.as.common.messages.fund.ExpenseTypeMessage;
import com.as.common.messages.fund.FundSyncMessage;
import com.as.common.messages.fund.SchemeBudgetMessage;

import java.io.File;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Fund Management (issue 46, runs under a display): a new expense type comes back with the id it is kept under, so a
 * scheme budget row naming it (AddButtonListener reads the id the client filed it by) makes the Scheme Payment
 * Voucher's expense head (GET_SCHEME_DETAIL); and the login's fund data carries the company's personnel, the
 * controlling officers the Projects form offers.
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
        long typeId = ((ExpenseTypeMessage) AppCache.getInstance().getExpenseTypes().lookup((Object) "Stationery")).getId();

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
