package com.as.client.asui.common;

import com.as.common.messages.LedgerAccount;

/**
 * Takes the account chosen in the action dialog for the imported bank statement rows
 * (ActionDialogController, IMPORT_BANK_STATEMENT).
 */
public interface BankStatementHandler {

    void importStatement(LedgerAccount account);
}
