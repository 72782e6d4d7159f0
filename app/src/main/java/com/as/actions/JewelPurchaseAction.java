/*
 * Toolbar button for the jewellery Purchase Voucher screen. It queues a JewelMenuOpener with code
 * 210 on the Swing event thread, so the screen opens as a module 5007 explorer node would.
 */
package com.as.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

/**
 * Jewellery toolbar action: Jewellery Purchase Voucher. It starts disabled; the jewellery handler enables it after
 * login (type 69).
 */
public final class JewelPurchaseAction extends ADCallableSystemAction {

    public void performAction() {
        // The node is named "Purchase Voucher", not "Purchase", which is only the button label
        // returned by getName.
        SwingUtilities.invokeLater(new JewelMenuOpener("Purchase Voucher", 210));
    }

    public String getName() {
        return "Purchase";
    }

    protected String iconResource() {
        return IconFactory.getInputIconPath();
    }

    public String getToolTipText() {
        return "Jewellery Purchase Voucher";
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Set after super.initialize() so the base setup cannot leave the action enabled before
        // login.
        setEnabled(false);
    }

    public String getActionId() {
        return "com.as.actions.JewelPurchaseAction";
    }
}
