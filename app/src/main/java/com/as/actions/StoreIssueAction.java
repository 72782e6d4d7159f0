/*
 * Menu action for the store issue window. performAction hands a StoreIssueOpener to the Swing
 * event thread, and initialize leaves the action disabled until other code enables it.
 */
package com.as.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

public final class StoreIssueAction extends ADCallableSystemAction {

    public void performAction() {
        SwingUtilities.invokeLater(new StoreIssueOpener(this));
    }

    public String getName() {
        return "SI";
    }

    protected String iconResource() {
        return IconFactory.getInputIconPath();
    }

    public String getToolTipText() {
        return "Store Issue";
    }

    @Override
    protected void initialize() {
        super.initialize();
        setEnabled(false);
    }

    public String getActionId() {
        return "com.as.actions.StoreIssueAction";
    }
}
