package com.as.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

/**
 * Production toolbar action: Consumable Goods. It starts disabled; DataService enables it after login
 * (ProductionDataMessage) with the user's right -3.
 */
public final class ConsumableGoods extends ADCallableSystemAction {

    public void performAction() {
        SwingUtilities.invokeLater(new ProductionOpener("Consumable Goods", -3));
    }

    public String getName() {
        return "Consumables";
    }

    protected String iconResource() {
        return IconFactory.getInputIconPath();
    }

    public String getToolTipText() {
        return "Consumable Goods";
    }

    @Override
    protected void initialize() {
        super.initialize();
        setEnabled(false);
    }

    public String getActionId() {
        return "com.as.actions.ConsumableGoods";
    }
}
