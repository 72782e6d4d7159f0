package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ModuleHandler;
import com.as.common.messages.LedgerAccount;

/**
 * Manufacturing Account: the closing balances of the ledgers whose groups post to the manufacturing account
 * (ClosingBalanceReport.finalAccount M) (ReportDialogFactory: "Manufacturing Account Report").
 */
public final class ManufacturingAccountReport extends ClosingBalanceReport {

    public ManufacturingAccountReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(view, "Manufacturing Account Report", "Account Name", "Group Name", "Debit", "Credit");
    }

    @Override
    protected boolean takes(LedgerAccount ledger) {
        return finalAccount(ledger).equals("M");
    }
}
