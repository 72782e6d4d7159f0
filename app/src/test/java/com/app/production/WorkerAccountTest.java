/*
 * Runs the Worker Account path from end to end. The menu leaf with node code 147 is triggered on
 * the event thread, and the JobCardMessage2 it writes to the wired output is read back. That same
 * message object is filled with one ledger entry and handed to DataService as the server's answer.
 * The report window is then looked up by title in the client cache, and the balance of its single
 * row is checked.
 */
package com.app.production;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.LedgerEntry;
import com.as.common.messages.JobCardMessage2;
import com.as.interfaces.cellRenderer.MenuNode;
import com.as.production.DataService;
import com.as.production.ProductionMenu;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Production Module > Reports > Worker Account: the leaf asks for the worker account (report key WA), and the
 * server's answer, handed to the production module's handler, opens the Worker Account Report listing its
 * entries with their running balance.
 */
public class WorkerAccountTest {

    @Test(timeout = 60000)
    public void workerAccountLeafListsTheAnsweredEntries() throws Exception {
        // wire must run before the leaf action, so the request the leaf sends lands in out, where
        // sent can find it.
        java.io.ByteArrayOutputStream out = wire();
        company("Acme Garments", null).getMenuState().initDateFormat();
        ClientDataCache.getInstance().putWindow(5002, DataService.getInstance());
        MenuNode leaf = new MenuNode("Worker Account");
        leaf.setNodeCode(147);
        SwingUtilities.invokeAndWait(() -> ProductionMenu.getInstance().onNodeAction(leaf));
        JobCardMessage2 reply = sent(out, JobCardMessage2.class);
        assertNotNull("the leaf asks for the worker account", reply);

        // With 25 in and nothing out or allowed, the only row's running balance is expected to be
        // 25.
        LedgerEntry entry = new LedgerEntry();
        set(entry, "itemId", 101L);
        set(entry, "inQuantity", new BigDecimal("25"));
        set(entry, "outQuantity", BigDecimal.ZERO);
        set(entry, "allowance", BigDecimal.ZERO);
        // The sent request is reused as the reply: the same entries go into both data and entries,
        // and accountType is set to WA, the report key the leaf asked for.
        Vector entries = new Vector();
        entries.add(entry);
        set(reply, "accountType", "WA");
        set(reply, "data", entries);
        set(reply, "entries", entries);
        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(reply));

        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) ClientDataCache.getInstance()
                .findComponent("Worker Account Report");
        assertNotNull("the report opens", window);
        Vector shown = window.getTable().getRows();
        assertEquals(1, shown.size());
        assertEquals(0, new BigDecimal("25").compareTo(((LedgerEntry) shown.elementAt(0)).getBalance()));
    }
}
