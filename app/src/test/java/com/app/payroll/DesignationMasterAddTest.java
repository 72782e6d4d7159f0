/*
 * Exercises the designation master end to end on the Swing event thread. The test points the
 * client's outgoing stream at a buffer and seeds a company with payroll switched on. It then
 * triggers the report's Add action, finds the visible DesignationDialog, types a name and clicks
 * Save. Next it decodes the DesignationMessage written to the buffer and feeds that same object
 * back into PayrollManager as the server's answer. Finally it looks for the name in the cache's
 * designation list. Order matters: wire() must precede Save, and the reply can only be replayed
 * after it was sent.
 */
package com.app.payroll;

import static com.as.report.PrintTestSupport.button;
import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.*;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.Designation;
import com.as.common.messages.DesignationMessage;
import com.as.finance.AppContext;
import com.as.finance.DesignationDialog;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

/** Payroll > Controls > Designation Master: Add opens the designation master, a name saved there is sent for payroll and, answered, listed (runs under a display). */
public class DesignationMasterAddTest {

    @Test(timeout = 30000)
    public void addOpensTheMasterAndASavedDesignationIsListed() throws Exception {
        // A fresh temporary directory as the user directory keeps settings written during this run
        // apart from other runs.
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        System.setProperty("Server.IP", "127.0.0.1");
        // Must run before Save so the message the client writes lands in out, which sent() later
        // decodes.
        ByteArrayOutputStream out = wire();
        ClientDataCache cache = company("Acme Traders", "INR");
        set(cache.getCompanyInfo(), "payrollEnabled", true);
        cache.putWindow(5001, AppContext.getInstance());

        // A one-element array lets the event-thread lambda hand the found dialog back, since a
        // local variable cannot be assigned inside a lambda.
        final DesignationDialog[] master = new DesignationDialog[1];
        EventQueue.invokeAndWait(() -> {
            DesignationReport report = new DesignationReport(PayrollManager.getInstance(), new AsuiReportPanelTopComponent());
            report.getAddBtnAction();
            // Every open window is checked; if several visible DesignationDialogs exist, the last
            // one met is kept.
            for (Window w : Window.getWindows()) {
                if (w instanceof DesignationDialog && w.isVisible()) {
                    master[0] = (DesignationDialog) w;
                }
            }
        });
        assertNotNull("Add opens the designation master", master[0]);
        assertEquals("Designation Master: AccountsDeck.com", master[0].getTitle());

        // invokeAndWait returns only after the click has been handled, so the buffer is read after
        // Save ran.
        EventQueue.invokeAndWait(() -> {
            ((javax.swing.JTextField) getField(master[0])).setText("Supervisor");
            button(master[0], "Save").doClick();
        });
        DesignationMessage sentDesignation = sent(out, DesignationMessage.class);
        assertNotNull(sentDesignation);
        assertEquals("Supervisor", sentDesignation.getName());
        assertEquals("PAYROLL", sentDesignation.getModuleName());

        // the server's answer comes back to the payroll module
        EventQueue.invokeAndWait(() -> assertTrue(PayrollManager.getInstance().handleMessage(sentDesignation)));
        boolean listed = false;
        // The |= keeps listed true once any row matches, so neither row order nor duplicates
        // change the outcome.
        for (Object row : cache.getDesignationList()) {
            listed |= "Supervisor".equals(((Designation) row).getName());
        }
        assertTrue(listed);
        // Disposing hides the dialog, so later scans that check isVisible no longer pick it up.
        EventQueue.invokeAndWait(master[0]::dispose);
    }

    /**
     * Reads the dialog's nameField through the support helper. Checked exceptions are wrapped in
     * IllegalStateException because the caller runs inside a Runnable lambda that cannot throw
     * them.
     */
    private static Object getField(DesignationDialog dialog) {
        try {
            return com.as.report.PrintTestSupport.get(dialog, "nameField");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
