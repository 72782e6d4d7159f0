/*
 * Menu action that starts the CSV importer for administrators. performAction lets the user through
 * when the profile's user type is "A" or the permissions report admin, then calls
 * CsvImporter.start(); anyone else gets an error dialog. Like the sibling actions, it starts
 * disabled with no menu icon.
 */
package com.as.finance.action;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.services.CsvImporter;

import org.openide.util.HelpCtx;

public final class ImportCSVAction extends ADCallableSystemAction {

    @Override
    protected final void initialize() {
        super.initialize();
        putValue("noIconInMenu", Boolean.TRUE);
        setEnabled(false);
    }

    @Override
    public final String getActionId() {
        return "com.as.finance.action.ImportCSVAction";
    }

    @Override
    public final void performAction() {
        // Either check is enough on its own; equals is called on the value getUserType() returns,
        // so the profile and its user type must be non-null here.
        if (ClientDataCache.getInstance().userProfile().getUserType().equals("A") || ClientDataCache.getInstance().permissions().isAdmin()) {
            CsvImporter.start();
        } else {
            MessageDialogs.showError(null, "Not Authorized!");
        }
    }

    @Override
    public final String getName() {
        return "Import CSV";
    }

    @Override
    public final HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

}
