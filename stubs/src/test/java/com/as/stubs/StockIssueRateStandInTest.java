package com.as.stubs;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.StockIssueConverter;
import com.as.common.ChallanItem;
import com.as.common.Lot;
import com.as.common.Message;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.ListMessage;
import com.as.common.messages.StockItem;
import com.as.common.messages.TaxDetails;
import com.as.finance.AppContext;
import com.as.finance.ExChallanIssuePanel;
import com.daltavo.finance.ExChallanIssueTopComponent;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Production > Reports > Unclear Stock, a lot for sale > Stock Issue: the lot was issued 25 of an item at 180
 * (an issue slip kept by the stand-in); the Convert_Excise answer prices the lot's line at that cost, which the
 * Stock Issue window (ExChallanIssuePanel's Convert_Excise branch) shows as the line's rate (needs a display).
 */
public class StockIssueRateStandInTest {

    @Test(timeout = 60000)
    public void theLotsLineComesAtItsIssueRate() throws Exception {
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo company = new BranchInfo(); // the session's company, as after the login reply
        company.setTaxDetails(new TaxDetails());
        company.setSettings(new CompanyInfo());
        for (String name : new String[] {"session", "mode"}) {
            Field field = ClientDataCache.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(cache, "mode".equals(name) ? "A" : company);
        }

        StockItem yarn = new StockItem(); // as IssueSlipPanel issues it: Cotton Yarn 25 at 180
        yarn.setItemId(101L);
        yarn.setQuantity(new BigDecimal("25"));
        yarn.setRate(new BigDecimal("180"));
        Vector items = new Vector();
        items.add(yarn);
        ListMessage slip = new ListMessage();
        slip.setSlipType("I");
        slip.setItems(items);
        Object lotNo = DataObjects.get(server.answer(slip).get(0), "lotNo"); // the lot no the stand-in gave it

        Lot lot = new Lot(); // the Unclear Stock row of that lot, for sale
        DataObjects.set(lot, "lotId", Long.valueOf(lotNo.toString()));
        DataObjects.set(lot, "lotName", "L-1");
        DataObjects.set(lot, "itemId", 101L);
        DataObjects.set(lot, "balanceQty", new BigDecimal("25"));
        Vector records = new Vector();
        records.add(StockIssueConverter.toStockIssue(lot));
        CostSheetMessage request = new CostSheetMessage(); // as UnclearStockReportTable's Stock Issue sends it
        request.setModuleName("FIN");
        request.setRequestType("Convert_Excise");
        request.setRecords(records);

        ExChallanIssueTopComponent window = ExChallanIssueTopComponent.getDefault();
        Field view = ExChallanIssueTopComponent.class.getDeclaredField("view");
        view.setAccessible(true);
        Field table = ExChallanIssuePanel.class.getDeclaredField("itemTable");
        table.setAccessible(true);
        DataTablePanel rows = (DataTablePanel) table.get(view.get(window));
        for (Message reply : server.answer(request)) {
            SwingUtilities.invokeAndWait(() -> AppContext.getInstance().handleMessage(reply));
        }
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(1, rows.getRows().size());
        assertEquals(0, new BigDecimal("180").compareTo(((ChallanItem) rows.getRows().get(0)).getRate()));
    }
}
