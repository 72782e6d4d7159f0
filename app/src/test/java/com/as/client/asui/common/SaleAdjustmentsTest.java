/*
 * Uses SaleInvoiceSaveTest's cache setup and event-thread runner to put one Pen line on the sale
 * form and press Adjustments. The test then takes the visible AdjustmentDialog, checks its table's
 * columns, adds a CGST row of 10 and submits, expecting the sale to carry one adjustment.
 * Component actions run inside onScreen, which fails the test on any message box, and the checks
 * read the components afterwards.
 */
package com.as.client.asui.common;

import static com.as.report.PrintTestSupport.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The sale window's Adjustments button (needs a display): with a line on the form it opens the sale adjustment
 * panel (its table asks the panel for its columns, and the panel rebuilds them while naming them); a ledger row
 * added there is handed to the sale on Submit.
 */
public class SaleAdjustmentsTest {

    @Test(timeout = 60000)
    public void adjustmentsOpenTakeALedgerRowAndGiveItToTheSale() throws Exception {
        // This loads the masters used below: Sale Book, Sharma Stores, Pen and the CGST ledger.
        SaleInvoiceSaveTest.companyLoggedIn();
        SaleInvoicePanel6[] form = new SaleInvoicePanel6[1];
        SaleInvoiceSaveTest.onScreen(() -> {
            try {
                SalesTopComponent window = SalesTopComponent.findInstance();
                window.open();
                SaleInvoicePanel6 panel = form[0] = (SaleInvoicePanel6) get(window, "panel");
                SaleInvoiceSaveTest.pick(panel.saleBookField, "Sale Book");
                SaleInvoiceSaveTest.pick(panel.ledgerField, "Sharma Stores");
                SaleInvoiceSaveTest.pick(panel.itemField, "Pen");
                panel.quantityField.setText("10");
                panel.rateField.setText("25");
                panel.addButton.doClick();
                ((JButton) get(panel, "adjustmentsButton")).doClick();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        AdjustmentDialog dialog = null;
        // Every window is scanned, so the last visible AdjustmentDialog is kept.
        for (Window w : Window.getWindows()) {
            if (w instanceof AdjustmentDialog && w.isVisible()) {
                dialog = (AdjustmentDialog) w;
            }
        }
        assertNotNull("Adjustments opens its panel", dialog);
        SalePurchaseAdjustmentPanel adjustments = (SalePurchaseAdjustmentPanel) dialog.getContentPane();
        JTable table = adjustments.adjustmentTable.getTable();
        // The table is expected to show five columns, and the one at index 2 must carry the
        // discount heading.
        assertEquals(5, table.getColumnCount());
        assertEquals("Debit(Discount)", table.getColumnName(2));

        SaleInvoiceSaveTest.onScreen(() -> {
            try {
                SaleInvoiceSaveTest.pick(adjustments.ledgerCombo, "CGST");
                adjustments.amountField.setText("10");
                adjustments.addButton.doClick();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // The one row added holds the ledger's name in column 1.
        assertEquals(1, table.getRowCount());
        assertEquals("CGST", table.getValueAt(0, 1));
        JButton submit = (JButton) get(adjustments, "submitButton");
        // invokeAndWait makes sure Submit has run before the sale is read back from the form.
        SwingUtilities.invokeAndWait(submit::doClick);
        assertEquals(1, form[0].getSaleInvoice(false).getAdjustments().size());
    }
}
