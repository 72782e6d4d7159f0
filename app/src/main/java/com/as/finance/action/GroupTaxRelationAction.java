package com.as.finance.action;

import com.as.client.asui.common.ClientUtils;
import com.as.finance.AppContext;
import com.daltavo.finance.GroupTaxRelationDialog;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Controls menu action: opens the group tax relation window (the finance dialog factory's one instance, which the tax selection dialogs fill) for a new relation. StartupDialog enables it after login when the user holds right 128.
 */
public final class GroupTaxRelationAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        GroupTaxRelationDialog dialog = AppContext.getInstance().getHandler().getLoginDialog(true);
        // A fresh relation: the table is cleared and the selections reset to All/NA/General.
        dialog.initForMode("Group_Tax_Relation");
        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
        dialog.setVisible(true);
    }

    @Override
    public final String getName() {
        return "Group Tax Relation";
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
        return "com.as.finance.action.GroupTaxRelationAction";
    }
}
