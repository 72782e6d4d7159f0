package com.renvirio.clinic;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BodyPart;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** Clinic > Body Part > Add: the server's answer to the save reaches the CLINIC handler, and the list's Refresh shows the new part. */
public class BodyPartSaveTest {

    @Test
    public void savedBodyPartShowsOnRefresh() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        com.as.common.messages.BranchInfo branch = new com.as.common.messages.BranchInfo();
        branch.setCompanyName("Clinic");
        ClientDataCache.getInstance().configure(branch);
        new Installer().restored();
        BodyPart saved = new BodyPart();
        saved.setModuleName("CLINIC");
        saved.setId(7L);
        saved.setName("Knee");
        saved.setDescription("Leg joint");
        saved.setMsgType("NEW_BODYPART");

        ClientDataCache.getInstance().dispatchMessage(saved);

        Object[] cells = new Object[2];
        SwingUtilities.invokeAndWait(() -> {
            BodyPartReportPanel list = new BodyPartReportPanel(ClientSession.getInstance(), new AsuiReportPanelTopComponent());
            list.loadBodyParts("");
            list.refreshTable();
            cells[0] = list.getValueAt(0, 1);
            cells[1] = list.getValueAt(0, 3);
        });
        assertEquals("Knee", cells[0]);
        assertEquals("Leg joint", cells[1]);
    }
}
