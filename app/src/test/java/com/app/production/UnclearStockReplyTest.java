/*
 * Builds Unclear Stock Report windows directly and feeds each one a CostSheetMessage of lots
 * through setResponse on the event thread, then inspects the table's rows and its data source. The
 * lot helper gives every lot the same quantities, so only the id, the for-sale flag and, for
 * printing, the date, slip number and issue type vary between lots. The printing test wires the
 * output first, so the PrintRequest written by the report's listener can be read back with sent.
 */
package com.app.production;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.Lot;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.PrintRequest;
import com.as.production.DataService;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The unclear stock job: the "Unclear Stock Report" window built through the production module
 * fills from the server's lots (consumed = in - balance - distributed); its option box then
 * lists only the lots not for sale.
 */
public class UnclearStockReplyTest {

    /**
     * The quantities 100 in, 30 balance and 20 distributed give consumed 100 - 30 - 20 = 50, the
     * value the first test reads from column 8.
     */
    private static Lot lot(long id, boolean forSale) throws Exception {
        Lot lot = new Lot();
        set(lot, "lotId", id);
        set(lot, "qtyIn", new BigDecimal("100"));
        set(lot, "balanceQty", new BigDecimal("30"));
        set(lot, "distributedQty", new BigDecimal("20"));
        set(lot, "sourceType", "O");
        set(lot, "forSale", forSale);
        return lot;
    }

    @Test
    public void replyFillsTheReportAndTheOptionKeepsLotsNotForSale() throws Exception {
        Vector<Lot> lots = new Vector<Lot>();
        // Lot 1 is for sale and lot 2 is not, so once the option is on only lot 2 may remain.
        lots.add(lot(1L, true));
        lots.add(lot(2L, false));
        CostSheetMessage reply = new CostSheetMessage();
        set(reply, "lots", lots);
        ClientDataCache.getInstance().putWindow(5002, DataService.getInstance());
        AsuiReportPanelTopComponent window = new AsuiReportPanelTopComponent();
        window.setReportType("Unclear Stock Report");

        SwingUtilities.invokeAndWait(() -> window.setResponse(reply));

        Vector shown = window.getTable().getRows();
        assertEquals(2, shown.size());
        // The data source is cast to UnclearStockReportTable, the type this report type is
        // expected to build; the cast fails the test if a different table is built.
        UnclearStockReportTable report = (UnclearStockReportTable) window.getTable().getDataSource();
        assertEquals(0, new BigDecimal("50").compareTo((BigDecimal) report.getValueAt(0, 8)));

        // onToggle(true) switches the option on; the row count then drops from 2 to 1 and the
        // remaining row is lot 2.
        SwingUtilities.invokeAndWait(() -> report.onToggle(true));
        assertEquals(1, window.getTable().getRows().size());
        assertEquals(2L, ((Lot) window.getTable().getRows().get(0)).getLotId());
    }

    /** Print Slip on a dated lot asks for its issue slip by the lot's slip number, with its issue type. */
    @Test(timeout = 60000)
    public void printSlipSendsTheSlipNumber() throws Exception {
        java.io.ByteArrayOutputStream out = wire();
        Lot lot = lot(1L, false);
        set(lot, "date", new Date());
        set(lot, "slipNo", "S-14");
        set(lot, "issueType", "I");
        Vector<Lot> lots = new Vector<Lot>();
        lots.add(lot);
        CostSheetMessage reply = new CostSheetMessage();
        set(reply, "lots", lots);
        ClientDataCache.getInstance().putWindow(5002, DataService.getInstance());
        AsuiReportPanelTopComponent window = new AsuiReportPanelTopComponent();
        window.setReportType("Unclear Stock Report");
        SwingUtilities.invokeAndWait(() -> window.setResponse(reply));
        // The listener is taken reflectively from the data source, so the handler can be called
        // without opening the popup menu; the row is selected in the same event-thread task, just
        // before the action, so the handler sees lot S-14 selected.
        ActionListener menu = (ActionListener) get(window.getTable().getDataSource(), "actionListener");

        SwingUtilities.invokeAndWait(() -> {
            window.getTable().getTable().setRowSelectionInterval(0, 0);
            menu.actionPerformed(new ActionEvent(new JMenuItem("Print Slip"), ActionEvent.ACTION_PERFORMED, "Print Slip"));
        });

        // The request is expected to carry the lot's slipNo in slipDetail and its issueType in
        // status.
        PrintRequest request = sent(out, PrintRequest.class);
        assertEquals("S-14", get(request, "slipDetail"));
        assertEquals("I", get(request, "status"));
    }
}
