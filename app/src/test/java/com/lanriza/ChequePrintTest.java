/*
 * Prints a cheque with a hand-built layout on the Swing event thread, saves the shown viewer as
 * PDF under the user directory, and checks the printed name, amount, amount in words, date, payee
 * line and account number.
 */
package com.lanriza;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.pdfText;
import static com.as.report.PrintTestSupport.savePdf;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownViewer;
import static com.as.report.PrintTestSupport.userDir;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.common.ChequeDetails;
import com.as.common.messages.ChequeLayout;
import com.as.report.ReportViewer;

import java.io.File;
import java.math.BigDecimal;
import java.sql.Date;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The direct cheque print: ChequePrinter.printCheque lays the cheque design out by the cheque
 * layout, fills payee, amount and amount in words, and the viewer's PDF button saves it (needs a
 * display).
 */
public class ChequePrintTest {

    @Test
    public void chequePreviewSavesPdf() throws Exception {
        File userDir = userDir();
        company("Acme Traders", "INR");

        // Name, payee and account number are set through reflection; the amount 1250.5 is expected
        // back as **1250.50, with the words for rupees and fifty paise.
        ChequeDetails cheque = new ChequeDetails();
        cheque.setAmount(new BigDecimal("1250.5"));
        cheque.setChequeDate(Date.valueOf("2026-03-05"));
        set(cheque, "name", "Sharma Traders");
        set(cheque, "payee", "A/c Payee");
        set(cheque, "accountNo", "001122");

        ChequeLayout layout = new ChequeLayout();
        int y = 10;
        // Each part's field names are the part with a lower-case first letter plus X, Y, Width and
        // Height, e.g. AcPayee gives acPayeeX. Every box is 20 high and starts 30 below the last
        // (10, 40, ... 220), so no two overlap.
        for (String part : new String[] {"AcPayee", "Date", "AccountName", "AmountWords", "Amount", "AccountNo", "Stamp", "Sign"}) {
            set(layout, Character.toLowerCase(part.charAt(0)) + part.substring(1) + "X", 20);
            set(layout, Character.toLowerCase(part.charAt(0)) + part.substring(1) + "Y", y);
            set(layout, Character.toLowerCase(part.charAt(0)) + part.substring(1) + "Width", 500);
            set(layout, Character.toLowerCase(part.charAt(0)) + part.substring(1) + "Height", 20);
            y += 30;
        }

        SwingUtilities.invokeAndWait(() -> new ChequePrinter(cheque).printCheque(layout));

        ReportViewer viewer = shownViewer();
        assertNotNull("the cheque opens in the report viewer", viewer);
        savePdf(viewer);
        // Only the first file under prints is read, so the folder is expected to hold just this
        // cheque.
        File[] pdfs = new File(userDir, "prints").listFiles();
        assertNotNull(pdfs);
        String pdf = pdfText(pdfs[0]);
        // The date is expected as day, short month name and four-digit year, and each value must
        // show as one whole parenthesized string.
        for (String text : new String[] {"Sharma Traders", "**1250.50", "Rupees One Thousand Two Hundred Fifty And Fifty Paise Only", "05/Mar/2026", "A/c Payee", "001122"}) {
            assertTrue(text, pdf.contains("(" + text + ")"));
        }
    }
}
