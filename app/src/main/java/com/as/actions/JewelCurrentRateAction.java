/*
 * Toolbar button for the jewellery Current Rate screen. Pressing it hands a JewelMenuOpener,
 * carrying the name "Current Rate" and code 215, to the Swing event queue, so the screen opens the
 * same way a module 5007 explorer node does.
 */
package com.as.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

/**
 * Jewellery toolbar action: Current Rate. It starts disabled; the jewellery handler enables it after
 * login (type 69).
 */
public final class JewelCurrentRateAction extends ADCallableSystemAction {

    public void performAction() {
        // invokeLater only queues the opener, so performAction returns at once and the node is
        // built and dispatched later on the event thread.
        SwingUtilities.invokeLater(new JewelMenuOpener("Current Rate", 215));
    }

    public String getName() {
        return "Current Rate";
    }

    protected String iconResource() {
        return IconFactory.getReportIconPath();
    }

    public String getToolTipText() {
        return "Current Rate";
    }

    @Override
    protected void initialize() {
        super.initialize();
        // This comes after super.initialize(), so the action stays disabled whatever the base
        // setup did.
        setEnabled(false);
    }

    public String getActionId() {
        return "com.as.actions.JewelCurrentRateAction";
    }
}
