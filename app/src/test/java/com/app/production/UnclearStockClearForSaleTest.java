package com.app.production;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.SalesTopComponent;
import com.as.common.Currency;
import com.as.common.Lot;
import com.as.common.SaleItem;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.LotMessage;
import com.as.common.messages.PendingRequest;
import com.as.common.messages.StockItem;
import com.as.finance.FinanceLogin;
import com.as.interfaces.AdjustmentListModel;
import com.as.production.DataService;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Unclear Stock's popup > Make Available For Sale, Yes: the server's CLEAR_FOR_SALE answer (the lot ids
 * back), handed to the open report, marks the lots and clears them for sale, which opens the sale window
 * with a line per lot, its item, balance and name (StockHelper.clearForSale reads the report's lots as
 * BatchNumbers; the orders it makes of them are the sale's lines; needs a display).
 */
public class UnclearStockClearForSaleTest {

    @Test(timeout = 60000)
    public void clearingAnswerOpensTheSale() throws Exception {
        FinanceLogin.start().setUserInfo(new PendingRequest()); // the company and the logged-in user
        Currency kg = new Currency();
        kg.setName("Kg");
        ClientDataCache.getInstance().entriesById().put(1L, kg);
        Vector<Lot> lots = new Vector<Lot>();
        for (long id : new long[] {1L, 2L}) {
            StockItem item = new StockItem();
            item.setId(100L + id);
            item.setName(id == 1L ? "Cotton Yarn" : "Polyester Thread");
            item.setUnitId(1L);
            ClientDataCache.getInstance().getItemsById().put(100L + id, item);
            Lot lot = new Lot();
            set(lot, "lotId", id);
            set(lot, "lotName", "L-" + id);
            set(lot, "itemId", 100L + id);
            set(lot, "issueType", "I");
            set(lot, "qtyIn", new BigDecimal(id == 1L ? "25" : "10"));
            set(lot, "balanceQty", new BigDecimal(id == 1L ? "25" : "10"));
            lots.add(lot);
        }
        CostSheetMessage report = new CostSheetMessage();
        set(report, "lots", lots);
        ClientDataCache.getInstance().putWindow(5002, DataService.getInstance());
        AsuiReportPanelTopComponent window = new AsuiReportPanelTopComponent();
        window.setReportType("Unclear Stock Report");
        SwingUtilities.invokeAndWait(() -> window.setResponse(report));
        // the sale's item lookup holds the company's items after a login
        ((AdjustmentListModel) get(get(get(SalesTopComponent.findInstance(), "panel"), "itemField"), "model"))
                .setRows(new Vector(ClientDataCache.getInstance().getItemsById().values()));
        Vector ids = new Vector();
        ids.add(1L);
        ids.add(2L);
        LotMessage answer = new LotMessage();
        answer.setModuleName("PRD");
        answer.setOperation("CLEAR_FOR_SALE");
        answer.setPayload(ids);
        answer.setModifyRequest(true);

        SwingUtilities.invokeAndWait(() -> window.setResponse(answer));

        assertEquals("R", get(lots.get(1), "status"));
        assertTrue("the sale window opens with the cleared lots", SalesTopComponent.findInstance().isOpened());
        Vector lines = (Vector) get(get(SalesTopComponent.findInstance(), "panel"), "lineItems");
        assertEquals("a sale line per cleared lot", 2, lines.size());
        SaleItem line = (SaleItem) lines.get(1);
        assertEquals(102L, line.getItemId());
        assertEquals(0, new BigDecimal("10").compareTo(line.getQuantity()));
        assertEquals("L-2", line.getRemarks());
    }
}
