/*
 * Each test registers the production module under 5002, builds one ProductionEntry and wraps it in
 * a CostSheetMessage with request type WP and a from and to date of today. It hands the message to
 * DataService.handleMessage on the event thread and then finds the Work Production window in the
 * client cache. The first test leaves the machine and pay quantity unset and checks the defaults
 * the report applies. The second sets a job rate and a pay quantity but no rate quantity and
 * checks the amount column.
 */
package com.app.production;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.ProductionEntry;
import com.as.common.messages.CostSheetMessage;
import com.as.production.DataService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The worker production job: the server's "WP" reply, handed to the production module's handler,
 * opens the "Work Production" report and fills it through ProductionConsolidateTable (a row without
 * machine goes to the "Store"; a missing pay quantity counts as zero).
 */
public class WorkProductionReplyTest {

    @Test
    public void replyFillsTheWorkProductionReport() throws Exception {
        company("Acme Garments", null);
        ClientDataCache.getInstance().putWindow(5002, DataService.getInstance());
        ProductionEntry row = new ProductionEntry();
        set(row, "name", "Ravi");
        // Only the production quantity is set, so both defaults the report applies to a sparse row
        // come into play.
        row.setProductionQty(new BigDecimal("40"));
        Vector rows = new Vector();
        rows.add(row);
        CostSheetMessage reply = new CostSheetMessage();
        reply.setModuleName("PRD");
        reply.setRequestType("WP");
        // Both dates are java.sql.Date values for the current moment, converted from
        // java.util.Date through getTime.
        reply.setFromDate(new java.sql.Date(new Date().getTime()));
        reply.setToDate(new java.sql.Date(new Date().getTime()));
        reply.setEntries(rows);

        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(reply));

        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) ClientDataCache.getInstance()
                .findComponent("Work Production");
        assertNotNull("the report opens", window);
        Vector shown = window.getTable().getRows();
        assertEquals(1, shown.size());
        ProductionEntry line = (ProductionEntry) shown.elementAt(0);
        // The row without a machine is expected under "Store", and its unset pay quantity is
        // expected to read as zero; compareTo ignores the scale of the zero.
        assertEquals("Store", line.getStore());
        assertEquals(0, BigDecimal.ZERO.compareTo(line.getPayQty()));
    }

    @Test
    public void rowWithoutRateQtyShowsZeroAmount() throws Exception {
        company("Acme Garments", null);
        ClientDataCache.getInstance().putWindow(5002, DataService.getInstance());
        ProductionEntry row = new ProductionEntry();
        set(row, "name", "Ravi");
        set(row, "jobRate", new BigDecimal("12.50"));
        // With a rate of 12.50 and a pay quantity of 40 but no rate quantity, the amount is
        // expected to be zero rather than 12.50 × 40 = 500.
        row.setPayQty(new BigDecimal("40"));
        Vector rows = new Vector();
        rows.add(row);
        CostSheetMessage reply = new CostSheetMessage();
        reply.setModuleName("PRD");
        reply.setRequestType("WP");
        reply.setFromDate(new java.sql.Date(new Date().getTime()));
        reply.setToDate(new java.sql.Date(new Date().getTime()));
        reply.setEntries(rows);

        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(reply));

        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) ClientDataCache.getInstance()
                .findComponent("Work Production");
        // Column 15 of the data source holds the amount as a BigDecimal; comparing it with
        // compareTo accepts a zero of any scale.
        Object amount = window.getTable().getDataSource().getValueAt(0, 15);
        assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) amount));
    }
}
