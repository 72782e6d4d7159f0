package com.as.client.asui.actions;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Admin menu action: opens the user settings dialog on the logged-in user. StartupDialog enables it for access level A.
 */
public final class ChangeProfile extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        com.as.client.asui.common.UserSettingsDialog dialog = ClientDataCache.getInstance().getMainHandler().getUserSettingsPanel(true);
        // the logged-in user's own profile, not the user the window showed last
        dialog.showUser(ClientDataCache.getInstance().getCurrentUser());
        dialog.setVisible(true);
    }

    @Override
    public final String getName() {
        return "Change Profile";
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
        return "com.as.client.asui.actions.ChangeProfile";
    }
}
