/*
 * Builds a previous-job request for person id 1 with an empty previousJobs vector and opens the
 * dialog on the event thread. It fills the text and lookup fields, sets both dates through pick
 * and presses Add. After the event-thread block returns, it reads the captured outgoing stream
 * back as a PreviousJobInfo. The start and end dates are formatted with the same dd/MM/yyyy
 * pattern that pick parses, so the assertions compare the strings that went in with the dates that
 * were sent.
 */
package com.app.payroll;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.DateField;
import com.as.client.asui.common.LookupField;
import com.as.common.messages.PreviousJobInfo;
import com.as.common.messages.ServerRequest;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;

import org.junit.Test;

/**
 * Payroll > Controls > Personnel Info, right-click Previous Job Info, Add: the dialog fixes the typed
 * dates (PreviousJobInfoDialog:145-146), so both come from the field's picker; the job is then sent
 * with those dates (runs under a display).
 */
public class PreviousJobDatePickTest {

    @Test(timeout = 30000)
    public void datesPickedAreSentWithTheJob() throws Exception {
        // A fresh temporary directory gives the platform an empty user directory for each run.
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        System.setProperty("Server.IP", "127.0.0.1");
        // The stream is set up before anything is sent, so the Add click's message can be read
        // back from out afterwards.
        ByteArrayOutputStream out = wire();
        company("Acme Traders", "INR");
        ServerRequest person = new ServerRequest();
        person.setModuleName("PAYROLL");
        person.setRequestType("Previous_Job");
        person.setId(1L);
        set(person, "previousJobs", new Vector());

        // The one-element array lets the lambda assign the dialog, because a lambda can only
        // capture effectively final locals.
        final PreviousJobInfoDialog[] dialog = new PreviousJobInfoDialog[1];
        // invokeAndWait returns only after every step, dispose included, has run on the event
        // thread, so the Add message has been written by the time sent reads the stream.
        EventQueue.invokeAndWait(() -> {
            try {
                dialog[0] = PayrollManager.getInstance().getActions().getPreviousJobInfoDialog(true);
                dialog[0].setMode("Previous_Job");
                dialog[0].setRecord(person);
                dialog[0].setVisible(true);
                ((JTextField) get(dialog[0], "employerNameField")).setText("Patil Exports");
                ((LookupField) get(dialog[0], "combDesignation")).setSelectedText("Accountant");
                ((JTextField) get(dialog[0], "salaryField")).setText("12000");
                ((LookupField) get(dialog[0], "combStatus")).setSelectedText("Leave");
                // The strings are day/month/year, so "01/04/2020" is 1 April 2020 and "31/03/2023"
                // is 31 March 2023.
                pick((DateField) get(dialog[0], "startDate"), "01/04/2020");
                pick((DateField) get(dialog[0], "endDate"), "31/03/2023");
                ((JButton) get(dialog[0], "addButton")).doClick();
            } catch (Exception e) {
                // The wrapped exception leaves the lambda, and invokeAndWait rethrows it as an
                // InvocationTargetException, which fails the test.
                throw new IllegalStateException(e);
            } finally {
                // The dialog stays null when getPreviousJobInfoDialog throws, so the null check
                // keeps dispose from throwing over the first error.
                if (dialog[0] != null) {
                    dialog[0].dispose();
                }
            }
        });
        PreviousJobInfo job = sent(out, PreviousJobInfo.class);
        assertNotNull("the job is sent", job);
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy");
        // If the sent date were a different day, its formatted string would not match
        // "01/04/2020".
        assertEquals("01/04/2020", day.format(job.getStartDate()));
        assertEquals("31/03/2023", day.format(job.getEndDate()));
    }

    /** Opens the field's picker (its text is fixed), turns the spinner to the day and presses OK. */
    private static void pick(DateField field, String date) throws Exception {
        // A dialog that hides the picker fails here with a named message rather than later at the
        // popup lookup.
        assertTrue("picker offered", field.pickerButton.isShowing());
        field.pickerButton.doClick();
        // getSelectedPath returns an empty array when no menu is open, so this index throws if the
        // click did not open a JPopupMenu.
        JPopupMenu popup = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
        ((JSpinner) find(popup, JSpinner.class, null)).setValue(new SimpleDateFormat("dd/MM/yyyy").parse(date));
        ((JButton) find(popup, JButton.class, "OK")).doClick();
    }

    /**
     * Searches depth first in component order and returns the first match, or null when nothing
     * matches.
     */
    private static Component find(Container container, Class<?> type, String text) {
        for (Component c : container.getComponents()) {
            // When text is given, the match is cast to JButton, so a text filter works only when
            // type is JButton. The spinner lookup passes null to skip the cast.
            if (type.isInstance(c) && (text == null || text.equals(((JButton) c).getText()))) {
                return c;
            }
            if (c instanceof Container) {
                // A null result from a subtree lets the loop go on to the next sibling.
                Component found = find((Container) c, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Callers cast and use the result directly, so a missing component shows up as a
        // NullPointerException.
        return null;
    }
}
