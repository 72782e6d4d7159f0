/*
 * Fills a DbConnectionEntry through reflection with an active state and a query start thirty days
 * back. The entry is handed to OpenDbConnectionReport.onMessage inside a ReportMessage on the
 * event thread, and column 11 of row 0 is read back as the query's age.
 */
package com.app.coordinator;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.admin.DbConnectionEntry;
import com.as.common.messages.ReportMessage;
import com.as.report.PrintTestSupport;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** Coordinator > Open DB Connection Report (needs a display): a query's age is shown in seconds. */
public class OpenDbConnectionReportTest {

    @Test(timeout = 60000)
    public void ageOfAQueryStartedThirtyDaysAgo() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        new Installer().restored();
        DbConnectionEntry entry = new DbConnectionEntry();
        PrintTestSupport.set(entry, "state", "active");
        // 30L keeps the arithmetic in long: 30 × 24 × 3600 × 1000 = 2,592,000,000, which is past
        // the int maximum of 2,147,483,647.
        PrintTestSupport.set(entry, "queryStart", new Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000));
        ReportMessage reply = new ReportMessage();
        reply.setData(new Vector<>(Arrays.asList(entry)));
        Object[] age = new Object[1];
        SwingUtilities.invokeAndWait(() -> {
            OpenDbConnectionReport report = new OpenDbConnectionReport(CoordinatorMessageHandler.getInstance(), new AsuiReportPanelTopComponent());
            report.onMessage(reply);
            age[0] = report.getValueAt(0, 11);
        });
        // 30 × 24 × 3600 = 2,592,000 seconds. The delta of 2 allows for the time between setting
        // the start and reading the age, and the cast expects the column to hold an Integer.
        assertEquals(30 * 24 * 3600, ((Integer) age[0]).intValue(), 2);
    }
}
