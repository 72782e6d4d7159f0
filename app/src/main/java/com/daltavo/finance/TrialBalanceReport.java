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
        view.getTable().setFooterVisible(true);
    }

    /** The Debit and Credit columns are totalled (the table's footer), so that they are seen to agree. */
    @Override
    public boolean showTotalForColumn(int col) {
        return col == 3 || col == 4;
    }
}
