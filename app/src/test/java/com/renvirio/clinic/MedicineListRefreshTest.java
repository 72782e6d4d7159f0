/*
 * Dispatches two NEW_MEDI answers for the CLINIC module to the client cache. It then builds a
 * medicines list on the event thread, loads it with Medicine_Rep and refreshes it. The names in
 * column 2 of every row are collected into a list, which the assertions check after the
 * event-thread task has finished.
 */
package com.renvirio.clinic;

import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.Medicine;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** Clinic > Medicines: two saved medicines are listed on Refresh (the list sorts its rows with ServiceDateComparator). */
public class MedicineListRefreshTest {

    @Test
    public void twoSavedMedicinesAreListed() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        com.as.common.messages.BranchInfo branch = new com.as.common.messages.BranchInfo();
        branch.setCompanyName("Clinic");
        ClientDataCache.getInstance().configure(branch);
        new Installer().restored();
        // the server's answers to two NEW_MEDI saves
        for (String name : new String[] { "Amoxicillin", "Cetirizine" }) {
            Medicine saved = new Medicine();
            saved.setModuleName("CLINIC");
            saved.setMsgType("NEW_MEDI");
            // Ids come from the name's length, 11 for Amoxicillin and 10 for Cetirizine, so the
            // two medicines get different ids.
            saved.setId(name.length());
            saved.setName(name);
            saved.setType("1");
            ClientDataCache.getInstance().dispatchMessage(saved);
        }

        java.util.List<Object> names = new java.util.ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            MedicineReport list = new MedicineReport(ClientSession.getInstance(), new AsuiReportPanelTopComponent());
            list.updateData("Medicine_Rep");
            list.refreshTable();
            // The rows vector is private to the list, so it is read through reflection to learn
            // how many rows to walk.
            java.util.Vector rows = (java.util.Vector) get(list, "rows");
            for (int row = 0; row < rows.size(); row++) {
                names.add(list.getValueAt(row, 2));
            }
        });
        assertTrue(names.contains("Amoxicillin"));
        assertTrue(names.contains("Cetirizine"));
    }

    /**
     * Wraps the reflective read so it can be called inside the Runnable lambda, which cannot throw
     * checked exceptions; any failure becomes an IllegalStateException.
     */
    private static Object get(Object target, String name) {
        try {
            return com.as.report.PrintTestSupport.get(target, name);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
