/*
 * Turns one action command string into one call on the AccountStatement given at construction:
 * most commands pass that statement to a static AccountStatement method, while "Print", "Modify
 * Cheque Number" and "Modify Receipt Number" call its own instance methods.
 */
package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the account statement's popup-menu commands (menu 35, ActionOptionsProvider code 35's
 * items) to the statement's actions; commands that match no label are ignored.
 */
final class AccountMenuListener implements ActionListener {

    /**
     * The statement every command acts on, fixed for this listener's life.
     */
    private final AccountStatement statement;

    AccountMenuListener(AccountStatement statement) {
        this.statement = statement;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();
        // A null command returns here, before trim() would throw on it.
        if (command == null) {
            return;
        }
        // Matching trims the command first, so " Print " still selects the Print case; the
        // comparison stays case-sensitive, so "print" falls to the default.
        switch (command.trim()) {
            case "Modify Remarks":
                AccountStatement.changeVoucherRemarks(statement);
                break;
            case "Duplicate":
                AccountStatement.duplicateVoucher(statement);
                break;
            case "Print":
                statement.printVouchers();
                break;
            case "Open Account":
                AccountStatement.openAccountTransactions(statement);
                break;
            case "Modify Cheque Number":
                statement.modifyChequeNo();
                break;
            case "Delete Voucher":
                AccountStatement.deleteVouchers(statement);
                break;
            case "Delete without Inventory":
                AccountStatement.deleteWithoutInventory(statement);
                break;
            case "Modify Account":
                AccountStatement.modifyInvoices(statement);
                break;
            case "Periodical Entry":
                AccountStatement.addPeriodicEntry(statement);
                break;
            case "Modify Receipt Number":
                statement.modifyReceiptNo();
                break;
            default:
                break;
        }
    }
}
