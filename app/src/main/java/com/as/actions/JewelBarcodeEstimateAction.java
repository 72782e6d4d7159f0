/*
 * Toolbar action that, when invoked, queues a JewelMenuOpener with the label "Barcode Estimate"
 * and the number 214 on the Swing event thread.
 */
package com.as.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import javax.swing.SwingUtilities;

/**
 * Jewellery toolbar action: Barcode Estimate. It starts disabled; the jewellery handler enables it after
 * login (type 69).
 */
public final class JewelBarcodeEstimateAction extends ADCallableSystemAction {

    public void performAction() {
        // invokeLater returns at once; the opener runs later on the event thread.
        SwingUtilities.invokeLater(new JewelMenuOpener("Barcode Estimate", 214));
    }

    public String getName() {
        return "Barcode Estimate";
    }

    protected String iconResource() {
        return IconFactory.getInputIconPath();
    }

    public String getToolTipText() {
        return "Barcode Estimate";
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Set after super.initialize(), so the disabled state is the one that stands.
        setEnabled(false);
    }

    public String getActionId() {
        // Matches the class's fully qualified name.
        return "com.as.actions.JewelBarcodeEstimateAction";
    }
}
