/*
 * Opens the reminder report panel from a menu entry: it reuses the panel ClientDataCache holds
 * under "Reminder Report", or builds a new one with that report type, then shows and focuses it.
 */
package com.as.finance.action;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

/**
 * Utility menu action: opens the reminder report. StartupDialog enables it after login.
 */
public final class ReminderAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Reminder Report");
        // On a cache miss a new panel is built; the report type set on it is the same string used
        // as the cache lookup key.
        if (report == null) {
            report = new AsuiReportPanelTopComponent();
            report.setReportType("Reminder Report");
        }
        // Runs for both cached and new panels, so a panel already open is brought to the front.
        report.open();
        report.requestActive();
    }

    @Override
    public final String getName() {
        return "Reminders";
    }

    @Override
    public final HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected final boolean asynchronous() {
        // False keeps performAction synchronous, on the thread that fires the action.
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
        return "com.as.finance.action.ReminderAction";
    }
}
