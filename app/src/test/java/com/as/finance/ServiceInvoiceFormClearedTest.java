/*
 * Two tests of the service invoice panel inside JournalInvoiceTopComponent. The first seeds a
 * supplier ledger with group id 7 and a master group with id 7, and plants a saved invoice naming
 * that supplier on the panel. It then delivers a 443 save answer with msg key PUR; once the
 * confirmation is dismissed and the event queue drained, the saved invoice must be null. The
 * second loads two ledgers and two tax rates as masters, clears the Journal lists and fills the
 * panel's fields. It then presses Add, fails with the text of any message dialog and expects one
 * item.
 */
package com.as.finance;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.JournalInvoiceTopComponent;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.ServiceInvoicePanel;
import com.as.common.TaxRate2;
import com.as.common.messages.InvoiceMessage;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ServerResponse;

import java.awt.EventQueue;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * Service invoice form after its save (needs a display): the provider's group is the held ledger group of its
 * groupId (the login's ledgers, then the master lists of reply 621), so the window's reverse-charge check reads
 * it and the form is cleared after the print choice.
 */
public class ServiceInvoiceFormClearedTest {

    @Test(timeout = 60000)
    public void theFormIsClearedAfterThePrintChoice() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        // Id 105 is the provider id of the planted invoice, and group id 7 is the id of the master
        // group loaded below.
        LedgerAccount supplier = new LedgerAccount();
        set(supplier, "id", 105L);
        set(supplier, "groupId", 7L);
        set(supplier, "name", "Kumar Supplies");
        Vector accounts = new Vector();
        accounts.add(supplier);
        // The supplier comes in as the login's ledgers, and the group comes in through the master
        // list.
        cache.setAccountInfo(accounts);
        ItemBalance creditors = new ItemBalance();
        set(creditors, "id", 7L);
        set(creditors, "name", "Sundry Creditors");
        Vector masters = new Vector();
        masters.add(creditors);
        cache.loadMasterData(masters);

        JournalInvoiceTopComponent[] window = new JournalInvoiceTopComponent[1];
        EventQueue.invokeAndWait(() -> window[0] = JournalInvoiceTopComponent.findInstance());
        // The panel is read from the window's "invoicePanel" field by reflection.
        ServiceInvoicePanel panel = (ServiceInvoicePanel) get(window[0], "invoicePanel");
        InvoiceMessage invoice = new InvoiceMessage();
        invoice.setProviderId(105L);
        set(panel, "savedInvoice", invoice);
        ServerResponse saved = FinanceLogin.saveAnswer(443);
        saved.setMsg_key("PUR");
        set(saved, "voucherNumber", 1L);

        // Posted with invokeLater, because handling shows a confirmation dialog that the test
        // thread must find and close.
        EventQueue.invokeLater(() -> AppContext.getInstance().handleMessage(saved));
        JDialog shown = shownMessageDialog();
        assertNotNull("the created voucher is confirmed", shown);
        EventQueue.invokeAndWait(shown::dispose);
        // An empty invokeAndWait returns only after every event queued before it has run, so work
        // queued when the dialog closes is done before the assertion.
        EventQueue.invokeAndWait(() -> { });

        assertNull("the form is cleared", panel.getSavedInvoice());
    }

    /** A line with one tax (a Tax-1 of type 2, Tax-2 NA) is added to the invoice. */
    @Test(timeout = 60000)
    public void aLineWithOneTaxIsAdded() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        Vector masters = new Vector();
        // Each row is a ledger's id, name and group id; the names are the ones later typed into
        // the provider and account selectors.
        for (Object[] a : new Object[][] {{105L, "Kumar Supplies", 7L}, {106L, "Salaries", 40L}}) {
            LedgerAccount ledger = new LedgerAccount();
            set(ledger, "id", a[0]);
            set(ledger, "name", a[1]);
            set(ledger, "groupId", a[2]);
            masters.add(ledger);
        }
        // Each row is a tax's id, name and tax type; "NA" has type 0 and "Service Tax" has type 2,
        // the two names chosen in the combos.
        for (Object[] t : new Object[][] {{1L, "NA", 0L}, {2L, "Service Tax", 2L}}) {
            TaxRate2 tax = new TaxRate2();
            set(tax, "id", t[0]);
            set(tax, "name", t[1]);
            set(tax, "taxType", t[2]);
            masters.add(tax);
        }
        cache.loadMasterData(masters);
        AppCache2.getInstance().clearCache("Journal"); // the ledger lists read again, as after a ledger is created

        JournalInvoiceTopComponent[] window = new JournalInvoiceTopComponent[1];
        EventQueue.invokeAndWait(() -> window[0] = JournalInvoiceTopComponent.findInstance());
        ServiceInvoicePanel panel = (ServiceInvoicePanel) get(window[0], "invoicePanel");
        // Posted with invokeLater because a rejected Add can show a modal message dialog, which
        // the test thread then looks for.
        EventQueue.invokeLater(() -> {
            try {
                panel.reloadAccounts();
                panel.enableTaxSelectors();
                ((LookupField) get(panel, "providerSelector")).setSelectedText("Kumar Supplies");
                ((LookupField) get(panel, "accountSelector")).setSelectedText("Salaries");
                ((JTextField) get(panel, "totalAmountField")).setText("1000");
                ((JComboBox) get(panel, "tax1Combo")).setSelectedItem("Service Tax");
                ((JComboBox) get(panel, "tax2Combo")).setSelectedItem("NA");
                ((JButton) get(panel, "addButton")).doClick();
            } catch (Exception e) {
                // Wraps the checked reflection exceptions, which a Runnable cannot throw.
                throw new IllegalStateException(e);
            }
        });
        // Any dialog is taken as a rejection of the line: it is closed and its message becomes the
        // failure, while a null result means the test goes on.
        JDialog shown = shownMessageDialog();
        if (shown != null) {
            Object message = ((JOptionPane) shown.getContentPane().getComponent(0)).getMessage();
            EventQueue.invokeAndWait(shown::dispose);
            throw new AssertionError(message);
        }
        // Exactly one item, from the single Add of 1000 with one tax.
        assertEquals(1, ((Vector) get(panel, "items")).size());
    }
}
