/*
 * Runs a meeting through a save and back into the Meeting List. The details dialog is filled for
 * group 12 with two winners and saved on the event thread. The MeetingDetailMessage is then
 * decoded from the captured stream and its meeting is handed to the manager as a
 * GET_MEETING_DETAIL reply. Group 12 sits in the manager's groups by id, and each winner's ledger
 * sits in both ledger maps of the cache. The report's row is then expected to show the group name
 * and the winners' names and amount.
 */
package com.as.poolmoney;

import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MeetingDetailMessage;
import com.as.common.messages.PoolGroup;
import com.as.common.messages.PoolMoneyMessage;
import com.as.common.messages.Winner;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Vector;

import javax.swing.table.TableModel;

import org.junit.Test;

/**
 * Pool Money > Data Input > Meeting > Save: the meeting sent (group, date, two winners) is what the Meeting List
 * shows when the server lists it (GET_MEETING_DETAIL): the pick-up and the runner-up with their values.
 */
public class MeetingSaveTest {

    @Test(timeout = 30000)
    public void savedMeetingIsListedWithItsWinners() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        System.setProperty("Server.IP", "127.0.0.1");
        ByteArrayOutputStream out = wire();
        com.as.common.messages.BranchInfo branch = new com.as.common.messages.BranchInfo();
        branch.setMachineAccess("ALL");
        ClientDataCache.getInstance().configure(branch);
        new Installer().restored();
        PoolGroup group = new PoolGroup();
        group.setId(12L);
        group.setName("Friday Pool");
        group.setAmount(new BigDecimal("10000"));
        // The dialog looks the group up by the number typed into accountNoField, 12, and the
        // report's column 4 is expected to show this group's name.
        PoolMoneyManager.getInstance().getGroupsById().put(12L, group);
        Vector winners = new Vector();
        // The first winner (103, Sharma Stores, 6000) shows in columns 5 and 6. The second (104,
        // Mehta & Sons) has its name in column 7.
        winners.add(winner(ledger(103L, "Sharma Stores"), "6000"));
        winners.add(winner(ledger(104L, "Mehta & Sons"), "3000"));

        EventQueue.invokeAndWait(() -> {
            PoolMoneyMeetingDetailsDialog dialog = PoolMoneyMeetingDetailsDialog.getInstance();
            dialog.accountNoField.setText("12");
            // The focus-lost handler is called directly with a null event after the number is
            // typed, as leaving the field would.
            dialog.accountNoFocusLost(null);
            dialog.dateField.setDate(java.sql.Date.valueOf("2026-12-14"));
            dialog.setWinners(winners);
            dialog.saveMeeting();
            dialog.dispose();
        });
        MeetingDetailMessage saved = sent(out, MeetingDetailMessage.class);
        assertNotNull(saved);
        // One entry per winner, so two.
        assertEquals(2, saved.getMeeting().getEntries().size());

        PoolMoneyMessage reply = new PoolMoneyMessage();
        reply.setRequestType("GET_MEETING_DETAIL");
        reply.setModuleName("PMNY");
        // The reply carries the exact meeting that was sent, so the row shows what was saved.
        reply.setResultRows(new Vector(Collections.singletonList(saved.getMeeting())));
        EventQueue.invokeAndWait(() -> PoolMoneyManager.getInstance().handleMessage(reply));
        // Lets any event tasks queued while the reply was handled run before the report is read.
        EventQueue.invokeAndWait(() -> { });
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Meeting List");
        TableModel rows = report.getReportTable().getTable().getModel();
        assertEquals("Friday Pool", rows.getValueAt(0, 4));
        assertEquals("Sharma Stores", rows.getValueAt(0, 5));
        // The amount cell holds a BigDecimal; compareTo ignores its scale.
        assertEquals(0, new BigDecimal("6000").compareTo((BigDecimal) rows.getValueAt(0, 6)));
        assertEquals("Mehta & Sons", rows.getValueAt(0, 7));
        EventQueue.invokeAndWait(report::close);
    }

    /**
     * Registers the account under the same id in both getLedgerAccountsById and getAccountsById,
     * and returns it.
     */
    private static LedgerAccount ledger(long id, String name) {
        LedgerAccount account = new LedgerAccount();
        account.setId(id);
        account.setName(name);
        ClientDataCache.getInstance().getLedgerAccountsById().put(id, account);
        ClientDataCache.getInstance().getAccountsById().put(id, account);
        return account;
    }

    /**
     * The winner points at the account through its id as contact id; the amount is passed as text.
     */
    private static Winner winner(LedgerAccount account, String amount) {
        Winner winner = new Winner();
        winner.setContactId(account.getId());
        winner.setAmount(amount);
        return winner;
    }
}
