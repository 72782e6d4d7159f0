package com.app.payroll;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.ShiftRecord;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Test;

/**
 * Payroll > Controls > Shift Schedule, right-click Delete Shift: the server's deleted reply (828)
 * for the row's shift, which comes back as a copy, drops the shift the payroll manager holds
 * (runs under a display).
 */
public class ShiftDeleteTest {

    @Test(timeout = 30000)
    public void deletedReplyDropsTheHeldShift() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        ClientDataCache.getInstance().configure(branch);
        ShiftRecord shift = new ShiftRecord();
        PrintTestSupport.set(shift, "id", Long.valueOf(300));
        shift.setName("Evening");
        PayrollManager manager = PayrollManager.getInstance();
        manager.getShifts().add(shift);
        manager.getShiftsById().put(shift.getId(), shift);

        // the row as it comes back from the server: its own copy of the id
        ShiftRecord reply = new ShiftRecord();
        PrintTestSupport.set(reply, "id", new Long(300));
        reply.setName("Evening");
        reply.setModuleName("PAYROLL");
        reply.setDeletionRequest(true);
        reply.setResponse_id(828);
        EventQueue.invokeLater(() -> manager.handleMessage(reply));

        JDialog shown = PrintTestSupport.shownMessageDialog();
        assertNotNull(shown);
        assertTrue(String.valueOf(((JOptionPane) shown.getContentPane().getComponent(0)).getMessage())
                .contains("Shift Schedule Deleted Successfully."));
        EventQueue.invokeAndWait(shown::dispose);
        EventQueue.invokeAndWait(() -> { }); // the handler drops the shift after its message
        assertFalse(manager.getShifts().contains(shift));
    }
}
