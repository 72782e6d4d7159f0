/*
 * Covers the group-wise clearing statement from menu entry to report. The first test picks "Sundry
 * Debtors" in the statement panel's group lookup, fires the lookup's selection listeners, clicks
 * View, and checks that the captured ClearingRequest is a GWACS request for group 16. It then
 * feeds window 5001 a 546 reply with one row for ledger 101 and checks the report's single row and
 * its Contact cell. The second test picks "All" instead and expects a warning dialog and no
 * request on the wire. Both tests set a financial year wide enough to hold the periods the pick
 * computes.
 */
package com.as.finance.action;

import com.as.finance.FinanceLogin;
import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.common.FinancialYear;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.Address;
import com.as.common.messages.ClearingRequest;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;
import com.as.finance.StatementFrame;
import com.as.report.PrintTestSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.openide.util.actions.SystemAction;

/**
 * MIS > GroupWise Clearing Report (needs a display): the entry shows the finance context's clearing statement window
 * in its group mode; View asks GWACS for the group chosen and its child groups; the 546 reply holding a statement row
 * opens "GroupWise Clearing Report" with that row, its Contact cell the ledger's contact person.
 */
public class GroupWiseClearingReportTest {

    @Test(timeout = 60000)
    public void theGroupStatementAskedFillsTheReport() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        set(cache, "financialYear", new FinancialYear(1, java.sql.Date.valueOf("2000-04-01"), java.sql.Date.valueOf("2099-03-31"), null, false));
        // Group 16 is registered in the account group list and in both group maps, keyed by id and
        // by name, in the same way the ledger is registered in the two ledger maps below.
        AccountGroup debtors = new AccountGroup();
        debtors.setId(16L);
        debtors.setName("Sundry Debtors");
        cache.getAccountGroups().add(debtors);
        ItemBalance group = new ItemBalance();
        group.setId(16L);
        group.setName("Sundry Debtors");
        cache.getGroupsById().put(16L, group);
        cache.getGroupsByName().put("Sundry Debtors", group);
        // Ledger 101 sits under group 16 with a balance of 500. It is given an address and a
        // contact name, and the Contact cell is later expected to show that name.
        LedgerAccount party = new LedgerAccount();
        party.setId(101L);
        party.setName("Sharma Stores");
        party.setGroupId(16L);
        party.setBalance(new BigDecimal("500"));
        party.setAddress(new Address());
        set(party.getContact(), "name", "Ramesh Sharma");
        cache.getLedgerAccountsById().put(101L, party);
        cache.getLedgerAccountsByName().put("Sharma Stores", party);
        ByteArrayOutputStream wire = PrintTestSupport.wire();

        SwingUtilities.invokeAndWait(() -> SystemAction.get(GroupWiseClearingReportAction.class).performAction());
        StatementFrame frame = PrintTestSupport.shownWindow(StatementFrame.class);
        assertNotNull("the clearing statement window is shown", frame);
        SwingUtilities.invokeAndWait(() -> {
            try {
                LookupField field = (LookupField) get(frame.statementPanel, "groupCombo");
                field.setSelectedText("Sundry Debtors"); // picked: the group's periods run from the year's start to today
                // Each listener in the field's selectionListeners vector is called directly with
                // an ACTION_PERFORMED event naming the group, so the panel reacts as it would to
                // the user's choice before View is clicked.
                for (ActionListener picked : (Vector<ActionListener>) get(field, "selectionListeners")) {
                    picked.actionPerformed(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, "Sundry Debtors"));
                }
                ((JButton) get(frame.statementPanel, "viewButton")).doClick(); // View
            } catch (Exception e) {
                // A failed field lookup or cast is rethrown unchecked, so invokeAndWait surfaces
                // it and the test fails at this point.
                throw new IllegalStateException(e);
            }
        });
        ClearingRequest sent = PrintTestSupport.sent(wire, ClearingRequest.class);
        assertNotNull(sent);
        assertEquals("GWACS", get(sent, "requestType"));
        assertEquals(16L, sent.getGroupId());

        // the server's answer: the group's clearing statements
        ClearingRequest row = new ClearingRequest();
        row.setAccountId(101L);
        row.setBalance(new BigDecimal("500"));
        // The same one-row vector goes into both the entries and rows fields of the reply, so
        // either field holds ledger 101 with balance 500.
        Vector rows = new Vector(Arrays.asList(row));
        ClearingRequest reply = new ClearingRequest();
        reply.setModuleName("FIN");
        reply.setResponse_id(546);
        set(reply, "statementType", "GWACS");
        reply.setGroupId(16L);
        set(reply, "entries", rows);
        set(reply, "rows", rows);
        // The report is looked up and its renderer queried on the event thread, right after
        // handleMessage has built the report there.
        SwingUtilities.invokeAndWait(() -> {
            cache.getWindow(5001).handleMessage(reply);
            AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("GroupWise Clearing Report");
            assertNotNull("the reply opens GroupWise Clearing Report", report);
            assertEquals(1, report.getTable().getRows().size());
            javax.swing.JTable table = report.getTable().getTable();
            // The Contact column is found by header name rather than by position. prepareRenderer
            // then yields the label text the user would see in row 0.
            int contact = table.getColumnModel().getColumnIndex("Contact");
            assertEquals("the Contact cell shows the ledger's contact", "Ramesh Sharma",
                    ((javax.swing.JLabel) table.prepareRenderer(table.getCellRenderer(0, contact), 0, contact)).getText());
        });
        PrintTestSupport.disposeWindows();
    }

    /** View with the group list's "All" entry asks for a valid group and sends no statement request. */
    @Test(timeout = 60000)
    public void viewWithAllAsksForAValidGroup() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        set(cache, "financialYear", new FinancialYear(1, java.sql.Date.valueOf("2000-04-01"), java.sql.Date.valueOf("2099-03-31"), null, false));
        ByteArrayOutputStream wire = PrintTestSupport.wire();

        SwingUtilities.invokeAndWait(() -> SystemAction.get(GroupWiseClearingReportAction.class).performAction());
        StatementFrame frame = PrintTestSupport.shownWindow(StatementFrame.class);
        assertNotNull("the clearing statement window is shown", frame);
        // invokeLater is used here because View is expected to open a modal message that would
        // hold an invokeAndWait call. The test thread stays free to find that dialog.
        SwingUtilities.invokeLater(() -> {
            try {
                LookupField field = (LookupField) get(frame.statementPanel, "groupCombo");
                field.setSelectedText("All");
                for (ActionListener picked : (Vector<ActionListener>) get(field, "selectionListeners")) {
                    picked.actionPerformed(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, "All"));
                }
                ((JButton) get(frame.statementPanel, "viewButton")).doClick(); // View
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        JDialog shown = PrintTestSupport.shownMessageDialog();
        assertNotNull("a message is shown", shown);
        assertTrue(String.valueOf(((JOptionPane) shown.getContentPane().getComponent(0)).getMessage()).contains("Please select Valid Group"));
        // A null result from sent means no ClearingRequest reached the wire after the warning.
        assertNull(PrintTestSupport.sent(wire, ClearingRequest.class));
        PrintTestSupport.disposeWindows();
    }
}
