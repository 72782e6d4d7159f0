/*
 * Opens the FAQ window when a company is loaded in the client cache, and otherwise shows a "Kindly
 * Login First" error over the main frame. The window comes from FaqTopComponent.getDefault, so
 * repeated runs reuse the same instance instead of adding new windows.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import org.openide.util.HelpCtx;

public final class FAQFetchAction extends ADCallableSystemAction {

    @Override
    public String getActionId() {
        return "com.as.finance.action.FAQFetchAction";
    }

    @Override
    public String getName() {
        return "FAQ";
    }

    @Override
    public String getToolTipText() {
        return "FAQ - Get FAQs For Report/Dialog";
    }

    @Override
    protected void initialize() {
        super.initialize();
        this.getPopupPresenter();
        setIcon(IconFactory.getRefreshIcon());
    }

    @Override
    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected boolean asynchronous() {
        return false;
    }

    @Override
    public void performAction() {
        // A non-null company info is the only login check; nothing is built or opened until it
        // passes.
        if (ClientDataCache.getInstance().getCompanyInfo() != null) {
            FaqTopComponent topComp = FaqTopComponent.getDefault();
            topComp.setName("FAQ");
            // open docks the component if it is not already shown, and requestActive then gives it
            // focus; the name is set again on each run before opening.
            topComp.open();
            topComp.requestActive();
            topComp.setVisible(true);
        } else {
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Kindly Login First");
        }
    }

}
