package com.as.client.asui.actions;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.GstConfigurationDialog;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Admin menu action: opens the GST credentials dialog. StartupDialog enables it for access level A.
 */
public final class GstConfigAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        GstConfigurationDialog dialog = GstConfigurationDialog.getInstance(ClientDataCache.getInstance());
        dialog.applyMode("GST");
        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
        dialog.setVisible(true);
    }

    @Override
    public final String getName() {
        return "GST Configuration";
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
        return "com.as.client.asui.actions.GstConfigAction";
    }
}
