package com.as.finance.action;

import com.as.finance.NarrationDialog;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Controls menu action: opens the narration master. StartupDialog enables it after login when the user holds right 116.
 */
public final class NarrationMasterAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        NarrationDialog.getInstance().setVisible(true);
    }

    @Override
    public final String getName() {
        return "Narrations";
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
        return "com.as.finance.action.NarrationMasterAction";
    }
}
