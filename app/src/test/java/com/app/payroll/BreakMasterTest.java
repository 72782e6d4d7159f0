/*
 * Opens a report window of type PayRoll Breaks Report, clicks its Add button, then finds the
 * visible BreakMasterDialog among all windows. It fills the dialog's name and times through
 * private fields and submits. The bytes the connection wrote are decoded into message bundles, and
 * the last bundle whose first message is a BreakTime is checked for its module, name and times.
 * The times typed as text come back as numbers, so 13:30 becomes 1330. Private fields are reached
 * by reflection, and wire swaps the connection's output stream for an in-memory one.
 */
package com.app.payroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.BreakTime;
import com.as.common.MessageBundle;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.conn.handlers.Decoder;
import com.garvira.conn.ConnectionManager;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.swing.JTextField;

import org.junit.Test;

/**
 * The Add button of the payroll breaks list opens the break master, whose submit sends the new
 * break to the server (runs under a display).
 */
public class BreakMasterTest {

    @Test(timeout = 30000)
    public void addBreakSendsTheBreakTime() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        // The stream is swapped before anything is sent, so every byte the client writes after
        // this is captured.
        ByteArrayOutputStream out = wire();
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        ClientDataCache.getInstance().configure(branch);
        new Installer().restored();

        final AsuiReportPanelTopComponent[] list = new AsuiReportPanelTopComponent[1];
        EventQueue.invokeAndWait(() -> {
            list[0] = new AsuiReportPanelTopComponent();
            list[0].setReportType("PayRoll Breaks Report");
            list[0].open();
            list[0].getAddButton().doClick();
        });
        // Window.getWindows lists every window the application has created. If several
        // BreakMasterDialogs are visible, the last one listed is kept.
        BreakMasterDialog dialog = null;
        for (Window w : Window.getWindows()) {
            if (w instanceof BreakMasterDialog && w.isVisible()) {
                dialog = (BreakMasterDialog) w;
            }
        }
        assertNotNull("Add opens the break master", dialog);
        final BreakMasterDialog master = dialog;
        EventQueue.invokeAndWait(() -> {
            field(master, "nameField").setText("Lunch");
            field(master, "startTimeField").setText("13:00");
            field(master, "endTimeField").setText("13:30");
            master.submit();
            list[0].close();
        });

        BreakTime sent = null;
        byte[] bytes = out.toByteArray();
        // The whole buffer is decoded, and only bundles whose first message is a BreakTime are
        // kept, the last one winning.
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            if (bundle.getMessages().get(0) instanceof BreakTime) {
                sent = (BreakTime) bundle.getMessages().get(0);
            }
        }
        assertNotNull("the break goes to the server", sent);
        assertEquals("PAYROLL", sent.getModuleName());
        assertEquals("Lunch", sent.getName());
        // 13:00 is expected as 1300 and 13:30 as 1330, that is, hours times 100 plus minutes.
        assertEquals(1300L, value(sent, "startTime"));
        assertEquals(1330L, value(sent, "endTime"));
        // The master waits for the server's reply, whose "continue?" answer may keep it open.
        assertTrue("the master stays open for the reply", master.isDisplayable());
        EventQueue.invokeAndWait(master::dispose);
    }

    /**
     * Reads a text field declared on BreakMasterDialog itself, since getDeclaredField does not
     * search superclasses. A wrong name or type becomes an IllegalStateException or a
     * ClassCastException.
     */
    private static JTextField field(BreakMasterDialog dialog, String name) {
        try {
            Field f = BreakMasterDialog.class.getDeclaredField(name);
            f.setAccessible(true);
            return (JTextField) f.get(dialog);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Looks the field up on the object's runtime class, so it must be declared on that exact class
     * and not inherited.
     */
    private static Object value(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    /** What the client writes to the server lands in the returned stream. */
    private static ByteArrayOutputStream wire() throws Exception {
        // The connection manager's private channel is the Connection whose output stream is
        // replaced, so its writes land in the returned buffer.
        Field channel = ConnectionManager.class.getDeclaredField("channel");
        channel.setAccessible(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((com.as.conn.handlers.Connection) channel.get(ConnectionManager.getInstance())).setOutputStream(out);
        return out;
    }
}
