package com.as.client.asui.commonUI;

import javax.swing.JDialog;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.ConfirmOrderDialogOwner;

/**
 * The confirm order dialog that 004's window factory builds (DialogFactory.getConfirmOrderDialog). Nothing in the program opens it or calls
 * any member of it, so it holds only what the factory calls: this constructor (the factory adds its
 * window listener).
 */
public final class ConfirmOrderDialog extends JDialog {

    private final ConfirmOrderDialogOwner owner;

    public ConfirmOrderDialog(ConfirmOrderDialogOwner owner) {
        super(ClientDataCache.getInstance().getFrame());
        this.owner = owner;
    }
}
