package com.as.finance;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.JournalInvoiceTopComponent;
import com.as.client.asui.common.ServiceInvoicePanel;
import com.as.common.messages.InvoiceMessage;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ServerResponse;

import java.awt.EventQueue;
import java.util.Vector;

import javax.swing.JDialog;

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
        LedgerAccount supplier = new LedgerAccount();
        set(supplier, "id", 105L);
        set(supplier, "groupId", 7L);
        set(supplier, "name", "Kumar Supplies");
        Vector accounts = new Vector();
        accounts.add(supplier);
        cache.setAccountInfo(accounts);
        ItemBalance creditors = new ItemBalance();
        set(creditors, "id", 7L);
        set(creditors, "name", "Sundry Creditors");
        Vector masters = new Vector();
        masters.add(creditors);
        cache.loadMasterData(masters);

        JournalInvoiceTopComponent[] window = new JournalInvoiceTopComponent[1];
        EventQueue.invokeAndWait(() -> window[0] = JournalInvoiceTopComponent.findInstance());
        ServiceInvoicePanel panel = (ServiceInvoicePanel) get(window[0], "invoicePanel");
        InvoiceMessage invoice = new InvoiceMessage();
        invoice.setProviderId(105L);
        set(panel, "savedInvoice", invoice);
        ServerResponse saved = FinanceLogin.saveAnswer(443);
        saved.setMsg_key("PUR");
        set(saved, "voucherNumber", 1L);

        EventQueue.invokeLater(() -> AppContext.getInstance().handleMessage(saved));
        JDialog shown = shownMessageDialog();
        assertNotNull("the created voucher is confirmed", shown);
        EventQueue.invokeAndWait(shown::dispose);
        EventQueue.invokeAndWait(() -> { });

        assertNull("the form is cleared", panel.getSavedInvoice());
    }
}
