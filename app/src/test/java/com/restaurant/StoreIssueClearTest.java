/*
 * Drives the Store Issue report's Clear action under a display. A made-up report reply opens the
 * report window through the restaurant handler. The test selects the first row, clicks the popup's
 * Clear item and decodes the captured outbound traffic for the clear request. A second reply, the
 * same except for status C, then redraws the same window. That window is found once by its report
 * type and reused for both replies.
 */
package com.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.IssueRecord;
import com.as.common.messages.ServiceAllocMessage;
import com.as.common.messages.StoreIssueReportResponse;
import com.as.report.PrintTestSupport;

import java.awt.Component;
import java.awt.EventQueue;
import java.util.Vector;

import javax.swing.JMenuItem;

import org.junit.Test;
import org.openide.windows.TopComponent;

/**
 * Restaurant > Reports > Store Issue Report, a row's right-click Clear: the listed issue's id is sent as a slip to
 * clear, and the report asked again shows it Cleared (runs under a display).
 */
public class StoreIssueClearTest {

    @Test(timeout = 60000)
    public void clearSendsTheIssueAndItIsListedCleared() throws Exception {
        SentMessages.loggedIn().putWindow(5011, RestaurantMessageHandler.getInstance());
        // Built before the click, because the capture only holds what is written after this
        // constructor swaps the connection's output stream.
        SentMessages out = new SentMessages();
        EventQueue.invokeAndWait(() -> RestaurantMessageHandler.getInstance().handleMessage(report("Y")));
        AsuiReportPanelTopComponent window = null;
        // The handler does not return the window, so it is looked up among the opened
        // TopComponents by report type; if several match, the last one iterated is kept.
        for (TopComponent tc : TopComponent.getRegistry().getOpened()) {
            if (tc instanceof AsuiReportPanelTopComponent && "StoreIssueReportClass".equals(((AsuiReportPanelTopComponent) tc).getReportType())) {
                window = (AsuiReportPanelTopComponent) tc;
            }
        }
        assertNotNull(window);
        final AsuiReportPanelTopComponent shown = window;
        try {
            EventQueue.invokeAndWait(() -> {
                // Clear acts on the selected row, so row 0 is selected first; it is the only issue
                // in the reply.
                shown.getReportTable().getTable().setRowSelectionInterval(0, 0);
                for (Component item : shown.getReportTable().getPopupMenu().getComponents()) {
                    // Items are matched by their visible text, so a renamed item means no click,
                    // and sent stays null.
                    if (item instanceof JMenuItem && "Clear".equals(((JMenuItem) item).getText())) {
                        ((JMenuItem) item).doClick();
                    }
                }
            });
            ServiceAllocMessage sent = out.last(ServiceAllocMessage.class);
            assertNotNull(sent);
            assertEquals("SLIP_CLEAR", SentMessages.get(sent, "requestType"));
            // The id was set as the string "7", but the request carries Long 7, so the click path
            // turns the listed id into a number.
            assertEquals(7L, ((Vector) SentMessages.get(sent, "slipIds")).get(0));

            EventQueue.invokeAndWait(() -> RestaurantMessageHandler.getInstance().handleMessage(report("C")));
            // Column 8 is read on the event thread after the C reply, and it must show the text
            // Cleared rather than the raw status code.
            EventQueue.invokeAndWait(() -> assertEquals("Cleared", shown.getReportTable().getDataSource().getValueAt(0, 8)));
        } finally {
            // Closed in finally so a failed assertion does not leave the report window open for
            // later tests.
            EventQueue.invokeAndWait(shown::close);
        }
    }

    /** The store issue report's answer: one issue of 14/12/2026 with that status. */
    private static StoreIssueReportResponse report(String status) {
        // Reflection throws checked exceptions that a lambda passed to invokeAndWait cannot throw,
        // so they are wrapped in IllegalStateException.
        try {
            IssueRecord issue = new IssueRecord();
            SentMessages.set(issue, "id", "7");
            SentMessages.set(issue, "status", status);
            SentMessages.set(issue, "date", java.sql.Date.valueOf("2026-12-14"));
            Vector records = new Vector();
            records.add(issue);
            StoreIssueReportResponse reply = new StoreIssueReportResponse();
            reply.setModuleName("REST");
            reply.setIssueType("HSIR");
            reply.setFromDate(java.sql.Date.valueOf("2026-12-01"));
            reply.setToDate(java.sql.Date.valueOf("2026-12-31"));
            PrintTestSupport.set(reply, "records", records);
            return reply;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
