/*
 * Runs the Installer headless, checks that the manager is the window registered under 5028, and
 * sets a user profile. It then builds the module's menu node through the panel registered under
 * 5028. The first child must be Reports with four children, the first being Meeting List with node
 * code 561 and parent code 5028.
 */
package com.as.poolmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.UserProfile;
import com.as.common.utils.AppHelper;
import com.as.interfaces.cellRenderer.MenuNode;

import javax.swing.tree.DefaultTreeModel;

import org.junit.Test;

/** The Installer registers the module under 5028; its reports branch is built by ReportMenuBuilder. */
public class PoolMoneyTreeTest {

    @Test
    public void reportsBranchListsThePoolReportsUnderTheModule() throws Exception {
        // No window is shown here; the tree is built from plain nodes.
        System.setProperty("java.awt.headless", "true");
        new Installer().restored();
        assertSame(PoolMoneyManager.getInstance(), ClientDataCache.getInstance().getWindow(5028));

        // the user's pool money access as the login reply brings it
        AppHelper.setUserProfile(new UserProfile("u1", "User", "A", 1L, new java.util.Hashtable(), null, new java.util.Date(), "", 0L, 1));

        MenuNode module = ClientDataCache.getInstance().getPanel(5028).createNode("A", new DefaultTreeModel(null), 3);

        assertEquals("Pool Money Module", module.toString());
        MenuNode reports = (MenuNode) module.getChildAt(0);
        assertEquals("Reports", reports.toString());
        assertEquals(4, reports.getChildCount());
        MenuNode first = (MenuNode) reports.getChildAt(0);
        assertEquals("Meeting List", first.toString());
        assertEquals(561, first.getNodeCode());
        assertEquals(5028, first.getParentCode());
    }
}
