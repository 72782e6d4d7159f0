package com.as.stubs;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.OrderLine;
import com.as.common.messages.AnalysisMessage;
import com.as.common.messages.ClientUpdateResponse;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ServiceRequest;
import com.as.headoffice.MainApp;
import com.as.headoffice.OrderReportTable;

import java.io.File;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * HeadOffice > Process Order (needs a display): the dealer ids MainApp.getDealerIds reads of the company's branches
 * ask the stand-in for their pending orders; the HO Process Order (OrderReportTable) lists only that branch's orders
 * and names it, and "All" names all branches.
 */
public class ProcessOrderBranchStandInTest {

    private final StandInServer server;

    public ProcessOrderBranchStandInTest() throws Exception {
        server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
    }

    @Test(timeout = 60000)
    public void oneBranchListsOnlyItsOrders() throws Exception {
        ServiceRequest companyData = new ServiceRequest(); // what ClientDataCache asks after login
        companyData.setRequestType(2005);
        ClientDataCache cache = ClientDataCache.getInstance();
        for (Object o : ((ClientUpdateResponse) server.answer(companyData).get(0)).getAccounts()) {
            LedgerAccount account = (LedgerAccount) o; // filed as the login files the company's ledgers
            cache.getAccountRecords().add(account);
            cache.getLedgerAccountsById().put(account.getId(), account);
            cache.getLedgerAccountsByName().put(account.getName(), account);
        }
        ItemBalance branches = new ItemBalance(); // the login's branch group
        branches.setId(70L);
        cache.getGroupsById().put(70L, branches);

        AsuiReportPanelTopComponent view = show("North Branch");
        Vector rows = view.getTable().getRows();
        assertEquals(1, rows.size());
        assertEquals(110L, ((OrderLine) rows.get(0)).getDealerId());
        assertEquals("Process Order Report { Branch- BR1 }", view.getDisplayName());
        assertEquals("Process Order Report { All Branches }", show("All").getDisplayName());
    }

    /** Process Order's Submit for a branch (HeadOfficeSelectDialog.submit), its answer as MainApp opens it. */
    private AsuiReportPanelTopComponent show(String branch) throws Exception {
        AnalysisMessage ask = new AnalysisMessage();
        ask.setDealerIds(MainApp.getInstance().getDealerIds(branch));
        ask.setReportType("PENDING_ORDER");
        ask.setModuleName("HEADOFFICE");
        AnalysisMessage answer = (AnalysisMessage) server.answer(ask).get(0);
        AsuiReportPanelTopComponent[] view = new AsuiReportPanelTopComponent[1];
        SwingUtilities.invokeAndWait(() -> {
            view[0] = new AsuiReportPanelTopComponent();
            new OrderReportTable(MainApp.getInstance(), view[0]).onMessage(answer);
        });
        return view[0];
    }
}
