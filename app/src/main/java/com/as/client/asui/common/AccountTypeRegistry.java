package com.as.client.asui.common;

import java.util.ArrayList;

/**
 * The statement layouts of the account statement's print combo under the name AccountStatement
 * uses: the list and the names are DropdownOptions' statement report types (the popup menu ids of
 * the statement are the indexes of this list).
 */
public final class AccountTypeRegistry {

    private static final AccountTypeRegistry INSTANCE = new AccountTypeRegistry();

    private AccountTypeRegistry() {
    }

    /** The shared instance. */
    public static AccountTypeRegistry getInstance() {
        return INSTANCE;
    }

    /** The statement report types, as {@link DropdownOptions#getStatementReportTypes()}. */
    public ArrayList getStatementReportTypes() {
        return DropdownOptions.getStatementReportTypes();
    }

    /** The name of the statement report type, as {@link DropdownOptions#getStatementReportName(int)}. */
    public String getStatementReportName(int reportCode) {
        return DropdownOptions.getStatementReportName(reportCode);
    }
}
