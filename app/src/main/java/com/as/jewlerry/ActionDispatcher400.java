package com.as.jewlerry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event to the dialog's submitAction (Submit).
 */
final class ActionDispatcher400 implements ActionListener
{
    private MaterialReceiptDialog owner;
    ActionDispatcher400(MaterialReceiptDialog o) { owner = o; }
    public final void actionPerformed(ActionEvent evt)
    { owner.submitAction(evt); }
}
