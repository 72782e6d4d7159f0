package com.as.finance.action;

import com.as.common.utils.SettingsStore;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;

import org.openide.util.HelpCtx;

/**
 * Utility menu action: turns the touch screen mode on or off. StartupDialog enables it after login.
 */
public final class TouchScreenAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        SettingsStore.getInstance().setTableBundleFlag("touchScreen", !SettingsStore.getInstance().isEnabled("touchScreen"));
    }

    @Override
    public final String getName() {
        return "Touch Screen";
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
        item.setSelected(SettingsStore.getInstance().isEnabled("touchScreen"));
        return item;
    }

    @Override
    public final String getActionId() {
        return "com.as.finance.action.TouchScreenAction";
    }
}
