/*
 * Builds coordinator replies by hand and passes them to ClientDataCache.dispatchMessage. The
 * report window is then looked up in the same cache by its title, and its table is read.
 * Installer.restored runs once for the class, after netbeans.user points at a temp directory, so
 * the module is set up before any reply is dispatched. Each test closes the window it caused to
 * open.
 */
package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.admin.CallerContact;
import com.as.common.messages.CoordinatorMessage;
import com.as.common.messages.ReportRequest;
import java.util.Arrays;
import java.util.Vector;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/** A coordinator reply reaches its handler through the central dispatch and fills its report window. */
public class CoordinatorMessageHandlerTest {

    @BeforeClass
    public static void install() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        new Installer().restored();
    }

    @Test
    public void smsBalanceReplyOpensAndFillsTheSmsBalanceReport() {
        CoordinatorMessage reply = new CoordinatorMessage();
        // The module name and the action together pick the handler and the report that the reply
        // fills.
        reply.setModuleName("CORD");
        reply.setAction("SMS_BAL_REPORT");
        // The data is a vector of rows, each row a vector of cells. Here there is one row: a name
        // and a count.
        reply.setData(new Vector<>(Arrays.asList(new Vector<>(Arrays.asList("Acme Traders", 120)))));

        ClientDataCache.getInstance().dispatchMessage(reply);

        // The report window is only reachable through the cache, under its title.
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("SMS Balance Report");
        assertNotNull(report);
        assertEquals(1, report.getTable().getRows().size());
        // The row's first value is expected in column 1 and its second in column 2, so column 0
        // holds something other than the reply's values.
        assertEquals("Acme Traders", report.getTable().getDataSource().getValueAt(0, 1));
        assertEquals(120, report.getTable().getDataSource().getValueAt(0, 2));
        report.close();
    }

    @Test
    public void callerContactReplyFillsTheCallerContactReport() {
        // The menu asks with a ReportRequest; the handler takes its reply as a ServiceMessage.
        ReportRequest reply = new ReportRequest();
        reply.setModuleName("CORD");
        reply.setAction("CALLER_CONTACT");
        CallerContact contact = new CallerContact();
        contact.setName("Ravi Stores");
        // Unlike the vector-of-cells reply above, this reply lists CallerContact objects through
        // setDataList, and each contact's name is expected in column 1.
        reply.setDataList(new Vector<>(Arrays.asList(contact)));

        ClientDataCache.getInstance().dispatchMessage(reply);

        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Caller Contact Report");
        assertNotNull(report);
        assertEquals(1, report.getTable().getRows().size());
        assertEquals("Ravi Stores", report.getTable().getDataSource().getValueAt(0, 1));
        report.close();
    }
}
