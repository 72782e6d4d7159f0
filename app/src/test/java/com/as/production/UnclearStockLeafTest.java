/*
 * Tests the Unclear Stock leaf in the same way. Firing the leaf writes a CostSheetMessage into the
 * captured stream, and the test checks that its request type is UNCLEAR_STOCK. It then puts one
 * lot into that same message and hands it to DataService as the answer. The "Unclear Stock Report"
 * window is looked up by title and must hold one row. Both the stream capture and the window
 * registration for 5002 are set up before the leaf fires.
 */
package com.as.production;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.Lot;
import com.as.common.messages.CostSheetMessage;
import com.as.interfaces.cellRenderer.MenuNode;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Production Module > Reports > Unclear Stock: the leaf asks the server for the report (CostSheetMessage
 * PRD UNCLEAR_STOCK), and the server's answer to that request, handed to the production module's
 * handler, opens the "Unclear Stock Report" with its lots (needs a display).
 */
public class UnclearStockLeafTest {

    @Test(timeout = 60000)
    public void leafAsksForTheReportAndTheReplyOpensIt() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        // The stream must be captured before the leaf action, or the request is not in it.
        ByteArrayOutputStream out = wire();
        company("Acme Garments", null);
        ClientDataCache.getInstance().putWindow(5002, DataService.getInstance());
        MenuNode leaf = new MenuNode("Unclear Stock");
        // Node code 317 under parent 5002 is what the leaf carries into onNodeAction.
        leaf.setNodeCode(317);
        leaf.setParentCode(5002);

        SwingUtilities.invokeAndWait(() -> ProductionMenu.getInstance().onNodeAction(leaf));

        // The last CostSheetMessage decoded from the stream, or null when none was written.
        CostSheetMessage request = sent(out, CostSheetMessage.class);
        assertNotNull("the leaf sends the report request", request);
        assertEquals("UNCLEAR_STOCK", request.getRequestType());
        // One lot, id 4, with 40 in and a balance of 40.
        Lot lot = new Lot();
        set(lot, "lotId", 4L);
        set(lot, "qtyIn", new BigDecimal("40"));
        set(lot, "balanceQty", new BigDecimal("40"));
        Vector lots = new Vector();
        lots.add(lot);
        set(request, "lots", lots);
        // The same one-lot vector is placed both in the private lots field and in the rows, so one
        // report row is expected.
        request.setRows(lots);

        // invokeAndWait returns after the handler has run, so the lookup below sees any window it
        // opened.
        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(request));

        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) ClientDataCache.getInstance()
                .findComponent("Unclear Stock Report");
        assertNotNull("the reply opens the report", window);
        assertEquals(1, window.getTable().getRows().size());
    }
}
