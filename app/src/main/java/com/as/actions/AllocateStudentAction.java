package com.as.actions;

import com.as.client.institute.AllocateRollNoDialog;
import com.as.client.institute.InstituteHandler;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

/**
 * Institute toolbar action that opens the roll number allocation dialog; it starts disabled and the institute handler enables it
 * once the institute data has arrived.
 */
public final class AllocateStudentAction extends ADCallableSystemAction {

    public void performAction() {
        SwingUtilities.invokeLater(() -> {
            AllocateRollNoDialog dialog = InstituteHandler.getInstance().getNavigator().getBatchAllocationDialog(true);
            // a plain allocation: none of the dialog's modes (Modify, promote, Allocate_Student)
            dialog.setMode("");
            dialog.setLocationRelativeTo(dialog.getOwner());
            dialog.setVisible(true);
        });
    }

    public String getName() {
        return "Allocate Student";
    }

    protected String iconResource() {
        return IconFactory.getInputIconPath();
    }

    public String getToolTipText() {
        return "Allocate roll numbers to students";
    }

    @Override
    protected void initialize() {
        super.initialize();
        setEnabled(false);
    }

    public String getActionId() {
        return "com.as.actions.AllocateStudentAction";
    }
}
