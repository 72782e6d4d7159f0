package com.as.client.asui.actions;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * MIS menu action: opens the transport rate report. StartupDialog enables it after login when the user holds right 467.
 */
public final class TransportRateAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Transport Rate Report");
        if (report == null) {
            report = new AsuiReportPanelTopComponent();
            report.setReportType("Transport Rate Report");
        }
        report.open();
        report.requestActive();
    }

    @Override
    public final String getName() {
        return "Transport Rate Report";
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
        return "com.as.client.asui.actions.TransportRateAction";
    }
}
