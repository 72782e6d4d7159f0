package com.as.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

/**
 * Production toolbar action: Unclear Stock Report. It starts disabled; DataService enables it after login
 * (ProductionDataMessage) with the user's right 317.
 */
public final class UnclearStockAction extends ADCallableSystemAction {

    public void performAction() {
        SwingUtilities.invokeLater(new ProductionOpener("Unclear Stock Report", 317));
    }

    public String getName() {
        return "Unclear Stock";
    }

    protected String iconResource() {
        return IconFactory.getInputIconPath();
    }

    public String getToolTipText() {
        return "Unclear Stock Report";
    }

    @Override
    protected void initialize() {
        super.initialize();
        setEnabled(false);
    }

    public String getActionId() {
        return "com.as.actions.UnclearStockAction";
    }
}
