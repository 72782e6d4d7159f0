/*
 * Runs two checks of IpdFileReport.printIpdFile on the event thread. The first prints one record
 * twice through the same report object and counts the cached lab test in the second print's text.
 * The second makes the print fail through discharge text in ReportCache, expects an error dialog,
 * and checks that no loading panel stays open once the dialog is closed. Lab tests and discharge
 * text reach the report through ReportCache keys rather than the record, so each test puts its
 * data there before printing.
 */
package com.as.clinic.ClinicRep;

import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.viewerText;
import static com.as.report.PrintTestSupport.waitForViewer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReportCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.IpdItem;
import com.as.common.messages.IpdRecord;
import com.as.common.messages.TaxDetails;
import com.as.interfaces.LoadingPanel;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** The IPD file of a patient with a lab test waiting in the print cache: each print lists the test once. */
public class IpdFileReportTest {

    @Test(timeout = 60000)
    public void secondPrintListsTheLabTestOnce() throws Exception {
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        set(branch, "name", "City Clinic");
        branch.setTaxDetails(new TaxDetails());
        set(branch, "taxInfo", new TaxDetails());
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        cache.getFormatter().initDateFormat();
        Vector labTests = new Vector();
        labTests.add(item("Haemoglobin 13.5"));
        // The lab test sits in the shared ReportCache under 'labtests', apart from the record's
        // own items.
        ReportCache.getInstance().put("labtests", labTests);
        IpdRecord ipd = new IpdRecord();
        Vector items = new Vector();
        items.add(item("Blood sugar 110"));
        set(ipd, "items", items);
        set(ipd, "dischargeItems", new Vector());

        // One report object serves both prints, so anything it keeps from the first call is in
        // play for the second.
        IpdFileReport report = new IpdFileReport();
        String text = "";
        for (int i = 0; i < 2; i++) {
            EventQueue.invokeLater(() -> report.printIpdFile(ipd));
            assertNotNull(waitForViewer());
            // Only the last print's text is kept for the count.
            text = viewerText();
        }
        // Splitting with limit -1 keeps trailing empty pieces, so the number of pieces minus one
        // counts the occurrences: one occurrence gives two pieces, and 2 - 1 = 1.
        assertEquals(text, 1, text.split("Haemoglobin 13.5", -1).length - 1);
    }

    @Test(timeout = 60000)
    public void failedPrintClosesTheLoadingPanel() throws Exception {
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        set(branch, "name", "City Clinic");
        branch.setTaxDetails(new TaxDetails());
        set(branch, "taxInfo", new TaxDetails());
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        cache.getFormatter().initDateFormat();
        // discharge text without its "<break>" marker: the print stops with an error
        Vector discharge = new Vector();
        discharge.add("Discharged in good health");
        ReportCache.getInstance().put("PT_DISCHARGE_DATA", discharge);
        IpdRecord ipd = new IpdRecord();
        set(ipd, "items", new Vector());
        set(ipd, "dischargeItems", new Vector());
        try {
            EventQueue.invokeLater(() -> new IpdFileReport().printIpdFile(ipd));
            JDialog error = PrintTestSupport.shownMessageDialog();
            assertNotNull(error);
            // Disposing on the event thread and waiting for it means the dialog is gone before the
            // panel check.
            SwingUtilities.invokeAndWait(error::dispose);
            assertNull(PrintTestSupport.shownWindow(LoadingPanel.class));
        } finally {
            // ReportCache is shared, so the discharge text is removed even when an assertion
            // fails; otherwise later prints would read it.
            ReportCache.getInstance().remove("PT_DISCHARGE_DATA");
        }
    }

    /** A lab test row (department 30) of 5 March 2026. */
    private static IpdItem item(String remarks) throws Exception {
        IpdItem item = new IpdItem();
        set(item, "departmentId", 30);
        set(item, "remarks", remarks);
        set(item, "date", java.sql.Date.valueOf("2026-03-05"));
        return item;
    }
}
