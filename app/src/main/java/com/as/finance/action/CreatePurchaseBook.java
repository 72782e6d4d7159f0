package com.as.finance.action;

import com.as.client.asui.common.ClientUtils;
import com.as.finance.AppContext;
import com.daltavo.finance.SalesBookDialog;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Controls/Create Books menu action: opens the book window for a new purchase book. StartupDialog enables it after login when the user holds right 474 (not in login mode 3).
 */
public final class CreatePurchaseBook extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // The dialog factory's one book window, as the finance context uses it for modifying a book
        // and for the failure replies of a creation.
        SalesBookDialog dialog = AppContext.getInstance().getHandler().getAccountWindow(true);
        // A new book: empty fields and no group of the last book (reset() would dispose the window, and its closing
        // listener would drop it from the factory before the creation reply reads it back).
        dialog.newBook(false);
        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
        dialog.setTitle("Purchase Book Creation");
        dialog.setVisible(true);
    }

    @Override
    public final String getName() {
        return "Purchase Book";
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
        return "com.as.finance.action.CreatePurchaseBook";
    }
}
