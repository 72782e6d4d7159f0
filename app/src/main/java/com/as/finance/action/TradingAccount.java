package com.as.finance.action;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Reports menu action: opens the trading account report. StartupDialog enables it after login when the user holds right 33.
 */
public final class TradingAccount extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Trading Account Report");
        if (report == null) {
            report = new AsuiReportPanelTopComponent();
            report.setReportType("Trading Account Report");
        }
        report.open();
        report.requestActive();
    }

    @Override
    public final String getName() {
        return "Trading Account";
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
        return "com.as.finance.action.TradingAccount";
    }
}
