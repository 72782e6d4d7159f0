/*
 * Configures the branch, runs the Installer and puts a day-first date format into the cache's menu
 * state. It then builds a Meeting with date, place and two times through set, and hands a
 * GET_UPCOMING_MEETINGS reply with a from and to date to the manager on the event thread. The
 * Upcoming Meeting List component found in the cache must then hold one row, with the place in
 * column 3, and is closed at the end.
 */
package com.as.poolmoney;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.Meeting;
import com.as.common.messages.PoolMoneyMessage;

import java.awt.EventQueue;
import java.sql.Date;
import java.sql.Time;
import java.util.Collections;
import java.util.Vector;

import org.junit.Test;

/**
 * Pool Money > Reports > Upcoming Meeting Report: the server's GET_UPCOMING_MEETINGS answer, a Meeting
 * per kept upcoming meeting of the period, opens the Upcoming Meeting List with its place and times
 * (runs under a display).
 */
public class UpcomingMeetingReplyTest {

    @Test(timeout = 30000)
    public void upcomingMeetingsReplyIsListed() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        System.setProperty("Server.IP", "127.0.0.1");
        com.as.common.messages.BranchInfo branch = new com.as.common.messages.BranchInfo();
        branch.setMachineAccess("ALL");
        ClientDataCache.getInstance().configure(branch);
        new Installer().restored();
        // the company's date format, as the login sets it
        set(ClientDataCache.getInstance().getMenuState(), "dateFormat", new java.text.SimpleDateFormat("dd/MM/yyyy"));
        Meeting meeting = new Meeting();
        set(meeting, "date", Date.valueOf("2026-12-20"));
        set(meeting, "place", "Community Hall");
        set(meeting, "time", Time.valueOf("10:00:00"));
        set(meeting, "punctualityTime", Time.valueOf("12:00:00"));
        PoolMoneyMessage reply = new PoolMoneyMessage();
        reply.setRequestType("GET_UPCOMING_MEETINGS");
        reply.setModuleName("PMNY");
        // The reply carries the period the request asked for, back alongside its rows.
        reply.setFromDate(Date.valueOf("2026-12-01"));
        reply.setToDate(Date.valueOf("2026-12-31"));
        reply.setResultRows(new Vector(Collections.singletonList(meeting)));

        EventQueue.invokeAndWait(() -> PoolMoneyManager.getInstance().handleMessage(reply));
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Upcoming Meeting List");
        assertNotNull(report);
        assertEquals(1, report.getReportTable().getRows().size());
        // Column 3 of the Upcoming Meeting List holds the place.
        assertEquals("Community Hall", report.getReportTable().getTable().getModel().getValueAt(0, 3));
        EventQueue.invokeAndWait(report::close);
    }
}
