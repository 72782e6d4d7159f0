package com.as.client.asui.actions;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.LedgerAccount;

import java.util.Vector;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Utility menu action: checks the GSTIN of every loaded ledger (ClientDataCache.checkGstNumbers lists the
 * wrong ones and offers their print). StartupDialog enables it after login.
 */
public final class VerifyGSTAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        Vector taxDetails = new Vector();
        for (LedgerAccount ledger : ClientDataCache.getInstance().getLedgerAccountsById().values()) {
            if (ledger.getTaxDetails() != null) {
                taxDetails.add(ledger.getTaxDetails());
            }
        }
        ClientDataCache.getInstance().checkGstNumbers(taxDetails);
    }

    @Override
    public final String getName() {
        return "Verify GST";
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
        return "com.as.client.asui.actions.VerifyGSTAction";
    }
}
