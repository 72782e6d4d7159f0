/*
 * Prints a one-row delivery challan and checks its PDF. The single test builds a production record
 * for the Cutting department with a remark, then prints it through DeliveryChallanReport on the
 * Swing event thread. It then saves the shown viewer's PDF as cons_delivery_challan.pdf and checks
 * the company, title, department and remark text.
 */
package com.landetec;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.pdfText;
import static com.as.report.PrintTestSupport.savePdf;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownViewer;
import static com.as.report.PrintTestSupport.userDir;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.ProductionRecord;
import com.as.report.ReportViewer;

import java.io.File;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The delivery challan print: DeliveryChallanReport.printChallan fills cons_delivery_challan with
 * the production records, the viewer opens and its PDF button saves the challan (needs a display).
 */
public class DeliveryChallanPrintTest {

    @Test
    public void deliveryChallanPreviewSavesPdf() throws Exception {
        File userDir = userDir();

        ClientDataCache cache = company("Acme Garments", null);

        ProductionRecord record = new ProductionRecord();
        record.setDepartmentName("Cutting");
        record.setRemarks("Lot 12 cut");
        Vector<ProductionRecord> records = new Vector<ProductionRecord>();
        records.add(record);

        // invokeAndWait holds the test until printChallan returns, so shownViewer finds the viewer
        // straight after. Both constructor arguments are null here.
        SwingUtilities.invokeAndWait(() -> new DeliveryChallanReport(null, null).printChallan(1, records));

        ReportViewer viewer = shownViewer();
        assertNotNull("the challan opens in the report viewer", viewer);
        savePdf(viewer);
        // The file name follows the report name, so renaming the report design breaks this path.
        String pdf = pdfText(new File(userDir, "prints/cons_delivery_challan.pdf"));
        for (String text : new String[] {"Acme Garments", "Delivery Challan", "Cutting", "Lot 12 cut"}) {
            // Wrapping each string in parentheses requires it to appear as one whole PDF literal
            // string, which the PDF format writes between parentheses.
            assertTrue(text, pdf.contains("(" + text + ")"));
        }
    }
}
