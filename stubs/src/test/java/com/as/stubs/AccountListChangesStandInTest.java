package com.as.stubs;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.FinancialYear;
import com.as.common.Message;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MultiFlagRequest;
import com.as.finance.AppContext;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Reports > Account List, a ledger's right-click Rename Account (ScreenNavigator Rename_Account) and Modify Credit
 * Days (CreditDialogPresenter MODIFY_CREDIT_DETAIL), Submit: the MultiFlagRequest as each sends it; the stand-in keeps
 * the change and answers it as the finance context reads a ledger renamed (888) and a ledger updated (35); the list's
 * Refresh reads the session's ledgers (AppCache2.getAccounts: its Account Name column getAccountName, Cr Days In /
 * Adv). Both showed the old values after Refresh (needs a display).
 */
public class AccountListChangesStandInTest {

    @Test(timeout = 60000)
    public void renamedAndCreditDaysAreListed() throws Exception {
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo(); // the login's company settings
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        Field year = ClientDataCache.class.getDeclaredField("financialYear"); // the login's year
        year.setAccessible(true);
        year.set(cache, new FinancialYear(1L, java.sql.Date.valueOf("2026-04-01"), java.sql.Date.valueOf("2027-03-31"), null, false));
        ItemBalance fixedAssets = new ItemBalance(); // the login's group tree
        fixedAssets.setId(26L);
        fixedAssets.setName("Fixed Assets");
        cache.getGroupsById().put(26L, fixedAssets);
        LedgerAccount furniture = new LedgerAccount(); // Office Furniture as the login brings it
        furniture.setId(140L);
        furniture.setName("Office Furniture");
        furniture.setAccountName("Office Furniture");
        furniture.setGroupId(26L);
        furniture.setType("L");
        furniture.setAccountType("L");
        furniture.setBalance(new BigDecimal("20000"));
        cache.getAccountRecords().add(furniture);
        cache.getLedgerAccountsById().put(140L, furniture);

        MultiFlagRequest rename = new MultiFlagRequest();
        rename.setModuleName("FIN");
        Vector ledgers = new Vector();
        ledgers.add(furniture);
        rename.setItems(ledgers);
        rename.setAction("Rename_Account");
        rename.setValue("Zeta Furniture");
        rename.setId(0L);
        answer(server, rename);
        assertEquals("Zeta Furniture", listed(140L).getAccountName());

        MultiFlagRequest days = new MultiFlagRequest();
        days.setModuleName("FIN");
        days.setRecordId(30L);
        days.setSecondaryId(5L);
        days.setRequestType(43L);
        Vector ids = new Vector();
        ids.add(140L);
        days.setItems(ids);
        days.setAction("MODIFY_CREDIT_DETAIL");
        answer(server, days);
        assertEquals("30", String.valueOf(listed(140L).getCreditDaysIn()));
        assertEquals("5", String.valueOf(listed(140L).getCreditDaysAdv()));
    }

    /** The stand-in's replies handed to the finance context as the connection does; its confirmations closed. */
    private static void answer(StandInServer server, Message request) throws Exception {
        for (Message reply : server.answer(request)) {
            SwingUtilities.invokeLater(() -> AppContext.getInstance().handleMessage(reply));
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        SwingUtilities.invokeAndWait(w::dispose);
                    }
                }
            }
            SwingUtilities.invokeAndWait(() -> { });
        }
    }

    /** The ledger of that id as the Account List's Refresh reads it. */
    private static LedgerAccount listed(long id) {
        for (Object o : AppCache2.getInstance().getAccounts()) {
            if (((LedgerAccount) o).getId() == id) {
                return (LedgerAccount) o;
            }
        }
        return null;
    }
}
