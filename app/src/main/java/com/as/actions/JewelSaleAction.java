package com.as.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

/**
 * Jewellery toolbar action: Jewellery Sale Voucher. It starts disabled; the jewellery handler enables it after
 * login (type 69).
 */
public final class JewelSaleAction extends ADCallableSystemAction {

    public void performAction() {
        SwingUtilities.invokeLater(new JewelMenuOpener("Sale Voucher", 209));
    }

    public String getName() {
        return "Sale";
    }

    protected String iconResource() {
        return IconFactory.getInputIconPath();
    }

    public String getToolTipText() {
        return "Jewellery Sale Voucher";
    }

    @Override
    protected void initialize() {
        super.initialize();
        setEnabled(false);
    }

    public String getActionId() {
        return "com.as.actions.JewelSaleAction";
    }
}
