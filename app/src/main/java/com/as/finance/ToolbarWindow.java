package com.as.finance;

import javax.swing.JDialog;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;

/**
 * The toolbar window that 004's window factory builds (DialogFactory.getToolbarWindow). Nothing in the program opens it or calls
 * any member of it, so it holds only what the factory calls: this constructor (the factory adds its
 * window listener).
 */
public final class ToolbarWindow extends JDialog {

    /** The finance context (AppContext) the factory passes. */
    private final ModuleHandler context;

    public ToolbarWindow(ModuleHandler context) {
        super(ClientDataCache.getInstance().getFrame());
        this.context = context;
    }
}
