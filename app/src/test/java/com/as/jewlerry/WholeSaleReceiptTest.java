/*
 * Takes the wholesale receipt form through one receipt. The menu leaf opens the receipt window, a
 * reply carrying one open issue is dispatched through the cache, the form's customer and invoice
 * fields are filled, and Submit is clicked. What the client sent is decoded from the wired output
 * and checked for its message key, the customer and the issue's id, slip number and date, each of
 * which must come from the issue the reply offered.
 */
package com.as.jewlerry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.AllocationSummaryRequest;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.WholesaleMessage;
import com.as.interfaces.cellRenderer.MenuNode;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.Vector;

import org.junit.Test;

/**
 * Jewellery > Data Input > Whole Sale Receipt: the customer's issue the server answers with is
 * offered as the invoice, and the receipt submitted against it names that issue (runs under a display).
 */
public class WholeSaleReceiptTest {

    @Test(timeout = 60000)
    public void receiptNamesTheIssuePicked() throws Exception {
        ClientDataCache cache = JewelTestCompany.logIn();
        LedgerAccount customer = new LedgerAccount();
        PrintTestSupport.set(customer, "id", 103L);
        customer.setName("Sharma Stores");
        cache.getLedgerAccountsById().put(103L, customer);
        // The customer is filed by id and by name: the form's customer field selects by name,
        // while the sent receipt is checked for id 103.
        cache.getLedgerAccountsByName().put("Sharma Stores", customer);
        new Installer().restored();
        ByteArrayOutputStream out = PrintTestSupport.wire();

        MenuNode leaf = new MenuNode("Whole Sale Receipt");
        leaf.setNodeCode(516);
        leaf.setParentCode(5007);
        // The leaf runs before the reply is dispatched, so the receipt window and its form exist
        // to receive it.
        EventQueue.invokeAndWait(() -> JewelleryMenuProvider.getInstance().onNodeAction(leaf));

        // the customer's open issue, as the server answers the customer's pick
        WholesaleMessage issue = new WholesaleMessage();
        issue.setIssueId(7L);
        issue.setIssueDate(java.sql.Date.valueOf("2026-12-13"));
        issue.setSlipNo(2L);
        AllocationSummaryRequest issues = new AllocationSummaryRequest();
        issues.setModuleName("JEWEL");
        issues.setRequestType("JEWEL_WHOLESALE_ISSUE");
        issues.setRecords(new Vector());
        issues.getRecords().add(issue);
        EventQueue.invokeAndWait(() -> {
            // Dispatch and form filling share one event-thread task, so the invoice list is filled
            // from the reply before the invoice field is set.
            cache.dispatchMessage(issues);
            try {
                WholesaleFormPanel form = (WholesaleFormPanel) PrintTestSupport.get(WholeSaleReceiptTopComponent.getDefault(), "slipPanel");
                form.dateField.setDate(new Date());
                form.customerField.setSelectedText("Sharma Stores");
                // The invoice is picked by the text of the first entry in the field's items list,
                // so the test does not depend on how an issue is shown.
                form.invoiceField.setSelectedText(((java.util.List) PrintTestSupport.get(form.invoiceField, "items")).get(0).toString());
                form.submitButton.doClick();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        WholesaleMessage sent = PrintTestSupport.sent(out, WholesaleMessage.class);
        assertNotNull(sent);
        assertEquals("ADD_WHOLESALE_RECEIPT", sent.getMsg_key());
        assertEquals(103L, sent.getPartyId());
        assertEquals(7L, sent.getIssueId());
        assertEquals(2, sent.getIssueSlipNo());
        // Both sides go through toString, so the check is on the date's text rather than on
        // equals.
        assertEquals(java.sql.Date.valueOf("2026-12-13").toString(), sent.getIssueDate().toString());
    }
}
