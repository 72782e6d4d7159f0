/*
 * Checks that a sale listed in the Sale Detail register can be reopened for editing. The cache is
 * seeded with the ledgers, the unit and the two stock items that the sale refers to. A one-row
 * register reply of report type "SD" is then handed to FinanceMessageHandler2, and the report
 * window it registers must offer Modify in its table popup. Next a ResponseMessage with status 75,
 * series "0", an invoice number and two lines goes through AppContext. The sale window's panel is
 * read by reflection to confirm that both lines and the number were loaded.
 */
package com.as.finance;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.SalesTopComponent;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.common.Currency;
import com.as.common.SaleItem;
import com.as.common.VoucherTracker;
import com.as.common.messages.ItemRateResponse;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ResponseMessage;
import com.as.common.messages.StockItem;
import com.daltavo.finance.FinanceMessageHandler2;

import java.awt.EventQueue;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JTextField;

import org.junit.Test;

/**
 * A saved sale opened again from its register (needs a display): the Sale Detail Report's popup offers Modify, and
 * the server's found sale (ResponseMessage, not a success, code 75, series "0", its lines) opens in the sale window
 * with its number and both lines.
 */
public class SaleModifyFromRegisterTest {

    /** A held ledger, by id and by name (also the purchase register test's). */
    static LedgerAccount ledger(long id, String name) {
        // Puts the same account object into both the by-id and the by-name maps, so a lookup by
        // either key resolves to it.
        LedgerAccount account = new LedgerAccount();
        account.setId(id);
        account.setName(name);
        ClientDataCache.getInstance().getLedgerAccountsById().put(id, account);
        ClientDataCache.getInstance().getLedgerAccountsByName().put(name, account);
        return account;
    }

    /**
     * Builds a line in unit 1 whose amount is quantity times rate, worked out in BigDecimal from
     * the strings: "10" and "25" give 250, and "4" and "50" give 200.
     */
    private static SaleItem line(long itemId, String quantity, String rate) {
        SaleItem line = new SaleItem();
        line.setItemId(itemId);
        line.setUnitId(1L);
        line.setQuantity(new BigDecimal(quantity));
        line.setRate(new BigDecimal(rate));
        line.setAmount(new BigDecimal(quantity).multiply(new BigDecimal(rate)));
        return line;
    }

    @Test(timeout = 60000)
    public void theRegistersModifyOpensTheSaleWithItsLines() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        cache.setUserInfo(new com.as.common.messages.PendingRequest());
        ledger(103L, "Sharma Stores");
        ledger(115L, "Sale Book");
        Currency nos = new Currency();
        nos.setName("Nos");
        // Unit id 1 is named "Nos", matching the unit id given to every item and every line.
        cache.entriesById().put(1L, nos);
        // Items 1 and 2 are the ids that the two sale lines refer to.
        for (long id : new long[] {1L, 2L}) {
            StockItem item = new StockItem();
            item.setId(id);
            item.setName(id == 1L ? "Notebook" : "Pen");
            item.setUnitId(1L);
            cache.getItemsById().put(id, item);
        }

        // The register row is voucher 1 of kind "S", and its amount of 450 equals the two lines'
        // amounts, 250 + 200.
        VoucherTracker row = new VoucherTracker();
        set(row, "voucherId", 1);
        set(row, "voucherKind", "S");
        set(row, "gstDetails", new com.as.common.messages.OtherDetails());
        set(row, "amount", new BigDecimal("450"));
        ItemRateResponse register = new ItemRateResponse();
        register.setReportType("SD");
        set(register, "dataList", new Vector(java.util.List.of(row)));
        // Handled on the event queue; the next line expects this reply to have registered a
        // component under the name "Sale Detail Report".
        EventQueue.invokeAndWait(() -> FinanceMessageHandler2.getInstance().handleReportResponse(register));
        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) cache.getComponent("Sale Detail Report");
        // Modify must be among the items of the register table's popup menu.
        assertNotNull("Modify", ToolbarRegistry.getInstance().findMenuItem("Modify", window.getTable().getPopupMenu()));

        // The found sale is built with status 75 and series "0", and it names both held ledgers by
        // id (103 and 115).
        ResponseMessage found = new ResponseMessage();
        found.setModuleName("FIN");
        set(found, "statusCode", 75);
        set(found, "seriesNo", "0");
        set(found, "invoiceNo", "1");
        set(found, "invoiceNumber", 1L);
        set(found, "ledgerId", 103L);
        set(found, "bookId", 115L);
        set(found, "lines", new Vector(java.util.List.of(line(2L, "10", "25"), line(1L, "4", "50"))));
        // invokeAndWait makes the sale window finish loading the message before its panel is read.
        EventQueue.invokeAndWait(() -> AppContext.getInstance().handleMessage(found));

        Object panel = get(SalesTopComponent.findInstance(), "panel");
        // Two entries, matching the two lines in the message, and the number field shows the
        // invoiceNo string "1".
        assertEquals(2, ((Vector) get(panel, "lineItems")).size());
        assertEquals("1", ((JTextField) get(panel, "invoiceNumberField")).getText());
    }
}
