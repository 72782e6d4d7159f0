/*
 * Hands a GET_MEETING_DETAIL reply holding one PoolMeeting to PoolMoneyManager.handleMessage on
 * the event thread. It then checks that the Meeting List component, found in the ClientDataCache
 * by title, lists that meeting. A handler on the root logger collects every throwable logged while
 * the reply is handled, and that list must stay empty. The captured stream must hold no
 * PoolMoneyMessage, so opening the report sent no new request. The report is closed at the end.
 */
package com.as.poolmoney;

import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.PoolMeeting;
import com.as.common.messages.PoolMoneyMessage;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.Vector;

import org.junit.Test;

/**
 * Pool Money > Reports > Meeting List: the server's GET_MEETING_DETAIL answer opens the Meeting List
 * with its meeting; the report opened for the answer neither throws nor asks again (runs under a display).
 */
public class MeetingListReplyTest {

    @Test(timeout = 30000)
    public void meetingDetailReplyOpensTheMeetingList() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        System.setProperty("Server.IP", "127.0.0.1");
        ByteArrayOutputStream out = wire();
        com.as.common.messages.BranchInfo branch = new com.as.common.messages.BranchInfo();
        branch.setMachineAccess("ALL");
        ClientDataCache.getInstance().configure(branch);
        // The Installer registers the pool money module with the cache before the reply is
        // handled; PoolMoneyTreeTest checks this under window code 5028.
        new Installer().restored();
        PoolMeeting meeting = new PoolMeeting();
        set(meeting, "place", "Community Hall");
        PoolMoneyMessage reply = new PoolMoneyMessage();
        reply.setRequestType("GET_MEETING_DETAIL");
        reply.setModuleName("PMNY");
        reply.setResultRows(new Vector(Collections.singletonList(meeting)));

        // what the window system catches and logs while the report opens
        final java.util.List<Throwable> logged = new java.util.ArrayList<>();
        // Keeps only records that carry a throwable; flush and close have nothing to do.
        java.util.logging.Handler handler = new java.util.logging.Handler() {
            @Override
            public void publish(java.util.logging.LogRecord record) {
                if (record.getThrown() != null) {
                    logged.add(record.getThrown());
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // Attached to the root logger so that records from any logger that passes them up reach
        // it.
        java.util.logging.Logger.getLogger("").addHandler(handler);
        final boolean[] handled = new boolean[1];
        EventQueue.invokeAndWait(() -> handled[0] = PoolMoneyManager.getInstance().handleMessage(reply));
        // An empty task queued after the handling returns only once every event queued before it
        // has run. Work the reply posted for later has therefore happened before the log is
        // checked.
        EventQueue.invokeAndWait(() -> { });
        // Removed before asserting, so it collects only while the reply is handled.
        // logged.toString() becomes the failure message, showing what was caught.
        java.util.logging.Logger.getLogger("").removeHandler(handler);
        assertTrue(logged.toString(), logged.isEmpty());

        assertTrue(handled[0]);
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Meeting List");
        assertNotNull(report);
        assertEquals(1, report.getReportTable().getRows().size());
        // Column 2 of the Meeting List holds the meeting's place.
        assertEquals("Community Hall", report.getReportTable().getTable().getModel().getValueAt(0, 2));
        assertNull(sent(out, PoolMoneyMessage.class));
        EventQueue.invokeAndWait(report::close);
    }
}
