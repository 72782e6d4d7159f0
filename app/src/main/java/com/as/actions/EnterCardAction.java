package com.as.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

/**
 * Production toolbar action: Enter Card. It starts disabled; DataService enables it after login
 * (ProductionDataMessage) with the user's right 431.
 */
public final class EnterCardAction extends ADCallableSystemAction {

    public void performAction() {
        SwingUtilities.invokeLater(new ProductionOpener("Enter Card", 431));
    }

    public String getName() {
        return "Enter Card";
    }

    protected String iconResource() {
        return IconFactory.getInputIconPath();
    }

    public String getToolTipText() {
        return "Enter Card";
    }

    @Override
    protected void initialize() {
        super.initialize();
        setEnabled(false);
    }

    public String getActionId() {
        return "com.as.actions.EnterCardAction";
    }
}
