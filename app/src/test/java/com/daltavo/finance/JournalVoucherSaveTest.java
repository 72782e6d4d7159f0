/*
 * Drives the journal window: after a login, output to the server is captured and two ledgers are
 * cached. On the event thread the journal action opens the form, two lines are added and the
 * voucher is submitted. The sent VoucherMessage is decoded and checked, then a save answer is
 * handled, its confirmation dialog is read and closed, and the form must end empty.
 */
package com.daltavo.finance;

import static com.as.report.PrintTestSupport.disposeWindows;
import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.common.VoucherParty;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ServerResponse;
import com.as.common.messages.VoucherMessage;
import com.as.finance.AppContext;
import com.as.finance.FinanceLogin;
import com.as.finance.action.JournalVoucherAction;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * Data Input > Journal (needs a display): a journal of a debit and a credit line is sent as a voucher of type J with
 * both lines (entry types D and C); the server's created answer (ServerResponse 22, entry type J) reaches the window
 * as its voucher-created listener, which confirms the voucher's number and clears the form. The window held no form.
 */
public class JournalVoucherSaveTest {

    /**
     * Caches the ledger by id and by name, the name being what the line helper puts into the
     * account field.
     */
    private static void ledger(ClientDataCache cache, long id, String name) {
        LedgerAccount a = new LedgerAccount();
        a.setId(id);
        a.setName(name);
        cache.getLedgerAccountsById().put(id, a);
        cache.getLedgerAccountsByName().put(name, a);
    }

    /**
     * Fills the form's account, debit-or-credit and amount fields and adds them as a line. Index 0
     * of the combo is debit and 1 is credit, as the sent entry types D and C show.
     */
    private static void line(JournalVoucherPanel form, String account, int drCr, String amount) throws Exception {
        ((LookupField) get(form, "accountField")).setSelectedText(account);
        ((JComboBox) get(form, "drCrCombo")).setSelectedIndex(drCr);
        ((JTextField) get(form, "amountField")).setText(amount);
        form.addLine();
    }

    @Test(timeout = 60000)
    public void journalOfTwoLinesIsSentAndConfirmed() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        ByteArrayOutputStream out = wire();
        ledger(cache, 107L, "Salaries");
        ledger(cache, 105L, "Kumar Supplies");

        JournalVoucherPanel[] form = new JournalVoucherPanel[1];
        EventQueue.invokeAndWait(() -> {
            try {
                new JournalVoucherAction().performAction();
                form[0] = Fin_JournalTopComponent.findInstance().getVoucherPanel();
                line(form[0], "Salaries", 0, "500");
                line(form[0], "Kumar Supplies", 1, "500");
                form[0].submitVoucher();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        VoucherMessage journal = sent(out, VoucherMessage.class);
        assertNotNull("the journal reaches the server", journal);
        assertEquals("J", journal.getVoucherType());
        Vector lines = journal.getItems();
        assertEquals(2, lines.size());
        assertEquals(Long.valueOf(107L), ((VoucherParty) lines.get(0)).getLedgerId());
        assertEquals("D", ((VoucherParty) lines.get(0)).getEntryType());
        assertEquals("C", ((VoucherParty) lines.get(1)).getEntryType());

        ServerResponse saved = FinanceLogin.saveAnswer(22);
        saved.setEntryType("J");
        set(saved, "voucherNo", 3L);
        // invokeLater is used instead of invokeAndWait so the test thread is not held while the
        // modal confirmation is up, and it can find that dialog.
        EventQueue.invokeLater(() -> AppContext.getInstance().handleMessage(saved));
        JDialog shown = shownMessageDialog();
        assertNotNull("the save is confirmed", shown);
        assertEquals("Voucher no : 3 entered successfully.", ((JOptionPane) shown.getContentPane().getComponent(0)).getMessage());
        EventQueue.invokeAndWait(shown::dispose);
        // The pause and the empty invokeAndWait let any work still queued on the event thread run
        // before the form's rows are counted.
        Thread.sleep(300);
        EventQueue.invokeAndWait(() -> { });
        assertEquals(0, form[0].getRows().size());
        disposeWindows();
    }
}
