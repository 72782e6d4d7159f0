/*
 * Menu action that asks the server for e-way bills by date, but only for a logged-in session.
 * performAction reads the current user from the shared ClientDataCache singleton. For a logged-in
 * user it builds a ServerRequest of type getewaybillbydate and passes it to the cache to submit;
 * otherwise it shows a login prompt on the main window. initialize hides the menu icon and leaves
 * the action disabled.
 */
package com.as.finance.action;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.BatchBuffer;
import com.as.common.messages.ServerRequest;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

public final class EwayBillByDateAction extends ADCallableSystemAction {

        @Override
        public final void performAction() {
                BatchBuffer user = ClientDataCache.getInstance().currentUser();
                // A null session, or one that exists but is not logged in, shows the login
                // prompt.
                if (user != null) {
                        if (user.isLoggedIn()) {
                                // The request carries only its type string; no date or other
                                // parameter is set here, and this method reads no response.
                                ServerRequest getEwayBillByDate = new ServerRequest();
                                getEwayBillByDate.setRequestType("getewaybillbydate");
                                ClientDataCache.getInstance().submitRequest(getEwayBillByDate);
                        } else {
                                MessageDialogs.showMessage(ClientDataCache.getInstance().mainWindow(), "Kindly Login First");
                        }
                } else {
                        MessageDialogs.showMessage(ClientDataCache.getInstance().mainWindow(), "Kindly Login First");
                }
        }

        @Override
        public final String getName() {
                return "E-Way Generated";
        }

        @Override
        public final HelpCtx getHelpCtx() {
                return HelpCtx.DEFAULT_HELP;
        }

   
        @Override
        protected final boolean asynchronous() {
                // Returning false makes the platform run performAction synchronously instead of on
                // a background thread.
                return false;
        }

    @Override
    protected final void initialize() {
        super.initialize();
              
        putValue("noIconInMenu", Boolean.TRUE);
        setEnabled(false);
    }

    @Override
    public final String getActionId() {
        return "com.as.finance.action.EwayBillByDateAction";
    }

}
