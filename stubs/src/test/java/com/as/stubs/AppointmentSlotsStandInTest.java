package com.as.stubs;

import static com.as.stubs.ClientWire.get;
import static com.as.stubs.ClientWire.sent;
import static com.as.stubs.ClientWire.set;
import static com.as.stubs.ClientWire.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.common.Message;
import com.as.common.messages.Appointment;
import com.as.common.messages.AppointmentQuery;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.EntriesMessage;
import com.renvirio.clinic.AppointmentDialog;
import com.renvirio.clinic.Installer;
import com.renvirio.clinic.SlotsDialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;

import org.junit.Test;

/**
 * Clinic > Appointment Register > Add against the stand-in (needs a display): a doctor and a patient picked, the form
 * asks the doctor's free slots of the day (APPOINTMENT_TIME), the Available Slots list shows them, the slot chosen is
 * the appointment's time and Submit registers it; asked again, that slot is no longer free. Before the
 * query went out without its name (setQueryType kept another field than ClientSession reads) and had no rule: no
 * slot came, and Submit refused every time ("Apointment Slot Invalid.").
 */
public class AppointmentSlotsStandInTest {

    @Test(timeout = 60000)
    public void freeSlotIsOfferedAndTheAppointmentRegistered() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        ByteArrayOutputStream out = wire();
        ClientDataCache cache = ClientDataCache.getInstance(); // the clinic company's login
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        set(cache, "mode", "A");
        set(cache, "dirty", true); // the login's company data taken in
        cache.getMenuState().initDateFormat();
        new Installer().restored();
        EntriesMessage settings = new EntriesMessage(); // the clinic's doctors and patients, as ServerRequests asks at login
        settings.setRequestType("GET_CLINIC_SETTINGS");
        settings.setModuleName("CLINIC");
        for (Message reply : server.answer(settings)) {
            EventQueue.invokeAndWait(() -> cache.dispatchMessage(reply));
        }

        java.util.Date tomorrow = new java.util.Date(System.currentTimeMillis() + 24L * 3600 * 1000);
        AppointmentDialog[] form = new AppointmentDialog[1];
        EventQueue.invokeAndWait(() -> {
            form[0] = AppointmentDialog.getInstance(); // the register's Add
            ((com.as.client.asui.common.DateField) get(form[0], "dateField")).setDate(tomorrow);
            pick((LookupField) get(form[0], "doctorPicker"), "Dr. Asha Rao");
            pick((LookupField) get(form[0], "patientPicker"), "Ravi Kumar"); // asks the slots
        });
        AppointmentQuery asked = null;
        for (Message m : sent(out)) {
            if (m instanceof AppointmentQuery && "APPOINTMENT_TIME".equals(((AppointmentQuery) m).getQueryName())) {
                asked = (AppointmentQuery) m;
            }
        }
        assertNotNull("the form asks the doctor's slots", asked);
        List<Message> slots = server.answer(asked);
        assertEquals(1, slots.size()); // the query back with the free slots
        EventQueue.invokeLater(() -> cache.dispatchMessage(slots.get(0))); // the Available Slots list (modal)
        SlotsDialog shown = SlotsDialog.getInstance();
        while (!shown.isVisible()) {
            Thread.sleep(100);
        }
        JList<?> list = (JList<?>) get(shown, "list");
        int[] offered = new int[1];
        EventQueue.invokeAndWait(() -> {
            offered[0] = list.getModel().getSize();
            list.setSelectedIndex(0);
            button(shown, "OK").doClick();
        });
        assertTrue(offered[0] > 0);

        out.reset();
        EventQueue.invokeAndWait(() -> ((JButton) get(form[0], "submitButton")).doClick());
        Appointment appointment = null;
        for (Message m : sent(out)) {
            if (m instanceof Appointment) {
                appointment = (Appointment) m;
            }
        }
        assertNotNull("Submit sends the appointment (its slot one of the doctor's free ones)", appointment);
        int booked = appointment.getTime();
        List<Message> registered = server.answer(appointment);
        EventQueue.invokeLater(() -> cache.dispatchMessage(registered.get(0))); // "Appointment Registered Successfully ..."
        closeDialog();

        List<?> free = ((AppointmentQuery) server.answer(asked).get(0)).getList(); // the day's slots asked again
        assertEquals(offered[0] - 1, free.size());
        assertFalse(free.stream().anyMatch(s -> ((Appointment) s).getTime() == booked));
        EventQueue.invokeAndWait(() -> form[0].dispose());
    }

    /** The row of that text picked from the lookup's list, as a click on it picks it. */
    private static void pick(LookupField field, String text) {
        try {
            Method rows = LookupField.class.getDeclaredMethod("rows");
            rows.setAccessible(true);
            Method select = LookupField.class.getDeclaredMethod("select", Object.class);
            select.setAccessible(true);
            for (Object row : (List<?>) rows.invoke(field)) {
                if (row.toString().contains(text)) {
                    select.invoke(field, row);
                    return;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        throw new AssertionError("no row " + text);
    }

    private static JButton button(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof JButton && text.equals(((JButton) child).getText())) {
                return (JButton) child;
            }
            if (child instanceof Container && button((Container) child, text) != null) {
                return button((Container) child, text);
            }
        }
        return null;
    }

    /** Answers No to the message box that shows next (here: print the slip?). */
    private static void closeDialog() throws Exception {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            boolean[] closed = new boolean[1];
            EventQueue.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    if (!closed[0] && w instanceof JDialog && w.isVisible() && button((JDialog) w, "No") != null) {
                        button((JDialog) w, "No").doClick();
                        closed[0] = true;
                    }
                }
            });
            if (closed[0]) {
                return;
            }
        }
    }
}
