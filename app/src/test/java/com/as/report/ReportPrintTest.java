/*
 * Loads GST3B.rep through ReportLoader and fills it with one TaxInvoiceRecord through
 * TaxInvoiceDataSource. It shows the print in a ReportViewer and saves it with onButton9. It then
 * searches the uncompressed PDF for the invoice's texts, each inside PDF string parentheses.
 */
package com.as.report;

import static org.junit.Assert.assertTrue;

import com.as.common.TaxInvoiceRecord;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.Test;

/**
 * A GST register of 031's TaxInvoiceDataSource, filled into the build-compiled GST3B.rep through the
 * program's ReportLoader, opened in the ReportViewer and saved with its PDF button (needs a display).
 */
public class ReportPrintTest {

    /**
     * Takes alternating field name and value arguments; an odd count fails on values[i + 1] with
     * an index error.
     */
    private static TaxInvoiceRecord invoice(Object... values) throws Exception {
        TaxInvoiceRecord rec = new TaxInvoiceRecord();
        for (int i = 0; i < values.length; i += 2) {
            Field f = TaxInvoiceRecord.class.getDeclaredField((String) values[i]);
            f.setAccessible(true);
            f.set(rec, values[i + 1]);
        }
        return rec;
    }

    @Test
    public void gstRegisterPreviewSavesPdf() throws Exception {
        File userDir = Files.createTempDirectory("nbuser").toFile();
        System.setProperty("netbeans.user", userDir.getPath());
        com.lowagie.text.Document.compress = false; // plain content streams, so the text can be read
        Vector<TaxInvoiceRecord> rows = new Vector<TaxInvoiceRecord>();
        // The date is 12 hours after the epoch, which falls on 01/01/1970 in every time zone
        // behind UTC+12.
        rows.add(invoice("date", new Date(12L * 3600 * 1000), "invoiceNo", "S-101", "name", "Mehta Stores",
                "totalAmount", new BigDecimal("5000.00"), "exciseAmount", new BigDecimal("250.00"),
                "taxAmount", new BigDecimal("900.00"), "grandTotal", new BigDecimal("6150.00")));
        JasperPrint print = JasperFillManager.fillReport(new ReportLoader().loadReport("/com/as/report/objects/GST3B.rep"),
                new HashMap<String, Object>(), new TaxInvoiceDataSource(rows));
        ReportViewer viewer = new ReportViewer(true, true, print);
        viewer.setVisible(true);
        // After the save the file is expected at prints/GST3B.pdf in the user dir.
        viewer.reportPanel.onButton9();
        viewer.dispose();
        String pdf = new String(Files.readAllBytes(new File(userDir, "prints/GST3B.pdf").toPath()), StandardCharsets.ISO_8859_1);
        // 5250.00 is not set on the record; it is 5000.00 plus the 250.00 excise, and 5250.00 plus
        // the 900.00 tax gives the 6150.00 grand total.
        for (String text : new String[] {"S-101", "Mehta Stores", "6150.00", "900.00", "5250.00", "01/01/1970"}) {
            assertTrue(text, pdf.contains("(" + text + ")"));
        }
    }
}
