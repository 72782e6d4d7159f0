/*
 * Menu action for the store issue report. performAction queues a StoreIssueReportOpener on the
 * Swing event thread, and initialize keeps the action disabled until other code enables it.
 */
package com.as.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

public final class StoreIssueReportAction extends ADCallableSystemAction {

    public void performAction() {
        SwingUtilities.invokeLater(new StoreIssueReportOpener(this));
    }

    public String getName() {
        return "SIR";
    }

    protected String iconResource() {
        return IconFactory.getReportIconPath();
    }

    public String getToolTipText() {
        return "Store Issue Report";
    }

    @Override
    protected void initialize() {
        super.initialize();
        setEnabled(false);
    }

    public String getActionId() {
        return "com.as.actions.StoreIssueReportAction";
    }
}
