package com.as.finance.action;

import com.as.client.asui.common.WindowRouter;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Controls menu action: opens the type master. StartupDialog enables it after login when the user holds right 119.
 */
public final class CreateTypeAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        WindowRouter.getInstance().openWindow(3, "Types");
    }

    @Override
    public final String getName() {
        return "Types";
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
        return "com.as.finance.action.CreateTypeAction";
    }
}
