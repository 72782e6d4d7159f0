package com.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.interfaces.cellRenderer.MenuNode;

import java.awt.EventQueue;
import java.lang.reflect.Field;

import javax.swing.tree.DefaultTreeModel;

import org.junit.Test;

/**
 * A branch session in restaurant mode gives the Restaurant branch of the explorer its module id
 * and its Controls group (Table, Stewards), as the restaurant handler's broker reports it.
 */
public class RestaurantBranchTest {

    @Test(timeout = 30000)
    public void restaurantModeShowsTheRestaurantBranch() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        branch.setMachineAccess("ALL");
        Field mode = BranchInfo.class.getDeclaredField("restaurantMode");
        mode.setAccessible(true);
        mode.setBoolean(branch, true);
        ClientDataCache.getInstance().configure(branch);
        new Installer().restored();

        final MenuNode[] root = new MenuNode[1];
        EventQueue.invokeAndWait(() -> root[0] = RestaurantTreeProvider.getInstance()
                .createNode(null, new DefaultTreeModel(null), 1));
        assertNotNull(root[0]);
        assertEquals(5011L, root[0].getNodeType());
        assertEquals("Controls", root[0].getChildAt(0).toString());
    }
}
