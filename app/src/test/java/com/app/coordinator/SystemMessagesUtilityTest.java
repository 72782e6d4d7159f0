/*
 * Runs the System Messages action on the event thread with output captured, then checks the
 * CoordinatorMessage it sent. That same message object is reused as the server's reply: its data
 * is filled and it is dispatched through ClientDataCache. The report is then found by title and
 * closed on the event thread.
 */
package com.app.coordinator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.actions.SystemMessagesAction;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.CoordinatorMessage;
import com.as.report.PrintTestSupport;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;
import org.openide.util.actions.SystemAction;

/**
 * Utility > System Messages (needs a display): asks the system messages as the coordinator's leaf does
 * (CoordinatorMessage System_Messages), and the listed reply fills "System Messages Report".
 */
public class SystemMessagesUtilityTest {

    @Test(timeout = 30000)
    public void utilityAsksTheSystemMessagesAndTheReplyIsListed() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        new Installer().restored();
        ByteArrayOutputStream out = PrintTestSupport.wire();

        // SystemAction.get returns the shared instance of the action, and performAction runs it as
        // the menu would.
        SwingUtilities.invokeAndWait(() -> SystemAction.get(SystemMessagesAction.class).performAction());
        CoordinatorMessage sent = PrintTestSupport.sent(out, CoordinatorMessage.class);
        assertNotNull(sent);
        assertEquals("System_Messages", sent.getAction());
        assertEquals("CORD", sent.getModuleName());

        // One row of three cells: date, message text and company. The text is expected in column
        // 2.
        sent.setData(new Vector<>(Arrays.asList(new Vector<>(Arrays.asList("14/12/2026", "Server down at 23:00", "Acme Traders")))));
        // Dispatching opens or fills a Swing window, so it runs on the event thread.
        SwingUtilities.invokeAndWait(() -> ClientDataCache.getInstance().dispatchMessage(sent));
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("System Messages Report");
        assertNotNull(report);
        assertEquals("Server down at 23:00", report.getTable().getDataSource().getValueAt(0, 2));
        // Closing also goes through the event thread, since it changes a window.
        SwingUtilities.invokeAndWait(report::close);
    }
}
