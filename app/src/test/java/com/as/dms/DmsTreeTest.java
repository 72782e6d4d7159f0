/*
 * Starts the DMS module through Installer.restored and asks the panel registered under 5023 in
 * ClientDataCache for its menu node. It then walks DMS > Controls to the Document Type leaf and
 * checks that leaf's codes. It fires the leaf through MainExplorerTopComponent on the event thread
 * and checks that the view factory's document type dialog is showing, disposing it afterwards.
 */
package com.as.dms;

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

/** The DMS branch the Installer registers under 5023, and its Document Type leaf opening the type dialog (runs under a display). */
public class DmsTreeTest {

    @Test(timeout = 30000)
    public void documentTypeLeafOpensTheTypeDialog() throws Exception {
        // Both properties are set before Installer.restored runs; netbeans.user gets a fresh temp
        // directory on each run.
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        new Installer().restored();

        // the call ReportMenuBuilder makes for module 5023, here for the Masters Creation tree
        MenuNode dms = ClientDataCache.getInstance().getPanel(5023).createNode("M", new DefaultTreeModel(null), 1);
        assertEquals("DMS", dms.toString());
        MenuNode controls = (MenuNode) dms.getChildAt(0);
        assertEquals("Controls", controls.toString());
        MenuNode documentType = null;
        // The loop does not stop at the first match, so if several children carry that name the
        // last one is kept; with none, documentType stays null and the next assertion fails.
        for (int i = 0; i < controls.getChildCount(); i++) {
            if (controls.getChildAt(i).toString().equals("Document Type")) {
                documentType = (MenuNode) controls.getChildAt(i);
            }
        }
        assertNotNull(documentType);
        assertEquals(422, documentType.getNodeCode());
        assertEquals(5023, documentType.getParentCode());

        final MenuNode leaf = documentType;
        // The tree event builds Swing windows, so it runs on the event dispatch thread, and
        // invokeAndWait blocks until it finishes before the dialog is checked.
        EventQueue.invokeAndWait(() -> MainExplorerTopComponent.getDefault().performTreeEventByMouseOrKeyBoard(leaf));
        // Passing false fetches the dialog after the tree event has run, and isVisible is asserted
        // on what comes back.
        DmsPanel dialog = DmsManager.getInstance().getViewFactory().getDocumentTypeDialog(false);
        assertTrue(dialog.isVisible());
        // Disposed on the event thread so the window does not outlive the test.
        EventQueue.invokeAndWait(dialog::dispose);
    }
}
