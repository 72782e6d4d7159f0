/*
 * Exercises the Item In Production report opened by an "IP" CostSheetMessage. openReport registers
 * Cotton Yarn (id 7) through an ItemRecord and builds one ProductionRecord of lot L-12 per
 * quantity given. It hands the reply to DataService on the event thread and looks the window up by
 * its title. The tests check the shown rows, the Consolidate action, repeated consolidation, a
 * refresh that sends a new request, and the Send SMS menu action. The last two call wire first and
 * read the outgoing message back with sent.
 */
package com.app.production;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.ProductionRecord;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.OrderSlipMessage;
import com.as.common.messages.SmsRequest;
import com.as.production.DataService;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The item in production job: the server's "IP" reply, handed to the production module's handler,
 * opens the "Item In Production Report" and fills it through ProductionLotReport (a lot in the store,
 * outside any batch, shows as "Store" / "Finished Stock"); its Consolidate check box merges the rows
 * of one item, lot and day into one holding their quantities.
 */
public class ItemInProductionReplyTest {

    @Test
    public void replyFillsTheItemInProductionReport() throws Exception {
        // The single row has no department or batch set, and the report shows it as the Store's
        // finished stock.
        AsuiReportPanelTopComponent window = openReport(new Date(), "12");
        Vector shown = window.getTable().getRows();
        assertEquals(1, shown.size());
        ProductionRecord row = (ProductionRecord) shown.elementAt(0);
        assertEquals("Store", row.getDepartmentName());
        assertEquals("Finished Stock", row.getBatchName());
        assertEquals("L-12", row.getLotName());
    }

    @Test
    public void consolidateMergesTheRowsOfOneLot() throws Exception {
        // Two rows of the same item, lot and day, with quantities 12 and 8, start as two table
        // rows.
        AsuiReportPanelTopComponent window = openReport(new Date(), "12", "8");
        assertEquals(2, window.getTable().getRows().size());

        // Clicking the action button turns Consolidate on, and the two rows merge into one of 12 +
        // 8 = 20.
        SwingUtilities.invokeAndWait(() -> window.getActionButton().doClick());

        Vector shown = window.getTable().getRows();
        assertEquals(1, shown.size());
        // compareTo is used instead of equals because BigDecimal.equals also compares scale.
        assertEquals(0, new BigDecimal("20").compareTo(((ProductionRecord) shown.elementAt(0)).getQuantity()));
    }

    @Test
    public void consolidatingTwiceKeepsTheLotsQuantity() throws Exception {
        AsuiReportPanelTopComponent window = openReport(new Date(), "12", "8");

        // onToggle(true) is called twice with no toggle off between the calls. The already-merged
        // row must not be summed again, so the quantity stays 20 instead of growing.
        SwingUtilities.invokeAndWait(() -> window.getTable().getDataSource().onToggle(true));
        SwingUtilities.invokeAndWait(() -> window.getTable().getDataSource().onToggle(true));

        Vector shown = window.getTable().getRows();
        assertEquals(1, shown.size());
        assertEquals(0, new BigDecimal("20").compareTo(((ProductionRecord) shown.elementAt(0)).getQuantity()));
    }

    @Test(timeout = 60000)
    public void refreshAsksAgainForTheReportsItem() throws Exception {
        java.io.ByteArrayOutputStream out = wire();
        AsuiReportPanelTopComponent window = openReport(new Date(), "12");
        // A second IP reply, this time carrying itemId 7, gives the report the item to ask for.
        // Its rows are copied into a new Vector, so the reply does not share the table's own
        // vector.
        CostSheetMessage reply = new CostSheetMessage();
        reply.setModuleName("PRD");
        reply.setRequestType("IP");
        reply.setRows(new Vector(window.getTable().getRows()));
        reply.setUserId(-1L);
        reply.setCostCentreId(-1L);
        reply.setNotes("");
        set(reply, "itemId", 7L);
        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(reply));

        // Turning Consolidate off makes the report ask the server again, and the CostSheetMessage
        // read back must name item 7.
        SwingUtilities.invokeAndWait(() -> window.getTable().getDataSource().onToggle(false));

        assertEquals(7L, sent(out, CostSheetMessage.class).getItemId());
    }

    /** Send SMS on a lot's row texts its worker's mobile through the client's SMS request. */
    @Test(timeout = 60000)
    public void sendSmsTextsTheWorkersMobile() throws Exception {
        java.io.ByteArrayOutputStream out = wire();
        AsuiReportPanelTopComponent window = openReport(new Date(), "12");
        set(ClientDataCache.getInstance().getSession(), "sendSms", true);
        set(ClientDataCache.getInstance().getSession(), "smsBalance", 500);
        // With the session set to allow SMS and holding a balance of 500, worker 5 (Ravi) is
        // placed in the order slips cache. The row's workerId 5 then resolves to his phone.
        OrderSlipMessage worker = new OrderSlipMessage();
        worker.setId(5L);
        worker.setName("Ravi");
        set(worker, "phone", "9800000001");
        ClientDataCache.getInstance().getOrderSlipsById().put(5L, worker);
        ProductionRecord lot = (ProductionRecord) window.getTable().getRows().get(0);
        lot.setWorkerId(5);
        lot.setLotNo("12");
        lot.setBatchNo("1");
        // menuActions is read from the data source and called directly, so no popup is shown. The
        // event's source is a new JMenuItem labelled "Send SMS".
        ActionListener menu = (ActionListener) get(window.getTable().getDataSource(), "menuActions");

        SwingUtilities.invokeAndWait(() -> {
            // Row 0 is selected first, because the action works on the selected lot.
            window.getTable().getTable().setRowSelectionInterval(0, 0);
            menu.actionPerformed(new ActionEvent(new JMenuItem("Send SMS"), ActionEvent.ACTION_PERFORMED, "Send SMS"));
        });

        SmsRequest sms = sent(out, SmsRequest.class);
        assertNotNull("the SMS is sent", sms);
        // The recipients list holds only the worker's number.
        assertEquals(new Vector(java.util.List.of("9800000001")), get(sms, "recipients"));
    }

    /** The report opened by an IP reply of a row of lot L-12 of Cotton Yarn per quantity, all issued on that day. */
    private AsuiReportPanelTopComponent openReport(Date day, String... quantities) throws Exception {
        company("Acme Garments", null);
        ClientDataCache.getInstance().putWindow(5002, DataService.getInstance());
        ItemRecord item = new ItemRecord();
        item.setName("Cotton Yarn");
        set(item, "id", 7L);
        set(item, "costSheetId", 7L);
        item.setModuleName("PRD");
        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(item));

        Vector rows = new Vector();
        // One row is built per quantity argument, all for item 7, lot L-12 and the same day, so
        // they fall into one consolidation group.
        for (String qty : quantities) {
            ProductionRecord lot = new ProductionRecord();
            lot.setItemId(7L);
            lot.setLotName("L-12");
            lot.setIssuedOn(day);
            lot.setQuantity(new BigDecimal(qty));
            rows.add(lot);
        }
        CostSheetMessage reply = new CostSheetMessage();
        reply.setModuleName("PRD");
        reply.setRequestType("IP");
        reply.setRows(rows);
        reply.setUserId(-1L);
        reply.setCostCentreId(-1L);
        reply.setNotes("");

        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(reply));

        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) ClientDataCache.getInstance()
                .findComponent("Item In Production Report");
        assertNotNull("the report opens", window);
        return window;
    }
}
