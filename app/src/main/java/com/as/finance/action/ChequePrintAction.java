package com.as.finance.action;

import com.as.client.asui.common.ClientUtils;
import com.as.finance.AppContext;
import com.as.finance.ChequePrintWindow;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Utility menu action: opens the cheque print window. StartupDialog enables it after login.
 */
public final class ChequePrintAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // The cheque print window without a voucher: the cheque is filled in by hand, as the
        // finance context opens it when no direct cheque setting is stored.
        ChequePrintWindow window = new ChequePrintWindow(AppContext.getOwnerFrame());
        window.setLocation(ClientUtils.centerInScreen(window.getSize()));
        window.setVisible(true);
    }

    @Override
    public final String getName() {
        return "Cheque Print";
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
        return "com.as.finance.action.ChequePrintAction";
    }
}
