/*
 * Toolbar button for the jewellery Receipt Voucher screen. It queues a JewelMenuOpener with code
 * 211 on the Swing event thread, so the screen opens as a module 5007 explorer node would.
 */
package com.as.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

/**
 * Jewellery toolbar action: Jewellery Receipt Voucher. It starts disabled; the jewellery handler enables it after
 * login (type 69).
 */
public final class JewelRecieptAtion extends ADCallableSystemAction {

    public void performAction() {
        // The node is named "Receipt Voucher", while getName gives the shorter button label
        // "Receipt".
        SwingUtilities.invokeLater(new JewelMenuOpener("Receipt Voucher", 211));
    }

    public String getName() {
        return "Receipt";
    }

    protected String iconResource() {
        return IconFactory.getInputIconPath();
    }

    public String getToolTipText() {
        return "Jewellery Receipt Voucher";
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Set after super.initialize() so the base setup cannot leave the action enabled before
        // login.
        setEnabled(false);
    }

    public String getActionId() {
        return "com.as.actions.JewelRecieptAtion";
    }
}
