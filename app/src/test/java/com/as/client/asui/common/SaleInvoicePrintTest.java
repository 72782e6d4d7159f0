package com.as.client.asui.common;

import static com.as.report.PrintTestSupport.button;
import static com.as.report.PrintTestSupport.shownViewer;
import static com.as.report.PrintTestSupport.viewerText;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The sale invoice's print as the user asks for it (needs a display): the sale of SaleInvoiceSaveTest entered and
 * confirmed, "Yes" to its print goes through the registered print service (039 ReportFacade) to the invoice print
 * builder, which shows the preview with no message on the way (no file decryption asked for the discharge text, the
 * sale's other details there) with each line's item, quantity and rate, the party and the sale's totals.
 */
public class SaleInvoicePrintTest {

    @Test(timeout = 90000)
    public void yesPreviewsBothItemsWithTheirQuantities() throws Exception {
        JDialog answer = SaleInvoiceSaveTest.enterSale(new SalesTopComponent[1], new SaleInvoicePanel6[1]);
        new com.lanriza.Installer().restored(); // the print service, as 039 starts
        SwingUtilities.invokeLater(button(answer, "Yes")::doClick);
        for (int i = 0; i < 300 && shownViewer() == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w != answer && w instanceof JDialog && w.isVisible() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    throw new AssertionError(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage());
                }
            }
        }
        String text = viewerText();
        assertTrue(text, text.contains("Notebook") && text.contains("|5|") && text.contains("Pen") && text.contains("|10|"));
        assertTrue(text, text.contains("Sharma Stores") && text.contains("|200|")); // the party and totals, after the other details
        assertTrue(text, text.contains("Notebook|5|20|100|") && text.contains("Pen|10|10|100|")); // each line's sale rate in the rate column
    }
}
