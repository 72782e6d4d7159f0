package com.as.client.asui.actions;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import org.openide.util.HelpCtx;

/**
 * Menu action opening the user settings dialog, where the user changes the password. Enabled by the login handler after a successful login.
 */
public final class ChangePasswordAction extends ADCallableSystemAction {

    @Override
    public String getActionId() {
        return "com.as.client.asui.actions.ChangePasswordAction";
    }

    @Override
    public String getName() {
        return "Change Password";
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
        ClientDataCache.getInstance().getMainHandler().getUserSettingsPanel(true).setVisible(true);
    }
}
