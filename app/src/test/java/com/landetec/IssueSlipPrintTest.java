package com.landetec;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.waitForViewer;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.IssueLine;
import com.as.common.messages.Item;
import com.as.common.messages.SlipConfig;
import com.as.common.messages.WorkOrderRecord;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The issue slip: IssueSlipReport fills AutoQualitySlip with the work order's issue lines and opens
 * the viewer (needs a display).
 */
public class IssueSlipPrintTest {

    @Test
    public void lineWhoseUnitAccountIsNotLoadedStillPrints() throws Exception {
        ClientDataCache cache = company("Acme Garments", null);
        // The slip configs are set straight on the cache field, replacing whatever list it held.
        SlipConfig config = new SlipConfig();
        set(config, "slipType", "PR");
        Vector<SlipConfig> configs = new Vector<SlipConfig>();
        configs.add(config);
        set(cache, "slipConfigs", configs);
        Item item = new Item();
        set(item, "id", 5L);
        set(item, "accountId", 99L);
        // Item 5 points at account 99, which is never put in the cache, so the print must cope
        // with a missing account.
        cache.getItemsById().put(5L, item);

        // primaryQuantity is given as the string "2" while quantity is a BigDecimal.
        IssueLine line = new IssueLine();
        set(line, "stockItemId", 5L);
        set(line, "primaryQuantity", "2");
        set(line, "quantity", new BigDecimal("2"));
        Vector<IssueLine> lines = new Vector<IssueLine>();
        lines.add(line);
        WorkOrderRecord order = new WorkOrderRecord();
        set(order, "slipType", "I");
        set(order, "issueLines", lines);
        final Vector<WorkOrderRecord> orders = new Vector<WorkOrderRecord>();
        orders.add(order);

        // invokeLater returns at once without waiting for printSlip.
        SwingUtilities.invokeLater(() -> new IssueSlipReport().printSlip(orders));

        // Because nothing waited, the test polls with waitForViewer instead of reading shownViewer
        // directly.
        assertNotNull("the slip opens in the report viewer", waitForViewer());
    }
}
