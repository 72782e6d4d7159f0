package com.as.client.asui.actions;

import com.as.client.asui.common.ServerRequests;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import org.openide.util.HelpCtx;

/**
 * Admin menu action asking the server for the summary of the users now logged in (GET_USER_SUMMARY), shown in the
 * dashboard window it opens (its users tile). Enabled for administrators of multi-user companies.
 */
public final class CurrentUsersInfoAction extends ADCallableSystemAction {

    @Override
    public String getActionId() {
        return "com.as.client.asui.actions.CurrentUsersInfoAction";
    }

    @Override
    public String getName() {
        return "Current Users";
    }

    @Override
    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected boolean asynchronous() {
        return false;
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Starts disabled; enabled after login (the login handler, StartupDialog).
        setEnabled(false);
    }

    @Override
    public void performAction() {
        // the reply (ResponseDispatcher GET_USER_SUMMARY) is shown in the dashboard's users tile
        com.as.client.asui.common.DashBoardWindowTopComponent window = com.as.client.asui.common.DashBoardWindowTopComponent.findInstance();
        window.open();
        window.requestActive();
        ServerRequests.requestUserSummary();
    }
}
