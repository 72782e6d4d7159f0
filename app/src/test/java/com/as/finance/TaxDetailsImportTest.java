/*
 * Checks that the Excel import of tax details maps sheet columns onto a known ledger's TaxDetails.
 * An in-memory POI sheet with a header row and one data row is built, and the ledger it names is
 * put into the by-name map. The import dialog's start and end fields are both set to "2", and
 * importTaxDetails runs on the event thread. The MessageRequest captured on the wire must carry
 * that one ledger with the sheet's excise registration number and range.
 */
package com.as.finance;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AccountExcelImporter;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ImportFromExcelDialog;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MessageRequest;
import com.as.common.messages.TaxDetails;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;

import javax.swing.JTextField;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

/**
 * Utility > Import Excel, Tax Details (needs a display): the ledger named in the first column is
 * sent to the server with the sheet's tax numbers.
 */
public class TaxDetailsImportTest {

    @Test(timeout = 60000)
    public void theRangeColumnIsStoredBesideTheExciseRegistrationNumber() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        LedgerAccount ledger = new LedgerAccount();
        set(ledger, "id", 109L);
        ledger.setName("Ramesh Traders");
        ledger.setTaxDetails(new TaxDetails());
        // Only the by-name map is filled, because the sheet's first column refers to the ledger by
        // name.
        cache.getLedgerAccountsByName().put("Ramesh Traders", ledger);
        // The workbook exists only in memory, so no file is read.
        Sheet sheet = new XSSFWorkbook().createSheet();
        String[][] cells = {{"Account Name", "Excise Regn No.", "Range"}, {"Ramesh Traders", "AAB123XM001", "Range IV"}};
        // Row index 0 is the header and row index 1 the data; each cell is written as a string.
        for (int r = 0; r < cells.length; r++) {
            Row row = sheet.createRow(r);
            for (int c = 0; c < cells[r].length; c++) {
                row.createCell(c).setCellValue(cells[r][c]);
            }
        }
        // Capture starts before the import, so the request read afterwards is the import's own.
        ByteArrayOutputStream wire = PrintTestSupport.wire();

        EventQueue.invokeAndWait(() -> {
            ImportFromExcelDialog window = cache.getMainHandler().getImportExcelPanel(true);
            try {
                ((JTextField) get(window, "startField")).setText("2");
                ((JTextField) get(window, "endField")).setText("2");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // The import runs on the event thread with the dialog still open and reads its row
            // range; the dialog is disposed once the import returns.
            new AccountExcelImporter(window, "Tax Details").importTaxDetails(sheet);
            window.dispose();
        });
        MessageRequest sent = PrintTestSupport.sent(wire, MessageRequest.class);
        assertNotNull(sent);
        // Exactly one ledger is sent, so only the data row was imported and the header was not.
        assertEquals(1, sent.getData().size());
        TaxDetails taxes = ((LedgerAccount) sent.getData().get(0)).getTaxDetails();
        assertEquals("AAB123XM001", get(taxes, "exciseRegnNo"));
        assertEquals("Range IV", get(taxes, "range"));
    }
}
