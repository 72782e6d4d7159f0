package com.as.jewlerry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to MaterialReceiptDialog.handleAction200 along with the dialog it was
 * built for.
 */
final class ActionDispatcher200 implements ActionListener
{
    private MaterialReceiptDialog owner;
    ActionDispatcher200(MaterialReceiptDialog o) { owner = o; }
    public final void actionPerformed(ActionEvent evt)
    { MaterialReceiptDialog.handleAction200(owner, evt); }
}
