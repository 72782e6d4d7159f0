package com.as.finance.action;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Controls menu action: opens the item creation window through the finance module (window code 65). StartupDialog enables it after login when the user holds right 472.
 */
public final class CreateItem extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        ClientDataCache.getInstance().getWindow(5001).invokeByName("Create_New_Part", 65);
    }

    @Override
    public final String getName() {
        return "Create Item";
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
        return "com.as.finance.action.CreateItem";
    }
}
