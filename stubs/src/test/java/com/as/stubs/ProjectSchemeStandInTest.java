package com.as.stubs;

import static org.junit.Assert.assertEquals;

import com.as.FundMgnt.FundMessageHandler;
import com.as.FundMgnt.ProjectSchemeReport;
import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.Message;
import com.as.common.messages.SchemeMessage;
import com.as.common.messages.fund.ProjectInfo;

import java.io.File;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Fund Management > Controls: a project saved with its controlling officer, then a scheme under that officer
 * (ProjectSchemesDialog sends no project): the stand-in answers the scheme with the officer's project, and the
 * Project Scheme Report's Project column (ProjectSchemeReport:173) names it (runs under a display).
 */
public class ProjectSchemeStandInTest {

    @Test(timeout = 60000)
    public void schemeIsListedUnderItsOfficersProject() throws Exception {
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        FundMessageHandler fund = FundMessageHandler.getInstance();
        java.lang.reflect.Field mode = ClientDataCache.class.getDeclaredField("mode"); // a type-A user, as after the login reply
        mode.setAccessible(true);
        mode.set(ClientDataCache.getInstance(), "A");
        ProjectInfo project = new ProjectInfo(); // as ProjectDialog.submit sends it
        project.setProjectName("Canal Lining");
        project.setControllingOfficerId(3L);
        project.setMsg_key("CREATE_PROJECT");
        project.setModuleName("FUND");
        answer(server, fund, project);

        SchemeMessage scheme = new SchemeMessage(); // as ProjectSchemesDialog.save sends it
        scheme.setSchemeName("Minor Works");
        scheme.setOfficerId(3L);
        scheme.setMsg_key("CREATE_SCHEME");
        scheme.setModuleName("FUND");
        answer(server, fund, scheme);

        Object[] cells = new Object[2];
        SwingUtilities.invokeAndWait(() -> {
            ProjectSchemeReport report = new ProjectSchemeReport(fund, new AsuiReportPanelTopComponent());
            int row = 0; // the report's rows are the scheme store's
            while (!"Minor Works".equals(AppCache.getInstance().getFundSchemes().getAll().get(row).getSchemeName())) {
                row++;
            }
            cells[0] = report.getValueAt(row, 1);
            cells[1] = report.getValueAt(row, 3);
        });
        assertEquals("Minor Works", cells[0]);
        assertEquals("Canal Lining", cells[1]);
    }

    private static void answer(StandInServer server, FundMessageHandler fund, Message request) throws Exception {
        for (Message reply : server.answer(request)) {
            reply.setOriginalClient(false); // another client's view: no confirmation box
            SwingUtilities.invokeAndWait(() -> fund.handleMessage(reply));
        }
    }
}
