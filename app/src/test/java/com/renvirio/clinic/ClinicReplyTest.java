/*
 * Installs the clinic module once for the class, then dispatches CLINIC replies through
 * ClientDataCache and checks where each lands. A DesignationResponse goes to the RequestListener
 * registered in ClientSession under the reply's response id. It arrives as a success without a
 * fail message and as a failure with one. AttribRelRequest replies fill PatientCache:
 * GET_ALL_LAB_TEST fills its lab tests and GET_CLINIC_SETTINGS fills its doctor cache.
 */
package com.renvirio.clinic;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.DesignationResponse;
import com.as.interfaces.RequestListener;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/** The server's answer to an appointment save reaches, through the CLINIC handler, the window that asked. */
public class ClinicReplyTest {

    /**
     * Keeps the response each callback receives, so a test can see which of the two was called and
     * that the other stayed null.
     */
    private static final class Window implements RequestListener {
        DesignationResponse saved;
        DesignationResponse failed;

        @Override
        public void designationEnterSuccessfully(DesignationResponse resp) {
            saved = resp;
        }

        @Override
        public void designationEnterFailed(DesignationResponse resp) {
            failed = resp;
        }
    }

    @BeforeClass
    public static void install() throws Exception {
        // Headless mode is set before any AWT use, since these tests open no window.
        System.setProperty("java.awt.headless", "true");
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        com.as.common.messages.BranchInfo branch = new com.as.common.messages.BranchInfo();
        branch.setCompanyName("Clinic");
        ClientDataCache.getInstance().configure(branch);
        new Installer().restored();
    }

    @Test
    public void appointmentReplyReachesTheAppointmentWindow() {
        Window window = new Window();
        // The window is registered under 1094, the same id the reply carries, which is how the
        // reply finds it.
        ClientSession.getInstance().getListeners().put(1094, window);
        DesignationResponse reply = new DesignationResponse();
        reply.setModuleName("CLINIC");
        reply.setResponse_id(1094);

        ClientDataCache.getInstance().dispatchMessage(reply);

        assertSame(reply, window.saved);
        // With no fail message, only the success callback runs.
        assertNull(window.failed);
    }

    @Test
    public void refusedAppointmentIsReportedAsFailed() {
        Window window = new Window();
        ClientSession.getInstance().getListeners().put(48, window);
        DesignationResponse reply = new DesignationResponse();
        reply.setModuleName("CLINIC");
        reply.setResponse_id(48);
        // A fail message turns the same kind of reply into a call of designationEnterFailed.
        reply.setFailMessage("Slot taken");

        ClientDataCache.getInstance().dispatchMessage(reply);

        assertSame(reply, window.failed);
        assertNull(window.saved);
    }

    @Test
    public void labTestListReplyFillsPatientCache() {
        com.as.common.LabTestItem test = new com.as.common.LabTestItem();
        com.as.common.messages.AttribRelRequest reply = new com.as.common.messages.AttribRelRequest();
        reply.setModuleName("CLINIC");
        reply.setCommand("GET_ALL_LAB_TEST");
        reply.setData(new java.util.Vector<>(java.util.Collections.singletonList(test)));

        ClientDataCache.getInstance().dispatchMessage(reply);

        // The lab test list holds the very object sent in the reply.
        assertTrue(com.as.client.asui.common.PatientCache.getInstance().getLabTests().contains(test));
    }

    @Test
    public void clinicSettingsReplyFillsTheDoctors() {
        com.as.common.messages.Doctor doctor = new com.as.common.messages.Doctor();
        doctor.setName("Dr. Rao");
        com.as.common.messages.AttribRelRequest reply = new com.as.common.messages.AttribRelRequest();
        reply.setModuleName("CLINIC");
        reply.setCommand("GET_CLINIC_SETTINGS");
        reply.setData(new java.util.Vector<>(java.util.Collections.singletonList(doctor)));

        ClientDataCache.getInstance().dispatchMessage(reply);

        // The doctor is found in the doctor cache by its name as the key, and it is the same
        // instance that was dispatched.
        assertSame(doctor, com.as.client.asui.common.PatientCache.getInstance().getDoctorCache().getByKey("Dr. Rao"));
    }
}
