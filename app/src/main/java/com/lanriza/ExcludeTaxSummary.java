package com.lanriza;

import com.as.common.messages.CityWiseReportRequest;

import java.math.BigDecimal;

/**
 * The summary balance sheet with the stock valued excluding tax, in the company's tax print
 * mode 2 (004 ResponseDispatcher, "GET_EXCLUDE_TAX"). The print engine's BalanceSheetReport has
 * this shape (provisional amount and decimals; setStockValuation(reply, flag) subtracts the
 * reply's stock value from the finished goods; show), so this hands on to it.
 */
public final class ExcludeTaxSummary {

    private final BalanceSheetReport report;

    public ExcludeTaxSummary(BigDecimal provisionalAmount, int decimals) {
        report = new BalanceSheetReport(provisionalAmount, decimals);
    }

    public final void setResponse(CityWiseReportRequest stockValuation, boolean adjustFinishedGoods) {
        report.setStockValuation(stockValuation, adjustFinishedGoods);
    }

    public final void print() {
        report.show();
    }
}
