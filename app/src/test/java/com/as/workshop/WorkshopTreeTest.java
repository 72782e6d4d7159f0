/*
 * Starts the workshop module's Installer and builds its menu node for window 5014. The test checks
 * that the first grandchild is the Work Floor leaf with node code 273. Activating that leaf
 * through the main explorer must show the work floor view. A WORKSHOP warehouse group message
 * handed to window 5014 must then file Bay 1 among the client's work floors.
 */
package com.as.workshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MainExplorerTopComponent;
import com.as.client.asui.commonUI.WorkFloorView;
import com.as.common.messages.WarehouseGroupMessage;
import com.as.interfaces.cellRenderer.MenuNode;

import java.awt.EventQueue;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.swing.tree.DefaultTreeModel;

import org.junit.Test;

/** The workshop branch the Installer registers under 5014: Work Floor opens the master, and a saved floor comes back filed by name (runs under a display). */
public class WorkshopTreeTest {

    @Test(timeout = 30000)
    public void workFloorLeafOpensTheMaster() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        // A fresh temporary directory is given as netbeans.user so the module's user settings
        // start empty.
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        new Installer().restored();

        // the call ReportMenuBuilder makes for module 5014, data input enabled
        MenuNode workshop = ClientDataCache.getInstance().getPanel(5014).createNode("A", new DefaultTreeModel(null), 2);
        // The leaf sits two levels down: the first child of the node's first child.
        MenuNode workFloor = (MenuNode) workshop.getChildAt(0).getChildAt(0);
        assertEquals("Work Floor", workFloor.toString());
        assertEquals(273, workFloor.getNodeCode());

        EventQueue.invokeAndWait(() -> MainExplorerTopComponent.getDefault().performTreeEventByMouseOrKeyBoard(workFloor));
        Field field = WorkFloorForm.class.getDeclaredField("view");
        field.setAccessible(true);
        final WorkFloorView view = (WorkFloorView) field.get(WorkFloorForm.getInstance());
        assertTrue(view.isVisible());

        WarehouseGroupMessage saved = new WarehouseGroupMessage();
        saved.setModuleName("WORKSHOP");
        saved.setGroupName("Bay 1");
        EventQueue.invokeAndWait(() -> ClientDataCache.getInstance().getWindow(5014).handleMessage(saved));
        assertNotNull(ApplicationContext.getClient().getWorkFloors().get("Bay 1"));
        // The shown view is disposed so it does not stay open after the test.
        EventQueue.invokeAndWait(view::dispose);
    }
}
