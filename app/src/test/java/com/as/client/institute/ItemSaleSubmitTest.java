/*
 * Three submits from the singleton ItemSaleDialog in INS_BATCH_SALE mode, each with the same
 * setup: a started finance login with a user, the output wired, "Sale Book" (id 115) as the only
 * sale account, and the student's ledger list [126]. The first checks that the captured
 * SaleVoucher is for account 126 and that a ServerResponse 55 handled by AppContext shows "Your
 * sale entered Successfully". The second answers with 56, waits for the message shown and checks
 * that Submit is enabled again. The third sends two lines of 12400 and 300 while the entry row
 * shows 300, and expects 12700 as both net amount and amount.
 */
package com.as.client.institute;

import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AppCache2;
import com.as.common.SaleItem;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.SaleVoucher;
import com.as.common.messages.ServerResponse;
import com.as.finance.AppContext;
import com.as.finance.FinanceLogin;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Test;

/**
 * Institute > Batch List, right-click Enter Sale, Submit (runs under a display): a sale goes for the student's
 * ledger, and the finance context's answer (ServerResponse 55) reaches the dialog, which confirms it (no class
 * called its salesSucessfullReceived before: it was filed in a listener map nothing reads).
 */
public class ItemSaleSubmitTest {

    @Test(timeout = 60000)
    public void theStudentsSaleIsConfirmed() throws Exception {
        FinanceLogin.start().setUserInfo(new com.as.common.messages.PendingRequest()); // the logged-in user
        // Wired before Submit so the SaleVoucher written lands in out.
        ByteArrayOutputStream out = PrintTestSupport.wire();
        LedgerAccount book = new LedgerAccount();
        set(book, "id", 115L);
        set(book, "name", "Sale Book");
        Vector books = new Vector();
        books.add(book);
        set(AppCache2.getInstance(), "saleAccounts", books);
        Vector ledgers = new Vector();
        // 126 is the ledger the voucher must name as its account.
        ledgers.add(126L);

        EventQueue.invokeAndWait(() -> {
            ItemSaleDialog dialog = ItemSaleDialog.getInstance();
            dialog.setLedgerIds(ledgers);
            dialog.setMode("INS_BATCH_SALE");
            dialog.comboBook.setSelectedText("Sale Book");
            SaleItem line = new SaleItem();
            line.setItemId(301L);
            line.setQuantity(new BigDecimal("2"));
            line.setRate(new BigDecimal("6200"));
            // The line goes straight into saleItems, bypassing Add; 2 × 6200 = 12400, the total
            // typed into txtAmount.
            dialog.saleItems.add(line);
            dialog.txtAmount.setText("12400");
            dialog.btnSubmitActionPerformed(null);
        });
        SaleVoucher sent = PrintTestSupport.sent(out, SaleVoucher.class);
        assertNotNull("no sale was sent", sent);
        assertEquals(126L, sent.getAccountId());

        // saveAnswer(55) builds the finance answer, and its private invoiceNo is set to 1.
        ServerResponse saved = FinanceLogin.saveAnswer(55);
        set(saved, "invoiceNo", 1L);
        // invokeLater, not invokeAndWait: the handler shows a modal dialog that blocks the event
        // call until it closes, so waiting on it would hang; shownMessageDialog waits for the
        // dialog from the test thread instead.
        EventQueue.invokeLater(() -> AppContext.getInstance().handleMessage(saved));
        JDialog shown = shownMessageDialog();
        assertNotNull("the sale was not confirmed", shown);
        // The JOptionPane is the first child of the shown dialog's content pane.
        assertEquals("Your sale entered Successfully", ((JOptionPane) shown.getContentPane().getComponent(0)).getMessage());
        EventQueue.invokeAndWait(shown::dispose);
        PrintTestSupport.disposeWindows();
    }

    @Test(timeout = 60000)
    public void aRefusedSaleLetsTheUserSubmitAgain() throws Exception {
        FinanceLogin.start().setUserInfo(new com.as.common.messages.PendingRequest()); // the logged-in user
        ByteArrayOutputStream out = PrintTestSupport.wire();
        LedgerAccount book = new LedgerAccount();
        set(book, "id", 115L);
        set(book, "name", "Sale Book");
        Vector books = new Vector();
        books.add(book);
        set(AppCache2.getInstance(), "saleAccounts", books);
        Vector ledgers = new Vector();
        ledgers.add(126L);

        EventQueue.invokeAndWait(() -> {
            ItemSaleDialog dialog = ItemSaleDialog.getInstance();
            dialog.setLedgerIds(ledgers);
            dialog.setMode("INS_BATCH_SALE");
            dialog.comboBook.setSelectedText("Sale Book");
            SaleItem line = new SaleItem();
            line.setItemId(301L);
            line.setQuantity(new BigDecimal("2"));
            line.setRate(new BigDecimal("6200"));
            dialog.saleItems.add(line);
            dialog.txtAmount.setText("12400");
            dialog.btnSubmitActionPerformed(null);
        });
        assertNotNull("no sale was sent", PrintTestSupport.sent(out, SaleVoucher.class));

        // the server refuses the sale (56): the finance context tells the user, then the dialog
        ServerResponse refused = FinanceLogin.saveAnswer(56);
        // invokeLater for the same reason: the refusal is shown in a modal dialog that the test
        // thread must close.
        EventQueue.invokeLater(() -> AppContext.getInstance().handleMessage(refused));
        JDialog shown = shownMessageDialog();
        assertNotNull("the refusal was not shown", shown);
        EventQueue.invokeAndWait(shown::dispose);
        boolean[] enabled = new boolean[1];
        // Read on the event thread, after the refusal dialog is gone.
        EventQueue.invokeAndWait(() -> enabled[0] = ItemSaleDialog.getInstance().btnSubmit.isEnabled());
        assertTrue("Submit stayed disabled after the refused sale", enabled[0]);
        PrintTestSupport.disposeWindows();
    }

    @Test(timeout = 60000)
    public void theSaleCarriesTheSumOfAllItsLines() throws Exception {
        FinanceLogin.start().setUserInfo(new com.as.common.messages.PendingRequest()); // the logged-in user
        ByteArrayOutputStream out = PrintTestSupport.wire();
        LedgerAccount book = new LedgerAccount();
        set(book, "id", 115L);
        set(book, "name", "Sale Book");
        Vector books = new Vector();
        books.add(book);
        set(AppCache2.getInstance(), "saleAccounts", books);
        Vector ledgers = new Vector();
        ledgers.add(126L);

        EventQueue.invokeAndWait(() -> {
            ItemSaleDialog dialog = ItemSaleDialog.getInstance();
            dialog.setLedgerIds(ledgers);
            dialog.setMode("INS_BATCH_SALE");
            dialog.comboBook.setSelectedText("Sale Book");
            // Emptied first because the singleton dialog can still hold lines from an earlier
            // submit.
            dialog.saleItems.clear();
            for (String amount : new String[] { "12400", "300" }) {
                SaleItem line = new SaleItem();
                line.setItemId(301L);
                line.setAmount(new BigDecimal(amount));
                dialog.saleItems.add(line);
            }
            dialog.txtAmount.setText("300"); // the entry row still shows the last line's amount
            dialog.btnSubmitActionPerformed(null);
        });
        SaleVoucher sent = PrintTestSupport.sent(out, SaleVoucher.class);
        assertNotNull("no sale was sent", sent);
        // 12400 + 300 = 12700; stripTrailingZeros maps a scaled value such as 12700.00 to 1.27E+4,
        // and toPlainString turns that back into "12700".
        assertEquals("12700", sent.getNetAmount().stripTrailingZeros().toPlainString());
        // The voucher's amount field is private and is read reflectively.
        assertEquals("12700", ((BigDecimal) PrintTestSupport.get(sent, "amount")).stripTrailingZeros().toPlainString());
        PrintTestSupport.disposeWindows();
    }
}
