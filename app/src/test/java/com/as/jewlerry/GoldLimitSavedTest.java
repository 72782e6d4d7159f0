/*
 * Two tests of the Account Gold Limit Report, each run with a logged-in cache, a restored
 * Installer and a captured wire. The first sends limits through the report model and checks the
 * outgoing request key. It then plays a 1189 reply through AppContext and expects a confirmation
 * dialog, followed by exactly one report row naming the ledger. The second opens Add, picks an
 * account with limits and then one without, and submits. It expects the request to carry only the
 * second account, with a zero, disabled gold limit. Both tests build their ledgers with the ledger
 * helper.
 */
package com.as.jewlerry;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.commonUI.LedgerWindow;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LedgerLimitRequest;
import com.as.common.messages.LedgerLimitResponse;
import com.as.finance.AppContext;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;

import org.junit.Test;

/**
 * Jewellery > Reports > Account Gold Limit Report, Add: the limits sent (LedgerLimitRequest UPDATE_LEDGER_LIMIT) and
 * answered as saved (LedgerLimitResponse 1189) are the ledger's limits, and the report lists the ledger; the ledger
 * reached the client twice, in the company reply's accounts and in the finance ledgers (runs under a display).
 */
public class GoldLimitSavedTest {

    @Test(timeout = 60000)
    public void savedLimitIsListed() throws Exception {
        ClientDataCache cache = JewelTestCompany.logIn();
        new Installer().restored();
        ByteArrayOutputStream out = wire();
        // Account 103 goes into the account list and the by-id map, and a separate copy goes into
        // the finance ledgers. The single expected row later checks that the two copies give one
        // listing.
        LedgerAccount company = ledger(); // the company reply's account
        cache.getAccountList().add(company);
        cache.getAccountsById().put(company.getId(), company);
        Vector finance = new Vector();
        finance.add(ledger()); // the finance ledgers' copy of the same ledger
        cache.setAccountInfo(finance);

        AsuiReportPanelTopComponent[] report = new AsuiReportPanelTopComponent[1];
        EventQueue.invokeAndWait(() -> {
            report[0] = new AsuiReportPanelTopComponent();
            report[0].setReportType("Account Gold Limit Report");
            report[0].open();
        });
        // An empty call drains the events queued by open(), so the report table and its data
        // source exist before they are read.
        EventQueue.invokeAndWait(() -> { });
        GoldLimitReport model = (GoldLimitReport) report[0].getReportTable().getDataSource();
        LedgerLimitRequest limits = new LedgerLimitRequest();
        limits.setLedgerId(103L);
        limits.setGoldLimit(new BigDecimal("100"));
        limits.setCreditLimit(new BigDecimal("50000"));
        // The update goes straight through the model's send, not through the Add window.
        model.sendLimitUpdate(limits);
        LedgerLimitRequest request = sent(out, LedgerLimitRequest.class);
        assertNotNull(request);
        assertEquals("UPDATE_LEDGER_LIMIT", request.getMsg_key());

        // The reply copies the limits from the captured request, so what is confirmed is exactly
        // what was sent.
        LedgerLimitResponse reply = new LedgerLimitResponse(); // the server keeps them and answers 1189
        reply.setModuleName("FIN");
        reply.setMsg_key("UPDATE_LEDGER_LIMIT");
        reply.setLedgerId(103L);
        reply.setGoldLimit(request.getGoldLimit());
        reply.setCreditLimit(request.getCreditLimit());
        set(reply, "response_id", 1189);
        reply.setOriginalClient(true);
        // Posted with invokeLater because handling the reply shows a dialog, which the test thread
        // must find and dispose.
        EventQueue.invokeLater(() -> AppContext.getInstance().handleMessage(reply));
        JDialog shown = shownMessageDialog();
        assertNotNull("the saved limits are confirmed", shown);
        EventQueue.invokeAndWait(shown::dispose);

        EventQueue.invokeAndWait(() -> {
            // Refresh and row count run in the same event call, so the count reflects the state
            // after the reply was handled.
            model.refreshTable();
            assertEquals(1, report[0].getReportTable().getRows().size());
            assertEquals("Sharma Stores", model.getValueAt(0, 1));
            report[0].close();
        });
    }

    /** Add, an account with limits chosen and then one with none yet: the window sends no limits for the second. */
    @Test(timeout = 60000)
    public void limitsOfTheLastChosenAccountAreSent() throws Exception {
        ClientDataCache cache = JewelTestCompany.logIn();
        new Installer().restored();
        ByteArrayOutputStream out = wire();
        // The first account has gold limit 100, enabled; the second has none. The request must
        // carry zero and disabled for the second rather than the first account's 100.
        LedgerAccount limited = ledger();
        limited.getLimit().setGoldLimit(new BigDecimal("100"));
        limited.getLimit().setGoldLimitEnabled(true);
        cache.getLedgerAccountsByName().put("Sharma Stores", limited);
        LedgerAccount other = new LedgerAccount(); // an account with no limit record yet
        other.setId(104L);
        other.setName("Verma Traders");
        cache.getLedgerAccountsByName().put("Verma Traders", other);

        AsuiReportPanelTopComponent[] report = new AsuiReportPanelTopComponent[1];
        EventQueue.invokeAndWait(() -> {
            report[0] = new AsuiReportPanelTopComponent();
            report[0].setReportType("Account Gold Limit Report");
            report[0].open();
        });
        EventQueue.invokeAndWait(() -> { });
        EventQueue.invokeAndWait(() -> {
            try {
                ((GoldLimitReport) report[0].getReportTable().getDataSource()).getAddBtnAction();
                LedgerWindow window = null;
                for (java.awt.Window w : java.awt.Window.getWindows()) {
                    if (w instanceof LedgerWindow && w.isShowing()) {
                        window = (LedgerWindow) w;
                    }
                }
                // ledgerField and submitButton are reached by field name through get. Each
                // postActionEvent runs the field's action for the account name just set, in order.
                LookupField account = (LookupField) get(window, "ledgerField");
                account.setSelectedText("Sharma Stores");
                account.postActionEvent();
                account.setSelectedText("Verma Traders");
                account.postActionEvent();
                ((JButton) get(window, "submitButton")).doClick();
                report[0].close();
            } catch (Exception e) {
                // Wrapping the checked reflection exceptions lets them leave the lambda;
                // invokeAndWait then rethrows them and the test fails.
                throw new IllegalStateException(e);
            }
        });
        LedgerLimitRequest request = sent(out, LedgerLimitRequest.class);
        assertNotNull(request);
        assertEquals(104L, request.getLedgerId());
        // compareTo is used because BigDecimal.equals also compares scale, so 0 and 0.00 would not
        // be equal.
        assertEquals(0, BigDecimal.ZERO.compareTo(request.getGoldLimit()));
        assertFalse(request.isGoldLimitEnabled());
    }

    /**
     * Each call returns a new account 103 named Sharma Stores. updateLimit with an empty request
     * gives it a limit record, so getLimit() has something to edit, unlike the account built by
     * hand with id 104.
     */
    private static LedgerAccount ledger() {
        LedgerAccount account = new LedgerAccount();
        account.setId(103L);
        account.setName("Sharma Stores");
        account.updateLimit(new LedgerLimitRequest());
        return account;
    }
}
