/*
 * Builds a production "IR" JobCardMessage2 reply that carries one slip row and hands it to
 * DataService's handler on the Swing event thread. It then finds the opened report window through
 * ClientDataCache and checks the window's data source class, rows, title and print choices. Window
 * id 5002 is mapped to the DataService instance before the reply is handled. printChoice walks the
 * window's component tree to find the combo box that lists the print kinds.
 */
package com.app.production;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.SlipEntry;
import com.as.common.messages.JobCardMessage2;
import com.as.production.DataService;

import java.awt.Component;
import java.awt.Container;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The issue register job: the server's "IR" reply, handed to the production module's handler,
 * opens the "Issue Register Report", whose BatchSlipPanel takes the reply's slip rows and titles
 * them by the slip code and offers its print kinds.
 */
public class IssueRegisterReplyTest {

    @Test
    public void issueRegisterReplyFillsTheBatchSlipReport() throws Exception {
        company("Acme Garments", null);
        ClientDataCache.getInstance().putWindow(5002, DataService.getInstance());
        SlipEntry slip = new SlipEntry();
        set(slip, "qty", new BigDecimal("4"));
        Vector rows = new Vector();
        rows.add(slip);
        JobCardMessage2 reply = new JobCardMessage2();
        reply.setModuleName("PRD");
        set(reply, "requestType", "IR");
        set(reply, "slipCode", "IR");
        set(reply, "batchIds", "7");
        set(reply, "fromDate", new Date());
        set(reply, "toDate", new Date());
        set(reply, "data", rows);

        // invokeAndWait runs the handler on the event thread and blocks until it returns, so the
        // window already exists when findComponent looks it up.
        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(reply));

        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) ClientDataCache.getInstance()
                .findComponent("IssueRegisterReportClass");
        assertNotNull("the report opens", window);
        assertEquals(BatchSlipPanel.class, window.getTable().getDataSource().getClass());
        Vector shown = window.getTable().getRows();
        assertEquals(1, shown.size());
        // assertSame shows that the table holds the reply's own SlipEntry object, not one built
        // from it.
        assertSame(slip, shown.elementAt(0));
        // Only the title's prefix is compared, because after "from : " the title carries fromDate,
        // which is new Date() and so differs on each run.
        assertTrue(window.getTable().getDataSource().getReportTitle().startsWith("Issue details of 7 from : "));
        // its print kinds (BatchSlipPanel.getReportTypes) are offered beside the table's buttons
        JComboBox kinds = printChoice(window.getTable());
        assertNotNull("the register offers its prints", kinds);
        // The last entry is checked because the first entry is always "Print Summary", the marker
        // printChoice matches on.
        assertEquals("Date Wise Lot Consolidation", kinds.getItemAt(kinds.getItemCount() - 1));
    }

    /**
     * Depth-first search in component order that returns the first match or null. A JComboBox
     * matches only if it is non-empty and its first item is "Print Summary".
     */
    private static JComboBox printChoice(Container container) {
        for (Component c : container.getComponents()) {
            // Each child is either a matching combo or the result of recursing into it. A
            // non-matching JComboBox is also a Container, so it is descended into too. Any other
            // component gives null.
            JComboBox found = c instanceof JComboBox && ((JComboBox) c).getItemCount() > 0
                    && "Print Summary".equals(((JComboBox) c).getItemAt(0)) ? (JComboBox) c
                    : c instanceof Container ? printChoice((Container) c) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
