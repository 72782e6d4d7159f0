package com.as.finance.action;

import com.as.common.utils.AppHelper;
import com.as.client.asui.common.ClientDataCache;
import com.garvira.conn.ServerTime;
import com.as.common.messages.EntriesMessage;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Utility menu action: asks the server for the release notes (GET_RELEASE_NOTES, as at login from
 * the server date); ResponseDispatcher shows the reply through ReleaseNotesService. StartupDialog enables it after login.
 */
public final class ReleaseNoteAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        EntriesMessage request = new EntriesMessage();
        request.setFromDate(AppHelper.toSqlDate(ServerTime.getInstance().getServerDate()));
        // No saved notification maximum: every note comes back, not only the newer ones.
        request.setRefId(0L);
        request.setRequestType("GET_RELEASE_NOTES");
        request.setModuleName("FIN");
        ClientDataCache.getInstance().submitRequest(request);
    }

    @Override
    public final String getName() {
        return "Release Note";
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
        return "com.as.finance.action.ReleaseNoteAction";
    }
}
