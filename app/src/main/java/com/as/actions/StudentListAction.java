/*
 * Institute toolbar button that shows the Student List report window. On the event thread it
 * reuses the window that ClientDataCache holds under "Student List". If there is none, it builds a
 * new report panel for that report type, then opens and focuses the window.
 */
package com.as.actions;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.institute.InstituteHandler;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

/**
 * Institute toolbar action that opens the Student List report; it starts disabled and the institute handler enables it
 * once the institute data has arrived.
 */
public final class StudentListAction extends ADCallableSystemAction {

    public void performAction() {
        SwingUtilities.invokeLater(() -> {
            // The cache lookup is by the report name, so pressing the button again brings back the
            // existing window rather than a second copy.
            AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Student List");
            // A null lookup means no window is held, so a fresh panel is created and told which
            // report it shows before opening.
            if (window == null) {
                window = new AsuiReportPanelTopComponent();
                window.setReportType("Student List");
            }
            window.open();
            // This follows open() so the window also comes to the front when it was already open
            // behind others.
            window.requestActive();
        });
    }

    public String getName() {
        return "Student Report";
    }

    protected String iconResource() {
        return IconFactory.getInputIconPath();
    }

    public String getToolTipText() {
        return "List of students";
    }

    @Override
    protected void initialize() {
        super.initialize();
        setEnabled(false);
    }

    public String getActionId() {
        return "com.as.actions.StudentListAction";
    }
}
