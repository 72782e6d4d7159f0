package com.as.client.asui.commonUI;

import javax.swing.JDialog;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.HoldingsDialogOwner;

/**
 * The holdings dialog that 004's window factory builds (DialogFactory.getHoldingsDialog). Nothing in the program opens it or calls
 * any member of it, so it holds only what the factory calls: this constructor (the factory adds its
 * window listener).
 */
public final class HoldingsDialog extends JDialog {

    private final HoldingsDialogOwner owner;

    public HoldingsDialog(HoldingsDialogOwner owner) {
        super(ClientDataCache.getInstance().getFrame());
        this.owner = owner;
    }
}
