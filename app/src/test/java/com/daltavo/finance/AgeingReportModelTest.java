/*
 * Checks that the ageing model folds finance entries into one row per account, with a sum per
 * ageing column and a total. Account names come from the ClientDataCache singleton, which each
 * test fills before it loads the report. The model is built on a fresh panel, and setReport fills
 * that panel's table rows.
 */
package com.daltavo.finance;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.FinanceEntry;
import com.as.common.messages.ItemRateResponse;
import com.as.common.messages.LedgerAccount;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Vector;

import org.junit.Test;

/** The ageing report sums an account's entries per ageing column and shows one row per account. */
public class AgeingReportModelTest {

    /**
     * getDeclaredField finds only fields declared on the object's own class, not inherited ones.
     * setAccessible lets the test write private fields.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    /**
     * Builds one entry for an account, an ageing column name and an amount parsed exactly as a
     * BigDecimal.
     */
    private static FinanceEntry entry(long account, String column, String amount) throws Exception {
        FinanceEntry e = new FinanceEntry();
        set(e, "accountId", account);
        set(e, "columnName", column);
        set(e, "amount", new BigDecimal(amount));
        return e;
    }

    @Test
    public void sumsEntriesPerAccountAndColumn() throws Exception {
        LedgerAccount party = new LedgerAccount();
        party.setId(7L);
        party.setName("Party");
        // Registering account 7 under id 7 lets the model show its name, "Party".
        ClientDataCache.getInstance().getLedgerAccountsById().put(7L, party);

        Vector entries = new Vector();
        entries.add(entry(7, "30 days", "100"));
        entries.add(entry(7, "30 days", "50"));
        entries.add(entry(7, "60 days", "25"));
        ItemRateResponse report = new ItemRateResponse();
        report.setEntries(entries);
        report.setReportType("dtAgeingS");

        AsuiReportPanelTopComponent panel = new AsuiReportPanelTopComponent();
        AgeingReportModel model = new AgeingReportModel(null, panel);
        model.setReport(report);

        // All three entries belong to account 7, so they collapse into a single row.
        assertEquals(1, panel.getTablePanel().getRows().size());
        assertEquals("Party", model.getValueAt(0, 1));
        // 11 fixed columns, "30 days", "60 days", Total
        assertEquals(0, new BigDecimal("175").compareTo((BigDecimal) model.getValueAt(0, 13)));
        // The title's first 24 characters are exactly "Receivable Ageing report". substring throws
        // if the title is shorter than that.
        assertEquals("Receivable Ageing report", model.getReportTitle().substring(0, 24));
    }

    @Test
    public void showsTheRowsWhenAnAccountIsNotCached() throws Exception {
        LedgerAccount party = new LedgerAccount();
        party.setId(7L);
        party.setName("Party");
        // The account is registered again, so this test does not depend on the other one running
        // first.
        ClientDataCache.getInstance().getLedgerAccountsById().put(7L, party);

        // account 9107 is not in the cache, so its name cannot be looked up for sorting
        Vector entries = new Vector();
        entries.add(entry(7, "30 days", "100"));
        entries.add(entry(9107, "30 days", "40"));
        ItemRateResponse report = new ItemRateResponse();
        report.setEntries(entries);
        report.setReportType("dtAgeingS");

        AsuiReportPanelTopComponent panel = new AsuiReportPanelTopComponent();
        AgeingReportModel model = new AgeingReportModel(null, panel);
        model.setReport(report);

        // The uncached account 9107 still gets its own row, next to account 7's.
        assertEquals(2, panel.getTablePanel().getRows().size());
    }
}
