package com.as.client.asui.actions;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Admin menu action: asks for the operator information, whose reply opens the operator information report.
 * StartupDialog enables it for access level A.
 */
public final class OperatorInformationAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // the operators (GET_OPR_INFO): ResponseDispatcher opens the Operator Info Report with the reply's rows
        com.as.common.messages.EntriesMessage request = new com.as.common.messages.EntriesMessage();
        request.setRequestType("GET_OPR_INFO");
        request.setModuleName("FIN");
        ClientDataCache.getInstance().submitRequest(request);
    }

    @Override
    public final String getName() {
        return "Operator Information";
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
        return "com.as.client.asui.actions.OperatorInformationAction";
    }
}
