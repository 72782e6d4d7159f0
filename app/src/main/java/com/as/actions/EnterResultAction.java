package com.as.actions;

import com.as.client.institute.InstituteHandler;
import com.as.client.institute.ResultDetailsDialog;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

/**
 * Institute toolbar action that opens the result selection dialog (its reply fills the result entry window); it starts disabled and the institute handler enables it
 * once the institute data has arrived.
 */
public final class EnterResultAction extends ADCallableSystemAction {

    public void performAction() {
        SwingUtilities.invokeLater(() -> {
            ResultDetailsDialog dialog = new ResultDetailsDialog(InstituteHandler.getInstance());
            dialog.setLocationRelativeTo(dialog.getOwner());
            dialog.setVisible(true);
        });
    }

    public String getName() {
        return "Enter Result";
    }

    protected String iconResource() {
        return IconFactory.getInputIconPath();
    }

    public String getToolTipText() {
        return "Enter the results of a class";
    }

    @Override
    protected void initialize() {
        super.initialize();
        setEnabled(false);
    }

    public String getActionId() {
        return "com.as.actions.EnterResultAction";
    }
}
