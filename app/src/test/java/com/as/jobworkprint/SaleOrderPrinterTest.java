/*
 * Two tests print job-work sale orders and check the report viewer's page text. Both share the
 * company helper, which configures the branch and seeds company -1, party 7, product 3 and product
 * info 5 named "Shirt". The first prints a SaleOrder of type "SOM" through SaleOrderPrinter and
 * expects the heading "Delivery Order", the number, the party and the line. The second builds the
 * PurchaseOrderMessage of type "S" that the panel's Submit produces and prints it through
 * SalesOrderPanel.printOrder, expecting the delivery station as the destination. Each test starts
 * printing on the event thread, waits for the viewer on the test thread and disposes windows in
 * finally.
 */
package com.as.jobworkprint;

import static com.as.report.PrintTestSupport.disposeWindows;
import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.pageText;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.waitForViewer;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.OrderLine;
import com.as.common.SaleOrder;
import com.as.common.messages.Company;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.Party;
import com.as.common.messages.Product;
import com.as.common.messages.ProductInfo;
import com.as.common.messages.TaxDetails;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JasperPrint;

import org.junit.Test;

/** The job-work sale order opens in the report viewer with its heading, number, party and each line's item, description and quantity. */
public class SaleOrderPrinterTest {

    @Test
    public void orderShowsPartyAndLines() throws Exception {
        company();
        OrderLine line = new OrderLine();
        set(line, "itemId", 3L);
        set(line, "quantity", new BigDecimal("4"));
        set(line, "rate", new BigDecimal("12"));
        Vector lines = new Vector();
        lines.add(line);
        final SaleOrder order = new SaleOrder();
        set(order, "lines", lines);
        set(order, "partyId", 7L);
        set(order, "orderNo", "O-9");
        set(order, "orderType", "SOM");
        set(order, "deliveryInfo", new com.as.common.messages.OtherDetails());

        try {
            SwingUtilities.invokeLater(() -> new SaleOrderPrinter(order).print());
            ReportViewer viewer = waitForViewer();
            assertNotNull("no report viewer opened", viewer);
            JasperPrint print = (JasperPrint) get(get(viewer, "reportPanel"), "jasperPrint");
            String text = pageText(print);
            assertTrue(text.toString(), text.toString().contains("Delivery Order|"));
            assertTrue(text.toString(), text.toString().contains("Order No O-9"));
            assertTrue(text.toString(), text.toString().contains("Ravi Weavers|"));
            // The item name "Shirt" comes from product info 5, through product 3's productInfoId,
            // and is followed by the product name and quantity 4.
            assertTrue(text.toString(), text.toString().contains("Shirt|Cotton Shirt|4|"));
        } finally {
            disposeWindows();
        }
    }

    /** A job work sale order with its Delivery Station typed (SalesOrderPanel's Submit) prints it as its Destination. */
    @Test
    public void deliveryStationIsTheDestination() throws Exception {
        company();
        com.as.common.OrderItem item = new com.as.common.OrderItem();
        item.setItemId(3L);
        item.setQuantity(new BigDecimal("2"));
        item.setRate(new BigDecimal("12"));
        Vector items = new Vector();
        items.add(item);
        final com.as.common.messages.PurchaseOrderMessage order = new com.as.common.messages.PurchaseOrderMessage();
        order.setPartyId(7L);
        order.setOrderNo("O-10");
        order.setOrderType("S");
        order.setItems(items);
        // getDeliveryInfo is used without being set first, so the test relies on a new message
        // already carrying its own delivery details object.
        order.getDeliveryInfo().setDeliveryStation("Nashik");
        try {
            // The print goes through the panel's static printOrder, the path Submit takes, instead
            // of building a printer directly.
            SwingUtilities.invokeLater(() -> com.as.jobwork.SalesOrderPanel.printOrder(order));
            ReportViewer viewer = waitForViewer();
            assertNotNull("no report viewer opened", viewer);
            String text = pageText((JasperPrint) get(get(viewer, "reportPanel"), "jasperPrint"));
            // "Destination Nashik" is expected as the label followed by the station typed in.
            assertTrue(text, text.contains("Destination Nashik"));
        } finally {
            disposeWindows();
        }
    }

    /** The company, its party Ravi Weavers (7) and its product Cotton Shirt (3). */
    private static void company() throws Exception {
        // DefaultPrint is cleared because it is a JVM-wide property that an earlier test could
        // leave set.
        System.clearProperty("DefaultPrint");
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setCompanyName("Acme");
        branch.setMachineAccess("Y");
        set(branch, "taxInfo", new TaxDetails());
        set(branch, "taxDetails", new TaxDetails());
        cache.configure(branch);
        set(cache, "mode", "A");
        // The company is put straight into the cache's companies map under key -1.
        cache.companies.put(-1L, new Company());
        Party party = new Party();
        set(party, "name", "Ravi Weavers");
        set(party, "taxDetails", new TaxDetails());
        cache.getPartyMap().put(7L, party);
        Product product = new Product();
        set(product, "name", "Cotton Shirt");
        set(product, "productInfoId", 5L);
        cache.getProductMap().put(3L, product);
        ProductInfo info = new ProductInfo();
        set(info, "itemName", "Shirt");
        cache.getProductInfos().put(5L, info);
    }
}
