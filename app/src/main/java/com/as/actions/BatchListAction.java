package com.as.actions;

import com.as.client.institute.BatchListTopComponent;
import com.as.client.institute.InstituteHandler;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

/**
 * Institute toolbar action that opens the student (batch) list window; it starts disabled and the institute handler enables it
 * once the institute data has arrived.
 */
public final class BatchListAction extends ADCallableSystemAction {

    public void performAction() {
        SwingUtilities.invokeLater(() -> {
            BatchListTopComponent window = BatchListTopComponent.findInstance();
            window.open();
            window.requestActive();
        });
    }

    public String getName() {
        return "Student List";
    }

    protected String iconResource() {
        return IconFactory.getInputIconPath();
    }

    public String getToolTipText() {
        return "Students by class, section and filters";
    }

    @Override
    protected void initialize() {
        super.initialize();
        setEnabled(false);
    }

    public String getActionId() {
        return "com.as.actions.BatchListAction";
    }
}
