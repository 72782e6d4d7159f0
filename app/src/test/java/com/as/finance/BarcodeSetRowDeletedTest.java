/*
 * Seeds one barcode set of two lines into the cache by passing a BARCODE_SET message to window
 * 5001, opens the report, deletes its second row and replays the server's answer. Items 1 and 2,
 * plus a type and a style under id 0, are cached so the report can build each row. The popup click
 * and the answer are queued with invokeLater because each shows a message dialog that would hold
 * up invokeAndWait until closed. Meanwhile the test thread finds that dialog, answers it and
 * closes it.
 */
package com.as.finance;

import static com.as.report.PrintTestSupport.button;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.common.ItemCategory;
import com.as.common.ItemStyle;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.BarcodeSet;
import com.as.common.messages.BarcodeSetMessage;
import com.as.common.messages.PurchaseLine;
import com.as.common.messages.StockItem;
import com.as.interfaces.cellRenderer.MenuNode;
import com.as.report.PrintTestSupport;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Finance > Reports > Barcode Set (needs a display): the sets the login's BARCODE_SET list brings are listed; the
 * popup's Delete Single Row sends the row's id and its set's id, and once the answer (1135) is confirmed the report's
 * Refresh no longer lists the row.
 */
public class BarcodeSetRowDeletedTest {

    @Test(timeout = 60000)
    public void aDeletedRowLeavesTheListedSet() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        ByteArrayOutputStream wire = PrintTestSupport.wire();
        Vector lines = new Vector();
        // Each id is both the item id and the line id, so the deleted row's id also matches its
        // item's id.
        for (long id : new long[] { 1L, 2L }) {
            StockItem item = new StockItem();
            item.setId(id);
            item.setName(id == 1L ? "Notebook" : "Pen");
            cache.getItemsById().put(id, item);
            PurchaseLine line = new PurchaseLine();
            line.setId(id);
            line.setItemId(id);
            lines.add(line);
        }
        // Entries under id 0 are cached for the lines' type and style, which this test leaves
        // unset.
        cache.getLinesById().put(0L, new ItemCategory());
        cache.getStylesById().put(0L, new ItemStyle());
        BarcodeSet kept = new BarcodeSet();
        kept.setId(1L);
        kept.setName("Stationery");
        kept.setLines(lines);
        AttribRelRequest sets = new AttribRelRequest();
        sets.setModuleName("FIN");
        sets.setCommand("BARCODE_SET");
        set(sets, "data", new Vector(Arrays.asList(kept)));
        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(sets));

        MenuNode leaf = new MenuNode("Barcode Set");
        leaf.setNodeCode(500);
        SwingUtilities.invokeAndWait(() -> FinanceMenu.getInstance().onNodeAction(leaf));
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("Barcode Set");
        // One row per line of the single set.
        assertEquals(2, report.getTable().getRows().size());
        // Row 1 is the second line, the one with id 2.
        SwingUtilities.invokeAndWait(() -> report.getTable().getTable().setRowSelectionInterval(1, 1));
        JMenuItem delete = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Delete Single Row", report.getTable().getPopupMenu());
        SwingUtilities.invokeLater(delete::doClick);
        JDialog confirm = shownMessageDialog();
        assertNotNull("the deletion is asked", confirm);
        JButton yes = button(confirm, "Yes");
        SwingUtilities.invokeAndWait(yes::doClick);
        BarcodeSetMessage sent = null;
        // The message may not be written yet when the Yes click returns, so the capture is polled
        // up to 50 times at 100 ms.
        for (int i = 0; i < 50 && sent == null; i++) {
            Thread.sleep(100);
            sent = PrintTestSupport.sent(wire, BarcodeSetMessage.class);
        }
        assertEquals("DELETE_BARCODE_SET_ROW", sent.getMsg_key());
        // The sent id is the row's line id 2, not the set's id 1.
        assertEquals(2L, sent.getId());

        // The answer names the deleted row in its id and the set in its reference id.
        BarcodeSet answer = new BarcodeSet();
        answer.setModuleName("FIN");
        answer.setMsg_key("DELETE_BARCODE_SET_ROW");
        set(answer, "response_id", 1135);
        answer.setId(2L);
        answer.setReferenceId(1L);
        SwingUtilities.invokeLater(() -> cache.getWindow(5001).handleMessage(answer));
        JDialog shown = shownMessageDialog();
        assertNotNull("the deletion is confirmed", shown);
        SwingUtilities.invokeAndWait(shown::dispose);
        // After Refresh one row remains, and its column 3 holds the remaining item's name.
        SwingUtilities.invokeAndWait(() -> report.getTable().getRefreshButton().doClick());
        assertEquals(1, report.getTable().getRows().size());
        assertEquals("Notebook", report.getTable().getDataSource().getValueAt(0, 3));
        PrintTestSupport.disposeWindows();
    }
}
