package com.as.actions;

import com.as.client.institute.FeeGenerationDialog;
import com.as.client.institute.InstituteHandler;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

/**
 * Institute toolbar action that opens the fee generation dialog; it starts disabled and the institute handler enables it
 * once the institute data has arrived.
 */
public final class FeeGenerationAction extends ADCallableSystemAction {

    public void performAction() {
        SwingUtilities.invokeLater(() -> {
            FeeGenerationDialog dialog = InstituteHandler.getInstance().getNavigator().getFeeMonthDialog(true);
            dialog.initForm("Fee_Generation");
            dialog.setLocationRelativeTo(dialog.getOwner());
            dialog.setVisible(true);
        });
    }

    public String getName() {
        return "Fee Generation";
    }

    protected String iconResource() {
        return IconFactory.getInputIconPath();
    }

    public String getToolTipText() {
        return "Generate the fees of a class";
    }

    @Override
    protected void initialize() {
        super.initialize();
        setEnabled(false);
    }

    public String getActionId() {
        return "com.as.actions.FeeGenerationAction";
    }
}
