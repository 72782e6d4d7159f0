/*
 * Opens the item in/out chart for three stock rows of one item on the Swing event thread and reads
 * the chart's dataset back from the visible chart frame. The in rows are expected summed above the
 * axis and the out rows as one negative bar.
 */
package com.lanriza;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.disposeWindows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.LedgerEntry;
import com.as.common.messages.Item;

import java.awt.Window;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.jfree.chart.ChartFrame;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.data.category.CategoryDataset;
import org.junit.Test;

/**
 * The item in/out chart (InOutChart.showInOutChart): each stock row is a bar of its item, in
 * quantities above the axis and out quantities below it, rows of one item and side added up
 * (needs a display).
 */
public class InOutChartTest {

    /**
     * One stock row of an item with its in and out quantities; the unused side is passed as 0.
     */
    private static LedgerEntry row(long itemId, String in, String out) {
        LedgerEntry row = new LedgerEntry();
        row.setItemId(itemId);
        row.setInQty(new BigDecimal(in));
        row.setOutQty(new BigDecimal(out));
        return row;
    }

    @Test
    public void chartShowsInAndOutBarsPerItem() throws Exception {
        ClientDataCache cache = company("Acme Traders", "INR");
        Item bolt = new Item();
        bolt.setId(7L);
        bolt.setName("Bolt");
        cache.getItemsById().put(7L, bolt);

        // The in rows 40 and 10 sum to 50, and the one out row gives -15.
        Vector<LedgerEntry> rows = new Vector<LedgerEntry>();
        rows.add(row(7L, "40", "0"));
        rows.add(row(7L, "0", "15"));
        rows.add(row(7L, "10", "0"));

        try {
            SwingUtilities.invokeAndWait(() -> new InOutChart().showInOutChart(rows, 0, "Bolt In/Out"));

            // If more than one chart frame is visible, the last one in the window list is taken.
            ChartFrame frame = null;
            for (Window w : Window.getWindows()) {
                if (w instanceof ChartFrame && w.isVisible()) {
                    frame = (ChartFrame) w;
                }
            }
            assertNotNull("the chart opens", frame);
            assertEquals("Bolt In/Out", frame.getChartPanel().getChart().getTitle().getText());
            // The dataset is keyed by row In or Out and by the item's name as column, so the name
            // must come from the item cache.
            CategoryDataset data = ((CategoryPlot) frame.getChartPanel().getChart().getPlot()).getDataset();
            assertEquals(50.0, data.getValue("In", "Bolt").doubleValue(), 0.001);
            assertEquals(-15.0, data.getValue("Out", "Bolt").doubleValue(), 0.001);
        } finally {
            disposeWindows();
        }
    }
}
