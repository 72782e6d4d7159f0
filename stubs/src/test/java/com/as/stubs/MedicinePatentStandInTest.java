package com.as.stubs;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.Message;
import com.as.common.messages.AppointmentQuery;
import com.as.common.messages.Medicine;
import com.renvirio.clinic.ClientSession;
import com.renvirio.clinic.MedicineReport;

import java.io.File;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Clinic > Data Input > Medicines, a saved medicine's right-click Patent (MedicineReport.makePatent: AppointmentQuery
 * MAKE_PATENT): the stand-in marks the held medicine and sends it back as held; the list's own Refresh, which re-reads
 * the client's medicine cache (MedicineReport.updateData), shows it ticked (runs under a display).
 */
public class MedicinePatentStandInTest {

    @Test(timeout = 60000)
    public void patentShowsOnTheListsRefresh() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        ClientDataCache.getInstance().configure(new com.as.common.messages.BranchInfo());
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        Medicine medicine = new Medicine(); // as MedicineEditor.save sends it
        medicine.setName("Paracetamol");
        medicine.setType("1");
        medicine.setMsgType("NEW_MEDI");
        medicine.setModuleName("CLINIC");
        long id = 0;
        for (Message reply : server.answer(medicine)) {
            ClientSession.getInstance().handleMessage(reply);
            id = ((Medicine) reply).getId();
        }

        AsuiReportPanelTopComponent[] pane = new AsuiReportPanelTopComponent[1];
        MedicineReport[] list = new MedicineReport[1];
        SwingUtilities.invokeAndWait(() -> {
            pane[0] = new AsuiReportPanelTopComponent();
            list[0] = new MedicineReport(ClientSession.getInstance(), pane[0]);
            list[0].updateData("Medicine_Rep");
        });
        AppointmentQuery patent = new AppointmentQuery(); // as MedicineReport.makePatent sends it
        Vector ids = new Vector();
        ids.add(id);
        patent.setList(ids);
        patent.setQueryName("MAKE_PATENT");
        patent.setModuleName("CLINIC");
        for (Message reply : server.answer(patent)) {
            reply.setOriginalClient(false);
            ClientSession.getInstance().handleMessage(reply);
        }
        Object[] ticked = new Object[1];
        SwingUtilities.invokeAndWait(() -> {
            list[0].refreshTable();
            ticked[0] = list[0].getValueAt(0, 7);
        });
        assertEquals(Boolean.TRUE, ticked[0]);
    }
}
