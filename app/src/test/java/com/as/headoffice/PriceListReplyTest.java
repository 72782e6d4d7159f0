/*
 * Checks the Price List flow for a head office login and its Block Part action. The cache holds
 * part NB at rate 50, and a GET_ITEM_SCHEMA reply offers the same part at 55. The opened report
 * must show the part number, the revised rate 55 and the difference of -5. Choosing Block Part on
 * the selected row must send a BLOCKED_PART RateUpdateRequest with item id 1. A BLOCKED_PART
 * UpdateMessage with response id 302 is then fed back, and its success message dialog is checked
 * and closed.
 */
package com.as.headoffice;

import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.GetRequestMessage;
import com.as.common.messages.Item;
import com.as.common.messages.RateUpdateRequest;
import com.as.common.messages.UpdateMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.junit.Test;

/**
 * HeadOffice > Data Input > Price List for a head office login (runs under a display): the server's item schema opens
 * the Price List with each part's number and its revised rate against the rate the login holds; the row's
 * right-click Block Part sends the part's item id as BLOCKED_PART and the stand-in's UpdateMessage of that key, 302, is shown.
 */
public class PriceListReplyTest {

    @Test(timeout = 30000)
    public void itemSchemaOpensThePriceListForTheHeadOffice() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        // The wire is set before anything else, so the block request sent later is among the
        // captured bytes that sent decodes.
        java.io.ByteArrayOutputStream out = wire();
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo headOffice = new BranchInfo();
        headOffice.setSettings(new CompanyInfo());
        // Marks the login as head office before configure, since the Price List is checked for a
        // head office login.
        PrintTestSupport.set(headOffice, "headOffice", true);
        cache.configure(headOffice);
        cache.getDateFormatter().initDateFormat();
        new Installer().restored();
        // The cached rate of 50 is the rate the login holds; the reply below revises it to 55.
        cache.getItems().add(part(1L, "NB", "50"));

        Vector items = new Vector();
        items.add(part(1L, "NB", "55"));
        GetRequestMessage reply = new GetRequestMessage();
        reply.setModuleName("HEADOFFICE");
        PrintTestSupport.set(reply, "requestKey", "GET_ITEM_SCHEMA");
        PrintTestSupport.set(reply, "items", items);

        Object[] cells = new Object[3];
        EventQueue.invokeAndWait(() -> {
            MainApp.getInstance().handleMessage(reply);
            AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) cache.getComponent("Price List");
            assertNotNull(window);
            // Column 2 is the part number, column 5 the revised rate and column 6 the difference.
            // Worked example: 50 held minus 55 revised gives -5.
            cells[0] = window.getTable().getDataSource().getValueAt(0, 2);
            cells[1] = window.getTable().getDataSource().getValueAt(0, 5);
            cells[2] = window.getTable().getDataSource().getValueAt(0, 6);
            // Row 0 is selected first so the popup's Block Part action acts on that part.
            window.getTable().getJTable().setRowSelectionInterval(0, 0);
            ((JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Block Part", window.getTable().getPopupMenu())).doClick();
            window.close();
        });
        assertEquals("NB", cells[0]);
        assertEquals(0, new BigDecimal("55").compareTo((BigDecimal) cells[1]));
        assertEquals(0, new BigDecimal("-5").compareTo((BigDecimal) cells[2]));

        // sent returns the RateUpdateRequest from the captured output; its items hold the blocked
        // part's item id, 1.
        RateUpdateRequest block = sent(out, RateUpdateRequest.class);
        assertEquals("BLOCKED_PART", PrintTestSupport.get(block, "requestType"));
        assertEquals(1L, ((Number) ((Vector) PrintTestSupport.get(block, "items")).get(0)).longValue());
        // The answer is built as an UpdateMessage keyed BLOCKED_PART with response id 302 and
        // originalClient true, which is the answer that leads to the success message.
        UpdateMessage answer = new UpdateMessage();
        answer.setModuleName("HEADOFFICE");
        PrintTestSupport.set(answer, "updateKey", "BLOCKED_PART");
        answer.setResponse_id(302);
        answer.setOriginalClient(true);
        // The answer shows a message dialog, so it is queued with invokeLater; shownMessageDialog
        // then waits for the dialog to appear, and the test reads and disposes it.
        EventQueue.invokeLater(() -> MainApp.getInstance().handleMessage(answer));
        JDialog dialog = shownMessageDialog();
        assertNotNull(dialog);
        // The first component in the dialog's content pane is the JOptionPane, whose message holds
        // the text shown.
        String text = String.valueOf(((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage());
        assertTrue(text, text.contains("Blocked Part successfully"));
        EventQueue.invokeAndWait(dialog::dispose);
    }

    /**
     * Builds an item whose item id and part id are the same value, with the given part number and
     * rate.
     */
    private static Item part(long id, String partNo, String rate) throws Exception {
        Item item = new Item();
        item.setItemId(id);
        PrintTestSupport.set(item, "partId", id);
        PrintTestSupport.set(item, "partNo", partNo);
        PrintTestSupport.set(item, "rate", new BigDecimal(rate));
        return item;
    }
}
