/*
 * Shows a worker pie chart and checks its slices. The single test registers two workers, then
 * feeds four production records with stores and job rates to PieChartPrinter on the Swing event
 * thread. It finds the visible PieChartFrame among all open windows and reads the slice values
 * from its pie plot's dataset by worker name. At the end it disposes of the frame on the event
 * thread.
 */
package com.landetec;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.charts.PieChartFrame;
import com.as.common.ProductionRecord;
import com.as.common.messages.JobRecord;

import java.awt.Window;
import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.PiePlot;
import org.jfree.data.general.PieDataset;
import org.junit.Test;

/**
 * The worker pie chart: PieChartPrinter sums the job rates of the records per worker (store id),
 * skips store-less records and shows one slice per worker (needs a display).
 */
public class PieChartPrintTest {

    @Test
    public void workerChartSumsJobRatesPerWorker() throws Exception {
        ClientDataCache cache = company("Acme Garments", null);
        Hashtable<Long, JobRecord> workers = new Hashtable<Long, JobRecord>();
        for (long id = 1; id <= 2; id++) {
            JobRecord worker = new JobRecord();
            set(worker, "name", id == 1 ? "Ravi" : "Meena");
            workers.put(id, worker);
        }
        // Workers 1 and 2 are keyed by the same ids the records use as storeId, and their names
        // become the slice keys.
        cache.setWorkersById(workers);

        final Vector<ProductionRecord> records = new Vector<ProductionRecord>();
        // With stores 1, 2, 1, 0 and the rates below, worker 1 gets 2.50 + 1.50 = 4.00 and worker
        // 2 gets 4.00. The 9.00 record has store 0, so it adds no slice.
        long[] stores = {1, 2, 1, 0};
        String[] rates = {"2.50", "4.00", "1.50", "9.00"};
        for (int i = 0; i < stores.length; i++) {
            ProductionRecord record = new ProductionRecord();
            set(record, "storeId", stores[i]);
            set(record, "jobRate", new BigDecimal(rates[i]));
            records.add(record);
        }

        // invokeAndWait returns only after the chart window has been built and shown.
        SwingUtilities.invokeAndWait(() -> new PieChartPrinter().showSplitPieChartByLot(records, "Worker Chart"));

        PieChartFrame frame = null;
        // If several visible chart frames are open, the loop keeps the last one listed.
        for (Window w : Window.getWindows()) {
            if (w instanceof PieChartFrame && w.isVisible()) {
                frame = (PieChartFrame) w;
            }
        }
        assertNotNull("the chart window opens", frame);
        // The content pane is cast straight to ChartPanel, so the frame must hold the panel itself
        // as its content pane.
        PieDataset slices = ((PiePlot) ((ChartPanel) frame.getContentPane()).getChart().getPlot()).getDataset();
        assertEquals(2, slices.getItemCount());
        assertEquals(4.0, slices.getValue("Ravi").doubleValue(), 0.001);
        assertEquals(4.0, slices.getValue("Meena").doubleValue(), 0.001);
        final PieChartFrame shown = frame;
        // dispose runs on the event thread, since the frame is a Swing window.
        SwingUtilities.invokeAndWait(shown::dispose);
    }
}
