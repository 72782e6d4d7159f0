/*
 * Opens the second choice of the medicines list on the event thread, clicks Refresh on the
 * Medicines Creation Report window that appears, and checks the query written to the server
 * connection. Outgoing bytes are captured by pointing the connection manager's private channel at
 * an in-memory stream. After the event-thread task finishes, those bytes are decoded back into
 * message bundles.
 */
package com.renvirio.clinic;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.MessageBundle;
import com.as.common.messages.AppointmentQuery;
import com.as.conn.handlers.Decoder;
import com.garvira.conn.ConnectionManager;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Vector;
import javax.swing.SwingUtilities;
import org.junit.Test;

import static org.junit.Assert.*;

/** "Medicine Creation Report" on the medicine list opens its window, whose Refresh asks the server for the medicines created. */
public class MedicineCreationReportTest {

    @Test
    public void creationReportChoiceAsksForTheNewMedicines() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        com.as.common.messages.BranchInfo branch = new com.as.common.messages.BranchInfo();
        branch.setCompanyName("Clinic");
        ClientDataCache.getInstance().configure(branch);
        new Installer().restored();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The channel is reached by reflection on ConnectionManager's private field. Its
        // setOutputStream method is then looked up on the channel's runtime class and invoked, so
        // the in-memory stream receives what the client writes.
        Field channelField = ConnectionManager.class.getDeclaredField("channel");
        channelField.setAccessible(true);
        Object channel = channelField.get(ConnectionManager.getInstance());
        channel.getClass().getMethod("setOutputStream", java.io.OutputStream.class).invoke(channel, out);

        SwingUtilities.invokeAndWait(() -> {
            AsuiReportPanelTopComponent list = new AsuiReportPanelTopComponent();
            MedicineReport medicines = new MedicineReport(ClientSession.getInstance(), list);
            // onIndexChanged(1) is expected to open the window fetched next by its name. If that
            // window is absent, getComponent's result is dereferenced and the task fails with a
            // NullPointerException.
            medicines.onIndexChanged(1);
            // the window opens on the held medicines; its Refresh asks the server for the new ones
            ((AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Medicines Creation Report"))
                    .getTablePanel().getRefreshButton().doClick();
        });

        AppointmentQuery sent = null;
        byte[] bytes = out.toByteArray();
        // Decodes every bundle in the captured bytes and keeps the last one whose first message is
        // an AppointmentQuery, so any earlier query in the stream is overwritten.
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            if (bundle.getMessages().get(0) instanceof AppointmentQuery) {
                sent = (AppointmentQuery) bundle.getMessages().get(0);
            }
        }
        assertNotNull(sent);
        assertEquals("NEW_MEDI_REP", sent.getQueryName());
    }
}
