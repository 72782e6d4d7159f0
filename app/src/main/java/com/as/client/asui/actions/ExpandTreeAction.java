package com.as.client.asui.actions;

import com.as.client.asui.common.MainExplorerTopComponent;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import javax.swing.JTree;

import org.openide.util.HelpCtx;

/**
 * Utility menu action: expands every branch of the explorer tree. StartupDialog enables it after login.
 */
public final class ExpandTreeAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        JTree tree = MainExplorerTopComponent.getDefault().getMainTree();
        for (int row = 0; row < tree.getRowCount(); row++) {
            tree.expandRow(row);
        }
    }

    @Override
    public final String getName() {
        return "Expand Tree";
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
        return "com.as.client.asui.actions.ExpandTreeAction";
    }
}
