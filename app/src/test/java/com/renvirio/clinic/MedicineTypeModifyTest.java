/*
 * Runs the Modify Medicine Type dialog for medicine ids 1 and 2 with Allopathy chosen, and decodes
 * the AppointmentRequest it sends. It then answers a NEW_MEDI_REP query with two medicines
 * carrying the sent type code, and reads the report's Medicine Type column. The code is taken from
 * what the dialog sent rather than written here, so the check holds whatever number Allopathy maps
 * to. Dialog work and each dispatch run on the event thread through invokeAndWait, so each step
 * finishes before the next one starts.
 */
package com.renvirio.clinic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.AppointmentQuery;
import com.as.common.messages.AppointmentRequest;
import com.as.common.messages.Medicine;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * Clinic > Data Input > Medicines, two rows' right-click Modify Medicine Type, Allopathy: the dialog sends the
 * type's code for both medicines (UPDATE_MEDI_STATE), and Clinic Reports > New Medicine Report, answered with the medicines as the
 * server then keeps them, shows the type in its Medicine Type column (runs under a display).
 */
public class MedicineTypeModifyTest {

    @Test(timeout = 60000)
    public void chosenTypeIsSentForBothAndListed() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        com.as.common.messages.BranchInfo branch = new com.as.common.messages.BranchInfo();
        branch.setCompanyName("Clinic");
        ClientDataCache cache = ClientDataCache.getInstance();
        cache.configure(branch);
        new Installer().restored();
        ByteArrayOutputStream out = PrintTestSupport.wire();

        EventQueue.invokeAndWait(() -> {
            ClinicDialog dialog = ClinicDialog.getInstance();
            // The selected ids are given before configure, and they come back unchanged as the
            // request's items.
            dialog.setSelectedList(new Vector<>(Arrays.asList(1L, 2L)));
            dialog.configure("MODIFY_MED_TYPE");
            try {
                ClinicSelectionDialog shown = (ClinicSelectionDialog) PrintTestSupport.get(dialog, "dialog");
                // Typing Allopathy into the combo box text picks the type. Any reflection failure
                // is rethrown as AssertionError, since the Runnable cannot declare checked
                // exceptions.
                shown.getComboBox().setText("Allopathy");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            dialog.submit();
        });
        AppointmentRequest sent = PrintTestSupport.sent(out, AppointmentRequest.class);
        assertNotNull(sent);
        assertEquals("UPDATE_MEDI_STATE", PrintTestSupport.get(sent, "requestType"));
        assertEquals(Arrays.asList(1L, 2L), PrintTestSupport.get(sent, "items"));
        // refId carries the chosen type's code. It is read as a Number and narrowed to int,
        // because each medicine's medicineType below is set from it.
        int type = ((Number) PrintTestSupport.get(sent, "refId")).intValue();

        // the report's answer: the kept medicines, each with the sent code as its medicineType
        AppointmentQuery list = new AppointmentQuery();
        list.setModuleName("CLINIC");
        list.setQueryName("NEW_MEDI_REP");
        Vector medicines = new Vector();
        for (String name : new String[] { "Paracetamol", "Amoxicillin" }) {
            Medicine medicine = new Medicine();
            // Ids follow the vector's size, giving 1 and 2 to match the ids that were sent.
            medicine.setId(medicines.size() + 1);
            medicine.setName(name);
            medicine.setType("1");
            PrintTestSupport.set(medicine, "medicineType", type);
            medicines.add(medicine);
        }
        list.setList(medicines);
        EventQueue.invokeAndWait(() -> cache.dispatchMessage(list));
        EventQueue.invokeAndWait(() -> {
            AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("New Medicine Report");
            assertNotNull(report);
            // Column 6 is Medicine Type: both rows turn the stored code back into Allopathy.
            assertEquals("Allopathy", report.getTablePanel().getDataSource().getValueAt(0, 6));
            assertEquals("Allopathy", report.getTablePanel().getDataSource().getValueAt(1, 6));
            report.close();
        });
    }
}
