package com.as.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.SaleInvoicePanel6;
import com.as.client.asui.common.SalesTopComponent;
import com.as.common.Message;
import com.as.common.messages.GroupTaxEntry;
import com.as.common.messages.Invoice;

import java.math.BigDecimal;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * A sale of School Shirt, an item with no tax of its own, to Sharma Stores, whose group tax relation row for it
 * (Controls > Group Tax Relation's saved row, indexed as its reply is) is GST 18% (needs a display): the line takes
 * that tax, the first commit's validation passes it and the sale goes out with 36.00 tax on 2 x 100.00. It was
 * refused "Check Taxable Amount in Table.in row no 1", the line carrying only the item's own (no) tax.
 */
public class SaleGroupTaxStandInTest {

    @Test(timeout = 120000)
    public void schoolShirtTaxedBySharmasGroupTaxRowIsSaved() throws Exception {
        SaleTaxStandInTest.login();
        GroupTaxEntry row = new GroupTaxEntry();
        row.setAccountId(103L); // Sharma Stores
        row.setItemId(3L); // School Shirt
        row.setTax1Id(12L); // GST 18%
        ClientDataCache.getInstance().indexLineItem(row);
        SaleTaxStandInTest.onScreen(() -> { // Data Input > Sale: Sale Book, Sharma Stores, 2 School Shirt at 100.00, Add, Submit
            SaleInvoicePanel6 form = (SaleInvoicePanel6) ClientWire.get(SalesTopComponent.findInstance(), "panel");
            SalesTopComponent.findInstance().open();
            SaleTaxStandInTest.pick(form, "saleBookField", "Sale Book");
            SaleTaxStandInTest.pick(form, "ledgerField", "Sharma Stores");
            SaleTaxStandInTest.pick(form, "itemField", "School Shirt");
            SaleTaxStandInTest.pick(form, "shelfField", "Main Shelf");
            ((JTextField) ClientWire.get(form, "quantityField")).setText("2");
            ((JTextField) ClientWire.get(form, "rateField")).setText("100");
            ((JButton) ClientWire.get(form, "addButton")).doClick();
            ((JButton) ClientWire.get(form, "submitButton")).doClick();
        });
        Invoice sale = null;
        for (Message m : ClientWire.sent(SaleTaxStandInTest.out)) {
            sale = m instanceof Invoice ? (Invoice) m : sale;
        }
        assertNotNull("the sale reaches the server", sale);
        assertEquals(0, new BigDecimal("36").compareTo(sale.getTaxAmount()));
    }
}
