package com.as.client.asui.actions;

import com.as.client.asui.common.DashBoardWindowTopComponent;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Utility menu action: opens the dashboard window. StartupDialog enables it after login (login modes other than 3).
 */
public final class Startup extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        DashBoardWindowTopComponent window = DashBoardWindowTopComponent.findInstance();
        window.open();
        window.requestActive();
    }

    @Override
    public final String getName() {
        return "Startup Dashboard";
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
        return "com.as.client.asui.actions.Startup";
    }
}
