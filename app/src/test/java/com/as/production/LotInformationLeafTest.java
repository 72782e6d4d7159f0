/*
 * Tests the Lot Information leaf end to end. Firing the leaf writes a request into a captured
 * stream, and the test decodes the last DateMessage from it. It puts one lot into that same
 * message and hands it back to DataService as the server's answer. The test then looks up the
 * report window by title in the client cache and expects one row. wire() runs before the leaf
 * fires so that the request lands in the stream it returns.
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
import com.as.common.LotRow;
import com.as.common.messages.DateMessage;
import com.as.interfaces.cellRenderer.MenuNode;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Production Module > Reports > Lot Information: the leaf asks the server for the lots (DateMessage PRD
 * LInfoD), and the answer to that request, handed to the production module's handler, opens the
 * "Lot Information Report" with them (needs a display).
 */
public class LotInformationLeafTest {

    @Test(timeout = 60000)
    public void leafAsksForTheLotsAndTheReplyListsThem() throws Exception {
        // Points the client at the local host and at a fresh temporary user directory.
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ByteArrayOutputStream out = wire();
        company("Acme Garments", null);
        // DataService is registered as the window for 5002, the parent code that the leaf carries.
        ClientDataCache.getInstance().putWindow(5002, DataService.getInstance());
        MenuNode leaf = new MenuNode("Lot Information");
        leaf.setNodeCode(145);
        leaf.setParentCode(5002);

        SwingUtilities.invokeAndWait(() -> ProductionMenu.getInstance().onNodeAction(leaf));

        // sent() returns the last DateMessage decoded from the stream, or null when none was
        // written.
        DateMessage request = sent(out, DateMessage.class);
        assertNotNull("the leaf sends the lot request", request);
        assertEquals("LInfoD", request.getInfoType());
        LotRow lot = new LotRow();
        set(lot, "lotId", 1L);
        set(lot, "lotNo", 1L);
        set(lot, "lotName", "L-1");
        // The captured request itself becomes the answer, with one LotRow (id 1, number 1, name
        // L-1), so the report should show exactly one row.
        Vector lots = new Vector();
        lots.add(lot);
        set(request, "lots", lots);

        // invokeAndWait returns only after the handler has run, so the window lookup below already
        // sees its result.
        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(request));

        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) ClientDataCache.getInstance()
                .findComponent("Lot Information Report");
        assertNotNull("the reply opens the report", window);
        assertEquals(1, window.getTable().getRows().size());
    }
}
