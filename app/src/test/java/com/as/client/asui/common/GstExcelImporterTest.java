/*
 * Writes a small .xls workbook with a b2b sheet and a second help sheet, and points the GST
 * importer's file chooser at it. It then runs importExcel(2) on the event thread and reads the
 * parsed b2b records from ReportCache.
 */
package com.as.client.asui.common;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;

import com.as.common.InvoiceRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.Test;

/**
 * GSTR-2 "Validate From Excel" (GstExcelImporter.importExcel 2, needs a display): the b2b sheet of
 * the chosen workbook is read by its header names into the validation data.
 */
public class GstExcelImporterTest {

    /**
     * Writes one invoice row: the GSTIN as text, then the invoice number and taxable value as
     * numeric cells.
     */
    private static void invoice(HSSFSheet sheet, int rowNum, String gstin, double number, double taxable) {
        HSSFRow row = sheet.createRow(rowNum);
        row.createCell(0).setCellValue(gstin);
        row.createCell(1).setCellValue(number);
        row.createCell(2).setCellValue(taxable);
    }

    @Test(timeout = 60000)
    public void everyInvoiceOfTheB2bSheetIsReadWithItsNumber() throws Exception {
        company("Acme Traders", null);
        File file = Files.createTempFile("gstr2", ".xls").toFile();
        try (HSSFWorkbook workbook = new HSSFWorkbook()) {
            HSSFSheet b2b = workbook.createSheet("b2b");
            HSSFRow header = b2b.createRow(0);
            header.createCell(0).setCellValue("GSTIN/UIN");
            header.createCell(1).setCellValue("Invoice No.");
            header.createCell(2).setCellValue("Taxable Value");
            invoice(b2b, 1, "27AAACS1234B1Z9", 1045, 1000);
            invoice(b2b, 2, "24AAACB5678B1Z2", 1046, 500);
            workbook.createSheet("help");
            try (FileOutputStream out = new FileOutputStream(file)) {
                workbook.write(out);
            }
        }
        // The user picks the workbook in the file dialog.
        JFileChooser chooser = new JFileChooser() {
            @Override
            public int showDialog(java.awt.Component parent, String approveButtonText) {
                return APPROVE_OPTION;
            }
        };
        chooser.setSelectedFile(file);
        // The importer is the cache-bound instance; its fileChooser field is replaced by
        // reflection so it uses the stub above.
        GstExcelImporter importer = GstExcelImporter.getInstance(ClientDataCache.getInstance());
        set(importer, "fileChooser", chooser);

        // invokeAndWait blocks until the import has finished on the event thread, so the results
        // can be read straight after.
        SwingUtilities.invokeAndWait(() -> importer.importExcel(2));

        // The parsed data is a Hashtable keyed by sheet name, held as element 0 of the
        // gstAllExcelData entry.
        Vector b2b = (Vector) ((Hashtable) ReportCache.getInstance().get("gstAllExcelData").get(0)).get("b2b");
        assertEquals(2, b2b.size());
        // The invoice numbers, written as the numeric cells 1045 and 1046, are expected back as
        // plain text with no decimal part, in sheet order.
        assertEquals("1045", ((InvoiceRecord) b2b.get(0)).getInvoiceNo());
        assertEquals("1046", ((InvoiceRecord) b2b.get(1)).getInvoiceNo());
    }
}
