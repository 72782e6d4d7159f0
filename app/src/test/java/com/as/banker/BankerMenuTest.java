/*
 * Checks both halves of the Banker module's menu wiring. First, the Installer registers
 * BankerHandler as window 5018. Then the panel for 5018 builds a "Banker Module" node whose "Data
 * Input" branch holds a "New Transaction" leaf with node code 319. Last, a simulated click on that
 * leaf leaves a visible New Transaction dialog, which the test fetches from the handler and
 * disposes.
 */
package com.as.banker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MainExplorerTopComponent;
import com.as.interfaces.cellRenderer.MenuNode;

import java.awt.EventQueue;
import java.nio.file.Files;

import javax.swing.tree.DefaultTreeModel;

import org.junit.Test;

/** The Banker branch the Installer registers under 5018, and its New Transaction leaf opening the dialog (runs under a display). */
public class BankerMenuTest {

    @Test(timeout = 30000)
    public void newTransactionLeafOpensTheDialog() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        new Installer().restored();
        // Uses == so the registered window must be the handler's singleton itself, not an equal
        // copy.
        assertTrue(ClientDataCache.getInstance().getWindow(5018) == BankerHandler.getInstance());

        // the call ReportMenuBuilder makes for module 5018, for a user of the data input role
        MenuNode banker = ClientDataCache.getInstance().getPanel(5018).createNode("", new DefaultTreeModel(null), 2);
        assertEquals("Banker Module", banker.toString());
        MenuNode dataInput = (MenuNode) banker.getChildAt(0);
        assertEquals("Data Input", dataInput.toString());
        MenuNode newTransaction = null;
        // Scans all children; the last one labelled "New Transaction" wins, and none leaves the
        // variable null for the assertion below.
        for (int i = 0; i < dataInput.getChildCount(); i++) {
            if (dataInput.getChildAt(i).toString().equals("New Transaction")) {
                newTransaction = (MenuNode) dataInput.getChildAt(i);
            }
        }
        assertNotNull(newTransaction);
        assertEquals(319, newTransaction.getNodeCode());
        assertEquals(5018, newTransaction.getParentCode());

        final MenuNode leaf = newTransaction;
        // Runs the explorer's tree action on the event thread, as a mouse or key press on the leaf
        // would.
        EventQueue.invokeAndWait(() -> MainExplorerTopComponent.getDefault().performTreeEventByMouseOrKeyBoard(leaf));
        // Fetched with false after the click, so the dialog checked here is the one the click
        // handled.
        NewTransactionDialog dialog = BankerHandler.getInstance().getWindows().getAssignDialog(false);
        assertNotNull(dialog);
        assertTrue(dialog.isVisible());
        EventQueue.invokeAndWait(dialog::dispose);
    }
}
