/*
 * Opens an empty Account List report window on the event thread and checks that its table's popup
 * menu holds Account Statement and Party Item Rate. Before the window is built, the client is
 * wired to a buffer and the cache gets a branch with blank settings and mode A. The finance
 * Installer is also restored at that point.
 */
package com.daltavo.finance;

import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;

import java.awt.EventQueue;
import java.nio.file.Files;

import javax.swing.JPopupMenu;

import org.junit.Test;
import org.openide.util.SharedClassObject;

/**
 * Reports > Account List: the list's right-click menu (menu 39) holds the ledger actions its listener
 * takes, Account Statement and Party Item Rate among them.
 */
public class AccountListPopupTest {

    @Test(timeout = 60000)
    public void rightClickMenuHoldsTheLedgerActions() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        wire();
        BranchInfo branch = new BranchInfo();
        set(branch, "settings", new CompanyInfo());
        cache.configure(branch);
        set(cache, "mode", "A");
        // findObject with true creates the Installer if none exists yet and returns the same
        // instance on later calls in the run.
        SharedClassObject.findObject(com.as.finance.Installer.class, true).restored();
        // A one-slot array carries the menu out of the event-thread lambda to the assertions.
        final JPopupMenu[] menu = new JPopupMenu[1];

        EventQueue.invokeAndWait(() -> {
            AsuiReportPanelTopComponent window = new AsuiReportPanelTopComponent();
            window.setReportType("AccList");
            window.setResponse(null); // opened empty, as Reports > Account List opens it
            menu[0] = window.getTablePanel().getPopupMenu();
        });

        // A menu with no components would mean the listener added no actions, so this is checked
        // before looking up names.
        assertTrue("the list has a popup", menu[0].getComponentCount() > 0);
        assertNotNull(ToolbarRegistry.getInstance().findMenuItem("Account Statement", menu[0]));
        assertNotNull(ToolbarRegistry.getInstance().findMenuItem("Party Item Rate", menu[0]));
    }
}
