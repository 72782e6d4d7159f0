package com.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.Adjustment;
import com.as.common.OrderLine;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.LedgerUpdate;
import com.as.common.messages.RestaurantRequest;

import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JTextField;

import org.junit.Assume;
import org.junit.Test;

/**
 * A table's checkout reply, as the restaurant handler receives it, opens the bill dialog with the
 * table's lines: the bill's amount is the sum of the line amounts and its grand total the sum of
 * the line totals, and adjustments saved from its adjustment dialog add to that grand total (needs
 * a display).
 */
public class CheckoutBillTest {

    @Test
    public void checkoutReplyBillsTheTableLines() throws Exception {
        BillGenerationDialog bill = checkout();
        try {
            assertTrue(bill.isVisible());
            assertEquals(0, new BigDecimal("150.00").compareTo(bill.getInvoiceAmount()));
            assertEquals(7L, bill.getInvoiceLedgerId());
            assertEquals(0, new BigDecimal("157.50").compareTo(new BigDecimal(field(bill, "txtGrandTotal").getText())));
        } finally {
            bill.dispose();
        }
    }

    /** The adjustment dialog's Save hands its rows (Adjustments of amount, debit and credit) to the bill, whose grand total then includes their sum. */
    @Test
    public void savedAdjustmentsAddToTheGrandTotal() throws Exception {
        BillGenerationDialog bill = checkout();
        try {
            Adjustment adj = new Adjustment();
            adj.setAmount(new BigDecimal("5.00"));
            adj.setDebit(BigDecimal.ZERO);
            adj.setCredit(new BigDecimal("5.00"));
            bill.setAdjustmentInfo(new Vector(java.util.List.of(adj)));
            assertEquals("5.00", field(bill, "txtAdjust").getText());
            assertEquals("162.50", field(bill, "txtGrandTotal").getText());
        } finally {
            bill.dispose();
        }
    }

    /** A table's checkout reply, as the restaurant handler receives it; returns the bill dialog it opens. */
    private static BillGenerationDialog checkout() throws Exception {
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        EventQueue.invokeAndWait(() -> { }); // an earlier case's closed dialog leaves the cache first
        System.setProperty("Server.IP", "127.0.0.1");
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("ALL");
        branch.setSettings(new CompanyInfo());
        ClientDataCache.getInstance().configure(branch);
        AdcNumberFormatter.setNoOfDecPlaces(2); // the company's amount decimals, as its settings set them
        LedgerUpdate table = new LedgerUpdate();
        table.setId(7L);
        table.setName("Table 7");
        AppCache2.getInstance().getBookingMap().put(7L, table);

        Vector lines = new Vector();
        lines.add(line("100.00", "5.00", "105.00"));
        lines.add(line("50.00", "2.50", "52.50"));
        RestaurantRequest reply = new RestaurantRequest();
        reply.setModuleName("REST");
        reply.setRequestType("TABLE_CHECK_OUT");
        reply.setTableId(7L);
        reply.setItems(lines);

        RestaurantMessageHandler handler = RestaurantMessageHandler.getInstance();
        assertTrue(handler.handleMessage(reply));
        return handler.getDialogFactory().getBillDialog(false);
    }

    private static OrderLine line(String amount, String tax1, String total) throws Exception {
        OrderLine line = new OrderLine();
        line.setAmount(new BigDecimal(amount));
        line.setTax1Amount(new BigDecimal(tax1));
        line.setTotal(new BigDecimal(total));
        return line;
    }

    private static JTextField field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (JTextField) f.get(owner);
    }
}
