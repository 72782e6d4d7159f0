package com.as.client.asui.common;

/**
 * Account movement report (Fast Account / Slow Account): the accounts with their movement in the period, as the server lists them.
 */
public final class AccountMovementReport extends ResponseRowsReport {

    public AccountMovementReport(ClientDataCache context, AsuiReportPanelTopComponent view) {
        super(context, view, "Account Movement Report", "Account", "Group", "Transactions", "Amount");
    }
}
