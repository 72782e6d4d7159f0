package com.as.finance;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.TaxRate2;
import com.as.common.messages.GroupTaxEntry;
import com.daltavo.finance.GroupTaxRelationDialog;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * Controls > Group Tax Relation (needs a display): a row of the relation table shows its Tax-1 and Tax-2 by the
 * names of the company's tax rates (the login's tax rates, ClientDataCache.storeDetails); an added row threw a
 * NullPointerException at its Tax-1 column while the table read them from a list nothing filled.
 */
public class GroupTaxRelationRowTest {

    @Test(timeout = 60000)
    public void aRowShowsItsTaxesByName() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        Vector rates = new Vector();
        for (Object[] r : new Object[][] { { 0L, "NA" }, { 2L, "GST 5%" } }) {
            TaxRate2 rate = new TaxRate2();
            rate.setId((Long) r[0]);
            rate.setName((String) r[1]);
            rates.add(rate);
        }
        cache.storeDetails(rates);

        GroupTaxRelationDialog dialog = AppContext.getInstance().getHandler().getLoginDialog(true);
        GroupTaxEntry row = new GroupTaxEntry(); // all ledgers and items at GST 5%
        row.setTax1Id(2L);
        row.setTax2Id(0L);
        set(dialog, "entries", new Vector(Arrays.asList(row)));
        assertEquals("GST 5%", dialog.getValueAt(0, 7));
        assertEquals("NA", dialog.getValueAt(0, 8));
        dialog.dispose();
    }
}
