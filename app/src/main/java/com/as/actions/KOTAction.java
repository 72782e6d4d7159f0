/*
 * Menu action for the kitchen order token window. performAction queues a KotOpener on the Swing
 * event thread. initialize leaves the action disabled until other code enables it.
 */
package com.as.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

public final class KOTAction extends ADCallableSystemAction {

    public void performAction() {
        // invokeLater runs the opener on the event thread, so window work never runs on the
        // caller's thread.
        SwingUtilities.invokeLater(new KotOpener(this));
    }

    public String getName() {
        return "KOT";
    }

    protected String iconResource() {
        return IconFactory.getInputIconPath();
    }

    public String getToolTipText() {
        return "Kitchen Order Token";
    }

    @Override
    protected void initialize() {
        super.initialize();
        setEnabled(false);
    }

    public String getActionId() {
        return "com.as.actions.KOTAction";
    }
}
