package com.as.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

/**
 * Production toolbar action: Finished Store Report. It starts disabled; DataService enables it after login
 * (ProductionDataMessage) with the user's right -1.
 */
public final class FinishedStoreReportAction extends ADCallableSystemAction {

    public void performAction() {
        SwingUtilities.invokeLater(new ProductionOpener("Finished Store Report", -1));
    }

    public String getName() {
        return "Finished Store";
    }

    protected String iconResource() {
        return IconFactory.getInputIconPath();
    }

    public String getToolTipText() {
        return "Finished Store Report";
    }

    @Override
    protected void initialize() {
        super.initialize();
        setEnabled(false);
    }

    public String getActionId() {
        return "com.as.actions.FinishedStoreReportAction";
    }
}
