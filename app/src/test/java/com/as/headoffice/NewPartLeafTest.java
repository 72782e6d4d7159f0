/*
 * Checks that the New Part leaf under HeadOffice opens the item creation form owned by the finance
 * context. The login is given access ALL and the finance Installer is restored so the finance
 * context can answer. A leaf with node code 318 under parent 5015 is built by hand and passed to
 * HeadOfficeModule on the event thread. The test then looks for a visible ItemFormWindow with the
 * expected title.
 */
package com.as.headoffice;

import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.finance.ItemFormWindow;
import com.as.interfaces.cellRenderer.MenuNode;

import java.awt.EventQueue;
import java.awt.Window;
import java.nio.file.Files;

import org.junit.Test;

/** HeadOffice > Controls > New Part: the leaf asks the finance context (module 5001, action 65) for its item creation form (runs under a display). */
public class NewPartLeafTest {

    @Test(timeout = 60000)
    public void newPartOpensTheItemCreationForm() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        BranchInfo branch = new BranchInfo();
        // Machine access ALL is set before configure, so the cache sees it from the start.
        branch.setMachineAccess("ALL");
        branch.setSettings(new CompanyInfo());
        ClientDataCache.getInstance().configure(branch);
        new com.as.finance.Installer().restored();

        // The leaf is built by hand with the same node code and parent the menu would give it, so
        // the test does not depend on building the tree.
        MenuNode leaf = new MenuNode("New Part");
        leaf.setNodeCode(318);
        leaf.setParentCode(5015);
        EventQueue.invokeAndWait(() -> HeadOfficeModule.getInstance().onNodeAction(leaf));

        boolean shown = false;
        // The last visible ItemFormWindow found decides the result, so an earlier match with
        // another title can still be overridden.
        for (Window w : Window.getWindows()) {
            if (w instanceof ItemFormWindow && w.isVisible()) {
                shown = "Item Creation : AccountsDeck.com".equals(((ItemFormWindow) w).getTitle());
            }
        }
        assertTrue(shown);
    }
}
