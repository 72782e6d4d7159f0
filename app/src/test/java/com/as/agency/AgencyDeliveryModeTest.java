/*
 * Opens an Agency Register report window from a hand-built reply with one entry, selects that row
 * and clicks Modify Delivery Mode in the table's popup menu. Because that click opens a modal
 * dialog, it is queued with invokeLater, and the test thread polls until the dialog shows. It then
 * types part of a transport name, presses Enter through the field's key listeners, fills in a GR
 * number and saves. The captured request must carry the register's modify type, the full transport
 * name and one item.
 */
package com.as.agency;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.AgencyEntry;
import com.as.common.messages.DeliveryModeRequest;
import com.as.common.messages.Form;
import com.as.common.messages.LedgerReportResponse;
import com.as.common.messages.TransactionMessage;
import com.as.report.PrintTestSupport;

import java.awt.Component;
import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JMenuItem;

import org.junit.Test;

/**
 * Agency > Reports > Agency Register, a row's right-click Modify Delivery Mode: the mode is one of the company's
 * transports, and Save sends it with the row for the register's delivery mode (runs under a display).
 */
public class AgencyDeliveryModeTest {

    @Test(timeout = 60000)
    public void saveSendsTheTransportForTheRow() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = PrintTestSupport.company("Acme Traders", null);
        cache.getDateFormatter().initDateFormat();
        new Installer().restored();
        Form transport = new Form();
        set(transport, "id", 1L);
        set(transport, "transportName", "Verma Transport");
        // The Form holding the transport name goes into getStockGroups; the typed prefix Ver has
        // to match Verma Transport from this list.
        cache.getStockGroups().add(transport);
        // The output is captured before the dialog is opened, so the save request lands in out.
        ByteArrayOutputStream out = PrintTestSupport.wire();

        AgencyEntry entry = new AgencyEntry();
        set(entry, "saleNumber", 1L);
        set(entry, "details", new TransactionMessage());
        LedgerReportResponse reply = new LedgerReportResponse();
        set(reply, "reportKey", "Agency_Register");
        set(reply, "fromDate", java.sql.Date.valueOf("2026-12-01"));
        set(reply, "toDate", java.sql.Date.valueOf("2026-12-31"));
        set(reply, "rows", new Vector(java.util.List.of(entry)));
        final AsuiReportPanelTopComponent shown = new AsuiReportPanelTopComponent();
        // The window gets its report type, is opened and receives the reply in a single
        // event-thread task.
        EventQueue.invokeAndWait(() -> {
            shown.setReportType("Agency Register");
            shown.open();
            shown.setResponse(reply);
        });
        // the popup's Modify Delivery Mode opens the (modal) dialog for the selected row
        EventQueue.invokeAndWait(() -> shown.getTable().getTable().setRowSelectionInterval(0, 0));
        // invokeLater, not invokeAndWait: the click opens a modal dialog that blocks until it is
        // closed, which would block the test thread as well.
        EventQueue.invokeLater(() -> {
            for (Component item : shown.getTable().getPopupMenu().getComponents()) {
                // Items are matched by their label text, and every item with that label is
                // clicked.
                if (item instanceof JMenuItem && "Modify Delivery Mode".equals(((JMenuItem) item).getText())) {
                    ((JMenuItem) item).doClick();
                }
            }
        });
        final DeliveryModeDialog dialog = DeliveryModeDialog.getInstance();
        // Polls every 100 ms until the dialog is on screen; if it never shows, the 60000 ms
        // timeout ends the test.
        while (!dialog.isShowing()) {
            Thread.sleep(100);
        }
        EventQueue.invokeAndWait(() -> {
            // typed as a user does: the lookup offers the transport by its name, Enter takes it
            dialog.modeField.setText("Ver");
            // Each key listener receives a synthetic KEY_PRESSED Enter event, so the lookup takes
            // its match for Ver without real keyboard input.
            for (java.awt.event.KeyListener l : dialog.modeField.getKeyListeners()) {
                l.keyPressed(new java.awt.event.KeyEvent(dialog.modeField, java.awt.event.KeyEvent.KEY_PRESSED, 0L, 0, java.awt.event.KeyEvent.VK_ENTER, '\n'));
            }
            dialog.grNoField.setText("GR-11");
            // save runs while the modal dialog is still showing, and the report window is closed
            // in the same task.
            dialog.save();
            shown.close();
        });
        DeliveryModeRequest sent = PrintTestSupport.sent(out, DeliveryModeRequest.class);
        assertNotNull(sent);
        // modifyType, mode and items are private fields read by name; items must hold one element,
        // the one selected row.
        assertEquals("DMode_Agency", PrintTestSupport.get(sent, "modifyType"));
        assertEquals("Verma Transport", PrintTestSupport.get(sent, "mode"));
        assertEquals(1, ((Vector) PrintTestSupport.get(sent, "items")).size());
    }
}
