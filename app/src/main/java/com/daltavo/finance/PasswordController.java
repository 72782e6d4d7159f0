package com.daltavo.finance;

import com.as.finance.ScreenNavigator;

import java.util.Vector;

/** The e-mail password of the selected accounts, set in the account detail dialog (ScreenNavigator's "Modify_Password"). */
final class PasswordController {
    private static PasswordController instance;
    private String action;

    private PasswordController() {
    }

    static PasswordController getInstance() {
        if (instance == null) {
            instance = new PasswordController();
        }
        return instance;
    }

    void configure(String action) {
        this.action = action;
    }

    void setSelectedItems(Vector items) {
        ScreenNavigator navigator = ScreenNavigator.getInstance();
        navigator.configureForMode(action);
        navigator.populateFromItems(items);
    }
}
