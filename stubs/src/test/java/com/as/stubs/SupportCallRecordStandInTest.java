package com.as.stubs;

import static com.as.stubs.ClientWire.sent;
import static com.as.stubs.ClientWire.wire;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.actions.SupportCallRecordAction;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.Message;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.EntriesMessage;
import com.as.common.messages.crm.ServiceTicket;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.openide.util.actions.SystemAction;

/**
 * Help > Support Call Record (needs a display): the action asks the CRM for the company's calls of today to three
 * months on (EntriesMessage GET_SUPPORT_CALL_RECORD); the stand-in answers with the service calls it holds in that
 * period, a call raised today among them, and CrmMessageHandler opens them as the "Support Call Record" report.
 */
public class SupportCallRecordStandInTest {

    @Test(timeout = 60000)
    public void heldCallsOfTheComingMonthsAreListed() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        ByteArrayOutputStream out = wire();
        ClientDataCache cache = ClientDataCache.getInstance(); // the login's company
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        new com.as.crm.Installer().restored();
        ServiceTicket raised = new ServiceTicket(); // CRM > Data Input > Service Call, raised today
        raised.setModuleName("CRM");
        raised.setMsg_key("ADD_SERVICE_TICKET");
        raised.setAccountId(104L);
        raised.setProblem("Printer not found");
        server.answer(raised);

        SystemAction.get(SupportCallRecordAction.class).performAction();
        EntriesMessage asked = null;
        for (Message m : sent(out)) {
            if (m instanceof EntriesMessage) {
                asked = (EntriesMessage) m;
            }
        }
        assertNotNull(asked);
        for (Message reply : server.answer(asked)) {
            EventQueue.invokeAndWait(() -> cache.dispatchMessage(reply));
        }
        java.util.List<Object> problems = new java.util.ArrayList<>();
        EventQueue.invokeAndWait(() -> {
            AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("Support Call Record");
            for (int row = 0; report != null && row < report.getTable().getRows().size(); row++) {
                problems.add(report.getTable().getDataSource().getValueAt(row, 8));
            }
        });
        assertTrue(problems.toString(), problems.contains("Printer not found"));
    }
}
