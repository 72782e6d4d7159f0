package com.as.finance;

import javax.swing.JDialog;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;

/**
 * The budget limit window of the finance masters menu (action 79). Its form is not in the
 * program; it holds what the menu calls: show(context) opens it.
 */
public final class BudgetLimitDialog extends JDialog {

    private static BudgetLimitDialog instance;

    private final AppContext context;

    /** Opens the window (one at a time). */
    public static void show(AppContext context) {
        if (instance == null) {
            instance = new BudgetLimitDialog(context);
        }
        instance.setLocation(ClientUtils.centerInScreen(instance.getSize()));
        instance.setVisible(true);
    }

    private BudgetLimitDialog(AppContext context) {
        super(ClientDataCache.getInstance().getFrame(), "Budget Limit", false);
        this.context = context;
    }
}
