/*
 * Opens the KOT Report through the restaurant tree provider, as a click on its node does, then
 * reads back the request the client wrote by decoding the captured stream. That same
 * ServiceMessage, given two order lines as its data, is fed to the restaurant handler as the
 * reply. The test then finds the opened report in the top-component registry and checks its table.
 * The file's own wire helper points the connection manager's channel at a byte stream, and all
 * decoding reads from that buffer.
 */
package com.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.Message;
import com.as.common.MessageBundle;
import com.as.common.OrderLine;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ServiceMessage;
import com.as.conn.handlers.Decoder;
import com.as.interfaces.cellRenderer.MenuNode;
import com.garvira.conn.ConnectionManager;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Vector;

import org.junit.Test;
import org.openide.windows.TopComponent;

/**
 * The "KOT Report" tree node (login "O") sends today's REST_SERVICE_DATA request; its reply, as
 * the server sends the request back with the kitchen order lines, fills the KOT report's table
 * (runs under a display).
 */
public class KotReportTest {

    @Test(timeout = 60000)
    public void kotNodeReplyFillsTheReport() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        ByteArrayOutputStream out = wire();
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("ALL");
        cache.configure(branch);
        // The login id sits in the cache's private batchBuffer, reached here through reflection.
        Field buffer = ClientDataCache.class.getDeclaredField("batchBuffer");
        buffer.setAccessible(true);
        ((com.as.common.BatchBuffer) buffer.get(cache)).setLoginId("O");
        cache.putWindow(5011, RestaurantMessageHandler.getInstance());

        // The node carries parent code 5011, the code the handler is registered under above, and
        // node code 204.
        MenuNode node = new MenuNode("KOT Report");
        node.setParentCode(5011);
        node.setNodeCode(204);
        EventQueue.invokeAndWait(() -> RestaurantTreeProvider.getInstance().onNodeAction(node));

        ServiceMessage sent = null;
        // Decodes every bundle written so far and keeps the last ServiceMessage whose service type
        // is REST_SERVICE_DATA. Only each bundle's first message is examined.
        byte[] bytes = out.toByteArray();
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            Object m = bundle.getMessages().get(0);
            if (m instanceof ServiceMessage && "REST_SERVICE_DATA".equals(((ServiceMessage) m).getServiceType())) {
                sent = (ServiceMessage) m;
            }
        }
        assertNotNull(sent);
        assertEquals("REST", sent.getModuleName());

        Vector lines = new Vector();
        lines.add(line("40.00"));
        lines.add(line("60.00"));
        // Turning the sent request into the reply keeps the module and service type the client
        // chose, with the lines added as its data.
        sent.setData(lines);
        final ServiceMessage reply = sent;
        EventQueue.invokeAndWait(() -> RestaurantMessageHandler.getInstance().handleMessage((Message) reply));

        AsuiReportPanelTopComponent report = null;
        for (TopComponent tc : TopComponent.getRegistry().getOpened()) {
            if (tc instanceof AsuiReportPanelTopComponent && "KOT Report".equals(((AsuiReportPanelTopComponent) tc).getReportType())) {
                report = (AsuiReportPanelTopComponent) tc;
            }
        }
        assertNotNull(report);
        try {
            // Two lines in, two model rows. Row 1 must be the 60.00 line, so the reply's order is
            // kept. BigDecimal.equals also compares scale, so the amount must come back as 60.00.
            assertEquals(2, report.getTable().getTable().getModel().getRowCount());
            assertEquals(new BigDecimal("60.00"), ((OrderLine) report.getTable().getRows().get(1)).getAmount());
        } finally {
            final AsuiReportPanelTopComponent opened = report;
            EventQueue.invokeAndWait(() -> opened.close());
        }
    }

    private static OrderLine line(String amount) {
        OrderLine line = new OrderLine();
        line.setAmount(new BigDecimal(amount));
        line.setRate(new BigDecimal(amount));
        line.setQuantity(BigDecimal.ONE);
        line.setStatus("N");
        return line;
    }

    /** What the client writes to the server lands in the returned stream. */
    private static ByteArrayOutputStream wire() throws Exception {
        // Replaces the output stream on the connection manager singleton's private channel, so
        // every later write by the client goes to the returned buffer.
        Field channel = ConnectionManager.class.getDeclaredField("channel");
        channel.setAccessible(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((com.as.conn.handlers.Connection) channel.get(ConnectionManager.getInstance())).setOutputStream(out);
        return out;
    }
}
