package com.daltavo.finance;

import static com.as.report.PrintTestSupport.findPrint;
import static com.as.report.PrintTestSupport.pageText;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownViewer;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.PurchaseEntry;
import com.as.report.PrintTestSupport;
import com.as.report.ReportViewer;

import java.awt.EventQueue;
import java.util.Vector;

import org.junit.Test;

/**
 * The purchase register's Print Sticker (needs a display): a 25*50*2 sticker on the Default sheet of the selected
 * purchase shows its goods received number (month, day and sequence) and its invoice in the preview.
 */
public class PurchaseStickerPrintTest {

    @Test(timeout = 60000)
    public void theStickerOfAPurchaseIsPreviewed() throws Exception {
        PrintTestSupport.userDir();
        ClientDataCache cache = PrintTestSupport.company("Acme Traders", null);
        cache.getMenuState().initDateFormat();
        PurchaseEntry purchase = new PurchaseEntry(); // the register's row, as the Last Invoices answer lists it
        set(purchase, "invoiceNo", "701");
        set(purchase, "date", java.sql.Date.valueOf("2026-12-14"));
        set(purchase, "seqNo", 1L);

        EventQueue.invokeAndWait(() -> {
            BarcodeStickerDialog dialog = BarcodeStickerDialog.getInstance(null);
            dialog.setRows(new Vector(java.util.List.of(purchase)));
            dialog.printTypeCombo.setSelectedText("25*50*2 Sticker");
            dialog.sheetCombo.setSelectedText("Default");
            dialog.txtCopies.setText("2");
            dialog.chkInvoice.setSelected(true);
            dialog.printStickers();
        });

        ReportViewer viewer = shownViewer();
        assertNotNull(viewer);
        String text = pageText(findPrint(viewer));
        EventQueue.invokeAndWait(viewer::dispose);
        assertTrue(text, text.contains("DEC14-1"));
        assertTrue(text, text.contains("Inv: 701"));
    }
}
