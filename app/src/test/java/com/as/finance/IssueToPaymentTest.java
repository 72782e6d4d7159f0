/*
 * Builds a purchase register from one kept purchase, selects its row, clicks Issue to Payment in
 * the register's popup, and checks the line that the opened payment form holds. Before the
 * register is built, the supplier ledger has to be known to the cache by id, both as an account
 * and as a ledger, and its group has to be among the account groups. The payment line is checked
 * for the supplier's name.
 */
package com.as.finance;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.common.PurchaseEntry;
import com.as.common.VoucherParty;
import com.as.common.messages.ItemRateResponse;
import com.as.common.messages.LedgerAccount;
import com.as.report.PrintTestSupport;
import com.daltavo.finance.FinanceMessageHandler2;
import com.daltavo.finance.Fin_PaymentTopComponent;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The purchase register's Issue to Payment (needs a display): the selected purchase opens in the payment form as the
 * line to pay, its supplier, bill and amount (the form read the register's row as a PurchaseBill: ClassCastException).
 */
public class IssueToPaymentTest {

    @Test(timeout = 60000)
    public void theSelectedPurchaseBecomesThePaymentLine() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        // Supplier 105 sits in group 7, which is registered as Sundry Creditors so that the
        // ledger's group can be found.
        LedgerAccount kumar = new LedgerAccount();
        kumar.setId(105L);
        kumar.setName("Kumar Supplies");
        kumar.setGroupId(7L);
        com.as.common.messages.AccountGroup creditors = new com.as.common.messages.AccountGroup();
        creditors.setId(7L);
        creditors.setName("Sundry Creditors");
        cache.getAccountGroups().add(creditors);
        cache.getAccountsById().put(105L, kumar);
        cache.getLedgerAccountsById().put(105L, kumar);
        PurchaseEntry purchase = new PurchaseEntry(); // the register's row of the kept purchase
        set(purchase, "entryId", 1L);
        set(purchase, "voucherType", "P");
        set(purchase, "ledgerId", 105L);
        set(purchase, "billNo", "901");
        set(purchase, "billDate", java.sql.Date.valueOf("2026-12-15"));
        set(purchase, "amount", new BigDecimal("400"));
        // A PD report response carrying the purchase; handleReportResponse opens it as Purchase
        // Detail Report.
        ItemRateResponse register = new ItemRateResponse();
        register.setReportType("PD");
        set(register, "entries", new Vector(java.util.List.of(purchase)));
        SwingUtilities.invokeAndWait(() -> FinanceMessageHandler2.getInstance().handleReportResponse(register));
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) cache.getComponent("Purchase Detail Report");
        // Selection and click happen in one EDT task, so the popup action sees row 0 selected.
        SwingUtilities.invokeAndWait(() -> {
            report.getTable().getJTable().setRowSelectionInterval(0, 0);
            ((JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Issue to Payment", report.getTable().getPopupMenu())).doClick();
        });
        // Scans every opened window; if more than one payment window is open, the last one listed
        // is used.
        Fin_PaymentTopComponent window = null; // the payment window the popup opened
        for (org.openide.windows.TopComponent opened : org.openide.windows.TopComponent.getRegistry().getOpened()) {
            if (opened instanceof Fin_PaymentTopComponent) {
                window = (Fin_PaymentTopComponent) opened;
            }
        }
        assertNotNull(window);
        PaymentPanel form = (PaymentPanel) get(window, "voucherPanel");
        assertNotNull(form.rows);
        Vector rows = form.rows;
        assertEquals(1, rows.size());
        VoucherParty line = (VoucherParty) rows.get(0);
        assertEquals("Kumar Supplies", line.getAccountName());
        assertEquals(0, new BigDecimal("400").compareTo(line.getAmount()));
        // The invoice number carries the voucher type and the bill number, P and 901, as P-901.
        assertTrue(line.getInvoiceNo(), line.getInvoiceNo().contains("P-901"));
        // The purchase id is the entry id 1; it is read through Number so that any integral type
        // passes.
        assertEquals(1L, ((Number) line.getPurchaseId()).longValue());
        PrintTestSupport.disposeWindows();
    }
}
