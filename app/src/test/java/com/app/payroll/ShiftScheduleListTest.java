/*
 * Adds a shift named Morning with 480 minutes straight into PayrollManager's shift list, with no
 * server reply involved. It then opens the Shift Schedule report on the event thread and reads row
 * 0 of its table model. The cells array carries the two values out of the lambda, so the
 * assertions run on the test thread after the window is already closed.
 */
package com.app.payroll;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.ShiftRecord;

import java.awt.EventQueue;
import java.nio.file.Files;

import javax.swing.JTable;

import org.junit.Test;

/**
 * A shift the payroll manager holds (as its shift schedule reply keeps it) is listed by the Shift
 * Schedule report with its name and duration (runs under a display).
 */
public class ShiftScheduleListTest {

    @Test(timeout = 30000)
    public void heldShiftIsListed() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        branch.setMachineAccess("ALL");
        ClientDataCache.getInstance().configure(branch);
        new Installer().restored();
        ShiftRecord shift = new ShiftRecord();
        shift.setName("Morning");
        shift.setDurationMinutes(480);
        // The report has to read the manager's list when it opens, because the shift is only ever
        // placed there.
        PayrollManager.getInstance().getShifts().add(shift);

        final Object[] cells = new Object[2];
        EventQueue.invokeAndWait(() -> {
            AsuiReportPanelTopComponent list = new AsuiReportPanelTopComponent();
            list.setReportType("PayRoll Shift Schedule Report");
            list.open();
            JTable table = list.getTablePanel().getTable();
            // Reading the model rather than the JTable keeps model column indices, so sorting or
            // moved columns in the view cannot change which value is read.
            cells[0] = table.getModel().getValueAt(0, 1);
            cells[1] = table.getModel().getValueAt(0, 2);
            list.close();
        });
        assertEquals("Morning", cells[0]);
        // The duration comes back as a Double. assertEquals(Object, Object) compares boxed values,
        // so an Integer 480 would not equal it.
        assertEquals(480.0, cells[1]);
    }
}
