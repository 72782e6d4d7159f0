package com.daltavo.finance;

import static com.as.report.PrintTestSupport.company;
import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.LookupField;
import com.as.common.ChallanItem;
import com.as.common.messages.AttribRelRequest;
import com.as.finance.AppContext;
import com.as.finance.ExChallanIssuePanel;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Production > Reports > Unclear Stock, a lot for sale > Stock Issue: the stand-in's AttribRelRequest
 * Convert_Excise reply reaches the Stock Issue window, whose table shows the lot's line also when the
 * form was cleared before (a closed window, a saved slip: its table then holds a rows vector of its own),
 * and where the company holds shelves it does not use (the shelf field's "Store", its list off).
 * Needs a display.
 */
public class StockIssueConvertTest {

    @Test
    public void theConvertedLotShowsInTheStockIssueTable() throws Exception {
        company("Acme Traders", "INR");
        final ExChallanIssueTopComponent window = ExChallanIssueTopComponent.getDefault();
        ChallanItem line = new ChallanItem();
        line.setItemId(101L);
        line.setQuantity(new BigDecimal("25"));
        line.setBatchName("L-1");
        Vector data = new Vector();
        data.add(line);
        final AttribRelRequest reply = new AttribRelRequest();
        reply.setModuleName("FIN");
        reply.setCommand("Convert_Excise");
        reply.setData(data);
        // as the form stands where the company holds shelves but does not use them: "Store" with the list off
        Field shelf = ExChallanIssuePanel.class.getDeclaredField("shelfCombo");
        shelf.setAccessible(true);
        final LookupField shelves = (LookupField) shelf.get(window.view);
        SwingUtilities.invokeAndWait(() -> {
            window.clear();
            shelves.setItems(new Vector(java.util.Arrays.asList("Main Shelf")));
            shelves.selectValue("Store");
            shelves.setActive(false);
            AppContext.getInstance().handleMessage(reply);
        });
        SwingUtilities.invokeAndWait(() -> { });
        Field table = ExChallanIssuePanel.class.getDeclaredField("itemTable");
        table.setAccessible(true);
        DataTablePanel rows = (DataTablePanel) table.get(window.view);
        assertEquals(1, rows.getTable().getRowCount());
    }
}
