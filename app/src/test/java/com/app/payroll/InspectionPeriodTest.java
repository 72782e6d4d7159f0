/*
 * Builds an InspectionMasterDialog on the event thread and sets its toDatePicker to 10 January
 * 2026 and the period field to "3 " with a trailing space. It then calls focusLost on each of the
 * field's focus listeners by hand, since the window never gets real focus. The endDatePicker must
 * then read three months later.
 */
package com.app.payroll;

import static com.as.report.PrintTestSupport.company;
import static org.junit.Assert.assertEquals;

import java.awt.EventQueue;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import org.junit.Test;

/**
 * Payroll inspection sheet: leaving the period field sets the end date that many months after the
 * start date (runs under a display).
 */
public class InspectionPeriodTest {

    @Test(timeout = 30000)
    public void periodTypedWithASpaceSetsTheEndDate() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        System.setProperty("Server.IP", "127.0.0.1");
        company("Acme Traders", "INR");

        final InspectionMasterDialog[] dialog = new InspectionMasterDialog[1];
        EventQueue.invokeAndWait(() -> {
            dialog[0] = new InspectionMasterDialog(PayrollManager.getInstance());
            // GregorianCalendar months start at 0, so this is 10/01/2026, and adding 3 months
            // gives the 10/04/2026 asserted below.
            dialog[0].toDatePicker.setDate(new GregorianCalendar(2026, 0, 10).getTime());
            dialog[0].periodField.setText("3 ");
            for (FocusListener listener : dialog[0].periodField.getFocusListeners()) {
                listener.focusLost(new FocusEvent(dialog[0].periodField, FocusEvent.FOCUS_LOST));
            }
        });
        try {
            assertEquals("10/04/2026", new SimpleDateFormat("dd/MM/yyyy").format(dialog[0].endDatePicker.getDate()));
        } finally {
            EventQueue.invokeAndWait(dialog[0]::dispose);
        }
    }
}
