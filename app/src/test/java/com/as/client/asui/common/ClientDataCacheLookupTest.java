/*
 * Exercises three lookups on the shared ClientDataCache singleton, which is created once after the
 * setup sets system properties for a headless run against the local host. One test registers an
 * anonymous module under a window key and resolves names through the cache. One adds an alternate
 * part to the cache's list and reads it back from the report model the cache builds. One puts a
 * group in the cache and imports a ledger of that group, then checks that the group's debit total
 * grows. All tests share the one instance, so data one test adds stays visible to the others.
 */
package com.as.client.asui.common;

import com.as.common.Message;
import com.as.common.messages.AlternatePart;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PendingRequest;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.report.PrintTestSupport;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The context's lookups: invoke type -3 resolves a name through whichever registered module knows
 * it; the built-in "Alternate Part" report lists the alternate parts the context holds; an
 * imported ledger's balance counts in the total of its group the context holds.
 */
public class ClientDataCacheLookupTest {

    /**
     * Shared by every test in the class; since the cache is a singleton, entries added by one test
     * remain for later ones.
     */
    private static ClientDataCache cache;

    @BeforeClass
    public static void started() throws Exception {
        // The three properties are set before getInstance is first called, so they are in place
        // when the cache is first built.
        System.setProperty("java.awt.headless", "true");
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        cache = ClientDataCache.getInstance();
    }

    @Test
    public void nameResolvedByTheModuleThatKnowsIt() {
        // Key 7001 registers a module whose invokeByName answers only type -3 with the name Cash;
        // any other name or type gets null.
        cache.putWindow(7001, new ModuleHandler() {
            public boolean handleMessage(Message message) { return false; }
            public Object invokeByName(String name, int type) { return type == -3 && name.equals("Cash") ? "ledger Cash" : null; }
            public Object invokeById(Long id, int type) { return null; }
            public ReportTableModel createReport(String reportName, AsuiReportPanelTopComponent pane) { return null; }
        });

        // The caller key 9999 is not the module's key 7001, yet Cash resolves through the module
        // registered under 7001; Bank, which that module does not know, gives null.
        assertEquals("ledger Cash", cache.invokeByName("Cash", -3, 9999));
        assertNull(cache.invokeByName("Bank", -3, 9999));
    }

    @Test
    public void alternatePartReportListsTheHeldParts() {
        AlternatePart part = new AlternatePart();
        part.setPartNo("P-1");
        part.setAlternatePartNo("P-1A");
        cache.getAlternateParts().add(part);

        // The model is read only after refreshTable; row 0 is expected to hold this part, with the
        // part number in column 1 and its alternate in column 2.
        ReportTableModel report = cache.createReport("Alternate Part", new AsuiReportPanelTopComponent());
        report.refreshTable();

        assertEquals("P-1", report.getValueAt(0, 1));
        assertEquals("P-1A", report.getValueAt(0, 2));
    }

    @Test
    public void importedLedgerAddsItsBalanceToItsGroup() throws Exception {
        // The cache's mode, the user's balanceVisible flag and the group's id are written by
        // reflection before the import runs.
        PrintTestSupport.set(cache, "mode", "C");
        PendingRequest user = new PendingRequest();
        PrintTestSupport.set(user, "balanceVisible", true);
        cache.setUserInfo(user);
        ItemGroup debtors = new ItemGroup();
        PrintTestSupport.set(debtors, "id", 26L);
        debtors.setDebitTotal(new BigDecimal("100.00"));
        debtors.setCreditTotal(BigDecimal.ZERO);
        cache.getGroupsById().put(26L, debtors);
        LedgerAccount party = new LedgerAccount();
        party.setId(501L);
        party.setName("Ravi Traders");
        party.setGroupId(26L);
        party.setDebitBalance(new BigDecimal("25.50"));
        party.setCreditBalance(BigDecimal.ZERO);

        // Worked numbers: group 26 starts at a debit total of 100.00, and the imported ledger of
        // group 26 carries a debit of 25.50 and a credit of zero, so the group must end at 125.50;
        // compareTo keeps the check independent of scale.
        cache.importLedgers(new Vector(Arrays.asList(party)));

        assertEquals(0, new BigDecimal("125.50").compareTo(debtors.getDebitTotal()));
    }
}
