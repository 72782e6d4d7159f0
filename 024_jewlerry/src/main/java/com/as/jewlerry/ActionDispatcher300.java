package com.as.jewlerry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to MaterialReceiptDialog.handleAction300 along with the dialog it was
 * built for.
 */
final class ActionDispatcher300 implements ActionListener
{
    private MaterialReceiptDialog owner;
    ActionDispatcher300(MaterialReceiptDialog o) { owner = o; }
    public final void actionPerformed(ActionEvent evt)
    { MaterialReceiptDialog.handleAction300(owner, evt); }
}
