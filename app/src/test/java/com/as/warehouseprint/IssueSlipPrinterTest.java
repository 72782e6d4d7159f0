/*
 * Prints an issue slip for one issued row and checks both the row and the viewer's text. The cache
 * is configured with branch Acme and item 7, Brake Pad, and the row refers to item 7 with quantity
 * -2. After printing, the row's old name must read Access. The viewer text, whose fields end in a
 * bar, must hold the company, the title, the item name, the quantity and that marker.
 */
package com.as.warehouseprint;

import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.viewerText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.IssueSlipItem;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.Item;

import java.math.BigDecimal;
import java.util.Vector;

import org.junit.Test;

/** The issue slip: each item prints under the company, and a row with a negative quantity is marked as an accessory. */
public class IssueSlipPrinterTest {

    @Test
    public void issueSlipPrintsItemsAndMarksAccessories() throws Exception {
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        set(branch, "name", "Acme");
        branch.setMachineAccess("Y");
        cache.configure(branch);
        Item item = new Item();
        set(item, "id", 7L);
        item.setName("Brake Pad");
        cache.getItemsById().put(7L, item);
        IssueSlipItem issued = new IssueSlipItem();
        set(issued, "itemId", 7);
        set(issued, "quantity", new BigDecimal("-2"));
        Vector rows = new Vector();
        rows.add(issued);

        new IssueSlipPrinter().printIssueSlip(rows, "Bay 3");

        // The printer is expected to write the marker back into the row itself, not only into the
        // printed text.
        assertEquals("Access", issued.getOldName());
        String text = viewerText();
        assertTrue(text.toString(), text.toString().contains("Acme|"));
        assertTrue(text.toString(), text.toString().contains("Issue Challan|"));
        assertTrue(text.toString(), text.toString().contains("Brake Pad|"));
        assertTrue(text.toString(), text.toString().contains("-2|"));
        assertTrue(text.toString(), text.toString().contains("Access|"));
    }
}
