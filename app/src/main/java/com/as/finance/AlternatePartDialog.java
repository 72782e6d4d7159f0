package com.as.finance;

import javax.swing.JDialog;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;

/**
 * The alternate part dialog that 004's window factory keeps (DialogFactory.getOrderEntryWindow). The
 * finance context only closes it once an alternate part reply is in; nothing in the program opens it
 * or calls another member, so it holds only what the factory calls.
 */
public final class AlternatePartDialog extends JDialog {

    /** The finance context (AppContext) the factory passes. */
    private final ModuleHandler context;

    public AlternatePartDialog(ModuleHandler context) {
        super(ClientDataCache.getInstance().getFrame());
        this.context = context;
    }
}
