package com.as.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

/**
 * Production toolbar action: Batch Register. It starts disabled; DataService enables it after login
 * (ProductionDataMessage) with the user's right 150.
 */
public final class BatchRegisterAction extends ADCallableSystemAction {

    public void performAction() {
        SwingUtilities.invokeLater(new ProductionOpener("Batch Register", 150));
    }

    public String getName() {
        return "Batch Register";
    }

    protected String iconResource() {
        return IconFactory.getInputIconPath();
    }

    public String getToolTipText() {
        return "Batch Register";
    }

    @Override
    protected void initialize() {
        super.initialize();
        setEnabled(false);
    }

    public String getActionId() {
        return "com.as.actions.BatchRegisterAction";
    }
}
