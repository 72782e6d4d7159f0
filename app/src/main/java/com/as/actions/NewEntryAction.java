package com.as.actions;

import com.as.client.institute.InstituteHandler;
import com.as.client.institute.NewAdmissionDialog;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

/**
 * Institute toolbar action that opens the new admission dialog; it starts disabled and the institute handler enables it
 * once the institute data has arrived.
 */
public final class NewEntryAction extends ADCallableSystemAction {

    public void performAction() {
        SwingUtilities.invokeLater(() -> {
            // the handler hands the charges and fee month replies to its navigator's dialog
            NewAdmissionDialog dialog = InstituteHandler.getInstance().getNavigator().getLedgerDialog(true);
            dialog.setAction("New_Admission");
            dialog.setLocationRelativeTo(dialog.getOwner());
            dialog.setVisible(true);
        });
    }

    public String getName() {
        return "New Admission";
    }

    protected String iconResource() {
        return IconFactory.getInputIconPath();
    }

    public String getToolTipText() {
        return "Admit a new student";
    }

    @Override
    protected void initialize() {
        super.initialize();
        setEnabled(false);
    }

    public String getActionId() {
        return "com.as.actions.NewEntryAction";
    }
}
