package com.as.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

/**
 * Production toolbar action: Batch Material Report. It starts disabled; DataService enables it after login
 * (ProductionDataMessage) with the user's right 132.
 */
public final class BatchMaterialReportAction extends ADCallableSystemAction {

    public void performAction() {
        SwingUtilities.invokeLater(new ProductionOpener("Batch Material Report", 132));
    }

    public String getName() {
        return "Batch Material";
    }

    protected String iconResource() {
        return IconFactory.getInputIconPath();
    }

    public String getToolTipText() {
        return "Batch Material Report";
    }

    @Override
    protected void initialize() {
        super.initialize();
        setEnabled(false);
    }

    public String getActionId() {
        return "com.as.actions.BatchMaterialReportAction";
    }
}
