/*
 * Delivers a GET_GROUPS reply with showReport set to the manager on the event thread, then checks
 * that a Pool Group Report component is registered in the cache. A second group is then added to
 * the same reply object, which is delivered again. The report fetched after the first delivery
 * must now list two rows, so the open report is redrawn, not replaced.
 */
package com.as.poolmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.PoolGroup;
import com.as.common.messages.PoolMoneyMessage;

import java.awt.EventQueue;
import java.util.Collections;
import java.util.Vector;

import org.junit.Test;

/**
 * The pool group report's Refresh asks for the groups with the refresh flag; the server's answer
 * (the group rows with showReport) redraws the open Pool Group Report from the manager's groups, twice
 * over without asking again (runs under a display).
 */
public class PoolGroupRefreshTest {

    @Test(timeout = 30000)
    public void refreshReplyShowsTheGroupReport() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        com.as.common.messages.BranchInfo branch = new com.as.common.messages.BranchInfo();
        branch.setMachineAccess("ALL");
        ClientDataCache.getInstance().configure(branch);
        // The Installer runs first so the module is registered before the reply arrives.
        new Installer().restored();
        PoolMoneyMessage reply = new PoolMoneyMessage();
        reply.setRequestType("GET_GROUPS");
        reply.setModuleName("PMNY");
        reply.setShowReport(true);
        PoolGroup group = new PoolGroup();
        group.setId(3L);
        group.setName("Friday Pool");
        reply.setResultRows(new Vector(Collections.singletonList(group)));

        final boolean[] handled = new boolean[1];
        EventQueue.invokeAndWait(() -> handled[0] = PoolMoneyManager.getInstance().handleMessage(reply));

        assertTrue(handled[0]);
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Pool Group Report");
        assertNotNull(report);
        PoolGroup second = new PoolGroup();
        second.setId(4L);
        second.setName("Monday Pool");
        // The same message object is reused; its result rows now hold groups 3 and 4. Two rows
        // shows the report was redrawn from the fresh list rather than left at one.
        reply.getResultRows().add(second);
        EventQueue.invokeAndWait(() -> PoolMoneyManager.getInstance().handleMessage(reply));
        assertEquals(2, report.getReportTable().getRows().size());
        // Closed on the event thread after the checks.
        EventQueue.invokeAndWait(report::close);
    }
}
