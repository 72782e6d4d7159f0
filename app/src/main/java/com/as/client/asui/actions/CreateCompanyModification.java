package com.as.client.asui.actions;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.CompanyDetailsDialog;
import com.as.common.messages.BranchInfo;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import org.openide.util.HelpCtx;

/**
 * Menu action opening the company details dialog. The login handler enables it while the company information is checked, then disables it again.
 */
public final class CreateCompanyModification extends ADCallableSystemAction {

    @Override
    public String getActionId() {
        return "com.as.client.asui.actions.CreateCompanyModification";
    }

    @Override
    public String getName() {
        return "Company Details";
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
    protected void initialize() {
        super.initialize();
        // Starts disabled; enabled after login (the login handler, StartupDialog).
        setEnabled(false);
    }

    @Override
    public void performAction() {
        CompanyDetailsDialog dialog = ClientDataCache.getInstance().getMainHandler().getFolderPanel(true);
        // Once logged in, the form edits the session's company (populate: edit mode).
        BranchInfo company = ClientDataCache.getInstance().getCompanyInfo();
        if (company != null) {
            dialog.populate(company);
        }
        dialog.setVisible(true);
    }
}
