package com.as.client.asui.common;

import javax.swing.JDialog;

import com.as.interfaces.ProgressDialogOwner;

/**
 * The progress dialog that 004's window factory builds (DialogFactory.getProgressDialog). Nothing in the program opens it or calls
 * any member of it, so it holds only what the factory calls: this constructor (the factory adds its
 * window listener).
 */
public final class ProgressDialog extends JDialog {

    private final ProgressDialogOwner owner;

    public ProgressDialog(ProgressDialogOwner owner) {
        super(ClientDataCache.getInstance().getFrame());
        this.owner = owner;
    }
}
