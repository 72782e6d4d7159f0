package com.as.client.asui.actions;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.GstConfigurationDialog;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Admin menu action: opens the e-way bill credentials dialog. StartupDialog enables it with client option 16 for access level A.
 */
public final class EwayBillGenerationDialog extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        GstConfigurationDialog dialog = GstConfigurationDialog.getInstance(ClientDataCache.getInstance());
        dialog.applyMode("ewaybillGenerate");
        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
        dialog.setVisible(true);
    }

    @Override
    public final String getName() {
        return "E Way Bill Configuration";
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
        return "com.as.client.asui.actions.EwayBillGenerationDialog";
    }
}
