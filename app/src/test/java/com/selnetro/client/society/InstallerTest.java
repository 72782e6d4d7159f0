/*
 * Checks that Installer.restored() registers the society message handler and the society module
 * under the id 5005, each read back from the shared ClientDataCache.
 */
package com.selnetro.client.society;

import static org.junit.Assert.assertSame;

import com.as.client.asui.common.ClientDataCache;

import org.junit.Test;

public class InstallerTest {

    @Test
    public void restoredRegistersHandlerAndTreeUnderModuleId() {
        new Installer().restored();

        assertSame(SocietyMessageHandler.getInstance(), ClientDataCache.getInstance().getWindow(5005));
        assertSame(SocietyModule.getInstance(), ClientDataCache.getInstance().getPanel(5005));
    }
}
