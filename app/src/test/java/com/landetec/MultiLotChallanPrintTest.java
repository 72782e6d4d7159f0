package com.landetec;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.pdfText;
import static com.as.report.PrintTestSupport.savePdf;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownViewer;
import static com.as.report.PrintTestSupport.userDir;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.common.IssueLine;
import com.as.common.messages.WorkOrderRecord;
import com.as.report.ReportViewer;

import java.io.File;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The multi-lot challan: ProductionReportContext fills multipleLotPrint with the issue lines, their
 * value per piece and amount worked out, and the viewer saves it as PDF (needs a display).
 */
public class MultiLotChallanPrintTest {

    @Test
    public void multiLotChallanPrintsLineRatesAndAmounts() throws Exception {
        File userDir = userDir();
        // The menu state's date format is set up before the print, and the order carries a date.
        company("Acme Garments", null).getMenuState().initDateFormat();

        // The line's value 10, pieces 4 and weight 3 are the inputs to the two derived figures
        // checked below.
        IssueLine line = new IssueLine();
        set(line, "itemName", "Shirt Front");
        set(line, "lotName", "Lot 12");
        set(line, "quantity", new BigDecimal("12.5"));
        set(line, "value", new BigDecimal("10"));
        set(line, "pieces", new BigDecimal("4"));
        set(line, "weight", new BigDecimal("3"));
        final Vector<IssueLine> lines = new Vector<IssueLine>();
        lines.add(line);
        // The order gives the slip type and date only; the lines are passed to the print
        // separately.
        final WorkOrderRecord order = new WorkOrderRecord();
        set(order, "slipType", "I");
        set(order, "date", java.sql.Date.valueOf("2026-03-01"));

        // invokeAndWait keeps the test waiting until the print has shown its viewer.
        SwingUtilities.invokeAndWait(() -> new ProductionReportContext().printMultiLotChallan(lines, order));

        ReportViewer viewer = shownViewer();
        assertNotNull("the challan opens in the report viewer", viewer);
        savePdf(viewer);
        String pdf = pdfText(new File(userDir, "prints/multipleLotPrint.pdf"));
        // value 10 over 4 pieces; amount = 10 x 3 / 4
        for (String text : new String[] {"Acme Garments", "Shirt Front", "Lot 12", "12.5", "10 /4 Pcs", "7.50"}) {
            assertTrue(text, pdf.contains(text));
        }
    }
}
