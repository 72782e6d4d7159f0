package com.as.finance.action;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.finance.AppContext;
import com.as.finance.FinancialYearDialog;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Admin menu action: shows the financial years of the company. StartupDialog enables it after login for access level "A".
 */
public final class ManageFinancialYearsAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // The dialog factory's one instance: the finance context hands it the years again after a
        // year is added, deleted or audited.
        FinancialYearDialog dialog = AppContext.getInstance().getHandler().getQuoteWindow(true);
        dialog.setFinancialYears(ClientDataCache.getInstance().getFinancialYears());
        dialog.setSelectionRequired(false);
        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
        dialog.setTitle("Company Financial Years");
        dialog.setVisible(true);
    }

    @Override
    public final String getName() {
        return "Manage Financial Years";
    }

    @Override
    public final HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected final boolean asynchronous() {
        return false;
    }

    @Override
    protected final void initialize() {
        super.initialize();
        putValue("noIconInMenu", Boolean.TRUE);
        // Starts disabled; StartupDialog enables it after login by the user's rights.
        setEnabled(false);
    }

    @Override
    public final String getActionId() {
        return "com.as.finance.action.ManageFinancialYearsAction";
    }
}
