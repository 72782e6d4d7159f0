/*
 * A state with id 5 and a ledger account with id 5 both sit in the cache, and stockist 7 has state
 * id 5. A reply listing dealers 7 and 5, with one order line for dealer 7, is fed to the table.
 * Column 10 of row 0 must read the state's name, Kerala, and not Mehta Traders, the account that
 * shares id 5.
 */
package com.as.headoffice;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.OrderLine;
import com.as.common.messages.AnalysisMessage;
import com.as.common.messages.City;
import com.as.common.messages.LedgerAccount;
import com.as.report.PrintTestSupport;

import java.util.Vector;

import org.junit.Test;

/**
 * Stockist sales report: the State column names the state the stockist's state id stands for.
 */
public class StockistSalesTableTest {

    @Test
    public void stateColumnShowsTheStateOfTheStockist() throws Exception {
        ClientDataCache cache = ClientDataCache.getInstance();
        City state = new City();
        state.setId(5L);
        PrintTestSupport.set(state, "name", "Kerala");
        Vector states = new Vector();
        states.add(state);
        // The state is put in through addToCityTableB, while key 5 of the ledger map holds a
        // different name, so reading the wrong table gives the wrong text.
        cache.addToCityTableB(states);
        LedgerAccount stockist = new LedgerAccount();
        stockist.setName("Ravi Stores");
        PrintTestSupport.set(stockist, "stateId", 5L);
        cache.getLedgerAccountsById().put(7L, stockist);
        LedgerAccount other = new LedgerAccount();
        other.setName("Mehta Traders");
        cache.getLedgerAccountsById().put(5L, other);
        OrderLine line = new OrderLine();
        PrintTestSupport.set(line, "dealerId", 7L);
        Vector records = new Vector();
        records.add(line);
        AnalysisMessage reply = new AnalysisMessage();
        // Dealer ids arrive as one comma-separated string; 5 is listed too, so the account with
        // the colliding id is in play.
        reply.setDealerIds("7,5");
        PrintTestSupport.set(reply, "records", records);

        StockistSalesTable table = new StockistSalesTable(MainApp.getInstance(), new AsuiReportPanelTopComponent());
        table.onMessage(reply);
        assertEquals("Kerala", table.getValueAt(0, 10));
    }
}
