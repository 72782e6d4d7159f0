package com.as.client.asui.actions;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.utils.SettingsStore;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import java.io.File;
import javax.swing.JOptionPane;

import org.openide.util.HelpCtx;

/**
 * Utility menu action: asks for the width of the completion list and stores it where SettingsStore.getCompletionPaneWidth reads it. StartupDialog enables it after login.
 */
public final class CompletionUIPaneWidthAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        String width = JOptionPane.showInputDialog(ClientDataCache.getInstance().getFrame(), "Completion pane width",
                String.valueOf(SettingsStore.getInstance().getCompletionPaneWidth(300)));
        if (width != null && width.trim().matches("[0-9]+")) {
            File file = SettingsStore.getSettingFile("CompletionUIPane", "PaneWidth");
            SettingsStore.storeProperty(file, width.trim(), SettingsStore.loadProperties(file), "CompletionUI_Width");
        }
    }

    @Override
    public final String getName() {
        return "Completion Pane Width";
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
        return "com.as.client.asui.actions.CompletionUIPaneWidthAction";
    }
}
