package com.as.finance.action;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Controls menu action. StartupDialog enables it after login when the user holds right 472 (as CreateItem).
 */
public final class modifyMasters extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // StartupDialog only turns this entry on; nothing in the program names what it opens.
    }

    @Override
    public final String getName() {
        return "Modify Masters";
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
        return "com.as.finance.action.modifyMasters";
    }
}
