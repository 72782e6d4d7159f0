/*
 * Action listener built for a MaterialReceiptDialog whose actionPerformed does nothing, so its
 * events have no effect.
 */
package com.as.jewlerry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EmptyActionListener implements ActionListener
{
    private MaterialReceiptDialog owner;
    
    EmptyActionListener(MaterialReceiptDialog o) { owner = o; }
    
    public final void actionPerformed(ActionEvent evt) {
    }
}
