/*
 * Checks three routes that CRM replies take. A sale-cycle reply sent through
 * ClientDataCache.dispatchMessage lands in the cache's sale cycles. A service-ticket reply given
 * straight to a Service Call Report fills its table. Ticking the report's filter box while a
 * refresh request is still unanswered must keep the rows of the first reply. Setup runs once for
 * the class, before any test.
 */
package com.as.crm;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.CrmEvent;
import com.as.common.messages.crm.CallDetail;
import com.as.common.messages.crm.CircleMessage;
import com.as.common.messages.crm.ServiceCall;
import java.util.Vector;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/** Replies of the CRM module reach its handler through the central dispatch. */
public class CrmMessageHandlerTest {

    @BeforeClass
    public static void install() throws Exception {
        // Set before any AWT use, since the headless property only takes effect if it is set by
        // then.
        System.setProperty("java.awt.headless", "true");
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        com.as.common.messages.BranchInfo branch = new com.as.common.messages.BranchInfo();
        branch.setCompanyName("Acme");
        ClientDataCache.getInstance().configure(branch);
        // The CRM Installer runs after the branch is configured, as it would at startup.
        new Installer().restored();
    }

    @Test
    public void saleCycleReplyIsKeptInTheSession() {
        CircleMessage cycle = new CircleMessage();
        cycle.setName("Demo");
        CrmEvent reply = new CrmEvent();
        reply.setModuleName("CRM");
        reply.setRequestType("GET_SALE_CYCLE");
        reply.setDataList(new Vector<>(java.util.Collections.singletonList(cycle)));

        ClientDataCache.getInstance().dispatchMessage(reply);

        assertTrue(ClientDataCache.getInstance().getSaleCycles().contains(cycle));
    }

    @Test
    public void serviceCallReplyFillsTheServiceCallReport() {
        ServiceCall call = new ServiceCall();
        CallDetail detail = new CallDetail();
        detail.setMobile("9876543210");
        call.setDetail(detail);
        CrmEvent reply = new CrmEvent();
        reply.setModuleName("CRM");
        reply.setRequestType("GET_SERVICE_TICKET");
        reply.setDataList(new Vector<>(java.util.Collections.singletonList(call)));

        AsuiReportPanelTopComponent report = new AsuiReportPanelTopComponent();
        report.setReportType("Service Call Report");
        report.setResponse(reply);

        assertEquals(1, report.getTable().getRows().size());
        // Column 7 of the first row shows the mobile from the call's detail.
        assertEquals("9876543210", report.getTable().getDataSource().getValueAt(0, 7));
    }

    @Test
    public void removeVerifiedTickedWhileTheReportRefreshesKeepsItsRows() throws Exception {
        // wire gives outgoing requests a stream to go to, so the refresh can send one without a
        // server.
        com.as.report.PrintTestSupport.wire();
        ServiceCall call = new ServiceCall();
        CallDetail detail = new CallDetail();
        detail.setMobile("9876543211");
        call.setDetail(detail);
        CrmEvent reply = new CrmEvent();
        reply.setModuleName("CRM");
        reply.setRequestType("GET_SERVICE_TICKET");
        reply.setDataList(new Vector<>(java.util.Collections.singletonList(call)));

        AsuiReportPanelTopComponent report = new AsuiReportPanelTopComponent();
        report.setReportType("Service Call Report");
        report.setResponse(reply);
        report.getTable().getRefreshButton().doClick(); // the request goes out again, its reply not yet back
        // The filter box is ticked while the refresh's reply is still outstanding; the rows from
        // the first reply must survive it.
        report.getFilterCheckBox().doClick();

        assertEquals(1, report.getTable().getRows().size());
        assertEquals("9876543211", report.getTable().getDataSource().getValueAt(0, 7));
    }
}
