package com.daltavo.finance;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.Form;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ResponseMessage2;

import java.awt.EventQueue;
import java.util.Vector;

import org.junit.Test;

/**
 * Reports > Account List (needs a display): the company's transports come in the master lists of reply 621, and the
 * list's Transport column names a ledger's transport by its id.
 */
public class AccountListTransportTest {

    @Test(timeout = 60000)
    public void transportColumnNamesTheTransportOfReply621() throws Exception {
        ClientDataCache cache = com.as.finance.FinanceLogin.start();
        set(cache.getCompanyInfo(), "name", "Acme Traders"); // the company name the reply's explorer refresh reads
        new com.as.crm.Installer().restored(); // the explorer tree the reply refreshes asks for it
        Form transport = new Form();
        set(transport, "id", 1L);
        transport.setName("Verma Transport");
        set(transport, "code", "Verma Transport");
        ResponseMessage2 reply = new ResponseMessage2();
        reply.setModuleName("FIN");
        reply.setResponse_id(621);
        set(reply, "dataList", new Vector(java.util.List.of(transport)));
        EventQueue.invokeAndWait(() -> cache.getWindow(5001).handleMessage(reply));

        ItemBalance debtors = new ItemBalance();
        set(debtors, "id", 11L);
        set(debtors, "name", "Sundry Debtors");
        cache.getItemBalancesById().put(11L, debtors);
        LedgerAccount party = new LedgerAccount(); // a customer the login listed, its transport changed to 1
        set(party, "id", 103L);
        party.setName("Sharma Stores");
        set(party, "groupId", 11L);
        set(party, "accountType", "D");
        set(party, "transportId", 1);
        cache.getAccountRecords().add(party);

        final Object[] cell = new Object[1];
        EventQueue.invokeAndWait(() -> {
            AsuiReportPanelTopComponent window = new AsuiReportPanelTopComponent();
            window.setReportType("AccList");
            window.setResponse(null); // as Reports > Account List opens it
            cell[0] = window.getTablePanel().getDataSource().getValueAt(0, 19);
        });
        assertEquals("Verma Transport", cell[0]);
    }
}
