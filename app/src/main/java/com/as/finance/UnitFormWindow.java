package com.as.finance;

import javax.swing.JDialog;

import com.as.client.asui.common.ClientDataCache;

/**
 * The unit form that 004's window factory keeps (DialogFactory.getPrintWindow). The finance context
 * only closes it once a unit is created; nothing in the program opens it or calls another member, so
 * it holds only what the factory calls.
 */
public final class UnitFormWindow extends JDialog {

    public UnitFormWindow() {
        super(ClientDataCache.getInstance().getFrame());
    }
}
