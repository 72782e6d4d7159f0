package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ModuleHandler;
import com.as.common.messages.LedgerAccount;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Vector;

/**
 * Profit And Loss: the gross profit or loss of the manufacturing and trading accounts, the closing balances of
 * the ledgers whose groups post to the profit and loss account (ClosingBalanceReport.finalAccount P), then the
 * net profit or loss (ReportDialogFactory: "Profit And Loss Report").
 */
public final class ProfitAndLossReport extends ClosingBalanceReport {

    public ProfitAndLossReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(view, "Profit And Loss", "Account Name", "Group Name", "Debit", "Credit");
    }

    @Override
    protected boolean takes(LedgerAccount ledger) {
        return !finalAccount(ledger).equals("B");
    }

    @Override
    protected boolean lists(LedgerAccount ledger) {
        return finalAccount(ledger).equals("P");
    }

    @Override
    protected Vector rowsOf(Map<LedgerAccount, BigDecimal> closings) {
        Vector rows = new Vector();
        BigDecimal gross = total(closings, "MT");
        if (gross.signum() != 0) {
            rows.add(row(gross.signum() > 0 ? "Gross Loss" : "Gross Profit", "Trading Account", gross));
        }
        rows.addAll(super.rowsOf(closings));
        BigDecimal net = total(closings, "MTP");
        if (!rows.isEmpty()) {
            rows.add(row(net.signum() > 0 ? "Net Loss" : "Net Profit", "", net.negate()));
        }
        return rows;
    }
}
