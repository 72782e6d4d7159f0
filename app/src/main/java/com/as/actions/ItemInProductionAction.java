package com.as.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

/**
 * Production toolbar action: Item In Production Report. It starts disabled; DataService enables it after login
 * (ProductionDataMessage) with the user's right 134.
 */
public final class ItemInProductionAction extends ADCallableSystemAction {

    public void performAction() {
        SwingUtilities.invokeLater(new ProductionOpener("Item In Production Report", 134));
    }

    public String getName() {
        return "Item In Production";
    }

    protected String iconResource() {
        return IconFactory.getInputIconPath();
    }

    public String getToolTipText() {
        return "Item In Production Report";
    }

    @Override
    protected void initialize() {
        super.initialize();
        setEnabled(false);
    }

    public String getActionId() {
        return "com.as.actions.ItemInProductionAction";
    }
}
