package com.renvirio.clinic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.Appointment;
import com.as.common.messages.AppointmentQuery;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.Doctor;
import com.as.common.messages.Patient;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.util.Vector;

import org.junit.Test;

/**
 * Clinic > Clinic Reports > Appointment Register (runs under a display): the patients and doctors the clinic settings
 * bring at login are the register's patient and doctor columns, and the server's appointments of the period asked
 * (APPOINTMENT_REP) are listed.
 */
public class AppointmentRegisterTest {

    @Test(timeout = 60000)
    public void appointmentsOfThePeriodAreListed() throws Exception {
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

        Appointment appointment = new Appointment();
        appointment.setModuleName("CLINIC");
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

        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("Appointment Register");
        assertNotNull(report);
        try {
            assertEquals(1, report.getReportTable().getRows().size());
            assertEquals("P-1", report.getReportTable().getDataSource().getValueAt(0, 4));
            assertEquals("Ravi Kumar", report.getReportTable().getDataSource().getValueAt(0, 5));
        } finally {
            EventQueue.invokeAndWait(() -> report.close());
            PrintTestSupport.disposeWindows();
        }
    }

    private static AttribRelRequest settings(Object row) {
        AttribRelRequest reply = new AttribRelRequest();
        reply.setModuleName("CLINIC");
        reply.setCommand("GET_CLINIC_SETTINGS");
        reply.setData(new Vector(java.util.Collections.singletonList(row)));
        return reply;
    }
}
