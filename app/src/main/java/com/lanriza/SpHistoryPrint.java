package com.lanriza;

import com.as.common.messages.PrintData;
import com.as.common.messages.StatementData;

/**
 * The account statement's "SP_H_DETAIL" print (004 AccountStatement mode 50): the statement sends
 * the request and keeps its period/account under "ITEM_DETAIL_ADJUSTMENTS"; the finance dispatcher
 * hands the server's rows here with the command. Printed by FinanceStatementPrinter as a statement
 * of report code "SP_H_DETAIL" (layout FinTab_H_ACNT, the kept request's bills added), the rows as
 * its primary rows; tall = the horizontal layout, as FinanceStatementPrinter(StatementData, boolean).
 */
public final class SpHistoryPrint {

    public SpHistoryPrint(PrintData data, boolean tall) {
        StatementData statement = new StatementData();
        statement.setReportCode(data.getCommand());
        statement.setPrimaryRows(data.getData());
        new FinanceStatementPrinter(statement, tall);
    }
}
