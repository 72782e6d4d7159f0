package com.as.finance.action;

import com.daltavo.finance.ChallanTopComponent;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Data Input menu action: opens the challan window. StartupDialog enables it after login when the user holds right 4 (not in login mode 3).
 */
public final class ChallanAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        ChallanTopComponent window = ChallanTopComponent.findInstance();
        if (!window.isOpened()) {
            window.open();
        }
        window.requestActive();
    }

    @Override
    public final String getName() {
        return "Challan";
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
        return "com.as.finance.action.ChallanAction";
    }
}
