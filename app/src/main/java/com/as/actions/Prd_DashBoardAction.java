package com.as.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import com.app.production.Prd_DashBoardWindowTopComponent;
import com.as.client.asui.common.ServerRequests;

import javax.swing.SwingUtilities;

/**
 * Production toolbar action: Production Dashboard. It starts disabled; DataService enables it after login
 * (ProductionDataMessage) with the user's right 0.
 */
public final class Prd_DashBoardAction extends ADCallableSystemAction {

    public void performAction() {
        SwingUtilities.invokeLater(() -> {
            // the window shows the report it last held; the request (right 134) brings a fresh one
            Prd_DashBoardWindowTopComponent window = Prd_DashBoardWindowTopComponent.findInstance();
            window.open();
            window.requestActive();
            ServerRequests.requestIpDashboardFiltered();
        });
    }

    public String getName() {
        return "Dashboard";
    }

    protected String iconResource() {
        return IconFactory.getInputIconPath();
    }

    public String getToolTipText() {
        return "Production Dashboard";
    }

    @Override
    protected void initialize() {
        super.initialize();
        setEnabled(false);
    }

    public String getActionId() {
        return "com.as.actions.Prd_DashBoardAction";
    }
}
