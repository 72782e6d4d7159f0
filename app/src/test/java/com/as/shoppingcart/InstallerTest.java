/*
 * Checks that restoring the cart module's installer registers its singleton message handler as the
 * window, and its tree nodes as the panel, under module id 5030 in the client cache.
 */
package com.as.shoppingcart;

import static org.junit.Assert.assertSame;

import com.as.client.asui.common.ClientDataCache;

import org.junit.Test;

public class InstallerTest {

    @Test
    public void restoredRegistersHandlerAndTreeUnderModuleId() {
        System.setProperty("Server.IP", "127.0.0.1");
        new Installer().restored();

        assertSame(CartMessageHandler.getInstance(), ClientDataCache.getInstance().getWindow(5030));
        assertSame(CartTreeNodes.instance, ClientDataCache.getInstance().getPanel(5030));
    }
}
