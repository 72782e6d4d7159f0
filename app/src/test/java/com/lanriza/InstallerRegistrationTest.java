package com.lanriza;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;

import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The print engine's start-up: the Installer hands the ReportFacade to the central client context
 * as a print service, and the facade's viewer rights are the context's rights of the session.
 */
public class InstallerRegistrationTest {

    private static ClientDataCache cache;

    @BeforeClass
    public static void clientStarted() throws Exception {
        System.setProperty("java.awt.headless", "true");
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        cache = ClientDataCache.getInstance();
    }

    @Test
    public void restoredRegistersTheFacadeAsPrintService() {
        new Installer().restored();
        assertTrue(cache.getPrintHandlers().contains(ReportFacade.getInstance()));
    }

    @Test
    public void viewerRightsFollowTheAccessLevelOfTheSession() throws Exception {
        Field mode = ClientDataCache.class.getDeclaredField("mode");
        mode.setAccessible(true);
        mode.set(cache, "A");
        assertTrue(ReportFacade.getInstance().accountExists("R"));
        assertTrue(ReportFacade.getInstance().codeExists("V"));
        mode.set(cache, "C");
        assertFalse(ReportFacade.getInstance().accountExists("X"));
    }
}
