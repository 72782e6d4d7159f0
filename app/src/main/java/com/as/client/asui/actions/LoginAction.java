package com.as.client.asui.actions;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LoginWindow;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Menu action that opens the login window. The login handler disables it after a successful
 * login and enables it again on logout or a failed login.
 */
public final class LoginAction extends ADCallableSystemAction {

    @Override
    public String getActionId() {
        return "com.as.client.asui.actions.LoginAction";
    }

    @Override
    public String getName() {
        return "Login";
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
    public void performAction() {
        LoginWindow window = ClientDataCache.getInstance().getMainHandler().getLoginWindow(true);
        window.setTitle("Login : Ledgerly.example");
        window.setVisible(true);
        window.requestFocus();
    }
}
