/*
 * Checks the diagnose panel's time field twice within one event-thread task: first for a patient
 * whose appointment holds 570 minutes, then after switching to another patient who has no
 * appointment. The client cache and installer are set up before the panel is built. A department
 * and a temperament entry are seeded into the patient cache before the panel exists.
 */
package com.renvirio.clinic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.PatientCache;
import com.as.common.messages.Appointment;
import com.as.common.messages.DiagnoseInfo;
import com.as.common.messages.ServiceItem;
import com.as.common.utils.DateTimeUtils;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;

import org.junit.Test;

/**
 * The diagnose form's time: an appointment kept for 9:30 (570 minutes after midnight) shows 9:30, and a
 * patient without an appointment time shows the time now (runs under a display).
 */
public class DiagnoseTimeTest {

    @Test(timeout = 60000)
    public void storedTimeAndTimeNowAreShown() throws Exception {
        // The server address and a fresh NetBeans user directory are set before any setup call, so
        // each run gets an empty user directory of its own.
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        com.as.common.messages.BranchInfo branch = new com.as.common.messages.BranchInfo();
        branch.setCompanyName("Clinic");
        branch.setSettings(new com.as.common.messages.CompanyInfo());
        ClientDataCache.getInstance().configure(branch);
        new Installer().restored();
        ServiceItem department = new ServiceItem();
        PrintTestSupport.set(department, "name", "General");
        PatientCache.getInstance().getDepartments().add(department);
        PatientCache.getInstance().getTemperaments().put(0, "N.A");

        EventQueue.invokeAndWait(() -> {
            DiagnoseAppointmentPanel panel = new DiagnoseAppointmentPanel();
            Appointment appointment = new Appointment();
            // 570 minutes is 9 × 60 + 30. The assertion below expects it as 9:30, with no leading
            // zero on the hour.
            appointment.setAppointmentTime(570);
            DiagnoseInfo info = new DiagnoseInfo();
            info.setPatientId(7L);
            try {
                // The appointment is placed through reflection on the field named appointment. The
                // Runnable cannot throw checked exceptions, so any failure is rethrown as
                // AssertionError and still fails the test.
                PrintTestSupport.set(info, "appointment", appointment);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            panel.loadDiagnose(info);
            assertEquals("9:30", panel.timeField.getText());

            // The clock is read before and after setPatientId, so the check still passes when the
            // minute rolls over between the two reads. The shown text is used as the failure
            // message.
            String before = DateTimeUtils.currentTime();
            panel.setPatientId(8L);
            String shown = panel.timeField.getText();
            assertTrue(shown, shown.equals(before) || shown.equals(DateTimeUtils.currentTime()));
        });
    }
}
