package com.as.finance;

import javax.swing.JDialog;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;

/**
 * The contact window that 004's window factory builds (DialogFactory.getContactWindow). Nothing in the program opens it or calls
 * any member of it, so it holds only what the factory calls: this constructor (the factory adds its
 * window listener).
 */
public final class ContactWindow extends JDialog {

    /** The finance context (AppContext) the factory passes. */
    private final ModuleHandler context;

    public ContactWindow(ModuleHandler context) {
        super(ClientDataCache.getInstance().getFrame());
        this.context = context;
    }
}
