/*
 * Redirects the connection's output to a buffer and puts group Friday Pool, id 12, into the
 * manager's groups by name. The upcoming meeting dialog's private group, place and date fields are
 * filled by reflection, its time fields directly, and the dialog is submitted on the event thread.
 * The buffer is then decoded, and the last PoolEntry must be SET_UPCOMING_MEETINGS for group 12
 * with the two times.
 */
package com.as.poolmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.DateField;
import com.as.client.asui.common.LookupField;
import com.as.common.MessageBundle;
import com.as.common.messages.PoolEntry;
import com.as.common.messages.PoolGroup;
import com.as.conn.handlers.Decoder;
import com.garvira.conn.ConnectionManager;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** A meeting scheduled for a group in the upcoming meeting dialog goes to the server as SET_UPCOMING_MEETINGS. */
public class UpcomingMeetingDialogTest {

    @Test
    public void scheduledMeetingIsSentForTheChosenGroup() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Object channel = field(ConnectionManager.class, "channel").get(ConnectionManager.getInstance());
        channel.getClass().getMethod("setOutputStream", java.io.OutputStream.class).invoke(channel, out);
        PoolGroup group = new PoolGroup();
        group.setId(12L);
        group.setName("Friday Pool");
        PoolMoneyManager manager = PoolMoneyManager.getInstance();
        // The group selector's text, Friday Pool, is matched against this map, and the assertions
        // expect its id, 12.
        manager.getGroupsByName().put("Friday Pool", group);

        SwingUtilities.invokeAndWait(() -> {
            try {
                UpcomingMeetingDialog dialog = UpcomingMeetingDialog.getInstance(manager);
                ((LookupField) field(UpcomingMeetingDialog.class, "groupSelector").get(dialog)).setSelectedText("Friday Pool");
                ((JTextField) field(UpcomingMeetingDialog.class, "placeField").get(dialog)).setText("Hall 2");
                ((DateField) field(UpcomingMeetingDialog.class, "dateChooser").get(dialog)).setDate(java.sql.Date.valueOf("2026-12-18"));
                // Times are typed as hours and minutes. They come back through java.sql.Time's
                // toString with seconds added, such as 09:30 giving 09:30:00.
                dialog.startTimeField.setText("09:30");
                dialog.endTimeField.setText("11:00");
                dialog.submit();
                dialog.dispose();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        PoolEntry sent = null;
        byte[] bytes = out.toByteArray();
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            // Only the first message of each bundle is checked; a later PoolEntry replaces an
            // earlier one.
            if (bundle.getMessages().get(0) instanceof PoolEntry) {
                sent = (PoolEntry) bundle.getMessages().get(0);
            }
        }
        assertNotNull(sent);
        assertEquals("SET_UPCOMING_MEETINGS", sent.getMsg_key());
        assertEquals(12L, sent.getGroupId());
        assertEquals("09:30:00", sent.getStartTime().toString());
        assertEquals("11:00:00", sent.getEndTime().toString());
    }

    private static Field field(Class type, String name) throws Exception {
        // Only fields declared on the given class itself are found.
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
