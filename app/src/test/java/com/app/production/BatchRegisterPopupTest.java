/*
 * Each test captures the outgoing stream, sets up the company and registers DataService as window
 * 5002. It builds one batch with status "A" and a date, and registerShowing passes a BR reply
 * holding that batch through DataService so the batch register shows it. The popup item is looked
 * up by its label in the batch table's popup menu through MenuRegistry, row 0 is selected and the
 * item is clicked on the event thread. The request that action writes is then read back from the
 * stream by its message type.
 */
package com.app.production;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MenuRegistry;
import com.as.common.BatchItem;
import com.as.common.messages.ActionMessage;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.LotMessage;
import com.as.common.messages.OrderSlipMessage;
import com.as.common.messages.SmsRequest;
import com.as.production.BatchRegisterTopComponent;
import com.as.production.DataService;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.Date;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The batch register's popup (menu 150): Supply Information of the selected batch asks the
 * server for its supply records with the batch's id (needs a display).
 */
public class BatchRegisterPopupTest {

    @Test(timeout = 60000)
    public void supplyInformationAsksForTheSelectedBatch() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ByteArrayOutputStream out = wire();
        company("Acme Garments", null);
        ClientDataCache.getInstance().putWindow(5002, DataService.getInstance());
        // A worker id of 0 links the batch to no worker entry.
        BatchItem batch = new BatchItem();
        batch.setWorkerId(0L);
        set(batch, "id", 1L);
        set(batch, "status", "A");
        set(batch, "date", new Date());
        BatchRegisterPanel panel = registerShowing(batch);
        JMenuItem supply = (JMenuItem) MenuRegistry.getInstance().getMenuItem("Supply Information",
                panel.batchTablePanel.getPopupMenu());
        assertNotNull("the popup offers Supply Information", supply);
        SwingUtilities.invokeAndWait(() -> {
            // The row is selected in the same event-thread task as the click, so the action sees
            // batch 1 as selected.
            panel.batchTablePanel.getTable().setRowSelectionInterval(0, 0);
            supply.doClick();
        });

        ActionMessage request = sent(out, ActionMessage.class);
        assertNotNull("the request is sent", request);
        assertEquals("SI", get(request, "command"));
        // The batch id set by reflection above is expected back unchanged as the request's
        // batchId.
        assertEquals(1L, get(request, "batchId"));
    }

    /** Modify Delivery Mode on the selected batch: the mode typed is sent for that batch's detail id. */
    @Test(timeout = 60000)
    public void modifyDeliveryModeSendsTheSelectedBatch() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ByteArrayOutputStream out = wire();
        company("Acme Garments", null);
        ClientDataCache.getInstance().putWindow(5002, DataService.getInstance());
        BatchItem batch = new BatchItem();
        batch.setWorkerId(0L);
        set(batch, "id", 1L);
        set(batch, "detailId", 11L);
        set(batch, "status", "A");
        set(batch, "date", new Date());
        BatchRegisterPanel panel = registerShowing(batch);
        JMenuItem mode = (JMenuItem) MenuRegistry.getInstance().getMenuItem("Modify Delivery Mode",
                panel.batchTablePanel.getPopupMenu());
        assertNotNull("the popup offers Modify Delivery Mode", mode);
        SwingUtilities.invokeAndWait(() -> panel.batchTablePanel.getTable().setRowSelectionInterval(0, 0));
        // The action opens a modal input dialog, and doClick does not return until that dialog
        // closes. invokeAndWait would leave the test thread waiting on a dialog only it can
        // answer.
        SwingUtilities.invokeLater(mode::doClick);

        JDialog prompt = shownMessageDialog();
        assertNotNull("the mode is asked", prompt);
        // A dialog built from a JOptionPane holds that pane as the first child of its content
        // pane.
        JOptionPane answer = (JOptionPane) prompt.getContentPane().getComponent(0);
        SwingUtilities.invokeAndWait(() -> {
            // Setting the input and then the value closes the option dialog as if "By Hand" had
            // been typed and OK pressed.
            answer.setInputValue("By Hand");
            answer.setValue(JOptionPane.OK_OPTION);
        });
        // An empty task queued behind the dialog's close runs only after the events before it, so
        // the action's follow-up work has run before the stream is read.
        SwingUtilities.invokeAndWait(() -> { });

        LotMessage request = sent(out, LotMessage.class);
        assertNotNull("the mode is sent", request);
        assertEquals("DMode", request.getMsg_key());
        // The vector holds only the selected batch's detail id, 11.
        assertEquals(new Vector(java.util.List.of(11L)), get(request, "lotIds"));
    }

    /** Send SMS on the selected batch texts its worker's mobile through the client's SMS request. */
    @Test(timeout = 60000)
    public void sendSmsTextsTheWorkersMobile() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ByteArrayOutputStream out = wire();
        company("Acme Garments", null);
        ClientDataCache.getInstance().putWindow(5002, DataService.getInstance());
        set(ClientDataCache.getInstance().getSession(), "sendSms", true);
        set(ClientDataCache.getInstance().getSession(), "smsBalance", 500);
        OrderSlipMessage worker = new OrderSlipMessage();
        worker.setId(6L);
        worker.setName("Ravi");
        set(worker, "phone", "9800000002");
        // A fresh table means worker 6 is the only worker the cache knows.
        ClientDataCache.getInstance().setWorkersById(new java.util.Hashtable());
        ClientDataCache.getInstance().getWorkersById().put(6L, worker);
        BatchItem batch = new BatchItem();
        // The worker id links the batch to the worker entry put in the cache under 6.
        batch.setWorkerId(6L);
        set(batch, "id", 1L);
        set(batch, "status", "A");
        set(batch, "date", new Date());
        BatchRegisterPanel panel = registerShowing(batch);
        JMenuItem sms = (JMenuItem) MenuRegistry.getInstance().getMenuItem("Send SMS",
                panel.batchTablePanel.getPopupMenu());
        assertNotNull("the popup offers Send SMS", sms);
        SwingUtilities.invokeAndWait(() -> {
            panel.batchTablePanel.getTable().setRowSelectionInterval(0, 0);
            sms.doClick();
        });

        SmsRequest request = sent(out, SmsRequest.class);
        assertNotNull("the SMS is sent", request);
        // The recipients are exactly the phone set on worker 6, one entry.
        assertEquals(new Vector(java.util.List.of("9800000002")), get(request, "recipients"));
    }

    /** The batch register after the server's register reply of this one batch. */
    private static BatchRegisterPanel registerShowing(BatchItem batch) throws Exception {
        Vector<BatchItem> rows = new Vector<BatchItem>();
        rows.add(batch);
        CostSheetMessage reply = new CostSheetMessage();
        reply.setModuleName("PRD");
        // "BR" is the request type that the production handler treats as the batch register reply.
        reply.setRequestType("BR");
        set(reply, "data", rows);
        // The register window is opened and filled on the event thread before findInstance is
        // called.
        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(reply));
        return BatchRegisterTopComponent.findInstance().getPanel();
    }
}
