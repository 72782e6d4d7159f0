/*
 * Lets WholesaleFormPanel's add handler be registered wherever Swing accepts an ActionListener,
 * without the panel implementing the interface itself.
 */
package com.as.jewlerry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the add-item event unchanged to WholesaleFormPanel.addButtonActionPerformed.
 */
final class AddItemAction implements ActionListener{

    /**
     * Set once by the constructor; every event goes to this one panel.
     */
    private WholesaleFormPanel dialog;

    AddItemAction(WholesaleFormPanel dialog){
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        dialog.addButtonActionPerformed(ae);

    }
    
}
