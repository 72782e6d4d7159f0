package com.as.jewlerry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to MaterialReceiptDialog.handleAction100 along with the dialog it was
 * built for.
 */
final class ActionDispatcher100 implements ActionListener
{
    private MaterialReceiptDialog owner;
    ActionDispatcher100(MaterialReceiptDialog o) { owner = o; }
    public final void actionPerformed(ActionEvent evt)
    { MaterialReceiptDialog.handleAction100(owner, evt); }
}
