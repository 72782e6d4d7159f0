package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;
import com.as.common.DataRecord;
import com.as.common.Message;
import com.as.common.messages.AttribRelRequest;

import java.util.Vector;

/**
 * Account Transaction Summary (ReportDialogController2 "ACCTS": GET_ACCOUNT_TRANSACTION_SUM, whose reply
 * ResponseDispatcher shows here): a row per ledger of the reply, its name and the period's debit and credit
 * (ReportDialogFactory: "Account Transaction Summary").
 */
public final class AccountTransactionSummaryReport extends ReplyRowsReport {

    private static final String[] COLUMNS = {"S.No", "Account Name", "Debit", "Credit"};

    public AccountTransactionSummaryReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Account Transaction Summary");
    }

    @Override
    public String[] getColumnNames() {
        return COLUMNS;
    }

    /** The reply's DataRecords as rows of name, debit and credit. */
    @Override
    public void onMessage(Message message) {
        if (!(message instanceof AttribRelRequest)) {
            return;
        }
        Vector data = ((AttribRelRequest) message).getData();
        rows = new Vector();
        for (Object o : data != null ? data : new Vector()) {
            DataRecord record = (DataRecord) o;
            Vector row = new Vector();
            row.add(record.getAccountName());
            row.add(record.getDebit());
            row.add(record.getCredit());
            rows.add(row);
        }
        view.getTable().refreshColumns();
        view.getTable().setRows(rows);
    }
}
