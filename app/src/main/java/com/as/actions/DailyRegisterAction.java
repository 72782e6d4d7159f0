package com.as.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

/**
 * Production toolbar action: Daily Register. It starts disabled; DataService enables it after login
 * (ProductionDataMessage) with the user's right 154.
 */
public final class DailyRegisterAction extends ADCallableSystemAction {

    public void performAction() {
        SwingUtilities.invokeLater(new ProductionOpener("Daily Register", 154));
    }

    public String getName() {
        return "Daily Register";
    }

    protected String iconResource() {
        return IconFactory.getInputIconPath();
    }

    public String getToolTipText() {
        return "Daily Register";
    }

    @Override
    protected void initialize() {
        super.initialize();
        setEnabled(false);
    }

    public String getActionId() {
        return "com.as.actions.DailyRegisterAction";
    }
}
