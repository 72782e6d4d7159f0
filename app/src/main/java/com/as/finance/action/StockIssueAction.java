package com.as.finance.action;

import com.daltavo.finance.ExChallanIssueTopComponent;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Data Input menu action: opens the stock issue window. StartupDialog enables it after login when the user holds right 79 (not in login mode 3).
 */
public final class StockIssueAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        ExChallanIssueTopComponent window = ExChallanIssueTopComponent.findInstance();
        if (!window.isOpened()) {
            window.open();
        }
        window.requestActive();
    }

    @Override
    public final String getName() {
        return "Stock Issue";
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
        return "com.as.finance.action.StockIssueAction";
    }
}
