package com.as.client.asui.actions;

import com.as.common.utils.SettingsStore;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;

import org.openide.util.HelpCtx;

/**
 * Utility menu action: turns item images in tables on or off. StartupDialog enables it after login.
 */
public final class ShowTableImage extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        SettingsStore.getInstance().setTableBundleFlag("ShowTableImage", !SettingsStore.getInstance().isEnabled("ShowTableImage"));
    }

    @Override
    public final String getName() {
        return "Show Images in Tables";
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

    /** A check box item showing the stored setting. */
    @Override
    public JMenuItem getMenuPresenter() {
        JCheckBoxMenuItem item = new JCheckBoxMenuItem(this);
        item.setSelected(SettingsStore.getInstance().isEnabled("ShowTableImage"));
        return item;
    }

    @Override
    public final String getActionId() {
        return "com.as.client.asui.actions.ShowTableImage";
    }
}
