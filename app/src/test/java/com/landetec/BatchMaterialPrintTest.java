/*
 * Prints a worker-wise batch material report for one lot row through BatchMaterialPrinter on the
 * event thread and finds the viewer it opened. It saves the PDF through the viewer, then checks
 * that the saved file under the user directory's prints folder holds the company name, the heading
 * and the lot's values.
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

import com.as.client.asui.common.ClientDataCache;
import com.as.common.LotRecord;
import com.as.common.messages.ReportContext;
import com.as.report.ReportViewer;

import java.io.File;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The production batch material report, worker-wise: BatchMaterialPrinter fills
 * Batch_material_Worker with the lot rows, the viewer opens titled for report type "BM" and its PDF
 * button saves the report with the given values (needs a display).
 */
public class BatchMaterialPrintTest {

    @Test
    public void workerReportPreviewSavesPdf() throws Exception {
        File userDir = userDir();

        ClientDataCache cache = company("Acme Garments", null);

        ReportContext request = new ReportContext();
        set(request, "reportType", "BM");
        LotRecord lot = new LotRecord();
        lot.setWorkerName("Ravi Kumar");
        lot.setItemName("Cotton Shirt");
        lot.setLotName("L-12");
        Vector<LotRecord> rows = new Vector<LotRecord>();
        rows.add(lot);

        // invokeAndWait returns only once printing has run, so the viewer exists when shownViewer
        // looks for it.
        SwingUtilities.invokeAndWait(() -> new BatchMaterialPrinter(request, "Batch Material").printWorkerReport(12, rows));

        ReportViewer viewer = shownViewer();
        assertNotNull("the report opens in the report viewer", viewer);
        assertEquals("Batch Material Report ", viewer.getTitle());
        savePdf(viewer);
        String pdf = pdfText(new File(userDir, "prints/Batch_material_Worker.pdf"));
        for (String text : new String[] {"Acme Garments", "Batch Material", "Ravi Kumar", "Cotton Shirt", "L-12"}) {
            // Each text is matched wrapped in parentheses, the form that PDF string literals take
            // in page content.
            assertTrue(text, pdf.contains("(" + text + ")"));
        }
    }
}
