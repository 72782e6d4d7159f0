/*
 * Opens the UPCOM_MEET_REPORT filter window through ReportFilterDialog, types the from and to
 * dates, finds the Submit button by its text and clicks it, all on the event thread. The
 * connection's output is redirected to a buffer by reflection beforehand. The buffer is then
 * decoded, and the last PoolMoneyMessage must be a GET_UPCOMING_MEETINGS request carrying the two
 * dates typed.
 */
package com.as.poolmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.DateField;
import com.as.common.MessageBundle;
import com.as.common.messages.PoolMoneyMessage;
import com.as.conn.handlers.Decoder;
import com.garvira.conn.ConnectionManager;

import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** The upcoming meeting report is asked for from its filter window: dates typed, Submit pressed. */
public class PoolReportRequestTest {

    @Test
    public void submitSendsTheTypedPeriod() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads the private channel of the ConnectionManager instance and points its output at
        // out, so the request is captured.
        Object channel = field(ConnectionManager.class, "channel").get(ConnectionManager.getInstance());
        channel.getClass().getMethod("setOutputStream", java.io.OutputStream.class).invoke(channel, out);

        SwingUtilities.invokeAndWait(() -> {
            ReportFilterDialog.getInstance().showReport("UPCOM_MEET_REPORT");
            try {
                // After showReport, the filter window is reached through the manager's window
                // holder.
                com.as.client.asui.commonUI.ReportWindow window = PoolMoneyManager.getInstance().getWindowHolder().window;
                // Dates are typed day first. The first of the month typed here must come out as
                // the same day in the request's from date.
                type(window.getFromDatePicker(), "01/12/2026");
                type(window.getToDatePicker(), "31/12/2026");
                button(window.getContentPane(), "Submit").doClick();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        PoolMoneyMessage sent = null;
        byte[] bytes = out.toByteArray();
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            if (bundle.getMessages().get(0) instanceof PoolMoneyMessage) {
                sent = (PoolMoneyMessage) bundle.getMessages().get(0);
            }
        }
        assertNotNull(sent);
        assertEquals("GET_UPCOMING_MEETINGS", sent.getRequestType());
        assertEquals("2026-12-01", sent.getFromDate().toString());
        assertEquals("2026-12-31", sent.getToDate().toString());
    }

    private static void type(DateField field, String text) throws Exception {
        field.textField.setText(text);
        // commitEdit moves the typed text into the field's value at once, instead of waiting for
        // focus to leave. Text it cannot parse throws ParseException, which fails the test.
        field.textField.commitEdit();
    }

    /**
     * Depth-first search through nested containers for a JButton whose text equals the given one
     * exactly; the first match is returned. It returns null when none is found, and doClick on
     * that null then fails with a NullPointerException.
     */
    private static JButton button(Container root, String text) {
        for (Component c : root.getComponents()) {
            if (c instanceof JButton && text.equals(((JButton) c).getText())) {
                return (JButton) c;
            }
            if (c instanceof Container) {
                JButton found = button((Container) c, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Field field(Class type, String name) throws Exception {
        // Looks only at the named class itself, not its superclasses.
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
