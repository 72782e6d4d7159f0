/*
 * Prints an appointment slip on the event thread and checks the viewer for the stored time in
 * 12-hour form with PM. The doctor is found through the doctor id, so DoctorSettings goes into
 * PatientCache under that id before the print. The logged-in user is set as the cache's pending
 * request.
 */
package com.as.clinic.ClinicRep;

import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.viewerText;
import static com.as.report.PrintTestSupport.waitForViewer;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.PatientCache;
import com.as.common.messages.Appointment;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.DoctorSettings;
import com.as.common.messages.PendingRequest;
import com.as.common.messages.TaxDetails;

import java.awt.EventQueue;
import java.math.BigDecimal;

import org.junit.Test;

/** The appointment slip, as the appointment register's Print shows it: an appointment at 12:30 prints as 12:30 PM. */
public class ClinicReportPrinterTest {

    @Test(timeout = 60000)
    public void appointmentSlipPrintsNoonAsPm() throws Exception {
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        set(branch, "name", "City Clinic");
        branch.setTaxDetails(new TaxDetails());
        set(branch, "taxInfo", new TaxDetails());
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        set(cache, "mode", "A");
        PendingRequest user = new PendingRequest();
        user.setUserName("admin");
        set(cache, "pendingRequest", user);
        DoctorSettings doctor = new DoctorSettings();
        set(doctor, "name", "Dr Rao");
        PatientCache.getInstance().getDoctorSettings().put(3L, "Dr Rao", doctor);
        Appointment appointment = new Appointment();
        // Matches the key 3 that the doctor settings were put under.
        appointment.setDoctorId(3L);
        set(appointment, "time", 750);
        appointment.setTemperature(BigDecimal.ZERO);
        set(appointment, "weight", BigDecimal.ZERO);
        set(appointment, "date", java.sql.Date.valueOf("2026-03-05"));

        // invokeLater leaves this thread free to wait for the viewer; if none appears, the
        // 60-second timeout ends the test.
        EventQueue.invokeLater(() -> new ClinicReportPrinter(appointment).printAppointment());

        assertNotNull(waitForViewer());
        String text = viewerText();
        // The stored time 750 is expected to read '12:30 PM', with the separator on both sides of
        // it.
        assertTrue(text, text.contains("|12:30 PM|"));
    }
}
