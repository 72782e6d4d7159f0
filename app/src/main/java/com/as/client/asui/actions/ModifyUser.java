package com.as.client.asui.actions;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Admin menu action: asks for the company's users; the user picked opens in the user settings dialog. StartupDialog enables it for access level A.
 */
public final class ModifyUser extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // the company's users, which the finance context offers in its Users List (ActionDialog USER_SETTINGS)
        com.as.common.messages.EntriesMessage request = new com.as.common.messages.EntriesMessage();
        request.setRequestType("USER_SETTINGS");
        request.setModuleName("FIN");
        ClientDataCache.getInstance().submitRequest(request);
    }

    @Override
    public final String getName() {
        return "Modify User";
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
        return "com.as.client.asui.actions.ModifyUser";
    }
}
