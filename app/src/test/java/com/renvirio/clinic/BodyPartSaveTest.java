/*
 * Configures a branch named "Clinic" and runs the module's Installer, then dispatches a
 * NEW_BODYPART BodyPart through ClientDataCache and reads the part back from a newly built
 * BodyPartReportPanel. The rename test runs the save test first so that part 7 exists. It then
 * dispatches a RENAME_DIALOG answer with the same id and checks both the panel and AppCache2's
 * by-name map.
 */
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
        // User settings go to a fresh temporary directory, so this run does not read leftovers of
        // earlier runs.
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        com.as.common.messages.BranchInfo branch = new com.as.common.messages.BranchInfo();
        branch.setCompanyName("Clinic");
        ClientDataCache.getInstance().configure(branch);
        // The module's Installer runs once the branch is configured and before any answer is
        // dispatched.
        new Installer().restored();
        BodyPart saved = new BodyPart();
        saved.setModuleName("CLINIC");
        saved.setId(7L);
        saved.setName("Knee");
        saved.setDescription("Leg joint");
        saved.setMsgType("NEW_BODYPART");

        // The answer is dispatched on the test thread, before any panel exists; the panel built
        // below sees the part only through the cache.
        ClientDataCache.getInstance().dispatchMessage(saved);

        Object[] cells = new Object[2];
        SwingUtilities.invokeAndWait(() -> {
            BodyPartReportPanel list = new BodyPartReportPanel(ClientSession.getInstance(), new AsuiReportPanelTopComponent());
            // loadBodyParts("") loads the parts and refreshTable fills the rows; column 1 holds
            // the name and column 3 the description.
            list.loadBodyParts("");
            list.refreshTable();
            cells[0] = list.getValueAt(0, 1);
            cells[1] = list.getValueAt(0, 3);
        });
        assertEquals("Knee", cells[0]);
        assertEquals("Leg joint", cells[1]);
    }
    /** New Body Part Report > Rename Body Part: the answer (the part's id and new name) renames the part the Data Input list shows. */
    @Test
    public void renamedBodyPartShowsInTheDataInputList() throws Exception {
        // The save test runs as setup, so the renamed part must show in its place at row 0.
        savedBodyPartShowsOnRefresh();
        BodyPart renamed = new BodyPart();
        renamed.setModuleName("CLINIC");
        renamed.setId(7L);
        renamed.setName("Knee Joint");
        renamed.setMsgType("RENAME_DIALOG");

        ClientDataCache.getInstance().dispatchMessage(renamed);

        Object[] cell = new Object[1];
        SwingUtilities.invokeAndWait(() -> {
            BodyPartReportPanel list = new BodyPartReportPanel(ClientSession.getInstance(), new AsuiReportPanelTopComponent());
            list.loadBodyParts("");
            cell[0] = list.getValueAt(0, 1);
        });
        assertEquals("Knee Joint", cell[0]);
        // After the rename, the by-name map holds the new name, and it maps to the same id, 7.
        assertEquals(renamed.getId(), com.as.client.asui.common.AppCache2.getInstance().getBodyPartsByName().get("Knee Joint").getId());
    }
}
