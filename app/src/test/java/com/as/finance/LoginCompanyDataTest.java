package com.as.finance;

import static com.as.finance.FinanceContextTest.serverSets;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.actions.CreateUser;
import com.as.client.asui.actions.LoginAction;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.common.FinancialYear;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ClientUpdateResponse;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.LedgerAccount;
import com.as.finance.action.CashBook;
import com.as.finance.action.CreateAccounts;
import com.as.finance.action.CreateItem;
import com.as.finance.action.DayBookAction;
import com.as.finance.action.PaymentAction;
import com.as.finance.action.ReceiptAction;
import com.as.finance.action.TrialBalanceAction;
import com.daltavo.finance.StartupDialog;

import java.awt.EventQueue;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;
import org.openide.util.actions.SystemAction;

/** The company data a login brings (ClientUpdateResponse) reaches the finance context, which takes it in and builds StartupDialog (runs under a display). */
public class LoginCompanyDataTest {

    @Test(timeout = 60000)
    public void theLoginsCompanyDataIsTakenInAndTheAdminsMenusTurnOn() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        serverSets(branch, "name", "Acme Traders");
        serverSets(branch, "settings", new CompanyInfo());
        serverSets(branch, "ho_id", 1L); // a branch of head office 1, as the stand-in's company
        cache.configure(branch);
        serverSets(cache, "mode", "A");
        long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
        FinancialYear year = new FinancialYear(1L, new java.sql.Date(now - 30 * day), new java.sql.Date(now + 30 * day), "", false);
        serverSets(cache, "financialYear", year);
        serverSets(cache, "startDate", new java.util.Date(now)); // the login date
        com.garvira.conn.ServerTime.getInstance().setServerTime(now); // the server's time message
        new Installer().restored();
        ModuleHandler finance = cache.getWindow(5001);

        // the reply as the server sends it: every list set (empty where the company has none)
        ClientUpdateResponse reply = new ClientUpdateResponse();
        for (Field f : ClientUpdateResponse.class.getDeclaredFields()) {
            if (f.getType() == Vector.class) {
                serverSets(reply, f.getName(), new Vector());
            }
        }
        reply.setModuleName("ADC");
        reply.setSettings(new CompanyInfo());
        reply.setFinancialYear(year);
        reply.getFinancialYears().add(year);
        AccountGroup cashInHand = new AccountGroup();
        serverSets(cashInHand, "code", "21");
        serverSets(cashInHand, "name", "Cash-in-hand");
        reply.getLedgerGroups().add(cashInHand);
        LedgerAccount cash = new LedgerAccount();
        cash.setId(101L);
        cash.setName("Cash");
        reply.getAccountInfo().add(cash);
        LedgerAccount headOffice = new LedgerAccount();
        headOffice.setId(112L);
        headOffice.setHoId(1L);
        reply.getHeadOfficeInfo().add(headOffice); // so no "Please specify headoffice account." prompt

        cache.applySettings(reply.getSettings()); // as ClientDataCache does before it offers the reply to the modules
        assertTrue(finance.handleMessage(reply));
        EventQueue.invokeAndWait(() -> { }); // StartupDialog is built on the event thread

        assertSame(cashInHand, cache.findAccountGroupByCode("21"));
        assertSame(cash, cache.getLedgerAccountsByName().get("Cash"));
        assertSame(cash, cache.getLedgerAccountsById().get(101L));
        assertSame(headOffice, cache.getHeadOfficeAccounts().get(0));
        assertTrue(SystemAction.get(PaymentAction.class).isEnabled());
        assertTrue(SystemAction.get(CreateAccounts.class).isEnabled());
        assertTrue(SystemAction.get(DayBookAction.class).isEnabled());
        assertTrue(SystemAction.get(CreateUser.class).isEnabled());
        assertFalse(SystemAction.get(LoginAction.class).isEnabled());
    }

    /** A user of type M: StartupDialog turns on, in each menu group, only the entries of the rights the user holds. */
    @Test(timeout = 60000)
    public void aUsersRightsTurnOnOnlyTheirEntries() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        serverSets(branch, "settings", new CompanyInfo());
        cache.configure(branch);
        cache.applySettings(new CompanyInfo()); // the company settings the login's data brings
        serverSets(cache, "mode", "M");
        Hashtable rights = new Hashtable();
        for (int right : new int[] {1, 471, 18}) { // Payment, Create Accounts, Cash Book
            rights.put(right, right);
        }
        java.lang.reflect.Field buffer = ClientDataCache.class.getDeclaredField("batchBuffer");
        buffer.setAccessible(true);
        serverSets(buffer.get(cache), "rights", rights); // as the login reply's user profile sets them
        EventQueue.invokeAndWait(() -> new StartupDialog("M"));

        assertTrue(SystemAction.get(PaymentAction.class).isEnabled()); // Data Input
        assertFalse(SystemAction.get(ReceiptAction.class).isEnabled());
        assertTrue(SystemAction.get(CreateAccounts.class).isEnabled()); // Controls
        assertFalse(SystemAction.get(CreateItem.class).isEnabled());
        assertTrue(SystemAction.get(CashBook.class).isEnabled()); // Books
        assertFalse(SystemAction.get(DayBookAction.class).isEnabled());
        assertFalse(SystemAction.get(TrialBalanceAction.class).isEnabled()); // Reports
    }
}
