package com.as.jewlerry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to the dialog's addButtonActionPerformed (Add).
 */
final class ActionDispatcher200 implements ActionListener
{
    private MaterialReceiptDialog owner;
    ActionDispatcher200(MaterialReceiptDialog o) { owner = o; }
    public final void actionPerformed(ActionEvent evt)
    { owner.addButtonActionPerformed(evt); }
}
