package com.as.client.asui.common;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * The user master window of a production manager (user type 7): it sends the user master settings
 * under the old name "prd_manager", and the finance context closes it when the reply comes
 * (WindowRegistry.getProductionManagerWindow). A production manager linked to production lots is
 * shown with the lots of the link (the PRD reply LINFO_FOR_PRD_MANAGER), in LotInfoDialog, which
 * is this window.
 */
public class ProductionManagerWindow extends JDialog {

    public ProductionManagerWindow() {
        super();
    }

    public ProductionManagerWindow(Frame owner) {
        super(owner);
    }
}
