package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ModuleHandler;
import com.as.common.messages.LedgerAccount;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Vector;

/**
 * Balance Sheet (Reports > Balance Sheet, right 31): the closing balances of the ledgers whose groups post to the
 * balance sheet (ClosingBalanceReport.finalAccount B), a debit among the Assets and a credit among the
 * Liabilities, then the profit and loss account's balance (ReportDialogFactory: "Balance Sheet"). Its groups'
 * annexure is AnnexureTableModel ("Balance Sheet Annexure"), which the first commit opens with a group's rows.
 */
public final class BalanceSheetReport extends ClosingBalanceReport {

    public BalanceSheetReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(view, "Balance Sheet", "Account Name", "Group Name", "Assets", "Liabilities");
    }

    @Override
    protected boolean lists(LedgerAccount ledger) {
        return finalAccount(ledger).equals("B");
    }

    @Override
    protected Vector rowsOf(Map<LedgerAccount, BigDecimal> closings) {
        Vector rows = super.rowsOf(closings);
        BigDecimal result = total(closings, "MTP");
        if (result.signum() != 0) {
            rows.add(row("Profit And Loss A/c", "", result));
        }
        return rows;
    }
}
