package com.as.stubs;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.crm.CrmMessageHandler;
import com.as.crm.LiveCallTableModel;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * CRM > Reports > Live Call Report: the report asks the call-tracking service with the company's auth code and API
 * user (LiveCallTableModel.fetchLiveCalls), here the stand-in's CallTrackingService that -DCallService.URL points at,
 * and lists the calls it holds (runs under a display).
 */
public class LiveCallStandInTest {

    @SuppressWarnings("unchecked")
    @Test(timeout = 60000)
    public void liveCallsListTheCallsTheServiceHolds() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        Properties config = StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties")));
        Map<String, Object> company = DataObjects.readFile(new File(config.getProperty("company")));
        MessageStore store = new MessageStore(config.getProperty("command.properties"), config.getProperty("save.words"),
                config.getProperty("fetch.words"), company, DataObjects.readFile(new File(config.getProperty("replies"))));
        Map<String, Object> session = (Map<String, Object>) ((List<Object>) company.get("afterLogin")).get(0);
        CallTrackingService service = new CallTrackingService(store, session);
        System.setProperty("CallService.URL", "http://127.0.0.1:" + service.start("127.0.0.1", 0));

        // the branch session and company settings the login brings (auth code and API user; feature 29 on)
        Map<String, Object> branch = new java.util.HashMap<>(session);
        branch.remove("settings"); // "@last:companySettings", resolved by the stand-in's replies
        ClientDataCache.getInstance().configure((BranchInfo) DataObjects.build(branch, BranchInfo.class));
        Field settings = ClientDataCache.class.getDeclaredField("companyInfo");
        settings.setAccessible(true);
        settings.set(ClientDataCache.getInstance(),
                DataObjects.build(((Map<String, List<Object>>) company.get("held")).get("companySettings").get(0), CompanyInfo.class));

        Object[] shown = new Object[3];
        SwingUtilities.invokeAndWait(() -> {
            LiveCallTableModel report = new LiveCallTableModel(CrmMessageHandler.getInstance(), new AsuiReportPanelTopComponent());
            report.refreshTable();
            shown[0] = report.getValueAt(0, 5);
            shown[1] = report.getValueAt(0, 8);
            shown[2] = report.getValueAt(1, 7);
        });
        service.stop();
        assertEquals("9876500001", shown[0]);
        assertEquals("Anil Rao", shown[1]);
        assertEquals("Ringing", shown[2]);
    }
}
