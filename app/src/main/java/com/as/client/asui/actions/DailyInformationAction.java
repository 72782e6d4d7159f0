/*
 * Menu action that shows the daily summary report window. It reuses the panel the client cache
 * holds under "Daily Summary Report", or builds a new one and sets its report type. The action
 * starts disabled, hides its menu icon and runs synchronously when chosen.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Utility menu action: opens the daily summary report. StartupDialog enables it after login.
 */
public final class DailyInformationAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // The cast assumes the cache holds a report panel under this name; any other type there
        // would throw ClassCastException.
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Daily Summary Report");
        if (report == null) {
            report = new AsuiReportPanelTopComponent();
            report.setReportType("Daily Summary Report");
        }
        report.open();
        report.requestActive();
    }

    @Override
    public final String getName() {
        return "Daily Information";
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
        return "com.as.client.asui.actions.DailyInformationAction";
    }
}
