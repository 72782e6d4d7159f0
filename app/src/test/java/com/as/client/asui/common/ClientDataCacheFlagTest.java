package com.as.client.asui.common;

import com.as.common.messages.FlagRequest;
import java.nio.file.Files;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The flag replies of the finance context (668 created, 669 modified) reach the flags the client
 * holds: a modified flag replaces the one under its id, also under its old name and in the list.
 */
public class ClientDataCacheFlagTest {

    private static ClientDataCache cache;

    @BeforeClass
    public static void started() throws Exception {
        System.setProperty("java.awt.headless", "true");
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        cache = ClientDataCache.getInstance();
    }

    @Test
    public void modifiedFlagReplacesTheOldOneUnderItsOldName() {
        FlagRequest created = new FlagRequest();
        created.setId(41L);
        created.setValue("Overdue");
        cache.getFlagManager().addFlag(41L, "Overdue", created);

        FlagRequest modified = new FlagRequest();
        modified.setId(41L);
        modified.setValue("Blocked");
        cache.getFlagManager().updateFlag(41L, "Blocked", modified);

        assertSame(modified, cache.getFlagsById().get(41L));
        assertSame(modified, cache.getFlagsByName().get("Blocked"));
        assertNull(cache.getFlagsByName().get("Overdue"));
        assertFalse(cache.getFlagList().contains(created));
        assertTrue(cache.getFlagList().contains(modified));
    }
}
