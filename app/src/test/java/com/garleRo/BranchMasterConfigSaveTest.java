/*
 * Checks that the reply to a master config save closes the branch config dialog. The test
 * configures the client cache with an empty company, then builds and packs the dialog on the event
 * thread. It then feeds the reply to the branch message handler and expects the dialog to be no
 * longer displayable.
 */
package com.garleRo;

import com.as.common.branch.BranchMasterConfig;

import java.awt.EventQueue;

import org.junit.Test;

import static org.junit.Assert.assertFalse;

/** Branch Configurations: the answer to the master config save (sent as UPDATE_BRANCH_MASTER_CONFIG) closes the dialog (runs under a display). */
public class BranchMasterConfigSaveTest {

    @Test
    public void savedMasterConfigClosesTheDialog() throws Exception {
        // A fresh temporary user directory keeps each run's settings apart from earlier runs.
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        com.as.common.messages.BranchInfo company = new com.as.common.messages.BranchInfo();
        company.setSettings(new com.as.common.messages.CompanyInfo());
        com.as.client.asui.common.ClientDataCache.getInstance().configure(company);
        BranchMessageHandler handler = BranchMessageHandler.getInstance();
        // A one-element array lets the event-thread lambda hand the dialog back, since a lambda
        // cannot assign a local variable.
        BranchConfigDialog[] dialog = new BranchConfigDialog[1];
        EventQueue.invokeAndWait(() -> {
            dialog[0] = handler.getDialogManager().getSaleFrame(true);
            dialog[0].pack();
        });
        // the reply carries the key MasterConfigPanel.saveMasterConfig sends; 1296 = saved
        BranchMasterConfig reply = new BranchMasterConfig();
        reply.setModuleName("BRANCH");
        reply.setMsg_key("UPDATE_BRANCH_MASTER_CONFIG");
        reply.setResponse_id(1296);

        // invokeAndWait returns only after the handler has run on the event thread, so any dispose
        // it triggers is done before the assertion.
        EventQueue.invokeAndWait(() -> handler.handleMessage(reply));

        assertFalse(dialog[0].isDisplayable());
    }
}
