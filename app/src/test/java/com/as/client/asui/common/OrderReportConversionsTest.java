package com.as.client.asui.common;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.common.OrderItem;
import com.as.common.SaleItem;
import com.as.common.messages.InvoiceRequest;
import com.as.common.messages.ResponseMessage;
import com.as.finance.AppContext;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Order Report, a sale order row's conversions (needs a display): Convert to Invoice (ODS_LED) is answered with the
 * order's lines (InvoiceRequest 319), which the finance context hands to the sale window, opening it with the lines and
 * the order's customer; Convert to Purchase Order (CONVERT_SOM) with a ResponseMessage 319 of the order's lines, which
 * the context hands to the purchase order window as a new order with its total; Duplicate Order (an OrderActionRequest SOM, duplicate)
 * with a ResponseMessage 319 SOM, duplicate, which opens the sale order window with the order as a new one; a purchase
 * order's Convert to Sale Order (CONVERT_POM) with a ResponseMessage 319 of its lines, which fill the sale order window.
 */
public class OrderReportConversionsTest {

    @Test(timeout = 60000)
    public void theOrderLinesOpenTheSaleWindow() throws Exception {
        SaleInvoiceSaveTest.companyLoggedIn();
        SaleItem orderLine = new SaleItem();
        orderLine.setItemId(2L);
        orderLine.setQuantity(new BigDecimal("10"));
        orderLine.setRate(new BigDecimal("25"));
        orderLine.setAmount(new BigDecimal("250"));
        InvoiceRequest reply = new InvoiceRequest();
        reply.setModuleName("ADC");
        set(reply, "response_id", 319);
        set(reply, "requestType", "ODS_LED");
        reply.setCommand("ODS_LED");
        reply.setLedgerId(103L);
        reply.setData(new Vector(Arrays.asList(orderLine)));
        SwingUtilities.invokeAndWait(() -> AppContext.getInstance().handleResponse(reply));

        SalesTopComponent window = SalesTopComponent.findInstance();
        assertTrue("the sale window opens", window.isOpened());
        SaleInvoicePanel6 form = (SaleInvoicePanel6) get(window, "panel");
        assertEquals("Sharma Stores", form.ledgerField.getText());
        assertEquals(1, ((Vector) get(form, "lineItems")).size());
    }

    @Test(timeout = 60000)
    public void theOrderLinesFillThePurchaseOrderWindow() throws Exception {
        SaleInvoiceSaveTest.companyLoggedIn();
        OrderItem line = new OrderItem();
        line.setItemId(2L);
        line.setQuantity(new BigDecimal("10"));
        line.setRate(new BigDecimal("25"));
        ResponseMessage converted = new ResponseMessage();
        converted.setModuleName("FIN");
        converted.setStatusCode(319);
        set(converted, "docType", "CONVERT_SOM");
        set(converted, "printRequest", true);
        set(converted, "originalClient", true);
        set(converted, "items", new Vector(Arrays.asList(line)));
        SwingUtilities.invokeAndWait(() -> AppContext.getInstance().handleMessage(converted));

        PurchaseOrderTopComponent window = PurchaseOrderTopComponent.findInstance();
        assertTrue("the purchase order window opens", window.isOpened());
        assertEquals(Arrays.asList(line), get(get(window, "panel"), "items"));
        assertEquals("the lines' total", 0, new BigDecimal(((javax.swing.JTextField) get(get(window, "panel"), "totalAmountField")).getText()).compareTo(new BigDecimal("250")));
    }

    @Test(timeout = 60000)
    public void aPurchaseOrdersLinesFillTheSaleOrderWindow() throws Exception {
        SaleInvoiceSaveTest.companyLoggedIn();
        OrderItem line = new OrderItem();
        line.setItemId(2L);
        line.setQuantity(new BigDecimal("4"));
        ResponseMessage converted = new ResponseMessage();
        converted.setModuleName("FIN");
        converted.setStatusCode(319);
        set(converted, "docType", "CONVERT_POM");
        set(converted, "printRequest", true);
        set(converted, "originalClient", true);
        set(converted, "items", new Vector(Arrays.asList(line)));
        SwingUtilities.invokeAndWait(() -> AppContext.getInstance().handleMessage(converted));

        SaleOrderTopComponent window = SaleOrderTopComponent.findInstance();
        assertTrue("the sale order window opens", window.isOpened());
        assertTrue(((Vector) get(get(window, "orderPanel"), "items")).contains(line));
    }

    @Test(timeout = 60000)
    public void aDuplicatedOrderOpensInTheSaleOrderWindowAsANewOrder() throws Exception {
        SaleInvoiceSaveTest.companyLoggedIn();
        OrderItem line = new OrderItem();
        line.setItemId(2L);
        line.setQuantity(new BigDecimal("10"));
        ResponseMessage duplicate = new ResponseMessage();
        duplicate.setModuleName("FIN");
        duplicate.setStatusCode(319);
        set(duplicate, "docType", "SOM");
        duplicate.setDuplicateRequest(true);
        set(duplicate, "items", new Vector(Arrays.asList(line)));
        SwingUtilities.invokeAndWait(() -> AppContext.getInstance().handleMessage(duplicate));

        SaleOrderTopComponent window = SaleOrderTopComponent.findInstance();
        assertTrue("the sale order window opens", window.isOpened());
        assertEquals(Arrays.asList(line), get(get(window, "orderPanel"), "items"));
    }
}
