package com.as.client.asui.common;

import static com.as.client.asui.common.SaleInvoiceSaveTest.onScreen;
import static com.as.client.asui.common.SaleInvoiceSaveTest.pick;
import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.common.SaleItem;
import com.as.common.messages.Invoice;
import com.as.common.messages.InvoiceRequest;
import com.as.common.messages.VoucherRequest;
import com.as.finance.AppContext;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * A sale against a sale order (needs a display): with Check Order ticked, picking the customer asks for its pending
 * order lines (VoucherRequest ODS_LED_ID with the sale's date); the answer (InvoiceRequest 319, handed to the sale
 * window by the finance context) is what the line's order column offers, and the sale sent carries the picked
 * order's number and line on its line (the stand-in sums such lines as the order's executed amount).
 */
public class SaleAgainstOrderTest {

    @Test(timeout = 60000)
    public void theSaleLineCarriesThePickedOrder() throws Exception {
        ByteArrayOutputStream out = SaleInvoiceSaveTest.companyLoggedIn();
        SalesTopComponent[] window = new SalesTopComponent[1];
        SaleInvoicePanel6[] form = new SaleInvoicePanel6[1];
        onScreen(() -> {
            try {
                window[0] = SalesTopComponent.findInstance();
                window[0].open();
                form[0] = (SaleInvoicePanel6) get(window[0], "panel");
                form[0].checkOrderBox.setSelected(true);
                pick(form[0].saleBookField, "Sale Book");
                pick(form[0].ledgerField, "Sharma Stores");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        VoucherRequest ask = sent(out, VoucherRequest.class);
        assertNotNull("the customer's pending orders are asked", ask);
        assertEquals("ODS_LED_ID", ask.getAction());
        assertEquals(103L, ask.getLedgerId());
        assertNotNull(get(ask, "date"));

        SaleItem orderLine = new SaleItem();
        orderLine.setOrderNo("1");
        orderLine.setOrderTranId(1L);
        orderLine.setItemId(2L);
        orderLine.setQuantity(new BigDecimal("6"));
        orderLine.setRate(new BigDecimal("25"));
        InvoiceRequest reply = new InvoiceRequest();
        reply.setModuleName("ADC");
        set(reply, "response_id", 319);
        set(reply, "requestType", "ODS_LED_ID");
        reply.setCommand("ODS_LED_ID");
        reply.setLedgerId(103L);
        reply.setData(new Vector(java.util.Arrays.asList(orderLine)));
        SwingUtilities.invokeAndWait(() -> AppContext.getInstance().handleResponse(reply));
        assertEquals(1, window[0].getOrderTrans().size());

        onScreen(() -> {
            try {
                pick(form[0].itemField, "Pen");
                form[0].quantityField.setText("4");
                form[0].rateField.setText("25");
                ((JButton) get(form[0], "addButton")).doClick();
                // the order line picked for row 0's order column (as its double click and the pending orders' choice)
                set(form[0], "clickedRow", 0);
                set(form[0], "clickedColumn", 14);
                form[0].receiveData(new Vector(window[0].getOrderTrans()), null, "SET_ORDER_TRAN_ID");
                ((JButton) get(form[0], "submitButton")).doClick();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        Invoice sale = sent(out, Invoice.class);
        assertNotNull("the sale reaches the server", sale);
        SaleItem line = (SaleItem) sale.getLines().get(0);
        assertEquals("1", line.getOrderNo());
        assertEquals(1L, line.getOrderTranId());
        assertEquals(0, new BigDecimal("100").compareTo(line.getAmount()));
    }
}
