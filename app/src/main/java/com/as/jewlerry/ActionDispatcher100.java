package com.as.jewlerry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to the dialog's delButtonActionPerformed (Delete).
 */
final class ActionDispatcher100 implements ActionListener
{
    private MaterialReceiptDialog owner;
    ActionDispatcher100(MaterialReceiptDialog o) { owner = o; }
    public final void actionPerformed(ActionEvent evt)
    { owner.delButtonActionPerformed(evt); }
}
