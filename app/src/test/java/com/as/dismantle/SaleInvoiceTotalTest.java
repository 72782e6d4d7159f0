package com.as.dismantle;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.Branch;
import com.as.common.ItemLine;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.PendingRequest;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Vector;
import static org.junit.Assert.*;
import org.junit.Test;

/** The dismantling sale invoice: a line's amount is qty x price, the totals carry the branch's tax. */
public class SaleInvoiceTotalTest {

    private static void set(Object o, String name, Object value) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    @Test
    public void lineAmountsGiveSubtotalTaxAndTotal() throws Exception {
        // a user of access level M, as after the login reply
        ClientDataCache cache = ClientDataCache.getInstance();
        // the company: amounts with 2 decimal places
        BranchInfo company = new BranchInfo();
        company.setMachineAccess("Y");
        company.setDecimalPlaces(2);
        cache.configure(company);
        Field mode = ClientDataCache.class.getDeclaredField("mode");
        mode.setAccessible(true);
        mode.set(cache, "M");
        cache.setUserInfo(new PendingRequest());
        // the company's own branch (id 0) with a tax rate of 10%
        Branch branch = new Branch();
        set(branch, "taxRate", new BigDecimal("10"));
        Vector<Branch> branches = new Vector<Branch>();
        branches.add(branch);
        cache.setBranches(branches);

        InvoicePanel panel = Dis_SaleTopComponent.getDefault().getInvoicePanel();
        ItemLine line = new ItemLine();
        set(line, "quantity", new BigDecimal("2"));
        set(line, "price", new BigDecimal("150.50"));
        panel.addSaleItem(line);

        assertEquals(new BigDecimal("301.00"), line.getAmount());
        assertEquals(new BigDecimal("301.00"), panel.getSaleInvoice().getSubtotal());
        assertEquals(new BigDecimal("30.10"), panel.getSaleInvoice().getTax());
        assertEquals(new BigDecimal("331.10"), panel.getSaleInvoice().getTotal());
        assertTrue(panel.btnSubmit.isEnabled());
        assertEquals("331.10", panel.grandTotalField.getText());
    }
}
