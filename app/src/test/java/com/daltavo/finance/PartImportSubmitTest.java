/*
 * Builds a two-level item group tree in the cache (group 2 under group 1). It then feeds
 * PartImportDialog an import reply for one stock item in group 2 and presses its first button with
 * no row ticked. Every dialog call runs inside one invokeAndWait, so the check on the report
 * panel's Submit button sees their effects.
 */
package com.daltavo.finance;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.StockItem;

import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** Part Import's Import Parts with no row ticked sends nothing, so Submit stays usable. */
public class PartImportSubmitTest {

    /**
     * Writes the group's private fields through set. Group 2 below names group 1 as its parent,
     * and group 1 has parent 0.
     */
    private static ItemBalance group(long id, String name, long parentId) throws Exception {
        ItemBalance group = new ItemBalance();
        set(group, "id", id);
        set(group, "name", name);
        set(group, "parentId", parentId);
        return group;
    }

    @Test
    public void importingNoTickedRowLeavesSubmitEnabled() throws Exception {
        ClientDataCache cache = company("Acme Traders", "INR");
        cache.getItemBalances().add(group(1L, "Parts", 0L));
        cache.getItemBalances().add(group(2L, "Pumps", 1L));
        StockItem valve = new StockItem();
        set(valve, "itemName", "Valve");
        set(valve, "groupName", "Pumps");
        // The imported item is not flagged as a duplicate request.
        valve.setDuplicateRequest(false);
        Vector items = new Vector();
        items.add(valve);
        AttribRelRequest imported = new AttribRelRequest();
        // Reference id 2 matches the id given to the child group above, and the item's groupName
        // names that same group.
        imported.setReferenceId(2L);
        imported.setItems(items);

        AsuiReportPanelTopComponent panel = new AsuiReportPanelTopComponent();
        SwingUtilities.invokeAndWait(() -> {
            PartImportDialog dialog = new PartImportDialog(com.as.finance.AppContext.getFinanceContext(), panel);
            dialog.onMessage(imported);
            // Button 0 is pressed while no row is ticked.
            dialog.onButtonAction(0);
        });

        assertTrue("Submit is disabled", panel.getSubmitButton().isEnabled());
    }
}
