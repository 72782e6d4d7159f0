/*
 * Sets up a session as the login reply would: machine access Y, mode M, a level 1 user holding
 * right 591, and one cached project. It restores the finance and fund installers and builds the
 * report tree. It then walks the root's children and each group's children to find the Projects
 * Report leaf under Fund Management, and opens that leaf through the explorer on the event thread.
 * The report component is fetched by name from the cache and asked for its model, and its table
 * must hold exactly the cached project.
 */
package com.as.FundMgnt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MainExplorerTopComponent;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.PendingRequest;
import com.as.common.messages.fund.ProjectInfo;
import com.as.interfaces.cellRenderer.MenuNode;

import java.awt.EventQueue;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.swing.tree.TreeModel;

import org.junit.Test;

/**
 * The Fund Management branch ReportMenuBuilder adds for module 5029, and its Projects Report leaf
 * opening the report of the cached projects (runs under a display).
 */
public class FundTreeTest {

    @Test(timeout = 60000)
    public void projectsReportLeafShowsTheCachedProjects() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setCompanyName("Acme");
        branch.setMachineAccess("Y");
        branch.setLisEnabled(true);
        cache.configure(branch);
        // a user of access level M, as after the login reply
        Field mode = ClientDataCache.class.getDeclaredField("mode");
        mode.setAccessible(true);
        mode.set(cache, "M");
        // the user's record of the login reply: full access (level 1) to the module's reports
        PendingRequest user = new PendingRequest();
        user.setAccessLevel(1);
        cache.setUserInfo(user);
        // The rights table maps right code 591 to the report's name, the same name the leaf is
        // searched for below.
        java.util.Hashtable rights = new java.util.Hashtable();
        rights.put(591, "Projects Report");
        cache.getCurrentUser2().setRights(rights);
        new com.as.finance.Installer().restored();
        new Installer().restored();
        ProjectInfo project = new ProjectInfo();
        project.setProjectId(41L);
        project.setProjectName("Canal Lining");
        // The project is cached under id 41; the rows check later uses assertSame, so the report
        // must hold this very object.
        AppCache.getInstance().getFundEntries().addEntry(41L, "Canal Lining", project);

        TreeModel tree = ReportMenuBuilder.getInstance().buildTree(3);
        MenuNode root = (MenuNode) tree.getRoot();
        MenuNode fund = null;
        // The loop keeps the last child named Fund Management; with none, fund stays null and the
        // assert fails.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).toString().equals("Fund Management")) {
                fund = (MenuNode) root.getChildAt(i);
            }
        }
        assertNotNull(fund);
        MenuNode projects = null;
        // Projects Report sits two levels down, under a group node, so the children of each group
        // are searched.
        for (int i = 0; i < fund.getChildCount(); i++) {
            MenuNode group = (MenuNode) fund.getChildAt(i);
            for (int j = 0; j < group.getChildCount(); j++) {
                if (group.getChildAt(j).toString().equals("Projects Report")) {
                    projects = (MenuNode) group.getChildAt(j);
                }
            }
        }
        assertNotNull(projects);
        // Parent code 5029 ties the leaf to the module the Fund Management branch is built for.
        assertEquals(5029, projects.getParentCode());

        final MenuNode leaf = projects;
        // Opening the leaf runs on the event thread, as a real mouse or key event would.
        EventQueue.invokeAndWait(() -> MainExplorerTopComponent.getDefault().performTreeEventByMouseOrKeyBoard(leaf));
        final AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("Projects Report");
        assertNotNull(report);
        // the host asks the module for the report's model (no reply yet: the model loads its rows)
        EventQueue.invokeAndWait(() -> report.setResponse(null));
        // Exactly one row is expected: the single project added to the fund entries above.
        assertEquals(1, report.getTable().getRows().size());
        assertSame(project, report.getTable().getRows().get(0));
        EventQueue.invokeAndWait(report::close);
    }
}
