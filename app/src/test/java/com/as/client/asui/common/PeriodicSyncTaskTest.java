package com.as.client.asui.common;

import static org.junit.Assert.assertTrue;

import com.as.common.utils.AppHelper;

import java.nio.file.Files;

import org.junit.Test;

/**
 * The periodic sync with no sale kept offline: nothing to resend (ServerRequests.resendOfflineSales reads an
 * empty store; it threw NullPointerException where no offline file was ever written), and the sync time is noted.
 */
public class PeriodicSyncTaskTest {

    @Test
    public void syncWithoutOfflineSalesNotesItsTime() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("user").toString());
        long before = System.currentTimeMillis();
        new PeriodicSyncTask(ClientDataCache.getInstance()).run();
        assertTrue(AppHelper.getLastSyncTime() >= before);
    }
}
