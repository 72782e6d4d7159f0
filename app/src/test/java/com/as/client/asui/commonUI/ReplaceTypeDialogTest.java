/*
 * Loads one item type, Silk, into the client data cache. On the event thread it points the action
 * dialog controller at a single entry whose codes are 12#7#3, runs the Replace Type action and
 * selects Silk in the lookup field. After OK, the entry's middle code slot must hold the type's
 * code. The lambdas hand results back through one-element arrays, since they cannot assign the
 * test's local variables.
 */
package com.as.client.asui.commonUI;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.ItemCategory;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.ClientUpdateResponse;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * The Replace Type dialog (runs under a display) offers the item types, and the type picked from
 * it is taken: its code goes into the type slot of each entry's codes.
 */
public class ReplaceTypeDialogTest {

    @Test(timeout = 60000)
    public void theTypePickedFromTheListIsTaken() throws Exception {
        PrintTestSupport.userDir();
        PrintTestSupport.company("Acme Traders", null);
        ItemCategory silk = new ItemCategory();
        set(silk, "id", 9L);
        set(silk, "name", "Silk");
        set(silk, "code", "Silk");
        ClientUpdateResponse types = new ClientUpdateResponse();
        // loadLinesAndGroups reads the item types from this categories vector; without it the
        // lookup has nothing named Silk to select.
        types.setCategories(new Vector(Arrays.asList(silk)));
        ClientDataCache.getInstance().loadLinesAndGroups(types);
        ChequeFieldMessage entry = new ChequeFieldMessage();
        // Codes are #-separated and the middle slot, 7, is the type slot, so the expected result
        // is 12#Silk#3.
        entry.setCodes("12#7#3");

        ActionDialogController[] controller = new ActionDialogController[1];
        Object[] offered = new Object[1];
        EventQueue.invokeAndWait(() -> {
            try {
                controller[0] = ActionDialogController.getInstance();
                set(controller[0], "targets", new Vector(Arrays.asList(entry)));
                controller[0].setAction("Replace Type");
                // The dialog is read from the controller's private field by reflection.
                ActionDialog dialog = (ActionDialog) get(controller[0], "dialog");
                dialog.getLookupField().selectOption("Silk");
                offered[0] = dialog.getLookupField().getSelectedValue();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // Checked before OK, so a failure points at the list rather than at the replacement.
        assertNotNull("the type list offers the item type", offered[0]);
        EventQueue.invokeAndWait(() -> controller[0].okAction());
        // Disposing before the assertion closes the windows even when the check then fails.
        PrintTestSupport.disposeWindows();
        assertEquals("12#Silk#3", entry.getCodes());
    }
}
