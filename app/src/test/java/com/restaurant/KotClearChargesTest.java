/*
 * Exercises the KOT report's right-click actions through the restaurant message handler, with the
 * client's output captured in a byte stream. Each test configures the branch and login, registers
 * the handler as window 5011, and feeds a report reply to the handler to open the KOT Report
 * window. It then finds that window among the opened top components. The first test clears charges
 * on the second line, answers the captured request with 838 and refreshes the report. The second
 * fires Cancel Entry and closes the question it raises. Both close the report window in finally,
 * so the next registry search cannot pick up a stale one.
 */
package com.restaurant;

import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.Message;
import com.as.common.OrderLine;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.RestaurantRequest;
import com.as.common.messages.ReportRequest;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.junit.Test;
import org.openide.windows.TopComponent;

/**
 * Restaurant > Reports > KOT Report, right-click Clear Charges on an unbilled line: the request names REST_CLEAR as
 * the type the handler reads, and the stand-in's answer (the request back, 838) is shown; the report's Refresh,
 * answered as the report, shows the line's new status (runs under a display).
 */
public class KotClearChargesTest {

    @Test(timeout = 60000)
    public void clearChargesIsSentAndConfirmed() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        // Later sent(...) calls read the messages back from this buffer.
        ByteArrayOutputStream out = wire();
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("ALL");
        ClientDataCache.getInstance().configure(branch);
        ((com.as.common.BatchBuffer) PrintTestSupport.get(ClientDataCache.getInstance(), "batchBuffer")).setLoginId("O");
        // 5011 is the same code the KOT Report node uses as its parent in KotReportTest. The
        // handler is registered under it before any message is fed to it.
        ClientDataCache.getInstance().putWindow(5011, RestaurantMessageHandler.getInstance());

        // the KOT Report as the stand-in answers its request: the held unbilled lines
        ReportRequest report = new ReportRequest();
        report.setModuleName("REST");
        report.setServiceType("REST_SERVICE_DATA");
        Vector lines = new Vector();
        // Two unbilled lines, ids 1 and 2, both at status F, so selecting row index 1 below
        // targets id 2.
        for (long id = 1; id <= 2; id++) {
            OrderLine line = new OrderLine();
            PrintTestSupport.set(line, "id", id);
            line.setAmount(new BigDecimal("50.00"));
            line.setQuantity(BigDecimal.ONE);
            line.setStatus("F");
            lines.add(line);
        }
        report.setDataList(lines);
        // The reply is handled and waited for on the event thread, so the KOT Report window is
        // already open when the registry is searched.
        EventQueue.invokeAndWait(() -> RestaurantMessageHandler.getInstance().handleMessage((Message) report));
        AsuiReportPanelTopComponent window = null;
        // Keeps the last opened component whose report type is KOT Report. If none is found,
        // window stays null and the assertion below fails.
        for (TopComponent tc : TopComponent.getRegistry().getOpened()) {
            if (tc instanceof AsuiReportPanelTopComponent && "KOT Report".equals(((AsuiReportPanelTopComponent) tc).getReportType())) {
                window = (AsuiReportPanelTopComponent) tc;
            }
        }
        assertNotNull(window);
        // A final copy of the window that the event-thread lambdas can capture.
        final AsuiReportPanelTopComponent shown = window;
        try {
            EventQueue.invokeAndWait(() -> {
                // Row index 1 is the second line, id 2, which the sent request must name.
                shown.getTable().getJTable().setRowSelectionInterval(1, 1);
                try {
                    // The data source's private actionListener is called directly, with the menu
                    // item's text as the action command, instead of opening the popup.
                    ActionListener menu = (ActionListener) PrintTestSupport.get(shown.getTable().getDataSource(), "actionListener");
                    menu.actionPerformed(new ActionEvent(new JMenuItem("Clear Charges"), ActionEvent.ACTION_PERFORMED, "Clear Charges"));
                } catch (Exception e) {
                    // Checked reflection exceptions cannot leave the Runnable, so they are
                    // rethrown unchecked, and invokeAndWait passes them on to the test.
                    throw new IllegalStateException(e);
                }
            });
            RestaurantRequest request = sent(out, RestaurantRequest.class);
            assertEquals("REST_CLEAR", request.getRequestType());
            // The request's private ids vector holds the selected line ids. Its first entry must
            // be 2, the id of the row selected above.
            assertEquals(2L, ((Number) ((Vector) PrintTestSupport.get(request, "ids")).get(0)).longValue());

            // the stand-in marks the line non charged and sends the request back with 838
            request.setResponse_id(838);
            request.setOriginalClient(true);
            // invokeLater, because the confirmation is modal and would block an invokeAndWait.
            // shownMessageDialog then finds it from the test thread.
            EventQueue.invokeLater(() -> RestaurantMessageHandler.getInstance().handleMessage(request));
            JDialog dialog = shownMessageDialog();
            assertNotNull(dialog);
            String text = String.valueOf(((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage());
            assertTrue(text, text.contains("Updated as Non Charged successfully"));
            EventQueue.invokeAndWait(dialog::dispose);

            // Refresh asks the shown period again; the stand-in answers as the report, the line now non charged
            EventQueue.invokeAndWait(() -> ((RestaurantKotReport) shown.getTable().getDataSource()).refreshTable());
            ReportRequest refresh = sent(out, ReportRequest.class);
            assertEquals("REST", refresh.getModuleName());
            ((OrderLine) lines.get(1)).setStatus("N");
            ReportRequest again = new ReportRequest();
            again.setModuleName("REST");
            again.setServiceType("REST_SERVICE_DATA");
            again.setDataList(new Vector(lines));
            EventQueue.invokeAndWait(() -> RestaurantMessageHandler.getInstance().handleMessage((Message) again));
            // Row 1 reads N, so the refresh reply replaced the rows on show.
            assertEquals("N", ((OrderLine) shown.getTable().getRows().get(1)).getStatus());
        } finally {
            // Closing in finally, on the event thread, leaves no KOT Report window for the next
            // test's search.
            EventQueue.invokeAndWait(shown::close);
        }
    }

    /** Cancel Entry on an unbilled line, the question closed without an answer: nothing is cancelled. */
    @Test(timeout = 60000)
    public void closingTheCancelQuestionCancelsNothing() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ByteArrayOutputStream out = wire();
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("ALL");
        ClientDataCache.getInstance().configure(branch);
        ((com.as.common.BatchBuffer) PrintTestSupport.get(ClientDataCache.getInstance(), "batchBuffer")).setLoginId("O");
        ClientDataCache.getInstance().putWindow(5011, RestaurantMessageHandler.getInstance());

        ReportRequest report = new ReportRequest();
        report.setModuleName("REST");
        report.setServiceType("REST_SERVICE_DATA");
        Vector lines = new Vector();
        OrderLine line = new OrderLine();
        PrintTestSupport.set(line, "id", 1L);
        line.setAmount(new BigDecimal("50.00"));
        line.setQuantity(BigDecimal.ONE);
        line.setStatus("F");
        lines.add(line);
        report.setDataList(lines);
        EventQueue.invokeAndWait(() -> RestaurantMessageHandler.getInstance().handleMessage((Message) report));
        AsuiReportPanelTopComponent window = null;
        for (TopComponent tc : TopComponent.getRegistry().getOpened()) {
            if (tc instanceof AsuiReportPanelTopComponent && "KOT Report".equals(((AsuiReportPanelTopComponent) tc).getReportType())) {
                window = (AsuiReportPanelTopComponent) tc;
            }
        }
        assertNotNull(window);
        final AsuiReportPanelTopComponent shown = window;
        try {
            // Row index 0 is the only line, id 1.
            EventQueue.invokeAndWait(() -> shown.getTable().getJTable().setRowSelectionInterval(0, 0));
            ActionListener menu = (ActionListener) PrintTestSupport.get(shown.getTable().getDataSource(), "actionListener");
            // Fired with invokeLater, because Cancel Entry raises a modal question that would
            // block the test thread.
            EventQueue.invokeLater(() -> menu.actionPerformed(new ActionEvent(new JMenuItem("Cancel Entry"), ActionEvent.ACTION_PERFORMED, "Cancel Entry")));
            JDialog question = shownMessageDialog();
            assertNotNull(question);
            // A WINDOW_CLOSING event shuts the question the way the title-bar close does, giving
            // neither a yes nor a no.
            EventQueue.invokeAndWait(() -> question.dispatchEvent(new java.awt.event.WindowEvent(question, java.awt.event.WindowEvent.WINDOW_CLOSING)));
            // An empty task drains the event queue, so anything queued after the question closed
            // has run before the stream is checked.
            EventQueue.invokeAndWait(() -> { });
            // No RestaurantRequest in the stream means nothing was cancelled.
            assertNull(sent(out, RestaurantRequest.class));
        } finally {
            EventQueue.invokeAndWait(shown::close);
        }
    }
}
