/*
 * Stores flags, a sale setting and a string setting through SettingsStore and reads them back,
 * then checks that the boolean file exists under the user directory.
 */
package com.as.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import org.junit.Test;

public class SettingsStoreTest {

    @Test
    public void userSettingsAreSavedUnderTheUserDirAndReadBack() throws Exception {
        // The user directory is set to a new temp directory before the store is fetched, so the
        // run starts with no saved settings.
        System.setProperty("netbeans.user", Files.createTempDirectory("user").toString());
        SettingsStore store = SettingsStore.getInstance();
        assertFalse(store.getFlag("touchScreen"));
        store.storeFlag("touchScreen", true);
        store.storeFlag("Agent_Chk", false);
        store.storeSaleSetting("Remember_Remarks", "Check");
        store.storeStringsSetting("Value_Save", "12.50");

        assertTrue(store.getFlag("touchScreen"));
        assertFalse(store.getFlag("Agent_Chk"));
        assertTrue(store.isRememberRemarks("Remember_Remarks"));
        assertEquals("12.50", store.getStringsSetting("Value_Save"));
        assertTrue(Files.exists(java.nio.file.Paths.get(System.getProperty("netbeans.user"), "ADCLocalCall", "boolean.properties")));
    }
}
