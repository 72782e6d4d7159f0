package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ModuleHandler;

/**
 * Trial Balance: the closing balances of all ledgers (ClosingBalanceReport), each in its Debit or Credit column
 * (ReportDialogFactory: "Trial Balance", "Provisinal Trial Balance").
 */
public final class TrialBalanceReport extends ClosingBalanceReport {

    public TrialBalanceReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(view, "Trial Balance", "Account Name", "Group Name", "Debit", "Credit");
    }
}
