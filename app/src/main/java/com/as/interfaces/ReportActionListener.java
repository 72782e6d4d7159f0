package com.as.interfaces;

/**
 * Callbacks of the report action listener, implemented by AccountListReport, AccountStatement, DayBookController, FinanceReportView ....
 */
public interface ReportActionListener {

    default void runAction(int action) { }
}
