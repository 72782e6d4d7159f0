/*
 * Checks that the central cache's dispatcher routes a BRANCH reply to the handler registered by
 * this module's Installer. That handler stores the master config under its branch id in the branch
 * registry.
 */
package com.garleRo;

import com.as.client.asui.common.BranchRegistry;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.branch.BranchMasterConfig;
import java.lang.reflect.Field;
import java.nio.file.Files;
import org.junit.Test;

import static org.junit.Assert.*;

/** A branch reply handed to the central context reaches the branch handler the Installer registers. */
public class BranchReplyDispatchTest {

    @Test
    public void masterConfigReplyIsKeptByBranch() throws Exception {
        // Headless mode is enough, since this test opens no window.
        System.setProperty("java.awt.headless", "true");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        new Installer().restored();

        BranchMasterConfig reply = new BranchMasterConfig();
        reply.setModuleName("BRANCH");
        reply.setMsg_key("GET_BRANCH_MASTER_CONFIG");
        // the server fills the branch id
        Field branchId = BranchMasterConfig.class.getDeclaredField("branchId");
        branchId.setAccessible(true);
        // 12 is the key the registry lookup below uses.
        branchId.set(reply, 12L);

        ClientDataCache.getInstance().dispatchMessage(reply);

        // assertSame requires the registry to hold the dispatched object itself, not an equal
        // copy.
        assertSame(reply, BranchRegistry.getInstance().getMasterConfigs().get(12L));
    }
}
