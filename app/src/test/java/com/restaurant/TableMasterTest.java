package com.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LedgerUpdate;

import java.awt.EventQueue;
import java.math.BigDecimal;

import org.junit.Test;

/**
 * The Table master as a user adds a table: the floors offered are the groups under Building, the
 * table goes as a FIN record of group type G under its floor's code, and the table's ledger the
 * finance context files comes back in the table list with its floor and capacity (runs under a
 * display).
 */
public class TableMasterTest {

    @Test(timeout = 60000)
    public void tableGoesUnderItsFloorAndIsListed() throws Exception {
        ClientDataCache cache = SentMessages.loggedIn();
        SentMessages out = new SentMessages();
        SentMessages.set(cache, "pendingRequest", new com.as.common.messages.PendingRequest());
        ItemGroup building = new ItemGroup();
        building.setId(90L);
        cache.getGroupsByName().put("Building", building);
        ItemGroup floor = new ItemGroup();
        floor.setId(91L);
        floor.setParentId(90L);
        cache.getGroupsByName().put("Ground Floor", floor);

        final TableMasterDialog[] dialog = new TableMasterDialog[1];
        EventQueue.invokeAndWait(() -> {
            dialog[0] = new TableMasterDialog(RestaurantMessageHandler.getInstance());
            dialog[0].setFormType("Table");
            dialog[0].headingField.setText("T1");
            dialog[0].descriptionField.setText("Window side");
            dialog[0].tableCombo.setSelectedText("Ground Floor");
            dialog[0].capacityField.setText("4");
            TableMasterDialog.formToObject(dialog[0], null);
        });

        LedgerUpdate sent = out.last(LedgerUpdate.class);
        assertNotNull(sent);
        assertEquals("T1", sent.getHeading());
        assertEquals("91", sent.getTableCode());
        assertEquals("G", sent.getGroupType());
        assertEquals(0, new BigDecimal("4").compareTo(sent.getSettings().getCapacity()));

        LedgerAccount table = new LedgerAccount();
        table.setId(303L);
        table.setName("T1");
        table.setType("G");
        table.setGroupId(91L);
        table.setTableSettings(sent.getSettings());
        cache.getLedgers().add(table);
        LedgerUpdate listed = RestaurantMessageHandler.getInstance().getBookingByName("T1");
        assertNotNull(listed);
        assertEquals("G", listed.getType());
        assertEquals("Ground Floor", RestaurantMessageHandler.getInstance().getTaxGroupById(listed.getFloorId()).getName());
        assertEquals(0, new BigDecimal("4").compareTo(listed.getCapacityInfo().getCapacity()));
    }
}
