package com.as.finance;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DashBoardWindowTopComponent;
import com.as.common.BarcodeItem;
import com.as.common.InvoiceLine2;
import com.as.common.utils.SettingsStore;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.CrmUser;
import com.as.common.messages.ReportResponse;
import com.as.interfaces.UiFiles.ButtonItem;
import com.as.report.PrintTestSupport;

import java.awt.Component;
import java.awt.Container;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Utility > Startup Dashboard (needs a display): the server's order executions (ReportResponse OrderExecutions,
 * AppContext:5258) and users' summary (AttribRelRequest GET_USER_SUMMARY, ResponseDispatcher:1341) rebuild the
 * dashboard's tiles: a held sale order of 450.00 with nothing executed reads "SO- 100 %", and the users' tile
 * replaces Feedback.
 */
public class DashboardRepliesTest {

    @Test(timeout = 60000)
    public void theTilesShowTheServersOrdersAndUsers() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        PrintTestSupport.wire(); // the window asks the server for both as it opens
        DashBoardWindowTopComponent[] dashboard = new DashBoardWindowTopComponent[1];
        SwingUtilities.invokeAndWait(() -> dashboard[0] = DashBoardWindowTopComponent.findInstance());

        BarcodeItem order = new BarcodeItem();
        set(order, "orderAmount", new BigDecimal("450.00"));
        set(order, "executedAmount", BigDecimal.ZERO);
        ReportResponse executions = new ReportResponse();
        executions.setModuleName("FIN");
        set(executions, "reportType", "OrderExecutions");
        set(executions, "rows", new Vector(Arrays.asList(order)));
        CrmUser admin = new CrmUser();
        set(admin, "userName", "admin");
        set(admin, "displayName", "Administrator");
        AttribRelRequest summary = new AttribRelRequest();
        summary.setModuleName("FIN");
        summary.setCommand("GET_USER_SUMMARY");
        summary.setData(new Vector(Arrays.asList(admin)));
        summary.setEntries(new Vector(Arrays.asList(admin)));

        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(executions));
        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(summary));
        SwingUtilities.invokeAndWait(() -> { }); // the summary is shown from the event queue

        assertNotNull("order execution tile", tile(dashboard[0], "SO- 100"));
        // the users' tile takes the place of Feedback (its line per user is the code's own: see docs/NAMES.md)
        assertNull("users' tile", tile(dashboard[0], "Feedback"));
    }

    @Test(timeout = 60000)
    public void theInvoicesTileShowsTheBalanceOfTheLatestReply() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        PrintTestSupport.wire();
        DashBoardWindowTopComponent[] dashboard = new DashBoardWindowTopComponent[1];
        SwingUtilities.invokeAndWait(() -> dashboard[0] = DashBoardWindowTopComponent.findInstance());
        SettingsStore.getInstance().setTableBundleFlag("DashBoard_Invoices", true); // Invoices ticked

        InvoiceLine2 bill = new InvoiceLine2();
        bill.setBalance(new BigDecimal("250.00"));
        AttribRelRequest pending = new AttribRelRequest();
        pending.setModuleName("FIN");
        pending.setCommand("PENDING_INVOICE_DASHBOARD");
        pending.setData(new Vector(Arrays.asList(bill)));
        pending.setEntries(new Vector(Arrays.asList(bill)));
        // asked for as the dashboard opens and again by the background load: two replies
        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(pending));
        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(pending));

        assertNotNull("invoices tile", tile(dashboard[0], "Balance Amount: 250</html>"));
    }

    private static ButtonItem tile(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof ButtonItem && ((ButtonItem) child).getLabel().contains(text)) {
                return (ButtonItem) child;
            }
            if (child instanceof Container) {
                ButtonItem found = tile((Container) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
