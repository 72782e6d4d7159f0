/*
 * Drives report leaves of the finance menu through their dialogs and checks the request that each
 * dialog's submit puts on the wire. For each leaf a synthetic menu node is dispatched, and the
 * dialog then shown is looked up by class and its title is checked. Its date and selection fields
 * are filled and the controller's submit is called directly, all on the event thread. The captured
 * AttribRelRequest is compared with the expected code. Each leaf gets a fresh wire capture and has
 * its windows disposed, so that every lookup and read sees only that leaf's dialog and request.
 */
package com.as.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.commonUI.PeriodSelectionDialog;
import com.as.client.asui.commonUI.ReportDialog;
import com.as.common.messages.AttribRelRequest;
import com.as.interfaces.cellRenderer.MenuNode;
import com.as.report.PrintTestSupport;

import java.io.ByteArrayOutputStream;
import java.util.Date;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Report leaves asked in the first commit's dialogs (needs a display): each leaf opens its dialog, whose OK sends the
 * request its reply's command answers (E-Way Bill Log, Dishonour Cheque, Periodical Voucher Audit, Adjustment
 * Discrepancy in ReportDialogController2; Stock Audit, Order Relation and Clear Order in ReportDialogController).
 */
public class ReportLeafDialogsTest {

    @Test(timeout = 60000)
    public void eachLeafAsksItsReport() throws Exception {
        FinanceLogin.start();
        // Each row holds the menu leaf name, the exact dialog title and the expected report type;
        // for two of the rows the title differs from the leaf name, so the title needs its own
        // column.
        String[][] periodLeaves = { { "E-Way Bill Log Report", "EWay Bill Log Report", "EWAY_LOG" },
                { "Dishonour Cheque Report", "Dishonour Cheque Report", "GET_CHQ_DISHON" },
                { "Periodical Voucher Audit", "Periodical Voucher Audit", "GET_PERIODIC_VOU" },
                { "Adjustment Discrepancy", "Adjustment Discrepancy Report", "GET_ADJ_DISE" } };
        for (String[] leaf : periodLeaves) {
            // The capture is taken before the leaf is opened, so the request read at the end of
            // this pass comes from this leaf's submit.
            ByteArrayOutputStream wire = PrintTestSupport.wire();
            open(leaf[0]);
            PeriodSelectionDialog dialog = PrintTestSupport.shownWindow(PeriodSelectionDialog.class);
            assertNotNull(leaf[0], dialog);
            assertEquals(leaf[1], dialog.getTitle());
            // Filling the fields and submitting inside one invokeAndWait keeps Swing access on the
            // event thread, and the request is written before the assertion reads the wire.
            SwingUtilities.invokeAndWait(() -> {
                dialog.getToDateField().setDate(new Date());
                // Dishonour Cheque is given "All", while the other three leaves get "Every Month".
                dialog.getSelectionCombo().setSelectedText(leaf[0].startsWith("Dishonour") ? "All" : "Every Month");
                com.daltavo.finance.ReportDialogController2.getInstance().submit(); // its OK
            });
            // The period dialogs are checked by report type, and the report dialogs below are
            // checked by request type.
            assertEquals(leaf[2], PrintTestSupport.sent(wire, AttribRelRequest.class).getReportType());
            PrintTestSupport.disposeWindows();
        }
        // Each row holds the leaf name and the expected request type; the title is checked only as
        // a prefix of the leaf name.
        String[][] reportLeaves = { { "Stock Audit Report", "GET_STOCK_AUDIT_DETAIL" }, { "Order Relation Report", "Order_Rel" },
                { "Clear Order Report", "Lost_Sales" } };
        for (String[] leaf : reportLeaves) {
            ByteArrayOutputStream wire = PrintTestSupport.wire();
            open(leaf[0]);
            ReportDialog dialog = PrintTestSupport.shownWindow(ReportDialog.class);
            assertNotNull(leaf[0], dialog);
            assertTrue(dialog.getTitle().startsWith(leaf[0]));
            SwingUtilities.invokeAndWait(() -> {
                dialog.getToDateField().setDate(new Date());
                // These dialogs go through ReportDialogController.submitReport rather than
                // ReportDialogController2.submit.
                com.daltavo.finance.ReportDialogController.getInstance().submitReport(); // its Submit
            });
            assertEquals(leaf[1], PrintTestSupport.sent(wire, AttribRelRequest.class).getRequestType());
            PrintTestSupport.disposeWindows();
        }
    }

    /**
     * Builds a menu node with node code 1 for the given leaf and runs the menu's node action on
     * the event thread; invokeAndWait returns only after that action has run, so the dialog lookup
     * that follows happens after it.
     */
    private static void open(String name) throws Exception {
        MenuNode node = new MenuNode(name);
        node.setNodeCode(1);
        SwingUtilities.invokeAndWait(() -> FinanceMenu.getInstance().onNodeAction(node));
    }
}
