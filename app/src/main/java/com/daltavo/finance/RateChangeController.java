package com.daltavo.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;

import javax.swing.JDialog;

/**
 * The item type-style list's rate window (004 ItemTypeStyleTableModel's Add button: getInstance,
 * setupDialog("CHANGE_RATE")). The finance context applies the reply (an AccountEntry of action
 * "CHANGE_RATE" / "CHANGE_RATE_ITS": the item's rate, purchase rate, discount and unit for an
 * account pair, 769 done / 770 failed) and tells RateChangeNotifier; the form that makes the
 * request is not in the program, so this is a plain window
 * holding only the members its callers call. getInstance shows it (not modal).
 */
final class RateChangeController extends JDialog {

    private static RateChangeController instance;
    private String action;

    private RateChangeController() {
        super(ClientDataCache.getInstance().getFrame(), "Change Rate", false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    static RateChangeController getInstance() {
        if (instance == null || !instance.isDisplayable()) {
            instance = new RateChangeController();
            instance.setLocation(ClientUtils.centerInScreen(instance.getSize()));
        }
        instance.setVisible(true);
        return instance;
    }

    /** The request action of the window ("CHANGE_RATE"). */
    void setupDialog(String action) {
        this.action = action;
    }
}
