package com.as.jewlerry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to MaterialReceiptDialog.handleAction400 along with the dialog it was
 * built for.
 */
final class ActionDispatcher400 implements ActionListener
{
    private MaterialReceiptDialog owner;
    ActionDispatcher400(MaterialReceiptDialog o) { owner = o; }
    public final void actionPerformed(ActionEvent evt)
    { MaterialReceiptDialog.handleAction400(owner, evt); }
}
