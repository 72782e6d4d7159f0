package com.as.finance.action;

import com.as.client.asui.common.ItemNameSearch;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Reports menu action: opens the item search from which the transactions of an item are tracked. StartupDialog enables it after login when the user holds right 68 (user type A or M, not in login mode 3).
 */
public final class ItemTrackAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // The item search the item list report tracks an item through, started with no name.
        ItemNameSearch.getInstance().search("");
    }

    @Override
    public final String getName() {
        return "Item Track";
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
        return "com.as.finance.action.ItemTrackAction";
    }
}
