package com.as.finance;

import javax.swing.JDialog;

import com.as.client.asui.common.ClientDataCache;

/**
 * The help window that 004's window factory builds (DialogFactory.getHelpWindow). Nothing in the program opens it or calls
 * any member of it, so it holds only what the factory calls: this constructor (the factory adds its
 * window listener).
 */
public final class HelpWindow extends JDialog {

    public HelpWindow() {
        super(ClientDataCache.getInstance().getFrame());
    }
}
