/*
 * Drives the Order Report menu leaf from click to filled report. A menu node action opens the
 * period dialog, and the test fills its dates and order type on the event thread and submits
 * through the dialog controller. It then reads the outgoing request back from the captured wire
 * and builds a reply that carries the sent period and one order row. That reply is handed to
 * window 5001's handleMessage, and the test checks that the report component exists, is opened and
 * holds that single row.
 */
package com.as.finance;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.ReportDialog;
import com.as.common.OrderItem;
import com.as.common.messages.AttribRelRequest;
import com.as.interfaces.cellRenderer.MenuNode;
import com.as.report.PrintTestSupport;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Finance > Reports > Order Report (needs a display): the leaf opens the first commit's "OrderReport" period dialog
 * (order type, ledger), whose Submit asks SOM for sale orders; the answer, opened by ResponseDispatcher before it is
 * handed the reply, shows its order rows in "Order Report".
 */
public class OrderReportLeafTest {

    @Test(timeout = 60000)
    public void saleOrdersAskedThroughTheDialogFillTheReport() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        // Taken before Submit, so the request that Submit writes can be read back from this stream
        // by sent(...) further down.
        ByteArrayOutputStream wire = PrintTestSupport.wire();

        MenuNode leaf = new MenuNode("Order Report");
        leaf.setNodeCode(1);
        SwingUtilities.invokeAndWait(() -> FinanceMenu.getInstance().onNodeAction(leaf));
        // shownWindow returns a displayed window of that class, or null when there is none, which
        // the next assert turns into a clear failure.
        ReportDialog dialog = PrintTestSupport.shownWindow(ReportDialog.class);
        assertNotNull("the period dialog is shown", dialog);
        assertEquals("Order Report", dialog.getTitle());
        ReportDialog shown = dialog;
        // invokeAndWait keeps the Swing work on the event thread and makes sure submitReport has
        // returned before the wire is inspected.
        SwingUtilities.invokeAndWait(() -> {
            shown.getFromDateField().setDate(new Date());
            shown.getToDateField().setDate(new Date());
            // Picking "Sale Order" here is what the "SOM" request type asserted below depends on.
            shown.getFirstCombo().setSelectedText("Sale Order");
            com.daltavo.finance.ReportDialogController.getInstance().submitReport(); // its Submit
        });
        AttribRelRequest sent = PrintTestSupport.sent(wire, AttribRelRequest.class);
        assertNotNull(sent);
        assertEquals("SOM", sent.getRequestType());

        // the server's answer: the sale orders of the period
        OrderItem order = new OrderItem();
        // The same one-element vector is given both as data and, by reflection, as rows, so the
        // row count of 1 checked at the end traces back to this single order.
        Vector orders = new Vector(Arrays.asList(order));
        AttribRelRequest reply = new AttribRelRequest();
        reply.setModuleName("FIN");
        reply.setCommand("SOM");
        set(reply, "orderType", "SOM");
        // The period is copied from the sent request, so the reply covers exactly the dates that
        // were asked for.
        reply.setFromDate(sent.getFromDate());
        reply.setToDate(sent.getToDate());
        reply.setData(orders);
        set(reply, "rows", orders);
        // Waiting for the handler ensures the report component has been created before the lookup
        // by title on the next line.
        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(reply));
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("Order Report");
        assertNotNull("the reply opens Order Report", report);
        assertTrue(report.isOpened());
        assertEquals(1, report.getTable().getRows().size());
        PrintTestSupport.disposeWindows();
    }
}
