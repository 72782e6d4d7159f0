package com.as.finance.action;

import com.as.client.asui.common.ClientDataCache;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Controls menu action: opens the agent window through the finance module (code 75). StartupDialog enables it after login when the user holds right 569 (not in login mode 3).
 */
public final class CreateAgentAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // Code 75 of the finance module shows the agent window (the one agent ledgers are modified
        // in); the text is not read.
        ClientDataCache.getInstance().getWindow(5001).invokeByName("Agent", 75);
    }

    @Override
    public final String getName() {
        return "Create Agent";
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
        return "com.as.finance.action.CreateAgentAction";
    }
}
