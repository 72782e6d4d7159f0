/*
 * Two tests open the Branches List report window over ledgers placed in the cache's accounts map.
 * The first adds two group-70 ledgers, one of account type J and one of type R, and reads column 2
 * of the first two rows: the J ledger's name appears and the second row's cell is empty. The
 * second selects a type J branch with no tax details and fires Modify Tax Details through the
 * table's menu listener. A timer closes the dialog once it shows, and the test checks that the
 * ledger then holds tax details carrying its own id.
 */
package com.garleRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.TaxDetailsDialog;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.LedgerAccount;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.nio.file.Files;
import javax.swing.JMenuItem;
import javax.swing.Timer;

import org.junit.Test;

/** Branch Accounting > Reports > Branches List: the branch ledgers (account type J) the login holds are listed (runs under a display). */
public class BranchesListTest {

    @Test(timeout = 30000)
    public void branchesListListsTheBranchLedgers() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        cache.configure(new BranchInfo());
        // The Installer is restored after the company is configured and before the ledgers are
        // added.
        new Installer().restored();
        for (long id : new long[] {110, 112}) {
            LedgerAccount ledger = new LedgerAccount();
            ledger.setId(id);
            ledger.setGroupId(70L);
            // Name and type are set by reflection: 110 becomes a type J ledger and 112 a type R
            // ledger.
            PrintTestSupport.set(ledger, "accountName", id == 110 ? "North Branch" : "Head Office");
            PrintTestSupport.set(ledger, "accountType", id == 110 ? "J" : "R");
            cache.getAccountsById().put(id, ledger);
        }

        Object[] cells = new Object[2];
        EventQueue.invokeAndWait(() -> {
            AsuiReportPanelTopComponent window = new AsuiReportPanelTopComponent();
            window.setReportType("Branches List");
            window.open();
            // Cells are read inside the event task before the window closes, then asserted outside
            // it.
            cells[0] = window.getTable().getDataSource().getValueAt(0, 2);
            cells[1] = window.getTable().getDataSource().getValueAt(1, 2);
            window.close();
        });
        assertEquals("North Branch", cells[0]);
        // The type R ledger still has a row at index 1, but its column 2 is empty.
        assertEquals("", cells[1]);
    }

    /** Right-click Modify Tax Details on a branch the login holds without tax details: the form opens, blank. */
    @Test(timeout = 30000)
    public void modifyTaxDetailsOpensForABranchWithoutTaxDetails() throws Exception {
        PrintTestSupport.userDir();
        ClientDataCache cache = PrintTestSupport.company("Acme Traders", null);
        new Installer().restored();
        LedgerAccount east = new LedgerAccount();
        east.setId(113);
        PrintTestSupport.set(east, "accountId", 113L);
        PrintTestSupport.set(east, "accountName", "East Branch");
        PrintTestSupport.set(east, "accountType", "J");
        cache.getAccountsById().put(113L, east);

        boolean[] shown = new boolean[1];
        EventQueue.invokeAndWait(() -> {
            AsuiReportPanelTopComponent window = new AsuiReportPanelTopComponent();
            window.setReportType("Branches List");
            window.open();
            // Every row is scanned, and the last one whose column 2 equals "East Branch" is left
            // selected.
            for (int row = 0; row < window.getTable().getJTable().getRowCount(); row++) {
                if ("East Branch".equals(window.getTable().getDataSource().getValueAt(row, 2))) {
                    window.getTable().getJTable().setRowSelectionInterval(row, row);
                }
            }
            // The timer fires every 200 ms on the event thread. If the dialog blocks
            // actionPerformed, the timer still runs from the dialog's event loop, records that the
            // dialog was showing and disposes it.
            Timer closer = new Timer(200, e -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof TaxDetailsDialog && w.isShowing()) {
                        shown[0] = true;
                        w.dispose();
                    }
                }
            });
            closer.start();
            try {
                // menuActionListener is a private field of the data source, fetched reflectively
                // and called with an event whose source item and command both read Modify Tax
                // Details.
                ActionListener menu = (ActionListener) PrintTestSupport.get(window.getTable().getDataSource(), "menuActionListener");
                menu.actionPerformed(new ActionEvent(new JMenuItem("Modify Tax Details"), ActionEvent.ACTION_PERFORMED, "Modify Tax Details"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            } finally {
                // The finally block stops the timer, closes the window and removes ledger 113 from
                // the shared cache even if the action throws, so later tests do not see them.
                closer.stop();
                window.close();
                cache.getAccountsById().remove(113L);
            }
        });
        assertTrue(shown[0]);
        // Opening the form must leave tax details on the ledger, tied to account id 113.
        assertEquals(113L, east.getTaxDetails().getAccountId());
    }
}
