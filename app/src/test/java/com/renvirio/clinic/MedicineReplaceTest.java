package com.renvirio.clinic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.PatientCache;
import com.as.common.messages.Medicine;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;

import javax.swing.DefaultListModel;

import org.junit.Test;

/**
 * Clinic Reports > New Medicine Report, a row's right-click Replace Medicine: Replace With offers the clinic's
 * medicines as typed ("Amo" lists Amoxicillin), Submit sends the row's id with the chosen one's id
 * (REPLACE_MEDI), and the answer takes the replaced medicine out of the list's medicines (runs under a display).
 */
public class MedicineReplaceTest {

    @Test(timeout = 60000)
    public void replaceWithOffersTheMedicinesAndTheAnswerDropsTheReplacedOne() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        com.as.common.messages.BranchInfo branch = new com.as.common.messages.BranchInfo();
        branch.setCompanyName("Clinic");
        ClientDataCache cache = ClientDataCache.getInstance();
        cache.configure(branch);
        new Installer().restored();
        ByteArrayOutputStream out = PrintTestSupport.wire();

        Medicine[] medicines = new Medicine[2];
        String[] names = { "Paracetamol", "Amoxicillin" };
        for (int i = 0; i < 2; i++) {
            medicines[i] = new Medicine();
            medicines[i].setId(i + 1);
            medicines[i].setName(names[i]);
            medicines[i].setType("1");
            PatientCache.getInstance().getMedicineCache().forcePut((long) (i + 1), names[i], medicines[i]);
        }

        EventQueue.invokeAndWait(() -> {
            ClinicDialog dialog = ClinicDialog.getInstance();
            dialog.setMessage(medicines[0]);
            dialog.configure("REPLACE_MEDI");
            try {
                ClinicSelectionDialog shown = (ClinicSelectionDialog) PrintTestSupport.get(dialog, "dialog");
                shown.getComboBox().setText("Amo");
                DefaultListModel matches = (DefaultListModel) PrintTestSupport.get(shown.getComboBox(), "matches");
                assertEquals(1, matches.size());
                assertEquals("Amoxicillin", matches.get(0).toString());
                shown.getComboBox().setText(matches.get(0).toString());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            dialog.submit();
        });
        Medicine sent = PrintTestSupport.sent(out, Medicine.class);
        assertNotNull(sent);
        assertEquals("REPLACE_MEDI", sent.getMsgType());
        assertEquals(1L, sent.getId());
        assertEquals("2", PrintTestSupport.get(sent, "replaceWith"));

        // the answer: the request back; the replaced medicine leaves the list the Medicines window reads
        sent.setModuleName("CLINIC");
        EventQueue.invokeAndWait(() -> cache.dispatchMessage(sent));
        EventQueue.invokeAndWait(() -> {
            assertNull(PatientCache.getInstance().getMedicineCache().getById(1L));
            assertNotNull(PatientCache.getInstance().getMedicineCache().getById(2L));
        });
    }
}
