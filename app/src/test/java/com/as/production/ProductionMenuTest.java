/*
 * Builds a Reports node with a single "Group List" leaf through ReportMenuBuilder for module 5001,
 * and registers ProductionMenu as the panel for 5002. It then fires the leaf through the main
 * explorer's tree event on the event thread. The test expects a report window cached under "Group
 * List" and closes it afterwards.
 */
package com.as.production;

import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MainExplorerTopComponent;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.interfaces.cellRenderer.MenuNode;

import java.awt.EventQueue;
import java.nio.file.Files;

import org.junit.Test;

/** Finance > Reports > Group List: the leaf ReportMenuBuilder moves to module 5002 opens its report window through the production panel (runs under a display). */
public class ProductionMenuTest {

    @Test(timeout = 30000)
    public void groupListLeafOpensItsReportWindow() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        // The cache is configured with an empty BranchInfo and the finance installer is restored
        // before the leaf is built.
        ClientDataCache.getInstance().configure(new com.as.common.messages.BranchInfo());
        new com.as.finance.Installer().restored();
        ClientDataCache.getInstance().putPanel(5002, ProductionMenu.getInstance());
        MenuNode reports = new MenuNode("Reports");
        ReportMenuBuilder.getInstance().addReportLeaves(reports, new String[]{"Group List"}, true, 5001);
        // The only child is the Group List leaf, because only one name was passed.
        MenuNode leaf = (MenuNode) reports.getChildAt(0);

        EventQueue.invokeAndWait(() -> MainExplorerTopComponent.getDefault().performTreeEventByMouseOrKeyBoard(leaf));

        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Group List");
        assertNotNull(window);
        // The window is closed on the event thread, where Swing components are handled.
        EventQueue.invokeAndWait(window::close);
    }
}
