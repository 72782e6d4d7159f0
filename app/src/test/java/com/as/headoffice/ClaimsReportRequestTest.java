/*
 * Checks that the lost-sales claims report, configured for "Claims" and given from and to dates in
 * its search window, sends an AnalysisMessage for module HEADOFFICE whose dates are day/month/year
 * strings with slashes. The client's writes are captured by wire() before submit. The decoded
 * bundles are then scanned for the last one whose first message is an AnalysisMessage.
 */
package com.as.headoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.LostSalesReportFrame;
import com.as.common.MessageBundle;
import com.as.common.messages.AnalysisMessage;
import com.as.common.messages.BranchInfo;
import com.as.conn.handlers.Decoder;
import com.garvira.conn.ConnectionManager;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

/** The head office claims report frame asks the server for the claims of the chosen period (runs under a display). */
public class ClaimsReportRequestTest {

    @Test(timeout = 30000)
    public void submitAsksForTheClaimsOfThePeriod() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ByteArrayOutputStream out = wire();
        ClientDataCache.getInstance().configure(new BranchInfo());

        EventQueue.invokeAndWait(() -> {
            LostSalesClaimsReport report = LostSalesClaimsReport.getInstance();
            report.configureForReport("Claims");
            LostSalesReportFrame frame = MainApp.getInstance().getHelper().getSearchWindow(report);
            frame.getFromDatePicker().setDate(new GregorianCalendar(2026, Calendar.APRIL, 1).getTime());
            frame.getToDatePicker().setDate(new GregorianCalendar(2026, Calendar.JUNE, 30).getTime());
            // submit runs in the same event-thread call, after both pickers are set, and the dates
            // it sends are asserted below.
            report.submit();
        });

        AnalysisMessage sent = null;
        byte[] bytes = out.toByteArray();
        // Only each bundle's first message is checked. A later AnalysisMessage overwrites an
        // earlier one, so the last one sent is the one asserted.
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            if (bundle.getMessages().get(0) instanceof AnalysisMessage) {
                sent = (AnalysisMessage) bundle.getMessages().get(0);
            }
        }
        assertNotNull(sent);
        assertEquals("HEADOFFICE", sent.getModuleName());
        assertEquals("Claims", sent.getReportType());
        assertEquals("01/04/2026", sent.getFromDate());
        assertEquals("30/06/2026", sent.getToDate());
    }

    /** What the client writes to the server lands in the returned stream. */
    private static ByteArrayOutputStream wire() throws Exception {
        // ConnectionManager's private channel field is made accessible, and its Connection gets a
        // fresh in-memory output stream, so everything written after this call can be decoded from
        // the returned bytes.
        Field channel = ConnectionManager.class.getDeclaredField("channel");
        channel.setAccessible(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((com.as.conn.handlers.Connection) channel.get(ConnectionManager.getInstance())).setOutputStream(out);
        return out;
    }
}
