package com.as.FundMgnt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AppCache;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.common.VoucherEntry;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.SchemeMessage;
import com.as.common.messages.VoucherMessage;
import com.as.common.messages.fund.SchemeBudgetMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * A type-A user's scheme payment voucher names its account, and its head's ledger, among the login's ledgers:
 * the voucher goes to the server on the account picked by name, for a scheme picked from its list (runs under a display).
 */
public class SchemeVoucherAccountTest {

    @Test(timeout = 60000)
    public void voucherIsSentOnTheLedgerPickedAsAccount() throws Exception {
        ClientDataCache cache = FundLogin.start();
        ByteArrayOutputStream out = PrintTestSupport.wire();
        // the login's ledgers: a cash account and the scheme's works account
        cache.setAccountInfo(new Vector<>(Arrays.asList(ledger(1L, "Cash", 12L), ledger(12L, "Canal Works", 30L))));
        SchemeMessage scheme = new SchemeMessage();
        scheme.setSchemeId(5L);
        scheme.setSchemeName("Canal Scheme");
        scheme.setUid("S-1");
        AppCache.getInstance().getFundSchemes().addEntry(5L, "Canal Scheme", scheme);
        SchemeBudgetMessage head = new SchemeBudgetMessage();
        head.setExpenseHead("Lining");
        head.setBudgetAmount(new BigDecimal("1000.00"));
        head.setLedgerId(12L);

        EventQueue.invokeAndWait(() -> {
            SchemeVoucherPanel panel = new SchemeVoucherPanel(FundMessageHandler.getInstance(), SchemePayemntVouTopComp.findInstance());
            panel.setVoucherType("Payment");
            try {
                ((com.as.client.asui.common.DateField) PrintTestSupport.get(panel, "dateField")).setDate(new java.util.Date());
                ((LookupField) PrintTestSupport.get(panel, "accountSelector")).setText("Cash");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // picked from the scheme list (its uid differs from its name; the store is filed by name)
            panel.schemeSelector.selectItem(scheme);
            panel.schemeSelectorActionPerformed(null);
            panel.setExpenseList(new Vector<>(Arrays.asList(head)));
            panel.expenseSelector.setSelectedText("Lining");
            panel.amountField.setText("250.00");
            panel.addEntry();
            panel.submitVoucher();
        });

        VoucherMessage sent = PrintTestSupport.sent(out, VoucherMessage.class);
        assertNotNull(sent);
        assertEquals(1L, sent.getAccountId());
        VoucherEntry entry = (VoucherEntry) sent.getEntries().get(0);
        assertEquals(12L, entry.getLedgerId());
    }

    private static LedgerAccount ledger(long id, String name, long groupId) {
        LedgerAccount ledger = new LedgerAccount();
        ledger.setId(id);
        ledger.setName(name);
        ledger.setGroupId(groupId);
        return ledger;
    }
}
