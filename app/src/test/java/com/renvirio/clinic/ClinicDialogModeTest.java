package com.renvirio.clinic;

import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.Doctor;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;

import org.junit.Test;

/**
 * The clinic's one selection dialog, configured again while it is open: Clinic Reports > Appointment Report after
 * the Doctors List's Left shows both dates, and Modify Medicine Type after the Appointment Report shows its type
 * list (runs under a display).
 */
public class ClinicDialogModeTest {

    @Test(timeout = 60000)
    public void anotherModeShowsTheDatesAndListItUses() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        com.as.common.messages.BranchInfo branch = new com.as.common.messages.BranchInfo();
        branch.setCompanyName("Clinic");
        ClientDataCache.getInstance().configure(branch);
        new Installer().restored();

        EventQueue.invokeAndWait(() -> {
            ClinicDialog dialog = ClinicDialog.getInstance();
            ClinicSelectionDialog shown;
            try {
                shown = (ClinicSelectionDialog) PrintTestSupport.get(dialog, "dialog");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            dialog.setMessage(new Doctor());
            dialog.configure("DOCTOR_LEFT");
            dialog.configure("APPT_REP");
            assertTrue(shown.getToDatePicker().isVisible());
            assertTrue(shown.getToDateLabel().isVisible());
            dialog.configure("MODIFY_MED_TYPE");
            assertTrue(shown.getComboBox().isVisible());
            shown.closeDialog();
        });
    }
}
