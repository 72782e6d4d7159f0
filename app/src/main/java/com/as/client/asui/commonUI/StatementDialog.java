package com.as.client.asui.commonUI;

import javax.swing.JDialog;

import com.as.client.asui.common.ClientDataCache;
import com.as.interfaces.StatementDialogOwner;

/**
 * The statement dialog that 004's window factory builds (DialogFactory.getStatementDialog). Nothing in the program opens it or calls
 * any member of it, so it holds only what the factory calls: this constructor (the factory adds its
 * window listener).
 */
public final class StatementDialog extends JDialog {

    private final StatementDialogOwner owner;

    public StatementDialog(StatementDialogOwner owner) {
        super(ClientDataCache.getInstance().getFrame());
        this.owner = owner;
    }
}
