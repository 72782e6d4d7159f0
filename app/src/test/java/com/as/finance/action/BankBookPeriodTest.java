package com.as.finance.action;

import com.as.finance.FinanceLogin;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.PeriodSelectionDialog;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.LedgerAccount;
import com.as.report.PrintTestSupport;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Date;

import javax.swing.SwingUtilities;

import org.junit.Test;
import org.openide.util.actions.SystemAction;

/**
 * Books > Bank Book (needs a display): the entry asks the first commit's "Bbook" period dialog, which offers the
 * company's bank ledgers (group 24); OK with one bank asks its bank book (report type B, the bank as account and item).
 */
public class BankBookPeriodTest {

    @Test(timeout = 60000)
    public void theBankChosenInThePeriodDialogIsAsked() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        LedgerAccount bank = new LedgerAccount();
        bank.setId(124L);
        bank.setName("HDFC Bank");
        bank.setGroupId(24L);
        cache.getLedgerAccountsById().put(124L, bank);
        cache.getLedgerAccountsByName().put("HDFC Bank", bank);
        cache.getAccountRecords().add(bank);
        set(AppCache2.getInstance(), "bankAccounts", null); // the bank list is built once, from the ledgers then held
        ByteArrayOutputStream wire = PrintTestSupport.wire();

        SwingUtilities.invokeAndWait(() -> SystemAction.get(BankBook.class).performAction());
        PeriodSelectionDialog dialog = PrintTestSupport.shownWindow(PeriodSelectionDialog.class);
        assertNotNull("the period dialog is shown", dialog);
        assertEquals("Bank Book", dialog.getTitle());
        PeriodSelectionDialog shown = dialog;
        SwingUtilities.invokeAndWait(() -> {
            shown.getFromDateField().setDate(new Date());
            shown.getToDateField().setDate(new Date());
            shown.getSelectionCombo().setSelectedText("HDFC Bank");
            com.daltavo.finance.ReportDialogController2.getInstance().submit(); // its OK
        });
        AttribRelRequest sent = PrintTestSupport.sent(wire, AttribRelRequest.class);
        assertNotNull(sent);
        assertEquals("B", sent.getReportType());
        assertEquals(Long.valueOf(124L), sent.getAccountId());
        assertEquals(Arrays.asList(124L), sent.getItems());
        PrintTestSupport.disposeWindows();
    }
}
