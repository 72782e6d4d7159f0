/*
 * Toolbar button for the jewellery Repair Receipt form. Unlike the other jewellery buttons, it
 * skips the menu provider. It queues a RepairReceiptOpener, which sets the repair window's key to
 * "Jewl_Receipt", opens the window if it is closed and focuses it.
 */
package com.as.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

/**
 * Jewellery toolbar action: Repair Receipt. It starts disabled; the jewellery handler enables it after
 * login (type 69).
 */
public final class JewelRepairRecieptAction extends ADCallableSystemAction {

    public void performAction() {
        // The key is set before the window opens or activates, so the window already shows the
        // receipt form when it appears.
        SwingUtilities.invokeLater(new RepairReceiptOpener());
    }

    public String getName() {
        return "Repair Receipt";
    }

    protected String iconResource() {
        return IconFactory.getInputIconPath();
    }

    public String getToolTipText() {
        return "Repair Receipt";
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Set after super.initialize() so the base setup cannot leave the action enabled before
        // login.
        setEnabled(false);
    }

    public String getActionId() {
        return "com.as.actions.JewelRepairRecieptAction";
    }
}
