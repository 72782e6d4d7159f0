package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ModuleHandler;
import com.as.common.messages.LedgerAccount;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Vector;

/**
 * Trading Account: the closing balances of the ledgers whose groups post to the trading account
 * (ClosingBalanceReport.finalAccount T), then its gross profit (a credit balance of them all) or gross loss
 * (ReportDialogFactory: "Trading Account Report").
 */
public final class TradingAccountReport extends ClosingBalanceReport {

    public TradingAccountReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(view, "Trading Account Report", "Account Name", "Group Name", "Debit", "Credit");
    }

    @Override
    protected boolean takes(LedgerAccount ledger) {
        return finalAccount(ledger).equals("T");
    }

    @Override
    protected Vector rowsOf(Map<LedgerAccount, BigDecimal> closings) {
        Vector rows = super.rowsOf(closings);
        BigDecimal gross = total(closings, "T");
        if (!rows.isEmpty()) {
            rows.add(row(gross.signum() > 0 ? "Gross Loss" : "Gross Profit", "", gross.negate()));
        }
        return rows;
    }
}
