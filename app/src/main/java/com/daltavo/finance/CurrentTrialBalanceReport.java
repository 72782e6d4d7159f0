package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ModuleHandler;

/**
 * Current Trial Balance Report: the closing balances of all ledgers as the Trial Balance lists them
 * (ClosingBalanceReport; ReportDialogFactory: "Current Trial Balance").
 */
public final class CurrentTrialBalanceReport extends ClosingBalanceReport {

    public CurrentTrialBalanceReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(view, "Current Trial Balance Report", "Account Name", "Group Name", "Debit", "Credit");
    }
}
