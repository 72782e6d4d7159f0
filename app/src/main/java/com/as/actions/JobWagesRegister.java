package com.as.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

/**
 * Production toolbar action: Job Wages Register. It starts disabled; DataService enables it after login
 * (ProductionDataMessage) with the user's right 152.
 */
public final class JobWagesRegister extends ADCallableSystemAction {

    public void performAction() {
        SwingUtilities.invokeLater(new ProductionOpener("Job Wages Register", 152));
    }

    public String getName() {
        return "Job Wages";
    }

    protected String iconResource() {
        return IconFactory.getInputIconPath();
    }

    public String getToolTipText() {
        return "Job Wages Register";
    }

    @Override
    protected void initialize() {
        super.initialize();
        setEnabled(false);
    }

    public String getActionId() {
        return "com.as.actions.JobWagesRegister";
    }
}
