package com.as.production;

/** The production input dialogs DataService hands replies to: get...(true) makes one when none is held. */
public final class DialogManager {

    private ExpenseDialog expenseDialog;

    public ExpenseDialog getExpenseDialog(boolean create) {
        if (expenseDialog == null && create) {
            expenseDialog = new ExpenseDialog();
        }
        return expenseDialog;
    }

    private IoDialog ioDialog;

    public IoDialog getIoDialog(boolean create) {
        if (ioDialog == null && create) {
            ioDialog = new IoDialog();
        }
        return ioDialog;
    }
}
