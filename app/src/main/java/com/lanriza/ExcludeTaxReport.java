package com.lanriza;

import com.as.common.messages.CityWiseReportRequest;

import java.math.BigDecimal;

/**
 * The balance sheet with the stock valued excluding tax, in the company's tax print mode 1
 * (004 ResponseDispatcher, "GET_EXCLUDE_TAX": the reply carries the stock value). The print
 * engine's balance sheet that takes a stock valuation reply and subtracts its stock value from the
 * finished goods is BalanceSheetPrinter (setStockOptions, showBalanceSheet(branch, as-on date,
 * final stock)), so this hands on to it, as on the financial year's end. The copies are the
 * viewer's to print: the balance sheet opens in the report viewer.
 */
public final class ExcludeTaxReport {

    private final BalanceSheetPrinter printer = new BalanceSheetPrinter();

    public ExcludeTaxReport() {
    }

    public final void setResponse(CityWiseReportRequest stockValuation, boolean adjustFinishedGoods) {
        printer.setStockOptions(stockValuation, adjustFinishedGoods);
    }

    public final void print(BigDecimal branchId, int copies, int finalStock) {
        printer.showBalanceSheet(branchId, ReportFacade.getInstance().session.getFinancialYear().getEndDate(), finalStock);
    }
}
