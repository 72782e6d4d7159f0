package com.selnetro.client.society;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.common.messages.AttendanceMessage;
import com.as.common.messages.ChargeItem;
import com.as.common.messages.MeetingInfo;
import com.as.common.messages.MeetingRequest;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JMenuItem;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Society > Upcoming Meeting Report, right-click Attendance (the company sends no SMS): the meeting
 * opens the Enter Attendance Report listing the society's active members; a member ticked and Submit
 * chosen sends the meeting's attendance (runs under a display). Each member is named by its apartment's
 * addressing name and sent present by the apartment's id.
 */
public class MeetingAttendanceTest {

    @Test(timeout = 60000)
    public void attendanceOfAMeetingIsSent() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        com.as.common.messages.BranchInfo branch = new com.as.common.messages.BranchInfo();
        branch.setCompanyName("Society");
        ClientDataCache.getInstance().configure(branch);
        new Installer().restored();
        ChargeItem apartment = new ChargeItem();
        PrintTestSupport.set(apartment, "id", 1L);
        PrintTestSupport.set(apartment, "name", "A-101");
        PrintTestSupport.set(apartment, "activeFlag", "T");
        PrintTestSupport.set(apartment, "addressingName", "Rohan Desai"); // the apartment form's Addressing Name
        ClientDataCache.getInstance().putAppartment(apartment);
        MeetingRequest reply = new MeetingRequest();
        reply.setRequestType("GET_UPCOMING_MEETINGS");
        reply.setModuleName("SOC");
        reply.setData(new Vector(Collections.singletonList(new MeetingInfo())));
        ClientDataCache.getInstance().dispatchMessage(reply);
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Upcoming Meeting List Soc");
        java.io.ByteArrayOutputStream out = PrintTestSupport.wire();
        AsuiReportPanelTopComponent[] attendance = new AsuiReportPanelTopComponent[1];
        try {
            EventQueue.invokeAndWait(() -> {
                report.getTablePanel().getTable().setRowSelectionInterval(0, 0);
                JMenuItem item = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Attendance", report.getTablePanel().getPopupMenu());
                assertNotNull(item);
                item.doClick();
                attendance[0] = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Enter Attendance Report");
            });
            assertNotNull(attendance[0]);
            assertEquals(1, attendance[0].getTablePanel().getRows().size());
            assertEquals("Rohan Desai", attendance[0].getTablePanel().getDataSource().getValueAt(0, 1)); // the Name column
            EventQueue.invokeAndWait(() -> {
                ((ChargeItem) attendance[0].getTablePanel().getRows().get(0)).setPresent(true);
                attendance[0].getTablePanel().getDataSource().onIndexChanged(0); // the Submit choice
            });
            AttendanceMessage sent = PrintTestSupport.sent(out, AttendanceMessage.class);
            assertNotNull(sent);
            assertEquals("UPDATE_PRESENT_MEMBER", sent.getMsg_key());
            assertEquals("1", sent.getPresentMembers()); // the member present is the apartment (its id)
        } finally {
            report.close();
            if (attendance[0] != null) {
                attendance[0].close();
            }
        }
    }
}
