package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ModuleHandler;

/**
 * Opening Trial (Financial Auditing > Opening Trial): the ledgers' opening balances, each in its Debit or Credit
 * column, from the group balance's openings (ClosingBalanceReport without the period's movements)
 * (ReportDialogFactory: "Opening Trial").
 */
public final class OpeningTrialReport extends ClosingBalanceReport {

    public OpeningTrialReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(view, "Opening Trial", "Account Name", "Group Name", "Debit", "Credit");
    }

    @Override
    protected boolean withMovements() {
        return false;
    }
}
