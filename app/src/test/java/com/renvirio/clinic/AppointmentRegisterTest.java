/*
 * Each test sets up a clinic company whose cache has received GET_CLINIC_SETTINGS replies for one
 * doctor (id 1, code D1) and one patient (id 1), and then drives either the register or
 * AppointmentDialog on the event thread. The register tests dispatch an APPOINTMENT_REP reply and
 * read the "Appointment Register" component the cache then holds. The dialog tests first call
 * PrintTestSupport.wire and read what was sent from the returned stream. Every test closes its
 * report, or clears AppointmentDialog.instance, and disposes windows in finally, so each dialog
 * test gets a fresh dialog from getInstance.
 */
package com.renvirio.clinic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.Appointment;
import com.as.common.messages.AppointmentQuery;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.BodyPartItem;
import com.as.common.messages.Doctor;
import com.as.common.messages.Patient;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Test;

/**
 * Clinic > Clinic Reports > Appointment Register (runs under a display): the patients and doctors the clinic settings
 * bring at login are the register's patient and doctor columns, and the server's appointments of the period asked
 * (APPOINTMENT_REP) are listed.
 */
public class AppointmentRegisterTest {

    @Test(timeout = 60000)
    public void appointmentsOfThePeriodAreListed() throws Exception {
        // The same setup as clinic(), written out in place.
        ClientDataCache cache = LabTestResultTradeNameTest.clinicCompany();
        Doctor doctor = new Doctor();
        PrintTestSupport.set(doctor, "id", 1L);
        doctor.setName("Dr. Asha Rao");
        PrintTestSupport.set(doctor, "code", "D1");
        Patient patient = new Patient();
        patient.setId(1L);
        PrintTestSupport.set(patient, "name", "Ravi Kumar");
        patient.setRegNo("P-1");
        // Both settings replies are handled inside invokeAndWait, so the doctor and patient are in
        // the cache before the appointment reply is dispatched.
        EventQueue.invokeAndWait(() -> {
            cache.dispatchMessage(settings(doctor));
            cache.dispatchMessage(settings(patient));
        });

        Appointment appointment = new Appointment();
        appointment.setModuleName("CLINIC");
        // personId 1 is the patient's id, so the register row resolves to reg no P-1 and the name
        // Ravi Kumar.
        PrintTestSupport.set(appointment, "personId", 1L);
        appointment.setDoctorId(1L);
        appointment.setAppointmentDate(java.sql.Date.valueOf("2026-12-14"));
        PrintTestSupport.set(appointment, "status", "Y");
        AppointmentQuery reply = new AppointmentQuery();
        reply.setModuleName("CLINIC");
        reply.setCommand("APPOINTMENT_REP");
        reply.setFromDate(java.sql.Date.valueOf("2026-12-01"));
        reply.setToDate(java.sql.Date.valueOf("2026-12-31"));
        PrintTestSupport.set(reply, "results", new Vector(java.util.Collections.singletonList(appointment)));
        EventQueue.invokeAndWait(() -> cache.dispatchMessage(reply));

        // The register is looked up by its title only after the reply has been handled; finding it
        // shows that handling the reply opened it.
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("Appointment Register");
        assertNotNull(report);
        try {
            assertEquals(1, report.getReportTable().getRows().size());
            // Column 4 holds the patient's reg no and column 5 the patient's name.
            assertEquals("P-1", report.getReportTable().getDataSource().getValueAt(0, 4));
            assertEquals("Ravi Kumar", report.getReportTable().getDataSource().getValueAt(0, 5));
        } finally {
            EventQueue.invokeAndWait(() -> report.close());
            PrintTestSupport.disposeWindows();
        }
    }

    /**
     * A guest's appointment (no person id) shows the guest's name, and an amount typed in the second row is that
     * row's appointment even while the first row is the one selected.
     */
    @Test(timeout = 60000)
    public void guestRowIsShownAndAnAmountGoesToItsOwnRow() throws Exception {
        ClientDataCache cache = clinic();
        AppointmentQuery reply = new AppointmentQuery();
        reply.setModuleName("CLINIC");
        reply.setCommand("APPOINTMENT_REP");
        reply.setFromDate(java.sql.Date.valueOf("2026-12-01"));
        reply.setToDate(java.sql.Date.valueOf("2026-12-31"));
        // Three appointments: ids 11 and 12 for person 1, and id 13 with person id 0, which makes
        // it a guest.
        PrintTestSupport.set(reply, "results", new Vector(java.util.Arrays.asList(
                appointment(11L, 1L), appointment(12L, 1L), appointment(13L, 0L))));
        // The guest name is set on the third element, appointment 13, through reflection after the
        // vector has been built.
        PrintTestSupport.set(((Vector) PrintTestSupport.get(reply, "results")).get(2), "guestName", "Walk-in Guest");
        EventQueue.invokeAndWait(() -> cache.dispatchMessage(reply));

        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("Appointment Register");
        assertNotNull(report);
        try {
            // Row 2 is appointment 13, which has no person, so column 5 shows the guest name.
            assertEquals("Walk-in Guest", report.getReportTable().getDataSource().getValueAt(2, 5));
            // The stream is wired before the edit, so the save message the edit sends is captured.
            ByteArrayOutputStream out = PrintTestSupport.wire();
            EventQueue.invokeAndWait(() -> {
                // Row 0 is selected and row 1, column 11 is edited, so the test can tell whether
                // the amount follows the edited row or the selected one.
                report.getReportTable().getJTable().setRowSelectionInterval(0, 0);
                report.getReportTable().getDataSource().setValueAt("250", 1, 11);
            });
            Appointment sent = PrintTestSupport.sent(out, Appointment.class);
            assertNotNull(sent);
            // The sent appointment is 12 (row 1), not 11 (the selected row 0).
            assertEquals(12L, sent.getAppointmentId());
            assertEquals(0, new java.math.BigDecimal("250").compareTo(sent.getAmount()));
            // The selected row's appointment keeps a null amount.
            assertNull(((Appointment) report.getReportTable().getRows().get(0)).getAmount());
        } finally {
            EventQueue.invokeAndWait(() -> report.close());
            PrintTestSupport.disposeWindows();
        }
    }

    /**
     * Modify shows the appointment's notes as written, and moving the appointment to yesterday is refused like a new
     * one would be.
     */
    @Test(timeout = 60000)
    public void modifyShowsTheNotesAndRefusesAPastDate() throws Exception {
        clinic();
        ByteArrayOutputStream out = PrintTestSupport.wire();
        Appointment appointment = new Appointment();
        appointment.setNotes("Fever since two days");
        appointment.setDoctorId(1L);
        appointment.setPatientId(1L);
        appointment.setDate(new java.util.Date(System.currentTimeMillis() + 24L * 3600 * 1000));
        appointment.setTime(600);
        AppointmentDialog[] form = new AppointmentDialog[1];
        String[] notes = new String[1];
        EventQueue.invokeAndWait(() -> {
            form[0] = AppointmentDialog.getInstance();
            form[0].dateField.setDate(new java.util.Date(System.currentTimeMillis() + 24L * 3600 * 1000));
            form[0].doctorPicker.setSelectedText("D1 # Dr. Asha Rao");
            form[0].loadAppointment(appointment);
            notes[0] = form[0].notesEditor.getText();
            // The date is moved to yesterday after loadAppointment, so the submit sees a past date
            // on an existing appointment.
            form[0].dateField.setDate(new java.util.Date(System.currentTimeMillis() - 24L * 3600 * 1000));
        });
        try {
            assertEquals("Fever since two days", notes[0]);
            // invokeLater, because submitForm shows a message dialog that the test thread must be
            // free to find.
            EventQueue.invokeLater(() -> form[0].submitForm());
            JDialog shown = PrintTestSupport.shownMessageDialog();
            assertNotNull(shown);
            assertEquals("Back Date Entry Not Allowed", ((JOptionPane) shown.getContentPane().getComponent(0)).getMessage());
            EventQueue.invokeAndWait(shown::dispose);
            // The refused submit sends no Appointment.
            assertNull(PrintTestSupport.sent(out, Appointment.class));
        } finally {
            // The singleton is cleared, so the next test's getInstance builds a new form.
            AppointmentDialog.instance = null;
            PrintTestSupport.disposeWindows();
        }
    }

    /** After a saved appointment's slip is printed, the next appointment carries none of its symptoms or tests. */
    @Test(timeout = 60000)
    public void nextAppointmentTakesNothingOfThePrintedOne() throws Exception {
        clinic();
        ByteArrayOutputStream out = PrintTestSupport.wire();
        AppointmentDialog[] form = new AppointmentDialog[1];
        EventQueue.invokeAndWait(() -> {
            form[0] = AppointmentDialog.getInstance();
            form[0].dateField.setDate(new java.util.Date(System.currentTimeMillis() + 24L * 3600 * 1000));
            form[0].doctorPicker.setSelectedText("D1 # Dr. Asha Rao");
            try {
                ((JComboBox) PrintTestSupport.get(form[0], "typeComboBox")).setSelectedIndex(1);
                ((com.as.interfaces.UiFiles.PlaceholderField) PrintTestSupport.get(form[0], "testSuggestedField")).setValue("X-Ray");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            // One body part is left on the form as part of the printed appointment's state.
            form[0].bodyParts = new Vector<>(java.util.Collections.singletonList(new BodyPartItem()));
        });
        try {
            // the previous appointment saved; Print answered Yes
            EventQueue.invokeLater(() -> form[0].designationEnterSuccessfully(null));
            JDialog print = PrintTestSupport.shownMessageDialog();
            assertNotNull(print);
            // Answering Yes brings a second message, which is dismissed before the next
            // appointment is entered.
            EventQueue.invokeAndWait(() -> PrintTestSupport.button(print, "Yes").doClick());
            JDialog noSlip = PrintTestSupport.shownMessageDialog();
            assertNotNull(noSlip);
            EventQueue.invokeAndWait(noSlip::dispose);

            EventQueue.invokeAndWait(() -> {
                form[0].patientPicker.setSelectedText("Ravi Kumar");
                // Only a patient is chosen before the submit, so anything else in the sent message
                // can only come from the previous appointment.
                form[0].submitForm();
            });
            Appointment sent = PrintTestSupport.sent(out, Appointment.class);
            assertNotNull(sent);
            // The new appointment is a CREATE_APPT with no extra data and an empty old name, so
            // nothing of the printed one went along.
            assertEquals("CREATE_APPT", PrintTestSupport.get(sent, "command"));
            assertNull(PrintTestSupport.get(sent, "extra"));
            assertEquals("", sent.getOldName());
        } finally {
            AppointmentDialog.instance = null;
            PrintTestSupport.disposeWindows();
        }
    }

    /** A clinic company whose login brought doctor Dr. Asha Rao (id 1, code D1) and patient Ravi Kumar (id 1). */
    private static ClientDataCache clinic() throws Exception {
        ClientDataCache cache = LabTestResultTradeNameTest.clinicCompany();
        Doctor doctor = new Doctor();
        PrintTestSupport.set(doctor, "id", 1L);
        doctor.setName("Dr. Asha Rao");
        PrintTestSupport.set(doctor, "code", "D1");
        Patient patient = new Patient();
        patient.setId(1L);
        PrintTestSupport.set(patient, "name", "Ravi Kumar");
        patient.setRegNo("P-1");
        EventQueue.invokeAndWait(() -> {
            cache.dispatchMessage(settings(doctor));
            cache.dispatchMessage(settings(patient));
        });
        return cache;
    }

    /**
     * personId 0 makes a guest row; status "Y" and the module CLINIC are the same for every
     * appointment made here.
     */
    private static Appointment appointment(long id, long personId) throws Exception {
        Appointment appointment = new Appointment();
        appointment.setModuleName("CLINIC");
        PrintTestSupport.set(appointment, "appointmentId", id);
        PrintTestSupport.set(appointment, "personId", personId);
        appointment.setDoctorId(1L);
        appointment.setAppointmentDate(java.sql.Date.valueOf("2026-12-14"));
        PrintTestSupport.set(appointment, "status", "Y");
        return appointment;
    }

    /**
     * Wraps one doctor or patient in a GET_CLINIC_SETTINGS reply, as the server's settings answer
     * at login.
     */
    private static AttribRelRequest settings(Object row) {
        AttribRelRequest reply = new AttribRelRequest();
        reply.setModuleName("CLINIC");
        reply.setCommand("GET_CLINIC_SETTINGS");
        reply.setData(new Vector(java.util.Collections.singletonList(row)));
        return reply;
    }
}
