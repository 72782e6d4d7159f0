package com.as.jewlerry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to the dialog's closeForm (Close).
 */
final class ActionDispatcher300 implements ActionListener
{
    private MaterialReceiptDialog owner;
    ActionDispatcher300(MaterialReceiptDialog o) { owner = o; }
    public final void actionPerformed(ActionEvent evt)
    { owner.closeForm(evt); }
}
