package com.as.finance.action;

import com.as.client.asui.common.WindowRouter;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Controls menu action: opens the style master. StartupDialog enables it after login when the user holds right 120.
 */
public final class CreateStyleAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        WindowRouter.getInstance().openWindow(4, "Styles");
    }

    @Override
    public final String getName() {
        return "Styles";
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
        return "com.as.finance.action.CreateStyleAction";
    }
}
