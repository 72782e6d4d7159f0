package com.selnetro.client.society;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.MeetingInfo;
import com.as.common.messages.MeetingRequest;

import java.util.Collections;
import java.util.Vector;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Society > Upcoming Meeting Report: the answer to the request the report dialog sends opens the meeting list with its rows. */
public class UpcomingMeetingReportTest {

    @Test
    public void upcomingMeetingsReplyListsTheMeetings() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        com.as.common.messages.BranchInfo branch = new com.as.common.messages.BranchInfo();
        branch.setCompanyName("Society");
        ClientDataCache.getInstance().configure(branch);
        new Installer().restored();
        // the request as BillReportController builds it for UPCOM_MEET_REPORT, answered with one meeting
        MeetingRequest reply = new MeetingRequest();
        reply.setRequestType("GET_UPCOMING_MEETINGS");
        reply.setModuleName("SOC");
        MeetingInfo meeting = new MeetingInfo();
        reply.setData(new Vector(Collections.singletonList(meeting)));

        ClientDataCache.getInstance().dispatchMessage(reply);

        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Upcoming Meeting List Soc");
        assertNotNull(report);
        try {
            assertEquals(1, report.getTablePanel().getRows().size());
        } finally {
            report.close();
        }
    }
}
