/*
 * Menu action that opens the Excel import dialog for administrators, using the same user-type "A"
 * or admin-permission check as the CSV import. For an allowed user it fetches the dialog from the
 * main handler, positions it by its size and shows it; others get an error dialog. It starts
 * disabled, without a menu icon, and runs synchronously.
 */
package com.as.finance.action;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ImportFromExcelDialog;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

public final class ImportDataAction extends ADCallableSystemAction {

    @Override
    protected final void initialize() {
        super.initialize();
        putValue("noIconInMenu", Boolean.TRUE);
        setEnabled(false);
    }

    @Override
    public final void performAction() {
        if (ClientDataCache.getInstance().userProfile().getUserType().equals("A") || ClientDataCache.getInstance().permissions().isAdmin()) {
            // The dialog comes from the main handler rather than being created here; what the true
            // argument selects is decided inside getImportExcelPanel.
            final ImportFromExcelDialog importDialog = ClientDataCache.getInstance().getMainHandler().getImportExcelPanel(true);
            // The location is set before setVisible so the dialog appears already placed, and it
            // depends on whatever size the dialog has at this point.
            importDialog.setLocation(ClientUtils.locationFor(importDialog.getSize()));
            importDialog.setVisible(true);
        } else {
            MessageDialogs.showError(null, "Not Authorized!");
        }
    }

    @Override
    public final String getName() {
        return "Import Excel";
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
    public final String getActionId() {
        return "com.as.finance.action.ImportDataAction";
    }

}
