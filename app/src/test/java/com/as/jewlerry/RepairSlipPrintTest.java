/*
 * Two tests of the repair slip print path. The first hands a report reply to the jewellery message
 * handler, finds the opened report window by its report type, selects the first row and clicks
 * Print in the table's popup menu, then reads the text the print viewer shows. The second calls
 * the slip printer directly with one slip, skipping the report window, to check how a quantity is
 * rounded. Both give the cache's session branch a name and tax details and file the customer and
 * item first, so the printed lookups find them.
 */
package com.as.jewlerry;

import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.common.RepairSlip;
import com.as.common.messages.AllocationSummaryRequest;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ProductInfo;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JMenuItem;

import org.junit.Test;

/**
 * Jewellery > Reports > Repair Slip Report: a slip as the entry form saves it (customer, item, slip
 * date, remarks) is listed, and the popup's Print previews it with its customer, item and remarks
 * (runs under a display).
 */
public class RepairSlipPrintTest {

    @Test(timeout = 60000)
    public void listedSlipPrintsItsCustomerAndItem() throws Exception {
        ClientDataCache cache = JewelTestCompany.logIn();
        // The branch read here is the object the cache holds as its session, so naming it changes
        // what the session reports.
        com.as.common.messages.BranchInfo branch = (com.as.common.messages.BranchInfo) PrintTestSupport.get(cache, "session");
        PrintTestSupport.set(branch, "name", "Acme Traders");
        branch.setTaxDetails(new com.as.common.messages.TaxDetails());
        LedgerAccount customer = new LedgerAccount();
        PrintTestSupport.set(customer, "id", 103L);
        customer.setName("Sharma Stores");
        // Customer 103 matches the slip's customer id below, and its name is one of the texts
        // checked in the preview.
        cache.getLedgerAccountsById().put(103L, customer);
        ProductInfo chain = new ProductInfo();
        chain.setId(301L);
        chain.setName("Gold Chain 22K");
        cache.getProductsById().put(301L, chain);
        Item item = new Item();
        item.setName("Gold Chain 22K");
        // The product and the item are both filed under 301, the slip's item id, each under the
        // same name.
        cache.getItemsById().put(301L, item);
        new Installer().restored();

        RepairSlip slip = new RepairSlip();
        slip.setCustomerId(103L);
        slip.setItemId(301L);
        slip.setSlipDate(java.sql.Date.valueOf("2026-12-14"));
        slip.setQuantity(new BigDecimal("2"));
        slip.setEstimatedCharges(new BigDecimal("150"));
        slip.setRemarks("Clasp repair");
        PrintTestSupport.set(slip, "slipNo", "1");
        AllocationSummaryRequest reply = new AllocationSummaryRequest();
        reply.setModuleName("JEWEL");
        reply.setRequestType("JEWEL_REPAIR_REPORT");
        reply.setFromDate(java.sql.Date.valueOf("2026-12-01"));
        reply.setToDate(java.sql.Date.valueOf("2026-12-14"));
        Vector records = new Vector();
        records.add(slip);
        reply.setRecords(records);

        EventQueue.invokeAndWait(() -> {
            JewelMessageHandler.getInstance().handleMessage(reply);
            for (org.openide.windows.TopComponent window : org.openide.windows.TopComponent.getRegistry().getOpened()) {
                // The window is matched on its report type; if none matches, nothing is clicked
                // and the text assertions below fail.
                if (window instanceof AsuiReportPanelTopComponent && "Repair Slip Report".equals(((AsuiReportPanelTopComponent) window).getReportType())) {
                    AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) window;
                    // Row 0, the only slip listed, is selected before Print is clicked.
                    report.getReportTable().getTable().setRowSelectionInterval(0, 0);
                    ((JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Print", report.getReportTable().getPopupMenu())).doClick();
                }
            }
        });
        // The viewer text is read after invokeAndWait returns, so the click has been handled by
        // then.
        String text = PrintTestSupport.viewerText();
        assertTrue(text, text.contains("Sharma Stores"));
        assertTrue(text, text.contains("Gold Chain 22K"));
        assertTrue(text, text.contains("Clasp repair"));
    }

    /** The slip's quantity is printed at the decimal places of the item's unit (2 here), rounded half up. */
    @Test(timeout = 60000)
    public void slipQuantityTakesTheItemUnitsPlaces() throws Exception {
        ClientDataCache cache = JewelTestCompany.logIn();
        com.as.common.messages.BranchInfo branch = (com.as.common.messages.BranchInfo) PrintTestSupport.get(cache, "session");
        PrintTestSupport.set(branch, "name", "Acme Traders");
        branch.setTaxDetails(new com.as.common.messages.TaxDetails());
        LedgerAccount customer = new LedgerAccount();
        customer.setName("Sharma Stores");
        // Here the customer is filed under key 103 without its id field being set.
        cache.getLedgerAccountsById().put(103L, customer);
        com.as.common.Currency grams = new com.as.common.Currency();
        PrintTestSupport.set(grams, "decimalPlaces", 2);
        // The unit with two decimal places is filed under 5 in the cache's entries map, the unit
        // id the item below names.
        cache.entriesById().put(5L, grams);
        Item item = new Item();
        item.setName("Silver Ring");
        item.setUnitId(5L);
        cache.getItemsById().put(302L, item);

        RepairSlip slip = new RepairSlip();
        slip.setCustomerId(103L);
        slip.setItemId(302L);
        slip.setSlipDate(java.sql.Date.valueOf("2026-12-14"));
        // Worked example: 1.255 at two places has a third digit of 5, so rounding half up turns it
        // into 1.26, the value checked below.
        slip.setQuantity(new BigDecimal("1.255"));
        Vector<RepairSlip> slips = new Vector<RepairSlip>();
        slips.add(slip);
        EventQueue.invokeAndWait(() -> new com.as.jewelprint.RepairSlipPrinter(slips).print());
        String text = PrintTestSupport.viewerText();
        // The pipe after the value shows the printed field ends at 1.26, with no further digits.
        assertTrue(text, text.contains("Quantity : 1.26|"));
    }
}
