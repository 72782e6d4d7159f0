/*
 * Builds one-row Vectors of StockItem values and passes them to ItemStickerPrinter and
 * ItemListPrinter on the Swing event thread. It then reads back the text of the saved PDFs and
 * checks it for that row's values. Both tests go through printed, which takes the viewer from
 * shownViewer, saves it with savePdf, and gathers then deletes every file in the prints folder of
 * userDir, so a later test reads only its own prints.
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

import com.as.common.messages.StockItem;
import com.as.report.ReportViewer;

import java.io.File;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The item list window hands its selected StockItem rows to the item stickers and the column-wise
 * item list; both prints fill from those rows and the viewer saves them as PDF (needs a display).
 */
public class ItemRowsPrintTest {

    /**
     * Fields are set by name through the set helper; an mrp of 45 is what the sticker test expects
     * to find as "MRP. 45".
     */
    private static StockItem item(String name, String code) throws Exception {
        StockItem item = new StockItem();
        set(item, "name", name);
        set(item, "code", code);
        set(item, "mrp", new BigDecimal("45"));
        set(item, "quantity", new BigDecimal("6"));
        return item;
    }

    private static String printed(File userDir) throws Exception {
        ReportViewer viewer = shownViewer();
        assertNotNull("the print opens in the report viewer", viewer);
        savePdf(viewer);
        StringBuilder text = new StringBuilder();
        // This relies on savePdf having created the prints folder, because listFiles returns null
        // when the folder is missing; the text of all found PDFs is concatenated in listing order.
        for (File pdf : new File(userDir, "prints").listFiles()) {
            text.append(pdfText(pdf));
            pdf.delete();
        }
        return text.toString();
    }

    @Test
    public void stickersPrintNameMrpAndCodeOfStockItems() throws Exception {
        File userDir = userDir();
        company("Acme Traders", null);
        final Vector items = new Vector();
        items.add(item("Green Tea", "GT7"));

        // invokeAndWait runs printStickers on the event dispatch thread and blocks until it
        // returns, so printed asks for the viewer only after the call is done.
        SwingUtilities.invokeAndWait(() -> new ItemStickerPrinter().printStickers(items, 2));

        String pdf = printed(userDir);
        for (String text : new String[] {"Green Tea", "MRP. 45", "GT7"}) {
            assertTrue(text, pdf.contains(text));
        }
    }

    @Test
    public void columnWiseListPrintsStockItems() throws Exception {
        File userDir = userDir();
        company("Acme Traders", null);
        final Vector items = new Vector();
        items.add(item("Black Tea", "BT1"));

        // No method is called after construction, so constructing ItemListPrinter is itself what
        // produces the print checked below.
        SwingUtilities.invokeAndWait(() -> new ItemListPrinter(items, (byte) 0));

        assertTrue(printed(userDir).contains("Black Tea"));
    }
}
