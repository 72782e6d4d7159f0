/*
 * Prints a godown stock transfer slip and reads the viewer's text to check its header and its
 * single item row. The cache is configured with branch Acme, blank tax details and settings, a
 * date format and two decimal places. It then gets shelves 1 and 2, item 7 and a stub module for
 * window 5003 that returns the shelf owner for id 9. The slip moves 3 of item 7 at 12.50 from
 * shelf 1 to shelf 2 as slip 15, and the printer does its work from its constructor.
 */
package com.as.warehouseprint;

import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.viewerText;
import static org.junit.Assert.assertTrue;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.common.Message;
import com.as.common.TransferItem;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.Item;
import com.as.common.messages.PartyMaster;
import com.as.common.messages.Shelf;
import com.as.common.messages.TaxDetails;
import com.as.common.messages.TransferSlip;
import com.as.interfaces.UiFiles.ReportTableModel;

import java.math.BigDecimal;
import java.util.Vector;

import org.junit.Test;

/** The transfer slip: the slip's shelves and number print under the company, and each item with its quantity and amount. */
public class TransferSlipPrinterTest {

    @Test
    public void transferSlipPrintsShelvesAndItems() throws Exception {
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        set(branch, "name", "Acme");
        branch.setMachineAccess("Y");
        branch.setTaxDetails(new TaxDetails());
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        cache.getFormatter().initDateFormat();
        // Two decimal places make the amount 3 × 12.50 print as 37.50, the form the last assertion
        // looks for.
        AdcNumberFormatter.setNoOfDecPlaces(2);
        // the party module answers the shelf owner, whose prefix leads the slip number
        final PartyMaster owner = new PartyMaster();
        owner.getExtra(true).put("PREFIX", "TR");
        // Only invokeById carries data: it answers id 9, the owner that shelf Main names, and the
        // stub's other methods return false or null.
        cache.putWindow(5003, new ModuleHandler() {
            public boolean handleMessage(Message message) {
                return false;
            }

            public Object invokeByName(String name, int type) {
                return null;
            }

            public Object invokeById(Long id, int type) {
                return id == 9L ? owner : null;
            }

            public ReportTableModel createReport(String reportName, AsuiReportPanelTopComponent pane) {
                return null;
            }
        });
        // Only shelf 1 has an owner; that owner's PREFIX TR is expected to lead slip number 15,
        // giving TR-15.
        Shelf main = shelf(1L, "Main", "M");
        set(main, "ownerId", "9");
        cache.getShelvesById().put(1L, main);
        // Store B has no code, so its expected To line carries no braces, unlike From: Main { M }.
        cache.getShelvesById().put(2L, shelf(2L, "Store B", null));
        Item item = new Item();
        set(item, "id", 7L);
        item.setName("Brake Pad");
        set(item, "itemName", "Brake Pad");
        cache.getItemsById().put(7L, item);
        TransferItem row = new TransferItem();
        set(row, "itemId", 7L);
        set(row, "quantity", new BigDecimal("3"));
        set(row, "rate", new BigDecimal("12.50"));
        Vector rows = new Vector();
        rows.add(row);
        TransferSlip slip = new TransferSlip();
        set(slip, "fromShelfId", 1L);
        set(slip, "toShelfId", 2L);
        set(slip, "slipNo", 15L);
        set(slip, "items", rows);
        set(slip, "date", java.sql.Date.valueOf("2026-04-01"));

        // The constructor alone builds and shows the print; the viewer is read right after it,
        // with no other call.
        new TransferSlipPrinter(slip, false);

        String text = viewerText();
        assertTrue(text.toString(), text.toString().contains("Acme|"));
        assertTrue(text.toString(), text.toString().contains("Godown Stock Transfer Slip|"));
        assertTrue(text.toString(), text.toString().contains("From: Main { M } "));
        assertTrue(text.toString(), text.toString().contains("To: Store B "));
        assertTrue(text.toString(), text.toString().contains("No. TR-15 "));
        assertTrue(text.toString(), text.toString().contains("Brake Pad|"));
        assertTrue(text.toString(), text.toString().contains("37.50|"));
    }

    /**
     * Builds a shelf by writing its id, name and code fields directly; a null code is stored as
     * given.
     */
    private static Shelf shelf(long id, String name, String code) throws Exception {
        Shelf shelf = new Shelf();
        set(shelf, "id", id);
        set(shelf, "name", name);
        set(shelf, "code", code);
        return shelf;
    }
}
