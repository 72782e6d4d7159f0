/*
 * Fills the Store Issue form the way a user would and checks the challan it submits. The cache is
 * seeded by hand: a branch with access to all machines, one worker whose ledger id is 113, a
 * ledger filed under the worker's name, and a stock item whose tax group 12 maps to a rate of 3.
 * The form is opened on the event thread, its fields are set, and its Add and Submit listeners are
 * called directly. The captured stream is then decoded for the last ChallanMessage.
 */
package com.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.ChallanItem;
import com.as.common.TaxRate2;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ChallanMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.OrderSlipMessage;
import com.as.common.messages.ProcessInfo;
import com.as.common.messages.StockItem;

import java.awt.EventQueue;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

import org.junit.Test;

/**
 * Store Issue as a user fills it: the issued-to list offers the job workers, the item is the
 * company's stock item, Add takes its tax group's rate, and Submit sends the challan with the
 * worker's own ledger as its party (runs under a display).
 */
public class StoreIssueSubmitTest {

    @Test(timeout = 60000)
    public void submitSendsTheIssueToTheWorkersLedger() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        // The capture is installed before configure, so anything sent from here on is recorded;
        // unlike loggedIn(), the branch gets no CompanyInfo settings.
        SentMessages out = new SentMessages();
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("ALL");
        cache.configure(branch);
        OrderSlipMessage worker = new OrderSlipMessage();
        worker.setId(1L);
        worker.setName("Anil Patil");
        // The challan must carry this ledger id 113 as its party, not the worker's own id 1.
        worker.setLedgerId(113L);
        Vector workers = new Vector();
        workers.add(worker);
        cache.setWorkers(workers);
        LedgerAccount ledger = new LedgerAccount();
        ledger.setId(113L);
        ledger.setName("Anil Patil");
        cache.getLedgerAccountsByName().put("Anil Patil", ledger);
        StockItem item = new StockItem();
        item.setId(1L);
        item.setName("Notebook");
        item.setTaxGroupId(12L);
        cache.getItems().add(item);
        TaxRate2 rate = new TaxRate2();
        rate.setId(12L);
        rate.setRate(new BigDecimal("3"));
        // The item's tax group id 12 finds this rate through getDetailsById, which is keyed by the
        // same id.
        cache.getDetailsById().put(12L, rate);

        final StoreIssueTopComponent issue = StoreIssueTopComponent.findInstance();
        EventQueue.invokeAndWait(() -> {
            issue.setKey("Rest_Issue");
            issue.open();
        });
        final ChallanIssuePanel panel = (ChallanIssuePanel) SentMessages.get(issue, "view");
        try {
            // Index 0 of the handler's item list being the worker's name shows that the issued-to
            // list is built from the workers seeded above.
            assertEquals("Anil Patil", RestaurantMessageHandler.getInstance().getItemList().get(0));
            ProcessInfo process = new ProcessInfo();
            SentMessages.set(process, "id", 1L);
            SentMessages.set(process, "name", "Manufacturing");
            Vector processes = new Vector();
            processes.add(process);
            EventQueue.invokeAndWait(() -> {
                ChallanIssuePanel p = panel;
                // processList is assigned directly, with no server reply, so that Manufacturing
                // can be selected in processField.
                p.processList = processes;
                p.dateField.setDate(new Date());
                p.issuedToField.setSelectedText("Anil Patil");
                p.processField.setSelectedText("Manufacturing");
                p.challanField.setSelectedText("Notebook");
                p.quantityField.setText("5");
                p.amountField.setText("50.00");
                // Both listeners get a null event, and Add runs before Submit so the line exists
                // when the challan is built.
                new AddItemListener(p).actionPerformed(null);
                new SubmitListener(p).actionPerformed(null);
            });

            ChallanMessage sent = out.last(ChallanMessage.class);
            assertNotNull(sent);
            assertEquals(113L, sent.getPartyId());
            // compareTo is used so a different scale, such as 5 against 5.00, does not fail the
            // check.
            assertEquals(0, new BigDecimal("5").compareTo(((ChallanItem) sent.getItems().get(0)).getQuantity()));
            assertEquals("Notebook", panel.getValueAt(0, 1)); // the line grid's Item Name
        } finally {
            // Closed in finally so a failed assertion does not leave the component open.
            EventQueue.invokeAndWait(() -> issue.close());
        }
    }
}
