/*
 * Two tests of JobCardPrinter. The first stubs the production module with a job table, sends a job
 * card message for job 7 holding one record of work order 3, saves the shown viewer's PDF and
 * checks the job, lot, process and record text. The second needs no viewer: it builds a
 * JobCardDataSource over one row for the LJC_JOBRATE_DETAIL report type. It then reads the remarks
 * field and checks that the amount keeps its two decimals.
 */
package com.landetec;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.pdfText;
import static com.as.report.PrintTestSupport.savePdf;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownViewer;
import static com.as.report.PrintTestSupport.userDir;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.common.Message;
import com.as.common.ProductionRecord;
import com.as.common.messages.JobCardMessage;
import com.as.common.messages.JobCardRecord;
import com.as.common.messages.ProcessRecord;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.report.ReportViewer;

import java.io.File;
import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.design.JRDesignField;

import org.junit.Test;

/**
 * The job card print: JobCardPrinter takes a JobCardMessage, groups its records under the job's
 * processes (the production module's job lookup, type 56), fills PrintProcessDetail and the viewer
 * saves it as PDF (needs a display).
 */
public class JobCardPrintTest {

    @Test
    public void jobCardGroupsRecordsUnderProcessesAndSavesPdf() throws Exception {
        File userDir = userDir();
        ClientDataCache cache = company("Acme Garments", null);
        cache.getMenuState().initDateFormat();

        // the production module's jobs: the lot's job 7 and the process job 3 its work order runs
        final Hashtable<Long, JobCardRecord> jobs = new Hashtable<Long, JobCardRecord>();
        // Job 7 is the message's job. Its one process, labelled Collar, belongs to work order 3.
        JobCardRecord job = new JobCardRecord();
        set(job, "name", "Shirt Stitching");
        // workOrderId is set as an int, both here and on the production record below, so the two
        // values match by the same number.
        ProcessRecord process = new ProcessRecord();
        set(process, "workOrderId", 3);
        set(process, "label", "Collar");
        Vector<ProcessRecord> processes = new Vector<ProcessRecord>();
        processes.add(process);
        set(job, "processes", processes);
        jobs.put(7L, job);
        JobCardRecord processJob = new JobCardRecord();
        set(processJob, "name", "Cutting");
        jobs.put(3L, processJob);
        // The stub is registered under window key 5002.
        cache.putWindow(5002, new ModuleHandler() {
            public boolean handleMessage(Message message) {
                return false;
            }

            public Object invokeByName(String name, int type) {
                return null;
            }

            public Object invokeById(Long id, int type) {
                // Only type 56 is answered, and then from the job table. Hashtable.get also gives
                // null for an id the table lacks.
                return type == 56 ? jobs.get(id) : null;
            }

            public ReportTableModel createReport(String reportName, AsuiReportPanelTopComponent pane) {
                return null;
            }
        });

        // The record's work order 3 ties it to the Collar process, and job 3's name Cutting gives
        // the expected heading Cutting {Collar}.
        ProductionRecord record = new ProductionRecord();
        set(record, "workOrderId", 3);
        set(record, "qty", new BigDecimal("12.5"));
        set(record, "workerNote", "Line A");
        Vector<ProductionRecord> records = new Vector<ProductionRecord>();
        records.add(record);
        // The message carries the job id, records, lot name and date. userName is a file URI under
        // the user directory rather than a person's name.
        final JobCardMessage message = new JobCardMessage();
        set(message, "jobId", 7L);
        set(message, "records", records);
        set(message, "lotName", "Lot 12");
        set(message, "lotDate", java.sql.Date.valueOf("2026-03-01"));
        set(message, "userName", new File(userDir, "no-logo.png").toURI().toString());

        // invokeAndWait holds the test until onMessage returns, so the viewer is shown before
        // shownViewer runs.
        SwingUtilities.invokeAndWait(() -> new JobCardPrinter().onMessage(message));

        ReportViewer viewer = shownViewer();
        assertNotNull("the job card opens in the report viewer", viewer);
        savePdf(viewer);
        // The file name follows the report name PrintProcessDetail.
        String pdf = pdfText(new File(userDir, "prints/PrintProcessDetail.pdf"));
        // 12.500 is the record's qty 12.5 printed with three decimals.
        for (String text : new String[] {"Acme Garments", "Shirt Stitching", "Lot 12", "Cutting {Collar}", "12.500", "Line A"}) {
            assertTrue(text, pdf.contains(text));
        }
    }

    @Test
    public void jobRateDetailAmountIsNotRoundedToWholeUnits() throws Exception {
        company("Acme Garments", null);
        // company runs first, so the printer is created with the company already in the cache.
        JobCardPrinter printer = new JobCardPrinter();
        // The report type has to be set before the data source is built over the printer.
        printer.setReportType("LJC_JOBRATE_DETAIL");
        ProductionRecord record = new ProductionRecord();
        set(record, "qty", new BigDecimal("5"));
        set(record, "unitRate", new BigDecimal("3"));
        set(record, "totalQty", new BigDecimal("4"));
        Vector<ProductionRecord> rows = new Vector<ProductionRecord>();
        rows.add(record);
        // next() moves onto the only row, and getFieldValue reads that current row.
        JobCardDataSource source = new JobCardDataSource(printer, rows);
        source.next();
        // Only the field's name is set, since remarks is the one field being read.
        JRDesignField remarks = new JRDesignField();
        remarks.setName("remarks");
        // 5 x 3 / 4 = 3.75
        assertEquals(" Amt: 3.75", source.getFieldValue(remarks));
    }
}
