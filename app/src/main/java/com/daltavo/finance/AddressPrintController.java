package com.daltavo.finance;

import java.util.Vector;

/** Address slips of the selected accounts: the period dialog's "ADDRESS_PRINT" (ReportDialogController2) with the accounts as its rows. */
final class AddressPrintController {
    private static AddressPrintController instance;

    private AddressPrintController() {
    }

    static AddressPrintController getInstance() {
        if (instance == null) {
            instance = new AddressPrintController();
        }
        return instance;
    }

    void configure(String action) {
        ReportDialogController2.getInstance().configureDialog(action);
    }

    void setAccounts(Vector accounts) {
        ReportDialogController2.getInstance().setSelectedRows(accounts);
    }
}
