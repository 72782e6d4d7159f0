/*
 * Checks that restoring the module installer, with Server.IP pointed at loopback, adds the shared
 * print context to the client cache's print handlers.
 */
package com.as.restprint;

import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;

import org.junit.Test;

public class InstallerTest {

    @Test
    public void restoredRegistersThePrintContextWithTheClient() {
        System.setProperty("Server.IP", "127.0.0.1");
        new Installer().restored();

        assertTrue(ClientDataCache.getInstance().getPrintHandlers().contains(AppContext.getInstance()));
    }
}
