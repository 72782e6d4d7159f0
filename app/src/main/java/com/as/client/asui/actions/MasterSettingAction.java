package com.as.client.asui.actions;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ParentWindow;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import org.openide.util.HelpCtx;

/**
 * Menu action opening the company's master settings window (MasterSettingsPanel2, "Master Settings"). Enabled by the login handler after a successful login.
 */
public final class MasterSettingAction extends ADCallableSystemAction {

    @Override
    public String getActionId() {
        return "com.as.client.asui.actions.MasterSettingAction";
    }

    @Override
    public String getName() {
        return "Master Settings";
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
        ParentWindow window = ClientDataCache.getInstance().getWindows().getMasterSettingWindow(true);
        window.setLocation(ClientUtils.centerInScreen(window.getSize()));
        window.setVisible(true);
    }
}
