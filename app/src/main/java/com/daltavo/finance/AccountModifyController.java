package com.daltavo.finance;

import com.as.finance.ScreenNavigator;

import java.util.Vector;

/**
 * The account list's account modifications (configure, then setSelectedItems): the ledger location
 * is changed in the bulk modify dialog (BulkModifyController's "Modify Ledger Location"); renaming,
 * the description and the others in the account detail dialog (ScreenNavigator's modes
 * "Rename_Account", "Modify Description" ...).
 */
final class AccountModifyController {
    private static AccountModifyController instance;
    private String action;

    private AccountModifyController() {
    }

    static AccountModifyController getInstance() {
        if (instance == null) {
            instance = new AccountModifyController();
        }
        return instance;
    }

    void configure(String action) {
        this.action = action;
    }

    void setSelectedItems(Vector items) {
        if ("Modify Ledger Location".equals(action)) {
            BulkModifyController controller = BulkModifyController.getInstance();
            controller.setupDialog(action);
            controller.setSelectedItems(items);
        } else {
            ScreenNavigator navigator = ScreenNavigator.getInstance();
            navigator.configureForMode(action);
            navigator.populateFromItems(items);
        }
    }
}
