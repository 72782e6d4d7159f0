/*
 * Toolbar button for the jewellery Repair Issue screen. It queues a JewelMenuOpener with code 212
 * on the Swing event thread, so the screen opens as a module 5007 explorer node would.
 */
package com.as.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

/**
 * Jewellery toolbar action: Repair Issue. It starts disabled; the jewellery handler enables it after
 * login (type 69).
 */
public final class JewelRepairIssueAction extends ADCallableSystemAction {

    public void performAction() {
        // Repair Issue goes through the menu provider, unlike Repair Receipt, which drives the
        // repair window directly.
        SwingUtilities.invokeLater(new JewelMenuOpener("Repair Issue", 212));
    }

    public String getName() {
        return "Repair Issue";
    }

    protected String iconResource() {
        return IconFactory.getInputIconPath();
    }

    public String getToolTipText() {
        return "Repair Issue";
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Set after super.initialize() so the base setup cannot leave the action enabled before
        // login.
        setEnabled(false);
    }

    public String getActionId() {
        return "com.as.actions.JewelRepairIssueAction";
    }
}
