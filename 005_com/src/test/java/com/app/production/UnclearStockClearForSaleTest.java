package com.app.production;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.SalesTopComponent;
import com.as.common.Lot;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.LotMessage;
import com.as.common.messages.PendingRequest;
import com.as.finance.FinanceLogin;
import com.as.production.DataService;

import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Unclear Stock's popup > Make Available For Sale, Yes: the server's CLEAR_FOR_SALE answer (the lot ids
 * back), handed to the open report, marks the lot and clears it for sale, which opens the sale window
 * (StockHelper.clearForSale reads the report's lots as BatchNumbers; needs a display).
 */
public class UnclearStockClearForSaleTest {

    @Test(timeout = 60000)
    public void clearingAnswerOpensTheSale() throws Exception {
        FinanceLogin.start().setUserInfo(new PendingRequest()); // the company and the logged-in user
        Lot lot = new Lot();
        set(lot, "lotId", 1L);
        set(lot, "issueType", "I");
        set(lot, "qtyIn", new BigDecimal("25"));
        set(lot, "balanceQty", new BigDecimal("25"));
        Vector<Lot> lots = new Vector<Lot>();
        lots.add(lot);
        CostSheetMessage report = new CostSheetMessage();
        set(report, "lots", lots);
        ClientDataCache.getInstance().putWindow(5002, DataService.getInstance());
        AsuiReportPanelTopComponent window = new AsuiReportPanelTopComponent();
        window.setReportType("Unclear Stock Report");
        SwingUtilities.invokeAndWait(() -> window.setResponse(report));
        Vector ids = new Vector();
        ids.add(1L);
        LotMessage answer = new LotMessage();
        answer.setModuleName("PRD");
        answer.setOperation("CLEAR_FOR_SALE");
        answer.setPayload(ids);
        answer.setModifyRequest(true);

        SwingUtilities.invokeAndWait(() -> window.setResponse(answer));

        assertEquals("R", get(lot, "status"));
        assertTrue("the sale window opens with the cleared lot", SalesTopComponent.findInstance().isOpened());
    }
}
