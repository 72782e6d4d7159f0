package com.as.client.asui.commonUI;

import javax.swing.JDialog;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.MessageDialogOwner;

/**
 * The message dialog that 004's window factory builds (DialogFactory.getMessageDialog). Nothing in the program opens it or calls
 * any member of it, so it holds only what the factory calls: this constructor (the factory adds its
 * window listener).
 */
public final class MessageDialog extends JDialog {

    private final MessageDialogOwner owner;

    public MessageDialog(MessageDialogOwner owner) {
        super(ClientDataCache.getInstance().getFrame());
        this.owner = owner;
    }
}
