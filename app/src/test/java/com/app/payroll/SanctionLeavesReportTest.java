/*
 * Configures a branch, initialises the date formatter and runs the Installer's restored hook. It
 * then builds a Sanction_Leaves reply holding one leave for employee 42 and passes it on the event
 * thread to the window registered under 5021. It looks up the opened report by its name in the
 * TopComponent registry and checks the row count and three cells by view column index.
 */
package com.app.payroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.LeaveRecord;
import com.as.common.messages.ReportRequestMessage;

import java.awt.EventQueue;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;
import org.openide.windows.TopComponent;

/** The server's sanctioned leaves reply opens the Sanction Leaves Report window with its leaves (runs under a display). */
public class SanctionLeavesReportTest {

    @Test(timeout = 30000)
    public void sanctionLeavesReplyFillsTheReportWindow() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        cache.getDateFormatter().initDateFormat();
        new Installer().restored();

        LeaveRecord leave = new LeaveRecord();
        leave.setEmployeeId(42L);
        leave.setApprovedBy("Manager");
        leave.setRemarks("Family function");
        // There is one LeaveRecord in the vector, which is why the table is expected to hold
        // exactly one row.
        Vector leaves = new Vector();
        leaves.add(leave);
        final ReportRequestMessage reply = new ReportRequestMessage();
        reply.setModuleName("PAYROLL");
        reply.setRequestType("Sanction_Leaves");
        reply.setData(leaves);

        // The handler runs on the event thread, and invokeAndWait returns only after it finishes,
        // so the report is already open when the registry is scanned.
        EventQueue.invokeAndWait(() -> ClientDataCache.getInstance().getWindow(5021).handleMessage(reply));

        AsuiReportPanelTopComponent window = null;
        // Every opened window is visited and the last match is kept, so with two windows of this
        // name open, the later one in registry order is checked.
        for (TopComponent tc : TopComponent.getRegistry().getOpened()) {
            if (tc instanceof AsuiReportPanelTopComponent && "Sanction Leaves Report".equals(tc.getName())) {
                window = (AsuiReportPanelTopComponent) tc;
            }
        }
        assertNotNull(window);
        // getRows is the table's data vector, one entry per leave in the reply.
        assertEquals(1, window.getTable().getRows().size());
        // an employee the session does not hold shows as its id in brackets
        assertEquals("(42)", window.getTable().getTable().getValueAt(0, 1));
        // Columns 5 and 6 are expected to hold the approver and the remarks, taken from the record
        // as they were set.
        assertEquals("Manager", window.getTable().getTable().getValueAt(0, 5));
        assertEquals("Family function", window.getTable().getTable().getValueAt(0, 6));
        final AsuiReportPanelTopComponent shown = window;
        // The window is closed on the event thread, so it does not stay open in the registry after
        // the test.
        EventQueue.invokeAndWait(shown::close);
    }
}
